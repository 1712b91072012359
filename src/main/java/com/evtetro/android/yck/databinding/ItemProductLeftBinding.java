/*
 * Binds a RelativeLayout tab row holding a selection image and an AppCompatTextView title to typed
 * fields. inflate builds the row from its layout resource and passes the root to bind. bind looks
 * up iv_tab_selected and then tv_tab_title, constructing the holder when both are found and
 * throwing with the first missing id's resource name otherwise.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class ItemProductLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabSelected;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  private ItemProductLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabSelected, @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabSelected = ivTabSelected;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root layout_* attributes are ignored, so the container that adds
    // it must provide layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves layout parameters; addView below
    // then needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLeftBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break leaves it on the missing view; when
    // iv_tab_selected is absent, tv_tab_title is never checked and the message names
    // iv_tab_selected.
    missingId: {
      id = R.id.iv_tab_selected;
      ImageView ivTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSelected == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      // The result is cast to AppCompatTextView, so a plain view of another type under this id
      // throws ClassCastException here.
      AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a wrong root type is reported only
      // once the children are found.
      return new ItemProductLeftBinding((RelativeLayout) rootView, ivTabSelected, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
