/*
 * Hosts a single fragment container, the options menu, a banner ad and the purchase that turns ads
 * off. onCreate inflates the view binding, adds the first fragment only on a fresh start, then
 * runs initialSettings. That order matters: preferences are initialised before anything reads
 * AppPreference, and billing is created before the banner and the menu ask it whether ads are
 * enabled. A chosen currency is passed to whichever fragment is in the container, if it implements
 * CurrencyDepender. The banner is paused, resumed and destroyed only while billing reports ads as
 * enabled.
 */
package com.obvidex.price_equalizer.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.obvidex.price_equalizer.BuildConfig
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.databinding.ActivityMainBinding
import com.obvidex.price_equalizer.databinding.DialogDisableAdsBinding
import com.obvidex.price_equalizer.databinding.DialogSetCurrencyBinding
import com.obvidex.price_equalizer.in_app_billing.BillingClientWrapperImpl
import com.obvidex.price_equalizer.in_app_billing.InAppBilling
import com.obvidex.price_equalizer.ui.sum_for_fixed_amount.SumForFixedAmountFragment
import com.obvidex.price_equalizer.utils.APP_ACTIVITY
import com.obvidex.price_equalizer.utils.AppPreference

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method touches a view.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Created in initInAppBilling; the menu and lifecycle overrides read it, so they depend on
     * onCreate having run initialSettings.
     */
    private lateinit var inAppBilling: InAppBilling

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put a second one in the container.
        if (savedInstanceState == null) initFragment()

        // Runs on every creation, recreation included, unlike initFragment.
        initialSettings()
    }

    //****************************
    //******* FRAGMENT ***********
    //****************************
    private fun initFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, SumForFixedAmountFragment())
            .commit()
    }

    private fun getCurrentFragment(): Fragment {
        // The !! throws if the container is empty; it relies on initFragment or restored state
        // having placed a fragment there.
        return supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    }

    //**********************
    //***** MENU ***********
    //**********************
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // While ads are enabled the item is clickable with the buy title; otherwise it is greyed
        // out with the disabled title, so the purchase dialog cannot be opened.
        menu?.findItem(R.id.action_disable_adds)?.also { item ->
            if (inAppBilling.isAdsEnabled()){
                item.isEnabled = true
                item.title = getString(R.string.action_disable_ads)
            } else {
                item.isEnabled = false
                item.title = getString(R.string.action_ads_is_disabled)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handled items fall through to return true, which consumes the click; unknown ids go to
        // super.
        when (item.itemId) {

            R.id.action_about ->  callAbout()
            R.id.action_currency -> selectCurrency()
            R.id.action_disable_adds -> showDisableAddsDialog()
            else -> return super.onOptionsItemSelected(item)

        }
        return true
    }

    //**********************
    //***** CURRENCY  ******
    //**********************
    private fun selectCurrency() {
        val currencies = resources.getStringArray(R.array.currencies_full)
        val context = this
        val binding = DialogSetCurrencyBinding.inflate(LayoutInflater.from(context))

        binding.currencySpinner
            .adapter = createSpinnerAdapter(context, currencies)

        AlertDialog
            .Builder(context)
            .setView(binding.root)
            .setTitle(getString(R.string.d_currency_title))
            .setPositiveButton(getString(R.string.d_ok_button)) { _, _: Int ->

                val pos = binding.currencySpinner.selectedItemId.toInt()
                (getCurrentFragment() as? CurrencyDepender)?.setCurrency(pos)

            }
            .setNegativeButton(getString(R.string.d_cancel_button), null)
            .show()

    }

    private fun callAbout() {

        // The version name is appended directly after the message text.
        val message = getString(R.string.d_about_message) + BuildConfig.VERSION_NAME

        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(getString(R.string.d_about_title))
            .setMessage(message)
            .setPositiveButton(R.string.d_ok_button, null)
            .show()
    }

    //************************
    //******* ALL INITS ******
    //************************
    private fun initialSettings() {
        // Preferences first, then billing, because initBannerAd reads inAppBilling and
        // initLaunchDialogs reads AppPreference.
        initSetApp()
        initInAppBilling()
        initBannerAd()
        initLaunchDialogs()
    }

    //******* LAUNCH DIALOGS  ******
    private fun initLaunchDialogs() {
        // NO_VALUE means no currency has been saved yet. The flag is cleared right after
        // showing, so the notice appears at most once.
        if (AppPreference.getCurrencyPos() != AppPreference.NO_VALUE && AppPreference.getIsShowLaunchDialog()){
            showAlertDialog(
                context = this,
                title = R.string.notice_disable_ads_dialog_title,
                message = R.string.notice_disable_ads_dialog_message
            )
            AppPreference.saveIsShowLaunchDialog(false)
        }
    }

    //******* INIT SET APP  ******
    private fun initSetApp() {
        // The global reference is replaced with the newest instance on every creation.
        APP_ACTIVITY = this
        AppPreference.initPreferences(this)
    }

    //******* INIT BANNER AD ******
    private fun initBannerAd() {
        if (inAppBilling.isAdsEnabled()) {
            // The ads SDK is initialised only when ads are enabled; otherwise the banner is hidden
            // and no request is made.
            MobileAds.initialize(this)

            val adRequest: AdRequest = AdRequest.Builder().build()
            binding.adView.apply {
                visibility = View.VISIBLE
                loadAd(adRequest)
            }
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    override fun onPause() {
        // The banner is paused before super.onPause, and resumed only after super.onResume below.
        if (inAppBilling.isAdsEnabled()) binding.adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (inAppBilling.isAdsEnabled()) binding.adView.resume()
    }

    override fun onDestroy() {
        if (inAppBilling.isAdsEnabled()) binding.adView.destroy()
        super.onDestroy()
    }

    //******* INIT INAPPBILLING ******
    private fun initInAppBilling() {
        // The wrapper receives this activity; connect is called once per creation, right after
        // construction.
        inAppBilling = InAppBilling(BillingClientWrapperImpl(this))
        inAppBilling.connect()
    }

    //************************
    //****** IN APPBILLING ****
    //************************
    private fun showDisableAddsDialog() {
        val context = this@MainActivity
        val binding = DialogDisableAdsBinding.inflate(LayoutInflater.from(context))
        // The price is shown exactly as the billing object returns it.
        binding.disableAdsPrice.text = inAppBilling.getDisableAdsPrice()

        AlertDialog
            .Builder(context)
            .setView(binding.root)
            .setTitle(R.string.disable_ads_title)
            .setPositiveButton(getString(R.string.d_buy_button)) { _, _: Int ->
                inAppBilling.purchaseDisableAds(this)
            }
            .setNegativeButton(getString(R.string.d_cancel_button), null)
            .show()
    }

}
