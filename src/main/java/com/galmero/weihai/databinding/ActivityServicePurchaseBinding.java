/*
 * Binds the activity_service_purchase layout to typed fields, three of which are nested bindings
 * for the included area, personal and times sections rather than raw views. inflate builds the
 * tree and passes it to bind, which resolves the fourteen child ids in order and wraps each
 * include as soon as its view is found. bind builds the binding only when every id is present. The
 * custom PurchaseProcessStateView and the sum and submit views are exposed directly, and getRoot
 * returns the top ConstraintLayout. A missing id throws a NullPointerException that names the
 * resource.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.service.view.PurchaseProcessStateView;

public final class ActivityServicePurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included area section; its own fields give the views inside, and
   * personalLl and timesLl follow the same pattern.
   */
  @NonNull
  public final IncludeServiceInfoAreaLayoutBinding areaLl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final IncludeServiceInfoPersonalLayoutBinding personalLl;

  @NonNull
  public final LinearLayout purchaseLl;

  /**
   * Custom view type; if the layout element under this id is another class, bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final PurchaseProcessStateView stateView;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final LinearLayout sumLl;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView sumValueTv;

  @NonNull
  public final IncludeServiceInfoTimesLayoutBinding timesLl;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fourteen references unchanged; being private, it is reached only through bind.
   */
  private ActivityServicePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeServiceInfoAreaLayoutBinding areaLl, @NonNull LinearLayout contentLl,
      @NonNull ImageView ivBack, @NonNull IncludeServiceInfoPersonalLayoutBinding personalLl,
      @NonNull LinearLayout purchaseLl, @NonNull PurchaseProcessStateView stateView,
      @NonNull ShapeTextView submitTv, @NonNull LinearLayout sumLl, @NonNull TextView sumTv,
      @NonNull TextView sumValueTv, @NonNull IncludeServiceInfoTimesLayoutBinding timesLl,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.areaLl = areaLl;
    this.contentLl = contentLl;
    this.ivBack = ivBack;
    this.personalLl = personalLl;
    this.purchaseLl = purchaseLl;
    this.stateView = stateView;
    this.submitTv = submitTv;
    this.sumLl = sumLl;
    this.sumTv = sumTv;
    this.sumValueTv = sumValueTv;
    this.timesLl = timesLl;
    this.titleCl = titleCl;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand after inflating with false; a non-null parent is required when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_service_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the first missing id; with
    // areaLl through ivBack present and personalLl absent, the message names personalLl.
    missingId: {
      id = R.id.areaLl;
      View areaLl = ViewBindings.findChildViewById(rootView, id);
      if (areaLl == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so this nested bind runs before the later ids are
      // checked.
      IncludeServiceInfoAreaLayoutBinding binding_areaLl = IncludeServiceInfoAreaLayoutBinding.bind(areaLl);

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.personalLl;
      View personalLl = ViewBindings.findChildViewById(rootView, id);
      if (personalLl == null) {
        break missingId;
      }
      IncludeServiceInfoPersonalLayoutBinding binding_personalLl = IncludeServiceInfoPersonalLayoutBinding.bind(personalLl);

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      id = R.id.stateView;
      PurchaseProcessStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitTv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.sumLl;
      LinearLayout sumLl = ViewBindings.findChildViewById(rootView, id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.sumValueTv;
      TextView sumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sumValueTv == null) {
        break missingId;
      }

      id = R.id.timesLl;
      View timesLl = ViewBindings.findChildViewById(rootView, id);
      if (timesLl == null) {
        break missingId;
      }
      IncludeServiceInfoTimesLayoutBinding binding_timesLl = IncludeServiceInfoTimesLayoutBinding.bind(timesLl);

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all fourteen views found; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityServicePurchaseBinding((ConstraintLayout) rootView, binding_areaLl,
          contentLl, ivBack, binding_personalLl, purchaseLl, stateView, submitTv, sumLl, sumTv,
          sumValueTv, binding_timesLl, titleCl, tvSave, tvTitle);
    }
    // Converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
