/*
 * Binds the fragment_product_detail layout, a ConstraintLayout root, to ten typed fields: a
 * toolbar binding, a HolderView, five LinearLayouts, a TextView, a SwipeRefreshLayout and a
 * WebView. Both inflate overloads funnel into bind, which looks up all ten children in a fixed
 * order. It either passes them to the private constructor or throws naming the first one absent,
 * so every field of an instance is non-null.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.widget.HolderView;
import com.evtetro.android.yck.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLt;

  /**
   * The only field held as a nested binding; it wraps the frag_toolbar view through
   * AppToolbarCommonBinding.bind.
   */
  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  @NonNull
  public final HolderView holderView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExclusiveService;

  @NonNull
  public final LinearLayout llRequestSimples;

  @NonNull
  public final LinearLayout materialLt;

  @NonNull
  public final TextView nameTxt;

  /**
   * Found by searching the tree under the root, so it resolves wherever refreshlt sits in the
   * layout's nesting.
   */
  @NonNull
  public final SwipeRefreshLayout refreshlt;

  /**
   * The WebView is the last lookup in bind, so the layout must supply all nine other children
   * before its absence can be reported.
   */
  @NonNull
  public final WebView webview;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLt, @NonNull AppToolbarCommonBinding fragToolbar,
      @NonNull HolderView holderView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llExclusiveService, @NonNull LinearLayout llRequestSimples,
      @NonNull LinearLayout materialLt, @NonNull TextView nameTxt,
      @NonNull SwipeRefreshLayout refreshlt, @NonNull WebView webview) {
    this.rootView = rootView;
    this.contentLt = contentLt;
    this.fragToolbar = fragToolbar;
    this.holderView = holderView;
    this.llBottom = llBottom;
    this.llExclusiveService = llExclusiveService;
    this.llRequestSimples = llRequestSimples;
    this.materialLt = materialLt;
    this.nameTxt = nameTxt;
    this.refreshlt = refreshlt;
    this.webview = webview;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root lacks a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // The inflater never attaches; attaching is done here, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // Lookups run content_lt, frag_toolbar, holder_view, ll_bottom, ll_exclusive_service,
    // ll_request_simples, material_lt, name_txt, refreshlt, webview, and the first null breaks
    // here with id naming it. E.g. with ll_bottom missing, the last six are never searched and the
    // message reports ll_bottom.
    missingId: {
      id = R.id.content_lt;
      LinearLayout contentLt = ViewBindings.findChildViewById(rootView, id);
      if (contentLt == null) {
        break missingId;
        }

      // frag_toolbar is checked second, so a missing content_lt is reported even if the toolbar is
      // missing too.
      id = R.id.frag_toolbar;
      View fragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragToolbar == null) {
        break missingId;
        }
      AppToolbarCommonBinding binding_fragToolbar = AppToolbarCommonBinding.bind(fragToolbar);

      id = R.id.holder_view;
      HolderView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
        }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
        }

      id = R.id.ll_exclusive_service;
      LinearLayout llExclusiveService = ViewBindings.findChildViewById(rootView, id);
      if (llExclusiveService == null) {
        break missingId;
        }

      id = R.id.ll_request_simples;
      LinearLayout llRequestSimples = ViewBindings.findChildViewById(rootView, id);
      if (llRequestSimples == null) {
        break missingId;
        }

      id = R.id.material_lt;
      LinearLayout materialLt = ViewBindings.findChildViewById(rootView, id);
      if (materialLt == null) {
        break missingId;
        }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
        }

      id = R.id.refreshlt;
      SwipeRefreshLayout refreshlt = ViewBindings.findChildViewById(rootView, id);
      if (refreshlt == null) {
        break missingId;
        }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
        }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, contentLt,
          binding_fragToolbar, holderView, llBottom, llExclusiveService, llRequestSimples,
          materialLt, nameTxt, refreshlt, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
