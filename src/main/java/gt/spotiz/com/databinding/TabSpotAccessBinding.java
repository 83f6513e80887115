/*
 * Binds the tab_spot_access layout, a LinearLayout root with one RecyclerView, to typed fields.
 * inflate creates the tree and calls bind, and bind throws NullPointerException naming
 * private_spot_recycler if that child is missing.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.spotiz.com.R;

public final class TabSpotAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView privateSpotRecycler;

  private TabSpotAccessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView privateSpotRecycler) {
    this.rootView = rootView;
    this.privateSpotRecycler = privateSpotRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSpotAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSpotAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the returned view; attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_spot_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSpotAccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.private_spot_recycler.
    missingId: {
      id = R.id.private_spot_recycler;
      RecyclerView privateSpotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privateSpotRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TabSpotAccessBinding((LinearLayout) rootView, privateSpotRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
