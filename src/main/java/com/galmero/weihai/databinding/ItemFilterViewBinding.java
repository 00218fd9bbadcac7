/*
 * Gathers seventeen child views of the item_filter_view layout under a LinearLayout root: two
 * EditTexts, six TextViews, five ImageViews and four LinearLayouts. Callers get the holder from
 * either inflate overload, which both end in bind, or from bind on an existing tree. bind performs
 * seventeen lookups in field order and only constructs the holder when none returns null.
 * Otherwise it throws, naming the first missing id. All fields are final and non-null once
 * construction succeeds.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Though its name starts with et, this is a TextView, unlike etInput, so EditText methods are
   * only available on etInput.
   */
  @NonNull
  public final TextView etInput1;

  @NonNull
  public final EditText etSelect;

  /**
   * Like etInput1, this is a TextView despite the et prefix; only etSelect is an EditText.
   */
  @NonNull
  public final TextView etSelect1;

  @NonNull
  public final ImageView imgDelInput;

  @NonNull
  public final ImageView imgDelSelect;

  @NonNull
  public final ImageView imgDelTime;

  @NonNull
  public final ImageView imgDelTxt;

  @NonNull
  public final ImageView imgDownIcon;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxt;

  /**
   * Seventeen view parameters in a fixed positional order that must match the call in bind.
   * Same-typed neighbours, such as the five ImageViews or four LinearLayouts, can be swapped
   * without a compile error, so changes to the list need both sides updated together.
   */
  private ItemFilterViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView etInput1, @NonNull EditText etSelect, @NonNull TextView etSelect1,
      @NonNull ImageView imgDelInput, @NonNull ImageView imgDelSelect,
      @NonNull ImageView imgDelTime, @NonNull ImageView imgDelTxt, @NonNull ImageView imgDownIcon,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTxt, @NonNull TextView tvSelect,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInput1 = etInput1;
    this.etSelect = etSelect;
    this.etSelect1 = etSelect1;
    this.imgDelInput = imgDelInput;
    this.imgDelSelect = imgDelSelect;
    this.imgDelTime = imgDelTime;
    this.imgDelTxt = imgDelTxt;
    this.imgDownIcon = imgDownIcon;
    this.llInput = llInput;
    this.llSelect = llSelect;
    this.llTime = llTime;
    this.llTxt = llTxt;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done next and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the value of the most recent lookup, so the message below names the first
    // absent view. For example, if only tv_time is missing, fifteen lookups succeed before the
    // break.
    missingId: {
      id = R.id.et_input;
      // The generic lookup result is cast to EditText here, so an element with this id that is a
      // plain TextView fails with ClassCastException rather than the missing-view message.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_input1;
      TextView etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      id = R.id.et_select;
      // Same cast rule as etInput: the view found under et_select must be an EditText.
      EditText etSelect = ViewBindings.findChildViewById(rootView, id);
      if (etSelect == null) {
        break missingId;
      }

      id = R.id.et_select1;
      TextView etSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (etSelect1 == null) {
        break missingId;
      }

      id = R.id.img_del_input;
      ImageView imgDelInput = ViewBindings.findChildViewById(rootView, id);
      if (imgDelInput == null) {
        break missingId;
      }

      id = R.id.img_del_select;
      ImageView imgDelSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDelSelect == null) {
        break missingId;
      }

      id = R.id.img_del_time;
      ImageView imgDelTime = ViewBindings.findChildViewById(rootView, id);
      if (imgDelTime == null) {
        break missingId;
      }

      id = R.id.img_del_txt;
      ImageView imgDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgDelTxt == null) {
        break missingId;
      }

      id = R.id.img_down_icon;
      ImageView imgDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDownIcon == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // Argument order must line up with the constructor parameters, and the compiler cannot catch
      // swaps between same-typed views such as llInput and llSelect. The root cast requires a
      // LinearLayout.
      return new ItemFilterViewBinding((LinearLayout) rootView, etInput, etInput1, etSelect,
          etSelect1, imgDelInput, imgDelSelect, imgDelTime, imgDelTxt, imgDownIcon, llInput,
          llSelect, llTime, llTxt, tvSelect, tvTime, tvTitle, tvTxt);
    }
    // getResourceName gives the full package:type/entry name of whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
