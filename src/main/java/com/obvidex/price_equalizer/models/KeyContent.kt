package com.obvidex.price_equalizer.models

/**
 * A key of the in-app keyboard: the string id of its label and whether it can be pressed.
 */
data class KeyContent(
    val textId: Int,
    val isActive: Boolean
)
