/*
 * Wraps the inflated certificate base-info layout and exposes its views as typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a view already inflated from this layout. bind resolves each required
 * child by id in a fixed order and passes them to the private constructor. The object holds
 * nothing beyond these view references, which are set once and never reassigned.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleInputLabel;
import com.galmero.weihai.work.view.TitleTextLabel;

@SuppressWarnings("ALL")
public final class IncludeCertBaseInfoBinding  implements ViewBinding {

    @NonNull private final ShapeLinearLayout rootView;


    /**
     * Refers to the same object as rootView, because bind casts the root itself rather than
     * finding it by id, so changes made through baseRoot and through getRoot reach one view.
     */
    @NonNull
    public final ShapeLinearLayout baseRoot;



    @NonNull
    public final ImageView brandClearIv;



    @NonNull
    public final TitleTextLabel brandLabel;



    @NonNull
    public final ImageView comClearIv;



    @NonNull
    public final TitleInputLabel companyLabel;



    @NonNull
    public final TitleTextLabel tinLabel;



    @NonNull
    public final TextView titleTv;


    private IncludeCertBaseInfoBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout baseRoot,
            @NonNull ImageView brandClearIv,
            @NonNull TitleTextLabel brandLabel,
            @NonNull ImageView comClearIv,
            @NonNull TitleInputLabel companyLabel,
            @NonNull TitleTextLabel tinLabel,
            @NonNull TextView titleTv
    ) {
        this.rootView = rootView;


        this.baseRoot = baseRoot;


        this.brandClearIv = brandClearIv;


        this.brandLabel = brandLabel;


        this.comClearIv = comClearIv;


        this.companyLabel = companyLabel;


        this.tinLabel = tinLabel;


        this.titleTv = titleTv;

    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCertBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached; the caller adds getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCertBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent is passed only so the root's layout parameters are built for it, and attaching is
        // left to the next step. With attachToParent true the parent must be non-null, because
        // addView is called on it directly.
        final View root = inflater.inflate(R.layout.include_cert_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCertBaseInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Throws ClassCastException if the given view is not a ShapeLinearLayout, since this
            // cast runs before any id lookup.
            ShapeLinearLayout baseRoot = (ShapeLinearLayout) rootView;


            // Lookups stop at the first miss, so when both brandLabel and tinLabel are absent the
            // exception names only brandLabel, the earlier one.
            id = R.id.brandClearIv;
            ImageView brandClearIv = ViewBindings.findChildViewById(rootView, id);
            if (brandClearIv == null) {
                break missingId;
            }



            id = R.id.brandLabel;
            TitleTextLabel brandLabel = ViewBindings.findChildViewById(rootView, id);
            if (brandLabel == null) {
                break missingId;
            }



            id = R.id.comClearIv;
            ImageView comClearIv = ViewBindings.findChildViewById(rootView, id);
            if (comClearIv == null) {
                break missingId;
            }



            id = R.id.companyLabel;
            TitleInputLabel companyLabel = ViewBindings.findChildViewById(rootView, id);
            if (companyLabel == null) {
                break missingId;
            }



            id = R.id.tinLabel;
            TitleTextLabel tinLabel = ViewBindings.findChildViewById(rootView, id);
            if (tinLabel == null) {
                break missingId;
            }



            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }


        return new IncludeCertBaseInfoBinding((ShapeLinearLayout) rootView, baseRoot, brandClearIv, brandLabel, comClearIv, companyLabel, tinLabel, titleTv);
        }
        // Converts the id left in place by the failed lookup into its resource name, giving a
        // message such as package:id/comClearIv instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
