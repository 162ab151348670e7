/*
 * Checks password login, the saved session, logout, scope handling and refused logins, reading
 * results from the JSON messages the host collects for Unity and from the dialog on top. The login
 * helper fills in the Login dialog and waits for either a Unity message or an Error or Notice
 * dialog, so callers can continue in both cases. The gateway's call log is used to count Login
 * RPCs and to show which steps reached the server.
 */
package com.game.nsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.nsdk.utils.GameUtils;

import gamo.obf.LoginParams;
import gamo.obf.MobileGatewayClient;
import gamo.obf.ResultCallback;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.UnityHost;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    UnityHost host = new UnityHost();

    @Before
    public void start() throws Exception {
        host.servers(UnityHost.CLIENT_ID).gateway.addAccount("alice01", "secret1", "alice@example.com");
        host.startApp().await(() -> !host.gateway.calls("OpenGameLog").isEmpty());
    }

    @After
    public void stop() {
        host.stop();
    }

    private void login(String password) throws Exception {
        host.exec("login");
        host.type("Account", "alice01");
        host.type("Password", password);
        host.tap("Login");
        // The wait ends on a message to Unity or on a dialog whose description starts with "Error"
        // or "Notice", so a failed login does not block the test.
        host.await(() -> !host.unity.isEmpty() || UnityHost.describe(host.top()).matches("\"(Error|Notice)\".*"));
    }

    @Test
    public void loginThenSavedSessionThenLogout() throws Exception {
        login("secret1");
        JSONObject json = new JSONObject(host.unity.get(0));
        assertEquals(0, json.getInt("error_code"));
        assertEquals("100001", json.getString("user_id"));
        assertEquals("alice01", json.getString("user_name"));
        // The token sent to Unity is the one GameUtils stored for the activity.
        assertEquals(GameUtils.getAccessToken(host.activity), json.getString("access_token"));

        host.exec("login");
        // A second login uses the saved session: a Welcome dialog appears and Unity gets a second
        // message, while the gateway still has only one Login call.
        host.await(() -> host.unity.size() == 2);
        assertTrue(UnityHost.describe(ShadowDialog.getLatestDialog()).startsWith("\"Welcome\""));
        assertEquals("alice01", new JSONObject(host.unity.get(1)).getString("user_name"));
        assertEquals(1, host.gateway.calls("Login").size());

        host.exec("logout");
        host.await(() -> host.unity.size() == 3);
        assertEquals("{\"method\":\"logout\",\"error_code\":0}", host.unity.get(2));
        // Logout clears the saved token to an empty string and ends the gateway session.
        assertEquals("", GameUtils.getAccessToken(host.activity));
        assertTrue(host.gateway.sessions.isEmpty());

        host.exec("logout");
        // A second logout, with no session left, shows an error dialog and sends Unity nothing
        // more, so the count stays at 3.
        host.await(() -> UnityHost.describe(host.top()).contains("(LGOTx201)"));
        assertTrue(UnityHost.describe(host.top()).contains("(LGOTx201)"));
        assertEquals(3, host.unity.size());
    }

    @Test
    public void aScopeToMeetIsExplainedAndTheLoginGoesOnWhenItsMessageIsClosed() throws Exception {
        // An age scope makes the login show its explanation with a Verify button. Closing the
        // follow-up message lets the login finish with error_code 0.
        host.gateway.accounts.get("alice01").scopes.add("validation.age:req:gt18");
        login("secret1");
        String scope = UnityHost.describe(host.top());
        assertTrue(scope, scope.contains("over 18 years old") && scope.contains("<Verify>"));
        host.tap("Verify");
        host.await(() -> UnityHost.describe(host.top()).contains("This game is for players over 18."));
        assertTrue(UnityHost.describe(host.top()).contains("This game is for players over 18."));
        host.tap("Close");
        host.await(() -> !host.unity.isEmpty());
        assertEquals(0, new JSONObject(host.unity.get(0)).getInt("error_code"));
    }

    @Test
    public void refusedAndInvalidLoginsSendNothingToUnity() throws Exception {
        login("wrong-password");
        assertTrue(UnityHost.describe(host.top()).contains("Wrong password (LGINx202)"));

        host.top().dismiss();
        // An empty password is refused on the device: a second later the gateway still has only
        // the one Login call from the wrong-password attempt.
        host.type("Password", "");
        host.tap("Login");
        host.waitFor(1);
        assertTrue(UnityHost.describe(host.top()).contains("Please enter your password"));
        assertEquals(1, host.gateway.calls("Login").size());
        assertTrue(host.unity.isEmpty());

        // A session token the gateway never issued is refused through onFailure. The future allows
        // five seconds for the callback to arrive.
        LoginParams stale = new LoginParams();
        stale.userName = "alice01";
        stale.accessToken = "no-such-token";
        stale.clientId = UnityHost.CLIENT_ID;
        stale.deviceId = GameUtils.getDeviceId(host.activity);
        CompletableFuture<String> result = new CompletableFuture<>();
        MobileGatewayClient.getInstance().loginByAccessToken(stale, new ResultCallback() {
            public void onSuccess(Object response) {
                result.complete("success");
            }

            public void onFailure(Object error) {
                result.complete("failure");
            }
        });
        assertEquals("failure", result.get(5, TimeUnit.SECONDS));
    }
}
