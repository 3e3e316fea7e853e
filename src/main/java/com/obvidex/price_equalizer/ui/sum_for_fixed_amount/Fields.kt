/*
 * Lists four field kinds: amount, price, custom amount and custom price.
 */
package com.obvidex.price_equalizer.ui.sum_for_fixed_amount

enum class Fields {
    Amount, Price, CustomAmount, CustomPrice
}
