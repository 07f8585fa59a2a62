/*
 * A stand-in for the Play side of Play Billing, which can't be had here: on a device the billing
 * library talks to the Play Store, and there is no Play Store under Robolectric. This is a plain
 * BillingClient that plays that side for the app's own billing code: it connects, gives the product
 * details of the one subscription it sells (the product id the stand-in server's plans-text names,
 * read from stubs/data/backend.json; monthly, with a one-week free-trial offer), and answers every
 * purchase unpaid: a pending purchase, with no order id, as Play gives before the payment is made.
 * Answers come on the main looper, as the library delivers them. Other calls are not offered.
 *
 * A run or test hands it to the app as a device hands it the Play Store: install() sets
 * purchase.BillingModule's playStore, so every billing client the app builds is a stand-in. Only a
 * test may make it paid, with a subclass among the tests that overrides purchase(). Test
 * infrastructure only.
 */
package stubs.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import purchase.BillingModule;

public class PlayBillingStandIn extends BillingClient {

    private final PurchasesUpdatedListener listener;
    private final String productId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    /** Sells the product that stubs/data/backend.json's plans-text names. */
    public PlayBillingStandIn(PurchasesUpdatedListener listener) {
        this(listener, plansProductId(Path.of("stubs", "data", "backend.json")));
    }

    public PlayBillingStandIn(PurchasesUpdatedListener listener, String productId) {
        this.listener = listener;
        this.productId = productId;
    }

    /** Makes every billing client the app builds from now on a stand-in. */
    public static void install() {
        BillingModule.setPlayStore((context, purchasesListener) -> new PlayBillingStandIn(purchasesListener));
    }

    /** The product id in the data file's settings.plansText. */
    public static String plansProductId(Path dataFile) {
        try {
            return JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject()
                    .getAsJsonObject("settings").getAsJsonObject("plansText").get("productId").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The Play side's answer to a purchase of the product: pending, not paid, so it has no order id
     * yet. A test may override this to answer paid.
     */
    protected JSONObject purchase(String packageName, String productId, String purchaseToken) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("packageName", packageName);
        json.put("productId", productId);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 4);
        json.put("purchaseToken", purchaseToken);
        json.put("quantity", 1);
        json.put("autoRenewing", true);
        json.put("acknowledged", false);
        return json;
    }

    /** The product as Play describes it: a monthly subscription with a one-week free-trial offer. */
    private JSONObject productDetails() throws JSONException {
        JSONObject trialOffer = new JSONObject()
                .put("basePlanId", "monthly")
                .put("offerId", "free-trial")
                .put("offerIdToken", "offer-token-free-trial")
                .put("offerTags", new JSONArray().put("offer"))
                .put("pricingPhases", new JSONArray()
                        .put(pricingPhase("P1W", "Free", 0L, 2, 1))
                        .put(pricingPhase("P1M", "$4.99", 4_990_000L, 1, 0)));
        JSONObject basePlan = new JSONObject()
                .put("basePlanId", "monthly")
                .put("offerIdToken", "offer-token-monthly")
                .put("offerTags", new JSONArray())
                .put("pricingPhases", new JSONArray()
                        .put(pricingPhase("P1M", "$4.99", 4_990_000L, 1, 0)));
        return new JSONObject()
                .put("productId", productId)
                .put("type", ProductType.SUBS)
                .put("title", "Unlimited")
                .put("name", "Unlimited")
                .put("description", "Unlimited monthly subscription")
                .put("subscriptionOfferDetails", new JSONArray().put(trialOffer).put(basePlan));
    }

    private static JSONObject pricingPhase(String billingPeriod, String formattedPrice, long priceAmountMicros,
            int recurrenceMode, int billingCycleCount) throws JSONException {
        return new JSONObject()
                .put("billingPeriod", billingPeriod)
                .put("formattedPrice", formattedPrice)
                .put("priceAmountMicros", priceAmountMicros)
                .put("priceCurrencyCode", "USD")
                .put("recurrenceMode", recurrenceMode)
                .put("billingCycleCount", billingCycleCount);
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage("").build();
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        ProductDetails details;
        try {
            // Play's JSON is read by the library's own (package-private) constructor, as on a device.
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            details = constructor.newInstance(productDetails().toString());
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), List.of(details)));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase;
        try {
            String token = "stand-in-" + UUID.randomUUID();
            purchase = new Purchase(purchase(activity.getPackageName(), productId, token).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase)));
        return result(BillingResponseCode.OK);
    }

    private static UnsupportedOperationException notOffered() {
        return new UnsupportedOperationException("not offered by the Play Billing stand-in");
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        throw notOffered();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity,
            AlternativeBillingOnlyInformationDialogListener dialogListener) {
        throw notOffered();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity,
            ExternalOfferInformationDialogListener dialogListener) {
        throw notOffered();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params,
            InAppMessageResponseListener messageListener) {
        throw notOffered();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        throw notOffered();
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        throw notOffered();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener detailsListener) {
        throw notOffered();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener detailsListener) {
        throw notOffered();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener configListener) {
        throw notOffered();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener availabilityListener) {
        throw notOffered();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener availabilityListener) {
        throw notOffered();
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener historyListener) {
        throw notOffered();
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener historyListener) {
        throw notOffered();
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        throw notOffered();
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        throw notOffered();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        throw notOffered();
    }
}
