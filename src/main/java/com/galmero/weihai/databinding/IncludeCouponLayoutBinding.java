/*
 * Binds the coupon section layout, exposing its LinearLayout root and thirteen child views as
 * typed final fields. Callers get a binding from an inflate overload or from bind on an existing
 * view. bind resolves the thirteen children one by one in alphabetical id order and calls the
 * private constructor only when all are present. A single missing child aborts the whole binding
 * with an exception naming it, so no partly filled binding is ever returned.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

@SuppressWarnings("ALL")
public final class IncludeCouponLayoutBinding  implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout, so callers reach it only through getRoot, which
     * returns this exact reference.
     */
    @NonNull private final LinearLayout rootView;


    @NonNull
    public final LinearLayout affairsRl;



    @NonNull
    public final ImageView arrowIv;



    @NonNull
    public final TextView awaitCouponTv;



    @NonNull
    public final ShapeLinearLayout couponLl;



    @NonNull
    public final TextView myCouponTitleTv;



    @NonNull
    public final TextView myCouponTv;



    @NonNull
    public final LinearLayout ownLl;



    @NonNull
    public final TextView ownTv;



    @NonNull
    public final RelativeLayout personalRl;



    @NonNull
    public final TextView shareCouponTv;



    @NonNull
    public final LinearLayout shareLl;



    @NonNull
    public final TextView shareTv;



    @NonNull
    public final TextView titleTv;


    /**
     * Parameters follow the lookup order in bind, with the root first. Several share the TextView
     * type, so swapping two arguments here would still compile but would bind fields to the wrong
     * views.
     */
    private IncludeCouponLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout affairsRl,
            @NonNull ImageView arrowIv,
            @NonNull TextView awaitCouponTv,
            @NonNull ShapeLinearLayout couponLl,
            @NonNull TextView myCouponTitleTv,
            @NonNull TextView myCouponTv,
            @NonNull LinearLayout ownLl,
            @NonNull TextView ownTv,
            @NonNull RelativeLayout personalRl,
            @NonNull TextView shareCouponTv,
            @NonNull LinearLayout shareLl,
            @NonNull TextView shareTv,
            @NonNull TextView titleTv
    ) {
        this.rootView = rootView;


        this.affairsRl = affairsRl;


        this.arrowIv = arrowIv;


        this.awaitCouponTv = awaitCouponTv;


        this.couponLl = couponLl;


        this.myCouponTitleTv = myCouponTitleTv;


        this.myCouponTv = myCouponTv;


        this.ownLl = ownLl;


        this.ownTv = ownTv;


        this.personalRl = personalRl;


        this.shareCouponTv = shareCouponTv;


        this.shareLl = shareLl;


        this.shareTv = shareTv;


        this.titleTv = titleTv;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container turns the root's XML attributes into
        // layout parameters until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflation itself never attaches. When attachToParent is true the root is appended to
        // parent through addView, which requires parent to be non-null.
        final View root = inflater.inflate(R.layout.include_coupon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCouponLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Each failed check jumps past the constructor call with id still holding the id just
            // searched, for example R.id.affairsRl when the very first lookup fails.
            id = R.id.affairsRl;
            LinearLayout affairsRl = ViewBindings.findChildViewById(rootView, id);
            if (affairsRl == null) {
                break missingId;
            }



            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }



            id = R.id.awaitCouponTv;
            TextView awaitCouponTv = ViewBindings.findChildViewById(rootView, id);
            if (awaitCouponTv == null) {
                break missingId;
            }



            id = R.id.couponLl;
            ShapeLinearLayout couponLl = ViewBindings.findChildViewById(rootView, id);
            if (couponLl == null) {
                break missingId;
            }



            id = R.id.myCouponTitleTv;
            TextView myCouponTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (myCouponTitleTv == null) {
                break missingId;
            }



            id = R.id.myCouponTv;
            TextView myCouponTv = ViewBindings.findChildViewById(rootView, id);
            if (myCouponTv == null) {
                break missingId;
            }



            id = R.id.ownLl;
            LinearLayout ownLl = ViewBindings.findChildViewById(rootView, id);
            if (ownLl == null) {
                break missingId;
            }



            id = R.id.ownTv;
            TextView ownTv = ViewBindings.findChildViewById(rootView, id);
            if (ownTv == null) {
                break missingId;
            }



            // If both personalRl and shareTv were missing, only personalRl would be reported,
            // because the search stops at the first failure in this order.
            id = R.id.personalRl;
            RelativeLayout personalRl = ViewBindings.findChildViewById(rootView, id);
            if (personalRl == null) {
                break missingId;
            }



            id = R.id.shareCouponTv;
            TextView shareCouponTv = ViewBindings.findChildViewById(rootView, id);
            if (shareCouponTv == null) {
                break missingId;
            }



            id = R.id.shareLl;
            LinearLayout shareLl = ViewBindings.findChildViewById(rootView, id);
            if (shareLl == null) {
                break missingId;
            }



            id = R.id.shareTv;
            TextView shareTv = ViewBindings.findChildViewById(rootView, id);
            if (shareTv == null) {
                break missingId;
            }



            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }


        // Reached only when all thirteen lookups succeeded; the root cast here throws
        // ClassCastException if the bound view is not a LinearLayout.
        return new IncludeCouponLayoutBinding((LinearLayout) rootView, affairsRl, arrowIv, awaitCouponTv, couponLl, myCouponTitleTv, myCouponTv, ownLl, ownTv, personalRl, shareCouponTv, shareLl, shareTv, titleTv);
        }
        // Looks up the name of the failed id through the root's resources, so the message shows a
        // resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
