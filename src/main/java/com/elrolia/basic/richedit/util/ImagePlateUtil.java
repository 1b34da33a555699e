/*
 * Loads media through Glide one request at a time, scaled down, and reports each result to a
 * listener. loadResouce pushes a request onto a shared stack and starts loading only when no load
 * is running. loadBitmap pops the newest request. Each LoadBitmapTarget callback, on success or on
 * failure, calls loadBitmap again until the stack is empty, and then clears the loading flag.
 * getInstance must run first, because it creates the stack and the flag. onDestory empties the
 * stack.
 */
package com.elrolia.basic.richedit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elrolia.basic.R;
import com.elrolia.basic.richedit.bean.LoadBitmapEntity;
import com.elrolia.basic.utils.LogUtils;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImagePlateUtil {

    /**
     * Set while a chain of loads is running, so a new request only joins the stack instead of
     * starting a second chain.
     */
    private static AtomicBoolean isLoadingImg;

    /**
     * startTime and insertCount measure one chain, for the log line written when the stack runs
     * out.
     */
    private static long startTime;

    private static int insertCount;

    private static ImagePlateUtil instance;

    /**
     * Last in, first out: the most recently requested item loads first.
     */
    private static Stack<LoadBitmapEntity> loadStack;

    /**
     * Target sizes are the requested size times these factors. For 1000x800, scale 0.2 gives
     * 200x160 and scaleVideo 0.125 gives 125x100.
     */
    private float scale;

    private float scaleVideo;

    private ImagePlateUtil(){
        scale = 0.2f;
        scaleVideo = 0.125f;
    }

    /**
     * Creates the instance together with the static flag and stack on the first call; the other
     * methods rely on both existing.
     */
    public static ImagePlateUtil getInstance(){
        if (instance == null){
            instance = new ImagePlateUtil();
            isLoadingImg = new AtomicBoolean(false);
            loadStack = new Stack<>();
        }

        return instance;
    }

    public void loadResouce(Context context, String path, int meidaMime, int width, int height,OnLoadedBitmapListener listener){
        LoadBitmapEntity entity = new LoadBitmapEntity();
        entity.setHeight(height);
        entity.setWidth(width);
        entity.setListener(listener);
        entity.setPath(path);
        entity.setMediaMime(meidaMime);
        addLoadLoop(entity);

        // The timing and the count reset only when a new chain starts. Requests added while a
        // chain runs are counted into that chain.
        if (!isLoadingImg.get()){
            startTime = System.currentTimeMillis();
            insertCount = 0;
            loadBitmap(context);
        }
    }

    private void loadBitmap(final Context context){
        if (loadStack == null || loadStack.size() == 0){
            isLoadingImg.set(false);
            return;
        }

        isLoadingImg.set(true);

        final LoadBitmapEntity entity = loadStack.pop();

        insertCount ++;

        // Glide's memory cache is cleared before every single load.
        Glide.get(context).clearMemory();

        // Media type 2 loads with Glide's default type and the scale factor. Any other type uses
        // asBitmap and scaleVideo.
        if (entity.getMediaMime() == 2){
            Glide.with(context).load(entity.getPath())
                    .placeholder(context.getResources().getDrawable(R.color.color_eeeeee))
                    .error(context.getResources().getDrawable(R.color.color_eeeeee))
                    .override((int)(entity.getWidth() * scale), (int)(entity.getHeight() * scale))
                    .into(new LoadBitmapTarget((int)(entity.getWidth() * scale), (int)(entity.getHeight() * scale), context, entity));
        }else{
            Glide.with(context).load(entity.getPath())
                    .asBitmap().placeholder(context.getResources().getDrawable(R.color.color_eeeeee))
                    .error(context.getResources().getDrawable(R.color.color_eeeeee))
                    .override((int)(entity.getWidth() * scaleVideo), (int)(entity.getHeight() * scaleVideo))
                    .into(new LoadBitmapTarget((int)(entity.getWidth() * scaleVideo), (int)(entity.getHeight() * scaleVideo), context, entity));
        }

    }

    public void onDestory(){
        loadStack.clear();
        isLoadingImg.set(false);
    }

    private void addLoadLoop(LoadBitmapEntity entity){
        loadStack.push(entity);
    }


    private static class LoadBitmapTarget<R> extends SimpleTarget<R>{

        private LoadBitmapEntity entity;

        private Context context;

        public LoadBitmapTarget(int width, int height, Context context, LoadBitmapEntity entity){
            super(width, height);
            this.context = context;
            this.entity = entity;
        }


        @Override
        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {

            if (entity != null && entity.getListener() != null){
                if (entity.getMediaMime() == 2){
                    entity.getListener().onLoaded(entity.getPath(), (Drawable) resource);
                }else{
                    entity.getListener().onLoaded(entity.getPath(), (Bitmap) resource);
                }
            }

            // The callback is what drives the queue forward: the next item loads only from here or
            // from onLoadFailed.
            if (loadStack.size() > 0){
                if (context != null){
                    instance.loadBitmap(context);
                }
            }else{
                LogUtils.i("insertime", "插入" + insertCount + "个文件，耗时" + (System.currentTimeMillis() - startTime) + "毫秒");
                // The flag is cleared only once the stack is empty; a failed load does the same in
                // onLoadFailed.
                isLoadingImg.set(false);
            }
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {

            if (entity != null && entity.getListener() != null){
                entity.getListener().onLoadFail(entity.getPath(), errorDrawable);
            }

            if (loadStack.size() > 0){
                if (context != null){
                    instance.loadBitmap(context);
                }
            }else{
                isLoadingImg.set(false);
            }
        }
    }


    /**
     * Receives each request's outcome. The onLoaded overload matches the media type, and
     * onLoadFail receives Glide's error drawable.
     */
    public interface OnLoadedBitmapListener{
        void onLoaded(String path, Bitmap bitmap);

        void onLoaded(String path, Drawable gifDrawable);

        void onLoadFail(String path, Drawable drawable);

        void onLoadStart(String path, Drawable drawable);

    }
}
