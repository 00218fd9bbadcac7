/*
 * Shares LaTeX drawable spans across rebuilt text through a process-wide LRU cache, keyed by an
 * owner id plus each span's start and end offsets, and connects their drawables to a TextView.
 * prepare runs on each newly built spannable first: it puts cached spans back at ranges already
 * seen and records in this instance's list the keys it newly cached. schedule then gives each
 * drawable that is still loading a callback, so async completion redraws the view, or re-sets the
 * whole text when the drawable's bounds change. unschedule detaches the callbacks again, and
 * eviction from the cache detaches them too.
 */
package io.noties.markwon.ext.latex;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.LruCache;
import android.widget.TextView;

import io.noties.markwon.image.AsyncDrawable;

import java.util.concurrent.CopyOnWriteArrayList;

public class JLatexDrawableScheduler {

    /**
     * Static, so it is shared by every scheduler; it holds at most 128 spans, and the uniqueId
     * prefix keeps the keys of different instances apart.
     */
    private static final LruCache<String, JLatexAsyncDrawableSpan> spanCache;

    static {
        spanCache = new LruCache<String, JLatexAsyncDrawableSpan>(128) {
            @Override
            protected void entryRemoved(boolean evicted, String key, JLatexAsyncDrawableSpan oldValue, JLatexAsyncDrawableSpan newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Called on eviction and also on removal or replacement; clearing the callback
                // stops a dropped span from posting to a view.
                if (oldValue != null) {
                    // nullify callback
                    oldValue.getDrawable().setCallback2(null);
                }
            }
        };
    }

    /**
     * Keys that this instance added to the cache. A key evicted and prepared again is appended
     * twice, which the loops tolerate because schedule skips drawables that already have a
     * callback.
     */
    private final CopyOnWriteArrayList<String> mSpanList = new CopyOnWriteArrayList<>();
    private final String uniqueId;

    public JLatexDrawableScheduler(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void prepare(SpannableStringBuilder spannable) {
        if (spannable == null) {
            return;
        }
        JLatexAsyncDrawableSpan[] spans = spannable.getSpans(0, spannable.length(), JLatexAsyncDrawableSpan.class);
        if (spans == null) {
            return;
        }
        for (JLatexAsyncDrawableSpan latex: spans) {
            int start = spannable.getSpanStart(latex);
            int end = spannable.getSpanEnd(latex);
            // For example, a span covering 10..25 under id "a" gets the key "a_latex_10_25".
            String key = keyOfLatex(start, end);
            JLatexAsyncDrawableSpan latexInCache = spanCache.get(key);
            if (latexInCache != null) {
                // A cached span for the same range is set over it, so a drawable that was already
                // loaded is reused instead of loaded again.
                spannable.setSpan(latexInCache, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                mSpanList.add(key);
                spanCache.put(key, latex);
            }
        }
    }

    private String keyOfLatex(int start, int end) {
        return uniqueId + "_latex_" + start + "_" + end;
    }

    public void schedule(TextView textView) {
        // Must follow prepare; with no recorded keys there is nothing to attach.
        if (mSpanList.isEmpty()) {
            return;
        }
        for (String key: mSpanList) {
            JLatexAsyncDrawableSpan latex = spanCache.get(key);
            // A key evicted since prepare returns null and is skipped.
            if (latex != null) {
                AsyncDrawable latexDrawable = latex.getDrawable();
                Object result = latexDrawable.getResult();
                // A non-null result means loading has finished.
                if (result != null) {
                    // nullify callback as we don't need it any more - image has been
                    //  already loaded
                    latexDrawable.setCallback2(null);
                } else {
                    // An existing callback is kept, so repeated schedule calls neither stack nor
                    // replace callbacks.
                    if (latexDrawable.getCallback() == null) {
                        latexDrawable.setCallback2(
                                new DrawableCallbackImpl(
                                        textView,
                                        new TextViewInvalidator(textView),
                                        latexDrawable.getBounds()
                                )
                        );
                    }
                }
            }
        }
    }

    /**
     * Detaches every cached drawable from its view; the spans stay cached for reuse.
     */
    public void unschedule() {
        if (mSpanList.isEmpty()) {
            return;
        }
        for (String key: mSpanList) {
            JLatexAsyncDrawableSpan latexInCache = spanCache.get(key);
            if (latexInCache != null) {
                AsyncDrawable latexDrawable = latexInCache.getDrawable();
                latexDrawable.setCallback2(null);
            }
        }
    }

    /**
     * Returns the LaTeX spans of the view's current text, or null when the text is null, empty or
     * not Spanned.
     */
    private static JLatexAsyncDrawableSpan[] extractSpans(TextView textView) {
        final CharSequence text = textView.getText();
        if (text != null && text.length() > 0 && text instanceof Spanned) {
            return ((Spanned) text).getSpans(0, text.length(), JLatexAsyncDrawableSpan.class);
        } else {
            return null;
        }
    }



    private static class DrawableCallbackImpl implements Drawable.Callback {

        private final TextView view;
        private final Invalidator invalidator;
        /**
         * A copy of the bounds at attach time, so the first change in size is detected.
         */
        private Rect previousBounds;

        DrawableCallbackImpl(TextView view, Invalidator invalidator, Rect bounds) {
            this.view = view;
            this.invalidator = invalidator;
            this.previousBounds = new Rect(bounds);
        }

        @Override
        public void invalidateDrawable(final Drawable who) {
            // we might be on non-main thread to check if on bg and jump onto UI
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // invoke again but on Main thread
                view.post(() -> invalidateDrawable(who));
                return;
            }
            // A new size changes line layout, which only a fresh setText recomputes; the same size
            // needs just a redraw.
            Rect bounds = who.getBounds();
            // check if bounds are different at this point, we must reset text (to force it to recalculate)
            if (!previousBounds.equals(bounds)) {
                invalidator.invalidate();
                // Storing a copy makes the next invalidation at this size take the cheaper redraw
                // path.
                previousBounds = new Rect(bounds);
            } else {
                view.postInvalidate();
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // when is an absolute uptime; for example, when = now + 16 gives a 16 ms delay, and a
            // time already past gives a negative delay, which the Handler treats as zero so the
            // task runs at once.
            final long delay = when - SystemClock.uptimeMillis();
            view.postDelayed(what, delay);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            view.removeCallbacks(what);
        }
    }

    private interface Invalidator {
        void invalidate();
    }

    private static class TextViewInvalidator implements Invalidator, Runnable {

        private final TextView textView;

        TextViewInvalidator(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void invalidate() {
            // Removing a pending run before posting collapses a burst of invalidations into a
            // single setText.
            textView.removeCallbacks(this);
            textView.post(this);
        }

        @Override
        public void run() {
            // Setting the same text again as SPANNABLE makes the TextView measure the spans anew
            // with the drawable's new bounds.
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        }
    }
}
