/*
 * Fills BillingManager.skuDetailsMap with each SkuDetails from a query result, keyed by its SKU
 * string. A non-OK response code or a null list leaves the map unchanged.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import com.android.billingclient.api.BillingResult;

import java.util.List;
import java.util.Objects;

public final class SkuDetailsHandler {
    public final BillingManager billing;

    public final void handleSkuDetails(BillingResult billingResult, List skuDetailsList) {
        BillingManager billingManager = this.billing;
        Objects.requireNonNull(billingManager);
        if (billingResult.responseCode != 0 || skuDetailsList == null) {
            return;
        }
        // A SKU already in the map is replaced by the newer entry.
        for (int i = 0; i < skuDetailsList.size(); i++) {
            billingManager.skuDetailsMap.put(((SkuDetails) skuDetailsList.get(i)).getSku(), (SkuDetails) skuDetailsList.get(i));
        }
    }

    public SkuDetailsHandler(BillingManager billing) {
        this.billing = billing;
    }
}
