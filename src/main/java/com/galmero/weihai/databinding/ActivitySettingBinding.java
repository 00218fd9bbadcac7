/*
 * Wraps the view tree of the activity_setting layout so callers reach its child views through
 * typed final fields instead of repeated lookups. Every instance comes from bind: inflate builds
 * the tree from the layout resource, adds it to a parent if asked, then hands the root to bind.
 * bind resolves each required child id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. The private constructor only stores
 * what bind found, so every field of any existing instance holds a non-null reference.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.SwitchButton;
import com.galmero.weihai.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete layout; nothing in it changes after construction.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the supplied root to that type; it is private and
     * reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout accountManageRl;

    @NonNull
    public final TextView accountManageTv;

    @NonNull
    public final RelativeLayout accountSecRl;

    @NonNull
    public final TextView accountSecTv;

    @NonNull
    public final ImageView cacheArrowIv;

    @NonNull
    public final TextView cacheSizeTv;

    @NonNull
    public final RelativeLayout cleanCacheRl;

    @NonNull
    public final TextView cleanCacheSubTv;

    @NonNull
    public final TextView cleanCacheTv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView lanTv;

    @NonNull
    public final TextView logoutTv;

    @NonNull
    public final RelativeLayout operateRl;

    @NonNull
    public final TextView operateTv;

    @NonNull
    public final TextView permissionTv;

    @NonNull
    public final TextView privateTv;

    @NonNull
    public final TextView pushTv;

    /**
     * The fields rel through rel7 map one to one to ids of the same names. bind checks them in
     * numeric order, so if several of them are absent and every earlier view is present, the error
     * names the lowest-numbered one.
     */
    @NonNull
    public final RelativeLayout rel;

    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout rel2;

    @NonNull
    public final RelativeLayout rel3;

    @NonNull
    public final RelativeLayout rel4;

    @NonNull
    public final RelativeLayout rel5;

    @NonNull
    public final RelativeLayout rel6;

    @NonNull
    public final RelativeLayout rel7;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final TextView serviceTv;

    /**
     * Both switch fields are typed as SwitchButton from the shared widget library. If a view of
     * another class sits under these ids, the assignment in bind fails with ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final SwitchButton switchBtn;

    @NonNull
    public final SwitchButton switchBtnLocation;

    @NonNull
    public final TextView tvAccountCancellation;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionStatus;

    @NonNull
    public final LinearLayout versionLl;

    /**
     * Private, so bind is the only way to create an instance. Each argument has already passed a
     * null check there, which is what makes the NonNull annotations on the fields hold. Arguments
     * are stored as given, with no checks of their own.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout accountManageRl,
            @NonNull TextView accountManageTv, @NonNull RelativeLayout accountSecRl, @NonNull TextView accountSecTv,
            @NonNull ImageView cacheArrowIv, @NonNull TextView cacheSizeTv, @NonNull RelativeLayout cleanCacheRl,
            @NonNull TextView cleanCacheSubTv, @NonNull TextView cleanCacheTv, @NonNull ImageView ivBack,
            @NonNull TextView lanTv, @NonNull TextView logoutTv, @NonNull RelativeLayout operateRl,
            @NonNull TextView operateTv, @NonNull TextView permissionTv, @NonNull TextView privateTv,
            @NonNull TextView pushTv, @NonNull RelativeLayout rel, @NonNull RelativeLayout rel1,
            @NonNull RelativeLayout rel2, @NonNull RelativeLayout rel3, @NonNull RelativeLayout rel4,
            @NonNull RelativeLayout rel5, @NonNull RelativeLayout rel6, @NonNull RelativeLayout rel7,
            @NonNull RelativeLayout relTitle, @NonNull TextView serviceTv, @NonNull SwitchButton switchBtn,
            @NonNull SwitchButton switchBtnLocation, @NonNull TextView tvAccountCancellation,
            @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
            @NonNull TextView tvVersionStatus, @NonNull LinearLayout versionLl) {
        this.rootView = rootView;
        this.accountManageRl = accountManageRl;
        this.accountManageTv = accountManageTv;
        this.accountSecRl = accountSecRl;
        this.accountSecTv = accountSecTv;
        this.cacheArrowIv = cacheArrowIv;
        this.cacheSizeTv = cacheSizeTv;
        this.cleanCacheRl = cleanCacheRl;
        this.cleanCacheSubTv = cleanCacheSubTv;
        this.cleanCacheTv = cleanCacheTv;
        this.ivBack = ivBack;
        this.lanTv = lanTv;
        this.logoutTv = logoutTv;
        this.operateRl = operateRl;
        this.operateTv = operateTv;
        this.permissionTv = permissionTv;
        this.privateTv = privateTv;
        this.pushTv = pushTv;
        this.rel = rel;
        this.rel1 = rel1;
        this.rel2 = rel2;
        this.rel3 = rel3;
        this.rel4 = rel4;
        this.rel5 = rel5;
        this.rel6 = rel6;
        this.rel7 = rel7;
        this.relTitle = relTitle;
        this.serviceTv = serviceTv;
        this.switchBtn = switchBtn;
        this.switchBtnLocation = switchBtnLocation;
        this.tvAccountCancellation = tvAccountCancellation;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.tvVersionStatus = tvVersionStatus;
        this.versionLl = versionLl;
    }

    /**
     * Returns the same LinearLayout that was passed to bind. That is the inflated layout root, not
     * any parent it may have been added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so layout parameters on the root element are not
     * resolved against any container. The caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     * When it is false, parent may be null and only shapes the layout parameters the inflater
     * builds.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to the parent's type without adding the view. The value returned is therefore the
        // inflated root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Adding the view by hand after inflation attaches it just as attaching during inflation
        // would, while root still refers to the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if bind throws, the view has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts a tree inflated by any means. It performs one lookup per field, 35 in all, and none
     * for the root, which is taken from the argument as is.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        // The locals declared inside the block are out of scope on the failure path. The return
        // inside the block is the only normal exit, reached only when every lookup succeeded.
        missingId: {
            // Lookups run in field declaration order and stop at the first miss. For example, if
            // both cacheSizeTv and tvTitle are absent, the break happens at cacheSizeTv's check
            // and tvTitle is never queried.
            id = R.id.accountManageRl;
            RelativeLayout accountManageRl = ViewBindings.findChildViewById(rootView, id);
            if (accountManageRl == null) {
                break missingId;
            }

            id = R.id.accountManageTv;
            TextView accountManageTv = ViewBindings.findChildViewById(rootView, id);
            if (accountManageTv == null) {
                break missingId;
            }

            id = R.id.accountSecRl;
            RelativeLayout accountSecRl = ViewBindings.findChildViewById(rootView, id);
            if (accountSecRl == null) {
                break missingId;
            }

            id = R.id.accountSecTv;
            TextView accountSecTv = ViewBindings.findChildViewById(rootView, id);
            if (accountSecTv == null) {
                break missingId;
            }

            id = R.id.cacheArrowIv;
            ImageView cacheArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (cacheArrowIv == null) {
                break missingId;
            }

            id = R.id.cacheSizeTv;
            TextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (cacheSizeTv == null) {
                break missingId;
            }

            id = R.id.cleanCacheRl;
            RelativeLayout cleanCacheRl = ViewBindings.findChildViewById(rootView, id);
            if (cleanCacheRl == null) {
                break missingId;
            }

            id = R.id.cleanCacheSubTv;
            TextView cleanCacheSubTv = ViewBindings.findChildViewById(rootView, id);
            if (cleanCacheSubTv == null) {
                break missingId;
            }

            id = R.id.cleanCacheTv;
            TextView cleanCacheTv = ViewBindings.findChildViewById(rootView, id);
            if (cleanCacheTv == null) {
                break missingId;
            }

            // Field names are the camel-cased form of underscored ids, so iv_back becomes ivBack
            // here and rel_title becomes relTitle further down.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lanTv;
            TextView lanTv = ViewBindings.findChildViewById(rootView, id);
            if (lanTv == null) {
                break missingId;
            }

            id = R.id.logoutTv;
            TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
            if (logoutTv == null) {
                break missingId;
            }

            id = R.id.operateRl;
            RelativeLayout operateRl = ViewBindings.findChildViewById(rootView, id);
            if (operateRl == null) {
                break missingId;
            }

            id = R.id.operateTv;
            TextView operateTv = ViewBindings.findChildViewById(rootView, id);
            if (operateTv == null) {
                break missingId;
            }

            id = R.id.permissionTv;
            TextView permissionTv = ViewBindings.findChildViewById(rootView, id);
            if (permissionTv == null) {
                break missingId;
            }

            id = R.id.privateTv;
            TextView privateTv = ViewBindings.findChildViewById(rootView, id);
            if (privateTv == null) {
                break missingId;
            }

            id = R.id.pushTv;
            TextView pushTv = ViewBindings.findChildViewById(rootView, id);
            if (pushTv == null) {
                break missingId;
            }

            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }

            id = R.id.rel1;
            RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rel2;
            RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
            if (rel2 == null) {
                break missingId;
            }

            id = R.id.rel3;
            RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
            if (rel3 == null) {
                break missingId;
            }

            id = R.id.rel4;
            RelativeLayout rel4 = ViewBindings.findChildViewById(rootView, id);
            if (rel4 == null) {
                break missingId;
            }

            id = R.id.rel5;
            RelativeLayout rel5 = ViewBindings.findChildViewById(rootView, id);
            if (rel5 == null) {
                break missingId;
            }

            id = R.id.rel6;
            RelativeLayout rel6 = ViewBindings.findChildViewById(rootView, id);
            if (rel6 == null) {
                break missingId;
            }

            id = R.id.rel7;
            RelativeLayout rel7 = ViewBindings.findChildViewById(rootView, id);
            if (rel7 == null) {
                break missingId;
            }

            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.serviceTv;
            TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceTv == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            id = R.id.switch_btn_location;
            SwitchButton switchBtnLocation = ViewBindings.findChildViewById(rootView, id);
            if (switchBtnLocation == null) {
                break missingId;
            }

            id = R.id.tv_account_cancellation;
            TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCancellation == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_versionStatus;
            TextView tvVersionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionStatus == null) {
                break missingId;
            }

            id = R.id.versionLl;
            LinearLayout versionLl = ViewBindings.findChildViewById(rootView, id);
            if (versionLl == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout throws ClassCastException if the root is
            // another type. It runs only after all 35 lookups have succeeded.
            return new ActivitySettingBinding((LinearLayout) rootView, accountManageRl, accountManageTv, accountSecRl, accountSecTv, cacheArrowIv, cacheSizeTv, cleanCacheRl, cleanCacheSubTv, cleanCacheTv, ivBack, lanTv, logoutTv, operateRl, operateTv, permissionTv, privateTv, pushTv, rel, rel1, rel2, rel3, rel4, rel5, rel6, rel7, relTitle, serviceTv, switchBtn, switchBtnLocation, tvAccountCancellation, tvRight, tvTitle, tvVersion, tvVersionStatus, versionLl);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries only the first
        // missing id, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
