/*
 * Binds msg_loading, a LinearLayout root with a dots view and a text view, to typed fields.
 * inflate creates the tree and passes it to bind. bind looks up loadingView and then
 * tv_useOtherBot below the root, and builds the binding only when both exist. Otherwise it throws
 * a NullPointerException naming the first absent id.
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
import com.galmero.weihai.widget.LoadingDotsView;

public final class MsgLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own LoadingDotsView, so the layout must declare that exact class, or a
   * subclass, for this id.
   */
  @NonNull
  public final LoadingDotsView loadingView;

  @NonNull
  public final TextView tvUseOtherBot;

  private MsgLoadingBinding(@NonNull LinearLayout rootView, @NonNull LoadingDotsView loadingView,
      @NonNull TextView tvUseOtherBot) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvUseOtherBot = tvUseOtherBot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.loadingView;
      // If the layout uses a plain View or another class under this id, the assignment throws
      // ClassCastException rather than reaching the missing-id path.
      LoadingDotsView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Tried only after loadingView is found. With both absent, the message names loadingView.
      id = R.id.tv_useOtherBot;
      TextView tvUseOtherBot = ViewBindings.findChildViewById(rootView, id);
      if (tvUseOtherBot == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only for an otherwise complete
      // layout.
      return new MsgLoadingBinding((LinearLayout) rootView, loadingView, tvUseOtherBot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
