/*
 * Binds the fragment_news_detail layout, whose root is a LinearLayout, to typed view fields. Both
 * inflate overloads end in bind, which finds each required child under the root in a fixed order.
 * It either passes them all to the private constructor or throws naming the first one absent, so
 * no instance exists with a missing view.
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

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as its own binding, built by AppToolbarCommonBinding.bind over the found app_bar view.
   */
  @NonNull
  public final AppToolbarCommonBinding appBar;

  @NonNull
  public final ImageView ivNewsCover;

  @NonNull
  public final TextView tvNewsSummary;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPublishTime;

  private FragmentNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding appBar, @NonNull ImageView ivNewsCover,
      @NonNull TextView tvNewsSummary, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivNewsCover = ivNewsCover;
    this.tvNewsSummary = tvNewsSummary;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // The inflater is always told not to attach; attaching happens here instead, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // Any break skips the return and falls to the throw; e.g. if tv_news_title is absent,
    // tv_publish_time is never looked up and the message names tv_news_title.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
        }
      AppToolbarCommonBinding binding_appBar = AppToolbarCommonBinding.bind(appBar);

      id = R.id.iv_news_cover;
      ImageView ivNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsCover == null) {
        break missingId;
        }

      id = R.id.tv_news_summary;
      TextView tvNewsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSummary == null) {
        break missingId;
        }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
        }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
        }

      // The cast needs rootView to be a LinearLayout; any other root throws ClassCastException
      // even with every child found.
      return new FragmentNewsDetailBinding((LinearLayout) rootView, binding_appBar, ivNewsCover,
          tvNewsSummary, tvNewsTitle, tvPublishTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
