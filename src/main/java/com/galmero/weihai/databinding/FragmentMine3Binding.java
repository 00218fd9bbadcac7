/*
 * Binds the fragment_mine_3 layout, a RelativeLayout root with fifteen required children. Three of
 * them (account, header, member) are included sub-layouts wrapped in their own binding classes,
 * and a ShapeLinearLayout named containerLl takes the slot that the body include holds in
 * FragmentMine2Binding. Both inflate overloads funnel into bind. bind checks each id
 * alphabetically, delegates included roots to their bindings, and then builds an immutable
 * instance or throws a NullPointerException that names the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class FragmentMine3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included layout. The views inside it are read through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final IncludeMineAccount2LayoutBinding account;

  @NonNull
  public final RoundedImageView avatarBarIv;

  /**
   * A direct child view, not an include, so it is stored as the ShapeLinearLayout itself.
   */
  @NonNull
  public final ShapeLinearLayout containerLl;

  @NonNull
  public final ShapeView dotIv;

  @NonNull
  public final IncludeMinePortraitLayoutBinding header;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final IncludeMineMemberLayoutBinding member;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final RelativeLayout msgRl;

  @NonNull
  public final TextView nameBarTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeRelativeLayout upRl;

  /**
   * Only bind calls this, and it does so after all fifteen lookups succeed, so each field is
   * guaranteed non-null.
   */
  private FragmentMine3Binding(@NonNull RelativeLayout rootView,
      @NonNull IncludeMineAccount2LayoutBinding account, @NonNull RoundedImageView avatarBarIv,
      @NonNull ShapeLinearLayout containerLl, @NonNull ShapeView dotIv,
      @NonNull IncludeMinePortraitLayoutBinding header, @NonNull ImageView ivSetting,
      @NonNull IncludeMineMemberLayoutBinding member, @NonNull ImageView msgIv,
      @NonNull RelativeLayout msgRl, @NonNull TextView nameBarTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relTitle,
      @NonNull ImageView scanIv, @NonNull NestedScrollView scrollView,
      @NonNull ShapeRelativeLayout upRl) {
    this.rootView = rootView;
    this.account = account;
    this.avatarBarIv = avatarBarIv;
    this.containerLl = containerLl;
    this.dotIv = dotIv;
    this.header = header;
    this.ivSetting = ivSetting;
    this.member = member;
    this.msgIv = msgIv;
    this.msgRl = msgRl;
    this.nameBarTv = nameBarTv;
    this.refreshLayout = refreshLayout;
    this.relTitle = relTitle;
    this.scanIv = scanIv;
    this.scrollView = scrollView;
    this.upRl = upRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for building layout parameters. The addView below attaches
    // the root when asked, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails with the missing-id exception if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static FragmentMine3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.account;
      // The include's root is fetched as an untyped View under the id given on the include
      // element.
      View account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }
      // Wraps the included sub-tree before moving on to avatarBarIv, so a failure inside the
      // nested bind happens ahead of any later lookup.
      IncludeMineAccount2LayoutBinding binding_account = IncludeMineAccount2LayoutBinding.bind(account);

      id = R.id.avatarBarIv;
      RoundedImageView avatarBarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarBarIv == null) {
        break missingId;
      }

      id = R.id.containerLl;
      // A null here breaks out of the labelled block, exactly as for every other required id.
      ShapeLinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.dotIv;
      ShapeView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeMinePortraitLayoutBinding binding_header = IncludeMinePortraitLayoutBinding.bind(header);

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.member;
      View member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }
      IncludeMineMemberLayoutBinding binding_member = IncludeMineMemberLayoutBinding.bind(member);

      id = R.id.msgIv;
      ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
      if (msgIv == null) {
        break missingId;
      }

      id = R.id.msgRl;
      RelativeLayout msgRl = ViewBindings.findChildViewById(rootView, id);
      if (msgRl == null) {
        break missingId;
      }

      id = R.id.nameBarTv;
      TextView nameBarTv = ViewBindings.findChildViewById(rootView, id);
      if (nameBarTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.upRl;
      ShapeRelativeLayout upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      // Reached only when nothing broke out. The cast requires the root to be a RelativeLayout,
      // and any other type throws ClassCastException.
      return new FragmentMine3Binding((RelativeLayout) rootView, binding_account, avatarBarIv,
          containerLl, dotIv, binding_header, ivSetting, binding_member, msgIv, msgRl, nameBarTv,
          refreshLayout, relTitle, scanIv, scrollView, upRl);
    }
    // id still names the failed lookup. For example, if account and avatarBarIv resolve but
    // containerLl does not, the message names package:id/containerLl, and any later missing ids go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
