/*
 * Holds typed references to the play button and thumbnail image inside the item_video layout.
 * Callers get an instance either from one of the inflate overloads, which both end in bind, or by
 * passing an already inflated root straight to bind. bind looks up each required view under the
 * root, then either returns a binding whose fields are all non-null or throws.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageView videoThubmilIv;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton exoPlay,
      @NonNull ImageView videoThubmilIv) {
    this.rootView = rootView;
    this.exoPlay = exoPlay;
    this.videoThubmilIv = videoThubmilIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // attaching stays in the caller's hands; parent must be non-null whenever attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // When a lookup fails, id still holds the ID that failed, e.g. a missing thumbnail leaves it
    // at R.id.video_thubmil_iv, and getResourceName turns that into a package:type/entry name for
    // the message.
    missingId: {
      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.video_thubmil_iv;
      ImageView videoThubmilIv = rootView.findViewById(id);
      if (videoThubmilIv == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, exoPlay, videoThubmilIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
