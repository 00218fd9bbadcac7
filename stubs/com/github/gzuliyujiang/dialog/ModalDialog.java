// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a bottom dialog with cancel / title / OK header and a body view.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The body comes from createBodyView(), which runs inside this constructor, so a subclass's views
 * exist as soon as it is constructed (fields a subclass assigns there must not have initialisers).
 * OK calls onOk() and cancel calls onCancel(); both then dismiss the dialog.
 */
public abstract class ModalDialog extends Dialog {

    private static final int DEFAULT_THEME_COLOR = Color.parseColor("#0081FF");

    protected Activity activity;
    protected int themeColor;
    protected LinearLayout rootLayout;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;
    protected View topLineView;
    protected View bodyView;
    private FrameLayout bodyContainer;
    private int height;

    public ModalDialog(Activity activity) {
        this(activity, 0);
    }

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.themeColor = DEFAULT_THEME_COLOR;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildContent();
    }

    protected abstract View createBodyView();

    protected abstract void onOk();

    protected abstract void onCancel();

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private void buildContent() {
        Context context = getContext();
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText(context, "取消", Color.parseColor("#666666"));
        titleView = headerText(context, null, Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        okView = headerText(context, "确定", themeColor);
        header.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(50)));
        header.addView(titleView, new LinearLayout.LayoutParams(0, dp(50), 1f));
        header.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(50)));
        rootLayout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        topLineView = new View(context);
        topLineView.setBackgroundColor(DialogConfig.getDialogColor().topLineColor());
        rootLayout.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, dp(0.5f))));

        bodyContainer = new FrameLayout(context);
        bodyView = createBodyView();
        if (bodyView != null) {
            bodyContainer.addView(bodyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        rootLayout.addView(bodyContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootLayout);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
                dismiss();
            }
        });
    }

    private TextView headerText(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setSingleLine();
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

    /** Text of the OK button. */
    public void setBtnTxt(CharSequence text) {
        okView.setText(text);
    }

    /** Body width in dp, or a ViewGroup.LayoutParams constant such as MATCH_PARENT. */
    public void setBodyWidth(int width) {
        if (bodyView == null) {
            return;
        }
        ViewGroup.LayoutParams params = bodyView.getLayoutParams();
        params.width = width > 0 ? dp(width) : width;
        bodyView.setLayoutParams(params);
    }

    /** Whole dialog height in pixels; the body takes the space below the header. */
    public void setHeight(int height) {
        this.height = height;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bodyContainer.getLayoutParams();
        params.height = height > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.weight = height > 0 ? 1f : 0f;
        bodyContainer.setLayoutParams(params);
        if (isShowing()) {
            applyWindowLayout();
        }
    }

    /** Colour of the OK button (and of other accents subclasses take from themeColor). */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        okView.setTextColor(themeColor);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }

    public View getTopLineView() {
        return topLineView;
    }
}
