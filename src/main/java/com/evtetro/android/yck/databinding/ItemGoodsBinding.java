/*
 * Binds a CardView item with five text children, one of them an AppCompatTextView, to typed
 * fields. inflate builds the card from its layout resource and hands the root to bind. bind looks
 * up browse_counts_txt, claim_counts_txt, download_file_dtxt, good_desc_txt and good_name_txt in
 * that order. When all five exist it builds the holder; otherwise it throws with the resource name
 * of the first missing id, and later ids are never checked.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView browseCountsTxt;

  @NonNull
  public final TextView claimCountsTxt;

  @NonNull
  public final AppCompatTextView downloadFileDtxt;

  @NonNull
  public final TextView goodDescTxt;

  @NonNull
  public final TextView goodNameTxt;

  private ItemGoodsBinding(@NonNull CardView rootView, @NonNull TextView browseCountsTxt,
      @NonNull TextView claimCountsTxt, @NonNull AppCompatTextView downloadFileDtxt,
      @NonNull TextView goodDescTxt, @NonNull TextView goodNameTxt) {
    this.rootView = rootView;
    this.browseCountsTxt = browseCountsTxt;
    this.claimCountsTxt = claimCountsTxt;
    this.downloadFileDtxt = downloadFileDtxt;
    this.goodDescTxt = goodDescTxt;
    this.goodNameTxt = goodNameTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's own layout_* attributes are not applied, so the container
    // adding it must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; with attachToParent true, addView below
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failed lookup; a card missing
    // claim_counts_txt and good_name_txt reports claim_counts_txt, since the search stops there.
    missingId: {
      id = R.id.browse_counts_txt;
      TextView browseCountsTxt = ViewBindings.findChildViewById(rootView, id);
      if (browseCountsTxt == null) {
        break missingId;
      }

      id = R.id.claim_counts_txt;
      TextView claimCountsTxt = ViewBindings.findChildViewById(rootView, id);
      if (claimCountsTxt == null) {
        break missingId;
      }

      id = R.id.download_file_dtxt;
      // The lookup result is cast to the declared field type, so a view with this id that is not
      // an AppCompatTextView throws ClassCastException rather than the missing-id exception.
      AppCompatTextView downloadFileDtxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileDtxt == null) {
        break missingId;
      }

      id = R.id.good_desc_txt;
      TextView goodDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodDescTxt == null) {
        break missingId;
      }

      id = R.id.good_name_txt;
      TextView goodNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTxt == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups pass, so a root of another type fails
      // here with ClassCastException.
      return new ItemGoodsBinding((CardView) rootView, browseCountsTxt, claimCountsTxt,
          downloadFileDtxt, goodDescTxt, goodNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
