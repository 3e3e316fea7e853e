/*
 * Checks from the user's side that ads stay on until the disable-ads item is bought. An unpaid
 * start shows the banner and an offer that cannot be bought. A reported purchase clears the saved
 * flag and changes the menu item. Another product or a pending purchase changes nothing. Purchases
 * are fed straight into the wrapper's listener method, so no store connection is needed.
 */
package com.obvidex.price_equalizer

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obvidex.price_equalizer.in_app_billing.BillingClientWrapperImpl
import com.obvidex.price_equalizer.in_app_billing.InAppBilling
import com.obvidex.price_equalizer.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Disabling ads and the banner: ads stay on until the disable-ads item is bought. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val screen = Screen()

    private fun disableAdsItem(): android.view.MenuItem {
        // A fresh menu is filled and prepared as the activity would do it, so the item's enabled
        // state and title follow the current preference.
        val menu: Menu = PopupMenu(screen.activity, null).menu
        screen.activity.onCreateOptionsMenu(menu)
        screen.activity.onPrepareOptionsMenu(menu)
        return menu.findItem(R.id.action_disable_adds)
    }

    /** Hands the purchase listener of the app's own billing classes what a store would report. */
    private fun reportPurchase(productId: String, purchaseState: Int) {
        val wrapper = BillingClientWrapperImpl(screen.activity)
        // Creating InAppBilling installs its handler on the wrapper; the object itself is not
        // kept.
        InAppBilling(wrapper)
        // Purchase reads this JSON: productId gives its skus and purchaseState the raw state,
        // which the library maps from 0 to PURCHASED and from 4 to PENDING.
        val json = """{"orderId":"GPA.1","packageName":"com.obvidex.price_equalizer","productId":"$productId",
            "purchaseTime":1,"purchaseState":$purchaseState,"purchaseToken":"token","acknowledged":false}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // This calls the two-argument override, which hands the list to InAppBilling's handler.
        wrapper.onPurchasesUpdated(ok, mutableListOf(Purchase(json, "signature")))
    }

    @Test
    fun unpaidStartShowsBannerAndTheOfferCannotBeBought() {
        assertEquals(View.VISIBLE, screen.activity.findViewById<View>(R.id.adView).visibility)
        assertTrue(disableAdsItem().isEnabled)
        assertEquals("Disable ads", disableAdsItem().title)

        // No connection was made, so no details were loaded: the dialog shows the fallback price
        // and buying only shows a toast.
        org.robolectric.Shadows.shadowOf(screen.activity).clickMenuItem(R.id.action_disable_adds)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("unavailable", dialog.findViewById<TextView>(R.id.disable_ads_price).text)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted to the main looper so the toast exists before it is read.
        screen.idle()
        assertEquals("Purchases are unavailable right now", ShadowToast.getTextOfLatestToast())
        assertTrue(AppPreference.getIsShowBannerAds())
    }

    @Test
    fun purchaseTurnsAdsOff() {
        reportPurchase(BillingClientWrapperImpl.DISABLE_ADS_SKU, 0)
        assertFalse(AppPreference.getIsShowBannerAds())
        assertFalse(disableAdsItem().isEnabled)
        assertEquals("Ads are disabled", disableAdsItem().title)

        // The restart checks that the banner's visibility comes from the saved flag and not from
        // the earlier activity.
        screen.restart()
        assertEquals(View.GONE, screen.activity.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun anotherProductOrAPendingPurchaseChangesNothing() {
        reportPurchase("another_product", 0)
        // Neither report passes the filter: the first is another product and the second is
        // pending.
        reportPurchase(BillingClientWrapperImpl.DISABLE_ADS_SKU, 4)
        assertTrue(AppPreference.getIsShowBannerAds())
    }
}
