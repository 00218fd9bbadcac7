/*
 * Binds the empty-state layout R.layout.layout_empty2, a ConstraintLayout root with an ImageView,
 * a LinearLayout, two TextViews and a ShapeTextView as required children. Inflation always ends in
 * bind, which looks up the five children in field order and throws on the first one missing. The
 * root is bound twice: kept privately for getRoot and also exposed publicly as rootEmpty, so both
 * refer to one view.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutEmpty2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final TextView moreTv;

    /**
     * Not a separate child: bind fills it from the root view itself, so changes made through
     * rootEmpty, such as visibility, act on the whole layout.
     */
    @NonNull
    public final ConstraintLayout rootEmpty;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final ShapeTextView tvSubscribe;

    private LayoutEmpty2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llEmpty, @NonNull TextView moreTv,
            @NonNull ConstraintLayout rootEmpty, @NonNull TextView tvEmpty,
            @NonNull ShapeTextView tvSubscribe) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llEmpty = llEmpty;
        this.moreTv = moreTv;
        this.rootEmpty = rootEmpty;
        this.tvEmpty = tvEmpty;
        this.tvSubscribe = tvSubscribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmpty2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the checks decides which id is reported: iv_icon, ll_empty, moreTv, tv_empty,
     * then tv_subscribe. For example, with ll_empty and tv_subscribe both absent, the error names
     * ll_empty and tv_subscribe is never searched.
     */
    @NonNull
    public static LayoutEmpty2Binding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.moreTv;
            TextView moreTv = ViewBindings.findChildViewById(rootView, id);
            if (moreTv == null) {
                break missingId;
            }

            // Taken by cast instead of a lookup, so it cannot fail with the missing-view error; a
            // root that is not a ConstraintLayout throws ClassCastException here, before tv_empty
            // is checked.
            ConstraintLayout rootEmpty = (ConstraintLayout) rootView;

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_subscribe;
            ShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as rootEmpty, and both
            // hold the same ConstraintLayout object.
            return new LayoutEmpty2Binding((ConstraintLayout) rootView, ivIcon, llEmpty, moreTv,
                    rootEmpty, tvEmpty, tvSubscribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
