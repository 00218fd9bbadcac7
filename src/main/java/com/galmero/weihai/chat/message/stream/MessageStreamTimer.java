/*
 * Wraps a java.util.Timer that calls TimerCallback.onTimer on the timer's background thread at a
 * fixed period. start schedules only when no timer exists, so callers stop first to reschedule.
 * stop cancels and clears both the task and the timer, so the next start builds new ones; a
 * cancelled Timer cannot take new tasks.
 */
package com.galmero.weihai.chat.message.stream;

import java.util.Timer;
import java.util.TimerTask;

public class MessageStreamTimer {
    public interface TimerCallback {
        void onTimer();
    }

    private Timer mTimer;
    private StreamTask mTask;
    private TimerCallback mTimerCallback;

    public synchronized void start(long delay, long duration) {
        if (mTimer == null) {
            mTimer = new Timer();
            mTask = new StreamTask();
            mTimer.schedule(mTask, delay, duration);
        }
    }

    public synchronized void stop() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setTimerCallback(TimerCallback timerCallback) {
        mTimerCallback = timerCallback;
    }

    private class StreamTask extends TimerTask {
        @Override
        public void run() {
            if (mTimerCallback != null) {
                mTimerCallback.onTimer();
            }
        }
    }
}
