/*
 * Binds the chat_more layout, a LinearLayout holding three TextViews, into one object. inflate
 * creates the tree and passes it to bind. bind looks up each TextView by id and throws with the
 * resource name of the first one it cannot find.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ChatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreEditTv;

  @NonNull
  public final TextView moreInfoTv;

  @NonNull
  public final TextView moreSettingsTv;

  private ChatMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView moreEditTv,
      @NonNull TextView moreInfoTv, @NonNull TextView moreSettingsTv) {
    this.rootView = rootView;
    this.moreEditTv = moreEditTv;
    this.moreInfoTv = moreInfoTv;
    this.moreSettingsTv = moreSettingsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind. After inflate(inflater) nothing holds this view until the
    // caller adds it to a container.
    return rootView;
  }

  @NonNull
  public static ChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view to it depends on the check
    // below.
    View root = inflater.inflate(R.layout.chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go edit, info, then settings, so if all three are absent the exception names
    // more_edit_tv.
    missingId: {
      id = R.id.more_edit_tv;
      TextView moreEditTv = rootView.findViewById(id);
      if (moreEditTv == null) {
        break missingId;
      }

      id = R.id.more_info_tv;
      TextView moreInfoTv = rootView.findViewById(id);
      if (moreInfoTv == null) {
        break missingId;
      }

      id = R.id.more_settings_tv;
      TextView moreSettingsTv = rootView.findViewById(id);
      if (moreSettingsTv == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all three lookups pass. A different root type
      // then throws ClassCastException instead of the missing-view exception.
      return new ChatMoreBinding((LinearLayout) rootView, moreEditTv, moreInfoTv, moreSettingsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
