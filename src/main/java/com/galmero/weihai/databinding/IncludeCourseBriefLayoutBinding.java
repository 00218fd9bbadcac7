/*
 * Binds the course brief layout, whose root is a ShapeConstraintLayout, to five child views. The
 * inflate overloads produce the root view and pass it to bind. bind finds each child by id and
 * throws for the first missing one; otherwise it returns a binding holding the views for callers
 * to fill.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

@SuppressWarnings("ALL")
public final class IncludeCourseBriefLayoutBinding  implements ViewBinding {

    @NonNull private final ShapeConstraintLayout rootView;


    @NonNull
    public final RoundedImageView iv;



    /**
     * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View line;



    @NonNull
    public final TextView nameTv;



    @NonNull
    public final TextView subTv;



    @NonNull
    public final LinearLayout teacherLl;


    private IncludeCourseBriefLayoutBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull RoundedImageView iv,
            @NonNull View line,
            @NonNull TextView nameTv,
            @NonNull TextView subTv,
            @NonNull LinearLayout teacherLl
    ) {
        this.rootView = rootView;


        this.iv = iv;


        this.line = line;


        this.nameTv = nameTv;


        this.subTv = subTv;


        this.teacherLl = teacherLl;

    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseBriefLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and attachToParent false, so the caller must
        // add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseBriefLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        final View root = inflater.inflate(R.layout.include_course_brief_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, whether or not it was just added to parent.
        return bind(root);
    }

    @NonNull
    public static IncludeCourseBriefLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Search order is iv, line, nameTv, subTv, teacherLl, and the first id not found is
            // the one reported.
            id = R.id.iv;
            RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }



            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }



            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }



            id = R.id.subTv;
            TextView subTv = ViewBindings.findChildViewById(rootView, id);
            if (subTv == null) {
                break missingId;
            }



            id = R.id.teacherLl;
            LinearLayout teacherLl = ViewBindings.findChildViewById(rootView, id);
            if (teacherLl == null) {
                break missingId;
            }


        // This cast is the only type check on the root. A view that is not a ShapeConstraintLayout
        // but holds all five children fails with ClassCastException instead of the missing-view
        // error.
        return new IncludeCourseBriefLayoutBinding((ShapeConstraintLayout) rootView, iv, line, nameTv, subTv, teacherLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
