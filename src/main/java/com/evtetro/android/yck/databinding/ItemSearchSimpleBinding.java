/*
 * Binds item_search_simple by treating the inflated root itself as the only bound view. No child
 * lookups are made; bind just checks for null and casts the root to TextView twice.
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

/**
 * The whole item_search_simple layout is one TextView, so simpleRec and the root are the same view.
 */
public final class ItemSearchSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView simpleRec;

  private ItemSearchSimpleBinding(@NonNull TextView rootView, @NonNull TextView simpleRec) {
    this.rootView = rootView;
    this.simpleRec = simpleRec;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, since the view is added to it
    // directly.
    View root = inflater.inflate(R.layout.item_search_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSimpleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's single TextView carries the simpleRec id on the root, so no search is needed; a
    // root that is not a TextView fails with ClassCastException.
    TextView simpleRec = (TextView) rootView;

    return new ItemSearchSimpleBinding((TextView) rootView, simpleRec);
  }
}
