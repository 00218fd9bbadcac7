/*
 * Binds a layout with a plain LinearLayout root and one required ShapeRecyclerView child with id
 * rv. Inflating from R.layout.layout_custom_list_view2 always leads into bind, which looks up rv
 * and either builds the binding or throws with the resource name of rv.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.galmero.weihai.R;

public final class LayoutCustomListView2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeRecyclerView rv;

    private LayoutCustomListView2Binding(@NonNull LinearLayout rootView,
            @NonNull ShapeRecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomListView2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no LayoutParams from any parent until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomListView2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_list_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomListView2Binding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.rv;
            ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when rv was found; the root must be a LinearLayout here, unlike
            // LayoutCustomListViewBinding, whose root is a ShapeLinearLayout.
            return new LayoutCustomListView2Binding((LinearLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
