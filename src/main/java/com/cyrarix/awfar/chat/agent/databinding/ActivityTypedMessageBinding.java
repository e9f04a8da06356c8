/*
 * Gives typed handles to the views of the typed-message screen. inflate creates the layout and
 * passes its root to bind. bind resolves seven ids one after another and either returns a binding
 * holding every view or throws for the first absent one. The handles are final and public, so
 * screens read the views straight from the fields, while the root is reached only through
 * getRoot().
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.hbb20.CountryCodePicker;

/**
 * Binds activity_typed_message: instance spinner, country code and phone, message text and send.
 */
public final class ActivityTypedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextTextPersonName2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar2;

  private ActivityTypedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull EditText editTextPhone,
      @NonNull EditText editTextTextPersonName2, @NonNull ProgressBar progressBar,
      @NonNull Button sendBtn, @NonNull Spinner spinner, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.editTextPhone = editTextPhone;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.progressBar = progressBar;
    this.sendBtn = sendBtn;
    this.spinner = spinner;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: parent is used only for layout params, and adding the
    // view is left to the step below.
    View root = inflater.inflate(R.layout.activity_typed_message, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. inflate(inflater) passes null with false, so that
      // form never adds the view anywhere.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypedMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each overwrites id before it searches. When several
      // views are absent, only the first in order is reported: with spinner and toolbar2 both
      // missing, the error names spinner.
      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName2;
      EditText editTextTextPersonName2 = rootView.findViewById(id);
      if (editTextTextPersonName2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityTypedMessageBinding((ConstraintLayout) rootView, ccp, editTextPhone,
          editTextTextPersonName2, progressBar, sendBtn, spinner, toolbar2);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.cyrarix.awfar.chat.agent:id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
