/*
 * Wraps the item_message_text_reciever row layout: a ConstraintLayout root with a nested
 * ConstraintLayout and three TextViews. The inflate overloads create the tree and pass it to bind.
 * bind resolves each child by id in order and keeps them in final fields for the caller. Any
 * missing id makes bind throw NullPointerException naming that id, so no partly bound instance is
 * ever returned.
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

public final class ItemMessageTextRecieverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agentName;

  /**
   * Looked up with findViewById on the root, which also matches the root itself, so this is the
   * same object as rootView if the root carries the container id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageBodyTv;

  @NonNull
  public final TextView messageTimeTv;

  private ItemMessageTextRecieverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agentName, @NonNull ConstraintLayout container,
      @NonNull TextView messageBodyTv, @NonNull TextView messageTimeTv) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.container = container;
    this.messageBodyTv = messageBodyTv;
    this.messageTimeTv = messageTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextRecieverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the row root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_message_text_reciever, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextRecieverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.agent_name;
      TextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      // Fails with ClassCastException, not a null result, if the view at R.id.container is not a
      // ConstraintLayout.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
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

      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ItemMessageTextRecieverBinding((ConstraintLayout) rootView, agentName, container,
          messageBodyTv, messageTimeTv);
    }
    // getResourceName gives the full name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
