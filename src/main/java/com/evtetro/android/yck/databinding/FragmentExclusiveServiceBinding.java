/*
 * Holds typed references to the views of the fragment_exclusive_service layout: a LinearLayout
 * root with a nested toolbar binding, an ImageView ivQrCode and a TextView tvConsulting. inflate
 * builds the view tree detached, adds it to a parent only on request and hands it to bind. bind
 * resolves the toolbar, then the image, then the text view, so the error always names the earliest
 * missing id in that order.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class FragmentExclusiveServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by AppToolbarCommonBinding.bind on the frag_toolbar view, so it is a binding object, not
   * a View.
   */
  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  /**
   * Only the reference is kept; what image is shown is set by whoever uses the binding.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvConsulting;

  private FragmentExclusiveServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding fragToolbar, @NonNull ImageView ivQrCode,
      @NonNull TextView tvConsulting) {
    this.rootView = rootView;
    this.fragToolbar = fragToolbar;
    this.ivQrCode = ivQrCode;
    this.tvConsulting = tvConsulting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; with attachToParent true the root is added to parent
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exclusive_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExclusiveServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure; if frag_toolbar is absent, the nested bind is skipped and
    // the message names frag_toolbar.
    missingId: {
      id = R.id.frag_toolbar;
      View fragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragToolbar == null) {
        break missingId;
      }
      // The nested bind does its own lookups and may throw for a missing toolbar child before
      // iv_qr_code is checked.
      AppToolbarCommonBinding binding_fragToolbar = AppToolbarCommonBinding.bind(fragToolbar);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_consulting;
      TextView tvConsulting = ViewBindings.findChildViewById(rootView, id);
      if (tvConsulting == null) {
        break missingId;
      }

      // The cast means the root must be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FragmentExclusiveServiceBinding((LinearLayout) rootView, binding_fragToolbar,
          ivQrCode, tvConsulting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
