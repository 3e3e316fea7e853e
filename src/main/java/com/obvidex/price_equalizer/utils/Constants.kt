/*
 * Holds app-wide constants: keypad layouts as KeyContent lists, unit and currency resource lists,
 * language codes, a log tag and a global activity reference.
 */
package com.obvidex.price_equalizer.utils

import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.models.KeyContent
import com.obvidex.price_equalizer.ui.MainActivity

const val NEW_LINE = "\n"
const val DOT = "."
const val ZERO = "0"

/**
 * Digits come first in order, so indices 0 to 9 match their digit values, and the dot is at index
 * 10.
 */
val digitalKeyContent = listOf(
    KeyContent(R.string.digit_0, true),
    KeyContent(R.string.digit_1, true),
    KeyContent(R.string.digit_2, true),
    KeyContent(R.string.digit_3, true),
    KeyContent(R.string.digit_4, true),
    KeyContent(R.string.digit_5, true),
    KeyContent(R.string.digit_6, true),
    KeyContent(R.string.digit_7, true),
    KeyContent(R.string.digit_8, true),
    KeyContent(R.string.digit_9, true),
    KeyContent(R.string.digit_dot, true)
)

/**
 * Eleven entries; only the empty_key slots pass false, and they sit around the gram, milliliter
 * and millimeter pairs.
 */
val measureKeyContent = listOf(
    KeyContent(R.string.pcs, true),
    KeyContent(R.string.empty_key, false),
    KeyContent(R.string.kilogram, true),
    KeyContent(R.string.gram, true),

    KeyContent(R.string.empty_key, false), // item 5
    KeyContent(R.string.liter, true),
    KeyContent(R.string.milliliter, true),

    KeyContent(R.string.empty_key, false),
    KeyContent(R.string.meter, true),
    KeyContent(R.string.millimeter, true),

    KeyContent(R.string.empty_key, false)
)

/**
 * Here pcs is last, but in measureKeyContent it is first, so indices in the two lists don't
 * correspond.
 */
val measureUnits = arrayOf(
    R.string.kilogram,
    R.string.gram,
    R.string.liter,
    R.string.milliliter,
    R.string.meter,
    R.string.millimeter,
    R.string.pcs
)

/**
 * Eleven entries, at indices 0 to 10.
 */
val currencyArray = listOf(
    R.string.ruble_sign,
    R.string.dollar_sign,
    R.string.euro_sign,
    R.string.ukr_sign,
    R.string.indian_sign,
    R.string.brazil_sign,
    R.string.kazakh_sign,
    R.string.malay_sign,
    R.string.korean_sign,
    R.string.philip_sign,
    R.string.mexican_sign
)

const val LANG_ENG = "en"
const val LANG_IT = "it"
const val LANG_GER = "de"
const val LANG_FR = "fr"
const val LANG_ES = "es"
const val LANG_IND = "hi"
const val LANG_BRA = "pt"
const val LANG_RUS = "ru"
const val LANG_UKR = "uk"
const val LANG_KAZ = "kk"
const val LANG_KOR = "ko"

const val TAG = "myTag"

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var APP_ACTIVITY: MainActivity
