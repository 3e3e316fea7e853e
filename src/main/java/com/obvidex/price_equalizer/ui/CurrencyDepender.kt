package com.obvidex.price_equalizer.ui

/**
 * A screen that shows prices and takes the currency picked in the menu.
 */
interface CurrencyDepender {
    fun setCurrency(currencyPos: Int)
}
