/*
 * Binds the information tab layout, whose root is a NestedScrollView holding two RecyclerViews for
 * features and spot images, plus three text views. inflate creates the tree and calls bind. bind
 * looks up the five children in a fixed order and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class TabInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView tabInformationFeatureRecycler;

  @NonNull
  public final RecyclerView tabInformationSpotImageRecycler;

  @NonNull
  public final MaterialTextView tabInformationTvInformation;

  @NonNull
  public final MaterialTextView tvExpandable;

  @NonNull
  public final MaterialTextView tvTermsAndConditions;

  private TabInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView tabInformationFeatureRecycler,
      @NonNull RecyclerView tabInformationSpotImageRecycler,
      @NonNull MaterialTextView tabInformationTvInformation,
      @NonNull MaterialTextView tvExpandable, @NonNull MaterialTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.tabInformationFeatureRecycler = tabInformationFeatureRecycler;
    this.tabInformationSpotImageRecycler = tabInformationSpotImageRecycler;
    this.tabInformationTvInformation = tabInformationTvInformation;
    this.tvExpandable = tvExpandable;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the scroll-view root that bind casts. addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabInformationBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exit from the labeled block can report it.
    int id;
    missingId: {
      // These IDs mix underscores and camel case, and each lookup must match the layout's ID
      // exactly. For example, the view under tab_information_featureRecycler is kept in
      // tabInformationFeatureRecycler.
      id = R.id.tab_information_featureRecycler;
      RecyclerView tabInformationFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabInformationFeatureRecycler == null) {
        break missingId;
      }

      id = R.id.tab_information_spotImageRecycler;
      RecyclerView tabInformationSpotImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabInformationSpotImageRecycler == null) {
        break missingId;
      }

      id = R.id.tab_information_tvInformation;
      MaterialTextView tabInformationTvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tabInformationTvInformation == null) {
        break missingId;
      }

      id = R.id.tv_expandable;
      MaterialTextView tvExpandable = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all five lookups pass, so missing children
      // are reported ahead of a wrong root type.
      return new TabInformationBinding((NestedScrollView) rootView, tabInformationFeatureRecycler,
          tabInformationSpotImageRecycler, tabInformationTvInformation, tvExpandable,
          tvTermsAndConditions);
    }
    // For example, if tv_expandable and tv_terms_and_conditions are both absent, only
    // tv_expandable is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
