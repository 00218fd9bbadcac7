/*
 * Wraps the include_cer_way_email_layout resource in an object whose final fields point straight
 * at its views. Both inflate overloads inflate the resource and hand the root to bind, and callers
 * that already have a root can call bind directly. bind checks each required child by id in a
 * fixed order and either returns a fully populated instance or throws, so no field of a returned
 * binding is null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;
import com.galmero.weihai.work.view.TitleInputLabel;

public final class IncludeCerWayEmailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final StarTextView codeStartTv;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final TitleInputLabel emailLabel;

    /**
     * Same object as the private root: bind casts the root itself instead of searching for a
     * child, so getRoot and emailLl return one view.
     */
    @NonNull
    public final LinearLayout emailLl;

    @NonNull
    public final TextView emailTipsTv;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private IncludeCerWayEmailLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
            @NonNull StarTextView codeStartTv, @NonNull TextView codeTv, @NonNull TitleInputLabel emailLabel,
            @NonNull LinearLayout emailLl, @NonNull TextView emailTipsTv, @NonNull TextView hintTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.codeEt = codeEt;
        this.codeStartTv = codeStartTv;
        this.codeTv = codeTv;
        this.emailLabel = emailLabel;
        this.emailLl = emailLl;
        this.emailTipsTv = emailTipsTv;
        this.hintTv = hintTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCerWayEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCerWayEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so parent only supplies layout params; the single attach,
        // when asked for, is done by addView below.
        View root = inflater.inflate(R.layout.include_cer_way_email_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCerWayEmailLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            id = R.id.codeEt;
            // findChildViewById searches the subtrees of rootView's children, never rootView
            // itself, and returns null if rootView is not a ViewGroup; with duplicate ids, the
            // earliest child subtree wins.
            EditText codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.codeStartTv;
            StarTextView codeStartTv = ViewBindings.findChildViewById(rootView, id);
            if (codeStartTv == null) {
                break missingId;
            }

            id = R.id.codeTv;
            TextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv == null) {
                break missingId;
            }

            id = R.id.emailLabel;
            TitleInputLabel emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            // No lookup here and id is left unchanged, so later misses still report their own id;
            // a root that is not a LinearLayout throws ClassCastException rather than the
            // missing-view error.
            LinearLayout emailLl = (LinearLayout) rootView;

            id = R.id.emailTipsTv;
            TextView emailTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (emailTipsTv == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new IncludeCerWayEmailLayoutBinding((LinearLayout) rootView, codeEt, codeStartTv, codeTv,
                    emailLabel, emailLl, emailTipsTv, hintTv, titleTv);
        }
        // Example: if codeTv is absent, id still holds R.id.codeTv, and getResourceName turns it
        // into a name of the form package:id/codeTv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
