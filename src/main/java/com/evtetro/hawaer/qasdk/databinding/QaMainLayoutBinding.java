/*
 * Gives typed access to the seven named children of the qa_main_layout resource, including the
 * ConversationView, the title-bar images and text, and the clear-cache row and its text. Both
 * inflate overloads inflate the resource and pass the tree to bind. bind checks each child in a
 * fixed order and either returns a binding holding them all or throws on the first one missing.
 * getRoot returns the RelativeLayout given to bind.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;
import com.evtetro.hawaer.qasdk.ui.view.ConversationView;

public final class QaMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConversationView ccvLayout;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ImageView ivTitleSetting;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvClearCache;

  private QaMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationView ccvLayout, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleIcon, @NonNull ImageView ivTitleSetting,
      @NonNull LinearLayout llClearCache, @NonNull TextView titleText,
      @NonNull TextView tvClearCache) {
    this.rootView = rootView;
    this.ccvLayout = ccvLayout;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleIcon = ivTitleIcon;
    this.ivTitleSetting = ivTitleSetting;
    this.llClearCache = llClearCache;
    this.titleText = titleText;
    this.tvClearCache = tvClearCache;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, the root gets no layout params from a parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root itself comes back and can be bound; when
    // attachToParent is true, the root is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.qa_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaMainLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order the fields are declared, so when several children are missing, only
    // the first one is named. For example, if iv_title_setting and title_text are both absent, id
    // still holds R.id.iv_title_setting when the break leaves the block, and the message names
    // that resource.
    missingId: {
      id = R.id.ccv_layout;
      ConversationView ccvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccvLayout == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_setting;
      ImageView ivTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSetting == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      // The cast needs the root view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new QaMainLayoutBinding((RelativeLayout) rootView, ccvLayout, ivTitleBack,
          ivTitleIcon, ivTitleSetting, llClearCache, titleText, tvClearCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
