/*
 * Wraps the item_message_video_reciever row layout: a ConstraintLayout root with six children,
 * namely a nested ConstraintLayout, a plain ImageView, a ShapeableImageView and three TextViews.
 * The inflate overloads build the tree and pass it to bind. bind resolves the six ids one by one
 * and stores each view in a final field for the caller. A single missing id makes bind throw
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageVideoRecieverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agentName;

  /**
   * Resolved with findViewById on the root, which matches the root too, so it equals rootView if
   * the root carries the chat_item_root id.
   */
  @NonNull
  public final ConstraintLayout chatItemRoot;

  /**
   * Typed as a plain ImageView, so any ImageView subclass at R.id.imageView2 binds without error.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView messageBody;

  /**
   * Uses the message_body_tv id but a ShapeableImageView type; a TextView at that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView messageBodyTv;

  @NonNull
  public final TextView messageTimeTv;

  private ItemMessageVideoRecieverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agentName, @NonNull ConstraintLayout chatItemRoot,
      @NonNull ImageView imageView2, @NonNull TextView messageBody,
      @NonNull ShapeableImageView messageBodyTv, @NonNull TextView messageTimeTv) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.chatItemRoot = chatItemRoot;
    this.imageView2 = imageView2;
    this.messageBody = messageBody;
    this.messageBodyTv = messageBodyTv;
    this.messageTimeTv = messageTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageVideoRecieverBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageVideoRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the row root and not the parent, as it would be
    // with attach true.
    View root = inflater.inflate(R.layout.item_message_video_reciever, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageVideoRecieverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Six lookups in field order; for example, if imageView2 and message_body are both missing,
      // the error names imageView2.
      id = R.id.agent_name;
      TextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.chat_item_root;
      ConstraintLayout chatItemRoot = rootView.findViewById(id);
      if (chatItemRoot == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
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

      // The root cast needs a ConstraintLayout at the top of the layout, otherwise it throws
      // ClassCastException.
      return new ItemMessageVideoRecieverBinding((ConstraintLayout) rootView, agentName,
          chatItemRoot, imageView2, messageBody, messageBodyTv, messageTimeTv);
    }
    // Names the failing id by its full resource name instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
