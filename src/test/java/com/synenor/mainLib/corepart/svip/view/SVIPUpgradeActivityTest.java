/*
 * Robolectric tests of the SVIP upgrade screen: setup launches the splash screen, waits until the
 * server connection and the Google Play configs are in, then opens the upgrade activity. One test
 * checks the bound reward and price texts and that the back button finishes the screen. The other
 * drives three upgrade clicks: an unpaid billing answer, a purchase for a product the server
 * rejects, and one it accepts.
 */
package com.synenor.mainLib.corepart.svip.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.evvetra.videome.BR;
import com.synenor.mainLib.R;
import com.synenor.mainLib.ServerTest;
import com.synenor.mainLib.constant.AccountConst;
import com.synenor.mainLib.corepart.startup.SplashActivity;
import com.synenor.mainLib.network.GlobalConfig;
import com.synenor.mainLib.network.NetManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SVIPUpgradeActivityTest extends ServerTest {
    private SVIPUpgradeActivity svip;

    @Before
    public void connectThenOpen() {
        launch(SplashActivity.class);
        // Waiting here lets the upgrade screen open with the config already in place, which the
        // server sends after its version check.
        waitFor(() -> NetManager.getInstance().isServerConnected() && GlobalConfig.GetInstance().getGooglePlayConfigs() != null);
        svip = launch(SVIPUpgradeActivity.class);
    }

    @Test
    public void bindsServerRewardAndPriceAndBackFinishes() {
        assertEquals("freeCoins", DataBindingUtil.convertBrIdToString(BR.freeCoins));
        assertEquals("SVIP free coins: 300", svip.<TextView>findViewById(R.id.free_coins_tv).getText() + "");
        assertEquals("USD 9.99 per month", svip.<TextView>findViewById(R.id.price_tv).getText() + "");
        svip.findViewById(R.id.back_btn).performClick();
        assertTrue(svip.isFinishing());
    }

    @Test
    public void upgradeSendsOnlyAPurchaseMadeAndSucceedsOnlyWhenTheServerAcceptsIt() {
        View upgrade = svip.findViewById(R.id.upgrade_btn);
        // Billing is not set paid yet, so PlayBilling answers response code 1 and no purchase
        // reaches the server.
        upgrade.performClick();
        assertNull(ShadowDialog.getLatestDialog()); // no loading: nothing was sent

        PlayBilling.setPaid(true);
        // The server accepts a purchase only if its data names the svipProductId setting, so this
        // value makes the check fail.
        settings.setProperty("svipProductId", "another_product");
        upgrade.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(svip.getString(R.string.buy_svip_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(svip.isFinishing());

        settings.setProperty("svipProductId", "svip_monthly");
        upgrade.performClick();
        waitFor(svip::isFinishing);
        assertEquals(svip.getString(R.string.but_svip_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AccountConst.ISSVIP);
        assertEquals(Activity.RESULT_OK, shadowOf(svip).getResultCode());
    }
}
