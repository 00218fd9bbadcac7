/*
 * Gives typed access to the child views of the activity_setting_head layout, whose root is a
 * ConstraintLayout. inflate builds the tree and optionally adds it to a parent before calling
 * bind. bind looks up seven required ids in order and throws on the first one it cannot find.
 * Because only bind calls the private constructor, each field of an instance refers to a view that
 * was found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ActivitySettingHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * tvReset and tvUpload use ShapeTextView from the shape library. A plain TextView under either
     * id makes bind fail with ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvReset;

    @NonNull
    public final ShapeTextView tvUpload;

    private ActivitySettingHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull RoundedImageView ivHeader, @NonNull RelativeLayout relTitle, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull ShapeTextView tvReset, @NonNull ShapeTextView tvUpload) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.relTitle = relTitle;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvReset = tvReset;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplies parent only for layout parameters. Any attachment is done separately below, so
        // when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_setting_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes seven lookups, from iv_back through tv_upload, and stops at the first null. The root
     * is cast to ConstraintLayout only after all of them succeed.
     */
    @NonNull
    public static ActivitySettingHeadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_header;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            ShapeTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new ActivitySettingHeadBinding((ConstraintLayout) rootView, ivBack, ivHeader, relTitle, tv1, tv2, tvReset, tvUpload);
        }
        // The message uses the full resource name of the missing id, such as the entry for
        // tv_reset if that view alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
