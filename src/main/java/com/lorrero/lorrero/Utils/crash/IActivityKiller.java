/*
 * Declares four callbacks for the launch, resume, pause and stop steps, each taking a handler
 * Message.
 */
package com.lorrero.lorrero.Utils.crash;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);
}
