/*
 * Binds the fragment_me_download layout, rooted in a LinearLayout, to four required views: a
 * ConstraintLayout, a TextView, a RecyclerView and a nested toolbar binding. inflate hands the
 * inflated root to bind, which checks empty_layout, empty_top, rv_download and top_bar in that
 * order. It throws a NullPointerException naming the first absent ID, and otherwise builds the
 * instance through the private constructor.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class FragmentMeDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTop;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final AppToolbarCommonBinding topBar;

  private FragmentMeDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTop,
      @NonNull RecyclerView rvDownload, @NonNull AppToolbarCommonBinding topBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyTop = emptyTop;
    this.rvDownload = rvDownload;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the addView call below does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_top;
      TextView emptyTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyTop == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wrapped last, after the other three views were found; the constructor receives this
      // binding, not the raw top_bar view.
      AppToolbarCommonBinding binding_topBar = AppToolbarCommonBinding.bind(topBar);

      return new FragmentMeDownloadBinding((LinearLayout) rootView, emptyLayout, emptyTop,
          rvDownload, binding_topBar);
    }
    // id still holds the ID set just before the break, so a missing rv_download, for instance,
    // produces a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
