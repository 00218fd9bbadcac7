/*
 * Binds include_cer_way_qysqs_layout to final fields: four TextViews, a RoundedImageView, a
 * RelativeLayout and the root LinearLayout, which getRoot and qysqsLl both return. Instances come
 * from bind, reached directly or through either inflate overload after inflation. bind checks six
 * children in a fixed order and returns only when all exist; otherwise it throws with the resource
 * name of the first absent one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeCerWayQysqsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView authNoticeTv;

    @NonNull
    public final RoundedImageView caIv;

    /**
     * downloadRl and downloadTv are each found independently from the root; bind does not check
     * that one sits inside the other.
     */
    @NonNull
    public final RelativeLayout downloadRl;

    @NonNull
    public final TextView downloadTv;

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final LinearLayout qysqsLl;

    @NonNull
    public final TextView ruleTv;

    /**
     * Private: only bind, after all lookups succeed, builds an instance.
     */
    private IncludeCerWayQysqsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView authNoticeTv, @NonNull RoundedImageView caIv,
            @NonNull RelativeLayout downloadRl, @NonNull TextView downloadTv,
            @NonNull TextView leftTv, @NonNull LinearLayout qysqsLl, @NonNull TextView ruleTv) {
        this.rootView = rootView;
        this.authNoticeTv = authNoticeTv;
        this.caIv = caIv;
        this.downloadRl = downloadRl;
        this.downloadTv = downloadTv;
        this.leftTv = leftTv;
        this.qysqsLl = qysqsLl;
        this.ruleTv = ruleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWayQysqsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWayQysqsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that addView below, when asked, attaches the view exactly once;
        // parent otherwise only supplies layout params.
        View root = inflater.inflate(R.layout.include_cer_way_qysqs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWayQysqsLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            id = R.id.authNoticeTv;
            // findChildViewById scans beneath each direct child of the root, skipping the root
            // itself; if the root is not a ViewGroup it yields null and authNoticeTv is reported
            // missing.
            TextView authNoticeTv = ViewBindings.findChildViewById(rootView, id);
            if (authNoticeTv == null) {
                break missingId;
            }

            id = R.id.caIv;
            RoundedImageView caIv = ViewBindings.findChildViewById(rootView, id);
            if (caIv == null) {
                break missingId;
            }

            id = R.id.downloadRl;
            RelativeLayout downloadRl = ViewBindings.findChildViewById(rootView, id);
            if (downloadRl == null) {
                break missingId;
            }

            id = R.id.downloadTv;
            TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadTv == null) {
                break missingId;
            }

            id = R.id.leftTv;
            TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            // Taken from the root by cast, leaving id unchanged; ruleTv is still checked
            // afterwards, and a root of another type throws ClassCastException here, after the
            // first five lookups.
            LinearLayout qysqsLl = (LinearLayout) rootView;

            id = R.id.ruleTv;
            TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTv == null) {
                break missingId;
            }

            return new IncludeCerWayQysqsLayoutBinding((LinearLayout) rootView, authNoticeTv, caIv,
                    downloadRl, downloadTv, leftTv, qysqsLl, ruleTv);
        }
        // Example: if caIv and ruleTv are both absent, the block is left at caIv, so id holds
        // R.id.caIv and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
