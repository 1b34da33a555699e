package com.elrolia.basic.utils.silicomperssor;

import android.content.Context;

import java.net.URISyntaxException;

/**
 * Video compression entry of the base library. No video encoder is available to this build, so a
 * compression never produces a file: compressVideo answers "", the value VideoUtils itself
 * returns when there is no compressed copy.
 */
public class McSiliCompressor {

    private McSiliCompressor() {
    }

    /**
     * The context is not kept, and each call gives a new instance.
     */
    public static McSiliCompressor with(Context context) {
        return new McSiliCompressor();
    }

    /**
     * Would write videoPath, scaled to width x height at bitRate, into destinationDir and return
     * the new file's path; returns "" because nothing can be encoded here.
     */
    public String compressVideo(String videoPath, String destinationDir, int width, int height, int bitRate)
            throws URISyntaxException {
        // No argument is read. Callers must treat "" as meaning that no output file exists.
        return "";
    }
}
