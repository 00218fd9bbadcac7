/*
 * Binds the certificate detail layout, whose root is a LinearLayout, to eleven public view fields,
 * one of which is that root itself. Inflation runs through the inflate overloads into bind. bind
 * looks up each child by id and stops at the first one it cannot find; otherwise it builds the
 * binding through the private constructor. Callers then read or change the views through the final
 * fields, and the binding adds no behavior of its own.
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

import com.hjq.shape.view.ShapeEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;
import com.galmero.weihai.work.view.TitleTextLabel;

@SuppressWarnings("ALL")
public final class IncludeCertDetLayoutBinding  implements ViewBinding {

    @NonNull private final LinearLayout rootView;


    @NonNull
    public final ShapeEditText addressEt;



    @NonNull
    public final TextView addressTitleTv;



    @NonNull
    public final TitleTextLabel cityLabel;



    @NonNull
    public final StarTextView companyTitleTv;



    /**
     * Same object as rootView and getRoot, because bind takes it from the root by cast, not by id
     * lookup.
     */
    @NonNull
    public final LinearLayout detRoot;



    @NonNull
    public final TitleTextLabel industryLabel;



    @NonNull
    public final ImageView iv;



    @NonNull
    public final ImageView locIv;



    @NonNull
    public final RelativeLayout locRl;



    @NonNull
    public final RoundedImageView logoIv;



    @NonNull
    public final RelativeLayout logoRl;


    private IncludeCertDetLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeEditText addressEt,
            @NonNull TextView addressTitleTv,
            @NonNull TitleTextLabel cityLabel,
            @NonNull StarTextView companyTitleTv,
            @NonNull LinearLayout detRoot,
            @NonNull TitleTextLabel industryLabel,
            @NonNull ImageView iv,
            @NonNull ImageView locIv,
            @NonNull RelativeLayout locRl,
            @NonNull RoundedImageView logoIv,
            @NonNull RelativeLayout logoRl
    ) {
        this.rootView = rootView;


        this.addressEt = addressEt;


        this.addressTitleTv = addressTitleTv;


        this.cityLabel = cityLabel;


        this.companyTitleTv = companyTitleTv;


        this.detRoot = detRoot;


        this.industryLabel = industryLabel;


        this.iv = iv;


        this.locIv = locIv;


        this.locRl = locRl;


        this.logoIv = logoIv;


        this.logoRl = logoRl;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCertDetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching, so the returned root has no
        // layout parameters from a container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCertDetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToParent is applied by hand through addView rather than by the inflater, so bind
        // receives the layout's own root. A true flag with a null parent fails on the addView
        // call.
        final View root = inflater.inflate(R.layout.include_cert_det_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCertDetLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Each lookup writes its id into id before searching, so after a break the variable
            // holds exactly the id that was not found.
            id = R.id.addressEt;
            ShapeEditText addressEt = ViewBindings.findChildViewById(rootView, id);
            if (addressEt == null) {
                break missingId;
            }



            id = R.id.addressTitleTv;
            TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTv == null) {
                break missingId;
            }



            id = R.id.cityLabel;
            TitleTextLabel cityLabel = ViewBindings.findChildViewById(rootView, id);
            if (cityLabel == null) {
                break missingId;
            }



            id = R.id.companyTitleTv;
            StarTextView companyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (companyTitleTv == null) {
                break missingId;
            }



            // The root cast sits between lookups, so it runs only once the four earlier views were
            // found. If one of them is missing the caller gets the missing-view exception, and a
            // root of the wrong type surfaces as ClassCastException only after those lookups
            // succeed.
            LinearLayout detRoot = (LinearLayout) rootView;


            id = R.id.industryLabel;
            TitleTextLabel industryLabel = ViewBindings.findChildViewById(rootView, id);
            if (industryLabel == null) {
                break missingId;
            }



            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }



            id = R.id.locIv;
            ImageView locIv = ViewBindings.findChildViewById(rootView, id);
            if (locIv == null) {
                break missingId;
            }



            id = R.id.locRl;
            RelativeLayout locRl = ViewBindings.findChildViewById(rootView, id);
            if (locRl == null) {
                break missingId;
            }



            id = R.id.logoIv;
            RoundedImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }



            id = R.id.logoRl;
            RelativeLayout logoRl = ViewBindings.findChildViewById(rootView, id);
            if (logoRl == null) {
                break missingId;
            }


        // The root is cast a second time here for rootView, so detRoot and rootView end up holding
        // the same LinearLayout.
        return new IncludeCertDetLayoutBinding((LinearLayout) rootView, addressEt, addressTitleTv, cityLabel, companyTitleTv, detRoot, industryLabel, iv, locIv, locRl, logoIv, logoRl);
        }
        // Reached only by a break from the labeled block, because the successful path returns
        // inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
