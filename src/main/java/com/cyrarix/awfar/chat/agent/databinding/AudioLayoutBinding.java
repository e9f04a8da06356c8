/*
 * Gives typed handles for one audio player row: a play button, a loading spinner, a seek bar and
 * the position and duration labels. The row can be inflated on its own or wrapped after it has
 * been inflated, since bind accepts any existing view. bind checks five ids in order and throws on
 * the first that is absent. The fields are final, so a binding always points at the same views.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

/**
 * Binds audio_layout, the player row that item_message_audio_sender and
 * item_message_audio_reciever include with id audio_layout.
 */
public final class AudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatImageButton playerIcon;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final TextView positionTv;

  private AudioLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView durationTv,
      @NonNull ProgressBar loadingProgress, @NonNull AppCompatImageButton playerIcon,
      @NonNull SeekBar playerSeekBar, @NonNull TextView positionTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.loadingProgress = loadingProgress;
    this.playerIcon = playerIcon;
    this.playerSeekBar = playerSeekBar;
    this.positionTv = positionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.audio_layout, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. The one-argument inflate passes null with false and
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // findViewById searches only rootView and the views below it. Binding each copy of the row
      // by its own root keeps two audio rows in one list item or screen apart.
      id = R.id.duration_tv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.player_icon;
      AppCompatImageButton playerIcon = rootView.findViewById(id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.player_seekBar;
      SeekBar playerSeekBar = rootView.findViewById(id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = rootView.findViewById(id);
      if (positionTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new AudioLayoutBinding((LinearLayout) rootView, durationTv, loadingProgress,
          playerIcon, playerSeekBar, positionTv);
    }
    // The id left over from the failing lookup is turned into its full name, for example
    // "com.cyrarix.awfar.chat.agent:id/player_seekBar", and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
