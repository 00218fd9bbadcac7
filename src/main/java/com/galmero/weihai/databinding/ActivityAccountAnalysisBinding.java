/*
 * Binds the views of R.layout.activity_account_analysis to typed fields so callers reach them
 * without their own findViewById calls. inflate builds the view tree, may add it to a parent, then
 * passes the root to bind. bind looks up all twenty-four child ids in a fixed order. It either
 * builds the binding with every field filled or throws a NullPointerException naming the first id
 * it could not find. The object holds only final view references, so one binding stays tied to the
 * one view tree it was built from.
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

import com.bin.david.form.core.SmartTable;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.FilterView;

/**
 * Instances come only from bind, since the constructor is private; both inflate methods end in
 * bind.
 */
public final class ActivityAccountAnalysisBinding implements ViewBinding {
  /**
   * Top-level view of the layout; kept private and handed out through getRoot, while the child
   * views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final RelativeLayout collectionRl;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final TextView endCollectionTv;

  @NonNull
  public final TextView endUnVerifyTv;

  @NonNull
  public final TextView endVerifyTv;

  /**
   * FilterView and SmartTable are custom view classes, so the layout must declare these classes
   * (or subclasses) at ids filter and table, or the typed lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FilterView filter;

  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView tableTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeConstraintLayout topCl;

  @NonNull
  public final View topDiv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView totalNameTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalUnitTv;

  @NonNull
  public final ImageView unVerifyIv;

  @NonNull
  public final RelativeLayout unVerifyRl;

  @NonNull
  public final TextView unVerifyTv;

  @NonNull
  public final ImageView verifyIv;

  @NonNull
  public final RelativeLayout verifyRl;

  @NonNull
  public final TextView verifyTv;

  /**
   * Stores views that bind has already checked as non-null; it does no checks of its own.
   */
  private ActivityAccountAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout backLl, @NonNull ImageView collectionIv,
      @NonNull RelativeLayout collectionRl, @NonNull TextView collectionTv,
      @NonNull TextView endCollectionTv, @NonNull TextView endUnVerifyTv,
      @NonNull TextView endVerifyTv, @NonNull FilterView filter, @NonNull SmartTable table,
      @NonNull TextView tableTitleTv, @NonNull TextView titleTv,
      @NonNull ShapeConstraintLayout topCl, @NonNull View topDiv, @NonNull RelativeLayout topRl,
      @NonNull TextView totalNameTv, @NonNull TextView totalTv, @NonNull TextView totalUnitTv,
      @NonNull ImageView unVerifyIv, @NonNull RelativeLayout unVerifyRl,
      @NonNull TextView unVerifyTv, @NonNull ImageView verifyIv, @NonNull RelativeLayout verifyRl,
      @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLl = backLl;
    this.collectionIv = collectionIv;
    this.collectionRl = collectionRl;
    this.collectionTv = collectionTv;
    this.endCollectionTv = endCollectionTv;
    this.endUnVerifyTv = endUnVerifyTv;
    this.endVerifyTv = endVerifyTv;
    this.filter = filter;
    this.table = table;
    this.tableTitleTv = tableTitleTv;
    this.titleTv = titleTv;
    this.topCl = topCl;
    this.topDiv = topDiv;
    this.topRl = topRl;
    this.totalNameTv = totalNameTv;
    this.totalTv = totalTv;
    this.totalUnitTv = totalUnitTv;
    this.unVerifyIv = unVerifyIv;
    this.unVerifyRl = unVerifyRl;
    this.unVerifyTv = unVerifyTv;
    this.verifyIv = verifyIv;
    this.verifyRl = verifyRl;
    this.verifyTv = verifyTv;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, which bind obtains by casting the
   * view it was passed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no parent layout params and is attached to nothing, so
   * the caller must place it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAccountAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityAccountAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflater
    // from attaching; the attach is done by hand just below, so the view joins the parent at most
    // once.
    View root = inflater.inflate(R.layout.activity_account_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast that builds the binding throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityAccountAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    // Each failed lookup breaks out past the return to the throw below; the block cannot end any
    // other way because its last statement returns. The label shares its name with the String
    // declared after it, which Java allows because labels and variables have separate name spaces.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its generic result is cast to the declared local type, here ImageView.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.collectionIv;
      ImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
      if (collectionIv == null) {
        break missingId;
      }

      id = R.id.collectionRl;
      RelativeLayout collectionRl = ViewBindings.findChildViewById(rootView, id);
      if (collectionRl == null) {
        break missingId;
      }

      id = R.id.collectionTv;
      TextView collectionTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionTv == null) {
        break missingId;
      }

      id = R.id.endCollectionTv;
      TextView endCollectionTv = ViewBindings.findChildViewById(rootView, id);
      if (endCollectionTv == null) {
        break missingId;
      }

      id = R.id.endUnVerifyTv;
      TextView endUnVerifyTv = ViewBindings.findChildViewById(rootView, id);
      if (endUnVerifyTv == null) {
        break missingId;
      }

      id = R.id.endVerifyTv;
      TextView endVerifyTv = ViewBindings.findChildViewById(rootView, id);
      if (endVerifyTv == null) {
        break missingId;
      }

      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.table;
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tableTitleTv;
      TextView tableTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ShapeConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.topDiv;
      View topDiv = ViewBindings.findChildViewById(rootView, id);
      if (topDiv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.totalNameTv;
      TextView totalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNameTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.totalUnitTv;
      TextView totalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitTv == null) {
        break missingId;
      }

      id = R.id.unVerifyIv;
      ImageView unVerifyIv = ViewBindings.findChildViewById(rootView, id);
      if (unVerifyIv == null) {
        break missingId;
      }

      id = R.id.unVerifyRl;
      RelativeLayout unVerifyRl = ViewBindings.findChildViewById(rootView, id);
      if (unVerifyRl == null) {
        break missingId;
      }

      id = R.id.unVerifyTv;
      TextView unVerifyTv = ViewBindings.findChildViewById(rootView, id);
      if (unVerifyTv == null) {
        break missingId;
      }

      id = R.id.verifyIv;
      ImageView verifyIv = ViewBindings.findChildViewById(rootView, id);
      if (verifyIv == null) {
        break missingId;
      }

      id = R.id.verifyRl;
      RelativeLayout verifyRl = ViewBindings.findChildViewById(rootView, id);
      if (verifyRl == null) {
        break missingId;
      }

      id = R.id.verifyTv;
      TextView verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The argument order must match the
      // constructor's parameters, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityAccountAnalysisBinding((ConstraintLayout) rootView, backIv, backLl,
          collectionIv, collectionRl, collectionTv, endCollectionTv, endUnVerifyTv, endVerifyTv,
          filter, table, tableTitleTv, titleTv, topCl, topDiv, topRl, totalNameTv, totalTv,
          totalUnitTv, unVerifyIv, unVerifyRl, unVerifyTv, verifyIv, verifyRl, verifyTv);
    }
    // id holds the first id whose view was missing; for example if backIv and backLl are found but
    // collectionIv is not, id is R.id.collectionIv and getResourceName gives its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
