/*
 * Holds typed references to the views of the activity_app_info layout. The two inflate overloads
 * inflate that layout and hand its root to bind. bind searches the root's descendants for
 * thirty-eight required ids in a fixed order and passes every view it finds to the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first one
 * missing, so an instance exists only once all its views have been found. getRoot returns the
 * ConstraintLayout that bind received, the tree that contains every bound view.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.commonlib.widget.GlideTextView;
import com.galmero.commonlib.widget.WrapLinearLayout;
import com.galmero.weihai.R;

/**
 * Keeps one final, non-null field per required view. The fields refer to views inside the tree, so
 * calls made through a field act on what the layout shows.
 */
public final class ActivityAppInfoBinding implements ViewBinding {
    /**
     * Kept private and reachable through getRoot. bind fills it by casting the view it was given,
     * and it is the ancestor of every other field's view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnTv;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
     * toggling it shows or hides several views at once.
     */
    @NonNull
    public final Group groupMobile;

    /**
     * A second Group; which views it references is set in the layout, not here.
     */
    @NonNull
    public final Group groupPc;

    @NonNull
    public final RoundedImageView ivAppLogo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView lable1;

    @NonNull
    public final TextView lable2;

    @NonNull
    public final TextView lable3;

    @NonNull
    public final TextView lable4;

    @NonNull
    public final ShapeConstraintLayout linConnect;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final LinearLayout llBriefIntroduction;

    @NonNull
    public final LinearLayout llMobile;

    @NonNull
    public final LinearLayout llPc;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapLinearLayout rvTag;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final HorizontalScrollView svMobile;

    @NonNull
    public final HorizontalScrollView svPc;

    @NonNull
    public final RelativeLayout titlebar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final GlideTextView tvAppDesc;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppSlogn;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final ShapeTextView tvExpire;

    @NonNull
    public final GlideTextView tvPayInfo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final DWebView webView;

    /**
     * Private, so the return at the end of bind is the only caller. Argument order must match that
     * call exactly. Long runs of neighbours share a type, such as lable1 to lable4 or tv1 to tv6,
     * and swapping two of them would still compile while binding the wrong views.
     */
    private ActivityAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTv,
            @NonNull Group groupMobile, @NonNull Group groupPc, @NonNull RoundedImageView ivAppLogo,
            @NonNull ImageView ivBack, @NonNull TextView lable1, @NonNull TextView lable2,
            @NonNull TextView lable3, @NonNull TextView lable4,
            @NonNull ShapeConstraintLayout linConnect, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line5, @NonNull View line6,
            @NonNull LinearLayout llBriefIntroduction, @NonNull LinearLayout llMobile,
            @NonNull LinearLayout llPc, @NonNull LinearLayout llTag,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapLinearLayout rvTag,
            @NonNull ScrollView sv, @NonNull HorizontalScrollView svMobile,
            @NonNull HorizontalScrollView svPc, @NonNull RelativeLayout titlebar,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv6, @NonNull GlideTextView tvAppDesc,
            @NonNull TextView tvAppName, @NonNull TextView tvAppSlogn, @NonNull TextView tvExpand,
            @NonNull ShapeTextView tvExpire, @NonNull GlideTextView tvPayInfo,
            @NonNull TextView tvTitle, @NonNull DWebView webView) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind
        // finishing its lookups before this constructor runs.
        this.rootView = rootView;
        this.btnTv = btnTv;
        this.groupMobile = groupMobile;
        this.groupPc = groupPc;
        this.ivAppLogo = ivAppLogo;
        this.ivBack = ivBack;
        this.lable1 = lable1;
        this.lable2 = lable2;
        this.lable3 = lable3;
        this.lable4 = lable4;
        this.linConnect = linConnect;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line5 = line5;
        this.line6 = line6;
        this.llBriefIntroduction = llBriefIntroduction;
        this.llMobile = llMobile;
        this.llPc = llPc;
        this.llTag = llTag;
        this.refreshLayout = refreshLayout;
        this.rvTag = rvTag;
        this.sv = sv;
        this.svMobile = svMobile;
        this.svPc = svPc;
        this.titlebar = titlebar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvAppDesc = tvAppDesc;
        this.tvAppName = tvAppName;
        this.tvAppSlogn = tvAppSlogn;
        this.tvExpand = tvExpand;
        this.tvExpire = tvExpire;
        this.tvPayInfo = tvPayInfo;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Returns the stored object itself, the same view bind was given, so attaching or removing it
     * moves every bound view along with it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the root's layout_ attributes
     * are not turned into layout params, so whoever attaches it later supplies the sizing.
     */
    @NonNull
    public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * then called on it. With attachToParent false, parent may be null.
     */
    @NonNull
    public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets LayoutInflater build layout
        // params for the root from the parent's type. Any add is left to the lines below.
        View root = inflater.inflate(R.layout.activity_app_info, parent, false);
        if (attachToParent) {
            // Attaching comes before bind, so if bind throws for a missing view the root has
            // already been added to parent and stays there.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate, provided it is a ConstraintLayout whose
     * descendants carry all thirty-eight ids. Lookups go through ViewBindings.findChildViewById,
     * which searches below rootView rather than matching rootView itself.
     */
    @NonNull
    public static ActivityAppInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        // Labeled block: each failed lookup breaks to the code after it with id still holding the
        // id just tried. Only the full success path returns from inside. Because id is assigned
        // before every break, Java's definite-assignment rule accepts its use after the block.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported. For example, with both tv_app_name and web_view absent, the search stops
            // at tv_app_name and web_view is never checked.
            id = R.id.btnTv;
            // The found view is cast to the declared type on assignment. An id present on a view
            // of another class therefore fails with ClassCastException instead of the missing-view
            // message.
            TextView btnTv = ViewBindings.findChildViewById(rootView, id);
            if (btnTv == null) {
                break missingId;
            }

            id = R.id.group_mobile;
            Group groupMobile = ViewBindings.findChildViewById(rootView, id);
            if (groupMobile == null) {
                break missingId;
            }

            id = R.id.group_pc;
            Group groupPc = ViewBindings.findChildViewById(rootView, id);
            if (groupPc == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            RoundedImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lable1;
            TextView lable1 = ViewBindings.findChildViewById(rootView, id);
            if (lable1 == null) {
                break missingId;
            }

            id = R.id.lable2;
            TextView lable2 = ViewBindings.findChildViewById(rootView, id);
            if (lable2 == null) {
                break missingId;
            }

            id = R.id.lable3;
            TextView lable3 = ViewBindings.findChildViewById(rootView, id);
            if (lable3 == null) {
                break missingId;
            }

            id = R.id.lable4;
            TextView lable4 = ViewBindings.findChildViewById(rootView, id);
            if (lable4 == null) {
                break missingId;
            }

            id = R.id.lin_connect;
            ShapeConstraintLayout linConnect = ViewBindings.findChildViewById(rootView, id);
            if (linConnect == null) {
                break missingId;
            }

            // There is no line4 lookup, so this binding places no requirement on such an id; only
            // line1, line2, line3, line5 and line6 must exist.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.ll_brief_introduction;
            LinearLayout llBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (llBriefIntroduction == null) {
                break missingId;
            }

            id = R.id.ll_mobile;
            LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
            if (llMobile == null) {
                break missingId;
            }

            id = R.id.ll_pc;
            LinearLayout llPc = ViewBindings.findChildViewById(rootView, id);
            if (llPc == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            // refreshLayout is found by searching, like the rest, so it may sit at any depth below
            // the root.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            WrapLinearLayout rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.sv;
            ScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.sv_mobile;
            HorizontalScrollView svMobile = ViewBindings.findChildViewById(rootView, id);
            if (svMobile == null) {
                break missingId;
            }

            id = R.id.sv_pc;
            HorizontalScrollView svPc = ViewBindings.findChildViewById(rootView, id);
            if (svPc == null) {
                break missingId;
            }

            id = R.id.titlebar;
            RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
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

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv_app_desc;
            GlideTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAppDesc == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_slogn;
            TextView tvAppSlogn = ViewBindings.findChildViewById(rootView, id);
            if (tvAppSlogn == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tv_expire;
            ShapeTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.tv_pay_info;
            GlideTextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPayInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all thirty-eight views were found and
            // are non-null.
            id = R.id.web_view;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds, so a missing child is reported
            // before a root of the wrong class would raise ClassCastException.
            return new ActivityAppInfoBinding((ConstraintLayout) rootView, btnTv, groupMobile,
                    groupPc, ivAppLogo, ivBack, lable1, lable2, lable3, lable4, linConnect, line1,
                    line2, line3, line5, line6, llBriefIntroduction, llMobile, llPc, llTag,
                    refreshLayout, rvTag, sv, svMobile, svPc, titlebar, tv1, tv2, tv4, tv5, tv6,
                    tvAppDesc, tvAppName, tvAppSlogn, tvExpand, tvExpire, tvPayInfo, tvTitle,
                    webView);
        }
        // Converts the numeric id into its resource name in the form package:id/entry. If
        // tv_expire were the first missing view, the message would end in id/tv_expire.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended with concat. getResourceName itself throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
