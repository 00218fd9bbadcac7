// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the popup base view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * A popup shown inside its activity: show() adds this full-size view (dimmed when hasShadowBg) on
 * top of the activity's content, dismiss() removes it again.
 *
 * Lifecycle: the first show() builds the content (getInnerLayoutId() inflated straight into this
 * view; the Center/Bottom/Attach/FullScreen subclasses wrap getImplLayoutId() in a positioned box),
 * then calls initPopupContent() and onCreate() once. Every show() then calls onShow(); every
 * dismiss() calls onDismiss(). With isDestroyOnDismiss the popup is destroyed after dismissal
 * (onDestroy(), views dropped; a later show() builds everything again). It is also destroyed when
 * its activity is. The popup is a LifecycleOwner: CREATED once built, RESUMED while shown,
 * DESTROYED once destroyed.
 *
 * A tap outside the content dismisses it when isDismissOnTouchOutside; the back key does when
 * isDismissOnBackPressed (otherwise back is swallowed while the popup shows).
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DISMISSED = 0;
    private static final int SHOWN = 1;
    private static final int DISMISSING = 2;
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;

    private LifecycleRegistry lifecycleRegistry;
    private int status = DISMISSED;
    private boolean created;
    private View popupContent;
    private Activity hostActivity;
    private LifecycleEventObserver hostObserver;
    private OnBackPressedCallback backCallback;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private View keyboardWatchedView;
    private float keyboardShift;
    private boolean downOutside;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupInfo = new PopupInfo();
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Layout inflated straight into the popup (a plain BasePopupView subclass supplies it). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the popup's own content, placed in the box of a Center/Bottom/Attach/FullScreen popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, right after the content views exist. */
    protected void initPopupContent() {
    }

    /** Called once, after initPopupContent(). */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been removed. */
    protected void onDismiss() {
    }

    /** Called once when the popup is destroyed. */
    protected void onDestroy() {
    }

    /**
     * Builds the content, adds it to this view and returns the view that counts as "inside" for
     * outside-touch dismissal. This base version inflates getInnerLayoutId().
     */
    protected View onCreatePopupContent() {
        int layoutId = getInnerLayoutId();
        if (layoutId == 0) return null;
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Adds the implementation content to container and returns it. This base version inflates
     * getImplLayoutId(); built-in popups build their views in code instead.
     */
    protected View onCreateImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) return null;
        LayoutInflater.from(getContext()).inflate(layoutId, container, true);
        return container.getChildAt(container.getChildCount() - 1);
    }

    public boolean isShow() {
        return status == SHOWN;
    }

    public BasePopupView show() {
        if (status != DISMISSED) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) host = (ViewGroup) activity.getWindow().getDecorView();
        hostActivity = activity;
        if (!created) create();

        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        status = SHOWN;
        watchBackPress(activity);
        watchKeyboard(activity);
        takeFocus();
        startShowAnimation();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    public void dismiss() {
        if (status != SHOWN) return;
        status = DISMISSING;
        View focused = findFocus();
        if (focused != null) KeyboardUtils.hideSoftInput(focused);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        unwatchKeyboard();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        status = DISMISSED;
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroyPopup();
    }

    /** The content view built by onCreatePopupContent(), or null before the first show. */
    View contentView() {
        return popupContent;
    }

    private void create() {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        removeAllViews();
        popupContent = onCreatePopupContent();
        created = true;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (hostActivity instanceof LifecycleOwner) {
            final LifecycleOwner owner = (LifecycleOwner) hostActivity;
            hostObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (status == SHOWN) dismiss();
                    destroyPopup();
                }
            };
            owner.getLifecycle().addObserver(hostObserver);
        }
        initPopupContent();
        onCreate();
    }

    private void destroyPopup() {
        if (!created) return;
        created = false;
        if (hostObserver != null && hostActivity instanceof LifecycleOwner) {
            ((LifecycleOwner) hostActivity).getLifecycle().removeObserver(hostObserver);
        }
        hostObserver = null;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        removeAllViews();
        popupContent = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- back key ----

    private void watchBackPress(Activity activity) {
        if (!(activity instanceof ComponentActivity)) return;
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackKey();
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private void onBackKey() {
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Activities without a back dispatcher: handle back here while a view of the popup has focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && status == SHOWN && backCallback == null) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // ---- touches outside the content ----

    boolean isInsideContent(float x, float y) {
        View c = popupContent;
        if (c == null || c.getVisibility() != VISIBLE) return false;
        float left = c.getLeft() + c.getTranslationX();
        float top = c.getTop() + c.getTranslationY();
        return x >= left && x < left + c.getWidth() && y >= top && y < top + c.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = !isInsideContent(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = outside;
                if (outside && popupInfo.isTouchThrough) {
                    // Let the touch reach the screen below; dismiss once this dispatch is over.
                    if (popupInfo.isDismissOnTouchOutside) post(this::dismiss);
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (downOutside && outside && popupInfo.isDismissOnTouchOutside) dismiss();
                downOutside = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                downOutside = false;
                return true;
            default:
                return true;
        }
    }

    // ---- focus, keyboard, animation ----

    private void takeFocus() {
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.autoOpenSoftInput && popupInfo.autoFocusEditText) {
            EditText edit = firstEditText(this);
            if (edit != null) KeyboardUtils.showSoftInput(edit);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.getVisibility() == VISIBLE) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void watchKeyboard(Activity activity) {
        if (!popupInfo.isMoveUpToKeyboard) return;
        final View decor = activity.getWindow().getDecorView();
        keyboardShift = 0f;
        keyboardWatcher = () -> moveAboveKeyboard(decor);
        keyboardWatchedView = decor;
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private void unwatchKeyboard() {
        if (keyboardWatcher != null && keyboardWatchedView != null) {
            keyboardWatchedView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        }
        keyboardWatcher = null;
        keyboardWatchedView = null;
        if (popupContent != null && keyboardShift != 0f) {
            popupContent.setTranslationY(popupContent.getTranslationY() - keyboardShift);
        }
        keyboardShift = 0f;
    }

    /** Lifts the content so that a soft keyboard covering the window's bottom does not hide it. */
    private void moveAboveKeyboard(View decor) {
        View content = popupContent;
        if (content == null || status != SHOWN || content.getHeight() == 0) return;
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int windowBottom = decor.getRootView().getHeight();
        float shift = 0f;
        if (windowBottom - visible.bottom > windowBottom / 5) { // a keyboard, not just a navigation bar
            int[] location = new int[2];
            content.getLocationInWindow(location);
            float restingTop = location[1] - content.getTranslationY();
            float overlap = restingTop + content.getHeight() - visible.bottom;
            if (overlap > 0) shift = -Math.min(overlap, Math.max(0f, restingTop - visible.top));
        }
        if (shift != keyboardShift) {
            content.setTranslationY(content.getTranslationY() - keyboardShift + shift);
            keyboardShift = shift;
        }
    }

    private void startShowAnimation() {
        View target = popupContent;
        if (target == null) return;
        PopupAnimator custom = popupInfo.customAnimator;
        if (custom != null) {
            custom.targetView = target;
            custom.initAnimator();
            custom.animateShow();
            return;
        }
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == PopupAnimation.ScrollAlphaFromTop || animation == PopupAnimation.ScrollAlphaFromBottom) {
            float distance = 24 * getResources().getDisplayMetrics().density;
            target.setAlpha(0f);
            target.setTranslationY(animation == PopupAnimation.ScrollAlphaFromTop ? -distance : distance);
            target.animate().alpha(1f).translationY(0f).setDuration(200).start();
        }
    }
}
