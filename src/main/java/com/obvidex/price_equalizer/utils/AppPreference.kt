/*
 * Wraps one private SharedPreferences file holding a measure unit position, a currency position
 * and two display flags. initPreferences must run before any getter or setter, because each one
 * reads the lateinit field and would otherwise throw. Writes use apply, so they reach disk
 * asynchronously but later reads in the process see them at once.
 */
package com.obvidex.price_equalizer.utils

import android.content.Context
import android.content.SharedPreferences

object AppPreference {
    private const val APP_PREFERENCES = "APP_PREFERENCES"
    private const val MEASURE_UNIT = "measure_unit"
    private const val CURRENCY = "currency"
    private const val SHOW_BANNER_ADS = "show_banner_ads"
    private const val SHOW_LAUNCH_DIALOG = "show_launch_dialog"

    /**
     * Default returned by getCurrencyPos when no currency was ever saved.
     */
    const val NO_VALUE = -1

    private lateinit var preferences: SharedPreferences

    fun initPreferences(context: Context): SharedPreferences {
        preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        return preferences
    }

    fun saveMeasureUnitPos(unitId: Int) {
        preferences.edit().putInt(MEASURE_UNIT, unitId).apply()
    }

    fun saveCurrencyPos(currency: Int) {
        preferences.edit().putInt(CURRENCY, currency).apply()
    }

    fun saveIsShowBannerAds(isShow: Boolean) {
        preferences.edit().putBoolean(SHOW_BANNER_ADS, isShow).apply()
    }

    fun saveIsShowLaunchDialog(isShow: Boolean) {
        preferences.edit().putBoolean(SHOW_LAUNCH_DIALOG, isShow).apply()
    }

    /**
     * Unlike the currency getter, this one returns 0 when nothing is stored.
     */
    fun getMeasureUnitPos() = preferences.getInt(MEASURE_UNIT, 0)

    fun getCurrencyPos() = preferences.getInt(CURRENCY, NO_VALUE)

    /**
     * Both flags default to true until something is saved.
     */
    fun getIsShowBannerAds() = preferences.getBoolean(SHOW_BANNER_ADS, true)

    fun getIsShowLaunchDialog() = preferences.getBoolean(SHOW_LAUNCH_DIALOG, true)
}
