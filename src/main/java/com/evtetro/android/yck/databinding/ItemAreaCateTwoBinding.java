/*
 * Binds a layout with a FrameLayout root and one text child to typed fields, where item is the
 * root itself. inflate builds the views from the layout resource and passes the root to bind. bind
 * checks the single child id and either returns the holder or throws naming that id.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class ItemAreaCateTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final TextView itemTxt;

  private ItemAreaCateTwoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull TextView itemTxt) {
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
  public static ItemAreaCateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true the root is added
    // afterward by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_area_cate_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCateTwoBinding bind(@NonNull View rootView) {
    // A root of any type other than FrameLayout throws ClassCastException here, before the child
    // lookup.
    FrameLayout item = (FrameLayout) rootView;

    int id;
    // Only item_txt is checked, so reaching the throw means that one id was absent from the
    // inflated tree.
    missingId: {
      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      return new ItemAreaCateTwoBinding((FrameLayout) rootView, item, itemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
