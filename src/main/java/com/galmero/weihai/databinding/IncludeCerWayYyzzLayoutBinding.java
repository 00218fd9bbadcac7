/*
 * Binds include_cer_way_yyzz_layout, exposing a RoundedImageView, three TextViews and the root
 * LinearLayout, which getRoot and yyzzLl both return. Instances come only from bind, called
 * directly or by either inflate overload after inflating the resource unattached. bind checks the
 * four children in a fixed order and throws with the first absent id, so a returned binding has no
 * null field.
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

public final class IncludeCerWayYyzzLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView blIv;

    @NonNull
    public final TextView ruleTitleTv;

    @NonNull
    public final TextView ruleTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Same object as rootView, not a child view.
     */
    @NonNull
    public final LinearLayout yyzzLl;

    private IncludeCerWayYyzzLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView blIv, @NonNull TextView ruleTitleTv, @NonNull TextView ruleTv,
            @NonNull TextView titleTv, @NonNull LinearLayout yyzzLl) {
        this.rootView = rootView;
        this.blIv = blIv;
        this.ruleTitleTv = ruleTitleTv;
        this.ruleTv = ruleTv;
        this.titleTv = titleTv;
        this.yyzzLl = yyzzLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWayYyzzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWayYyzzLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; addView below performs the single attach when asked.
        View root = inflater.inflate(R.layout.include_cer_way_yyzz_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWayYyzzLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            id = R.id.blIv;
            // Searches beneath the root's children only; a root that is not a ViewGroup makes this
            // return null, which is reported as a missing blIv.
            RoundedImageView blIv = ViewBindings.findChildViewById(rootView, id);
            if (blIv == null) {
                break missingId;
            }

            id = R.id.ruleTitleTv;
            TextView ruleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTitleTv == null) {
                break missingId;
            }

            id = R.id.ruleTv;
            TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast runs after all four lookups, so missing children are reported first and a
            // root of another type then throws ClassCastException.
            LinearLayout yyzzLl = (LinearLayout) rootView;

            return new IncludeCerWayYyzzLayoutBinding((LinearLayout) rootView, blIv, ruleTitleTv,
                    ruleTv, titleTv, yyzzLl);
        }
        // Example: if ruleTitleTv is absent, id still holds R.id.ruleTitleTv, and ruleTv and
        // titleTv are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
