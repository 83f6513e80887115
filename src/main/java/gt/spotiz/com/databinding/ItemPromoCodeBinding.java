/*
 * Holds direct references to the views of the item_promo_code layout, so callers can read and set
 * them without repeated lookups. Both inflate overloads create the layout and hand the new root to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each required child
 * by id, casts the root to a MaterialCardView and builds the holder. If any required child is
 * absent, bind throws instead of returning a partly filled holder.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemPromoCodeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chkSelected;

  /**
   * This is the root card itself, not a separate child: bind assigns the cast root here, so cvRoot
   * and getRoot() return the same object.
   */
  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvEndDate;

  @NonNull
  public final MaterialTextView tvPromoCodeName;

  private ItemPromoCodeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chkSelected, @NonNull MaterialCardView cvRoot,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvEndDate,
      @NonNull MaterialTextView tvPromoCodeName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.cvRoot = cvRoot;
    this.tvAmount = tvAmount;
    this.tvEndDate = tvEndDate;
    this.tvPromoCodeName = tvPromoCodeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when a parent is given, so the parent only
   * supplies layout parameters; the root is added to the parent afterwards, and only when asked.
   * Passing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chk_selected;
      ImageView chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      MaterialCardView cvRoot = (MaterialCardView) rootView;

      id = R.id.tv_amount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      MaterialTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_name;
      MaterialTextView tvPromoCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeName == null) {
        break missingId;
      }

      return new ItemPromoCodeBinding((MaterialCardView) rootView, chkSelected, cvRoot, tvAmount,
          tvEndDate, tvPromoCodeName);
    }
    // This point is reached only through a break, with id still holding the failed lookup. For
    // example, a layout without tv_amount stops after chk_selected is found, the message names
    // tv_amount, and tv_end_date and tv_promo_code_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
