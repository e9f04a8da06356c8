/*
 * Wraps the item_message_location_sender row layout and gives typed access to its root
 * RelativeLayout and four child views. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id once and keeps it in a final field, so callers read fields
 * instead of calling findViewById again. If any of the four ids is absent, bind throws instead of
 * returning a partly filled binding.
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

public final class ItemMessageLocationSenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView messageBody;

  /**
   * Found under R.id.message_body_tv but typed ShapeableImageView, so bind throws
   * ClassCastException if the layout puts any other view type at that id.
   */
  @NonNull
  public final ShapeableImageView messageBodyTv;

  @NonNull
  public final TextView messageTimeTv;

  private ItemMessageLocationSenderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agentName, @NonNull TextView messageBody,
      @NonNull ShapeableImageView messageBodyTv, @NonNull TextView messageTimeTv) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.messageBody = messageBody;
    this.messageBodyTv = messageBodyTv;
    this.messageTimeTv = messageTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLocationSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the row root and not the parent,
    // which is what inflate returns when it attaches; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_message_location_sender, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLocationSenderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.agent_name;
      TextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_body_tv;
      ShapeableImageView messageBodyTv = rootView.findViewById(id);
      if (messageBodyTv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = rootView.findViewById(id);
      if (messageTimeTv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ItemMessageLocationSenderBinding((RelativeLayout) rootView, agentName,
          messageBody, messageBodyTv, messageTimeTv);
    }
    // getResourceName yields the full package:type/entry form, so a missing message_body names
    // that exact entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
