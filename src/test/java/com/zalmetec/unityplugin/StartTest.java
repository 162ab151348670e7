/*
 * Checks the start of ZalmetecGameActivity: which gateway RPCs it makes, what it logs under its
 * TAG, and what it shows when initialisation fails. The logged helper searches Robolectric's
 * captured log for an exact message. A refused client or init data without product IDs both lead
 * to an error dialog and a logged Error.
 */
package com.zalmetec.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.nsdk.utils.GameUtils;
import com.unity3d.player.UnityPlayer;

import gamo.obf.SdkConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.host.UnityHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    UnityHost host = new UnityHost();

    @After
    public void stop() {
        host.stop();
    }

    private boolean logged(String message) {
        // Matches the whole message text, not a prefix.
        return ShadowLog.getLogsForTag(ZalmetecGameActivity.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void firstStartInitialisesOnTheGatewayAndLogsTheInstallOnlyOnce() throws Exception {
        host.servers(UnityHost.CLIENT_ID).startApp();
        assertSame(host.activity, UnityPlayer.currentActivity);
        host.await(() -> logged("GameSDK.sdkInitialize Success") && !host.gateway.calls("OpenGameLog").isEmpty());
        // Each of the three RPCs made on the first start carries the client ID.
        for (String rpc : new String[]{"SdkInit", "InstallGameLog", "OpenGameLog"})
            assertTrue(rpc, host.gateway.calls(rpc).get(0).contains(UnityHost.CLIENT_ID));
        String deviceId = GameUtils.getDeviceId(host.activity);
        assertTrue(host.gateway.calls("SdkInit").get(0).contains(deviceId));
        // Every device info sent starts with the device ID followed by a | separator.
        assertTrue(host.gateway.deviceInfos.stream().allMatch(info -> info.startsWith(deviceId + "|")));

        // Destroying the activity and starting again repeats SdkInit and OpenGameLog, while
        // InstallGameLog stays at one, so the install is logged only on the first start.
        host.controller.pause().stop().destroy();
        host.startApp().await(() -> host.gateway.calls("OpenGameLog").size() == 2);
        assertEquals(2, host.gateway.calls("SdkInit").size());
        assertEquals(1, host.gateway.calls("InstallGameLog").size());
    }

    @Test
    public void unknownClientSeesTheMappedErrorAndTheStartFails() throws Exception {
        // For a client ID the gateway does not know, the wait ends on the error dialog, and
        // OpenGameLog is never called.
        host.servers("another-client").startApp().await(() -> host.top() != null);
        assertTrue(UnityHost.describe(host.top()).contains("(SINTx201)"));
        assertTrue(logged("GameSDK.sdkInitialize Error"));
        assertTrue(host.gateway.calls("OpenGameLog").isEmpty());
    }

    @Test
    public void initDataWithoutProductIdsSeesTheMappedErrorAndTheStartFails() throws Exception {
        // Clearing the gateway's prices leaves the init data without product IDs.
        host.servers(UnityHost.CLIENT_ID).gateway.prices.clear();
        host.startApp().await(() -> host.top() != null);
        assertTrue(UnityHost.describe(host.top()).contains("(SINTx2)"));
        assertTrue(logged("GameSDK.sdkInitialize Error"));
    }

    @Test
    public void refusedItsWriteKeySendsNoEventsAndTheGameStillStarts() throws Exception {
        host.servers(UnityHost.CLIENT_ID);
        // The ITS server refuses this appId, yet the game still logs Success. The first ITS
        // request validates the write key, and a second later no events have been sent.
        SdkConstants.appId = "unknown-key";
        host.startApp().await(() -> logged("GameSDK.sdkInitialize Success"));
        host.waitFor(1);
        assertTrue(host.its.requests().get(0).contains("validate-write-key"));
        assertTrue(host.its.events().isEmpty());
    }
}
