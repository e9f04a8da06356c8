/*
 * Wraps the item_message_replay_reciever row layout: a RelativeLayout root plus five children, of
 * which four are TextViews and one is a ShapeableImageView. The inflate overloads create the tree
 * and hand it to bind. bind resolves every child by id in a fixed order and stores each in a final
 * field, so an adapter or screen reads the fields directly. If any id is absent, bind throws
 * NullPointerException naming that id and never returns a partial binding.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageReplayRecieverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView messageBodyTv;

  @NonNull
  public final TextView messageTimeTv;

  /**
   * Typed ShapeableImageView, so a view of another type under R.id.replayType makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView replayType;

  @NonNull
  public final TextView replayiedMessageTv;

  private ItemMessageReplayRecieverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agentName, @NonNull TextView messageBodyTv, @NonNull TextView messageTimeTv,
      @NonNull ShapeableImageView replayType, @NonNull TextView replayiedMessageTv) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.messageBodyTv = messageBodyTv;
    this.messageTimeTv = messageTimeTv;
    this.replayType = replayType;
    this.replayiedMessageTv = replayiedMessageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReplayRecieverBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means no container layout params and no attaching; the caller must add getRoot()
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReplayRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the binding keeps the row root; with true, LayoutInflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_message_replay_reciever, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReplayRecieverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Checks run in field order, so when several ids are missing, agent_name is reported first,
      // then message_body_tv, and so on.
      id = R.id.agent_name;
      TextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.message_body_tv;
      TextView messageBodyTv = rootView.findViewById(id);
      if (messageBodyTv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = rootView.findViewById(id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.replayType;
      ShapeableImageView replayType = rootView.findViewById(id);
      if (replayType == null) {
        break missingId;
      }

      id = R.id.replayied_message_tv;
      TextView replayiedMessageTv = rootView.findViewById(id);
      if (replayiedMessageTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // if the top element is not a RelativeLayout.
      return new ItemMessageReplayRecieverBinding((RelativeLayout) rootView, agentName,
          messageBodyTv, messageTimeTv, replayType, replayiedMessageTv);
    }
    // Turns the int id left by the last assignment into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
