/*
 * Turns the tab_transactions_debit layout into an object with one final field per required view.
 * Callers inflate it, or bind an existing tree. Both paths end in bind, which checks children in a
 * fixed order starting with custom_progress_bar and wraps that include in a ProgressBarBinding. It
 * then passes everything to the private constructor. The first child that cannot be found stops
 * binding with a NullPointerException carrying its resource name.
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

public final class TabTransactionsDebitBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting bind's argument to FrameLayout, so the layout must
   * have a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the included progress bar layout in its own binding, created inside bind.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final RecyclerView debitRecycler;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final NestedScrollView nestedScrollViewDebitTransactions;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private TabTransactionsDebitBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull RecyclerView debitRecycler,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull NestedScrollView nestedScrollViewDebitTransactions,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.debitRecycler = debitRecycler;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.nestedScrollViewDebitTransactions = nestedScrollViewDebitTransactions;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTransactionsDebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, producing a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTransactionsDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with parent still supplied gives the root proper layout
    // params. It is added to parent below only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_transactions_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTransactionsDebitBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned ahead of each search, breaking out leaves it on the first missing
    // view. For example, if custom_progress_bar is absent, the recycler and later ids are never
    // checked.
    missingId: {
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing include is reported by id rather than
      // failing inside ProgressBarBinding.bind.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.debit_recycler;
      RecyclerView debitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (debitRecycler == null) {
        break missingId;
      }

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

      id = R.id.nested_scroll_view_debit_transactions;
      NestedScrollView nestedScrollViewDebitTransactions = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDebitTransactions == null) {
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

      return new TabTransactionsDebitBinding((FrameLayout) rootView, binding_customProgressBar,
          debitRecycler, ivEmpty, linearEmptyView, nestedScrollViewDebitTransactions, tvEmpty,
          tvHint);
    }
    // Reached only by a break. getResourceName gives the readable name of the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
