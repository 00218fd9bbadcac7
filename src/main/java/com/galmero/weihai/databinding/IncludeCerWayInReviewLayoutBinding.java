/*
 * Exposes the include_cer_way_in_review_layout root, a LinearLayout, through both getRoot and
 * reviewLl, which hold the same object. bind looks up no children, so it cannot fail for a missing
 * view; it fails only on a null root or, by ClassCastException, on a root that is not a
 * LinearLayout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class IncludeCerWayInReviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout reviewLl;

    private IncludeCerWayInReviewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout reviewLl) {
        this.rootView = rootView;
        this.reviewLl = reviewLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWayInReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWayInReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; addView below does the attach when asked.
        View root = inflater.inflate(R.layout.include_cer_way_in_review_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWayInReviewLayoutBinding bind(@NonNull View rootView) {
        // Needed because nothing else dereferences rootView: without it, the cast below would
        // accept null and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout reviewLl = (LinearLayout) rootView;

        return new IncludeCerWayInReviewLayoutBinding((LinearLayout) rootView, reviewLl);
    }
}
