/*
 * Gives typed access to five TextView children of the popup_video_speed layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind. bind looks the five ids up in a
 * fixed order and either returns a binding holding all of them or throws, naming the first id that
 * is absent.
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

public final class PopupVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the ids without underscores: pop_speed_1_25 becomes popSpeed125, so
   * pop_speed_1_5 and pop_speed_1_75 become popSpeed15 and popSpeed175.
   */
  @NonNull
  public final TextView popSpeed1;

  @NonNull
  public final TextView popSpeed125;

  @NonNull
  public final TextView popSpeed15;

  @NonNull
  public final TextView popSpeed175;

  @NonNull
  public final TextView popSpeed2;

  private PopupVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView popSpeed1,
      @NonNull TextView popSpeed125, @NonNull TextView popSpeed15, @NonNull TextView popSpeed175,
      @NonNull TextView popSpeed2) {
    this.rootView = rootView;
    this.popSpeed1 = popSpeed1;
    this.popSpeed125 = popSpeed125;
    this.popSpeed15 = popSpeed15;
    this.popSpeed175 = popSpeed175;
    this.popSpeed2 = popSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no layout params until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false; addView does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block carries the
    // missing child's id to the throw below.
    missingId: {
      id = R.id.pop_speed_1;
      TextView popSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed1 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_25;
      TextView popSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed125 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_5;
      TextView popSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed15 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_75;
      TextView popSpeed175 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed175 == null) {
        break missingId;
      }

      id = R.id.pop_speed_2;
      TextView popSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed2 == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new PopupVideoSpeedBinding((LinearLayout) rootView, popSpeed1, popSpeed125, popSpeed15,
          popSpeed175, popSpeed2);
    }
    // Example: with only pop_speed_1_75 absent, the first three lookups pass, id is left as
    // R.id.pop_speed_1_75, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
