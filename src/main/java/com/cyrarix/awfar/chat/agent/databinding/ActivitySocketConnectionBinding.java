/*
 * Gives typed access to the views of the socket connection screen. inflate builds the layout and
 * hands its root to bind. bind looks up each child by id and returns a binding holding all of
 * them, or throws naming the first id it cannot find. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds activity_socket_connection: an animation over the reconnect and cancel buttons.
 */
public final class ActivitySocketConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton cancelBut;

  @NonNull
  public final MaterialButton reconnectBut;

  private ActivitySocketConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton cancelBut,
      @NonNull MaterialButton reconnectBut) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelBut = cancelBut;
    this.reconnectBut = reconnectBut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocketConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand below. parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_socket_connection, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The one-argument inflate passes null
      // together with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketConnectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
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

      // The root is cast to ConstraintLayout only after all three lookups succeed. A layout whose
      // root has another type fails here with ClassCastException, not with the missing-view error.
      return new ActivitySocketConnectionBinding((ConstraintLayout) rootView, animationView,
          cancelBut, reconnectBut);
    }
    // getResourceName gives the full package:type/entry name, so a missing cancel button reads
    // "Missing required view with ID: com.cyrarix.awfar.chat.agent:id/cancel_but".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
