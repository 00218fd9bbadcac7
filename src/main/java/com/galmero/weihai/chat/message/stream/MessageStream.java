/*
 * Reveals streamed answer text one character at a time. updateStream appends incoming chunks to a
 * pending buffer. Each MessageStreamTimer tick moves the first pending character into the shown
 * text, re-parses that text as Markdown, and posts a render to the bound TextView through a
 * main-looper Handler. Ticks run on the timer's own thread, so the buffers change under the
 * instance lock. bind starts ticking and unbind or detach stops it; once the buffer drains after
 * the stream was marked closed, the instance flags itself complete and reports this through
 * StreamCallback.
 */
package com.galmero.weihai.chat.message.stream;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmero.weihai.chat.markdown.AiMarkwon;

import io.noties.markwon.ext.latex.JLatexDrawableScheduler;

public class MessageStream implements MessageStreamTimer.TimerCallback {
    public interface StreamCallback {
        void onStreamComplete();
        void onStreaming();
    }

    /**
     * Tick period in milliseconds; at one character per tick this shows about 33 characters per
     * second (1000 / 30).
     */
    private static final long TIME_STREAM_DISPLAY = 30;

    private final MessageStreamTimer mTimer;
    private final Handler mHandler;
    private TextView mBindView;
    private StreamCallback mStreamCallback;
    private final JLatexDrawableScheduler mLatexScheduler;

    /**
     * Received text not yet shown; it is consumed from the front, one character per tick.
     */
    private String streamText = "";
    /**
     * Text already revealed; it only grows, and on every tick it is parsed again in full.
     */
    private String displayText = "";

    /**
     * Latest Markdown result for displayText, kept so that a view bound later can be filled at
     * once without waiting for a tick.
     */
    private Spanned spanned;

    /**
     * Written by updateStream on the caller's thread and read in onTimer on the timer thread; the
     * last updateStream call decides its value.
     */
    private volatile boolean isStreamClose;
    /**
     * Once true, updateStream drops all further input.
     */
    private volatile boolean isComplete;

    /**
     * The handler always targets the main looper, whatever thread builds the object.
     */
    public MessageStream(JLatexDrawableScheduler latexDrawableScheduler) {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mTimer = new MessageStreamTimer();
        this.mLatexScheduler = latexDrawableScheduler;
        this.mTimer.setTimerCallback(this);
    }

    public void setStreamCallback(StreamCallback streamCallback) {
        this.mStreamCallback = streamCallback;
    }

    /**
     * Detaches any earlier view first, then shows the cached rendering or an empty spannable, and
     * restarts ticking if text is pending.
     */
    public void bind(TextView bindView) {
        unbind();
        mBindView = bindView;
        if (spanned != null) {
            setMarkdown();
        } else {
            mBindView.setText("", TextView.BufferType.SPANNABLE);
        }
        // Removing before adding keeps a single registration when the same view is bound twice.
        mBindView.removeOnAttachStateChangeListener(onAttachStateChangeListener);
        mBindView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        startStreaming(0);
    }

    /**
     * Also drops the stream callback, so setStreamCallback has to be called again after each bind.
     */
    public void unbind() {
        if (mBindView != null) {
            stopStreaming();
            mBindView.removeOnAttachStateChangeListener(onAttachStateChangeListener);
            mStreamCallback = null;
            mBindView = null;
        }
        // Runs even when no view was bound.
        mLatexScheduler.unschedule();
    }

    public void release() {
        unbind();
        if (spanned instanceof SpannableStringBuilder) {
            ((SpannableStringBuilder) spanned).clear();
        }
        spanned = null;
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Appends under the lock and restarts the timer only when the buffer was empty before.
     * Example: with buffer "" a chunk "Hi" starts the timer; a later chunk "!" arriving while "i"
     * is still pending only extends the buffer.
     */
    void updateStream(String newText, boolean streamClose) {
        if (isComplete) return;
        boolean startNow;
        synchronized (this) {
            isStreamClose = streamClose;
            startNow = streamText.isEmpty();
            streamText += newText;
        }
        if (startNow) {
            startStreaming(0);
        }
    }

    String getDisplayText() {
        return displayText;
    }

    /**
     * Stops ticking and marks the stream complete without posting onStreamComplete, so any
     * buffered text stays unshown.
     */
    void interrupt() {
        stopStreaming();
        isComplete = true;
    }

    private final View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            startStreaming(0);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopStreaming();
            mLatexScheduler.unschedule();
        }
    };

    /**
     * Stopping first matters because MessageStreamTimer.start does nothing while a timer exists;
     * this forces a fresh schedule with the new delay.
     */
    private void startStreaming(long delay) {
        if (TextUtils.isEmpty(streamText)) {
            return;
        }

        stopStreaming();
        mTimer.start(delay, TIME_STREAM_DISPLAY);
    }

    /**
     * Queued render and completion runnables are removed too, so nothing stale reaches the view
     * after a stop.
     */
    private void stopStreaming() {
        mTimer.stop();
        mHandler.removeCallbacks(mStreamingRunnable);
        mHandler.removeCallbacks(mStreamCompleteRunnable);
    }

    private final Runnable mStreamingRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks still advance spanned while the view is detached; only the write to the view
            // is skipped.
            if (mBindView != null && mBindView.isAttachedToWindow()) {
                setMarkdown();
            }
            if (mStreamCallback != null) {
                mStreamCallback.onStreaming();
            }
        }
    };

    private final Runnable mStreamCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            if (mStreamCallback != null) {
                mStreamCallback.onStreamComplete();
            }
        }
    };

    /**
     * Runs on the timer thread, sharing the lock with updateStream. Example: pending "ab" and
     * shown "x" become shown "xa" and pending "b", and "xa" is parsed and a render posted; the
     * next tick gives "xab", empties the buffer, stops the timer and completes if the stream is
     * closed.
     */
    @Override
    public synchronized void onTimer() {
        if (!streamText.isEmpty()) {
            String s = streamText.substring(0, 1);
            displayText += s;
            streamText = streamText.substring(1);
            spanned = AiMarkwon.commonInstance().toMarkdown(displayText);

            // Removing before posting leaves at most one queued render, which reads the newest
            // spanned when it runs.
            mHandler.removeCallbacks(mStreamingRunnable);
            mHandler.post(mStreamingRunnable);
        }

        // Checked after consuming, so the last character and the stop fall in the same tick.
        if (streamText.isEmpty()) {
            mTimer.stop();
            if (isStreamClose) {
                onComplete();
            }
        }
    }

    private void setMarkdown() {
        // The cast needs the Markdown result to be a SpannableStringBuilder.
        mLatexScheduler.prepare((SpannableStringBuilder) spanned);
        AiMarkwon.commonInstance().setParsedMarkdown(mBindView, spanned);
        mLatexScheduler.schedule(mBindView);
    }

    private void onComplete() {
        isComplete = true;
        mHandler.post(mStreamCompleteRunnable);
    }
}
