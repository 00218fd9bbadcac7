/*
 * Holds typed references to the activity_bi_new layout: its ConstraintLayout root, exposed as both
 * rootView and main, and a single required FrameLayout child. bind looks up that one child and
 * throws a NullPointerException naming it when it is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityBiNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ConstraintLayout main;

    /**
     * Private; the only caller is the return in bind, which passes the same root for rootView and
     * main.
     */
    private ActivityBiNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBiNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done here after inflation rather than by LayoutInflater, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bi_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBiNewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        // With one lookup, the only id this error path can ever report is fragment_container.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // main is the root itself, taken by cast rather than searched for; a root of another
            // class fails here with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityBiNewBinding((ConstraintLayout) rootView, fragmentContainer, main);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
