/*
 * Wraps attachment entries for a request in a list that both constructors create, so the list is
 * never null after construction unless the public field is reassigned.
 */
package com.elrolia.basic.bean.record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnclosureRequestBean implements Serializable {
    public List<EnclosureInfo> list;

     public EnclosureRequestBean() {
         list = new ArrayList<EnclosureInfo>();
     }

    /**
     * Builds a request for a single attachment; info is added as given, so a null argument yields
     * a one-element list holding null.
     */
    public EnclosureRequestBean(EnclosureInfo info) {
        list = new ArrayList<EnclosureInfo>();
        list.add(info);
    }

    /**
     * Besides the original and scaled file ids and paths, each entry also carries a big-scale id
     * and path, and soundLevels.
     */
    public static class EnclosureInfo {
        public float height;
        public float width;

        public long ossFileInfoId;
        public long ossFileInfoScaleId;
        public long ossFileInfoBigScaleId;

        public String clientUuid;
        public String createTime;
        public int fileType;
        public String lastTime;
        public String localPath;
        public String localScalePath;
        public String localBigScalePath;
        public String recordClientUuid;
        public int status;
        public int synState;
        public long time;
        public String updateTime;
        public String soundLevels;
    }
}
