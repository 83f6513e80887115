/*
 * Gives typed access to the views of the dialog_payment_account_creation layout, whose root is a
 * NestedScrollView. Callers either go through inflate, which builds the view tree and hands its
 * root to bind, or call bind on a root they already hold. bind looks up the pager, the two radio
 * buttons, their radio group and two text views, and creates the holder only when all six are
 * found; otherwise it throws.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogPaymentAccountCreationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton rdCompany;

  @NonNull
  public final RadioButton rdIndividual;

  @NonNull
  public final RadioGroup rgAccountType;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvHeading;

  private DialogPaymentAccountCreationBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewPager2 pager, @NonNull RadioButton rdCompany,
      @NonNull RadioButton rdIndividual, @NonNull RadioGroup rgAccountType,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.pager = pager;
    this.rdCompany = rdCompany;
    this.rdIndividual = rdIndividual;
    this.rgAccountType = rgAccountType;
    this.tvBack = tvBack;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentAccountCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentAccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed in every case so inflate returns the layout root rather than the parent, and
    // bind always receives that root; a parent only supplies layout params. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_payment_account_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentAccountCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. The
    // first missing view in this order is the one reported: if rd_company and tv_back are both
    // absent, the error names rd_company.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rd_company;
      RadioButton rdCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdCompany == null) {
        break missingId;
      }

      id = R.id.rd_individual;
      RadioButton rdIndividual = ViewBindings.findChildViewById(rootView, id);
      if (rdIndividual == null) {
        break missingId;
      }

      id = R.id.rg_account_type;
      RadioGroup rgAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rgAccountType == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's NestedScrollView root; any other root type
      // throws ClassCastException here, after all six lookups succeed.
      return new DialogPaymentAccountCreationBinding((NestedScrollView) rootView, pager,
          rdCompany, rdIndividual, rgAccountType, tvBack, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
