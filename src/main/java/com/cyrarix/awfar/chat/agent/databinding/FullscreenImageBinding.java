/*
 * Binds the fullscreen_image layout: a ConstraintLayout root holding a close ImageView and a
 * PhotoView from the chrisbanes PhotoView library. The inflate overloads inflate the layout and
 * call bind, which finds both children by id and fails with NullPointerException naming the first
 * one it cannot find.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Typed as PhotoView, so the view with id photo_view must be that class or a subclass; a
   * different class surfaces as a ClassCastException at the lookup's assignment in bind.
   */
  @NonNull
  public final PhotoView photoView;

  private FullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root rather than the parent, since inflation above never attaches.
    return bind(root);
  }

  @NonNull
  public static FullscreenImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // close_image is checked before photo_view, so if both are missing only close_image is
      // reported.
      id = R.id.close_image;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new FullscreenImageBinding((ConstraintLayout) rootView, closeImage, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
