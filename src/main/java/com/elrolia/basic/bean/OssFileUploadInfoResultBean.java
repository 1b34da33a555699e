/*
 * Result holding a URL, an object name, an int flag and a header object with Authorization and
 * Date strings.
 */
package com.elrolia.basic.bean;

public class OssFileUploadInfoResultBean {

    private OssDownLoadHeader header;
    private String url;
    /**
     * An int that defaults to 0 when never set.
     */
    private int firstRsaFlag;
    private String objectName;

    public OssDownLoadHeader getHeader() {
        return header;
    }

    public void setHeader(OssDownLoadHeader header) {
        this.header = header;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFirstRsaFlag() {
        return firstRsaFlag;
    }

    public void setFirstRsaFlag(int firstRsaFlag) {
        this.firstRsaFlag = firstRsaFlag;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Inner (non-static) class, so every OssDownLoadHeader instance needs an enclosing
     * OssFileUploadInfoResultBean. Its fields keep the capitalized names Authorization and Date.
     */
    public class OssDownLoadHeader {

        private String Authorization;
        private String Date;

        public String getAuthorization() {
            return Authorization;
        }

        public void setAuthorization(String Authorization) {
            this.Authorization = Authorization;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
