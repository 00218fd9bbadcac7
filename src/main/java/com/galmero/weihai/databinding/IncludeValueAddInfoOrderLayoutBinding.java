/*
 * Gives typed access to the seven TextViews of include_value_add_info_order_layout under a plain
 * LinearLayout root: a title and three name and value pairs numbered 1 to 3. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and hand the root to bind. bind finds each
 * TextView by ID in a fixed order and passes them to the private constructor. Index n of name and
 * value is meant to be read as one row, so nameNTv and valueNTv are the pair for row n.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class IncludeValueAddInfoOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llmOrderTitleTv;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final TextView name3Tv;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final TextView value3Tv;

  /**
   * Private; only bind constructs instances, after confirming that all seven views exist.
   */
  private IncludeValueAddInfoOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llmOrderTitleTv, @NonNull TextView name1Tv, @NonNull TextView name2Tv,
      @NonNull TextView name3Tv, @NonNull TextView value1Tv, @NonNull TextView value2Tv,
      @NonNull TextView value3Tv) {
    this.rootView = rootView;
    this.llmOrderTitleTv = llmOrderTitleTv;
    this.name1Tv = name1Tv;
    this.name2Tv = name2Tv;
    this.name3Tv = name3Tv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.value3Tv = value3Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeValueAddInfoOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied and the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeValueAddInfoOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so root is always the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.include_value_add_info_order_layout, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeValueAddInfoOrderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id first. A failed lookup breaks out of this labeled block,
    // leaving id naming the view that was not found. Because of the fixed order, only the earliest
    // missing view is named.
    missingId: {
      id = R.id.llmOrderTitleTv;
      TextView llmOrderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (llmOrderTitleTv == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.name3Tv;
      TextView name3Tv = ViewBindings.findChildViewById(rootView, id);
      if (name3Tv == null) {
        break missingId;
      }

      id = R.id.value1Tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2Tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value3Tv;
      TextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new IncludeValueAddInfoOrderLayoutBinding((LinearLayout) rootView, llmOrderTitleTv,
          name1Tv, name2Tv, name3Tv, value1Tv, value2Tv, value3Tv);
    }
    // Example: with value2Tv missing, id is R.id.value2Tv, getResourceName returns a name ending
    // in ":id/value2Tv", and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, since no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
