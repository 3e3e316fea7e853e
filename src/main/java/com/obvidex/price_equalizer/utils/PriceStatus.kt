package com.obvidex.price_equalizer.utils

/**
 * How a product's price compares with the others in the list: the cheapest, the dearest or between.
 */
enum class PriceStatus {
    MIN, MAX, NEUT
}
