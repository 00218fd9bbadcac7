/*
 * Binds the course evaluation layout, a ShapeLinearLayout root holding a NiceRatingBar and six
 * text views, into typed final fields. Both inflate overloads end in bind. bind looks up the seven
 * children by id in a fixed order and builds the binding through the private constructor only when
 * each is found. Any missing child makes bind throw instead of returning, so holders of a binding
 * can use every field without null checks.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.view.NiceRatingBar;

@SuppressWarnings("ALL")
public final class IncludeCourseEvaluationLayoutBinding  implements ViewBinding {

    @NonNull private final ShapeLinearLayout rootView;


    @NonNull
    public final TextView name1Tv;



    @NonNull
    public final TextView name2Tv;



    @NonNull
    public final TextView name3Tv;



    /**
     * Typed as NiceRatingBar, so a layout that put another view class under this id would fail at
     * the assignment in bind with ClassCastException rather than at the null check.
     */
    @NonNull
    public final NiceRatingBar ratingBar;



    @NonNull
    public final TextView scoreTv;



    @NonNull
    public final TextView value1Tv;



    @NonNull
    public final TextView value2Tv;


    private IncludeCourseEvaluationLayoutBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull TextView name1Tv,
            @NonNull TextView name2Tv,
            @NonNull TextView name3Tv,
            @NonNull NiceRatingBar ratingBar,
            @NonNull TextView scoreTv,
            @NonNull TextView value1Tv,
            @NonNull TextView value2Tv
    ) {
        this.rootView = rootView;


        this.name1Tv = name1Tv;


        this.name2Tv = name2Tv;


        this.name3Tv = name3Tv;


        this.ratingBar = ratingBar;


        this.scoreTv = scoreTv;


        this.value1Tv = value1Tv;


        this.value2Tv = value2Tv;

    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs; attaching to a non-null parent happens separately right after.
        final View root = inflater.inflate(R.layout.include_course_evaluation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseEvaluationLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // The name fields are searched first, name1Tv to name3Tv, and value1Tv and value2Tv
            // last; the exception names the first one not found.
            id = R.id.name1Tv;
            TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
            if (name1Tv == null) {
                break missingId;
            }



            id = R.id.name2Tv;
            TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
            if (name2Tv == null) {
                break missingId;
            }



            id = R.id.name3Tv;
            TextView name3Tv = ViewBindings.findChildViewById(rootView, id);
            if (name3Tv == null) {
                break missingId;
            }



            id = R.id.ratingBar;
            NiceRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }



            id = R.id.scoreTv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }



            id = R.id.value1Tv;
            TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
            if (value1Tv == null) {
                break missingId;
            }



            id = R.id.value2Tv;
            TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
            if (value2Tv == null) {
                break missingId;
            }


        // The root cast throws ClassCastException if the view is not a ShapeLinearLayout, and it
        // runs only after all seven children were found.
        return new IncludeCourseEvaluationLayoutBinding((ShapeLinearLayout) rootView, name1Tv, name2Tv, name3Tv, ratingBar, scoreTv, value1Tv, value2Tv);
        }
        // The id is turned into its resource name so the thrown message identifies the view by
        // name, for example package:id/ratingBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
