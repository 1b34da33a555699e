package com.elrolia.basic.utils.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's audio players, so that only one plays at a time.
 */
public final class MpListUtils {
    private static final MpListUtils INSTANCE = new MpListUtils();
    private final List<MediaPlayerUtils> players = new ArrayList<>();

    private MpListUtils() {
    }

    public static MpListUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A new player, kept in the list.
     */
    public synchronized MediaPlayerUtils getMediaPlayerUtils() {
        // Every call adds a player, and the list only shrinks in stopAllMp.
        MediaPlayerUtils player = new MediaPlayerUtils();
        players.add(player);
        return player;
    }

    /**
     * Adds a player for this address unless there is one.
     */
    public synchronized MediaPlayerUtils addMediaPlayerUtils(String url) {
        // A null url never matches, so each call with null adds another player.
        MediaPlayerUtils player = find(url);
        if (player == null) {
            player = getMediaPlayerUtils();
            player.setUrl(url);
        }
        return player;
    }

    /**
     * The player of this address (a new one when there is none).
     */
    public synchronized MediaPlayerUtils getMediaPlayerUtilsbyUrl(String url) {
        return addMediaPlayerUtils(url);
    }

    private MediaPlayerUtils find(String url) {
        for (MediaPlayerUtils player : players) {
            if (url != null && url.equals(player.getUrl())) {
                return player;
            }
        }
        return null;
    }

    public synchronized List<MediaPlayerUtils> allMediaPlayerList() {
        // This is the live list, not a copy. Reading it outside this lock races with additions.
        return players;
    }

    /**
     * Starts this player after pausing the others.
     */
    public synchronized void start(MediaPlayerUtils player) {
        // The others are paused first, so only this one plays.
        pauseOtherMp(player);
        player.start();
    }

    public synchronized void pauseOtherMp(MediaPlayerUtils player) {
        for (MediaPlayerUtils other : players) {
            if (other != player) {
                other.pause();
            }
        }
    }

    public synchronized void pauseAllMp() {
        for (MediaPlayerUtils player : players) {
            player.pause();
        }
    }

    /**
     * Stops and frees every player and forgets them.
     */
    public synchronized void stopAllMp() {
        for (MediaPlayerUtils player : players) {
            player.release();
        }
        // The released players are dropped; callers holding one must call setData before it plays
        // again.
        players.clear();
    }

    public synchronized void seekTo(MediaPlayerUtils player, int millis) {
        player.seekTo(millis);
    }
}
