/*
 * Gives typed access to the views of the item_message_audio_reciever layout. inflate builds the
 * view tree and hands its root to bind, which finds three TextViews by id. The view found at
 * audio_layout is wrapped in its own AudioLayoutBinding, so that nested layout's views are reached
 * through audioLayout. The root, the three TextViews and the nested binding are stored in a new
 * instance, and a missing child makes bind throw.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ItemMessageAudioRecieverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final AudioLayoutBinding audioLayout;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final TextView quotedMsgBodyTv;

  private ItemMessageAudioRecieverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agentName, @NonNull AudioLayoutBinding audioLayout,
      @NonNull TextView messageTimeTv, @NonNull TextView quotedMsgBodyTv) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.audioLayout = audioLayout;
    this.messageTimeTv = messageTimeTv;
    this.quotedMsgBodyTv = quotedMsgBodyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAudioRecieverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; parent only supplies layout params. addView attaches the
   * root when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemMessageAudioRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_audio_reciever, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAudioRecieverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.agent_name;
      TextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      View audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }
      // This runs before message_time_tv and quotedMsgBody_tv are checked, so
      // AudioLayoutBinding.bind is called on audioLayout even when a later lookup then fails.
      AudioLayoutBinding binding_audioLayout = AudioLayoutBinding.bind(audioLayout);

      id = R.id.message_time_tv;
      TextView messageTimeTv = rootView.findViewById(id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.quotedMsgBody_tv;
      TextView quotedMsgBodyTv = rootView.findViewById(id);
      if (quotedMsgBodyTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemMessageAudioRecieverBinding((ConstraintLayout) rootView, agentName,
          binding_audioLayout, messageTimeTv, quotedMsgBodyTv);
    }
    // For example, a missing quotedMsgBody_tv gives "Missing required view with ID:
    // <package>:id/quotedMsgBody_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
