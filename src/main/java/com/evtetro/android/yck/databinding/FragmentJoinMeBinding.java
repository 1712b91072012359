/*
 * Holds typed references to the views of the fragment_join_me layout: a LinearLayout root with a
 * nested toolbar binding, a RecyclerView and two TextViews. inflate builds the view tree without
 * attaching it, adds it to a parent only when asked and hands it to bind. bind resolves the
 * toolbar, the list, then the two text views, and the exception names the first one that is
 * missing.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class FragmentJoinMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the app_bar view; toolbar children are reached as fields of that
   * object.
   */
  @NonNull
  public final AppToolbarCommonBinding appBar;

  /**
   * A plain RecyclerView here, not the LHRecyclerView used in some other bindings, so it lacks
   * that class's methods.
   */
  @NonNull
  public final RecyclerView rvRecruits;

  /**
   * Only view references are kept; setting the text is left to the code that uses this binding.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJoinDesc;

  private FragmentJoinMeBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding appBar, @NonNull RecyclerView rvRecruits,
      @NonNull TextView tvEmail, @NonNull TextView tvJoinDesc) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvRecruits = rvRecruits;
    this.tvEmail = tvEmail;
    this.tvJoinDesc = tvJoinDesc;
  }

  /**
   * Narrowed to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call and done below only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup; with app_bar and rv_recruits present but tv_email absent,
    // the break leaves id at R.id.tv_email and the message names it.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a missing toolbar child before
      // rv_recruits is checked.
      AppToolbarCommonBinding binding_appBar = AppToolbarCommonBinding.bind(appBar);

      id = R.id.rv_recruits;
      RecyclerView rvRecruits = ViewBindings.findChildViewById(rootView, id);
      if (rvRecruits == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_join_desc;
      TextView tvJoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDesc == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentJoinMeBinding((LinearLayout) rootView, binding_appBar, rvRecruits, tvEmail,
          tvJoinDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
