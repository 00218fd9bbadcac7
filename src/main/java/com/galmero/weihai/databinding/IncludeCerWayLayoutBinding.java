/*
 * Binds include_cer_way_layout, whose views fall into three parallel groups named first, second
 * and third, each made of a ConstraintLayout, a title TextView and a ShapeTextView, plus three
 * content TextViews. Callers get an instance from either inflate overload, which inflates and then
 * calls bind, or from bind on an existing root. bind looks up all twelve children in the order
 * their fields are declared and returns only when every one is found; the root LinearLayout is
 * exposed twice, as getRoot and as wayRoot.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeCerWayLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentSecondTv;

    @NonNull
    public final TextView contentThirdTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ConstraintLayout firstCl;

    @NonNull
    public final TextView firstTitleTv;

    @NonNull
    public final ShapeTextView firstTv;

    @NonNull
    public final ConstraintLayout secondCl;

    @NonNull
    public final TextView secondTitleTv;

    @NonNull
    public final ShapeTextView secondTv;

    @NonNull
    public final ConstraintLayout thirdCl;

    @NonNull
    public final TextView thirdTitleTv;

    @NonNull
    public final ShapeTextView thirdTv;

    /**
     * Same object as rootView; bind takes it from the root by cast, not by id lookup.
     */
    @NonNull
    public final LinearLayout wayRoot;

    private IncludeCerWayLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentSecondTv, @NonNull TextView contentThirdTv,
            @NonNull TextView contentTv, @NonNull ConstraintLayout firstCl,
            @NonNull TextView firstTitleTv, @NonNull ShapeTextView firstTv,
            @NonNull ConstraintLayout secondCl, @NonNull TextView secondTitleTv,
            @NonNull ShapeTextView secondTv, @NonNull ConstraintLayout thirdCl,
            @NonNull TextView thirdTitleTv, @NonNull ShapeTextView thirdTv,
            @NonNull LinearLayout wayRoot) {
        this.rootView = rootView;
        this.contentSecondTv = contentSecondTv;
        this.contentThirdTv = contentThirdTv;
        this.contentTv = contentTv;
        this.firstCl = firstCl;
        this.firstTitleTv = firstTitleTv;
        this.firstTv = firstTv;
        this.secondCl = secondCl;
        this.secondTitleTv = secondTitleTv;
        this.secondTv = secondTv;
        this.thirdCl = thirdCl;
        this.thirdTitleTv = thirdTitleTv;
        this.thirdTv = thirdTv;
        this.wayRoot = wayRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, so parent only shapes the layout
        // params and addView below attaches the view exactly once; with the one-argument overload
        // parent is null and attachToParent is false.
        View root = inflater.inflate(R.layout.include_cer_way_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWayLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // Lookup order decides which id is reported: if both firstTv and thirdTv are missing, only
        // firstTv is named, and thirdTv is never looked up.
        missingId: {
            id = R.id.contentSecondTv;
            // findChildViewById searches beneath the root's children, not the root itself, and
            // returns null when the root is not a ViewGroup, so a plain View root fails here on
            // contentSecondTv.
            TextView contentSecondTv = ViewBindings.findChildViewById(rootView, id);
            if (contentSecondTv == null) {
                break missingId;
            }

            id = R.id.contentThirdTv;
            TextView contentThirdTv = ViewBindings.findChildViewById(rootView, id);
            if (contentThirdTv == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.firstCl;
            // Each ConstraintLayout is checked before its title and ShapeTextView, though all
            // three are searched from the root, not from the ConstraintLayout.
            ConstraintLayout firstCl = ViewBindings.findChildViewById(rootView, id);
            if (firstCl == null) {
                break missingId;
            }

            id = R.id.firstTitleTv;
            TextView firstTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTitleTv == null) {
                break missingId;
            }

            id = R.id.firstTv;
            ShapeTextView firstTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTv == null) {
                break missingId;
            }

            id = R.id.secondCl;
            ConstraintLayout secondCl = ViewBindings.findChildViewById(rootView, id);
            if (secondCl == null) {
                break missingId;
            }

            id = R.id.secondTitleTv;
            TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleTv == null) {
                break missingId;
            }

            id = R.id.secondTv;
            ShapeTextView secondTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTv == null) {
                break missingId;
            }

            id = R.id.thirdCl;
            ConstraintLayout thirdCl = ViewBindings.findChildViewById(rootView, id);
            if (thirdCl == null) {
                break missingId;
            }

            id = R.id.thirdTitleTv;
            TextView thirdTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (thirdTitleTv == null) {
                break missingId;
            }

            id = R.id.thirdTv;
            ShapeTextView thirdTv = ViewBindings.findChildViewById(rootView, id);
            if (thirdTv == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed, so a missing child is reported before a
            // root of the wrong type raises ClassCastException.
            LinearLayout wayRoot = (LinearLayout) rootView;

            return new IncludeCerWayLayoutBinding((LinearLayout) rootView, contentSecondTv,
                    contentThirdTv, contentTv, firstCl, firstTitleTv, firstTv, secondCl,
                    secondTitleTv, secondTv, thirdCl, thirdTitleTv, thirdTv, wayRoot);
        }
        // Example: with secondCl absent, id still holds R.id.secondCl and the message ends with
        // its resource name, in the form package:id/secondCl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
