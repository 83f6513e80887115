/*
 * Collects the required views of layout dialog_select_country_code into final fields of one holder
 * with a ConstraintLayout root: a button, a RecyclerView, a text field, an ImageView, two
 * LinearLayouts, three text views, a plain background view and an embedded progress bar. The
 * inflate overloads build the tree and pass its root to bind, and bind may also be used on an
 * existing tree. bind checks eleven ids in a fixed order, wraps the progress-bar view in its own
 * ProgressBarBinding, casts the root and calls the private constructor. The first null lookup ends
 * binding with a NullPointerException naming that id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogSelectCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView countryCodeRecycler;

  /**
   * Holds a nested binding for the included progress-bar view, not the raw View, so callers go
   * through ProgressBarBinding to reach it.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final TextInputEditText etSearchCountry;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  /**
   * Declared as plain View, so any view carrying view_background satisfies the lookup.
   */
  @NonNull
  public final View viewBackground;

  private DialogSelectCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull RecyclerView countryCodeRecycler,
      @NonNull ProgressBarBinding customProgressBar, @NonNull TextInputEditText etSearchCountry,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearBack,
      @NonNull LinearLayout linearEmptyView, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.countryCodeRecycler = countryCodeRecycler;
    this.customProgressBar = customProgressBar;
    this.etSearchCountry = etSearchCountry;
    this.ivEmpty = ivEmpty;
    this.linearBack = linearBack;
    this.linearEmptyView = linearEmptyView;
    this.tvBack = tvBack;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root rather than parent, which bind expects;
    // when attachToParent is true the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out here with id still naming that view, so with btn_done and
    // tv_hint both missing the message reports btn_done.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.country_code_recycler;
      RecyclerView countryCodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeRecycler == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Looked up as plain View and wrapped only after the null check, so a missing include is
      // reported as custom_progress_bar rather than being passed as null to
      // ProgressBarBinding.bind.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.et_search_country;
      TextInputEditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even with all
      // eleven children present.
      return new DialogSelectCountryCodeBinding((ConstraintLayout) rootView, btnDone,
          countryCodeRecycler, binding_customProgressBar, etSearchCountry, ivEmpty, linearBack,
          linearEmptyView, tvBack, tvEmpty, tvHint, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
