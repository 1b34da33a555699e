/*
 * Compresses a video to a size chosen from its own metadata, and reads a frame's dimensions.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.elrolia.basic.utils.silicomperssor.McSiliCompressor;

import java.io.File;
import java.net.URISyntaxException;

public class VideoUtils
{
    private static final int DEFAULT_VIDEO_WIDTH=640;
    private static final int DEFAULT_VIDEO_HEIGHT=360;
    private static final int DEFAULT_VIDEO_BITRATE=3600000;

    public static String getVideoPath(Context context, String videoPath, String compressedPath)
    {
        // A missing source file returns "" without trying compression, which is the same value
        // returned when compression throws.
        if (!new File(videoPath).exists())
            return "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        retriever.setDataSource(videoPath);
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int bitRate = ParseUtil.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        // Only wider sources are reduced, and then width, height and bitrate are all halved:
        // 1920x1080 at 8000000 becomes 960x540 at 4000000. Sources 640 or narrower keep their own
        // values.
        if (width > DEFAULT_VIDEO_WIDTH)
        {
            width = width / 2;
            height = height / 2;
            bitRate = bitRate / 2;
        }
        try
        {
            // Returns whatever path the compressor reports for the output written under
            // compressedPath.
            return McSiliCompressor.with(context).compressVideo(videoPath,compressedPath,width, height,bitRate);
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
        return "";
    }
    public static int[] getBitmap(String videoPath){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // The frame is decoded, and only its width and height are returned, in that order.
        Bitmap bitmap = retriever.getFrameAtTime();
        return new int[]{bitmap.getWidth(),bitmap.getHeight()};
    }
}
