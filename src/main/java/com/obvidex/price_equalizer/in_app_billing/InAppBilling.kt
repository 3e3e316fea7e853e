/*
 * Applies the app's rules for the disable-ads purchase on top of the wrapper. connect loads the
 * item's details and the purchases already held. Every purchased disable-ads item sets the saved
 * banner flag to false and is acknowledged if it is not yet. isAdsEnabled reads that flag from
 * AppPreference rather than any field here, so the result lasts across starts.
 */
package com.obvidex.price_equalizer.in_app_billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.ui.showToast
import com.obvidex.price_equalizer.utils.App
import com.obvidex.price_equalizer.utils.AppPreference

/**
 * The app's rules for the purchase that disables ads. Ads stay on until a purchased disable-ads
 * item is reported, either after a purchase flow or among the purchases found at connect.
 */
class InAppBilling(private val billingClient: BillingClientWrapperImpl) {

    /**
     * Stays null until the details query returns OK with a matching item; until then the price
     * falls back to a text and a purchase attempt only shows a toast.
     */
    private var disableAdsDetails: SkuDetails? = null

    init {
        // Set in init so that purchase-flow results are handled from construction on, even before
        // connect.
        billingClient.onPurchasesUpdated = ::handlePurchases
    }

    fun connect() = billingClient.connect {
        billingClient.queryDisableAdsDetails { disableAdsDetails = it }
        // The same handling runs on the purchases found at connect, so an item bought earlier
        // turns ads off again.
        billingClient.queryPurchases(::handlePurchases)
    }

    fun isAdsEnabled() = AppPreference.getIsShowBannerAds()

    fun getDisableAdsPrice(): String =
        disableAdsDetails?.price ?: App.app.getString(R.string.disable_ads_price_unavailable)

    fun purchaseDisableAds(activity: Activity) {
        val details = disableAdsDetails
        if (details != null) billingClient.launchPurchaseFlow(activity, details)
        else showToast(R.string.toast_purchases_unavailable)
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        purchases
            .filter {
                // A purchase of another product, or one in any state but PURCHASED such as
                // PENDING, is skipped.
                BillingClientWrapperImpl.DISABLE_ADS_SKU in it.skus &&
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            .forEach {
                // This only ever writes false; nothing here turns ads back on.
                AppPreference.saveIsShowBannerAds(false)
                if (!it.isAcknowledged) billingClient.acknowledgePurchase(it)
            }
    }
}
