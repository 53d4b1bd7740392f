package com.fenranix.resturant;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.Navigation;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.room.RoomDatabasee;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import restaurantstub.RestaurantServer;

/**
 * The host's part for every test and for the start: the stubs/ server started once in-process,
 * the app's host names pointed at it through the JVM proxy settings, and FirebaseInitProvider set
 * up as Android does at process start.
 */
public abstract class AppTest {
    protected static RestaurantServer server;

    @Before
    public void startHost() {
        if (server == null) {
            server = RestaurantServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Robolectric gives each test a new application; the database singleton must follow it. */
    @After
    public void closeDatabase() throws Exception {
        server.answerWith = 0;
        Field instance = null;
        for (Field f : RoomDatabasee.class.getDeclaredFields()) {
            if (f.getType() == RoomDatabasee.class) instance = f;
        }
        instance.setAccessible(true);
        RoomDatabasee db = (RoomDatabasee) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The cart badge's count as stored. */
    protected static int count() {
        return new SharedPereferenceClass().getintStoredKey(context(), "count");
    }

    protected static int destination(Activity a) {
        return Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Runs the main looper until cond holds: the server's answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Lets pending answers arrive for a while, for checks that something did not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1_500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Calls the stub directly (test set-up only), as a form POST; returns the answer's JSON. */
    protected static JsonObject post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.restaurant.example/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream is = c.getInputStream()) {
            return new Gson().fromJson(new String(is.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Signs a new user up on the stub and stores the keys that a login stores; returns its api token. */
    protected static String loggedIn() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        String token = post("api/register", "name", "سارة", "phone", "0500000000", "email", email, "password", "secret")
                .getAsJsonObject("data").get("api_token").getAsString();
        SharedPereferenceClass prefs = new SharedPereferenceClass();
        prefs.storeKey(context(), "login", "true");
        prefs.storeKey(context(), "user_token", token);
        prefs.storeKey(context(), "user_email", email);
        return token;
    }
}
