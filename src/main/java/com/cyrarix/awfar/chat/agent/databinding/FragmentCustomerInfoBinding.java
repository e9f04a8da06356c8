/*
 * Binds the children of the fragment_customer_info layout, whose root is a NestedScrollView, to
 * typed final fields so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, and callers holding an already inflated root can call bind directly. bind resolves every
 * child by id before it builds the object, so any returned instance has all nineteen child fields
 * set and non-null. An absent id stops the lookup with an exception instead of producing a partial
 * binding.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCustomerInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor takes it already cast, so bind only succeeds when the
   * layout's top view is a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chatPhoneTv;

  @NonNull
  public final TextView customerAddressTv;

  @NonNull
  public final TextView customerCommentTv;

  @NonNull
  public final TextView customerLocationTv;

  @NonNull
  public final TextView customerMailTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView customerPhoneTv;

  @NonNull
  public final TextView customerTagsTv;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final View d5;

  @NonNull
  public final View d6;

  @NonNull
  public final View d66;

  @NonNull
  public final TextInputEditText syncEt;

  @NonNull
  public final AppCompatButton syncMessagesBut;

  @NonNull
  public final TextInputLayout syncTil;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument. The constructor just stores the references it is given.
   */
  private FragmentCustomerInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chatPhoneTv, @NonNull TextView customerAddressTv,
      @NonNull TextView customerCommentTv, @NonNull TextView customerLocationTv,
      @NonNull TextView customerMailTv, @NonNull TextView customerNameTv,
      @NonNull TextView customerPhoneTv, @NonNull TextView customerTagsTv, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull View d4, @NonNull View d5, @NonNull View d6,
      @NonNull View d66, @NonNull TextInputEditText syncEt, @NonNull AppCompatButton syncMessagesBut,
      @NonNull TextInputLayout syncTil, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.chatPhoneTv = chatPhoneTv;
    this.customerAddressTv = customerAddressTv;
    this.customerCommentTv = customerCommentTv;
    this.customerLocationTv = customerLocationTv;
    this.customerMailTv = customerMailTv;
    this.customerNameTv = customerNameTv;
    this.customerPhoneTv = customerPhoneTv;
    this.customerTagsTv = customerTagsTv;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.d66 = d66;
    this.syncEt = syncEt;
    this.syncMessagesBut = syncMessagesBut;
    this.syncTil = syncTil;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is left detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. Here the parent only
    // supplies LayoutParams, and the explicit addView below does the attaching. That way bind
    // always receives the layout's own root, not the parent that LayoutInflater returns when it
    // attaches itself.
    View root = inflater.inflate(R.layout.fragment_customer_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and fall to the shared
    // error path, with id still holding the id that failed. For example, if chat_phone_tv is found
    // but customer_address_tv is not, id equals R.id.customer_address_tv when the block is left.
    missingId: {
      id = R.id.chat_phone_tv;
      // findViewById's generic result is assigned to the declared type. A view of another class
      // under this id would therefore fail with ClassCastException rather than the missing-view
      // error.
      TextView chatPhoneTv = rootView.findViewById(id);
      if (chatPhoneTv == null) {
        break missingId;
      }

      id = R.id.customer_address_tv;
      TextView customerAddressTv = rootView.findViewById(id);
      if (customerAddressTv == null) {
        break missingId;
      }

      id = R.id.customer_comment_tv;
      TextView customerCommentTv = rootView.findViewById(id);
      if (customerCommentTv == null) {
        break missingId;
      }

      id = R.id.customer_location_tv;
      TextView customerLocationTv = rootView.findViewById(id);
      if (customerLocationTv == null) {
        break missingId;
      }

      id = R.id.customer_mail_tv;
      TextView customerMailTv = rootView.findViewById(id);
      if (customerMailTv == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.customer_phone_tv;
      TextView customerPhoneTv = rootView.findViewById(id);
      if (customerPhoneTv == null) {
        break missingId;
      }

      id = R.id.customer_tags_tv;
      TextView customerTagsTv = rootView.findViewById(id);
      if (customerTagsTv == null) {
        break missingId;
      }

      // This id, and the six after it up to d66, are looked up as plain View, so a view of any
      // class under them passes the check.
      id = R.id.d1;
      View d1 = rootView.findViewById(id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = rootView.findViewById(id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = rootView.findViewById(id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      View d4 = rootView.findViewById(id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      View d5 = rootView.findViewById(id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d6;
      View d6 = rootView.findViewById(id);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.d66;
      View d66 = rootView.findViewById(id);
      if (d66 == null) {
        break missingId;
      }

      // The edit text, the button and the layout under the sync ids are each required. A layout
      // that drops any one of them makes bind throw.
      id = R.id.sync_et;
      TextInputEditText syncEt = rootView.findViewById(id);
      if (syncEt == null) {
        break missingId;
      }

      id = R.id.sync_messages_but;
      AppCompatButton syncMessagesBut = rootView.findViewById(id);
      if (syncMessagesBut == null) {
        break missingId;
      }

      id = R.id.sync_til;
      TextInputLayout syncTil = rootView.findViewById(id);
      if (syncTil == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The cast throws
      // ClassCastException if the given root is not a NestedScrollView.
      return new FragmentCustomerInfoBinding((NestedScrollView) rootView, chatPhoneTv,
          customerAddressTv, customerCommentTv, customerLocationTv, customerMailTv, customerNameTv,
          customerPhoneTv, customerTagsTv, d1, d2, d3, d4, d5, d6, d66, syncEt, syncMessagesBut,
          syncTil, titleTv);
    }
    // Converts the numeric id into its full resource name, so the exception message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
