/*
 * Wraps an item_country_code view tree whose root is a MaterialCardView, exposing that card and
 * three children by id. inflate creates the tree and calls bind, which casts the root, finds the
 * three children in order and throws a NullPointerException naming the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  /**
   * Same object as cvRoot: bind casts the same rootView for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final MaterialTextView tvCountryCode;

  @NonNull
  public final MaterialTextView tvCountryName;

  /**
   * Private; bind is its only caller, so both card fields and all children are non-null.
   */
  private ItemCountryCodeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvRoot, @NonNull LinearLayout rootLinear,
      @NonNull MaterialTextView tvCountryCode, @NonNull MaterialTextView tvCountryName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.rootLinear = rootLinear;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; attaching happens through addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView before any lookup, so a root of another type fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MaterialCardView cvRoot = (MaterialCardView) rootView;

    int id;
    // Each step stores its id before searching; a break leaves the missing id in id. If only
    // tv_country_name is absent, the first two lookups pass and the message names tv_country_name.
    missingId: {
      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      MaterialTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      MaterialTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cvRoot, so getRoot and cvRoot return the same
      // card.
      return new ItemCountryCodeBinding((MaterialCardView) rootView, cvRoot, rootLinear,
          tvCountryCode, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
