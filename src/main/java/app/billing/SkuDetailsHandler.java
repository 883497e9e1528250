package app.billing;

import com.android.billingclient.api.SkuDetails;

import com.android.billingclient.api.BillingResult;

import java.util.List;
import java.util.Objects;

public final class SkuDetailsHandler {
    public final BillingManager billing;

    public final void handleSkuDetails(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billing;
        Objects.requireNonNull(billingManager);
        if (billingResult.responseCode != 0 || list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            billingManager.skuDetailsMap.put(((SkuDetails) list.get(i)).getSku(), (SkuDetails) list.get(i));
        }
    }

    public SkuDetailsHandler(BillingManager billing) {
        this.billing = billing;
    }
}
