/*
 * Binds one entry of a left-hand category list, a FrameLayout root holding a single
 * AppCompatTextView. inflate and bind work together as in the screen bindings: inflate builds the
 * tree and bind finds the text view or throws.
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

public final class ItemAreaCateLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView cateOneName;

  private ItemAreaCateLeftBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView cateOneName) {
    this.rootView = rootView;
    this.cateOneName = cateOneName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCateLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent, typically a list, only to get layout params; false here avoids
    // adding the row twice when attachToParent triggers the manual addView.
    View root = inflater.inflate(R.layout.item_area_cate_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCateLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With just one required child, any break means cate_one_name was not found, so the error
    // always names that id.
    missingId: {
      id = R.id.cate_one_name;
      AppCompatTextView cateOneName = ViewBindings.findChildViewById(rootView, id);
      if (cateOneName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException here.
      return new ItemAreaCateLeftBinding((FrameLayout) rootView, cateOneName);
    }
    // Turns the numeric id into its readable resource name so the failure shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
