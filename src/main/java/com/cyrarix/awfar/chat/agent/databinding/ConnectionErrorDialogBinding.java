/*
 * Gives typed access to the connection_error_dialog layout: a ConstraintLayout root with a title,
 * a message, and cancel and reconnect buttons. inflate builds the tree and passes it to bind. bind
 * checks the four views in order and either returns a binding holding all of them or throws naming
 * the first id it could not find.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ConnectionErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById is generic, so its result is assigned without a written cast. A view of an
   * unrelated class under this id would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatButton cancelBut;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton reconnectBut;

  @NonNull
  public final TextView title;

  private ConnectionErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBut, @NonNull TextView message,
      @NonNull AppCompatButton reconnectBut, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBut = cancelBut;
    this.message = message;
    this.reconnectBut = reconnectBut;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_error_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBut;
      AppCompatButton cancelBut = rootView.findViewById(id);
      if (cancelBut == null) {
        break missingId;
      }

      // message and title are short ids, but the search is limited to rootView's subtree, so views
      // with these ids in other layouts do not interfere.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reconnectBut;
      AppCompatButton reconnectBut = rootView.findViewById(id);
      if (reconnectBut == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four lookups have succeeded here, so every argument is non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ConnectionErrorDialogBinding((ConstraintLayout) rootView, cancelBut, message,
          reconnectBut, title);
    }
    // Example: a tree that has cancelBut and message but lacks reconnectBut gives a name ending in
    // id/reconnectBut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
