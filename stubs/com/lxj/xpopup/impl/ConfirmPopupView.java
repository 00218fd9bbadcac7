// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the built-in confirm dialog.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centred card with a title, a message and two buttons (built in code). An empty title or
 * message is hidden; empty button texts fall back to 取消 / 确定. The cancel button (left) calls
 * the cancel listener, the confirm button (right) the confirm listener; either then closes the
 * dialog. isHideCancel leaves only the confirm button.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected View onCreateImplView(ViewGroup container) {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(PopupStyle.card(context, popupInfo, PopupStyle.cardColor(popupInfo), false));
        int pad = PopupStyle.dp(context, 20);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(PopupStyle.textColor(popupInfo));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        card.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(TextUtils.isEmpty(title) ? PopupStyle.textColor(popupInfo)
                : PopupStyle.secondaryTextColor(popupInfo));
        contentView.setGravity(Gravity.CENTER);
        contentView.setLineSpacing(PopupStyle.dp(context, 3), 1f);
        contentView.setPadding(pad, PopupStyle.dp(context, 12), pad, 0);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        card.addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineLp.topMargin = pad;
        card.addView(PopupStyle.divider(context, popupInfo), lineLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                PopupStyle.secondaryTextColor(popupInfo));
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        TextView confirm = button(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, PopupStyle.ACCENT);
        // Confirming always closes the dialog in this stub, whereas in XPopup the confirm button
        // closes it only when popupInfo.autoDismiss is set; the cancel button closes it in both.
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        if (!isHideCancel) {
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons.addView(PopupStyle.divider(context, popupInfo), new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
        }
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        card.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int width = Math.min(PopupStyle.dp(context, 300), (int) (getResources().getDisplayMetrics().widthPixels * 0.8f));
        container.addView(card, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        return card;
    }

    private TextView button(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int v = PopupStyle.dp(getContext(), 13);
        button.setPadding(0, v, 0, v);
        button.setClickable(true);
        return button;
    }
}
