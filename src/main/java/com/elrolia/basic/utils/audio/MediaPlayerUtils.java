/*
 * Wraps a single framework MediaPlayer so callers can load a path, a web address or an asset, wait
 * for asynchronous preparation, and then play, pause, stop or seek. Each setData call goes through
 * newPlayer, which releases any earlier player, resets the prepared and stopSeeking flags, and
 * wires the new player's callbacks to the listeners set here. The prepared flag is set only in the
 * prepared callback and cleared on error or release, and it gates every control call, so start,
 * pause, stop and seekTo do nothing until onPrepared has fired. While playing, progressTask
 * reposts itself on the main-thread handler; start posts it, and pause, stop, completion, error
 * and release remove it.
 */
package com.elrolia.basic.utils.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.elrolia.basic.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * One audio player (a framework MediaPlayer) that prepares asynchronously and reports its state,
 * its progress (every 100 ms while playing), buffering, completion and errors.
 */
public class MediaPlayerUtils {
    /**
     * Milliseconds between progress reports, so 5 s of playback gives about 50 onProgress calls.
     */
    private static final int PROGRESS_INTERVAL = 100;

    public interface OnPlayerProgressListener {
        void onProgress(int position, MediaPlayer mediaPlayer);

        void onDuration(int duration);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnPlayerStateListener {
        void onPrepared();

        void onMediaPlayerState(boolean isPlay);
    }

    public interface OnBufferingListener {
        void onBufferStart(MediaPlayer mediaPlayer);

        void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

        void onBufferCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnErrorListener {
        void onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    private MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper, so progress callbacks run on the UI thread whichever thread calls
     * start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean prepared;
    /**
     * True by default: a seek that ends while paused starts playback, unless that seek came from
     * stop.
     */
    private boolean seekCompleterAutoPlay = true;
    /**
     * Set by stop so that its seek back to 0 does not trigger auto-play in the seek-complete
     * callback; cleared by seekTo, by newPlayer and after each seek completes.
     */
    private boolean stopSeeking;
    /**
     * Duration read from the file's metadata by readDuration; stays 0 for assets and for files
     * whose metadata can't be read.
     */
    private long fileDuration;
    private OnPlayerProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnPlayerStateListener stateListener;
    private OnBufferingListener bufferingListener;
    private OnErrorListener errorListener;

    /**
     * Reports the position and reschedules itself only while the player is prepared and playing,
     * so once playback stops the chain ends on its next tick even if nothing removed it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                if (progressListener != null) {
                    progressListener.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * Only stores the value; playback needs setData.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPlayerProgressListener(OnPlayerProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setPlayerStateListener(OnPlayerStateListener listener) {
        this.stateListener = listener;
    }

    public void setBufferingListener(OnBufferingListener listener) {
        this.bufferingListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Whether playback goes on by itself after a seek.
     */
    public void setSeekCompleterAutoPlay(boolean autoPlay) {
        this.seekCompleterAutoPlay = autoPlay;
    }

    /**
     * Prepares a file path or web address for the audio stream (AudioManager.STREAM_*).
     */
    public void setData(String path, int streamType) {
        // A null path leaves the current player and its state untouched.
        if (path == null) {
            return;
        }
        url = path;
        // The metadata is read on the caller's thread before the player is built.
        fileDuration = readDuration(path);
        // newPlayer releases the previous player first, so any earlier playback stops here.
        MediaPlayer player = newPlayer(streamType);
        try {
            player.setDataSource(path);
            // Returns at once; readiness arrives through the prepared callback.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("MediaPlayerUtils", path + ": " + e.getMessage());
            if (errorListener != null) {
                errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /**
     * Prepares an assets file for the audio stream.
     */
    public void setData(AssetFileDescriptor fd, int streamType) {
        if (fd == null) {
            return;
        }
        // Asset durations come only from the player, so getFfmpegPlayerTotalTime falls back to
        // getDuration.
        fileDuration = 0;
        MediaPlayer player = newPlayer(streamType);
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("MediaPlayerUtils", e.getMessage());
        }
    }

    /**
     * Shared by both setData overloads; the returned player is already stored in mediaPlayer.
     */
    private MediaPlayer newPlayer(int streamType) {
        release();
        // Reset before building, so calls made during asynchronous preparation are ignored.
        prepared = false;
        stopSeeking = false;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        // The legacy stream type, e.g. AudioManager.STREAM_MUSIC, is turned into audio attributes.
        player.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // From here the control calls act on the player; onDuration gets the player's
                // length before onPrepared is called.
                prepared = true;
                if (progressListener != null) {
                    progressListener.onDuration(mp.getDuration());
                }
                if (stateListener != null) {
                    stateListener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The progress chain is cut first; the state listener hears false before the
                // completion listener runs.
                handler.removeCallbacks(progressTask);
                if (stateListener != null) {
                    stateListener.onMediaPlayerState(false);
                }
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (bufferingListener != null) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        bufferingListener.onBufferStart(mp);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        bufferingListener.onBufferCompletion(mp);
                    }
                }
                // False marks the info as not handled; only buffering start and end are forwarded.
                return false;
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Auto-play needs the option on, a seek that did not come from stop, and a paused
                // player; start also rechecks prepared.
                if (seekCompleterAutoPlay && !stopSeeking && !mp.isPlaying()) {
                    start();
                }
                // Cleared after every seek, so only the one seek started by stop is exempt.
                stopSeeking = false;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Clearing prepared blocks further control calls; returning true marks the error
                // as handled, so the framework does not follow it with the completion callback.
                prepared = false;
                handler.removeCallbacks(progressTask);
                if (errorListener != null) {
                    errorListener.onError(mp, what, extra);
                }
                return true;
            }
        });
        return player;
    }

    /**
     * Length of the file from its own header (ms), 0 when it can't be read.
     */
    private static long readDuration(String path) {
        // Separate from the player and released in finally whatever happens.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Addresses starting with "http", https included, go through the overload that takes
            // request headers (an empty map here); anything else is treated as a local path.
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The value is milliseconds as text, so "183000" gives 183000; missing metadata gives
            // 0, and unparsable text throws NumberFormatException, which the catch below turns
            // into 0.
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    public boolean getPrepared() {
        return prepared;
    }

    /**
     * True only while prepared and actually playing, not while paused or stopped.
     */
    public boolean isPlayer() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        mediaPlayer.start();
        // Removed before posting, so repeated start calls never run two progress chains.
        handler.removeCallbacks(progressTask);
        // Posted without delay, so the first onProgress comes right after start.
        handler.post(progressTask);
        if (stateListener != null) {
            stateListener.onMediaPlayerState(true);
        }
    }

    public void pause() {
        // Pausing while already paused does nothing and sends no state change.
        if (mediaPlayer == null || !prepared || !mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        handler.removeCallbacks(progressTask);
        if (stateListener != null) {
            stateListener.onMediaPlayerState(false);
        }
    }

    /**
     * Stops and goes back to the start, staying prepared.
     */
    public void stop() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // Listeners hear false only if playback was actually running.
        boolean wasPlaying = mediaPlayer.isPlaying();
        if (wasPlaying) {
            mediaPlayer.pause();
        }
        // Set before seekTo so the seek-complete callback sees it and does not restart playback.
        stopSeeking = true;
        mediaPlayer.seekTo(0);
        handler.removeCallbacks(progressTask);
        if (wasPlaying && stateListener != null) {
            stateListener.onMediaPlayerState(false);
        }
    }

    public void seekTo(int millis) {
        if (mediaPlayer != null && prepared) {
            // A seek started here may auto-play when it completes, even if the previous seek came
            // from stop.
            stopSeeking = false;
            mediaPlayer.seekTo(millis);
        }
    }

    /**
     * Length as the player knows it (ms), 0 before it is prepared.
     */
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getMediaPlayerDuration() {
        return getDuration();
    }

    /**
     * Length from the file's header (ms); the player's length when the header had none.
     */
    public long getFfmpegPlayerTotalTime() {
        // For example, a header value of 183000 is returned whatever the player reports; with a
        // header value of 0 before preparation the result is 0.
        return fileDuration > 0 ? fileDuration : getDuration();
    }

    public void release() {
        // Removed first, so no queued progress tick touches the player after release.
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared even when mediaPlayer was already null, so getPrepared is false after any
        // release.
        prepared = false;
    }
}
