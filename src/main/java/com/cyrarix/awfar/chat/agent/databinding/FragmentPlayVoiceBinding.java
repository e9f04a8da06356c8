/*
 * Binds the fragment_play_voice layout, a ConstraintLayout root holding one ExoPlayer
 * PlayerControlView, to a typed field. Both inflate overloads hand the new root to bind, which
 * requires that control to be present and throws a NullPointerException naming its id when it is
 * absent.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class FragmentPlayVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required and non-null in every instance, because bind returns only after finding it.
   */
  @NonNull
  public final PlayerControlView epVideoView;

  private FragmentPlayVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView epVideoView) {
    this.rootView = rootView;
    this.epVideoView = epVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root, not the parent, reaches bind. The addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_play_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVoiceBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing one is reported by name.
    int id;
    // With a single lookup, the labelled block only separates success from the error path. If
    // ep_video_view is not found, id still holds R.id.ep_video_view for the message.
    missingId: {
      id = R.id.ep_video_view;
      PlayerControlView epVideoView = rootView.findViewById(id);
      if (epVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPlayVoiceBinding((ConstraintLayout) rootView, epVideoView);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // control.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
