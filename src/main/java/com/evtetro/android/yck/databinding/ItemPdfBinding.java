/*
 * Binds a FrameLayout root holding one PinchImageView to typed fields. inflate builds the views
 * from the layout resource and passes the root to bind. bind checks that single id and returns the
 * holder, or throws naming iv_pdf when it is absent.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.widget.PinchImageView;
import com.evtetro.android.yck.R;

public final class ItemPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PinchImageView ivPdf;

  private ItemPdfBinding(@NonNull FrameLayout rootView, @NonNull PinchImageView ivPdf) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pdf;
      // The result is cast to PinchImageView, so a view with this id of another type throws
      // ClassCastException instead of the missing-id exception.
      PinchImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a wrong root type fails
      // at this point.
      return new ItemPdfBinding((FrameLayout) rootView, ivPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
