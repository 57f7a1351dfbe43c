package com.lorrero.videoplayer.video_player_manager.widget;

import com.lorrero.videoplayer.video_player_manager.PlayerState;
import com.lorrero.videoplayer.video_player_manager.ui.MediaPlayerWrapper;

/**
 * A view with a player that the VideoPlayerManager drives.
 */
public interface VideoInterfaceV2 {

    void setDataSource(String url);

    String getDataSource();

    /**
     * Plays the data source, preparing it first when needed.
     */
    void startPlay();

    void pausePlay();

    /**
     * Stops playing and shows the still picture again.
     */
    void stopPlay();

    /**
     * Puts the player back to IDLE; the data source stays for the next startPlay().
     */
    void resetPlay();

    /**
     * Frees the player; a later startPlay() makes a new one.
     */
    void releasePlay();

    void setMute(boolean mute);

    PlayerState getCurrentState();

    void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener);

    void removeMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener);
}
