/*
 * Binds the send_item layout, exposing a play ImageButton and a thumbnail ImageView through fields
 * named after their IDs. The inflate overloads load the layout and delegate to bind, which finds
 * each child under the root in order and either returns a binding with both fields set or throws
 * naming the first ID that was absent.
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

public final class SendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.exo_play; a view there of a class other than ImageButton makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageView videoThubmilIv;

  private SendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton exoPlay,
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
  public static SendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // exo_play is checked first, so a layout missing both children reports exo_play, not
    // video_thubmil_iv.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SendItemBinding((ConstraintLayout) rootView, exoPlay, videoThubmilIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
