/*
 * Drives the purchases listener that the store's billing client holds and checks what each product
 * grants. openStore sets 100 coins and 5 hp, builds the store and takes its client's listener;
 * deliver then hands that listener a one-purchase list with the given result. An OK result for
 * coins50 adds 50 coins, for 10hp adds 10 hp, and for noads sets the no-ads flag without touching
 * coins. A level screen opened after noads has its bottom padding dropped to 0. Failed results
 * grant nothing.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;
import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingListenerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences player = app.getSharedPreferences("Player", 0);
    /**
     * Set anew before each test from the freshly built store.
     */
    private BillingListener listener;

    /** The purchases listener that the store's billing client was given. */
    @Before
    public void openStore() {
        player.edit().putInt("money", 100).putInt("hp", 5).apply();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        listener = ((BillingClientImpl) store.billingManager.billingClient).listener;
    }

    private void deliver(BillingResult result, String productId) {
        // Each delivery carries exactly one purchase of the named product.
        listener.onPurchasesUpdated(result, Collections.singletonList(new Purchase(productId, 1)));
    }

    @Test
    public void purchasesGrantCoinsHpAndNoAds() {
        View game = Robolectric.buildActivity(LevelActivity.class).setup().get().gameView;
        // Before no-ads, the level screen's game view keeps some bottom padding.
        assertTrue(game.getPaddingBottom() > 0);

        deliver(BillingResults.OK, "coins50");
        assertEquals(150, player.getInt("money", 0));
        deliver(BillingResults.OK, "10hp");
        assertEquals(15, player.getInt("hp", 0));
        deliver(BillingResults.OK, "noads");
        assertTrue(app.getSharedPreferences("AD", 0).getBoolean("no_ad", false));
        assertEquals(150, player.getInt("money", 0));

        // Built after the purchase, a new level screen lays out with no bottom padding.
        game = Robolectric.buildActivity(LevelActivity.class).setup().get().gameView;
        assertEquals(0, game.getPaddingBottom());
    }

    @Test
    public void failedResultGrantsNothing() {
        // Unavailable and disconnected results both leave coins, hp and the flag at their starting
        // values.
        deliver(BillingResults.BILLING_UNAVAILABLE, "coins50");
        deliver(BillingResults.SERVICE_DISCONNECTED, "10hp");
        deliver(BillingResults.BILLING_UNAVAILABLE, "noads");
        assertEquals(100, player.getInt("money", 0));
        assertEquals(5, player.getInt("hp", 0));
        assertFalse(app.getSharedPreferences("AD", 0).getBoolean("no_ad", false));
    }
}
