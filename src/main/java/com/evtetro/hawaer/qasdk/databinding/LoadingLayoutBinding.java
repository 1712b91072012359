/*
 * Gives typed access to the three image views of the loading layout. Both inflate overloads build
 * the view tree from the layout resource and pass it to bind. bind looks up each child by id and
 * either returns a binding that holds all three or throws, naming the first id it could not find.
 * getRoot returns the same LinearLayout that was passed to bind.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingProgress1;

  @NonNull
  public final ImageView ivLoadingProgress2;

  @NonNull
  public final ImageView ivLoadingProgress3;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingProgress1, @NonNull ImageView ivLoadingProgress2,
      @NonNull ImageView ivLoadingProgress3) {
    this.rootView = rootView;
    this.ivLoadingProgress1 = ivLoadingProgress1;
    this.ivLoadingProgress2 = ivLoadingProgress2;
    this.ivLoadingProgress3 = ivLoadingProgress3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so the inflated
    // root, not the parent, is what gets bound. A true attachToParent therefore needs a non-null
    // parent, since parent.addView runs on it.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_loading_progress1;
      ImageView ivLoadingProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress1 == null) {
        break missingId;
      }

      id = R.id.iv_loading_progress2;
      ImageView ivLoadingProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress2 == null) {
        break missingId;
      }

      id = R.id.iv_loading_progress3;
      ImageView ivLoadingProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress3 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LoadingLayoutBinding((LinearLayout) rootView, ivLoadingProgress1,
          ivLoadingProgress2, ivLoadingProgress3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
