/*
 * Binds a RelativeLayout row with two image views and two text views to typed fields. inflate
 * builds the row from its layout resource and passes the root to bind. bind looks up
 * iv_dialog_check, iv_goods_icon, tv_goods_desc and tv_goods_name in that order and either
 * constructs the holder with all four or throws naming the first one it could not find. The
 * private constructor means bind is the only way to get an instance.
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

public final class ItemDialogSimplesGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogCheck;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  private ItemDialogSimplesGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogCheck, @NonNull ImageView ivGoodsIcon,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivDialogCheck = ivDialogCheck;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSimplesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are ignored, so the adding container must
    // provide layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSimplesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves layout parameters; attaching is done
    // separately below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_dialog_simples_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSimplesGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the absent view; if only
    // tv_goods_desc is missing, the two image lookups pass and the message names tv_goods_desc.
    missingId: {
      id = R.id.iv_dialog_check;
      ImageView ivDialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods_icon;
      ImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a non-RelativeLayout root
      // throws ClassCastException instead of the missing-id exception.
      return new ItemDialogSimplesGoodsBinding((RelativeLayout) rootView, ivDialogCheck, ivGoodsIcon,
          tvGoodsDesc, tvGoodsName);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies both the
    // package and the id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
