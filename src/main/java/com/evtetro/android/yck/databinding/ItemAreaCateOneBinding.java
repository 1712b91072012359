/*
 * Binds a layout whose root is a RelativeLayout to typed references for that root, an image child
 * and a text child, with the root exposed again as item. Either inflate overload builds the views
 * from the layout resource and hands the root to bind. bind looks up each child by id in a fixed
 * order and builds the holder through the private constructor, or throws with the resource name of
 * the first id it could not find.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class ItemAreaCateOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTxt;

  private ItemAreaCateOneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull ImageView itemImg, @NonNull TextView itemTxt) {
    this.rootView = rootView;
    this.item = item;
    this.itemImg = itemImg;
    this.itemTxt = itemTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCateOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not applied, so the container that
    // later adds this root must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it; attaching is
    // done by the next step, so a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_area_cate_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCateOneBinding bind(@NonNull View rootView) {
    // The root doubles as item, so a root that is not a RelativeLayout throws ClassCastException
    // before any child lookup.
    RelativeLayout item = (RelativeLayout) rootView;

    int id;
    // id is reassigned just before each lookup, so after a break it names the missing view; if
    // item_img is found but item_txt is not, the message names item_txt.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      return new ItemAreaCateOneBinding((RelativeLayout) rootView, item, itemImg, itemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
