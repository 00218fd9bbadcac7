/*
 * Binds the include_workbench_web_layout resource, whose ShapeRelativeLayout root holds a DWebView
 * and a nested included layout that is wrapped in its own LayoutErrorBinding. inflate creates the
 * tree and passes it to bind, which resolves both children in order and builds the binding only if
 * both are present.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.weihai.R;

public final class IncludeWorkbenchWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * A nested binding rather than a plain View, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final DWebView webView;

  private IncludeWorkbenchWebLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull LayoutErrorBinding layoutError, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkbenchWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkbenchWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the optional attach happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_workbench_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkbenchWebLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before web_view is
      // looked up, so it runs even if web_view turns out to be missing.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new IncludeWorkbenchWebLayoutBinding((ShapeRelativeLayout) rootView,
          binding_layoutError, webView);
    }
    // Reports the first missing ID by resource name, for example the layout_error entry if that
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
