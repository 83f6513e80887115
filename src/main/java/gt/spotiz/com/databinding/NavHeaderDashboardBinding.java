/*
 * Wraps the nav_header_dashboard layout. The inflate methods build the view tree and pass its root
 * to bind, which finds each required child by id and hands them all to the private constructor, so
 * every instance holds a complete set of non-null view references. bind checks the children in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. The root must be a ScrollView, since bind casts it, and it is exposed both
 * through getRoot and through navHeaderDashboardRootConstraint.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class NavHeaderDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as navHeaderDashboardRootConstraint,
   * because bind passes the one cast root view into both constructor parameters.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the child whose id is the field name in snake case, for example
   * btn_menu_community here. bind finds each one once, and all are final and set only in the
   * constructor, so they are non-null for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnMenuCommunity;

  @NonNull
  public final MaterialButton btnMenuConfidentiality;

  @NonNull
  public final MaterialButton btnMenuLanguage;

  @NonNull
  public final MaterialButton btnMenuLogout;

  @NonNull
  public final MaterialButton btnMenuMyBookings;

  @NonNull
  public final MaterialButton btnMenuMyProfile;

  @NonNull
  public final MaterialButton btnMenuMySpots;

  @NonNull
  public final MaterialButton btnMenuNeedHelps;

  @NonNull
  public final MaterialButton btnMenuNotifications;

  @NonNull
  public final MaterialButton btnMenuShare;

  @NonNull
  public final MaterialButton btnMenuTransactions;

  @NonNull
  public final MaterialButton btnWithdrawMoney;

  @NonNull
  public final MaterialCardView cvHeader;

  @NonNull
  public final LinearLayout headerLinear1;

  @NonNull
  public final LinearLayout headerLinear2;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout mobileLinear;

  /**
   * Not found by an id lookup: bind stores the root view itself here, so this refers to the same
   * ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView navHeaderDashboardRootConstraint;

  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvCredit;

  @NonNull
  public final MaterialTextView tvMoreHeading;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * Private, so bind is the only way to build an instance. The constructor only stores references
   * and checks nothing, so it relies on bind having already rejected every null.
   */
  private NavHeaderDashboardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnMenuCommunity, @NonNull MaterialButton btnMenuConfidentiality,
      @NonNull MaterialButton btnMenuLanguage, @NonNull MaterialButton btnMenuLogout,
      @NonNull MaterialButton btnMenuMyBookings, @NonNull MaterialButton btnMenuMyProfile,
      @NonNull MaterialButton btnMenuMySpots, @NonNull MaterialButton btnMenuNeedHelps,
      @NonNull MaterialButton btnMenuNotifications, @NonNull MaterialButton btnMenuShare,
      @NonNull MaterialButton btnMenuTransactions, @NonNull MaterialButton btnWithdrawMoney,
      @NonNull MaterialCardView cvHeader, @NonNull LinearLayout headerLinear1,
      @NonNull LinearLayout headerLinear2, @NonNull ImageView ivCredit, @NonNull ImageView ivProfile,
      @NonNull ImageView ivVehicle, @NonNull LinearLayout mobileLinear,
      @NonNull ScrollView navHeaderDashboardRootConstraint, @NonNull MaterialTextView tvAppVersion,
      @NonNull MaterialTextView tvCredit, @NonNull MaterialTextView tvMoreHeading,
      @NonNull MaterialTextView tvPhoneNumber, @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.btnMenuCommunity = btnMenuCommunity;
    this.btnMenuConfidentiality = btnMenuConfidentiality;
    this.btnMenuLanguage = btnMenuLanguage;
    this.btnMenuLogout = btnMenuLogout;
    this.btnMenuMyBookings = btnMenuMyBookings;
    this.btnMenuMyProfile = btnMenuMyProfile;
    this.btnMenuMySpots = btnMenuMySpots;
    this.btnMenuNeedHelps = btnMenuNeedHelps;
    this.btnMenuNotifications = btnMenuNotifications;
    this.btnMenuShare = btnMenuShare;
    this.btnMenuTransactions = btnMenuTransactions;
    this.btnWithdrawMoney = btnWithdrawMoney;
    this.cvHeader = cvHeader;
    this.headerLinear1 = headerLinear1;
    this.headerLinear2 = headerLinear2;
    this.ivCredit = ivCredit;
    this.ivProfile = ivProfile;
    this.ivVehicle = ivVehicle;
    this.mobileLinear = mobileLinear;
    this.navHeaderDashboardRootConstraint = navHeaderDashboardRootConstraint;
    this.tvAppVersion = tvAppVersion;
    this.tvCredit = tvCredit;
    this.tvMoreHeading = tvMoreHeading;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not parent. When parent is given, it is still used to build the root's layout parameters.
    // Attaching is done by hand below, so passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the validation, so a layout lacking a required child throws from here instead
    // of returning a partial binding.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate. Each lookup searches rootView's
   * descendants, and a null result for any required id aborts the whole bind.
   */
  @NonNull
  public static NavHeaderDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break from any check below leaves it holding exactly
    // the id that failed. Because the checks run in this order, only the earliest absent view is
    // reported when several are missing; if every view were absent, btn_menu_community would be
    // named.
    missingId: {
      id = R.id.btn_menu_community;
      MaterialButton btnMenuCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCommunity == null) {
        break missingId;
      }

      id = R.id.btn_menu_confidentiality;
      MaterialButton btnMenuConfidentiality = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuConfidentiality == null) {
        break missingId;
      }

      id = R.id.btn_menu_language;
      MaterialButton btnMenuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuLanguage == null) {
        break missingId;
      }

      id = R.id.btn_menu_logout;
      MaterialButton btnMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuLogout == null) {
        break missingId;
      }

      id = R.id.btn_menu_my_bookings;
      MaterialButton btnMenuMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMyBookings == null) {
        break missingId;
      }

      id = R.id.btn_menu_my_profile;
      MaterialButton btnMenuMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMyProfile == null) {
        break missingId;
      }

      id = R.id.btn_menu_my_spots;
      MaterialButton btnMenuMySpots = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMySpots == null) {
        break missingId;
      }

      id = R.id.btn_menu_need_helps;
      MaterialButton btnMenuNeedHelps = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNeedHelps == null) {
        break missingId;
      }

      id = R.id.btn_menu_notifications;
      MaterialButton btnMenuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNotifications == null) {
        break missingId;
      }

      id = R.id.btn_menu_share;
      MaterialButton btnMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuShare == null) {
        break missingId;
      }

      id = R.id.btn_menu_transactions;
      MaterialButton btnMenuTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuTransactions == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_money;
      MaterialButton btnWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.cv_header;
      MaterialCardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.header_linear1;
      LinearLayout headerLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (headerLinear1 == null) {
        break missingId;
      }

      id = R.id.header_linear2;
      LinearLayout headerLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (headerLinear2 == null) {
        break missingId;
      }

      id = R.id.iv_credit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.mobile_linear;
      LinearLayout mobileLinear = ViewBindings.findChildViewById(rootView, id);
      if (mobileLinear == null) {
        break missingId;
      }

      // The root needs no lookup and is simply cast. If the layout's root is not a ScrollView,
      // this throws ClassCastException instead of the missing-view exception, after the nineteen
      // lookups above have passed.
      ScrollView navHeaderDashboardRootConstraint = (ScrollView) rootView;

      id = R.id.tv_app_version;
      MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      MaterialTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_more_heading;
      MaterialTextView tvMoreHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHeading == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found their views. The root is cast again for the
      // rootView field, which gives the same object as navHeaderDashboardRootConstraint.
      return new NavHeaderDashboardBinding((ScrollView) rootView, btnMenuCommunity,
          btnMenuConfidentiality, btnMenuLanguage, btnMenuLogout, btnMenuMyBookings,
          btnMenuMyProfile, btnMenuMySpots, btnMenuNeedHelps, btnMenuNotifications, btnMenuShare,
          btnMenuTransactions, btnWithdrawMoney, cvHeader, headerLinear1, headerLinear2, ivCredit,
          ivProfile, ivVehicle, mobileLinear, navHeaderDashboardRootConstraint, tvAppVersion,
          tvCredit, tvMoreHeading, tvPhoneNumber, tvUserName);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // only tv_credit were absent, id would still hold R.id.tv_credit, and the message would be
    // "Missing required view with ID: " followed by the package and ":id/tv_credit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
