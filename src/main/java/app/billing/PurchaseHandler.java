/*
 * Turns a finished purchase into in-game effects when the billing result succeeds. The first SKU
 * of the purchase picks either a coin or hp grant through BillingManager.grantReward, scaled by
 * the purchase quantity, or it sets the stored no-ads flag.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingResult;

import java.util.Objects;

public final class PurchaseHandler {
    public final BillingManager billing;
    public final Purchase purchase;

    public final void handlePurchase(BillingResult billingResult, String purchaseToken) {
        BillingManager billingManager = this.billing;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(billingManager);
        // Any response code other than 0 (BillingResponseCode.OK) grants nothing.
        if (billingResult.responseCode != 0) {
            return;
        }
        // Only the first SKU is matched. For example, coins500 bought with quantity 3 calls
        // grantReward(1500, 2), and an unlisted SKU falls to default and does nothing.
        switch (purchase.getSkus().get(0)) {
            case "coins200":
                billingManager.grantReward(purchase.getQuantity() * 200, 2);
                return;
            case "coins500":
                billingManager.grantReward(purchase.getQuantity() * 500, 2);
                return;
            case "noads":
                billingManager.player.putBoolean("AD", "no_ad", true);
                return;
            case "coins50":
                billingManager.grantReward(purchase.getQuantity() * 50, 2);
                return;
            case "coins20":
                billingManager.grantReward(purchase.getQuantity() * 20, 2);
                return;
            case "10hp":
                billingManager.grantReward(purchase.getQuantity() * 10, 1);
                return;
            default:
                return;
        }
    }

    public PurchaseHandler(BillingManager billing, Purchase purchase) {
        this.billing = billing;
        this.purchase = purchase;
    }
}
