/*
 * Holds typed references to the six required views of the activity_bi_details layout, including
 * the root exposed a second time as main. inflate passes the inflated root to bind, which looks up
 * five child ids in order and reuses the root for main. bind throws a NullPointerException naming
 * the first missing id, and only a complete set reaches the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityBiDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backLl;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The same object as rootView, since bind assigns both from the one root. It is public,
     * whereas rootView is reachable only through getRoot.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout topRl;

    private ActivityBiDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backLl, @NonNull FrameLayout fragmentContainer,
            @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView titleTv, @NonNull RelativeLayout topRl) {
        this.rootView = rootView;
        this.backLl = backLl;
        this.fragmentContainer = fragmentContainer;
        this.main = main;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.topRl = topRl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBiDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, and it receives the root before bind
        // checks any child.
        View root = inflater.inflate(R.layout.activity_bi_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBiDetailsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.backLl;
            ImageView backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // main is the root itself, so it is taken by cast rather than searched for. This cast
            // runs after backLl and fragment_container are found but before the last three
            // lookups, so a wrong root class throws ClassCastException before those ids are
            // checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topRl;
            RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            // The second cast of rootView repeats the one above, so rootView and main end up
            // pointing at the same view.
            return new ActivityBiDetailsBinding((ConstraintLayout) rootView, backLl,
                    fragmentContainer, main, refreshLayout, titleTv, topRl);
        }
        // id still holds the last id tried. If titleTv were absent after the first three lookups
        // passed, the message would end in id/titleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
