/*
 * Gives the basket screen typed, final references to the views declared in the fragment_basket
 * layout. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order, then either constructs the holder
 * through the private constructor or throws naming the first id it could not find. Callers keep
 * the returned instance and reach views through its public fields, with getRoot giving the
 * NestedScrollView at the top of the tree.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class FragmentBasketBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, whose return type narrows the ViewBinding
   * contract to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView basketRecyclerview;

  @NonNull
  public final TextView cartProdutsNumTxt;

  @NonNull
  public final Button confirmOrderBtn;

  @NonNull
  public final Button confirmPromoBtn;

  @NonNull
  public final TextView deleteAllTxt;

  @NonNull
  public final TextView emptyTextTxt;

  @NonNull
  public final TextView orderArriveTxt;

  @NonNull
  public final TextView orderArriveValue;

  @NonNull
  public final TextView promoCodeTxt;

  @NonNull
  public final EditText promoEdt;

  @NonNull
  public final TextView totalOrderTxt;

  @NonNull
  public final TextView totalOrderValue;

  @NonNull
  public final TextView totalPriceTxt;

  @NonNull
  public final TextView totalPriceValue;

  @NonNull
  public final View viewww;

  /**
   * Only bind calls this constructor, and it stores its arguments without checks; the non-null
   * guarantee of every public field comes from bind rejecting each null lookup first.
   */
  private FragmentBasketBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView basketRecyclerview, @NonNull TextView cartProdutsNumTxt,
      @NonNull Button confirmOrderBtn, @NonNull Button confirmPromoBtn,
      @NonNull TextView deleteAllTxt, @NonNull TextView emptyTextTxt,
      @NonNull TextView orderArriveTxt, @NonNull TextView orderArriveValue,
      @NonNull TextView promoCodeTxt, @NonNull EditText promoEdt, @NonNull TextView totalOrderTxt,
      @NonNull TextView totalOrderValue, @NonNull TextView totalPriceTxt,
      @NonNull TextView totalPriceValue, @NonNull View viewww) {
    this.rootView = rootView;
    this.basketRecyclerview = basketRecyclerview;
    this.cartProdutsNumTxt = cartProdutsNumTxt;
    this.confirmOrderBtn = confirmOrderBtn;
    this.confirmPromoBtn = confirmPromoBtn;
    this.deleteAllTxt = deleteAllTxt;
    this.emptyTextTxt = emptyTextTxt;
    this.orderArriveTxt = orderArriveTxt;
    this.orderArriveValue = orderArriveValue;
    this.promoCodeTxt = promoCodeTxt;
    this.promoEdt = promoEdt;
    this.totalOrderTxt = totalOrderTxt;
    this.totalOrderValue = totalOrderValue;
    this.totalPriceTxt = totalPriceTxt;
    this.totalPriceValue = totalPriceValue;
    this.viewww = viewww;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it;
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that just failed.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is reported; findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.basket_recyclerview;
      RecyclerView basketRecyclerview = rootView.findViewById(id);
      if (basketRecyclerview == null) {
        break missingId;
      }

      id = R.id.cart_produts_num_txt;
      TextView cartProdutsNumTxt = rootView.findViewById(id);
      if (cartProdutsNumTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_btn;
      Button confirmOrderBtn = rootView.findViewById(id);
      if (confirmOrderBtn == null) {
        break missingId;
      }

      id = R.id.confirm_promo_btn;
      Button confirmPromoBtn = rootView.findViewById(id);
      if (confirmPromoBtn == null) {
        break missingId;
      }

      id = R.id.deleteAll_txt;
      TextView deleteAllTxt = rootView.findViewById(id);
      if (deleteAllTxt == null) {
        break missingId;
      }

      id = R.id.empty_text_txt;
      TextView emptyTextTxt = rootView.findViewById(id);
      if (emptyTextTxt == null) {
        break missingId;
      }

      id = R.id.order_arrive_txt;
      TextView orderArriveTxt = rootView.findViewById(id);
      if (orderArriveTxt == null) {
        break missingId;
      }

      id = R.id.order_arrive_value;
      TextView orderArriveValue = rootView.findViewById(id);
      if (orderArriveValue == null) {
        break missingId;
      }

      id = R.id.promo_code_txt;
      TextView promoCodeTxt = rootView.findViewById(id);
      if (promoCodeTxt == null) {
        break missingId;
      }

      id = R.id.promo_edt;
      EditText promoEdt = rootView.findViewById(id);
      if (promoEdt == null) {
        break missingId;
      }

      id = R.id.total_order_txt;
      TextView totalOrderTxt = rootView.findViewById(id);
      if (totalOrderTxt == null) {
        break missingId;
      }

      id = R.id.total_order_value;
      TextView totalOrderValue = rootView.findViewById(id);
      if (totalOrderValue == null) {
        break missingId;
      }

      id = R.id.total_price_txt;
      TextView totalPriceTxt = rootView.findViewById(id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      id = R.id.total_price_value;
      TextView totalPriceValue = rootView.findViewById(id);
      if (totalPriceValue == null) {
        break missingId;
      }

      id = R.id.viewww;
      View viewww = rootView.findViewById(id);
      if (viewww == null) {
        break missingId;
      }

      // The cast assumes the root of the given view tree is a NestedScrollView; binding any other
      // view that happens to contain these ids fails here with ClassCastException after every
      // lookup succeeded.
      return new FragmentBasketBinding((NestedScrollView) rootView, basketRecyclerview,
          cartProdutsNumTxt, confirmOrderBtn, confirmPromoBtn, deleteAllTxt, emptyTextTxt,
          orderArriveTxt, orderArriveValue, promoCodeTxt, promoEdt, totalOrderTxt, totalOrderValue,
          totalPriceTxt, totalPriceValue, viewww);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "Missing required view with
    // ID: com.fenranix.resturant:id/viewww".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller either gets every field
    // set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
