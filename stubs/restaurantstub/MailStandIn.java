// Replacement for the restaurant's server, made for running and testing the app here.
// Stand-in for the mail service: instead of e-mailing a reset code it writes the code to the
// server's log, and keeps the last code per e-mail so that tests can read it.
package restaurantstub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MailStandIn {
    private static final Map<String, String> LAST = new ConcurrentHashMap<>();

    static void sendResetCode(String email, String code) {
        LAST.put(email, code);
        System.out.println("reset code for " + email + ": " + code);
    }

    public static String lastCode(String email) {
        return LAST.get(email);
    }
}
