// Stand-in for PictureSelector's PictureSelectionModel: the chooser settings the code chains, handed to PictureChooserActivity.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    static final String EXTRA_MIME_TYPE = "mime_type";
    static final String EXTRA_MAX_SELECT = "max_select_num";
    static final String EXTRA_MIN_SELECT = "min_select_num";
    static final String EXTRA_SPAN_COUNT = "image_span_count";
    static final String EXTRA_SELECTION_MODE = "selection_mode";
    static final String EXTRA_ENABLE_CROP = "enable_crop";
    static final String EXTRA_ASPECT_X = "aspect_ratio_x";
    static final String EXTRA_ASPECT_Y = "aspect_ratio_y";
    static final String EXTRA_CROP_QUALITY = "crop_compress_quality";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_MIN_COMPRESS_KB = "minimum_compress_size";
    static final String EXTRA_GIF = "is_gif";

    /**
     * Selection modes: one file, which returns as soon as it is tapped, or several.
     */
    static final int SINGLE = 1;
    static final int MULTIPLE = 2;

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureChooserActivity.class);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(EXTRA_MAX_SELECT, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(EXTRA_MIN_SELECT, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra(EXTRA_SPAN_COUNT, imageSpanCount);
        return this;
    }

    /**
     * 1 single, 2 multiple.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /**
     * A single chosen image is cut to the aspect ratio before it is returned.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(EXTRA_ASPECT_X, aspectRatioX);
        intent.putExtra(EXTRA_ASPECT_Y, aspectRatioY);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra(EXTRA_CROP_QUALITY, quality);
        return this;
    }

    /**
     * Chosen images are compressed with Luban before they are returned.
     */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    /**
     * Images of at most this many kilobytes are not compressed.
     */
    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        intent.putExtra(EXTRA_MIN_COMPRESS_KB, sizeKb);
        return this;
    }

    /**
     * Whether GIF images are listed.
     */
    public PictureSelectionModel isGif(boolean isGif) {
        intent.putExtra(EXTRA_GIF, isGif);
        return this;
    }

    // The settings below shape the full selector's screens (theme, previews, camera button, crop
    // overlay, thumbnail size, where images came from); the plain chooser has none of these.

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel imageFromType(int imageFromType) {
        return this;
    }

    /**
     * Opens the chooser; the chosen files come back under requestCode, read them with
     * PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}
