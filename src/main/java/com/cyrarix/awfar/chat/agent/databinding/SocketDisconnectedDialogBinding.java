/*
 * Wraps a dialog layout with a title, a body text and two Material Components buttons for
 * cancelling and reconnecting. Callers either inflate socket_disconnected_dialog through one of
 * the inflate overloads, both ending in bind, or bind a root they already hold. bind resolves the
 * four children in a fixed order, returns a binding only when every one is found, and otherwise
 * throws naming the first missing ID.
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
import com.google.android.material.button.MaterialButton;

public final class SocketDisconnectedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTv;

  /**
   * Declared as MaterialButton, so the view under R.id.cancel_but must be one or the assignment in
   * bind throws ClassCastException; the same holds for reconnectBut.
   */
  @NonNull
  public final MaterialButton cancelBut;

  @NonNull
  public final MaterialButton reconnectBut;

  @NonNull
  public final TextView titleTv;

  private SocketDisconnectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTv, @NonNull MaterialButton cancelBut,
      @NonNull MaterialButton reconnectBut, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.cancelBut = cancelBut;
    this.reconnectBut = reconnectBut;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocketDisconnectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocketDisconnectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so a null parent is allowed only with attachToParent
    // false.
    View root = inflater.inflate(R.layout.socket_disconnected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocketDisconnectedDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is body, cancel, reconnect, title: a layout lacking both buttons reports only
    // cancel_but.
    missingId: {
      id = R.id.body_tv;
      TextView bodyTv = rootView.findViewById(id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.cancel_but;
      MaterialButton cancelBut = rootView.findViewById(id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.reconnect_but;
      MaterialButton reconnectBut = rootView.findViewById(id);
      if (reconnectBut == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SocketDisconnectedDialogBinding((ConstraintLayout) rootView, bodyTv, cancelBut,
          reconnectBut, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
