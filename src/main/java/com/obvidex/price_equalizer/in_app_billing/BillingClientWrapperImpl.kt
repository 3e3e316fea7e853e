/*
 * Wraps one billing library client for the single in-app item DISABLE_ADS_SKU. A connection must
 * be set up with connect before the query, purchase and acknowledge calls are used. Each of those
 * calls passes only OK results to its callback and drops the rest. Purchases from a finished
 * purchase flow reach the override onPurchasesUpdated, because this object is the client's
 * listener, and from there they go to the settable onPurchasesUpdated property.
 */
package com.obvidex.price_equalizer.in_app_billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Wraps the billing library's client for the one in-app product, the one that disables ads.
 * Results that are not OK are dropped: the app then simply stays unpaid.
 */
class BillingClientWrapperImpl(context: Context) : PurchasesUpdatedListener {

    companion object {
        /**
         * The product id that the details query filters on and that InAppBilling looks for in each
         * purchase's skus.
         */
        const val DISABLE_ADS_SKU = "disable_ads"
    }

    /**
     * Receives the purchases that the library reports after a purchase flow.
     */
    var onPurchasesUpdated: (List<Purchase>) -> Unit = {}

    /**
     * The library requires pending purchases to be enabled before build; such purchases are then
     * reported with the state PENDING rather than PURCHASED.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun connect(onReady: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // onReady runs only when setup returns OK; with any other code the caller is never
                // told.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) onReady()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun queryDisableAdsDetails(onResult: (SkuDetails) -> Unit) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(DISABLE_ADS_SKU))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // details may be null or hold other items; only the entry whose sku matches is
                // passed on, and when none matches onResult is never called.
                details?.firstOrNull { it.sku == DISABLE_ADS_SKU }?.let(onResult)
            }
        }
    }

    fun queryPurchases(onResult: (List<Purchase>) -> Unit) {
        // Asks the store for the in-app purchases it holds, so an item bought on an earlier run is
        // found again.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) onResult(purchases)
        }
    }

    /**
     * The outcome of the flow comes back later through onPurchasesUpdated, not from this call.
     */
    fun launchPurchaseFlow(activity: Activity, details: SkuDetails) {
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setSkuDetails(details).build()
        )
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The result is ignored; a purchase that is still unacknowledged is sent here again the
        // next time handlePurchases sees it with isAcknowledged false.
        billingClient.acknowledgePurchase(params) {}
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // With one argument, this call resolves to the function held in the property, not to
            // this two-argument override.
            onPurchasesUpdated(purchases)
        }
    }
}
