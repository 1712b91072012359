/*
 * Binds the item_recruit row layout. inflate creates the row, and bind resolves its seven child
 * views by id in this order: arrow, description block, address, publish time, requirements,
 * responsibility, title. A missing view stops the lookups and raises a NullPointerException with
 * that view's resource name, so a layout edit that drops or renames one of these ids fails at the
 * first row inflated. The root must be a LinearLayout because of the cast.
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

/**
 * Holds the views of R.layout.item_recruit, one expandable row of the Join-us list.
 */
public final class ItemRecruitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Container of the detail text views. Because this field is a LinearLayout, the view with this
   * id in the layout must be a LinearLayout, or the assignment after the generic lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llRecruitDesc;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvRequirements;

  @NonNull
  public final TextView tvResponsibility;

  @NonNull
  public final TextView tvTitle;

  private ItemRecruitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llRecruitDesc, @NonNull TextView tvAddress,
      @NonNull TextView tvPublishTime, @NonNull TextView tvRequirements,
      @NonNull TextView tvResponsibility, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llRecruitDesc = llRecruitDesc;
    this.tvAddress = tvAddress;
    this.tvPublishTime = tvPublishTime;
    this.tvRequirements = tvRequirements;
    this.tvResponsibility = tvResponsibility;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand after inflating.
    View root = inflater.inflate(R.layout.item_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to that view, so the exception below names the first
    // missing id; later ids are not checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_recruit_desc;
      LinearLayout llRecruitDesc = ViewBindings.findChildViewById(rootView, id);
      if (llRecruitDesc == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_requirements;
      TextView tvRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirements == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      TextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ItemRecruitBinding((LinearLayout) rootView, ivArrow, llRecruitDesc, tvAddress,
          tvPublishTime, tvRequirements, tvResponsibility, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
