/*
 * Binds a LinearLayout row holding three text views and exposes the row itself as itemLl. inflate
 * builds the row from its layout resource and passes it to bind. bind looks up cate_txt,
 * country_code and country_name in that order; the first missing one ends the lookup and its
 * resource name goes into the thrown exception. itemLl comes from the root rather than from an id,
 * so it is set whenever the three lookups succeed.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class ItemCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cateTxt;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout itemLl;

  private ItemCountrySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cateTxt,
      @NonNull TextView countryCode, @NonNull TextView countryName,
      @NonNull LinearLayout itemLl) {
    this.rootView = rootView;
    this.cateTxt = cateTxt;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.itemLl = itemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied, so whoever adds the row to
    // a container must give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, addView on the
    // next line needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes just before its lookup, so after a break id names the view that
    // was not found; a row that lacks country_name but holds the other two fails with country_name
    // in the message.
    missingId: {
      id = R.id.cate_txt;
      TextView cateTxt = ViewBindings.findChildViewById(rootView, id);
      if (cateTxt == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root layout itself is the item container
      LinearLayout itemLl = (LinearLayout) rootView;

      // The root is cast only after all three lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException at this point; rootView and itemLl end up as the same
      // instance.
      return new ItemCountrySelectBinding((LinearLayout) rootView, cateTxt, countryCode,
          countryName, itemLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
