/*
 * Binds the title_message_popup layout, a title and message with two text views that act as ok and
 * cancel actions. Callers inflate it through one of the inflate overloads, both ending in bind, or
 * bind a root they already have. bind resolves the four children in a fixed order and either
 * returns a binding with every field set or throws naming the first ID it could not find.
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

public final class TitleMessagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four child fields are plain TextViews, so the layout's action views only need to be
   * TextViews or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private TitleMessagePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView message, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only on request, so parent may be null only with attachToParent
    // false.
    View root = inflater.inflate(R.layout.title_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMessagePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run cancel, message, ok, title; if ok and title are both missing, only ok is named
    // because the block is left at the first failure.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new TitleMessagePopupBinding((ConstraintLayout) rootView, cancel, message, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
