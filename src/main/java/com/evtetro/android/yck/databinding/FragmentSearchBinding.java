/*
 * Holds typed, final references to the search screen's views under a RelativeLayout root. Both
 * inflate overloads create the view tree and end in bind, and bind also accepts a tree inflated
 * elsewhere. bind finds all seven children by id, wraps the toolbar view in its own binding, and
 * builds the object only when none is missing.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ui.ptrlayout.recycler.LHRecyclerView;
import com.evtetro.android.widget.HolderView;
import com.evtetro.android.yck.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made from the view with id app_bar, so the toolbar's own subviews are reached
   * through this object rather than through a plain view.
   */
  @NonNull
  public final AppToolbarSearchBinding appBar;

  @NonNull
  public final ImageView delHistoryImg;

  @NonNull
  public final HolderView holderView;

  @NonNull
  public final LHRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchHisItem;

  @NonNull
  public final LinearLayout searchHisRec;

  @NonNull
  public final RecyclerView searchRvHistory;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarSearchBinding appBar, @NonNull ImageView delHistoryImg,
      @NonNull HolderView holderView, @NonNull LHRecyclerView recyclerView,
      @NonNull RelativeLayout searchHisItem, @NonNull LinearLayout searchHisRec,
      @NonNull RecyclerView searchRvHistory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.delHistoryImg = delHistoryImg;
    this.holderView = holderView;
    this.recyclerView = recyclerView;
    this.searchHisItem = searchHisItem;
    this.searchHisRec = searchHisRec;
    this.searchRvHistory = searchRvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params for the
    // root; attaching is done by hand below, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppToolbarSearchBinding binding_appBar = AppToolbarSearchBinding.bind(appBar);

      id = R.id.del_history_img;
      ImageView delHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (delHistoryImg == null) {
        break missingId;
      }

      id = R.id.holder_view;
      HolderView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LHRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_his_item;
      RelativeLayout searchHisItem = ViewBindings.findChildViewById(rootView, id);
      if (searchHisItem == null) {
        break missingId;
      }

      id = R.id.search_his_rec;
      LinearLayout searchHisRec = ViewBindings.findChildViewById(rootView, id);
      if (searchHisRec == null) {
        break missingId;
      }

      id = R.id.search_rv_history;
      RecyclerView searchRvHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchRvHistory == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here even after every child was found.
      return new FragmentSearchBinding((RelativeLayout) rootView, binding_appBar, delHistoryImg,
          holderView, recyclerView, searchHisItem, searchHisRec, searchRvHistory);
    }
    // Worked case: if del_history_img is absent, id equals R.id.del_history_img, and
    // getResourceName turns it into the package:id/del_history_img form that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
