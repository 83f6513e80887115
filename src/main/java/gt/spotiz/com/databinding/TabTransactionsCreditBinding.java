/*
 * Exposes the views of the tab_transactions_credit layout as final typed fields. inflate creates
 * the tree from the layout resource and hands it to bind. bind resolves each required child id in
 * a fixed order and wraps the included progress bar in its own ProgressBarBinding before
 * constructing the object. A missing id ends binding with a NullPointerException that names that
 * id, so a returned binding never holds an unresolved field.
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

public final class TabTransactionsCreditBinding implements ViewBinding {
  /**
   * The root view that getRoot returns. bind casts its argument to FrameLayout, so binding any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView creditRecycler;

  /**
   * Holds a typed binding over the included progress bar layout rather than a plain View.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final NestedScrollView nestedScrollViewCreditTransactions;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private TabTransactionsCreditBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView creditRecycler, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull NestedScrollView nestedScrollViewCreditTransactions,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.creditRecycler = creditRecycler;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.nestedScrollViewCreditTransactions = nestedScrollViewCreditTransactions;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTransactionsCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTransactionsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params. Attaching stays
    // false here and is done by addView below when attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.tab_transactions_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTransactionsCreditBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break carries the first absent id out of the block.
    // For example, if credit_recycler is missing, nothing else is searched and the message names
    // credit_recycler.
    missingId: {
      id = R.id.credit_recycler;
      RecyclerView creditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditRecycler == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Wrapping waits until the null check has passed, so the nested bind always gets a real
      // view.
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

      id = R.id.nested_scroll_view_credit_transactions;
      NestedScrollView nestedScrollViewCreditTransactions = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewCreditTransactions == null) {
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

      return new TabTransactionsCreditBinding((FrameLayout) rootView, creditRecycler,
          binding_customProgressBar, ivEmpty, linearEmptyView, nestedScrollViewCreditTransactions,
          tvEmpty, tvHint);
    }
    // Only a break reaches this point. The numeric id becomes its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
