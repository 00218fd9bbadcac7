/*
 * Gives typed access to the views of the activity_sign_in_result layout, whose root is a
 * LinearLayout. The layout contains an included course-brief section that is exposed as its own
 * nested binding rather than as a single view. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind checks the include first, then twelve direct child ids
 * in order, and throws on the first missing one. The private constructor receives only values bind
 * has checked, so no field of an instance is null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

public final class ActivitySignInResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding for the included layout, so its inner views are reached through brief
     * rather than as fields of this class.
     */
    @NonNull
    public final IncludeCourseBriefLayoutBinding brief;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeImageView ivOrderAvatar;

    @NonNull
    public final ShapeImageView ivOrderQrCode;

    @NonNull
    public final ShapeLinearLayout llOrderWechatQrcode;

    @NonNull
    public final TextView resultTv;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final ConstraintLayout titleCl;

    @NonNull
    public final TextView tvOrderScan;

    @NonNull
    public final TextView tvOrderUserName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only the reference is captured; no WebView settings are applied during binding.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView wxTipsTv;

    private ActivitySignInResultBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeCourseBriefLayoutBinding brief, @NonNull ImageView ivBack,
            @NonNull ShapeImageView ivOrderAvatar, @NonNull ShapeImageView ivOrderQrCode,
            @NonNull ShapeLinearLayout llOrderWechatQrcode, @NonNull TextView resultTv, @NonNull TextView tipsTv,
            @NonNull ConstraintLayout titleCl, @NonNull TextView tvOrderScan, @NonNull TextView tvOrderUserName,
            @NonNull TextView tvTitle, @NonNull WebView webView, @NonNull TextView wxTipsTv) {
        this.rootView = rootView;
        this.brief = brief;
        this.ivBack = ivBack;
        this.ivOrderAvatar = ivOrderAvatar;
        this.ivOrderQrCode = ivOrderQrCode;
        this.llOrderWechatQrcode = llOrderWechatQrcode;
        this.resultTv = resultTv;
        this.tipsTv = tipsTv;
        this.titleCl = titleCl;
        this.tvOrderScan = tvOrderScan;
        this.tvOrderUserName = tvOrderUserName;
        this.tvTitle = tvTitle;
        this.webView = webView;
        this.wxTipsTv = wxTipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplies parent only for layout parameters. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_sign_in_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignInResultBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            id = R.id.brief;
            // Found as a plain View because only its id, not its class, matters before it is
            // handed to the nested binding.
            View brief = ViewBindings.findChildViewById(rootView, id);
            if (brief == null) {
                break missingId;
            }
            // The nested bind runs its own checks inside the include and may throw its own
            // missing-view error for an inner id. That happens before any of the remaining ids
            // here are checked, so an inner miss is reported ahead of a missing iv_back.
            IncludeCourseBriefLayoutBinding binding_brief = IncludeCourseBriefLayoutBinding.bind(brief);

            // From here on the order is iv_back through wxTipsTv; for example, if titleCl and
            // webView are both absent, only titleCl is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_order_avatar;
            ShapeImageView ivOrderAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderAvatar == null) {
                break missingId;
            }

            id = R.id.iv_order_qrCode;
            ShapeImageView ivOrderQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderQrCode == null) {
                break missingId;
            }

            id = R.id.ll_order_wechat_qrcode;
            ShapeLinearLayout llOrderWechatQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llOrderWechatQrcode == null) {
                break missingId;
            }

            id = R.id.resultTv;
            TextView resultTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTv == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.titleCl;
            ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
            if (titleCl == null) {
                break missingId;
            }

            id = R.id.tv_order_scan;
            TextView tvOrderScan = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderScan == null) {
                break missingId;
            }

            id = R.id.tv_order_userName;
            TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderUserName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.wxTipsTv;
            TextView wxTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (wxTipsTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all lookups pass; a root of another type
            // throws ClassCastException here.
            return new ActivitySignInResultBinding((LinearLayout) rootView, binding_brief, ivBack, ivOrderAvatar, ivOrderQrCode, llOrderWechatQrcode, resultTv, tipsTv, titleCl, tvOrderScan, tvOrderUserName, tvTitle, webView, wxTipsTv);
        }
        // The name lookup resolves the last id assigned before the break, which is the first
        // required view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
