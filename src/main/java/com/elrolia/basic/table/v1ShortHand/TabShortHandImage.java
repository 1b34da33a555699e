/*
 * Stores an image attachment in table sh_img. It keeps the local paths of the original and the
 * thumbnail, and their matching server paths. Given a non-empty path, the constructor writes a
 * thumbnail through ImageUtils and records the image size. Display accessors use the local file
 * when it exists on disk; otherwise they build a URL from the server path, adding the storage base
 * URL in front of relative paths that start with "Documents".
 */
package com.elrolia.basic.table.v1ShortHand;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;

import java.io.File;
import java.io.Serializable;

@Table("sh_img")
public class TabShortHandImage implements Serializable {
    /**
     * The ORM assigns this key on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int fileId; //子表主键
    public String bigLocalPath;//原图本地
    public  String smallLocalPath;//小图本地
    public String ossFileInfoId; //大图，服务器OSSFileInfo表对应id
    public String ossFileInfoScaleId; //小图，服务器OSSFileInfo表对应id


    public String bigServicePath;//原图本地对应oss服务器路径
    public String smallServicePath;//小图本地对应oss服务器路径
    public int isUpload;//是否上传云端
    public String objectKey;
    public int height;
    public int width;
    public int status;

    /**
     * Despite its name, this returns the thumbnail file name, not a path: the last segment of
     * bigLocalPath, so "/sdcard/a/p1.jpg" gives "p1.jpg". If the original is missing, it returns
     * the current milliseconds plus ".jpg".
     */
    public String getSmallLocalPath() {
        if (StringUtils.isEmpty(bigLocalPath) || !new File(bigLocalPath).exists()) {
            return System.currentTimeMillis() + ".jpg";
        }else {
            return bigLocalPath.substring(bigLocalPath.lastIndexOf(File.separator) + 1);
        }
    }

    public TabShortHandImage(String localPath) {
        if(StringUtils.isEmpty(localPath)){
            // An empty path returns early, leaving every field at null or 0.
            return;
        }
        this.bigLocalPath = localPath;
        // bigLocalPath must be assigned first because getSmallLocalPath reads it; 320 is passed
        // straight to productThumbnail.
        this.smallLocalPath = ImageUtils.productThumbnail(this.bigLocalPath, getSmallLocalPath(), 320);
        // Index 0 is taken as the width and index 1 as the height.
        int[] width_height = ImageCompressUtils.getImageBounds(this.bigLocalPath);
        this.width = width_height[0];
        this.height = width_height[1];
    }

    //获取原图路径
    public String getUrl() {
        // Returns "" when there is no local file and the server path is empty or has neither
        // accepted prefix.
        String url = "";
        if(isExists()){
            url  = bigLocalPath;
        }else if(!StringUtils.isEmpty(bigServicePath)){
            if(bigServicePath.startsWith("Documents")){
                url = "https://storage.example/" + bigServicePath;
            }else if(bigServicePath.startsWith("https://storage.example/")){
                url = bigServicePath;
            }
        }
        return url;
    }

    //objectKey
    public String getObjectKey() {
        // Removes the storage base URL and leaves the relative key, so a path that is already
        // relative is returned unchanged; returns "" when there is no server path.
        String url = bigServicePath;
        if (url == null) {
            return "";
        }
        return url.replace("https://storage.example/", "");
    }

    //获取缩略图显示路径
    public String getSmallUrl() {
        String url = "";
        //缩略图本地路径不存在，则取缩略图服务器路径
        if(!isSmallExists()){
            if(!StringUtils.isEmpty(smallServicePath) &&
                    (smallServicePath.startsWith("https://storage.example/") || smallServicePath.startsWith("Documents"))){
                url = smallServicePath.startsWith("Documents") ? "https://storage.example/" + smallServicePath : smallServicePath;
            }
        }else{
            //缩略图本地路径存在，则取缩略图本地路径显示
            url = smallLocalPath;
        }
        return url;
    }

    //判断原图本地路径是否存在
    public boolean isExists() {
        if(StringUtils.isEmpty(bigLocalPath)) {
            return false;
        }
        return new File(bigLocalPath).exists() ? true:false;
    }

    //判断缩略图本地路径是否存在
    public boolean isSmallExists() {
        if(StringUtils.isEmpty(smallLocalPath)) {
            return false;
        }else{
            if(new File(smallLocalPath).exists()){
                return true;
            }
        }
        return false;
    }

        // 判断图片是否为本地存在或服务器地址
    public boolean isUrl() {
        // Unlike getUrl, any non-empty server path counts here, whatever its prefix.
        return isExists() || !StringUtils.isEmpty(bigServicePath) ? true : false;
    }

    //获取文件名
    public String getFileName(){
        // Returns the text between the last '/' and the last '.', so "/a/p1.jpg" gives "p1";
        // returns "" if either character is missing. bigLocalPath must be non-null.
        int start = bigLocalPath.lastIndexOf("/");
        int end = bigLocalPath.lastIndexOf(".");
        if(start!=-1 && end!=-1){
            return bigLocalPath.substring(start+1, end);
        }else{
            return "";
        }
    }

    /**
     * 获取文件后缀
     * @return
     */
    public String getFileSuffix() {
        // The result includes the dot, for example ".jpg", and needs a dot in bigLocalPath.
        return bigLocalPath.substring(bigLocalPath.lastIndexOf("."));
    }

    public boolean isOssFileIdFile(){
        // True only when ParseUtil.parseInt yields a positive number.
        return ParseUtil.parseInt(ossFileInfoId) > 0;
    }
}
