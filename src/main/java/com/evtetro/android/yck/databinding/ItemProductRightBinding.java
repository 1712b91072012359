/*
 * Wraps a layout whose entire content is one TextView, exposing it both as the root and as
 * tvTabTitle. inflate creates the view and bind wraps it directly without searching for children.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetro.android.yck.R;

public final class ItemProductRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private ItemProductRightBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; a true attachToParent needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.item_product_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRightBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root or a wrong root type are the only failures bind can
    // raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTabTitle and the root are the same object, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tvTabTitle = (TextView) rootView;

    return new ItemProductRightBinding((TextView) rootView, tvTabTitle);
  }
}
