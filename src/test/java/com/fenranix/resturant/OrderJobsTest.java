/*
 * Robolectric tests for placing an order and listing orders, run against the server answering the
 * app's calls. Most tests log in with loggedIn(), put lines in the server cart through
 * post("api/cart/add", ...), then drive the app by clicking views. toDelivery() goes from the
 * basket drawer row to the delivery screen, and fill() then types the name and phone there.
 * Results are checked in three places: on the server through orders(), in the Room cart through
 * roomCart(), and in the app's navigation, badge, dialogs and toasts. The order-list tests draw
 * rows either from orders placed on the server or from orders inserted straight into Room.
 */
package com.fenranix.resturant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenranix.MapsActivity;
import com.fenranix.resturant.fragment.orders.OrdersActivity;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.OrdersModel;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTest {

    /**
     * Set by toDelivery() or by a test that builds HomeActivity itself; fill() reads its fields
     * from this activity, so one of those must run before fill().
     */
    private HomeActivity home;

    /** Basket (drawer row) with the server's cart drawn, then "confirm order": the delivery screen. */
    private NavController toDelivery() {
        // setup() takes the activity through create, start and resume, so its views exist and the
        // drawer can be clicked at once.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.nav_view).findViewById(R.id.nav_basket_layout).performClick();
        // Waits until the basket list has rows, so the server's cart answer has been drawn before
        // the order is confirmed.
        waitFor(() -> shown(home, R.id.basket_recyclerview) != null);
        // The same id is looked up again on the delivery screen; each lookup finds the button
        // shown at that moment.
        home.findViewById(R.id.confirm_order_btn).performClick();
        NavController nav = Navigation.findNavController(home, R.id.nav_host_fragment);
        // Navigation happens after the app's own steps run, so the test waits for the destination
        // instead of checking it at once.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.deliveryFragment);
        return nav;
    }

    private void fill(String name, String phone) {
        ((EditText) home.findViewById(R.id.name_delivery_edt)).setText(name);
        ((EditText) home.findViewById(R.id.mobile_phone_delivery_edt)).setText(phone);
    }

    /**
     * The server's /api/orders answers {"status","msg","data"}, with data holding the user's
     * orders; this returns that array, which is empty until an order is accepted.
     */
    private static JsonArray orders(String token) throws Exception {
        return post("api/orders", "api_token", token).getAsJsonArray("data");
    }

    private static List<CartModel> roomCart() {
        // A one-element array lets the lambda store the list, since a lambda can only capture
        // effectively final locals.
        List<CartModel>[] seen = new List[1];
        RoomDatabasee.getInstance(context()).roomDao().getAllCartList().observeForever(l -> seen[0] = l);
        // observeForever delivers on the main looper, and waitFor keeps it running until the first
        // list arrives.
        waitFor(() -> seen[0] != null);
        return seen[0];
    }

    @Test
    public void placeOrder_sendsAddress_emptiesCart_showsDialog_goesHome() throws Exception {
        String token = loggedIn();
        // One line of product 7 with quantity 2 and unit price 12; the server stores the price as
        // "12.00".
        post("api/cart/add", "api_token", token, "product_id", "7", "quantity", "2", "notes", "", "price", "12");
        NavController nav = toDelivery();
        fill("سارة", "0501234567");
        ((EditText) home.findViewById(R.id.address_delivery_edt)).setText("حي النزهة");
        home.findViewById(R.id.confirm_order_btn).performClick();
        // Reaching the home destination marks the end of the order round trip, so the checks below
        // see its effects.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.nav_home);

        JsonArray orders = orders(token);
        assertEquals(1, orders.size());
        assertEquals("حي النزهة", orders.get(0).getAsJsonObject().get("address").getAsString());
        // The product name comes from the server's menu for product 7, copied into the order's
        // lines when the order is made.
        assertEquals("عصير برتقال", orders.get(0).getAsJsonObject().getAsJsonArray("order_products")
                .get(0).getAsJsonObject().get("product_name").getAsString());
        // After a successful order, the local Room cart, the cart count and the badge view are all
        // expected to be cleared.
        assertTrue("Room cart emptied", roomCart().isEmpty());
        assertEquals(0, count());
        assertEquals(View.GONE, HomeActivity.count_txt.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull("success dialog", dialog.findViewById(R.id.ordersentt));
    }

    @Test
    public void emptyNameThenEmptyPhone_refusedOnTheField_noOrder() throws Exception {
        String token = loggedIn();
        post("api/cart/add", "api_token", token, "product_id", "7", "quantity", "1", "notes", "", "price", "12");
        NavController nav = toDelivery();
        EditText name = home.findViewById(R.id.name_delivery_edt), phone = home.findViewById(R.id.mobile_phone_delivery_edt);
        View confirm = home.findViewById(R.id.confirm_order_btn);

        // A name made only of a space counts as empty, so the blank check works on trimmed text.
        fill(" ", "");
        confirm.performClick();
        // With both fields empty only the name gets an error, which shows the name is checked
        // before the phone and the check stops at the first failure.
        assertNotNull("name checked first", name.getError());
        assertNull(phone.getError());
        fill("سارة", "");
        confirm.performClick();
        assertNotNull(phone.getError());
        // settle() lets any pending work finish, so the three asserts below prove that nothing was
        // sent and that the app stayed on the delivery screen.
        settle();
        assertEquals(0, orders(token).size());
        assertEquals(R.id.deliveryFragment, nav.getCurrentDestination().getId());
        assertEquals(1, roomCart().size());
    }

    @Test
    public void refusedOrder_leavesRoomCartAndCount() throws Exception {
        String token = loggedIn();
        post("api/cart/add", "api_token", token, "product_id", "7", "quantity", "1", "notes", "", "price", "12");
        NavController nav = toDelivery();
        // The server cart is emptied after the delivery screen is open, while Room still holds one
        // line, so the server refuses the order with status 0 and the message "السلة فارغة".
        post("api/cart/delete-all", "api_token", token);
        fill("سارة", "0501234567");
        home.findViewById(R.id.confirm_order_btn).performClick();
        // The server's refusal message is expected to appear as the toast text unchanged.
        waitFor(() -> "السلة فارغة".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(R.id.deliveryFragment, nav.getCurrentDestination().getId());
        assertEquals(1, roomCart().size());
        assertEquals(1, count());
        assertEquals(View.VISIBLE, HomeActivity.count_txt.getVisibility());
        // A refused order leaves the local cart, the count and the badge as they were, and shows
        // no success dialog.
        assertNull("no success dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void droppedOrder_toldWithAToast_staysOnDelivery() throws Exception {
        String token = loggedIn();
        post("api/cart/add", "api_token", token, "product_id", "7", "quantity", "1", "notes", "", "price", "12");
        NavController nav = toDelivery();
        fill("سارة", "0501234567");
        // The toast count is taken before the click, so any new toast counts as the failure notice
        // whatever its text.
        int toasts = ShadowToast.shownToastCount();
        // At -1 the server closes each request without an answer, so the app's call fails instead
        // of getting a reply.
        server.answerWith = -1;
        home.findViewById(R.id.confirm_order_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(R.id.deliveryFragment, nav.getCurrentDestination().getId());
        assertEquals(1, roomCart().size());
    }

    @Test
    public void chooseAddress_startsMaps_andItsResultFillsTheAddressSent() throws Exception {
        String token = loggedIn();
        post("api/cart/add", "api_token", token, "product_id", "10", "quantity", "1", "notes", "", "price", "18");
        toDelivery();
        home.findViewById(R.id.choose_address).performClick();
        // Robolectric records started activities instead of launching them; the next one must be
        // MapsActivity.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), started.getComponent().getClassName());

        // MapsActivity's result shape is title plus lat and lng; only the title is expected to end
        // up in the address field.
        Intent result = new Intent().putExtra("title", "الرياض").putExtra("lat", 24.7136).putExtra("lng", 46.6753);
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, result);
        EditText address = home.findViewById(R.id.address_delivery_edt);
        assertEquals("الرياض", address.getText().toString());
        fill("سارة", "0501234567");
        home.findViewById(R.id.confirm_order_btn).performClick();
        waitFor(() -> destination(home) == R.id.nav_home);
        // The address filled from the maps result is the one stored with the order on the server.
        assertEquals("الرياض", orders(token).get(0).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void mapsActivity_withoutAPickedPlace_givesNoResult() {
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        maps.findViewById(R.id.choosePlace_btn).performClick();
        // With no place picked, the button only shows this toast; the activity stays open and its
        // result stays RESULT_CANCELED.
        assertEquals("من فضلك اختر مكانا على الخريطة", ShadowToast.getTextOfLatestToast());
        assertFalse(maps.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(maps).getResultCode());
    }

    /** The list once the screen is up and has rows. */
    private static RecyclerView shown(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Returns null while the list is missing or has no child rows yet, so it can be used
        // directly as a waitFor condition.
        return list != null && list.getChildCount() > 0 ? list : null;
    }

    private static RecyclerView drawn(Activity activity) {
        // Waits for the orders list to have rows, then returns it.
        waitFor(() -> shown(activity, R.id.orders_recyclerview) != null);
        return shown(activity, R.id.orders_recyclerview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersRow_listsTheUsersOrders() throws Exception {
        String token = loggedIn();
        post("api/cart/add", "api_token", token, "product_id", "7", "quantity", "2", "notes", "", "price", "12");
        post("api/cart/add", "api_token", token, "product_id", "10", "quantity", "1", "notes", "", "price", "18");
        // The order is placed straight on the server, so the app only reads it; the server sets
        // status "قيد التنفيذ" and stamps created_at with the current time.
        post("api/order", "api_token", token, "name", "سارة", "mobile", "050", "address", "حي النزهة", "lat", "", "lng", "");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.nav_view).findViewById(R.id.nav_orders_layout).performClick();
        View row = drawn(home).getChildAt(0);

        assertEquals("حي النزهة", text(row, R.id.order_location_txt));
        // Because created_at is now, the row is expected to show today's weekday name in Arabic.
        assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale("ar")), text(row, R.id.order_time_txt));
        assertEquals("قيد التنفيذ", text(row, R.id.order_status_txt));
        // The row joins the order's lines into one text per column, each line ending in "\n", the
        // last one included.
        assertEquals("عصير برتقال\nكنافة\n", text(row, R.id.mealName_txt));
        assertEquals("2\n1\n", text(row, R.id.mealquentity_txt));
        // Prices arrive from the server as "12.00" and "18.00", and each is followed by " ريال "
        // before its newline.
        assertEquals("12.00 ريال \n18.00 ريال \n", text(row, R.id.mealPrice_txt));
        assertEquals(View.GONE, home.findViewById(R.id.empty_text_txt).getVisibility());
    }

    @Test
    public void ordersActivity_listsOrders_backIconAndBackKeyGoHome() throws Exception {
        String token = loggedIn();
        post("api/cart/add", "api_token", token, "product_id", "7", "quantity", "1", "notes", "", "price", "12");
        post("api/order", "api_token", token, "name", "سارة", "mobile", "050", "address", "حي الملز", "lat", "", "lng", "");
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        assertEquals("حي الملز", text(drawn(orders).getChildAt(0), R.id.order_location_txt));

        // Both the back icon and the back key are expected to finish OrdersActivity and start
        // HomeActivity.
        orders.findViewById(R.id.back_ic).performClick();
        assertTrue(orders.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        OrdersActivity again = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noOrders_showEmptyText() throws Exception {
        loggedIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.nav_view).findViewById(R.id.nav_orders_layout).performClick();
        // With no orders, the list never gets rows, so settle() is used instead of drawn().
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_text_txt).getVisibility());
        // The empty state shows the text and hides the list.
        assertEquals(View.GONE, home.findViewById(R.id.orders_recyclerview).getVisibility());
    }

    @Test
    public void dayName_fromCreatedAt_unparsedTextKept() throws Exception {
        loggedIn();
        OrdersModel monday = order(1, "2021-05-03 14:00:00"), odd = order(2, "أمس");
        // The orders go straight into Room, and OrdersActivity is expected to show them, in
        // insertion order.
        RoomDatabasee.getInstance(context()).roomDao().insertOrders(Arrays.asList(monday, odd));
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView list = drawn(orders);
        waitFor(() -> list.getChildCount() == 2);
        // A created_at in the "yyyy-MM-dd HH:mm:ss" form is shown as its Arabic weekday name.
        assertEquals("الاثنين", text(list.getChildAt(0), R.id.order_time_txt));
        // Text that does not parse as a date is shown as it is.
        assertEquals("أمس", text(list.getChildAt(1), R.id.order_time_txt));
    }

    private static OrdersModel order(int id, String createdAt) {
        // Fills only what the row displays; an empty product list keeps the meal columns empty.
        OrdersModel o = new OrdersModel();
        o.id = id;
        o.address = "a";
        o.createdAt = createdAt;
        o.status = "s";
        o.orderProducts = new ArrayList<>();
        return o;
    }
}
