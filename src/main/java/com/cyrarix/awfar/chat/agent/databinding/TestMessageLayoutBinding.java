/*
 * Wraps the test_message_layout view tree and exposes its single message_body text view. Both
 * inflate overloads load the layout and hand the root to bind, which finds the text view and
 * returns a binding, or throws with the resource name of R.id.message_body when it is missing.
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

public final class TestMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a TextView in the layout; a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView messageBody;

  private TestMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageBody) {
    this.rootView = rootView;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, as the root is added to it
    // otherwise.
    View root = inflater.inflate(R.layout.test_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMessageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only one lookup happens, so a failure always reports message_body.
    missingId: {
      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TestMessageLayoutBinding((ConstraintLayout) rootView, messageBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
