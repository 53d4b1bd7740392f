/*
 * Binds the nav_item_layout tree, rooted in a ConstraintLayout, to six named entries: basket,
 * home, logout, myaccount, orders and sections. Each entry has a TextView, an ImageView and a
 * RelativeLayout field. inflate builds the tree and passes its root to bind. bind resolves all
 * eighteen ids in a fixed order and stops at the first one absent with a NullPointerException that
 * names it. The binding holds only these view references and the root.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class NavItemLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts whatever root it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in triples per entry: text, then icon, then layout. The constructor parameters and
   * bind's lookups use the same order.
   */
  @NonNull
  public final TextView navBasket;

  @NonNull
  public final ImageView navBasketIcon;

  @NonNull
  public final RelativeLayout navBasketLayout;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final ImageView navHomeIcon;

  @NonNull
  public final RelativeLayout navHomeLayout;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final ImageView navLogoutIcon;

  @NonNull
  public final RelativeLayout navLogoutLayout;

  @NonNull
  public final TextView navMyaccount;

  @NonNull
  public final ImageView navMyaccountIcon;

  @NonNull
  public final RelativeLayout navMyaccountLayout;

  @NonNull
  public final TextView navOrders;

  @NonNull
  public final ImageView navOrdersIcon;

  @NonNull
  public final RelativeLayout navOrdersLayout;

  @NonNull
  public final TextView navSections;

  @NonNull
  public final ImageView navSectionsIcon;

  @NonNull
  public final RelativeLayout navSectionsLayout;

  /**
   * Parameters are positional and many share a type. Swapping two TextView or two ImageView
   * arguments compiles but binds fields to the wrong views. bind passes them in the same entry
   * order as the fields.
   */
  private NavItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView navBasket,
      @NonNull ImageView navBasketIcon, @NonNull RelativeLayout navBasketLayout,
      @NonNull TextView navHome, @NonNull ImageView navHomeIcon,
      @NonNull RelativeLayout navHomeLayout, @NonNull TextView navLogout,
      @NonNull ImageView navLogoutIcon, @NonNull RelativeLayout navLogoutLayout,
      @NonNull TextView navMyaccount, @NonNull ImageView navMyaccountIcon,
      @NonNull RelativeLayout navMyaccountLayout, @NonNull TextView navOrders,
      @NonNull ImageView navOrdersIcon, @NonNull RelativeLayout navOrdersLayout,
      @NonNull TextView navSections, @NonNull ImageView navSectionsIcon,
      @NonNull RelativeLayout navSectionsLayout) {
    this.rootView = rootView;
    this.navBasket = navBasket;
    this.navBasketIcon = navBasketIcon;
    this.navBasketLayout = navBasketLayout;
    this.navHome = navHome;
    this.navHomeIcon = navHomeIcon;
    this.navHomeLayout = navHomeLayout;
    this.navLogout = navLogout;
    this.navLogoutIcon = navLogoutIcon;
    this.navLogoutLayout = navLogoutLayout;
    this.navMyaccount = navMyaccount;
    this.navMyaccountIcon = navMyaccountIcon;
    this.navMyaccountLayout = navMyaccountLayout;
    this.navOrders = navOrders;
    this.navOrdersIcon = navOrdersIcon;
    this.navOrdersLayout = navOrdersLayout;
    this.navSections = navSections;
    this.navSectionsIcon = navSectionsIcon;
    this.navSectionsLayout = navSectionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root, which bind needs to
    // cast to ConstraintLayout. Passing parent still lets the root's layout_ attributes become
    // layout parameters for that parent.
    View root = inflater.inflate(R.layout.nav_item_layout, parent, false);
    // Requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go entry by entry, and within each entry text, icon, then layout. This order
      // decides which id is reported when several are missing.
      id = R.id.nav_basket;
      TextView navBasket = rootView.findViewById(id);
      if (navBasket == null) {
        break missingId;
      }

      id = R.id.nav_basket_icon;
      ImageView navBasketIcon = rootView.findViewById(id);
      if (navBasketIcon == null) {
        break missingId;
      }

      id = R.id.nav_basket_layout;
      RelativeLayout navBasketLayout = rootView.findViewById(id);
      if (navBasketLayout == null) {
        break missingId;
      }

      // For example, if the whole home entry is missing, the three basket lookups pass and the
      // block breaks here with id set to nav_home. nav_home_icon and nav_home_layout are then
      // never checked.
      id = R.id.nav_home;
      TextView navHome = rootView.findViewById(id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_home_icon;
      ImageView navHomeIcon = rootView.findViewById(id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.nav_home_layout;
      RelativeLayout navHomeLayout = rootView.findViewById(id);
      if (navHomeLayout == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      TextView navLogout = rootView.findViewById(id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_logout_icon;
      ImageView navLogoutIcon = rootView.findViewById(id);
      if (navLogoutIcon == null) {
        break missingId;
      }

      id = R.id.nav_logout_layout;
      RelativeLayout navLogoutLayout = rootView.findViewById(id);
      if (navLogoutLayout == null) {
        break missingId;
      }

      id = R.id.nav_myaccount;
      TextView navMyaccount = rootView.findViewById(id);
      if (navMyaccount == null) {
        break missingId;
      }

      id = R.id.nav_myaccount_icon;
      ImageView navMyaccountIcon = rootView.findViewById(id);
      if (navMyaccountIcon == null) {
        break missingId;
      }

      id = R.id.nav_myaccount_layout;
      RelativeLayout navMyaccountLayout = rootView.findViewById(id);
      if (navMyaccountLayout == null) {
        break missingId;
      }

      id = R.id.nav_orders;
      TextView navOrders = rootView.findViewById(id);
      if (navOrders == null) {
        break missingId;
      }

      id = R.id.nav_orders_icon;
      ImageView navOrdersIcon = rootView.findViewById(id);
      if (navOrdersIcon == null) {
        break missingId;
      }

      id = R.id.nav_orders_layout;
      RelativeLayout navOrdersLayout = rootView.findViewById(id);
      if (navOrdersLayout == null) {
        break missingId;
      }

      id = R.id.nav_sections;
      TextView navSections = rootView.findViewById(id);
      if (navSections == null) {
        break missingId;
      }

      id = R.id.nav_sections_icon;
      ImageView navSectionsIcon = rootView.findViewById(id);
      if (navSectionsIcon == null) {
        break missingId;
      }

      id = R.id.nav_sections_layout;
      RelativeLayout navSectionsLayout = rootView.findViewById(id);
      if (navSectionsLayout == null) {
        break missingId;
      }

      // All eighteen lookups passed. A root other than a ConstraintLayout fails at this cast with
      // a ClassCastException, not with the missing-view message.
      return new NavItemLayoutBinding((ConstraintLayout) rootView, navBasket, navBasketIcon,
          navBasketLayout, navHome, navHomeIcon, navHomeLayout, navLogout, navLogoutIcon,
          navLogoutLayout, navMyaccount, navMyaccountIcon, navMyaccountLayout, navOrders,
          navOrdersIcon, navOrdersLayout, navSections, navSectionsIcon, navSectionsLayout);
    }
    // Each step assigns id before its lookup, so id here is exactly the one that returned null. It
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
