/*
 * Binds the list layout R.layout.layout_custom_list_view, whose root is a ShapeLinearLayout
 * holding one required ShapeRecyclerView with id rv. LayoutCustomListView2Binding uses the same rv
 * id, but each binding searches only under the root it is given, so the two never mix.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.galmero.weihai.R;

public final class LayoutCustomListViewBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeRecyclerView rv;

    private LayoutCustomListViewBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeRecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; adding to parent happens afterwards by hand, and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_custom_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomListViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.rv;
            ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // If rootView comes from another layout that also has an rv child, bind still gets as
            // far as this cast, which then needs a ShapeLinearLayout root.
            return new LayoutCustomListViewBinding((ShapeLinearLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
