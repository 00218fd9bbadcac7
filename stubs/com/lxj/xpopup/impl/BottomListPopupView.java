// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a list sheet at the bottom.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A bottom sheet (built in code) with an optional title, one row per text and a 取消 row. Tapping
 * a text row reports its index and text, then closes the sheet; 取消 only closes it.
 */
public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data,
                               OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data != null ? data : new String[0];
        this.selectListener = selectListener;
    }

    @Override
    protected View onCreateImplView(ViewGroup container) {
        Context context = getContext();
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(PopupStyle.card(context, popupInfo, PopupStyle.cardColor(popupInfo), true));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, PopupStyle.secondaryTextColor(popupInfo));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setClickable(false);
            sheet.addView(titleView);
            sheet.addView(PopupStyle.divider(context, popupInfo), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }

        ScrollView scroll = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = row(data[i], PopupStyle.textColor(popupInfo));
            // Tapping a row always reports it and then closes the sheet, whatever the popup's
            // settings; XPopup's own BottomListPopupView closes it only when the autoDismiss
            // option is on.
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            if (i > 0) rows.addView(PopupStyle.divider(context, popupInfo), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
            rows.addView(item);
        }
        scroll.addView(rows);
        sheet.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        View gap = new View(context);
        gap.setBackgroundColor(PopupStyle.dividerColor(popupInfo));
        sheet.addView(gap, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, PopupStyle.dp(context, 8)));
        TextView cancel = row("取消", PopupStyle.textColor(popupInfo));
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel);

        container.addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return sheet;
    }

    private TextView row(CharSequence text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int v = PopupStyle.dp(getContext(), 14);
        view.setPadding(0, v, 0, v);
        view.setClickable(true);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }
}
