package listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing.BillingManager;
import app.billing.PurchaseHandler;

/**
 * The billing client's purchases listener. On a result of 0 each purchase goes to PurchaseHandler,
 * which grants its coins, hp or no-ads.
 */
public final class BillingListener {
    public final BillingManager billing;

    public BillingListener(BillingManager billing) {
        this.billing = billing;
    }

    /**
     * Any other result, or no list, grants nothing. No purchase is consumed first, so the handler
     * gets this result directly and no purchase token.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            new PurchaseHandler(billing, purchase).handlePurchase(billingResult, null);
        }
    }
}
