/*
 * Stores an audio attachment in table sh_sound, with its local path, its length in seconds and its
 * server path. getFileUrl uses the local file when it exists and otherwise falls back to the
 * object key derived from the server path.
 */
package com.elrolia.basic.table.v1ShortHand;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;

import java.io.File;
import java.io.Serializable;

@Table("sh_sound")
public class TabShortHandSound implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int fileId; //子表主键
    public String soundLevels;//音频级别
    public int time;// 音频时长度，单位：秒
    public String localPath;//音频本地路径

    public int changeState;
    public String ossFileInfoId;

    public String servicePath;//音频服务器路径
    public String objectKey;
    public int isUpload;//音频是否上传
    public int status;

    /**
     * Rewrites the cached objectKey from servicePath on every call; when servicePath is null it
     * returns "" and leaves objectKey untouched.
     */
    public String getObjectKey(){
        if(servicePath == null) {
            return "";
        }
        objectKey = servicePath.replace("https://storage.example/", "");
        return objectKey;
    }

    public TabShortHandSound (String localPath,int time){
        this.time = time;
        this.localPath = localPath;
    }

    //判断本地文件是否存在
    public boolean isExists() {
        // localPath must be non-null, because new File(null) throws a NullPointerException.
        return new File(localPath).exists() ? true:false;
    }

    //获取显示路径，本地存在则取本地路径，本地不存在，则取服务器路径
    public String getFileUrl() {
        // The fallback is the relative object key, not a full URL, unlike the image's getUrl.
        String url = "";
        if(isExists()){
            url = localPath;
        }else{
            if(!StringUtils.isEmpty(getObjectKey())){
                url = getObjectKey();
            }
        }
        return url;
    }

    //获取文件名
    public String getFileName(){
        // Keeps the extension, so "/a/r.amr" gives "r.amr", unlike the image version, which strips
        // it.
        int start = localPath.lastIndexOf("/");
        if(start!=-1){
            return localPath.substring(start+1);
        }else{
            return "";
        }
    }

    /**
     * 获取文件后缀
     * @return
     */
    public String getFileSuffix() {
        // The result includes the dot and needs a dot in localPath.
        return localPath.substring(localPath.lastIndexOf("."));
    }

    public boolean isOssFileIdFile(){
        return ParseUtil.parseInt(ossFileInfoId) > 0;
    }
}
