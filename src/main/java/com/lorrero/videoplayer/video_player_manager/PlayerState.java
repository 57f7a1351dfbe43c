package com.lorrero.videoplayer.video_player_manager;

/**
 * States of one player (MediaPlayerWrapper), in the order a normal playback passes them:
 * IDLE -> INITIALIZED (data source set) -> PREPARING -> PREPARED -> STARTED <-> PAUSED ->
 * PLAYBACK_COMPLETED; STOPPED after stop, ERROR after a failure, END after release.
 */
public enum PlayerState {
    IDLE,
    INITIALIZED,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    STOPPED,
    PLAYBACK_COMPLETED,
    ERROR,
    END
}
