package billing;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.SkuDetailsHandler;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResults;

/**
 * Stand-in for the billing library's product-details query task. With no billing service it
 * loads nothing: the handler gets BILLING_UNAVAILABLE and no list.
 */
public final class u_2 implements Callable<Object> {
    public final SkuDetailsHandler handler;

    public u_2(BillingClientImpl client, String productType, ArrayList<p_2> products, SkuDetailsHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object call() {
        handler.handleSkuDetails(BillingResults.BILLING_UNAVAILABLE, null);
        return null;
    }
}
