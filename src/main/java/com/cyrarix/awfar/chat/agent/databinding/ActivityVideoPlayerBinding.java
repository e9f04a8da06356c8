/*
 * Gives typed access to the video player screen: the player view, its container, a back icon and a
 * title. inflate produces the view tree and hands the root to bind. bind resolves the children by
 * id and fills a binding with final fields, or throws an error naming the id it could not find.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds activity_video_player. parentView and the root are the same ConstraintLayout object.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PlayerView epVideoView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView titleTv;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout container, @NonNull PlayerView epVideoView,
      @NonNull ConstraintLayout parentView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.epVideoView = epVideoView;
    this.parentView = parentView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A given parent only shapes the root's layout
    // params until the view is added below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The short inflate passes null and false,
      // so it never adds the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ep_video_view;
      PlayerView epVideoView = rootView.findViewById(id);
      if (epVideoView == null) {
        break missingId;
      }

      // parentView is the root itself, so no lookup is made for it.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // title_tv is looked up after the root has already been cast to ConstraintLayout. With a
      // root of another type, a ClassCastException is thrown before a missing title_tv could be
      // reported.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, backIv, container,
          epVideoView, parentView, titleTv);
    }
    // getResourceName returns package:type/entry, so a missing title reads "Missing required view
    // with ID: com.cyrarix.awfar.chat.agent:id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
