/*
 * Binds the splash_activity layout, exposing two images, a progress bar, a text view, and the root
 * once more under its own field. The inflate overloads load the layout and pass its root to bind,
 * which resolves the four children by ID and either returns a binding or throws naming the first
 * absent ID. The root appears twice because it also carries an ID of its own, and bind fills that
 * field from the root rather than by lookup.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Always the same object as rootView, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout splashRootView;

  @NonNull
  public final TextView textView3;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ProgressBar progressBar2,
      @NonNull ConstraintLayout splashRootView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.progressBar2 = progressBar2;
    this.splashRootView = splashRootView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only with attachToParent true is the root added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checked in the order imageView7, imageView8, progressBar2, textView3; e.g. if imageView8 and
    // textView3 are both missing, only imageView8 is named.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // findViewById would only return the root itself here, so the cast stands in for a lookup
      // and needs no null check; it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout splashRootView = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, imageView7, imageView8,
          progressBar2, splashRootView, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
