/*
 * Robolectric tests drive the cart screens end to end: adding a product from its details page, the
 * basket list with its totals, removing one line or all lines, editing a line, and applying a
 * coupon. Each test logs in or seeds the server stub's cart through HTTP helpers first, then
 * starts HomeActivity and clicks real views. Results are checked against three places: the stub's
 * cart, the static badge view HomeActivity.count_txt, and count(). The helpers wait on view
 * conditions rather than fixed delays because the screens load their data asynchronously.
 */
package com.fenranix.resturant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.ui.HomeActivity;
import com.fenranix.resturant.ui.login.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Jobs 6-10: add to cart, basket, remove and delete all, edit a line, coupon. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends AppTest {

    private HomeActivity home() {
        // Builds a fresh activity and moves it through the full lifecycle to resumed, so the nav
        // host and its start fragment exist before any lookup.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static RecyclerView grid(HomeActivity a, int id, int atLeast) {
        // The lookup is repeated inside the condition because the list may not be inflated yet;
        // with atLeast 0 this only waits for the view to exist.
        waitFor(() -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getChildCount() >= atLeast);
        return a.findViewById(id);
    }

    /** Home grid -> category -> product details. */
    private static void openProduct(HomeActivity a, int category, int product) {
        // The grid must hold category + 1 children so that getChildAt(category) exists. Only
        // laid-out children count, so an index past the visible rows would time out here.
        grid(a, R.id.restaurants_recycleview, category + 1).getChildAt(category).performClick();
        grid(a, R.id.classification_recycleview, product + 1).getChildAt(product).performClick();
        // The details screen counts as open once its add button is in the view tree.
        waitFor(() -> a.findViewById(R.id.add_to_order_btn) != null);
    }

    private static RecyclerView openBasket(HomeActivity a, int lines) {
        // Opens the basket through its drawer row. A lines value of 0 waits only for the list
        // view, which the empty-basket test relies on.
        a.findViewById(R.id.nav_basket_layout).performClick();
        return grid(a, R.id.basket_recyclerview, lines);
    }

    private static String text(HomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonArray cart(String token) throws Exception {
        // Reads the stub's cart for this token straight from the API. Asserts use it so they check
        // what the server holds, not what the screen shows.
        return post("api/cart", "api_token", token).getAsJsonArray("data");
    }

    private static void add(String token, String product, String quantity, String price) throws Exception {
        // Notes are sent empty, and the price is sent as the caller's string. The stub echoes
        // prices back formatted, for example "35" as "35.00".
        post("api/cart/add", "api_token", token, "product_id", product, "quantity", quantity, "notes", "", "price", price);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields declared on the runtime class itself. A field from a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Fragment shown(HomeActivity a) {
        // The primary navigation fragment of the nav host's child manager is the destination
        // fragment showing now.
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The stub keeps a line's notes but does not send them back: read them from its state. */
    private static String notes(String token) throws Exception {
        // Walks the stub's private users list by reflection. It reads the notes of the first cart
        // line of the user whose token matches, and returns null when no user matches. An empty
        // cart fails on get(0).
        for (Object u : (List<?>) field(server, "users")) {
            if (token.equals(field(u, "token"))) return (String) field(((List<?>) field(u, "cart")).get(0), "notes");
        }
        return null;
    }

    @Test
    public void addWithoutLoginOpensLogin() {
        // There is no loggedIn() here, so adding must send the user to the login screen instead of
        // calling the server.
        HomeActivity a = home();
        openProduct(a, 0, 0);
        a.findViewById(R.id.add_to_order_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addSendsLineRaisesBadgeAndGoesBack() throws Exception {
        String token = loggedIn();
        HomeActivity a = home();
        openProduct(a, 0, 0); // كباب لحم, 35
        // The quantity starts at 0, so two taps give 2.
        a.findViewById(R.id.increase_meal_txt).performClick();
        a.findViewById(R.id.increase_meal_txt).performClick();
        ((EditText) a.findViewById(R.id.additinal_info_edt)).setText("بدون بصل");
        a.findViewById(R.id.add_to_order_btn).performClick();
        // After a successful add, the app pops back to the category's product list.
        waitFor(() -> destination(a) == R.id.classificationTypesFragment);

        JsonObject line = cart(token).get(0).getAsJsonObject();
        assertEquals(1, line.getAsJsonObject("product").get("id").getAsInt());
        assertEquals(2, line.get("quantity").getAsInt());
        assertEquals("35.00", line.get("price").getAsString());
        assertEquals("بدون بصل", notes(token));
        assertEquals(View.VISIBLE, HomeActivity.count_txt.getVisibility());
        // The badge counts cart lines, not units: quantity 2 still shows "1".
        assertEquals("1", HomeActivity.count_txt.getText().toString());
        assertEquals(1, count());
    }

    @Test
    public void sizedProductNeedsASize() throws Exception {
        String token = loggedIn();
        HomeActivity a = home();
        openProduct(a, 0, 2); // مشاوي مشكلة: 40 / 55 / 70
        a.findViewById(R.id.increase_meal_txt).performClick();
        // One unit is chosen but no size, so the add must be refused locally.
        a.findViewById(R.id.add_to_order_btn).performClick();
        assertEquals("من فضلك اختر الحجم المطلوب", ShadowToast.getTextOfLatestToast());
        settle();
        // settle() gives any stray request time to land before the stub's cart is checked as
        // empty.
        assertEquals("nothing sent", 0, cart(token).size());

        // The size prices come from the server. Waiting for 55 makes sure the medium radio has a
        // price before it is checked.
        waitFor(() -> text(a, R.id.medium_size_price).equals("55"));
        ((RadioButton) a.findViewById(R.id.medium_size_rdioBtn)).setChecked(true);
        a.findViewById(R.id.add_to_order_btn).performClick();
        waitFor(() -> destination(a) == R.id.classificationTypesFragment);
        // The line price is the chosen size's price, 55, not a base price.
        assertEquals("55.00", cart(token).get(0).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void basketShowsServerLinesAndTotalsAndConfirms() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        add(token, "4", "1", "25");
        HomeActivity a = home();
        // The two seeded lines are 2 × 35 (id 1) and 1 × 25 (id 4).
        RecyclerView rows = openBasket(a, 2);
        assertEquals("كباب لحم", ((TextView) rows.getChildAt(0).findViewById(R.id.mealName_txt)).getText().toString());
        assertEquals("25.00 ريال ", ((TextView) rows.getChildAt(1).findViewById(R.id.mealPrice_txt)).getText().toString());
        // Order value 2 × 35 + 1 × 25 = 95, plus delivery 10, gives 105.
        waitFor(() -> text(a, R.id.total_price_value).equals("105.0 ريال "));
        assertEquals("95.0 ريال ", text(a, R.id.total_order_value));
        assertEquals("10.0 ريال ", text(a, R.id.order_arrive_value));
        assertEquals("2", HomeActivity.count_txt.getText().toString());

        a.findViewById(R.id.confirm_order_btn).performClick();
        waitFor(() -> destination(a) == R.id.deliveryFragment);
    }

    @Test
    public void emptyBasketShowsEmptyTextZeroPricesAndRefusesConfirm() throws Exception {
        loggedIn();
        HomeActivity a = home();
        openBasket(a, 0);
        // An empty cart still gets its totals set, and the delivery-inclusive total reads zero
        // too.
        waitFor(() -> text(a, R.id.total_price_value).equals("0.0 ريال "));
        assertEquals("0.0 ريال ", text(a, R.id.total_order_value));
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_text_txt).getVisibility());
        a.findViewById(R.id.confirm_order_btn).performClick();
        assertEquals("لا يمكنك اتمام الطلب اضف منتجات الى السله اولا", ShadowToast.getTextOfLatestToast());
        // Draining the looper proves that confirm did not navigate, not merely that navigation had
        // not run yet.
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.nav_basket, destination(a));
    }

    @Test
    public void removeOneLine() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        add(token, "7", "1", "12");
        HomeActivity a = home();
        RecyclerView rows = openBasket(a, 2);
        // 2 × 35 + 1 × 12 = 82, plus 10 delivery, gives 92.
        waitFor(() -> text(a, R.id.total_price_value).equals("92.0 ريال "));
        // Removes row 0, the two-unit line of product 1, leaving only product 7 on the server.
        rows.getChildAt(0).findViewById(R.id.remove_order_txt).performClick();
        waitFor(() -> text(a, R.id.cart_produts_num_txt).endsWith(" 1"));
        JsonArray left = cart(token);
        assertEquals(1, left.size());
        assertEquals(7, left.get(0).getAsJsonObject().getAsJsonObject("product").get("id").getAsInt());
        assertEquals("1", HomeActivity.count_txt.getText().toString());
        assertEquals(1, count());
        // With only 1 × 12 left, the total becomes 12 + 10 = 22.
        waitFor(() -> text(a, R.id.total_price_value).equals("22.0 ريال "));
    }

    @Test
    public void removingWithStoredCountZeroKeepsZero() throws Exception {
        String token = loggedIn();
        add(token, "1", "1", "35");
        HomeActivity a = home();
        RecyclerView rows = openBasket(a, 1);
        // Forces the stored count to 0 while one line exists, so the remove below must not drive
        // it below zero.
        new SharedPereferenceClass().storeKey(context(), "count", 0);
        int toasts = ShadowToast.shownToastCount();
        rows.getChildAt(0).findViewById(R.id.remove_order_txt).performClick();
        // read as the answer leaves it: the basket's Room observer sets the badge again right after
        long end = System.currentTimeMillis() + 15_000;
        // Runs main-looper tasks one at a time and stops at the first new toast, which marks the
        // remove answer being handled. It sleeps only when the looper is idle. The deadline is
        // wall-clock time because background network work does not advance the Robolectric clock.
        while (ShadowToast.shownToastCount() == toasts) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(getMainLooper()).runOneTask();
        }
        // With a stored count of 0, removing leaves it at 0 and hides the badge instead of going
        // negative.
        assertEquals(0, count());
        assertEquals(View.GONE, HomeActivity.count_txt.getVisibility());
        assertEquals("0", HomeActivity.count_txt.getText().toString());
    }

    @Test
    public void deleteAllEmptiesServerRoomBadgeAndPrices() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        add(token, "7", "1", "12");
        HomeActivity a = home();
        openBasket(a, 2);
        waitFor(() -> text(a, R.id.total_price_value).equals("92.0 ريال "));
        a.findViewById(R.id.deleteAll_txt).performClick();
        // The empty text appearing marks the end of delete-all. The server, badge, stored count
        // and all three price fields are then expected to be cleared, delivery included.
        waitFor(() -> a.findViewById(R.id.empty_text_txt).getVisibility() == View.VISIBLE);
        assertEquals(0, cart(token).size());
        assertEquals(View.GONE, HomeActivity.count_txt.getVisibility());
        assertEquals(0, count());
        assertEquals("0.0 ريال ", text(a, R.id.total_price_value));
        assertEquals("0.0 ريال ", text(a, R.id.order_arrive_value));
        assertEquals("0.0 ريال ", text(a, R.id.total_order_value));
    }

    @Test
    public void editLineIsPrefilledAndUpdated() throws Exception {
        String token = loggedIn();
        add(token, "4", "2", "25"); // بيتزا مارجريتا, medium
        HomeActivity a = home();
        // The edit action on a basket row opens the details screen for that line.
        openBasket(a, 1).getChildAt(0).findViewById(R.id.update_order_txt).performClick();
        waitFor(() -> destination(a) == R.id.addMealToOrderFragment);
        // In edit mode the button text changes, and the quantity is prefilled from the line.
        assertEquals("تحديث", text(a, R.id.add_to_order_btn));
        assertEquals("2", text(a, R.id.num_of_meal_order_txt));
        waitFor(() -> text(a, R.id.large_size_price).equals("30"));
        // The line's price of 25 equals the medium size's price, so medium is prechecked. The
        // large price is awaited first because the sizes load from the server.
        assertTrue("size of the line's price checked", ((RadioButton) a.findViewById(R.id.medium_size_rdioBtn)).isChecked());

        a.findViewById(R.id.increase_meal_txt).performClick();
        ((RadioButton) a.findViewById(R.id.large_size_rdioBtn)).setChecked(true);
        a.findViewById(R.id.add_to_order_btn).performClick();
        waitFor(() -> destination(a) == R.id.nav_basket);
        JsonObject line = cart(token).get(0).getAsJsonObject();
        assertEquals(3, line.get("quantity").getAsInt());
        // Quantity 2 + 1 = 3 at the large price 30, so the total is 3 × 30 + 10 = 100.
        assertEquals("30.00", line.get("price").getAsString());
        RecyclerView rows = grid(a, R.id.basket_recyclerview, 1);
        waitFor(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.mealPrice_txt)).getText().toString().equals("30.00 ريال "));
        waitFor(() -> text(a, R.id.total_price_value).equals("100.0 ريال "));
    }

    @Test
    public void validCouponLowersTheTotal() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        HomeActivity a = home();
        openBasket(a, 1);
        // 2 × 35 = 70, plus 10 delivery, gives 80.
        waitFor(() -> text(a, R.id.total_price_value).equals("80.0 ريال "));
        ((EditText) a.findViewById(R.id.promo_edt)).setText("SAVE10");
        a.findViewById(R.id.confirm_promo_btn).performClick();
        // The coupon's value of 10 is taken off the total: 80 − 10 = 70. The success toast has the
        // value appended.
        waitFor(() -> text(a, R.id.total_price_value).equals("70.0 ريال "));
        assertEquals("تمت العملية بنجاح10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOrEmptyCouponIsRefused() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        HomeActivity a = home();
        openBasket(a, 1);
        waitFor(() -> text(a, R.id.total_price_value).equals("80.0 ريال "));
        EditText promo = a.findViewById(R.id.promo_edt);
        promo.setText("NOPE");
        a.findViewById(R.id.confirm_promo_btn).performClick();
        // An unknown code reaches the server, which refuses it with a toast.
        waitFor(() -> "الكوبون غير صحيح".equals(ShadowToast.getTextOfLatestToast()));

        promo.setText("  ");
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.confirm_promo_btn).performClick();
        // A blank code (spaces only) is refused by the field's own error, with no request. The
        // unchanged toast count and the unchanged total of 80 confirm this.
        assertEquals("هذا الحقل مطلوب", String.valueOf(promo.getError()));
        settle();
        assertEquals("no call", toasts, ShadowToast.shownToastCount());
        assertEquals("80.0 ريال ", text(a, R.id.total_price_value));
    }

    @Test
    public void refusedRemoveKeepsTheLine() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        add(token, "7", "1", "12");
        HomeActivity a = home();
        RecyclerView rows = openBasket(a, 2);
        waitFor(() -> text(a, R.id.total_price_value).equals("92.0 ريال "));
        // Replaces the stored token so the app's remove request is rejected. cart(token) below
        // still uses the real token.
        new SharedPereferenceClass().storeKey(context(), "user_token", "expired");
        rows.getChildAt(0).findViewById(R.id.remove_order_txt).performClick();
        waitFor(() -> "api_token غير صالح".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // After the rejection, the adapter, the count header, the stored count and the server all
        // still hold both lines.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("عدد الطلبات  2", text(a, R.id.cart_produts_num_txt));
        assertEquals(2, count());
        assertEquals(2, cart(token).size());
    }

    @Test
    public void addShowsTheServersErrorStatus() throws Exception {
        loggedIn();
        HomeActivity a = home();
        openProduct(a, 0, 0);
        // Makes the stub answer 500. The app shows the status reason as its toast and stays on the
        // details screen.
        server.answerWith = 500;
        a.findViewById(R.id.add_to_order_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.addMealToOrderFragment, destination(a));
    }

    @Test
    public void updateShowsTheServersErrorStatus() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        HomeActivity a = home();
        openBasket(a, 1).getChildAt(0).findViewById(R.id.update_order_txt).performClick();
        waitFor(() -> destination(a) == R.id.addMealToOrderFragment);
        // The 500 is set only after the edit screen has loaded, so the prefill requests still
        // succeed and only the update fails.
        server.answerWith = 500;
        a.findViewById(R.id.add_to_order_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.addMealToOrderFragment, destination(a));
    }

    @Test
    public void updateOfALineWithNoMatchingSizeNeedsASize() throws Exception {
        String token = loggedIn();
        // A price of 27 matches none of the sizes 20, 25 and 30, so no radio is prechecked.
        add(token, "4", "2", "27"); // بيتزا مارجريتا: 20 / 25 / 30
        HomeActivity a = home();
        openBasket(a, 1).getChildAt(0).findViewById(R.id.update_order_txt).performClick();
        waitFor(() -> destination(a) == R.id.addMealToOrderFragment);
        waitFor(() -> text(a, R.id.large_size_price).equals("30"));
        a.findViewById(R.id.increase_meal_txt).performClick();
        a.findViewById(R.id.add_to_order_btn).performClick();
        assertEquals("من فضلك اختر الحجم المطلوب", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(R.id.addMealToOrderFragment, destination(a));
        // The refused update leaves the server's quantity at 2 even though the screen now shows 3.
        assertEquals(2, cart(token).get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void leftScreensKeepNoObservers() throws Exception {
        String token = loggedIn();
        add(token, "1", "2", "35");
        add(token, "7", "1", "12");
        HomeActivity a = home();
        openProduct(a, 0, 2);
        // Product index 2 is the sized one, so its three size LiveData are the ones observed on
        // that screen.
        Object product = field(shown(a), "addProductToCartViewModel");
        a.onBackPressed();
        RecyclerView rows = openBasket(a, 2);
        Object basket = field(shown(a), "basketViewModel");
        rows.getChildAt(0).findViewById(R.id.remove_order_txt).performClick();
        waitFor(() -> text(a, R.id.cart_produts_num_txt).endsWith(" 1"));
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Once each screen has been left, none of its view model's LiveData may keep an active
        // observer. This is checked through public getters found by reflection.
        for (String getter : new String[]{"getSmallSize", "getMediumSize", "getBigSize"}) {
            assertFalse(getter, ((LiveData<?>) product.getClass().getMethod(getter).invoke(product)).hasActiveObservers());
        }
        for (String getter : new String[]{"getDeliveryPrice", "getOrderPrice", "getTotalPrice", "getCouponValue"}) {
            assertFalse(getter, ((LiveData<?>) basket.getClass().getMethod(getter).invoke(basket)).hasActiveObservers());
        }
    }
}
