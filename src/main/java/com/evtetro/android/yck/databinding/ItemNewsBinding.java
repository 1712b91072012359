/*
 * Binds a LinearLayout news row with a cover image and five text views to typed fields. inflate
 * builds the row from its layout resource and hands the root to bind. bind looks up iv_news_cover,
 * tv_browse_counts, tv_news_summary, tv_news_title, tv_publish_time and tv_see_more in that order.
 * It builds the holder once all six are found, and otherwise throws with the resource name of the
 * first id that is missing. Instances come only from bind, since the constructor is private.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsCover;

  @NonNull
  public final TextView tvBrowseCounts;

  @NonNull
  public final TextView tvNewsSummary;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSeeMore;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsCover,
      @NonNull TextView tvBrowseCounts, @NonNull TextView tvNewsSummary,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPublishTime,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.ivNewsCover = ivNewsCover;
    this.tvBrowseCounts = tvBrowseCounts;
    this.tvNewsSummary = tvNewsSummary;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPublishTime = tvPublishTime;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the row's root are ignored, so the container that
    // adds it must give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set right before each lookup, so a break leaves it naming the failed view; a row that
    // has everything but tv_see_more passes five lookups and reports tv_see_more.
    missingId: {
      id = R.id.iv_news_cover;
      ImageView ivNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsCover == null) {
        break missingId;
      }

      id = R.id.tv_browse_counts;
      TextView tvBrowseCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCounts == null) {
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

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed, so a wrong root type
      // shows up here as ClassCastException.
      return new ItemNewsBinding((LinearLayout) rootView, ivNewsCover, tvBrowseCounts, tvNewsSummary,
          tvNewsTitle, tvPublishTime, tvSeeMore);
    }
    // getResourceName yields the package:type/entry form, and the message joins it to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
