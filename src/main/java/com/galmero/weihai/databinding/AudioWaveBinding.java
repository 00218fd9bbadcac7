/*
 * Wraps the audio_wave layout: a RelativeLayout root and one LinearLayout under id ll_waveBar.
 * inflate creates the tree and hands it to bind. bind returns the binding, or it throws a
 * NullPointerException naming ll_waveBar when that view is missing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class AudioWaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed only as a LinearLayout container; this class adds no children to it and sets none of
   * its properties.
   */
  @NonNull
  public final LinearLayout llWaveBar;

  private AudioWaveBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llWaveBar) {
    this.rootView = rootView;
    this.llWaveBar = llWaveBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the RelativeLayout root; a given parent only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.audio_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioWaveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.ll_waveBar;
      LinearLayout llWaveBar = ViewBindings.findChildViewById(rootView, id);
      if (llWaveBar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new AudioWaveBinding((RelativeLayout) rootView, llWaveBar);
    }
    // Only one lookup precedes this, so the message always names ll_waveBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
