/*
 * Binds the profile_menu_layout view tree, exposing a counter text view and a profile image beside
 * its root. Both inflate overloads load the layout and finish in bind, which resolves the two
 * children in order and either returns a complete binding or throws naming the first ID it could
 * not find.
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

public final class ProfileMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under R.id.counter must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView profileImage;

  private ProfileMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.counter = counter;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // counter is checked before profile_image; if both are absent the exception names only the
    // counter ID.
    missingId: {
      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, and fails with ClassCastException if it is not
      // a ConstraintLayout.
      return new ProfileMenuLayoutBinding((ConstraintLayout) rootView, counter, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
