/*
 * Gives typed access to the fragment_chat_settings layout: two AppCompatButtons, a
 * TextInputLayout, a ProgressBar and a title TextView inside a ConstraintLayout. inflate builds
 * the tree and passes it to bind. bind checks all five views in a fixed order and returns a
 * binding only when each one is present; otherwise it throws with the resource name of the first
 * missing id.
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

public final class FragmentChatSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton assignBut;

  /**
   * This is the TextInputLayout wrapper, not the text field inside it. The inner EditText is
   * reached through getEditText(), which returns null if the wrapper holds none.
   */
  @NonNull
  public final TextInputLayout assignTil;

  @NonNull
  public final AppCompatButton blockBut;

  /**
   * Stored like the other views. Nothing here changes its visibility, so it starts with whatever
   * the layout declares.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleTv;

  private FragmentChatSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton assignBut, @NonNull TextInputLayout assignTil,
      @NonNull AppCompatButton blockBut, @NonNull ProgressBar progress,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.assignBut = assignBut;
    this.assignTil = assignTil;
    this.blockBut = blockBut;
    this.progress = progress;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is assign_but, assign_til, block_but, progress, title_tv. If progress and title_tv are
    // both absent, the exception names progress.
    missingId: {
      id = R.id.assign_but;
      AppCompatButton assignBut = rootView.findViewById(id);
      if (assignBut == null) {
        break missingId;
      }

      id = R.id.assign_til;
      TextInputLayout assignTil = rootView.findViewById(id);
      if (assignTil == null) {
        break missingId;
      }

      id = R.id.block_but;
      AppCompatButton blockBut = rootView.findViewById(id);
      if (blockBut == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Same id that FilterLayoutBinding uses, but it is found here only within this layout's
      // tree.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups have succeeded, so every argument is non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentChatSettingsBinding((ConstraintLayout) rootView, assignBut, assignTil,
          blockBut, progress, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
