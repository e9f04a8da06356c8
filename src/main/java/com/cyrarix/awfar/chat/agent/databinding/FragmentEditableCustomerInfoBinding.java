/*
 * Binds the children of the fragment_editable_customer_info layout, whose root is a
 * ConstraintLayout, to typed final fields. Callers either inflate through one of the two
 * overloads, which both hand the new root to bind, or pass an existing root to bind. bind checks
 * all twenty-one child ids in a fixed order before the private constructor runs, so an instance
 * exists only when every child was found. The first id that cannot be found is reported by its
 * resource name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditableCustomerInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as ConstraintLayout. bind casts the incoming root to that
   * type, so a layout with a different top-level view class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputEditText customerAddressEt;

  @NonNull
  public final TextInputLayout customerAddressTil;

  @NonNull
  public final TextInputEditText customerLocationEt;

  @NonNull
  public final TextInputLayout customerLocationTil;

  @NonNull
  public final TextInputEditText customerMailEt;

  @NonNull
  public final TextInputLayout customerMailTil;

  @NonNull
  public final TextInputEditText customerNameEt;

  @NonNull
  public final TextInputEditText customerNotesEt;

  @NonNull
  public final TextInputLayout customerNotesTil;

  @NonNull
  public final TextInputEditText customerPhoneEt;

  @NonNull
  public final TextInputLayout customerPhoneTil;

  @NonNull
  public final TextInputEditText customerTagEt;

  @NonNull
  public final TextView customerTagHint;

  @NonNull
  public final TextInputLayout customerTagTil;

  @NonNull
  public final TextInputLayout outlinedUserName;

  @NonNull
  public final TextInputEditText repeatOrderEt;

  @NonNull
  public final TextInputLayout repeatOrderTil;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatButton updateDataBut;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Reachable only from bind, which passes its twenty-one lookups in the same order they are
   * declared here. Any added field needs a matching lookup, parameter and assignment.
   */
  private FragmentEditableCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextInputEditText customerAddressEt,
      @NonNull TextInputLayout customerAddressTil, @NonNull TextInputEditText customerLocationEt,
      @NonNull TextInputLayout customerLocationTil, @NonNull TextInputEditText customerMailEt,
      @NonNull TextInputLayout customerMailTil, @NonNull TextInputEditText customerNameEt,
      @NonNull TextInputEditText customerNotesEt, @NonNull TextInputLayout customerNotesTil,
      @NonNull TextInputEditText customerPhoneEt, @NonNull TextInputLayout customerPhoneTil,
      @NonNull TextInputEditText customerTagEt, @NonNull TextView customerTagHint,
      @NonNull TextInputLayout customerTagTil, @NonNull TextInputLayout outlinedUserName,
      @NonNull TextInputEditText repeatOrderEt, @NonNull TextInputLayout repeatOrderTil,
      @NonNull TextView titleTv, @NonNull AppCompatButton updateDataBut,
      @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.customerAddressEt = customerAddressEt;
    this.customerAddressTil = customerAddressTil;
    this.customerLocationEt = customerLocationEt;
    this.customerLocationTil = customerLocationTil;
    this.customerMailEt = customerMailEt;
    this.customerMailTil = customerMailTil;
    this.customerNameEt = customerNameEt;
    this.customerNotesEt = customerNotesEt;
    this.customerNotesTil = customerNotesTil;
    this.customerPhoneEt = customerPhoneEt;
    this.customerPhoneTil = customerPhoneTil;
    this.customerTagEt = customerTagEt;
    this.customerTagHint = customerTagHint;
    this.customerTagTil = customerTagTil;
    this.outlinedUserName = outlinedUserName;
    this.repeatOrderEt = repeatOrderEt;
    this.repeatOrderTil = repeatOrderTil;
    this.titleTv = titleTv;
    this.updateDataBut = updateDataBut;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditableCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and its root layout attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditableCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that LayoutInflater returns this layout's root rather than the
    // parent. The parent, when given, is still used to create matching LayoutParams before the
    // optional addView below.
    View root = inflater.inflate(R.layout.fragment_editable_customer_info, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent. The view is added
      // before bind, so a bind failure still leaves it inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditableCustomerInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Every failed check breaks here with id set to the id that was just tried. For example, if
    // back_btn through customer_mail_til are found but customer_name_et is not, id is
    // R.id.customer_name_et when control reaches the error lines.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // Most customer fields come as an edit text plus a separately looked-up TextInputLayout, and
      // each of the two is required on its own. A layout that keeps the edit text but drops its
      // layout still fails here.
      id = R.id.customer_address_et;
      TextInputEditText customerAddressEt = rootView.findViewById(id);
      if (customerAddressEt == null) {
        break missingId;
      }

      id = R.id.customer_address_til;
      TextInputLayout customerAddressTil = rootView.findViewById(id);
      if (customerAddressTil == null) {
        break missingId;
      }

      id = R.id.customer_location_et;
      TextInputEditText customerLocationEt = rootView.findViewById(id);
      if (customerLocationEt == null) {
        break missingId;
      }

      id = R.id.customer_location_til;
      TextInputLayout customerLocationTil = rootView.findViewById(id);
      if (customerLocationTil == null) {
        break missingId;
      }

      id = R.id.customer_mail_et;
      TextInputEditText customerMailEt = rootView.findViewById(id);
      if (customerMailEt == null) {
        break missingId;
      }

      id = R.id.customer_mail_til;
      TextInputLayout customerMailTil = rootView.findViewById(id);
      if (customerMailTil == null) {
        break missingId;
      }

      id = R.id.customer_name_et;
      TextInputEditText customerNameEt = rootView.findViewById(id);
      if (customerNameEt == null) {
        break missingId;
      }

      id = R.id.customer_notes_et;
      TextInputEditText customerNotesEt = rootView.findViewById(id);
      if (customerNotesEt == null) {
        break missingId;
      }

      id = R.id.customer_notes_til;
      TextInputLayout customerNotesTil = rootView.findViewById(id);
      if (customerNotesTil == null) {
        break missingId;
      }

      id = R.id.customer_phone_et;
      TextInputEditText customerPhoneEt = rootView.findViewById(id);
      if (customerPhoneEt == null) {
        break missingId;
      }

      id = R.id.customer_phone_til;
      TextInputLayout customerPhoneTil = rootView.findViewById(id);
      if (customerPhoneTil == null) {
        break missingId;
      }

      id = R.id.customer_tag_et;
      TextInputEditText customerTagEt = rootView.findViewById(id);
      if (customerTagEt == null) {
        break missingId;
      }

      // Looked up as a TextView, so any TextView subclass under this id satisfies the check.
      id = R.id.customer_tag_hint;
      TextView customerTagHint = rootView.findViewById(id);
      if (customerTagHint == null) {
        break missingId;
      }

      id = R.id.customer_tag_til;
      TextInputLayout customerTagTil = rootView.findViewById(id);
      if (customerTagTil == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and the field keeps the same
      // spelling.
      id = R.id.outlinedUserName;
      TextInputLayout outlinedUserName = rootView.findViewById(id);
      if (outlinedUserName == null) {
        break missingId;
      }

      id = R.id.repeat_order_et;
      TextInputEditText repeatOrderEt = rootView.findViewById(id);
      if (repeatOrderEt == null) {
        break missingId;
      }

      // The resource id has a double underscore while the field name drops it. Renaming either the
      // id or the field means updating this lookup by hand.
      id = R.id.repeat__order_til;
      TextInputLayout repeatOrderTil = rootView.findViewById(id);
      if (repeatOrderTil == null) {
        break missingId;
      }

      // title_tv is also looked up by the other bindings in this package. The search is limited to
      // this rootView's subtree, so each binding gets the view in its own layout.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update_data_but;
      AppCompatButton updateDataBut = rootView.findViewById(id);
      if (updateDataBut == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentEditableCustomerInfoBinding((ConstraintLayout) rootView, backBtn,
          customerAddressEt, customerAddressTil, customerLocationEt, customerLocationTil,
          customerMailEt, customerMailTil, customerNameEt, customerNotesEt, customerNotesTil,
          customerPhoneEt, customerPhoneTil, customerTagEt, customerTagHint, customerTagTil,
          outlinedUserName, repeatOrderEt, repeatOrderTil, titleTv, updateDataBut, updateProgress);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
