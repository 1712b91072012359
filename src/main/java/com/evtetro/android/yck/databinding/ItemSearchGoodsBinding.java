/*
 * View binding for item_search_goods. inflate creates the layout, and bind resolves three
 * TextViews by id (downloadFileDtxt, goodDescTxt, goodNameTxt) and casts the root to LinearLayout.
 * The lookups run in that order, and the first absent id stops them and becomes a
 * NullPointerException that names it.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

/**
 * Holds the views of item_search_goods: a search result row under a LinearLayout root.
 */
public final class ItemSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadFileDtxt;

  @NonNull
  public final TextView goodDescTxt;

  @NonNull
  public final TextView goodNameTxt;

  private ItemSearchGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadFileDtxt,
      @NonNull TextView goodDescTxt, @NonNull TextView goodNameTxt) {
    this.rootView = rootView;
    this.downloadFileDtxt = downloadFileDtxt;
    this.goodDescTxt = goodDescTxt;
    this.goodNameTxt = goodNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is a separate step, so a null
    // parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block instead of nested ifs: break jumps past the constructor call to the error
    // path, and id still names the lookup that failed.
    missingId: {
      id = R.id.download_file_dtxt;
      TextView downloadFileDtxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileDtxt == null) {
        break missingId;
      }

      id = R.id.good_desc_txt;
      TextView goodDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodDescTxt == null) {
        break missingId;
      }

      id = R.id.good_name_txt;
      TextView goodNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTxt == null) {
        break missingId;
      }

      // The root cast assumes item_search_goods has a LinearLayout root; any other root type fails
      // here with ClassCastException.
      return new ItemSearchGoodsBinding((LinearLayout) rootView, downloadFileDtxt, goodDescTxt,
          goodNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
