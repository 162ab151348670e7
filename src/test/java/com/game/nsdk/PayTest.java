/*
 * Runs the pay command for a logged-in account and reads the outcome from the last JSON message
 * sent to Unity. The pay helper sends gem.small for 20000 VND, taps the given row if the PayDialog
 * opens, and waits for the next message. When a check fails first, no dialog opens and the message
 * arrives directly. Store purchases go through BillingClient, where a purchase stays unpaid unless
 * payNextPurchase was called, and wallet payments go through the gateway's wallets.
 */
package com.game.nsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import gamo.obf.PayDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.UnityHost;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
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

    private void login() throws Exception {
        // Counting the messages first lets a later login in the same test wait for its own reply.
        int sent = host.unity.size();
        host.exec("login");
        host.type("Account", "alice01");
        host.type("Password", "secret1");
        host.tap("Login");
        host.await(() -> host.unity.size() > sent);
    }

    /** Pays gem.small with the given server ID, taps the row (if the pay dialog opens) and returns the next pay JSON. */
    private JSONObject pay(String serverId, String row) throws Exception {
        int sent = host.unity.size();
        host.exec("pay gem.small \"100 gems\" 20000 \"" + serverId + "\" p1 x VND");
        // Either the dialog opens or a refusal reaches Unity without one; both end the wait.
        host.await(() -> host.top() instanceof PayDialog || host.unity.size() > sent);
        if (host.top() instanceof PayDialog) {
            // For the 20000 passed in, the dialog shows the price as 20,000.00 MIA.
            assertTrue(UnityHost.describe(host.top()).startsWith("\"Price\" \"20,000.00 MIA\""));
            host.tap(row);
        }
        host.await(() -> host.unity.size() > sent);
        return new JSONObject(host.unity.get(host.unity.size() - 1));
    }

    @Test
    public void storePurchaseIsUnpaidUnlessTheTestPays() throws Exception {
        login();
        JSONObject unpaid = pay("s1", "rlPayIAP");
        assertEquals(-1, unpaid.getInt("error_code"));
        // Without payNextPurchase, the purchase ends with error_code -1 and the message
        // BILLINGPURCHASE:3, and nothing is finalised on the gateway.
        assertEquals("BILLINGPURCHASE:3", unpaid.getString("message"));
        assertTrue(host.gateway.calls("FinalizeIAP").isEmpty());

        BillingClient.payNextPurchase();
        JSONObject paid = pay("s1", "rlPayIAP");
        assertEquals(0, paid.getInt("error_code"));
        // The order ID comes back as the message. The last purchase's token must appear in the
        // FinalizeIAP call, and consumption happens afterwards, which is why the test awaits it.
        assertEquals("ord-2", paid.getString("message"));
        String purchaseToken = BillingClient.purchases.get(BillingClient.purchases.size() - 1).purchaseToken;
        assertTrue(host.gateway.calls("FinalizeIAP").get(0).contains("order_token: \"" + purchaseToken + "\""));
        assertTrue(host.gateway.orders.get("ord-2").finalized);
        host.await(() -> BillingClient.consumedTokens.contains(purchaseToken));
        assertTrue(BillingClient.consumedTokens.contains(purchaseToken));
    }

    @Test
    public void walletPaysWhenItCoversThePriceElseTheDialogStays() throws Exception {
        login();
        JSONObject paid = pay("s1", "rlPayG");
        assertEquals(0, paid.getInt("error_code"));
        // After paying 20000 from the wallet, 30000 is left, and the pay dialog has closed.
        assertEquals(30000.0, host.gateway.wallet("alice01"), 0);
        assertFalse(host.top() instanceof PayDialog);

        // With 1000 in the wallet, the price of 20000 is not covered. An error dialog shows over
        // the PayDialog, Unity gets no new message and no new FinalizeIAP call is made.
        host.gateway.wallets.put("alice01", 1000.0);
        host.exec("pay gem.small \"100 gems\" 20000 s1 p1 x VND");
        host.await(() -> host.top() instanceof PayDialog);
        host.tap("rlPayG");
        host.await(() -> UnityHost.describe(host.top()).contains("Wallet balance 1000 is below the price 20000"));
        assertTrue(UnityHost.describe(host.top()).contains("Wallet balance 1000 is below the price 20000"));
        host.top().dismiss();
        assertTrue(host.top() instanceof PayDialog);
        assertEquals(2, host.unity.size());
        assertEquals(1, host.gateway.calls("FinalizeIAP").size());

        // Closing the dialog with ivClose sends Unity error_code -1 as the third message and
        // removes the dialog.
        host.tap("ivClose");
        assertEquals(-1, new JSONObject(host.unity.get(2)).getInt("error_code"));
        assertFalse(host.top() instanceof PayDialog);
    }

    @Test
    public void payNeedsALoginAndAllFields() throws Exception {
        // Before login, the refusal arrives without a dialog, so the empty row is never tapped. An
        // empty server ID is refused before any IAPInit call reaches the gateway.
        assertEquals("Not logged in", pay("s1", "").getString("message"));
        login();
        assertEquals("ServerID cannot be empty", pay("", "").getString("message"));
        assertTrue(host.gateway.calls("IAPInit").isEmpty());
    }
}
