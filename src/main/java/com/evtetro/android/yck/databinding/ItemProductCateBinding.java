/*
 * Binds a layout with a FrameLayout root and one AppCompatTextView child, exposing the root a
 * second time as item. inflate builds the views from the layout resource and passes the root to
 * bind. bind checks item_txt and either returns the holder or throws naming it.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class ItemProductCateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final AppCompatTextView itemTxt;

  private ItemProductCateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull AppCompatTextView itemTxt) {
    this.rootView = rootView;
    this.item = item;
    this.itemTxt = itemTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; a true attachToParent with a null parent
    // fails at addView on the next line.
    View root = inflater.inflate(R.layout.item_product_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCateBinding bind(@NonNull View rootView) {
    // The root is cast before the child lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when item_txt exists.
    FrameLayout item = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_txt;
      // A view with id item_txt that is not an AppCompatTextView throws ClassCastException at this
      // assignment; only a missing view leads to the thrown NullPointerException.
      AppCompatTextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      return new ItemProductCateBinding((FrameLayout) rootView, item, itemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
