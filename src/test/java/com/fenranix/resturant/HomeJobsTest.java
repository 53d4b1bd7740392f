/*
 * Robolectric tests for navigation and browsing: the launch screen, the drawer rows and their
 * highlight, the category grid on Home and Sections, the product details screen, the image slider,
 * and Room caching of fetched data. Shared static helpers find views inside the fragment showing
 * now, because several screens reuse the same view ids. Clicks are followed by draining the main
 * looper so that navigation has finished before asserting. Several tests also check that leaving
 * and reopening screens leaves no observers behind.
 */
package com.fenranix.resturant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenranix.resturant.fragment.home.HomeViewModel;
import com.fenranix.resturant.pojo.CategeoriesModel;
import com.fenranix.resturant.pojo.ProductesModel;
import com.fenranix.resturant.pojo.SliderModel;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;
import com.fenranix.resturant.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {
    /**
     * The category names, in the grid order the stub serves them.
     */
    static final List<String> CATEGORIES = Arrays.asList("مشويات", "بيتزا", "مشروبات", "حلويات");

    static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static NavController nav(HomeActivity a) {
        // Finds the NavController attached to the activity's nav host view.
        return Navigation.findNavController(a, R.id.nav_host_fragment);
    }

    /** The view of the screen now showing (Home and Sections share their view ids). */
    static <T extends View> T shown(HomeActivity a, int id) {
        // Searches only inside the primary navigation fragment's view, so a hidden fragment with
        // the same ids is never matched. requireView throws if that fragment has no view.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only the children laid out now, so a list longer than the screen would yield
            // just the visible names.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.restaurantName)).getText().toString());
        }
        return names;
    }

    static void awaitNames(RecyclerView list, List<String> expected) {
        try {
            // On timeout, the comparison is repeated with assertEquals so the failure shows the
            // expected and actual lists instead of a bare timeout.
            waitFor(() -> names(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, names(list));
        }
    }

    static void click(View v) {
        v.performClick();
        // Draining the looper after the click lets navigation and fragment transactions finish
        // before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    static void row(HomeActivity a, int rowId) {
        // Row ids are looked up under the drawer's nav_view.
        click(a.findViewById(R.id.nav_view).findViewById(rowId));
    }

    /** A highlighted drawer row has its text in the primary colour. */
    static boolean lit(HomeActivity a, int textId) {
        // Compares the text's current colour with the resolved colorPrimary value, so a row counts
        // as lit only while it has exactly that colour.
        return ((TextView) a.findViewById(textId)).getCurrentTextColor() == ContextCompat.getColor(a, R.color.colorPrimary);
    }

    static String text(HomeActivity a, int id) {
        return ((TextView) shown(a, id)).getText().toString();
    }

    /** Opens a category from the grid now showing and then one of its products. */
    static void openProduct(HomeActivity a, int category, int product) {
        RecyclerView grid = shown(a, R.id.restaurants_recycleview);
        // Expects exactly four categories before clicking, matching CATEGORIES.
        waitFor(() -> grid.getChildCount() == 4);
        click(grid.getChildAt(category));
        RecyclerView products = shown(a, R.id.classification_recycleview);
        waitFor(() -> products.getChildCount() > product);
        click(products.getChildAt(product));
        // A product tap must land on the details destination.
        assertEquals(R.id.addMealToOrderFragment, nav(a).getCurrentDestination().getId());
    }

    @Test
    public void launcherOpensHomeWithToolbarDrawerAndHiddenBadge() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The app's launcher intent resolves to HomeActivity itself.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        assertEquals(R.id.nav_home, nav(a).getCurrentDestination().getId());
        assertTrue(a.findViewById(R.id.toolbar).isShown());
        assertEquals("المطعم", a.getSupportActionBar().getTitle().toString());
        assertTrue("home row lit", lit(a, R.id.nav_home));
        assertEquals(View.GONE, HomeActivity.count_txt.getVisibility());
        // The static badge field must point at this activity's cart_count_txt view.
        assertEquals(a.findViewById(R.id.cart_count_txt), HomeActivity.count_txt);

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The up action on the start destination opens the drawer. One second of idling lets the
        // open animation run.
        a.onSupportNavigateUp();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the settle step a draw pass would run
        shadowOf(getMainLooper()).idle();
        assertTrue("drawer opens", drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void committedCardviewIdsNameTheirResources() throws Exception {
        Resources res = context().getResources();
        int seen = 0;
        // Walks every nested R class of the cardview library except styleable, whose fields are
        // arrays or indexes rather than resource ids.
        for (Class<?> type : androidx.cardview.R.class.getDeclaredClasses()) {
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int id = f.getInt(null);
                // Style names carry dots that field names cannot, so underscores are turned back
                // into dots before the comparison; other types keep the field name as is.
                String name = type.getSimpleName().equals("style") ? f.getName().replace('_', '.') : f.getName();
                assertEquals(f.getName(), type.getSimpleName() + "/" + name,
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                seen++;
            }
        }
        // Exactly 23 ids are expected. The CardView attribute array must then match the material
        // library's array element by element.
        assertEquals(23, seen);
        for (int i = 0; i < androidx.cardview.R.styleable.CardView.length; i++) {
            assertEquals(com.google.android.material.R.styleable.CardView[i], androidx.cardview.R.styleable.CardView[i]);
        }
    }

    @Test
    public void homeShowsCategoriesAndAdvancingSlider() {
        HomeActivity a = start();
        awaitNames(shown(a, R.id.restaurants_recycleview), CATEGORIES);
        assertEquals(View.GONE, shown(a, R.id.loadingPanel).getVisibility());

        ViewPager pager = shown(a, R.id.viewpager);
        // The slider's adapter is set once its three models have loaded.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) pictures.add(((SliderImage) pager.getAdapter()).sliderModels.get(i).getImage());
        assertEquals(Arrays.asList("slider1.png", "slider2.png", "slider3.png"), pictures);

        // Polls in 100 ms steps for at most 4 s until the first advance.
        for (int ms = 0; ms < 4000 && pager.getCurrentItem() == 0; ms += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("first step within 4 s", 1, pager.getCurrentItem());
        // After the first step, 3900 ms is one step short of the 4 s period, so the page must not
        // change yet. The next 100 ms moves it to page 2, and a further 4 s wraps it back to page
        // 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals("not before 4 s", 1, pager.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("wraps to the first", 0, pager.getCurrentItem());
    }

    @Test
    public void sectionsRowShowsTheGridAndLightsItself() {
        HomeActivity a = start();
        row(a, R.id.nav_sections_layout);
        assertEquals(R.id.nav_sections, nav(a).getCurrentDestination().getId());
        awaitNames(shown(a, R.id.restaurants_recycleview), CATEGORIES);
        assertTrue(lit(a, R.id.nav_sections));
        // Only one drawer row stays lit at a time.
        assertFalse(lit(a, R.id.nav_home));
    }

    @Test
    public void categoryTapFromHomeAndSectionsOpensItsProductsOnly() {
        HomeActivity a = start();
        RecyclerView grid = shown(a, R.id.restaurants_recycleview);
        waitFor(() -> grid.getChildCount() == 4);
        // Index 1 is the second category in CATEGORIES. Its product list must show only that
        // category's three products.
        click(grid.getChildAt(1));
        assertEquals(R.id.classificationTypesFragment, nav(a).getCurrentDestination().getId());
        assertEquals("بيتزا", text(a, R.id.classfi_name));
        awaitNames(shown(a, R.id.classification_recycleview), Arrays.asList("بيتزا مارجريتا", "بيتزا خضار", "بيتزا دجاج"));

        row(a, R.id.nav_sections_layout);
        RecyclerView sections = shown(a, R.id.restaurants_recycleview);
        waitFor(() -> sections.getChildCount() == 4);
        // Index 3 is the last category. Opened from Sections this time, it must show its own three
        // products.
        click(sections.getChildAt(3));
        assertEquals(R.id.classificationTypesFragment, nav(a).getCurrentDestination().getId());
        assertEquals("حلويات", text(a, R.id.classfi_name));
        awaitNames(shown(a, R.id.classification_recycleview), Arrays.asList("كنافة", "أم علي", "بسبوسة"));
    }

    @Test
    public void productTapShowsDetailsPictureDialogAndQuantity() {
        HomeActivity a = start();
        openProduct(a, 0, 0);
        assertEquals("كباب لحم", text(a, R.id.meal_name_txt));
        assertEquals("35 ريال ", text(a, R.id.meal_price_details_txt));
        // A product with a plain price shows that price and hides the size group and size label.
        assertEquals("plain price: no sizes", View.GONE, shown(a, R.id.size_radioBtn).getVisibility());
        assertEquals(View.GONE, shown(a, R.id.meal_size_txt).getVisibility());

        click(shown(a, R.id.image_meal));
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        // The close icon inside the picture dialog dismisses it.
        click(picture.findViewById(R.id.close_ic));
        assertFalse(picture.isShowing());

        click(shown(a, R.id.increase_meal_txt));
        click(shown(a, R.id.increase_meal_txt));
        assertEquals("2", text(a, R.id.num_of_meal_order_txt));
        // Three decrements from 2 stop at 0, so the quantity never goes negative.
        for (int i = 0; i < 3; i++) click(shown(a, R.id.decrease_meal_txt));
        assertEquals("0", text(a, R.id.num_of_meal_order_txt));
    }

    @Test
    public void sizedProductShowsTheServersSizePrices() throws Exception {
        HomeActivity a = start();
        openProduct(a, 1, 0);
        assertEquals("بيتزا مارجريتا", text(a, R.id.meal_name_txt));
        // A sized product shows a fixed label instead of a price, and shows the size group.
        assertEquals("السعر حسب الطلب", text(a, R.id.meal_price_details_txt));
        assertEquals(View.VISIBLE, shown(a, R.id.size_radioBtn).getVisibility());
        // The size prices arrive later than the details, so the large price is awaited before all
        // three are read.
        waitFor(() -> text(a, R.id.large_size_price).length() > 0);
        assertEquals(Arrays.asList("20", "25", "30"), Arrays.asList(text(a, R.id.small_size_price),
                text(a, R.id.medium_size_price), text(a, R.id.large_size_price)));
    }

    @Test
    public void drawerRowsLightAndOpenTheirScreensAndBackReturnsHome() throws Exception {
        HomeActivity a = start();
        row(a, R.id.nav_myaccount_layout);
        // Before login, the account row starts LoginActivity and leaves Home showing and lit.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.nav_home, nav(a).getCurrentDestination().getId());
        assertTrue(lit(a, R.id.nav_home));

        String token = loggedIn();
        // Each entry holds the row clicked, the text expected to light up, and the expected
        // destination id. For the account row that destination id is nav_myaccount_layout.
        int[][] rows = {{R.id.nav_basket_layout, R.id.nav_basket, R.id.nav_basket},
                {R.id.nav_orders_layout, R.id.nav_orders, R.id.nav_orders},
                {R.id.nav_sections_layout, R.id.nav_sections, R.id.nav_sections},
                {R.id.nav_myaccount_layout, R.id.nav_myaccount, R.id.nav_myaccount_layout}};
        for (int[] r : rows) {
            row(a, r[0]);
            assertEquals(a.getResources().getResourceEntryName(r[2]), r[2], nav(a).getCurrentDestination().getId());
            assertTrue(a.getResources().getResourceEntryName(r[1]) + " lit", lit(a, r[1]));
            assertFalse(lit(a, R.id.nav_home));
            // Back from each drawer screen returns to Home, lights Home again and unlights the
            // row.
            a.onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertEquals(R.id.nav_home, nav(a).getCurrentDestination().getId());
            assertTrue(lit(a, R.id.nav_home));
            assertFalse(lit(a, r[1]));
        }

        // One cart line is needed so that confirm is accepted and opens the delivery screen.
        post("api/cart/add", "api_token", token, "product_id", "1", "quantity", "1", "notes", "", "price", "35");
        row(a, R.id.nav_basket_layout);
        RecyclerView basket = shown(a, R.id.basket_recyclerview);
        waitFor(() -> basket.getChildCount() == 1);
        click(shown(a, R.id.confirm_order_btn));
        assertEquals(R.id.deliveryFragment, nav(a).getCurrentDestination().getId());
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.nav_basket, nav(a).getCurrentDestination().getId());

        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Back from Home, the start destination, finishes the activity.
        a.onBackPressed();
        assertTrue("back on Home finishes", a.isFinishing());
    }

    @Test
    public void fetchReplacesCategoriesWithoutDuplicates() {
        CategeoriesModel stale = new CategeoriesModel();
        stale.id = 9;
        stale.name = "قديم";
        HomeActivity a = start();
        RecyclerView grid = shown(a, R.id.restaurants_recycleview);
        awaitNames(grid, CATEGORIES);
        // Writes a category straight into Room. The grid observes Room, so a fifth row appears.
        RoomDatabasee.getInstance(a).roomDao().insertCategeries(Collections.singletonList(stale));
        waitFor(() -> grid.getChildCount() == 5);

        // A second fetch must replace the stored categories, removing the stale one and adding no
        // duplicates.
        new HomeViewModel().getCategeories(a);
        awaitNames(grid, CATEGORIES);
    }

    @Test
    public void productFetchDropsRowsTheServerNoLongerHas() {
        ProductesModel stale = new ProductesModel();
        stale.id = 99;
        stale.name = "قديم";
        stale.price = "5";
        stale.categoryId = 2;
        // The stale product is stored before the activity starts. The second category's list must
        // still show only the server's three products.
        RoomDatabasee.getInstance(context()).roomDao().insertProducts(Collections.singletonList(stale));

        HomeActivity a = start();
        RecyclerView grid = shown(a, R.id.restaurants_recycleview);
        waitFor(() -> grid.getChildCount() == 4);
        click(grid.getChildAt(1));
        awaitNames(shown(a, R.id.classification_recycleview), Arrays.asList("بيتزا مارجريتا", "بيتزا خضار", "بيتزا دجاج"));
    }

    @Test
    public void screensLeftAndOpenedAgainLeaveNoObserversOnTheActivity() throws Exception {
        loggedIn();
        HomeActivity a = start();
        waitFor(() -> ((RecyclerView) shown(a, R.id.restaurants_recycleview)).getChildCount() == 4);
        // The baseline is taken after Home has loaded, and every round trip below must bring the
        // count back to it.
        int observers = ((LifecycleRegistry) a.getLifecycle()).getObserverCount();
        for (int i = 0; i < 2; i++) {
            // Each pass visits Sections, Orders and Home, then opens a category and goes back, and
            // it runs twice so any leak would grow.
            for (int r : new int[]{R.id.nav_sections_layout, R.id.nav_orders_layout, R.id.nav_home_layout}) {
                row(a, r);
                settle();
            }
            RecyclerView grid = shown(a, R.id.restaurants_recycleview);
            waitFor(() -> grid.getChildCount() == 4);
            click(grid.getChildAt(0));
            a.onBackPressed();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(observers, ((LifecycleRegistry) a.getLifecycle()).getObserverCount());
    }

    @Test
    public void sliderPagesFollowAShorterOrLongerList() {
        HomeActivity a = start();
        ViewPager pager = shown(a, R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        SliderImage slider = (SliderImage) pager.getAdapter();
        ArrayList<SliderModel> three = slider.sliderModels;
        pager.setCurrentItem(2);
        // Shrinking the list to one model while on page 2 must bring the pager back to page 0.
        // Eight seconds covers two slider periods, so the timer runs against the shorter list.
        slider.setSliderModels(new ArrayList<>(three.subList(0, 1)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, slider.getCount());
        assertEquals(0, pager.getCurrentItem());

        // An adapter created empty and then filled with three models must report 3 pages and
        // accept page 2.
        SliderImage empty = new SliderImage(a, null, new ArrayList<>());
        pager.setAdapter(empty);
        empty.setSliderModels(three);
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, empty.getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
