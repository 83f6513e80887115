/*
 * Wraps the views of the tab_transactions_all layout as typed fields, so callers don't repeat id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id, wraps the included progress bar in a ProgressBarBinding and calls the
 * private constructor. If any id is missing, bind throws a NullPointerException naming the first
 * missing one, so an instance only exists when every field has a view.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class TabTransactionsAllBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allCreditRecycler;

  /**
   * Holds a nested binding for the included progress bar, built from the view found under
   * custom_progress_bar, rather than the raw view.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final NestedScrollView nestedScrollViewAllTransactions;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private TabTransactionsAllBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allCreditRecycler, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull NestedScrollView nestedScrollViewAllTransactions,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.allCreditRecycler = allCreditRecycler;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.nestedScrollViewAllTransactions = nestedScrollViewAllTransactions;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTransactionsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the tree is inflated detached and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTransactionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the inflater take layout params from
    // parent without attaching. Attaching happens below only on request, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tab_transactions_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTransactionsAllBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if only tv_empty is absent, the five earlier lookups succeed and id ends as
    // R.id.tv_empty.
    missingId: {
      id = R.id.all_credit_recycler;
      RecyclerView allCreditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allCreditRecycler == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // The progress bar view is wrapped only after its null check, so ProgressBarBinding.bind is
      // never handed null.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_all_transactions;
      NestedScrollView nestedScrollViewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewAllTransactions == null) {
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

      return new TabTransactionsAllBinding((FrameLayout) rootView, allCreditRecycler,
          binding_customProgressBar, ivEmpty, linearEmptyView, nestedScrollViewAllTransactions,
          tvEmpty, tvHint);
    }
    // This is reached only through a break. getResourceName turns the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
