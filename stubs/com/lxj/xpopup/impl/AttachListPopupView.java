// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a list attached to a view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * A list of texts (with optional icons) shown next to the anchor view. Tapping a row reports its
 * index and text to the OnSelectListener and closes the popup.
 *
 * With bindLayoutId the popup's content is that layout; its list is the RecyclerView with id
 * "recyclerView" (else the first RecyclerView in it). With bindItemLayoutId each row is that
 * layout; the text goes into the TextView with id "tv_text" and the icon into the ImageView with
 * id "iv_image" (else the first TextView / ImageView of the row). Without them the card and rows
 * are built in code.
 */
public class AttachListPopupView extends AttachPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data != null ? data : new String[0];
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View onCreateImplView(ViewGroup container) {
        Context context = getContext();
        View root;
        RecyclerView list = null;
        if (bindLayoutId != 0) {
            root = LayoutInflater.from(context).inflate(bindLayoutId, container, false);
            View byId = findByName(root, "recyclerView");
            list = byId instanceof RecyclerView ? (RecyclerView) byId : first(root, RecyclerView.class);
        } else {
            root = null;
        }
        if (list == null) {
            list = new VerticalRecyclerView(context);
            list.setBackground(PopupStyle.card(context, popupInfo, PopupStyle.cardColor(popupInfo), false));
            int pad = PopupStyle.dp(context, 6);
            list.setPadding(0, pad, 0, pad);
            list.setClipToPadding(false);
            if (root == null) root = list;
        }
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RowAdapter());
        if (root.getLayoutParams() == null) {
            root.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        container.addView(root);
        return root;
    }

    private View findByName(View root, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id != 0 ? root.findViewById(id) : null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView icon;

        RowHolder(View itemView, TextView text, ImageView icon) {
            super(itemView);
            this.text = text;
            this.icon = icon;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            if (bindItemLayoutId != 0) {
                View row = LayoutInflater.from(context).inflate(bindItemLayoutId, parent, false);
                View text = findByName(row, "tv_text");
                View icon = findByName(row, "iv_image");
                return new RowHolder(row,
                        text instanceof TextView ? (TextView) text : first(row, TextView.class),
                        icon instanceof ImageView ? (ImageView) icon : first(row, ImageView.class));
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int h = PopupStyle.dp(context, 16);
            int v = PopupStyle.dp(context, 10);
            row.setPadding(h, v, h, v);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(context);
            int size = PopupStyle.dp(context, 20);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(size, size);
            iconLp.rightMargin = PopupStyle.dp(context, 8);
            row.addView(icon, iconLp);
            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(PopupStyle.textColor(popupInfo));
            row.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new RowHolder(row, text, icon);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            String item = data[position];
            if (holder.text != null) holder.text.setText(item);
            if (holder.icon != null) {
                if (iconIds != null && position < iconIds.length && iconIds[position] != 0) {
                    holder.icon.setImageResource(iconIds[position]);
                    holder.icon.setVisibility(VISIBLE);
                } else {
                    holder.icon.setVisibility(GONE);
                }
            }
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                if (selectListener != null) selectListener.onSelect(at, data[at]);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }
}
