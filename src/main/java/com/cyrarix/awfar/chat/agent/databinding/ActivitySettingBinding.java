/*
 * Wraps the activity_setting layout: a ConstraintLayout root holding text views, buttons, a
 * MaterialButtonToggleGroup, images and a Toolbar, each exposed as a public field. Both inflate
 * overloads end in bind, which resolves the ten children by id in field order and throws for the
 * first id not found, so a returned binding has every public field set. Callers reach the root
 * through getRoot.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivitySettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView agentName;

  public final TextView agetType;

  public final Button arBtn;

  public final Button engBtn;

  public final ImageView imageView6;

  /**
   * languageGroup, arBtn and engBtn are looked up separately by id; the binding keeps no link
   * between the group and the two buttons.
   */
  public final MaterialButtonToggleGroup languageGroup;

  public final TextView languageTitle;

  public final Button logoutBtn;

  public final ImageView profileImage;

  /**
   * An androidx.appcompat Toolbar, not a MaterialToolbar as in the action bar binding.
   */
  public final Toolbar toolbar;

  private ActivitySettingBinding(ConstraintLayout rootView, TextView agentName,
      TextView agetType, Button arBtn, Button engBtn,
      ImageView imageView6, MaterialButtonToggleGroup languageGroup,
      TextView languageTitle, Button logoutBtn, ImageView profileImage,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.agetType = agetType;
    this.arBtn = arBtn;
    this.engBtn = engBtn;
    this.imageView6 = imageView6;
    this.languageGroup = languageGroup;
    this.languageTitle = languageTitle;
    this.logoutBtn = logoutBtn;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // On a missing view, the labeled block is left with the id that was not found.
    int id;
    missingId: {
      // Lookups follow field order from agent_name to toolbar; with several ids absent, the
      // message names only the earliest one, for example agent_name before ar_btn.
      TextView agentName = rootView.findViewById(R.id.agent_name);
      if (agentName == null) {
        id = R.id.agent_name;
        break missingId;
      }
      TextView agetType = rootView.findViewById(R.id.aget_type);
      if (agetType == null) {
        id = R.id.aget_type;
        break missingId;
      }
      Button arBtn = rootView.findViewById(R.id.ar_btn);
      if (arBtn == null) {
        id = R.id.ar_btn;
        break missingId;
      }
      Button engBtn = rootView.findViewById(R.id.eng_btn);
      if (engBtn == null) {
        id = R.id.eng_btn;
        break missingId;
      }
      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        id = R.id.imageView6;
        break missingId;
      }
      MaterialButtonToggleGroup languageGroup = rootView.findViewById(R.id.language_group);
      if (languageGroup == null) {
        id = R.id.language_group;
        break missingId;
      }
      TextView languageTitle = rootView.findViewById(R.id.language_title);
      if (languageTitle == null) {
        id = R.id.language_title;
        break missingId;
      }
      // logout_btn is the same id name used by the chat layout's logout button; each binding
      // searches only its own view tree, so the two do not collide.
      Button logoutBtn = rootView.findViewById(R.id.logout_btn);
      if (logoutBtn == null) {
        id = R.id.logout_btn;
        break missingId;
      }
      ImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        id = R.id.profile_image;
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The root is cast rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException here after all ten lookups succeed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, agentName, agetType, arBtn,
          engBtn, imageView6, languageGroup, languageTitle, logoutBtn, profileImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
