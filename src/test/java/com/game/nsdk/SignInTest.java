/*
 * Checks Google sign-in from the Login dialog, and whether its Facebook button shows, which
 * depends on the gateway's facebookAllow flag. The start helper sets that flag, starts the app,
 * waits for OpenGameLog and opens the Login dialog. The signin and cancel commands then supply the
 * Google sign-in result.
 */
package com.game.nsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.UnityHost;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    UnityHost host = new UnityHost();

    private void start(boolean facebookAllow) throws Exception {
        host.servers(UnityHost.CLIENT_ID).gateway.facebookAllow = facebookAllow;
        host.startApp().await(() -> !host.gateway.calls("OpenGameLog").isEmpty());
        host.exec("login");
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void googleAccountIsRegisteredWithItsPartnerLoggedInAndSignedOutAtLogout() throws Exception {
        start(true);
        assertTrue(UnityHost.describe(host.top()).contains("<Facebook>"));
        host.exec("tap Google");
        // After Google is tapped, signin completes the sign-in with an ID and an e-mail. The
        // gateway then registers an account named by that ID, with google as its partner.
        host.exec("signin google g-123 bob@example.com");
        host.await(() -> !host.unity.isEmpty());
        JSONObject json = new JSONObject(host.unity.get(0));
        assertEquals(0, json.getInt("error_code"));
        assertEquals("g-123", json.getString("user_name"));
        assertEquals("google", host.gateway.accounts.get("g-123").openIdPartner);
        assertEquals("bob@example.com", host.gateway.accounts.get("g-123").email);

        // signOuts is a static count, so the test compares against its value taken just before
        // logout.
        int signOuts = GoogleSignInClient.signOuts;
        host.exec("logout");
        host.await(() -> host.unity.size() == 2);
        assertEquals(signOuts + 1, GoogleSignInClient.signOuts);
    }

    @Test
    public void facebookIsHiddenUnlessAllowedAndACancelledSignInSendsNothing() throws Exception {
        start(false);
        assertFalse(UnityHost.describe(host.top()).contains("<Facebook>"));
        host.exec("tap Google");
        host.exec("cancel");
        // After a cancel, one second passes; the test then shows that the Login dialog stays and
        // that no Register or Login call reached the gateway.
        host.waitFor(1);
        assertTrue(UnityHost.describe(host.top()).startsWith("\"Login\""));
        assertTrue(host.unity.isEmpty());
        assertTrue(host.gateway.calls("Register").isEmpty() && host.gateway.calls("Login").isEmpty());
    }
}
