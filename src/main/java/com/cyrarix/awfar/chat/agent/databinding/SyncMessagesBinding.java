/*
 * Binds the sync_messages form: two Material text input containers for a limit and a skip value, a
 * progress bar, a sync button and a title. The inflate overloads load the layout and delegate to
 * bind, which resolves all five children in a fixed order and returns a binding only when none is
 * missing. The input fields hold TextInputLayout containers rather than the edit texts, so reading
 * what was typed goes through TextInputLayout.getEditText.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SyncMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the container under R.id.limit_message_et; if that ID belongs to a view of another
   * class, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextInputLayout limitMessageEt;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextInputLayout skipMessageEt;

  @NonNull
  public final AppCompatButton syncChatBut;

  @NonNull
  public final TextView titleTv;

  private SyncMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout limitMessageEt, @NonNull ProgressBar loadingProgress,
      @NonNull TextInputLayout skipMessageEt, @NonNull AppCompatButton syncChatBut,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.limitMessageEt = limitMessageEt;
    this.loadingProgress = loadingProgress;
    this.skipMessageEt = skipMessageEt;
    this.syncChatBut = syncChatBut;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.sync_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncMessagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run limit, loading, skip, sync, title; a layout missing both input containers
    // reports only limit_message_et, since the block is left at the first failure.
    missingId: {
      id = R.id.limit_message_et;
      TextInputLayout limitMessageEt = rootView.findViewById(id);
      if (limitMessageEt == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.skip_message_et;
      TextInputLayout skipMessageEt = rootView.findViewById(id);
      if (skipMessageEt == null) {
        break missingId;
      }

      id = R.id.sync_chat_but;
      AppCompatButton syncChatBut = rootView.findViewById(id);
      if (syncChatBut == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new SyncMessagesBinding((ConstraintLayout) rootView, limitMessageEt, loadingProgress,
          skipMessageEt, syncChatBut, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
