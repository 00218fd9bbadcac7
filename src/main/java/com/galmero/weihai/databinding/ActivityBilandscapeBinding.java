/*
 * Holds typed references to the activity_bilandscape layout. These are a back image, a second
 * image, a scroll view, a title text, a top bar, a Tab21View, and the ConstraintLayout root
 * exposed as both rootView and main. inflate hands the inflated root to bind, which checks six
 * child ids in a fixed order and throws a NullPointerException naming the first one missing. Only
 * a complete set reaches the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.Tab21View;

public final class ActivityBilandscapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backLl;

    @NonNull
    public final ImageView imgSkeleton;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ScrollView svView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout topRl;

    /**
     * Tab21View comes from the app's own bi.view package; bind only checks that a view of that
     * class carries type_21_view.
     */
    @NonNull
    public final Tab21View type21View;

    /**
     * Private; bind's final return is the only caller, and it passes the root twice, once as
     * rootView and once as main.
     */
    private ActivityBilandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backLl, @NonNull ImageView imgSkeleton,
            @NonNull ConstraintLayout main, @NonNull ScrollView svView, @NonNull TextView titleTv,
            @NonNull RelativeLayout topRl, @NonNull Tab21View type21View) {
        this.rootView = rootView;
        this.backLl = backLl;
        this.imgSkeleton = imgSkeleton;
        this.main = main;
        this.svView = svView;
        this.titleTv = titleTv;
        this.topRl = topRl;
        this.type21View = type21View;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBilandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBilandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bilandscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBilandscapeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.backLl;
            ImageView backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.img_skeleton;
            ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (imgSkeleton == null) {
                break missingId;
            }

            // main is the root itself, taken by cast rather than searched for. The cast falls
            // between the img_skeleton and sv_view lookups, so a root of another class raises
            // ClassCastException before the last four ids are checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.sv_view;
            ScrollView svView = ViewBindings.findChildViewById(rootView, id);
            if (svView == null) {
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

            // Last lookup; a missing type_21_view is reported only if the five ids before it were
            // all found.
            id = R.id.type_21_view;
            Tab21View type21View = ViewBindings.findChildViewById(rootView, id);
            if (type21View == null) {
                break missingId;
            }

            return new ActivityBilandscapeBinding((ConstraintLayout) rootView, backLl, imgSkeleton,
                    main, svView, titleTv, topRl, type21View);
        }
        // Converts id into a name of the form package:id/entry; for a missing sv_view the message
        // ends in id/sv_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
