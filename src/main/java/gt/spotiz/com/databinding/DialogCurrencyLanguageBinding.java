/*
 * Binds the dialog_currency_language layout, turning an update button, a close image, two spinners
 * and four text views into final fields of one object. Inflating passes the new root to bind,
 * which checks each child by ID in field order and throws naming the first that is absent. The
 * root LinearLayout is exposed twice: through getRoot and through
 * dialogueVerifyingEmailConstraint, which bind takes by casting the root rather than by lookup.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogCurrencyLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final Spinner currencySpinner;

  /**
   * Same object as rootView, not a child, so changing its properties changes the dialog's
   * outermost layout.
   */
  @NonNull
  public final LinearLayout dialogueVerifyingEmailConstraint;

  @NonNull
  public final MaterialTextView headingCurrency;

  @NonNull
  public final MaterialTextView headingLanguage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHeading;

  private DialogCurrencyLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull Spinner currencySpinner,
      @NonNull LinearLayout dialogueVerifyingEmailConstraint,
      @NonNull MaterialTextView headingCurrency, @NonNull MaterialTextView headingLanguage,
      @NonNull ImageView ivClose, @NonNull Spinner languageSpinner,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.currencySpinner = currencySpinner;
    this.dialogueVerifyingEmailConstraint = dialogueVerifyingEmailConstraint;
    this.headingCurrency = headingCurrency;
    this.headingLanguage = headingLanguage;
    this.ivClose = ivClose;
    this.languageSpinner = languageSpinner;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, so layout_ sizes set on
    // the layout's top element are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_currency_language, parent, false);
    // Requires a non-null parent when true. The inflate above always passes false so that the
    // returned root is the layout's own view, and attachment happens here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. With a root of another type, a
      // ClassCastException is thrown at this point before heading_currency through tv_heading are
      // checked.
      LinearLayout dialogueVerifyingEmailConstraint = (LinearLayout) rootView;

      id = R.id.heading_currency;
      MaterialTextView headingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (headingCurrency == null) {
        break missingId;
      }

      id = R.id.heading_language;
      MaterialTextView headingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (headingLanguage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The second cast of rootView yields
      // the same object already held in dialogueVerifyingEmailConstraint.
      return new DialogCurrencyLanguageBinding((LinearLayout) rootView, btnUpdate, currencySpinner,
          dialogueVerifyingEmailConstraint, headingCurrency, headingLanguage, ivClose,
          languageSpinner, tvDesc, tvHeading);
    }
    // id holds the ID of the lookup that failed, e.g. R.id.iv_close if both spinners and both
    // headings were found but not the close image. getResourceName turns it into a
    // package:id/iv_close string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
