/*
 * Binds a search result row for BI items inside a RelativeLayout root. The row holds two content
 * areas (relBi1 as a LinearLayout and relBi2 as a ConstraintLayout) along with icons, labels, two
 * shape-styled text tags, a divider and a DWebView. inflate creates the root and hands it to bind,
 * which finds all twelve children in declaration order and throws NullPointerException naming the
 * first one it cannot find. Every field is final and set once by the private constructor, so a
 * binding never holds a partial set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.weihai.R;

public final class ItemSearchBiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final LinearLayout relBi1;

  @NonNull
  public final ConstraintLayout relBi2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvBiApp;

  @NonNull
  public final TextView tvBiName;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final ShapeTextView tvToolApp;

  /**
   * Declared as a plain View, so any view type under v_line is accepted without a cast failure.
   */
  @NonNull
  public final View vLine;

  /**
   * The binding only holds this reference; it neither configures the web view nor loads anything
   * into it.
   */
  @NonNull
  public final DWebView webView;

  private ItemSearchBiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1, @NonNull LinearLayout relBi1,
      @NonNull ConstraintLayout relBi2, @NonNull TextView tv1, @NonNull ShapeTextView tvBiApp,
      @NonNull TextView tvBiName, @NonNull TextView tvCreate, @NonNull ShapeTextView tvToolApp,
      @NonNull View vLine, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.relBi1 = relBi1;
    this.relBi2 = relBi2;
    this.tv1 = tv1;
    this.tvBiApp = tvBiApp;
    this.tvBiName = tvBiName;
    this.tvCreate = tvCreate;
    this.tvToolApp = tvToolApp;
    this.vLine = vLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root, while the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_search_bi, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.rel_bi1;
      LinearLayout relBi1 = ViewBindings.findChildViewById(rootView, id);
      if (relBi1 == null) {
        break missingId;
      }

      id = R.id.rel_bi2;
      ConstraintLayout relBi2 = ViewBindings.findChildViewById(rootView, id);
      if (relBi2 == null) {
        break missingId;
      }

      // The lookup uses the id tv_1 while the field is named tv1; a layout that declares the id as
      // tv1 would not be found here.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_bi_app;
      ShapeTextView tvBiApp = ViewBindings.findChildViewById(rootView, id);
      if (tvBiApp == null) {
        break missingId;
      }

      id = R.id.tv_bi_name;
      TextView tvBiName = ViewBindings.findChildViewById(rootView, id);
      if (tvBiName == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_tool_app;
      ShapeTextView tvToolApp = ViewBindings.findChildViewById(rootView, id);
      if (tvToolApp == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup takes DWebView from the assignment, so a plain WebView under web_view
      // throws ClassCastException rather than the missing-view error.
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views. The root cast fails if the
      // layout root is not a RelativeLayout.
      return new ItemSearchBiBinding((RelativeLayout) rootView, iv1, ivArrow, ivArrow1, relBi1,
          relBi2, tv1, tvBiApp, tvBiName, tvCreate, tvToolApp, vLine, webView);
    }
    // Example: if iv_arrow1 is missing, iv1 and iv_arrow resolve, the third lookup breaks with id
    // equal to R.id.iv_arrow1, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
