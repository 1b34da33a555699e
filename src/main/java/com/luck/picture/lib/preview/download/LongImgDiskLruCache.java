/*
 * Stores bitmaps as files in a "longImgTemp" folder under the app cache dir and maps each key to
 * its file path. It keeps at most maxCount entries and deletes the least recently used files
 * first. put writes the file and then records its path. get only reads the map. clear deletes the
 * folder and nulls the map, after which put and get both return "".
 */
package com.luck.picture.lib.preview.download;

import android.graphics.Bitmap;

import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.Utils;
import com.vector.update_app.utils.Md5Util;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LongImgDiskLruCache {
    private static final String CACHE_DIR=new File(Utils.getContext().getCacheDir(),"longImgTemp").getAbsolutePath();
    private int maxCount;
    private LinkedHashMap<String,String> mLinkedHashMap;
    public LongImgDiskLruCache(int size) {
        maxCount = size;
        // With accessOrder set to true, every get or put moves the entry to the end, so iteration
        // starts at the least recently used key.
        mLinkedHashMap = new LinkedHashMap<String, String>(size,0.9f,true);
    }
    public synchronized String put(String key,Bitmap value){
        if(mLinkedHashMap == null){
            return "";
        }
        // The file name is derived from the key's bytes, so putting the same key again writes to
        // the same name.
        File file = FileUtils.saveBitmapFile(value, CACHE_DIR, Md5Util.bytes2Hex(key.getBytes()));
        String path="";
        if(file!=null&&file.exists()){
            path=file.getAbsolutePath();
            String oldFilePath = mLinkedHashMap.put(key, path);
            // A replaced entry's old file is deleted only when its path differs; an equal path
            // means the file was just overwritten and must be kept.
            if (!path.equals(oldFilePath) && FileUtils.isFileExists(oldFilePath)) {
                FileUtils.deleteFile(oldFilePath);
            }
        }
        // Runs even when the save failed. Example: with maxCount 10 and 11 entries, exactly one
        // eldest entry and its file are removed.
        safeSize(mLinkedHashMap.size());
        return path;
    }

    /**获取文件绝对路径*/
    public synchronized String get(String key){
        return mLinkedHashMap != null ? mLinkedHashMap.get(key) : "";
    }

    public synchronized void clear(){

        FileUtils.deleteDir(CACHE_DIR);
        if(mLinkedHashMap == null){
            return;
        }
        mLinkedHashMap.clear();
        mLinkedHashMap = null;
    }

    private void safeSize(int maxSize){
        Iterator<Map.Entry<String,String>> iterator = mLinkedHashMap.entrySet().iterator();
        while (iterator.hasNext() && maxSize>maxCount){
            Map.Entry<String,String> next = iterator.next();
            FileUtils.deleteFile(next.getValue());
            iterator.remove();
            maxSize--;
        }
    }

}
