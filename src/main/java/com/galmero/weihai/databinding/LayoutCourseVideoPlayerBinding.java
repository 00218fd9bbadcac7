/*
 * Binds the views of the course video player layout, whose root is a RelativeLayout, to typed
 * final fields so callers reach each control without their own lookups. Either inflate overload
 * builds the view tree from R.layout.layout_course_video_player and hands it to bind. bind finds
 * all 35 child views by id in a fixed order and builds the binding only once every one of them is
 * present. When any lookup returns null, bind stops at that first id and throws with its resource
 * name, so a partly filled binding never exists. An instance holds no state beyond the view
 * references set once in the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * 课程视频播放
 */
public final class LayoutCourseVideoPlayerBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it with its concrete RelativeLayout
     * type rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and set once by the constructor, so a binding always
     * points at the views of the one tree it was built from; inflating again yields a new binding
     * with new views.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ImageView batteryLevel;

    @NonNull
    public final LinearLayout batteryTimeLayout;

    @NonNull
    public final ProgressBar bottomProgress;

    /**
     * bottomSeekProgress is a SeekBar, which accepts user drags, while bottomProgress above is a
     * plain ProgressBar that only displays a level.
     */
    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fastForward;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ProgressBar loading;

    /**
     * lock is a CheckBox, unlike the ImageView controls around it, so code using it can read and
     * set a checked state through the CompoundButton API.
     */
    @NonNull
    public final CheckBox lock;

    @NonNull
    public final ImageView nextBottom;

    @NonNull
    public final TextView nextSet;

    @NonNull
    public final TextView playerNotNetWorkContent;

    @NonNull
    public final ConstraintLayout playerNotNetWorkLayout;

    @NonNull
    public final TextView playerNotNetWorkRetry;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final ImageView quickRetreat;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final ImageView screen;

    @NonNull
    public final ImageView start;

    @NonNull
    public final ImageView startBottom;

    @NonNull
    public final LinearLayout startLayout;

    /**
     * surfaceContainer is a FrameLayout, a container type, unlike the leaf image and text views;
     * the binding only hands out the reference and adds nothing to it.
     */
    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvSelectParts;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Has the same RelativeLayout type as the root but is a separate view found by id; getRoot
     * never returns it.
     */
    @NonNull
    public final RelativeLayout videoControlLayout;

    @NonNull
    public final TextView videoCurrentTime;

    /**
     * Private so that instances come only from bind, which passes in views it has already checked
     * for null; the constructor itself performs no checks.
     */
    private LayoutCourseVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
            @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
            @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
            @NonNull ImageView fastForward, @NonNull ImageView fullscreen,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
            @NonNull ProgressBar loading, @NonNull CheckBox lock, @NonNull ImageView nextBottom,
            @NonNull TextView nextSet, @NonNull TextView playerNotNetWorkContent,
            @NonNull ConstraintLayout playerNotNetWorkLayout,
            @NonNull TextView playerNotNetWorkRetry, @NonNull ImageView poster,
            @NonNull ImageView quickRetreat, @NonNull TextView replayText,
            @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
            @NonNull ImageView screen, @NonNull ImageView start, @NonNull ImageView startBottom,
            @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
            @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvSelectParts,
            @NonNull TextView tvSpeed, @NonNull RelativeLayout videoControlLayout,
            @NonNull TextView videoCurrentTime) {
        // Plain assignments in parameter order; bind passes arguments by position and many share a
        // type, so swapping two same-typed arguments in either place would still compile and bind
        // the wrong views.
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.current = current;
        this.fastForward = fastForward;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lock = lock;
        this.nextBottom = nextBottom;
        this.nextSet = nextSet;
        this.playerNotNetWorkContent = playerNotNetWorkContent;
        this.playerNotNetWorkLayout = playerNotNetWorkLayout;
        this.playerNotNetWorkRetry = playerNotNetWorkRetry;
        this.poster = poster;
        this.quickRetreat = quickRetreat;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.screen = screen;
        this.start = start;
        this.startBottom = startBottom;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.title = title;
        this.total = total;
        this.tvSelectParts = tvSelectParts;
        this.tvSpeed = tvSpeed;
        this.videoControlLayout = videoControlLayout;
        this.videoCurrentTime = videoCurrentTime;
    }

    /**
     * Returns the same object on every call; the narrowed RelativeLayout return type is allowed
     * because Java permits a covariant return on ViewBinding's View-returning method.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the inflater then has no ViewGroup to build LayoutParams from, so
     * the root's layout_ attributes are not turned into params until the caller adds the view
     * somewhere.
     */
    @NonNull
    public static LayoutCourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while always giving false for attach lets the root get
     * LayoutParams generated by that parent without being added yet; attaching is then done here
     * by hand, before bind. Precondition: attachToParent true needs a non-null parent, since
     * parent.addView is called on it directly.
     */
    @NonNull
    public static LayoutCourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_course_video_player, parent, false);
        if (attachToParent) {
            // The root joins the parent before bind runs, so if bind then throws, the view has
            // already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate. It looks up the children in field order, each
     * with ViewBindings.findChildViewById, and the first null result breaks out of the labelled
     * block with id still naming that view. Only when all 35 are found does it cast rootView and
     * call the constructor. Example: if back_tiny and poster are both missing, back is found, id
     * becomes R.id.back_tiny, that lookup fails, and the exception names back_tiny; poster is
     * never searched.
     */
    @NonNull
    public static LayoutCourseVideoPlayerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The labelled block stands in for a chain of nested ifs: break missingId jumps straight
        // to the error code after the block, while the success path leaves the method through the
        // return inside it.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.battery_level;
            ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.battery_time_layout;
            LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryTimeLayout == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = ViewBindings.findChildViewById(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fast_forward;
            ImageView fastForward = ViewBindings.findChildViewById(rootView, id);
            if (fastForward == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock;
            CheckBox lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.next_bottom;
            ImageView nextBottom = ViewBindings.findChildViewById(rootView, id);
            if (nextBottom == null) {
                break missingId;
            }

            id = R.id.next_set;
            TextView nextSet = ViewBindings.findChildViewById(rootView, id);
            if (nextSet == null) {
                break missingId;
            }

            id = R.id.player_notNetWork_content;
            TextView playerNotNetWorkContent = ViewBindings.findChildViewById(rootView, id);
            if (playerNotNetWorkContent == null) {
                break missingId;
            }

            id = R.id.player_notNetWork_layout;
            ConstraintLayout playerNotNetWorkLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerNotNetWorkLayout == null) {
                break missingId;
            }

            id = R.id.player_notNetWork_retry;
            TextView playerNotNetWorkRetry = ViewBindings.findChildViewById(rootView, id);
            if (playerNotNetWorkRetry == null) {
                break missingId;
            }

            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.quick_retreat;
            ImageView quickRetreat = ViewBindings.findChildViewById(rootView, id);
            if (quickRetreat == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.screen;
            ImageView screen = ViewBindings.findChildViewById(rootView, id);
            if (screen == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_bottom;
            ImageView startBottom = ViewBindings.findChildViewById(rootView, id);
            if (startBottom == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_select_parts;
            TextView tvSelectParts = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectParts == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.video_control_layout;
            RelativeLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoControlLayout == null) {
                break missingId;
            }

            id = R.id.video_current_time;
            TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            // The cast runs only after every child lookup has succeeded; if rootView is not a
            // RelativeLayout, this line throws ClassCastException instead of the missing-view
            // error.
            return new LayoutCourseVideoPlayerBinding((RelativeLayout) rootView, back, backTiny,
                    batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity,
                    current, fastForward, fullscreen, layoutBottom, layoutTop, loading, lock,
                    nextBottom, nextSet, playerNotNetWorkContent, playerNotNetWorkLayout,
                    playerNotNetWorkRetry, poster, quickRetreat, replayText, retryBtn, retryLayout,
                    screen, start, startBottom, startLayout, surfaceContainer, title, total,
                    tvSelectParts, tvSpeed, videoControlLayout, videoCurrentTime);
        }
        // Reached only through a break; getResourceName turns the int id into a readable name of
        // the form package:type/entry, one ending in id/back_tiny in the example above, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never get a binding at all on failure,
        // and can rely on every field of a returned binding being non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
