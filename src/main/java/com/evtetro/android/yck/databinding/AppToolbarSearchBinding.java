/*
 * Gives typed access to the views of the app_toolbar_search layout, whose root must be a Toolbar.
 * The inflate overloads inflate that layout and delegate to bind. bind resolves four descendants
 * by id in a fixed order and returns the holder once all exist; otherwise it throws a
 * NullPointerException with the resource name of the first absent id.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.widget.ClearEditText;

public final class AppToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ClearEditText searchText;

  @NonNull
  public final Toolbar toolbar;

  private AppToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull TextView cancelTxt,
      @NonNull TextView searchBtn, @NonNull LinearLayout searchLayout,
      @NonNull ClearEditText searchText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_toolbar_search, parent, false);
    // Inflation never attaches; this adds the root by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Same id name as the home toolbar's search layout, but here the view must be a
      // LinearLayout.
      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      // The assignment casts to ClearEditText, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      ClearEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new AppToolbarSearchBinding((Toolbar) rootView, cancelTxt, searchBtn, searchLayout,
          searchText, toolbar);
    }
    // Reached only through a break; getResourceName turns the stored int id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
