/*
 * Gives typed access to the views of the item_message_image_reciever layout. inflate builds the
 * view tree and passes its root to bind. bind finds three TextViews and one Material
 * ShapeableImageView by id and stores them with the root in a new instance; bind can also be
 * called on an existing view. A missing child makes bind throw.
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

public final class ItemMessageImageRecieverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView messageBody;

  /**
   * bind assigns the view at message_body_tv to this type, so a view of an unrelated class at that
   * id throws ClassCastException there.
   */
  @NonNull
  public final ShapeableImageView messageBodyTv;

  @NonNull
  public final TextView messageTimeTv;

  private ItemMessageImageRecieverBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMessageImageRecieverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. The root is
   * attached by addView afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMessageImageRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_image_reciever, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageRecieverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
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

      // The cast requires the bound root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemMessageImageRecieverBinding((RelativeLayout) rootView, agentName, messageBody,
          messageBodyTv, messageTimeTv);
    }
    // For example, a missing message_body gives "Missing required view with ID:
    // <package>:id/message_body".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
