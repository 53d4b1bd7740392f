/*
 * Drives the account screens end to end in Robolectric against the HTTP server that AppTest starts
 * in-process: register, login, password reset, profile view and update, and logout. Each test
 * builds real activities, types into their fields and clicks. It then pumps the main looper with
 * waitFor until a Retrofit answer lands, and checks the keys stored through SharedPereferenceClass
 * and the Room rows. Helpers create users by posting straight to the server and follow started
 * activities through the intents they recorded. Setting server.answerWith forces other answers,
 * and AppTest puts it back to 0 after every test.
 */
package com.fenranix.resturant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.fenranix.resturant.fragment.profile.UpdateProfileFragment;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.OrdersModel;
import com.fenranix.resturant.room.RoomDao;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;
import com.fenranix.resturant.ui.forgetPassword.ForgetPasswordActivity;
import com.fenranix.resturant.ui.login.LoginActivity;
import com.fenranix.resturant.ui.register.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import restaurantstub.MailStandIn;

/**
 * AppTest supplies the server, the proxy properties that route the app's host to it, and the
 * closing of the database singleton after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {
    /**
     * Gives the picture test a real file for its Uri; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads through the app's own preference helper, so the assertions see exactly what the
     * screens stored.
     */
    private static String key(String name) {
        return new SharedPereferenceClass().getStoredKey(context(), name);
    }

    private static void store(String name, String value) {
        new SharedPereferenceClass().storeKey(context(), name, value);
    }

    /**
     * A random UUID address keeps each registration unique on the one server that every test
     * shares; loginStoresTheUserAndCloses expects to read the fixed name and phone back.
     */
    private static String newUser(String password) throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        // The answer is ignored here; tokenOf checks the status once the user logs in.
        post("api/register", "name", "منى", "phone", "0511111111", "email", email, "password", password);
        return email;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity that `from` started, built as Android would build it. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so a second call for the same start
        // gets nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, such as Status, which the reset
        // tests depend on.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The link must both finish the current screen and start the target one.
     */
    private static <T extends Activity> T clickThrough(Activity a, int link, Class<T> type) {
        a.findViewById(link).performClick();
        assertTrue("the link closes its screen", a.isFinishing());
        return started(a, type);
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * With no login stored, the drawer's account entry starts LoginActivity;
     * profileShowsTheStoredUser checks the opposite case.
     */
    private static LoginActivity loginFromDrawer() {
        HomeActivity home = home();
        home.findViewById(R.id.nav_myaccount_layout).performClick();
        return started(home, LoginActivity.class);
    }

    /**
     * A successful login or registration writes these five keys, and each must still read as an
     * empty string.
     */
    private static void assertNothingStored() {
        for (String k : new String[]{"login", "user_token", "user_name", "user_email", "user_mobile"}) {
            assertEquals(k, "", key(k));
        }
    }

    /**
     * Waits for any toast and then compares the latest one; tests that loop call ShadowToast.reset
     * first, so an older toast cannot end the wait.
     */
    private static void awaitToast(String text) {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logs in directly on the server to learn the user's current token; a status other than 1
     * fails with the whole answer as the message.
     */
    private static String tokenOf(String email, String password) throws Exception {
        JsonObject answer = post("api/login", "email", email, "password", password);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return answer.getAsJsonObject("data").get("api_token").getAsString();
    }

    // 13
    @Test
    public void registerFromLoginStoresTheUserAndCloses() throws Exception {
        // Follows the real path: drawer, then login, then the sign-up link, then the filled form.
        RegisterActivity register = clickThrough(loginFromDrawer(), R.id.sign_up, RegisterActivity.class);
        String email = UUID.randomUUID() + "@example.com";
        type(register, R.id.name_edt, "ليلى");
        type(register, R.id.phone_edt, "0522222222");
        type(register, R.id.email_edt, email);
        type(register, R.id.password_edt, "pass1");
        register.findViewById(R.id.sign_up_btn).performClick();
        // waitFor keeps running the main looper for up to 15 seconds until the Retrofit callback
        // finishes the screen.
        waitFor(register::isFinishing);

        assertEquals("true", key("login"));
        // The token stored at registration must equal the one that a later login returns.
        assertEquals(tokenOf(email, "pass1"), key("user_token"));
        assertEquals("ليلى", key("user_name"));
        assertEquals(email, key("user_email"));
        assertEquals("0522222222", key("user_mobile"));
    }

    @Test
    public void registerChecksNamePhoneEmailPasswordInOrder() {
        // Built directly, without a login screen before it, since only the form checks matter
        // here.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // In round i the fields before i are filled, so exactly field i must show an error; for
        // example with i=2, name and phone are filled and only email errs.
        int[] fields = {R.id.name_edt, R.id.phone_edt, R.id.email_edt, R.id.password_edt};
        String[] values = {"علي", "0533333333", UUID.randomUUID() + "@example.com", "pw"};
        for (int i = 0; i < fields.length; i++) {
            a.findViewById(R.id.sign_up_btn).performClick();
            for (int j = 0; j < fields.length; j++) {
                EditText e = a.findViewById(fields[j]);
                // Errors are cleared after each check, so every click has to set them afresh.
                assertEquals("error on field " + j + " with " + i + " filled", i == j, e.getError() != null);
                e.setError(null);
            }
            type(a, fields[i], values[i]);
        }
        // The last value is typed but never submitted; settle gives any request that went out
        // anyway 1.5 seconds to land before checking that nothing was stored.
        settle();
        assertNothingStored();
    }

    @Test
    public void registerWithATakenEmailIsRefusedAndStoresNothing() throws Exception {
        // The email is registered first, so this second registration must be refused with a toast,
        // store nothing and leave the screen open.
        String email = newUser("pw");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.name_edt, "هدى");
        type(a, R.id.phone_edt, "0544444444");
        type(a, R.id.email_edt, email);
        type(a, R.id.password_edt, "other");
        a.findViewById(R.id.sign_up_btn).performClick();
        awaitToast("البريد الإلكتروني مسجل مسبقاً");
        assertNothingStored();
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerAnsweredWithAnErrorOrNotAtAllStopsLoadingAndSaysSo() throws Exception {
        // For 500 the toast must be the HTTP reason phrase; for -1 any toast will do; in both
        // cases the loading panel must be hidden again.
        for (int answer : new int[]{500, -1}) {
            // answerWith selects how the server answers the requests that follow.
            server.answerWith = answer;
            // Cleared each round so the previous round's toast cannot satisfy the wait.
            ShadowToast.reset();
            RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            type(a, R.id.name_edt, "هدى");
            type(a, R.id.phone_edt, "0544444444");
            type(a, R.id.email_edt, UUID.randomUUID() + "@example.com");
            type(a, R.id.password_edt, "pw");
            a.findViewById(R.id.sign_up_btn).performClick();
            // Checked straight after the click, before the looper runs, so the panel must be shown
            // synchronously by the click handler.
            assertEquals(View.VISIBLE, a.findViewById(R.id.loadingPanel).getVisibility());
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            if (answer == 500) assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
            assertEquals("answer " + answer, View.GONE, a.findViewById(R.id.loadingPanel).getVisibility());
            assertNothingStored();
            assertFalse(a.isFinishing());
        }
    }

    // 14
    @Test
    public void loginStoresTheUserAndCloses() throws Exception {
        // newUser stores the fixed name and phone that are asserted below.
        String email = newUser("pw14");
        // A stale picture stored beforehand must be replaced by the server's value, so login
        // overwrites user_image rather than keeping it.
        store("user_image", "old.png");
        LoginActivity login = loginFromDrawer();
        type(login, R.id.email_login_edt, email);
        type(login, R.id.password_login_edt, "pw14");
        login.findViewById(R.id.sign_in_btn).performClick();
        waitFor(login::isFinishing);

        assertEquals("true", key("login"));
        assertEquals(tokenOf(email, "pw14"), key("user_token"));
        assertEquals("منى", key("user_name"));
        assertEquals(email, key("user_email"));
        assertEquals("0511111111", key("user_mobile"));
        // The user has no picture on the server, so the stored key is expected to become an empty
        // string.
        assertEquals("the server's (empty) picture", "", key("user_image"));
    }

    @Test
    public void loginWithAWrongPasswordIsRefusedAndStoresNothing() throws Exception {
        String email = newUser("right");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_login_edt, email);
        type(login, R.id.password_login_edt, "wrong");
        login.findViewById(R.id.sign_in_btn).performClick();
        awaitToast("البريد الإلكتروني أو كلمة المرور غير صحيحة");
        assertNothingStored();
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithAnEmptyPasswordSendsNothing() throws Exception {
        // Only the email is typed, so validation must stop before any request.
        String email = newUser("pw");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_login_edt, email);
        // settle lets any request that went out anyway answer; afterwards the panel must be hidden
        // and no toast shown.
        login.findViewById(R.id.sign_in_btn).performClick();
        settle();
        assertTrue(((EditText) login.findViewById(R.id.password_login_edt)).getError() != null);
        assertEquals(View.GONE, login.findViewById(R.id.loadingPanel).getVisibility());
        assertNull("no answer from the server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAndResetAnsweredWithAnErrorOrNotAtAllStopLoadingAndSaySo() throws Exception {
        String email = newUser("pw");
        // A null status is the plain login and "reset" is the password-reset mode; both must
        // recover from a 500 and from -1.
        for (String status : new String[]{null, "reset"}) {
            for (int answer : new int[]{500, -1}) {
                server.answerWith = answer;
                ShadowToast.reset();
                // A null extra is still put, so the screen reads a missing Status in the plain
                // case.
                Intent intent = new Intent(context(), LoginActivity.class).putExtra("Status", status);
                LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
                type(login, R.id.email_login_edt, email);
                type(login, R.id.password_login_edt, "pw");
                login.findViewById(R.id.sign_in_btn).performClick();
                assertEquals(View.VISIBLE, login.findViewById(R.id.loadingPanel).getVisibility());
                waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                if (answer == 500) assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
                assertEquals(status + " " + answer, View.GONE, login.findViewById(R.id.loadingPanel).getVisibility());
                assertNothingStored();
                assertFalse(login.isFinishing());
            }
        }
    }

    // 15
    private static ForgetPasswordActivity codeAsked(String email) {
        // Opens the forgot-password screen from the login link, submits the email and waits for
        // the code field to appear; the same button later submits the code.
        ForgetPasswordActivity a =
                clickThrough(loginFromDrawer(), R.id.forget_password_text, ForgetPasswordActivity.class);
        View codeField = a.findViewById(R.id.holder_text_code_layout);
        assertTrue("code field hidden at first", codeField.getVisibility() != View.VISIBLE);
        type(a, R.id.email_edt, email);
        a.findViewById(R.id.retrive_password_btn).performClick();
        waitFor(() -> codeField.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String email = newUser("old");
        ForgetPasswordActivity forget = codeAsked(email);
        // MailStandIn.lastCode gives the code last produced for this email.
        type(forget, R.id.code_edt, MailStandIn.lastCode(email));
        forget.findViewById(R.id.retrive_password_btn).performClick();
        // peekNextStartedActivity leaves the intent recorded, so started below can still take it.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals("reset", shadowOf(forget).peekNextStartedActivity().getStringExtra("Status"));
        LoginActivity reset = started(forget, LoginActivity.class);

        // In reset mode the sign-up, have-account and forgot-password links must all be gone.
        for (int id : new int[]{R.id.sign_up, R.id.have_account_text, R.id.forget_password_text}) {
            assertEquals(View.GONE, reset.findViewById(id).getVisibility());
        }
        type(reset, R.id.email_login_edt, email);
        type(reset, R.id.password_login_edt, "new");
        reset.findViewById(R.id.sign_in_btn).performClick();
        waitFor(reset::isFinishing);

        assertEquals("true", key("login"));
        assertEquals(email, key("user_email"));
        // The new password works, and the stored token matches a login made with it.
        assertEquals(tokenOf(email, "new"), key("user_token"));
    }

    @Test
    public void aWrongResetCodeIsRefused() throws Exception {
        String email = newUser("old");
        ForgetPasswordActivity forget = codeAsked(email);
        // Appending a digit makes the code wrong while keeping it all digits.
        type(forget, R.id.code_edt, MailStandIn.lastCode(email) + "9");
        forget.findViewById(R.id.retrive_password_btn).performClick();
        awaitToast("رمز التحقق غير صحيح");
        assertNull(shadowOf(forget).peekNextStartedActivity());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void loginInResetModeSetsAPasswordInsteadOfSigningIn() throws Exception {
        // Without a verified code, reset mode must refuse even the user's correct password and
        // store nothing.
        String email = newUser("known");
        Intent intent = new Intent(context(), LoginActivity.class).putExtra("Status", "reset");
        LoginActivity reset = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(reset, R.id.email_login_edt, email);
        type(reset, R.id.password_login_edt, "known");
        reset.findViewById(R.id.sign_in_btn).performClick();
        awaitToast("يجب التحقق من الرمز أولاً");
        assertNothingStored();
        assertFalse(reset.isFinishing());
    }

    // 16
    @Test
    public void profileShowsTheStoredUser() throws Exception {
        // loggedIn stores only login, token and email, so name and mobile are stored here for the
        // profile to show.
        loggedIn();
        store("user_name", "سارة");
        store("user_mobile", "0500000000");
        HomeActivity home = home();
        home.findViewById(R.id.nav_myaccount_layout).performClick();
        // The profile's views exist only once navigation has run on the looper.
        waitFor(() -> home.findViewById(R.id.name_txt) != null);

        // With a login stored, the drawer entry navigates in place instead of starting
        // LoginActivity.
        assertNull("no login screen", shadowOf(home).getNextStartedActivity());
        assertEquals(R.id.nav_myaccount_layout, destination(home));
        assertEquals("سارة", text(home, R.id.name_txt));
        assertEquals("سارة", text(home, R.id.name1_txt));
        assertEquals(key("user_email"), text(home, R.id.email_txt));
        assertEquals("0500000000", text(home, R.id.phone_txt));
    }

    // 17
    private static HomeActivity updateScreen() throws Exception {
        // Opens the profile and then its update button, leaving home on the update form; name and
        // mobile are stored so the tests can check that the form is prefilled.
        loggedIn();
        store("user_name", "سارة");
        store("user_mobile", "0500000000");
        HomeActivity home = home();
        home.findViewById(R.id.nav_myaccount_layout).performClick();
        waitFor(() -> home.findViewById(R.id.update_account_btn) != null);
        home.findViewById(R.id.update_account_btn).performClick();
        waitFor(() -> home.findViewById(R.id.update_btn) != null);
        // The update form is its own navigation destination, separate from the profile.
        assertEquals(R.id.nav_myaccount_layouttt, destination(home));
        return home;
    }

    @Test
    public void updateProfileSendsTheFormAndGoesBack() throws Exception {
        HomeActivity home = updateScreen();
        // The form is prefilled from the stored keys.
        assertEquals("سارة", text(home, R.id.name_edt));
        assertEquals(key("user_email"), text(home, R.id.email_edt));
        assertEquals("0500000000", text(home, R.id.phone_edt));

        String email = UUID.randomUUID() + "@example.com";
        type(home, R.id.name_edt, "سارة أحمد");
        type(home, R.id.phone_edt, "0555555555");
        type(home, R.id.email_edt, email);
        type(home, R.id.password_edt, "changed");
        home.findViewById(R.id.update_btn).performClick();
        waitFor(() -> destination(home) == R.id.nav_myaccount_layout);

        assertEquals("سارة أحمد", key("user_name"));
        assertEquals(email, key("user_email"));
        assertEquals("0555555555", key("user_mobile"));
        // The server accepted the new password and kept the same token, since a login with it
        // returns the stored token.
        assertEquals("the server took the new password", key("user_token"), tokenOf(email, "changed"));
    }

    @Test
    public void updateProfileWithAPickedPictureUploadsIt() throws Exception {
        HomeActivity home = updateScreen();
        File png = tmp.newFile("picked.png");
        // A 12x7 PNG is written so the size of the uploaded image can be checked after upload.
        ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.fromFile(png);
        // Robolectric's MediaStore.Images.Media.getBitmap does not decode the file: it sizes the bitmap from this hint.
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 12, 7);
        // Whatever fragment the nav host currently shows is its primary navigation fragment.
        Fragment screen = home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof UpdateProfileFragment);
        // Delivers a RESULT_OK result with the file's Uri straight to the fragment with request
        // code 65, so no picker activity is launched.
        screen.onActivityResult(65, Activity.RESULT_OK, new Intent().setData(picked));

        type(home, R.id.name_edt, "صورة");
        home.findViewById(R.id.update_btn).performClick();
        waitFor(() -> destination(home) == R.id.nav_myaccount_layout);

        assertEquals("صورة", key("user_name"));
        String image = key("user_image");
        // The stored name must look like "upload", digits, ".jpg", for example upload17.jpg.
        assertTrue(image, image.matches("upload\\d+\\.jpg"));
        // HttpURLConnection honours the http.proxyHost that AppTest sets, so this host is answered
        // by the in-process server too; the 12x7 size shows the picked bitmap was sent.
        try (InputStream in = new URL("http://app.shop.example/public/uploads/" + image).openStream()) {
            BufferedImage served = ImageIO.read(in);
            assertEquals("the picked picture was sent", 12, served.getWidth());
            assertEquals(7, served.getHeight());
        }
    }

    // 18
    private static int rows(LiveData<? extends List<?>> data) {
        // The one-element array lets the lambda keep the value; observeForever needs no lifecycle
        // owner, and waitFor runs the looper until Room's first emission.
        List<?>[] seen = new List<?>[1];
        data.observeForever(v -> seen[0] = v);
        waitFor(() -> seen[0] != null);
        return seen[0].size();
    }

    /**
     * Puts one cart line and one order in the database so that logout has rows to clear or keep.
     */
    private static RoomDao filledRoom() {
        RoomDao dao = RoomDatabasee.getInstance(context()).roomDao();
        CartModel line = new CartModel();
        line.cartId = 1;
        line.quantity = 2;
        line.price = "25.00";
        OrdersModel order = new OrdersModel();
        order.id = 1;
        order.orderProducts = new ArrayList<>();
        dao.insertCartData(Collections.singletonList(line));
        dao.insertOrders(Collections.singletonList(order));
        return dao;
    }

    /**
     * Clicking logout must open a confirmation dialog that is showing and holds the logout text.
     */
    private static Dialog logoutDialog(HomeActivity home) {
        home.findViewById(R.id.nav_logout_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.logout_text) != null);
        return dialog;
    }

    @Test
    public void logoutClearsTheUserAfterTheServerAgrees() throws Exception {
        // A real registered token makes the server accept the logout, after which home finishes
        // and all local user data is gone.
        loggedIn();
        RoomDao dao = filledRoom();
        HomeActivity home = home();
        logoutDialog(home).findViewById(R.id.logout_btn).performClick();
        waitFor(home::isFinishing);

        // login becomes "false" rather than empty, unlike the other user keys.
        assertEquals("false", key("login"));
        for (String k : new String[]{"user_token", "user_name", "user_email", "user_mobile", "user_image"}) {
            assertEquals(k, "", key(k));
        }
        assertEquals(0, rows(dao.getAllCartList()));
        assertEquals(0, rows(dao.getAllOrders()));
    }

    @Test
    public void logoutKeepsEverythingOnCancelOrWhenTheServerRefuses() throws Exception {
        loggedIn();
        RoomDao dao = filledRoom();
        HomeActivity home = home();
        Dialog dialog = logoutDialog(home);
        // Cancel only closes the dialog and sends nothing.
        dialog.findViewById(R.id.cancelll_btn).performClick();
        assertFalse(dialog.isShowing());

        // The server does not know this token, so it refuses the logout, and nothing local may
        // change.
        store("user_token", "unknown-token");
        dialog = logoutDialog(home);
        dialog.findViewById(R.id.logout_btn).performClick();
        // settle is needed because success would only show as home finishing; after it, every key
        // and row must be as before.
        settle();

        assertFalse(home.isFinishing());
        assertEquals("true", key("login"));
        assertEquals("unknown-token", key("user_token"));
        assertEquals(1, rows(dao.getAllCartList()));
        assertEquals(1, rows(dao.getAllOrders()));
    }
}
