/*
 * Wraps the views of the demo_fragment_server_set layout: a ConstraintLayout root with four
 * EditTexts, an android.widget.Switch, a ChatUIKitTitleBar and a TextView. inflate builds the tree
 * and passes it to bind. bind finds all seven children in a fixed order and throws, naming the
 * first one absent, so a returned binding has every field set.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitTitleBar;

public final class DemoFragmentServerSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAppkey;

  @NonNull
  public final EditText etServerAddress;

  @NonNull
  public final EditText etServerPort;

  @NonNull
  public final EditText etServerRest;

  /**
   * android.widget.Switch: a view of an unrelated type under switch_specify_server makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch switchSpecifyServer;

  @NonNull
  public final ChatUIKitTitleBar toolbarServer;

  @NonNull
  public final TextView tvServerSpecify;

  private DemoFragmentServerSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAppkey, @NonNull EditText etServerAddress, @NonNull EditText etServerPort,
      @NonNull EditText etServerRest, @NonNull Switch switchSpecifyServer,
      @NonNull ChatUIKitTitleBar toolbarServer, @NonNull TextView tvServerSpecify) {
    // Stores references only and does no checks of its own, relying on bind.
    this.rootView = rootView;
    this.etAppkey = etAppkey;
    this.etServerAddress = etServerAddress;
    this.etServerPort = etServerPort;
    this.etServerRest = etServerRest;
    this.switchSpecifyServer = switchSpecifyServer;
    this.toolbarServer = toolbarServer;
    this.tvServerSpecify = tvServerSpecify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoFragmentServerSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoFragmentServerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent argument supplies layout params, and an attachToParent
    // of true needs a non-null parent.
    View root = inflater.inflate(R.layout.demo_fragment_server_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoFragmentServerSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, which decides which id is reported when
      // several are missing.
      id = R.id.et_appkey;
      EditText etAppkey = ViewBindings.findChildViewById(rootView, id);
      if (etAppkey == null) {
        break missingId;
      }

      id = R.id.et_server_address;
      EditText etServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etServerAddress == null) {
        break missingId;
      }

      id = R.id.et_server_port;
      EditText etServerPort = ViewBindings.findChildViewById(rootView, id);
      if (etServerPort == null) {
        break missingId;
      }

      id = R.id.et_server_rest;
      EditText etServerRest = ViewBindings.findChildViewById(rootView, id);
      if (etServerRest == null) {
        break missingId;
      }

      id = R.id.switch_specify_server;
      Switch switchSpecifyServer = ViewBindings.findChildViewById(rootView, id);
      if (switchSpecifyServer == null) {
        break missingId;
      }

      id = R.id.toolbar_server;
      ChatUIKitTitleBar toolbarServer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarServer == null) {
        break missingId;
      }

      id = R.id.tv_server_specify;
      TextView tvServerSpecify = ViewBindings.findChildViewById(rootView, id);
      if (tvServerSpecify == null) {
        break missingId;
      }

      // Reached once all seven lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DemoFragmentServerSetBinding((ConstraintLayout) rootView, etAppkey,
          etServerAddress, etServerPort, etServerRest, switchSpecifyServer, toolbarServer,
          tvServerSpecify);
    }
    // Reports the id of the failed lookup, e.g. et_server_port when both it and tv_server_specify
    // are absent. getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
