/*
 * Exercises account recovery, registration and the e-mail scope through the login dialogs, typing
 * and tapping as a player would and reading dialog text from UnityHost.describe. Each test seeds
 * one account on the gateway and waits for the OpenGameLog call, so the start has finished before
 * any command runs. A successful login shows up as the first JSON message sent to Unity, carrying
 * error_code 0.
 */
package com.game.nsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.gateway.GatewayServer;
import stubs.host.UnityHost;

// Native graphics, as the start runs: there, as on a device, the recovery dialog's missing
// classpath icon decodes to null and the asset copy is read.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    UnityHost host = new UnityHost();
    /**
     * The seeded account. Tests read its passwordHash, email and scopes after each flow to see
     * what the gateway kept.
     */
    GatewayServer.Account alice;

    @Before
    public void start() throws Exception {
        alice = host.servers(UnityHost.CLIENT_ID).gateway.addAccount("alice01", "secret1", "alice@example.com");
        // The OpenGameLog call is awaited as the sign that the start is over.
        host.startApp().await(() -> !host.gateway.calls("OpenGameLog").isEmpty());
    }

    @After
    public void stop() {
        host.stop();
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) host.exec(line);
    }

    private String top() {
        return UnityHost.describe(host.top());
    }

    private JSONObject loginJson() throws Exception {
        // Waits for Unity's first message, parses it and fails the test unless error_code is 0.
        host.await(() -> !host.unity.isEmpty());
        JSONObject json = new JSONObject(host.unity.get(0));
        assertEquals(0, json.getInt("error_code"));
        return json;
    }

    @Test
    public void recoveryTakesTheNewPasswordOnlyWithTheMailedCode() throws Exception {
        // Kept so the test can show that a wrong code leaves the stored hash unchanged.
        String oldHash = alice.passwordHash;
        run("login", "tap \"Forgot password?\"", "type Account alice01", "type \"New password\" secret9",
                "type \"Confirm password\" secret9", "tap Submit");
        host.await(() -> top().startsWith("\"Code\""));
        run("type Code wrong", "tap Submit");
        host.await(() -> top().contains("The code is wrong (REPSx201)"));
        // Dismissing the error leaves the code dialog on top, so the right code can be typed
        // without starting the recovery again.
        host.top().dismiss();
        assertTrue(top().startsWith("\"Code\""));
        assertEquals(oldHash, alice.passwordHash);

        run("type Code $code", "tap Submit");
        host.await(() -> top().startsWith("\"Login\""));
        run("type Account alice01", "type Password secret1", "tap Login");
        // Once recovery has gone through, the old password is refused.
        host.await(() -> top().contains("(LGINx202)"));
        host.top().dismiss();
        run("type Password secret9", "tap Login");
        assertEquals("alice01", loginJson().getString("user_name"));
    }

    @Test
    public void registerRefusesATakenAccountAndLogsInANewOneOnceItsEmailIsActivated() throws Exception {
        run("login", "tap Register", "type Account alice01", "type Password secret2",
                "type \"Confirm password\" secret2", "type E-mail bob@example.com", "tap Register");
        // A taken account name is refused before any code is mailed. The form stays filled, so
        // only the account field needs retyping.
        host.await(() -> top().contains("The account already exists (REGIx201)"));
        host.top().dismiss();
        run("type Account bob0001", "tap Register");
        host.await(() -> top().startsWith("\"Code\""));
        // The first mail goes to the new player's address, so the refused attempt mailed nothing.
        assertTrue(host.gateway.mails.get(0).startsWith("to bob@example.com: code "));

        run("type Code $code", "tap Submit");
        JSONObject json = loginJson();
        GatewayServer.Account bob = host.gateway.accounts.get("bob0001");
        assertEquals("bob0001", json.getString("user_name"));
        assertEquals(bob.customerId, json.getString("user_id"));
        // A new account starts with no scopes, so its login needs no further step.
        assertTrue(bob.scopes.isEmpty());
    }

    @Test
    public void emailScopeVerifiesTheChangedEmailByCodeAndTheLoginGoesOn() throws Exception {
        // This scope makes the login stop at a dialog with a Verify button before Unity hears
        // anything.
        alice.scopes.add("validation.email:req");
        run("login", "type Account alice01", "type Password secret1", "tap Login");
        host.await(() -> top().contains("<Verify>"));
        run("tap Verify");
        assertTrue(top(), top().contains("[E-mail: alice@example.com]"));
        run("type E-mail alice@new.example", "tap Submit");
        host.await(() -> top().startsWith("\"Code\""));
        // Unity receives nothing while the e-mail change waits for its code.
        assertTrue(host.unity.isEmpty());

        run("type Code $code", "tap Submit");
        assertEquals("alice01", loginJson().getString("user_name"));
        assertEquals("alice@new.example", alice.email);
        // Meeting the scope removes it from the account.
        assertTrue(alice.scopes.isEmpty());
    }
}
