/*
 * Binds include_cer_way_notice_layout, exposing a TitleTextLabel, two TextViews and the root
 * LinearLayout, which is returned by both getRoot and noticeLl. Both inflate overloads inflate the
 * resource unattached and pass the root to bind; bind looks up the three children and returns an
 * instance only when all are present, otherwise it throws naming the first absent id.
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

import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class IncludeCerWayNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleTextLabel companyLabel;

    /**
     * Holds the root itself, not a child.
     */
    @NonNull
    public final LinearLayout noticeLl;

    @NonNull
    public final TextView noticeTv;

    @NonNull
    public final TextView titleTv;

    private IncludeCerWayNoticeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TitleTextLabel companyLabel, @NonNull LinearLayout noticeLl,
            @NonNull TextView noticeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.companyLabel = companyLabel;
        this.noticeLl = noticeLl;
        this.noticeTv = noticeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWayNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWayNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the layout params; attaching, when asked, is done by addView so the
        // view is added once.
        View root = inflater.inflate(R.layout.include_cer_way_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWayNoticeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            id = R.id.companyLabel;
            // Searches the subtrees under the root's children; a root that is not a ViewGroup
            // returns null here, reported as a missing companyLabel.
            TitleTextLabel companyLabel = ViewBindings.findChildViewById(rootView, id);
            if (companyLabel == null) {
                break missingId;
            }

            // This cast sits between lookups without touching id, so a later missing noticeTv or
            // titleTv still reports its own id; a non-LinearLayout root throws ClassCastException
            // here.
            LinearLayout noticeLl = (LinearLayout) rootView;

            id = R.id.noticeTv;
            TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new IncludeCerWayNoticeLayoutBinding((LinearLayout) rootView, companyLabel,
                    noticeLl, noticeTv, titleTv);
        }
        // Example: with titleTv absent, id still equals R.id.titleTv, and the message shows its
        // resource name in the form package:id/titleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
