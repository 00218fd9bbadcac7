/*
 * Binds the common error-page layout, exposing its RelativeLayout root, the hintTv text view and
 * the retryTv ShapeTextView. The inflate overloads feed their result into bind. bind requires both
 * children, looking up hintTv first, and throws naming whichever is missing first.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

@SuppressWarnings("ALL")
public final class IncludeCommonErrorPageLayoutBinding  implements ViewBinding {

    @NonNull private final RelativeLayout rootView;


    @NonNull
    public final TextView hintTv;



    @NonNull
    public final ShapeTextView retryTv;


    private IncludeCommonErrorPageLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView hintTv,
            @NonNull ShapeTextView retryTv
    ) {
        this.rootView = rootView;


        this.hintTv = hintTv;


        this.retryTv = retryTv;

    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCommonErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCommonErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the view is added to it by
        // addView after inflation rather than by the inflater.
        final View root = inflater.inflate(R.layout.include_common_error_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCommonErrorPageLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // With neither child present, the exception names hintTv, because its lookup runs
            // first.
            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }



            id = R.id.retryTv;
            ShapeTextView retryTv = ViewBindings.findChildViewById(rootView, id);
            if (retryTv == null) {
                break missingId;
            }


        // No cast occurs before the lookups here, so a root that is not a RelativeLayout passes
        // both checks and fails with ClassCastException only at this line.
        return new IncludeCommonErrorPageLayoutBinding((RelativeLayout) rootView, hintTv, retryTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
