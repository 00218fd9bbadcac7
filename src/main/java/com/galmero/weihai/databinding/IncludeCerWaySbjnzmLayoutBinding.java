/*
 * Binds include_cer_way_sbjnzm_layout, exposing a RoundedImageView, a title TextView and the root
 * LinearLayout, which getRoot and sbjnzmLl both return. Either inflate overload inflates the
 * resource and calls bind; bind returns an instance only when both children are found and
 * otherwise throws naming the missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeCerWaySbjnzmLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sbjnzmLl;

    @NonNull
    public final RoundedImageView siIv;

    @NonNull
    public final TextView titleTv;

    private IncludeCerWaySbjnzmLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sbjnzmLl, @NonNull RoundedImageView siIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.sbjnzmLl = sbjnzmLl;
        this.siIv = siIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWaySbjnzmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWaySbjnzmLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; the view is attached once, by addView, when
        // requested.
        View root = inflater.inflate(R.layout.include_cer_way_sbjnzm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWaySbjnzmLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // The cast comes first, before id is assigned, so a root that is not a LinearLayout
            // throws ClassCastException ahead of any lookup; every break below follows an
            // assignment to id, so id is set whenever the block is left.
            LinearLayout sbjnzmLl = (LinearLayout) rootView;

            id = R.id.siIv;
            // Looks only beneath the root's children, never at the root.
            RoundedImageView siIv = ViewBindings.findChildViewById(rootView, id);
            if (siIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new IncludeCerWaySbjnzmLayoutBinding((LinearLayout) rootView, sbjnzmLl, siIv,
                    titleTv);
        }
        // Example: with titleTv absent, id holds R.id.titleTv and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
