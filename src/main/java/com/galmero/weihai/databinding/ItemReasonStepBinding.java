/*
 * Binds the reason step item layout: a FrameLayout root with two LinearLayouts, llReasoning and
 * llStep, a RecyclerView, rvKeywords, and a TextView, tvReasoning. Both inflate overloads end in
 * bind, which looks the four children up in field order. It builds the binding once all four are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemReasonStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llReasoning;

  @NonNull
  public final LinearLayout llStep;

  /**
   * bind only finds and casts this view and sets nothing on it; configuring it is left to callers
   * of the binding.
   */
  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final TextView tvReasoning;

  /**
   * Private, so each instance comes from bind after all four lookups succeeded.
   */
  private ItemReasonStepBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llReasoning,
      @NonNull LinearLayout llStep, @NonNull RecyclerView rvKeywords,
      @NonNull TextView tvReasoning) {
    this.rootView = rootView;
    this.llReasoning = llReasoning;
    this.llStep = llStep;
    this.rvKeywords = rvKeywords;
    this.tvReasoning = tvReasoning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the inflater never attaches, so the layout's own root
    // is returned.
    View root = inflater.inflate(R.layout.item_reason_step, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonStepBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // For example, if ll_step and tv_reasoning are both absent, the break follows the second
    // lookup with id equal to R.id.ll_step, and tv_reasoning is never searched for.
    missingId: {
      id = R.id.ll_reasoning;
      LinearLayout llReasoning = ViewBindings.findChildViewById(rootView, id);
      if (llReasoning == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      // The assignment casts to RecyclerView, so a view of another class with this ID throws
      // ClassCastException.
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.tv_reasoning;
      TextView tvReasoning = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoning == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout, and the arguments follow the constructor's parameter
      // order.
      return new ItemReasonStepBinding((FrameLayout) rootView, llReasoning, llStep, rvKeywords,
          tvReasoning);
    }
    // Resolves the ID held at the break into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
