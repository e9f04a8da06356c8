/*
 * Gives typed access to an error popup's icon, message text, and its cancel and retry buttons.
 * Callers get an instance from inflate, which loads popup_error and delegates to bind, or call
 * bind directly on a root they inflated themselves. bind fetches the four views in a fixed order
 * and stops at the first absent one, so a returned binding never holds a null field.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class PopupErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnErrorCancel;

  @NonNull
  public final AppCompatButton btnErrorRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private PopupErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnErrorCancel, @NonNull AppCompatButton btnErrorRetry,
      @NonNull ImageView ivError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnErrorCancel = btnErrorCancel;
    this.btnErrorRetry = btnErrorRetry;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run cancel, retry, icon, text; if both the retry button and the text are missing,
    // only btn_error_retry is named because the block is left at the first failure.
    missingId: {
      id = R.id.btn_error_cancel;
      // A view found under this ID but of another class makes this assignment throw
      // ClassCastException instead of the missing-view error.
      AppCompatButton btnErrorCancel = rootView.findViewById(id);
      if (btnErrorCancel == null) {
        break missingId;
      }

      id = R.id.btn_error_retry;
      AppCompatButton btnErrorRetry = rootView.findViewById(id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new PopupErrorBinding((ConstraintLayout) rootView, btnErrorCancel, btnErrorRetry,
          ivError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
