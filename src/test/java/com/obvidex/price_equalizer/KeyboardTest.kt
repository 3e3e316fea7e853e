/*
 * Drives the in-app keyboard through Screen taps and checks the resulting texts. Typed values land
 * in the picked field with its unit or currency. The custom price follows from the price, amount
 * and custom amount. Unit keys change both amount fields and are kept, and the rules for digits,
 * the dot and delete hold.
 */
package com.obvidex.price_equalizer

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typing the fields on the in-app keyboard and picking the unit. */
@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private val screen = Screen()

    @Test
    fun typedValuesFillThePickedFieldAndTheCustomPrice() {
        screen.type(R.id.txt_price, "150")
        assertEquals("150 $", screen.text(R.id.txt_price))
        assertEquals("0 $", screen.text(R.id.txt_custom_price))

        screen.type(R.id.txt_amount, "2.5")
        assertEquals("2.5 kg", screen.text(R.id.txt_amount))
        screen.type(R.id.txt_custom_amount, "1")
        // 150 $ for 2.5 kg is 60 per kg, so the custom amount of 1 kg costs 60.00.
        assertEquals("60.00 $", screen.text(R.id.txt_custom_price))

        val picked = screen.activity.findViewById<TextView>(R.id.txt_custom_amount)
        val other = screen.activity.findViewById<TextView>(R.id.txt_price)
        // The picked field carries the larger, coloured look set by increaseTextViewLook.
        assertTrue(picked.textSize > other.textSize)
        assertNotEquals(picked.currentTextColor, other.currentTextColor)
    }

    @Test
    fun unitKeyChangesBothAmountsAndIsKept() {
        // A unit key sets the same unit on both amount fields at once.
        screen.key("l")
        assertEquals("0 l", screen.text(R.id.txt_amount))
        assertEquals("0 l", screen.text(R.id.txt_custom_amount))
        screen.key("pcs")
        assertEquals("0 pcs", screen.text(R.id.txt_amount))

        screen.restart()
        assertEquals("0 pcs", screen.text(R.id.txt_amount))
    }

    @Test
    fun textRulesForDigitsDotAndDelete() {
        screen.type(R.id.txt_amount, "0")
        assertEquals("0 kg", screen.text(R.id.txt_amount))
        screen.type(R.id.txt_amount, ".")
        assertEquals("0. kg", screen.text(R.id.txt_amount))
        // The second dot is ignored because the text already has one, so 0. followed by 5, dot and
        // 3 gives 0.53.
        screen.type(R.id.txt_amount, "5.3")
        assertEquals("0.53 kg", screen.text(R.id.txt_amount))
        screen.key("DEL")
        assertEquals("0.5 kg", screen.text(R.id.txt_amount))
        // Deleting past the last character falls back to 0, never to an empty text.
        repeat(4) { screen.key("DEL") }
        assertEquals("0 kg", screen.text(R.id.txt_amount))

        screen.type(R.id.txt_amount, "12")
        screen.type(R.id.txt_price, "3")
        // Picking the amount field again loads its value 12 into the keyboard, so the new digit is
        // appended to it.
        screen.type(R.id.txt_amount, "4")
        assertEquals("124 kg", screen.text(R.id.txt_amount))
        assertEquals("3 $", screen.text(R.id.txt_price))
    }
}
