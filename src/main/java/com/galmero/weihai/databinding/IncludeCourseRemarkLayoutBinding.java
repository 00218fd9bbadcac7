/*
 * Binds the course remark layout, a ShapeLinearLayout root with the et field and a titleTv text
 * view. The inflate overloads hand the root to bind. bind needs both children by id and throws
 * naming the first one absent; otherwise it returns a binding that exposes them as final fields.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

@SuppressWarnings("ALL")
public final class IncludeCourseRemarkLayoutBinding  implements ViewBinding {

    @NonNull private final ShapeLinearLayout rootView;


    @NonNull
    public final EditText et;



    @NonNull
    public final TextView titleTv;


    private IncludeCourseRemarkLayoutBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull EditText et,
            @NonNull TextView titleTv
    ) {
        this.rootView = rootView;


        this.et = et;


        this.titleTv = titleTv;

    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        final View root = inflater.inflate(R.layout.include_course_remark_layout, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseRemarkLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // et is looked up before titleTv, so if both are missing the message names et.
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }



            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }


        // Casts the root only after both lookups succeed, so a root that is not a
        // ShapeLinearLayout fails here with ClassCastException.
        return new IncludeCourseRemarkLayoutBinding((ShapeLinearLayout) rootView, et, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
