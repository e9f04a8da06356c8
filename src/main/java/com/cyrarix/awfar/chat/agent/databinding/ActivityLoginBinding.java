/*
 * Wraps the activity_login layout: a ConstraintLayout root holding an image, a progress bar, a
 * MaterialButton and two TextInputLayout boxes plus TextInputEditText fields for user name and
 * password. Both inflate overloads reach bind, which looks up the seven children by id in a fixed
 * order and throws for the first one not found, so every public field of a returned binding is
 * non-null.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ProgressBar loadingProgress;

  public final MaterialButton loginBut;

  public final TextInputLayout outlinedTextPassword;

  public final TextInputLayout outlinedUserName;

  public final TextInputEditText password;

  public final TextInputEditText userName;

  /**
   * Private; bind is the only caller and passes only views that passed their null checks.
   */
  private ActivityLoginBinding(ConstraintLayout rootView, ImageView imageView,
      ProgressBar loadingProgress, MaterialButton loginBut,
      TextInputLayout outlinedTextPassword, TextInputLayout outlinedUserName,
      TextInputEditText password, TextInputEditText userName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
    this.loginBut = loginBut;
    this.outlinedTextPassword = outlinedTextPassword;
    this.outlinedUserName = outlinedUserName;
    this.password = password;
    this.userName = userName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // On a missing view, the labeled block is left with the id that was not found.
    int id;
    missingId: {
      // Checks run in field order, imageView first and user_name last; when several ids are absent
      // the message names only the earliest, for example loading_progress before login_but.
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        id = R.id.loading_progress;
        break missingId;
      }
      MaterialButton loginBut = rootView.findViewById(R.id.login_but);
      if (loginBut == null) {
        id = R.id.login_but;
        break missingId;
      }
      TextInputLayout outlinedTextPassword = rootView.findViewById(R.id.outlinedTextPassword);
      if (outlinedTextPassword == null) {
        id = R.id.outlinedTextPassword;
        break missingId;
      }
      TextInputLayout outlinedUserName = rootView.findViewById(R.id.outlinedUserName);
      if (outlinedUserName == null) {
        id = R.id.outlinedUserName;
        break missingId;
      }
      TextInputEditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }
      // The id is user_name while the field is userName; the exception message uses the resource
      // name, not the field name.
      TextInputEditText userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }
      return new ActivityLoginBinding((ConstraintLayout) rootView, imageView, loadingProgress,
          loginBut, outlinedTextPassword, outlinedUserName, password, userName);
    }
    // Resource names have the package:type/name form, so a missing password box reports a name
    // ending in id/outlinedTextPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
