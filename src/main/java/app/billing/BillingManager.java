/*
 * Connects to the Play billing service, looks up a fixed set of in-app products, starts purchases
 * and credits rewards to the player's stored values. startConnection must run first: it builds the
 * BillingClientImpl that the other billing methods cast billingClient to, then calls connect,
 * whose setup listener queries product details once setup reports code 0 and passes the outcome to
 * a SkuDetailsHandler holding this manager. launchBillingFlow and getSkuDetails look products up
 * in skuDetailsMap, so a product can be bought only once its details are in that map.
 * endConnection closes the client and nulls the map and context, so startConnection,
 * launchBillingFlow and getSkuDetails need a new manager afterwards.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingBroadcastReceiver;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BuyIntentCallable;
import com.android.billingclient.api.BuyIntentExtraParamsCallable;
import com.android.billingclient.api.DispatchRunnable;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.QueryProduct;
import com.android.billingclient.api.QuerySkuDetailsTask;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.EmptyImmutableList;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.internal.play_billing.ImmutableListIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listeners.BillingListener;

/**
 * The fields are public and mutable, so other code that replaces billingClient or context changes
 * what every method below works on.
 */
public class BillingManager {
    /**
     * Assigned in this class only by startConnection, and null until it runs; the methods below
     * cast it to BillingClientImpl, so it must be that class.
     */
    public BillingClient billingClient;
    /**
     * Maps a product id such as "coins20" to its details; launchBillingFlow and getSkuDetails only
     * read it, and endConnection empties it and then sets it to null.
     */
    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Handed to the client in startConnection and cast to Activity in launchBillingFlow, so it
     * must be an Activity when a purchase starts.
     */
    public Context context;
    /**
     * grantReward reads stored values through player.context, not through the context field, so
     * nulling that field in endConnection does not change the context grantReward uses.
     */
    public final GamePrefs player;

    /**
     * Only stores the context and builds GamePrefs; no billing client exists until startConnection
     * is called.
     */
    public BillingManager(Context context) {
        this.context = context;
        player = new GamePrefs(context);
    }

    /**
     * Each call replaces billingClient with a new client and starts setup through connect(0).
     * After endConnection has nulled the context field, this throws IllegalArgumentException.
     */
    public void startConnection() {
        Context context = this.context;
        // Created before the context check, but handed to a client only after the check passes.
        BillingListener listener = new BillingListener(this);
        // Checked before the client is built, so a null context never reaches BillingClientImpl.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(true, context, listener);
        // 0 is below the limit of 5 that connect checks, so setup always starts from here.
        connect(0);
    }

    /**
     * Closes the client for good: the finally block leaves state 3, which connect() treats as
     * "already closed" and answers with BillingResults.SERVICE_DISCONNECTED. Reconnecting needs a
     * new client from startConnection.
     */
    public void endConnection() {
        // The cast and requireNonNull run outside the try, so calling this before startConnection
        // throws NullPointerException instead of being logged.
        BillingClientImpl client = (BillingClientImpl) billingClient;
        Objects.requireNonNull(client);
        try {
            // Runs before the service is unbound, so the broadcast manager is handled first even if
            // a later step throws.
            client.broadcastManager.destroy();
            if (client.serviceConnection != null) {
                BillingServiceConnection connection = client.serviceConnection;
                // Changed under the connection's lock, so code that syncs on the same object
                // sees listener and disconnected change together.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // Unbinds only when both serviceConnection and service are set; serviceConnection is
            // cleared only on this path, while service is always cleared.
            if (client.serviceConnection != null && client.service != null) {
                BillingHelper.logVerbose("BillingClient", "Unbinding from service.");
                client.context.unbindService(client.serviceConnection);
                client.serviceConnection = null;
            }
            client.service = null;
            // shutdownNow tries to stop running tasks by interrupting them and drops queued ones;
            // the field is then nulled so this executor is not reused.
            ExecutorService executor = client.executorService;
            if (executor != null) {
                executor.shutdownNow();
                client.executorService = null;
            }
        } catch (Exception e) {
            // A failure in any step above is only logged, and the steps after it are skipped; the
            // finally block and the cleanup below still run.
            BillingHelper.logWarn("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            client.clientState = 3;
        }
        // Nulled, not just emptied: after this, launchBillingFlow and getSkuDetails must not be
        // called on this manager.
        if (skuDetailsMap != null) {
            skuDetailsMap.clear();
            skuDetailsMap = null;
        }
        // No local named context exists in this method, so this nulls the field; a later
        // startConnection on this manager then throws IllegalArgumentException.
        context = null;
    }

    /**
     * Runs setup only when skuPosition is under 5; for example connect(0) from startConnection
     * proceeds, while connect(5) returns without touching the client. The listener built below
     * gets the setup result either at the end of this method or, after a successful bind, through
     * the service connection.
     */
    public final void connect(int skuPosition) {
        if (skuPosition < 5) {
            final BillingClient client = billingClient;
            // Only response code 0 leads to the product query; any other code is ignored here,
            // with no retry and no call to the handler.
            BillingClientStateListener listener = new BillingClientStateListener() {
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.responseCode == 0) {
                        BillingManager manager = BillingManager.this;
                        Objects.requireNonNull(manager);
                        // In-app products queried once the client is connected
                        ArrayList<String> skuList = new ArrayList<>();
                        // "10hp" is queried here but is not among the five products getSkuDetails
                        // returns.
                        skuList.add("10hp");
                        skuList.add("coins20");
                        skuList.add("coins50");
                        skuList.add("coins200");
                        skuList.add("coins500");
                        skuList.add("noads");
                        // The query works on a copy, so the list handed to QuerySkuDetailsTask is not
                        // the one built above.
                        ArrayList<String> input = new ArrayList<>(skuList);
                        // Receives the query outcome; on the early-exit paths below it is called
                        // directly with a null details list.
                        SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(manager);
                        // Read from the manager rather than the captured client, so it uses
                        // whatever billingClient holds when setup finishes.
                        BillingClientImpl billingImpl = (BillingClientImpl) manager.billingClient;
                        BillingResult result;
                        // A client that is not connected skips the query and reports
                        // BillingResults.SERVICE_DISCONNECTED straight to the handler.
                        if (!billingImpl.isReady()) {
                            result = BillingResults.SERVICE_DISCONNECTED;
                        } else if (TextUtils.isEmpty("inapp")) {
                            BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            result = BillingResults.EMPTY_SKU_TYPE;
                        } else {
                            ArrayList<QueryProduct> products = new ArrayList<>();
                            // Each id becomes a QueryProduct; an empty id throws
                            // IllegalArgumentException out of the listener before any query is
                            // submitted.
                            Iterator<String> iterator = input.iterator();
                            String sku;
                            while (iterator.hasNext()) {
                                sku = iterator.next();
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                products.add(new QueryProduct(sku));
                            }
                            final String skuType = "inapp";
                            // The query is given 30000 ms. When executeAsync returns null, the
                            // handler is called below with getBillingResultForNullFutureResult()'s
                            // result. Otherwise this returns and the submitted task is left to call
                            // the handler.
                            if (billingImpl.executeAsync(new QuerySkuDetailsTask(billingImpl, skuType, products, skuDetailsHandler),
                                    30000L, new DispatchRunnable(skuDetailsHandler, 0),
                                    billingImpl.getCallbackHandler()) == null) {
                                result = billingImpl.getBillingResultForNullFutureResult();
                            } else {
                                return;
                            }
                        }
                        // Reached when the client is not ready, the type is empty, or executeAsync
                        // returned null; the handler gets that result and no details.
                        skuDetailsHandler.handleSkuDetails(result, null);
                    }
                }
            };

            // The result handed to the listener at the end, on every path except a successful
            // bind, which returns early.
            BillingResult setupResult;
            final BillingClientStateListener setupFinishedListener = listener;
            BillingClientImpl billingImpl = (BillingClientImpl) client;
            // An already connected client is not set up again, and the listener still runs with
            // BillingResults.OK.
            if (billingImpl.isReady()) {
                BillingHelper.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = BillingResults.OK;
            } else {
                // States 1 and 3 are refused below; any other value starts a new bind.
                int state = billingImpl.clientState;
                String clientStateLog;
                // State 1 means a connect is already in progress, so a second call reports
                // BillingResults.CLIENT_CONNECTING and does not bind twice.
                if (state == 1) {
                    clientStateLog = "Client is already in the process of connecting to billing service.";
                    BillingHelper.logWarn("BillingClient", clientStateLog);
                    setupResult = BillingResults.CLIENT_CONNECTING;
                } else if (state == 3) {
                    clientStateLog = "Client was already closed and can't be reused. Please create another instance.";
                    BillingHelper.logWarn("BillingClient", clientStateLog);
                    setupResult = BillingResults.SERVICE_DISCONNECTED;
                } else {
                    // Marked as connecting before binding, so a connect call made while this bind
                    // is pending gets BillingResults.CLIENT_CONNECTING; it is set back to 0
                    // further down if binding cannot happen.
                    billingImpl.clientState = 1;
                    final BillingBroadcastManager broadcastManager = billingImpl.broadcastManager;
                    Objects.requireNonNull(broadcastManager);
                    // The one filter covers both the purchase update action and the alternative
                    // billing action.
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    BillingBroadcastReceiver purchaseReceiver = broadcastManager.receiver;
                    Context context = broadcastManager.context;
                    // The flag registered keeps the purchase receiver from being registered twice when
                    // connect runs more than once.
                    if(!purchaseReceiver.registered) {
                        context.registerReceiver(purchaseReceiver.broadcastManager.receiver, intentFilter);
                        purchaseReceiver.registered = true;
                    }
                    BillingHelper.logVerbose("BillingClient", "Starting in-app billing setup.");
                    // The listener is handed to the BillingServiceConnection, so after a successful
                    // bind it is not called from this method.
                    billingImpl.serviceConnection = new BillingServiceConnection(billingImpl, setupFinishedListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Looks up services in the Play Store package that handle the bind action;
                    // only the first match is used, and a null or empty result falls through to
                    // BILLING_UNAVAILABLE.
                    List<ResolveInfo> resolveInfos = billingImpl.context.getPackageManager().queryIntentServices(intent, 0);
                    if (resolveInfos != null) {
                        if(!resolveInfos.isEmpty()) {
                            ResolveInfo info = resolveInfos.get(0);
                            if (info.serviceInfo != null) {
                                String packageName = info.serviceInfo.packageName;
                                String serviceName = info.serviceInfo.name;
                                String log;
                                // The first match must be exactly com.android.vending with a
                                // service name, or binding is not tried and only the warning below
                                // is logged.
                                if (!"com.android.vending".equals(packageName) || serviceName == null) {
                                    log = "The device doesn't have valid Play Store.";
                                } else {
                                    ComponentName component = new ComponentName(packageName, serviceName);
                                    Intent serviceIntent = new Intent(intent);
                                    serviceIntent.setComponent(component);
                                    // libraryVersion goes with the bind request under the same key
                                    // that launchBillingFlow later puts in its extras.
                                    serviceIntent.putExtra("playBillingLibraryVersion", billingImpl.libraryVersion);
                                    // A successful bind returns at once; the setup result arrives
                                    // later through serviceConnection.
                                    if (billingImpl.context.bindService(serviceIntent, billingImpl.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                        BillingHelper.logVerbose("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }

                                    // bindService returned false, so nothing was bound.
                                    log = "Connection to Billing service is blocked.";
                                }

                                BillingHelper.logWarn("BillingClient", log);
                            }
                        }
                    }
                    // Reached for every failure above: no match, no serviceInfo, wrong package or
                    // a refused bind. State 0 lets a later connect try again, and the listener
                    // gets BILLING_UNAVAILABLE.
                    billingImpl.clientState = 0; BillingHelper.logVerbose("BillingClient", "Billing service unavailable on device.");
                    setupResult = BillingResults.BILLING_UNAVAILABLE;
                }
            }
            // Runs on this thread right away; only a result with code 0 starts the product query,
            // and any other result does nothing in the listener.
            setupFinishedListener.onBillingSetupFinished(setupResult);
        }
    }

    /**
     * Starts a purchase of one product from skuDetailsMap. The request passes these gates in
     * order: client ready, subscription support, extra-params support, multi-item support,
     * ProductDetails support and offer-token support; the first that fails is reported through
     * notifyPurchasesUpdated and stops the flow. If all pass, a buy intent is fetched with a 5000
     * ms wait and ProxyBillingActivity is started with it.
     */
    public void launchBillingFlow(String productId) {
        // An unknown id or an empty map does nothing at all: no exception and no
        // notifyPurchasesUpdated call.
        if(skuDetailsMap.size() > 0 && skuDetailsMap.get(productId) != null) {
            SkuDetails originalDetails = skuDetailsMap.get(productId);
            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
            // The list holds exactly this one entry, so it is both the first SKU and the only one.
            skuDetailsParamsList.add(originalDetails);
            boolean hasSkuDetails = !skuDetailsParamsList.isEmpty();
            if (!hasSkuDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            } else if (!hasSkuDetails) {
                throw null;
            } else if (skuDetailsParamsList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            } else {
                SkuDetails skuDetails;
                // With several SKUs, all must share the first one's type and package name unless
                // either type is play_pass_subs; for example "inapp" then "subs" throws, while
                // "play_pass_subs" then "inapp" passes.
                if (skuDetailsParamsList.size() > 1) {
                    skuDetails = skuDetailsParamsList.get(0);
                    String firstType = skuDetails.getType();
                    for (SkuDetails details : skuDetailsParamsList) {
                        if (!firstType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !firstType.equals(details.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }

                    final String firstPackageName = skuDetails.getPackageName();
                    for (SkuDetails details : skuDetailsParamsList) {
                        if (!firstType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !firstPackageName.equals(details.getPackageName())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }

                }

                // Filled field by field below; only hasPackageName and skuDetailsList depend on
                // the chosen product, and the other fields get fixed values.
                final BillingFlowParams flowParams = new BillingFlowParams();
                // True whenever the SKU carries a non-empty getPackageName(). That also makes
                // containsExtraOfferParams true, so such a SKU needs extraParamsSupported.
                boolean hasPackageName = hasSkuDetails && !skuDetailsParamsList.get(0).getPackageName().isEmpty();
                flowParams.hasPackageName = hasPackageName;
                flowParams.obfuscatedAccountId = null;
                flowParams.obfuscatedProfileId = null;

                boolean hasOldSkuInfo = (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSkuInfo && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                } else {
                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
                    subscriptionUpdateParams.oldSkuPurchaseToken = null;
                    subscriptionUpdateParams.prorationMode = 0;
                    flowParams.subscriptionUpdateParams = subscriptionUpdateParams;
                    // A copy, so later changes to skuDetailsParamsList do not reach flowParams.
                    flowParams.skuDetailsList = new ArrayList<>(skuDetailsParamsList);
                    flowParams.isOfferPersonalized = false;
                    flowParams.productDetailsParamsList = EmptyImmutableList.INSTANCE;

                    final BillingClient client = billingClient;
                    // Throws ClassCastException if context is not an Activity; a null context
                    // passes the cast and fails only where the activity is used.
                    final Activity activity = (Activity) context;

                    BillingResult result;
                    final BillingClientImpl billingImpl = (BillingClientImpl) client;
                    if (billingImpl.isReady()) {
                        // Copied again so the buy request works on its own list.
                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(flowParams.skuDetailsList);
                        final ImmutableList productDetailsParamsList = flowParams.productDetailsParamsList;
                        Iterator<SkuDetails> detailsIterator = skuDetailsList.iterator();
                        // Only the first SKU's id and type become the main product of the buy
                        // call; any further SKUs go into the extras as additional SKUs.
                        SkuDetails item = detailsIterator.hasNext() ? detailsIterator.next() : null;
                        ImmutableListIterator iterator = productDetailsParamsList.iterator();
                        BillingFlowParams.ProductDetailsParams details = (BillingFlowParams.ProductDetailsParams) (iterator.hasNext() ? iterator.next() : null);
                        String sku;
                        String productType;
                        String TAG = "BillingClient";
                        if (item == null) {
                            Objects.requireNonNull(details);
                            throw null;
                        } else {
                            sku = item.getSku();
                            productType = item.getType();
                            // Subscription products need subscriptionsSupported. In-app products,
                            // which are all this class queries, skip this check.
                            if (productType.equals("subs") && !billingImpl.subscriptionsSupported) {
                                String logMessage = "Current client doesn't support subscriptions.";
                                BillingHelper.logWarn(TAG, logMessage);
                                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                            } else {
                                // Apart from hasPackageName, each value here is fixed just above: the
                                // account and profile ids are null, prorationMode is 0 and
                                // isOfferPersonalized is false.
                                boolean containsExtraOfferParams = flowParams.obfuscatedAccountId != null || flowParams.obfuscatedProfileId != null || flowParams.subscriptionUpdateParams.prorationMode != 0 || flowParams.hasPackageName || flowParams.isOfferPersonalized;
                                if (containsExtraOfferParams && !billingImpl.extraParamsSupported) {
                                    BillingHelper.logWarn(TAG, "Current client doesn't support extra params for buy intent.");
                                    result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                } else {
                                    // More than one SKU needs multiItemPurchasesSupported.
                                    boolean multipleSkus = skuDetailsList.size() > 1;
                                    if (multipleSkus && !billingImpl.multiItemPurchasesSupported) {
                                        BillingHelper.logWarn(TAG, "Current client doesn't support multi-item purchases.");
                                        result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                    } else if (!productDetailsParamsList.isEmpty() && !billingImpl.productDetailsSupported) {
                                        BillingHelper.logWarn(TAG, "Current client doesn't support purchases with ProductDetails.");
                                        result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    } else {
                                        // Holds the task that fetches the buy intent bundle; it is
                                        // run below under a 5000 ms limit.
                                        Callable callable;
                                        // Without extraParamsSupported, BuyIntentCallable builds the call
                                        // from just the sku and type, and extraParams is never built.
                                        if (billingImpl.extraParamsSupported) {
                                            // The client's capability flags are read once into
                                            // locals before the extras are built.
                                            final boolean apiVersion9Supported = billingImpl.apiVersion9Supported;
                                            final boolean pendingPurchasesEnabled = billingImpl.pendingPurchasesEnabled;
                                            final boolean alternativeBillingEnabled = billingImpl.alternativeBillingEnabled;
                                            final String libraryVersion = billingImpl.libraryVersion;
                                            // Each key below is added only when it has a value, so
                                            // the bundle carries only what applies to this
                                            // purchase.
                                            Bundle extraParams = new Bundle();
                                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                            // prorationMode is added only when it is non-zero.
                                            // Here it is always 0, so the key is left out.
                                            int prorationMode = flowParams.subscriptionUpdateParams.prorationMode;
                                            if (prorationMode != 0) {
                                                extraParams.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.obfuscatedAccountId)) {
                                                extraParams.putString("accountId", flowParams.obfuscatedAccountId);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                                extraParams.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                            }
                                            if (flowParams.isOfferPersonalized) {
                                                extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldSkuPurchaseToken)) {
                                                extraParams.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.oldSkuPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extraParams.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extraParams.putString("originalExternalTransactionId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extraParams.putString("paymentsPurchaseParams", null);
                                            }
                                            // enablePendingPurchases needs both apiVersion9Supported and
                                            // pendingPurchasesEnabled.
                                            if (apiVersion9Supported && pendingPurchasesEnabled) {
                                                extraParams.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBillingEnabled) {
                                                extraParams.putBoolean("enableAlternativeBilling", true);
                                            }
                                            // Each offer list gets one entry per SKU, in SKU
                                            // order, including empty strings and 0s, but a list is
                                            // added only when at least one entry is set, so
                                            // positions stay aligned with the SKUs. For example,
                                            // two SKUs where only the first has offer_id "a" give
                                            // SKU_OFFER_ID_LIST ["a", ""].
                                            if (!skuDetailsList.isEmpty()) {
                                                ArrayList<String> skuTokensList = new ArrayList<>();
                                                ArrayList<String> skuOfferIdTokensList = new ArrayList<>();
                                                ArrayList<String> skuOfferIdsList = new ArrayList<>();
                                                ArrayList<Integer> skuOfferTypesList = new ArrayList<>();
                                                ArrayList<String> skuSerializedDocIdList = new ArrayList<>();
                                                boolean hasOfferIdToken = false;
                                                boolean hasOfferId = false;
                                                boolean hasOfferType = false;
                                                boolean hasSerializedDocId = false;

                                                for (SkuDetails skuEntry : skuDetailsList) {
                                                    // Unlike the other lists, skuTokensList gets only
                                                    // non-empty tokens, so it can be shorter than the
                                                    // SKU list.
                                                    String skuDetailsToken = skuEntry.parsedJson.optString("skuDetailsToken");
                                                    if (!skuDetailsToken.isEmpty()) {
                                                        skuTokensList.add(skuEntry.parsedJson.optString("skuDetailsToken"));
                                                    }

                                                    String offerToken = skuEntry.parsedJson.optString("offerIdToken");
                                                    // Falls back to the offer_id_token key when
                                                    // offerIdToken is missing or empty; optString gives
                                                    // "" for a missing key.
                                                    if (offerToken.isEmpty()) {
                                                        offerToken = skuEntry.parsedJson.optString("offer_id_token");
                                                    }

                                                    String offerId = skuEntry.parsedJson.optString("offer_id");
                                                    // optInt gives 0 for a missing key, and 0 counts as
                                                    // no offer type.
                                                    int offerType = skuEntry.parsedJson.optInt("offer_type");
                                                    String serializedDocid = skuEntry.parsedJson.optString("serializedDocid");
                                                    skuOfferIdTokensList.add(offerToken);
                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerToken);
                                                    skuOfferIdsList.add(offerId);
                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                    skuOfferTypesList.add(offerType);
                                                    hasOfferType |= (offerType != 0);
                                                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocid);
                                                    skuSerializedDocIdList.add(serializedDocid);
                                                }

                                                if (!skuTokensList.isEmpty()) {
                                                    extraParams.putStringArrayList("skuDetailsTokens", skuTokensList);
                                                }

                                                // Each flag is ORed over all SKUs, so one SKU with a
                                                // value is enough to add the whole list.
                                                if (hasOfferIdToken) {
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokensList);
                                                }

                                                if (hasOfferId) {
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdsList);
                                                }

                                                if (hasOfferType) {
                                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypesList);
                                                }

                                                if (hasSerializedDocId) {
                                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocIdList);
                                                }

                                                // SKUs after the first go into additionalSkus and
                                                // additionalSkuTypes; with three SKUs each list gets
                                                // two entries, from index 1 and 2.
                                                if (skuDetailsList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);

                                                    for (int index = 1; index < skuDetailsList.size(); index++) {
                                                        additionalSkus.add((skuDetailsList.get(index)).getSku());
                                                        additionalSkuTypes.add((skuDetailsList.get(index)).getType());
                                                    }

                                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                if (productDetailsParamsList.size() > 0) {
                                                    Objects.requireNonNull((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0));
                                                    throw null;
                                                } else {
                                                    // SKU_OFFER_ID_TOKEN_LIST is added here even when
                                                    // empty, so this branch always meets the
                                                    // offerIdTokenSupported check below.
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }

                                                    if (!additionalSkus.isEmpty()) {
                                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                            }

                                            // Offer tokens need offerIdTokenSupported. Without it,
                                            // BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED is reported
                                            // and no buy request is made.
                                            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingImpl.offerIdTokenSupported) {
                                                billingImpl.notifyPurchasesUpdated(BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED);
                                                return;
                                            }

                                            boolean hasSkuPackageName;
                                            // A non-empty getPackageName() sets skuPackageName, which can raise
                                            // the API version to 15 below.
                                            if(!TextUtils.isEmpty(item.getPackageName())) {
                                                String skuPackageName = item.getPackageName();
                                                extraParams.putString("skuPackageName", skuPackageName);
                                                hasSkuPackageName = true;
                                            } else {
                                                if(details != null) {
                                                    throw null;
                                                }

                                                hasSkuPackageName = false;
                                            }

                                            if(!TextUtils.isEmpty(null)) {
                                                extraParams.putString("accountName", null);
                                            }

                                            // PROXY_PACKAGE is read from the intent that started
                                            // the activity; when set, its version name is added
                                            // too, or "package not found" if the package manager
                                            // has no such package.
                                            Intent activityIntent = activity.getIntent();
                                            if (activityIntent == null) {
                                                BillingHelper.logWarn(TAG, "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                String packageName = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                extraParams.putString("proxyPackage", packageName);
                                                try {
                                                    extraParams.putString("proxyPackageVersion",
                                                            billingImpl.context.getPackageManager().getPackageInfo(packageName, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    extraParams.putString("proxyPackageVersion", "package not found");
                                                }
                                            }

                                            // API version requested for the buy intent
                                            int apiVersion = 6;
                                            // The first match wins. For example, with
                                            // productDetailsSupported false, apiVersion15Supported
                                            // true and a package name present, the version is 15
                                            // even if apiVersion9Supported is also set.
                                            if (billingImpl.productDetailsSupported && !productDetailsParamsList.isEmpty()) {
                                                apiVersion = 17;
                                            } else if (billingImpl.apiVersion15Supported && hasSkuPackageName) {
                                                apiVersion = 15;
                                            } else if (billingImpl.apiVersion9Supported) {
                                                apiVersion = 9;
                                            }

                                            // The chosen API version, the main SKU and its type,
                                            // flowParams and the finished extras all go into the
                                            // buy call.
                                            callable = new BuyIntentExtraParamsCallable(billingImpl, apiVersion, sku, productType, flowParams, extraParams);

                                        } else {
                                            callable = new BuyIntentCallable(billingImpl, sku, productType);
                                        }

                                        // executeAsync gets the same 5000 ms limit, and get then
                                        // blocks the calling thread for up to 5000 ms waiting for
                                        // the bundle.
                                        final Future billingServiceFuture = billingImpl.executeAsync(callable, 5000L, null, billingImpl.uiThreadHandler);
                                        try {
                                            Bundle buyIntent = (Bundle) billingServiceFuture.get(5000L, TimeUnit.MILLISECONDS);
                                            // A non-zero code from the bundle is reported with the
                                            // bundle's debug message and ends the flow.
                                            int responseCode = BillingHelper.getResponseCodeFromBundle(buyIntent, TAG);
                                            String debugMessage = BillingHelper.getDebugMessageFromBundle(buyIntent, TAG);
                                            if (responseCode != 0) {
                                                String warnMessage = "Unable to buy item, Error response code: " + responseCode;
                                                BillingHelper.logWarn(TAG, warnMessage);
                                                BillingResult errorResult = new BillingResult();
                                                errorResult.responseCode = responseCode;
                                                errorResult.debugMessage = debugMessage;
                                                billingImpl.notifyPurchasesUpdated(errorResult);
                                                return;
                                            }

                                            // Success means ProxyBillingActivity is started with
                                            // the pending intent from BUY_INTENT; nothing is
                                            // reported through notifyPurchasesUpdated on this path.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            // BUY_INTENT is read as a Parcelable and passed on
                                            // under the same key to ProxyBillingActivity.
                                            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
                                            intent.putExtra("BUY_INTENT", pendingIntent);
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            // A timed-out or cancelled wait reports
                                            // SERVICE_TIMEOUT; any other exception in the try,
                                            // such as a failed task surfacing from get or a
                                            // failing startActivity, reports SERVICE_DISCONNECTED.
                                            BillingHelper.logWarn(TAG, "Time out while launching billing flow. Try to reconnect", e);
                                            billingImpl.notifyPurchasesUpdated(BillingResults.SERVICE_TIMEOUT);
                                            return;
                                        } catch (Exception e) {
                                            BillingHelper.logWarn(TAG, "Exception while launching billing flow. Try to reconnect", e);
                                            billingImpl.notifyPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED);
                                            return;
                                        }
                                        result = BillingResults.OK;
                                        return;
                                    }
                                }
                            }
                            // Reached only for the subscription, extra-params, multi-item and
                            // ProductDetails refusals; the successful path returns before it.
                            billingImpl.notifyPurchasesUpdated(result);
                        }
                    } else {
                        // A client that is not ready is reported as SERVICE_DISCONNECTED, and
                        // nothing is sent to the service.
                        billingImpl.notifyPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED);
                    }
                }
            }
        }
    }

    /**
     * The store's products in button order: coins20, coins50, coins200, coins500, noads. Null
     * until the details of all five are loaded.
     */
    public ArrayList<SkuDetails> getSkuDetails() {
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        for (String productId : new String[]{"coins20", "coins50", "coins200", "coins500", "noads"}) {
            SkuDetails details = skuDetailsMap.get(productId);
            // The ids are checked in this fixed order; with all but noads loaded, the method still
            // returns null, never a list of four.
            if (details == null) {
                return null;
            }
            skuDetailsList.add(details);
        }
        return skuDetailsList;
    }

    /**
     * Buys one product. The flow starts from this manager's context, which the store sets to
     * itself.
     */
    public void purchase(Activity activity, SkuDetails skuDetails) {
        // Only the id is passed on, so the details are looked up again in skuDetailsMap, and a SKU
        // missing from the map starts nothing; skuDetails itself must be non-null.
        launchBillingFlow(skuDetails.getSku());
    }

    /**
     * Adds amount to a stored value and passes the sum to GamePrefs: type 1 reads "hp" and type 2
     * reads "money" from the "Player" preferences, each defaulting to 0, and any other type does
     * nothing. For example, hp 3 and amount 10 give setHp(13). A negative amount lowers the value,
     * and a sum past Integer.MAX_VALUE wraps to a negative number.
     */
    @SuppressLint("CheckResult")
    public final void grantReward(int amount, int type) {
        switch (type){
            case 1:
                player.setHp(player.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) + amount);
                break;
            case 2:
                player.setMoney(player.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + amount);
                break;
        }
    }
}
