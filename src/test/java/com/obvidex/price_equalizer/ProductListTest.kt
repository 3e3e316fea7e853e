/*
 * Exercises the product list through the screen. OK adds a product with prices for 100 g, 500 g
 * and 1 kg and marks the cheapest and dearest. A zero amount is refused with a toast, and the edit
 * image sets a title whose dialog survives a rotation. A swipe deletes a row and the marks are
 * worked out again, and the clear key empties the list with an undo. Rows are read from bound view
 * holders, which is why the screen is tall enough to lay out every one.
 */
package com.obvidex.price_equalizer

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Adding, titling, deleting and clearing products. */
// A tall screen, so that every row is laid out.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    private val screen = Screen()

    private fun addTwo() {
        screen.addProduct("2", "150")
        screen.addProduct("1", "100")
    }

    private fun assertRow(position: Int, prices: String, difs: String, mark: Int) {
        assertEquals("100 g\n500 g\n1 kg", screen.rowText(position, R.id.item_amount))
        assertEquals(prices, screen.rowText(position, R.id.item_price))
        assertEquals(difs, screen.rowText(position, R.id.item_dif))
        val image = screen.row(position).findViewById<ImageView>(R.id.item_evaluation_img)
        assertEquals(mark, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun okAddsProductsWithReferencePricesAndMarks() {
        addTwo()
        assertEquals(2, screen.recycler.adapter!!.itemCount)
        assertEquals("1", screen.rowText(0, R.id.item_ser_number))
        assertEquals("150 $", screen.rowText(0, R.id.item_current_price))
        assertEquals("2 kg", screen.rowText(0, R.id.item_current_amount))
        // 150 for 2 kg is 75 per kg, which gives 7.50, 37.50 and 75.00; as the cheapest product
        // its differences are zero.
        assertRow(0, "7.50\n37.50\n75.00", "0.00\n0.00\n0.00", R.drawable.ic_status_min)
        // 100 per kg minus the cheapest 75 per kg gives differences of 2.50, 12.50 and 25.00 at
        // the three amounts.
        assertRow(1, "10.00\n50.00\n100.00", "2.50\n12.50\n25.00", R.drawable.ic_status_max)
        assertEquals(View.INVISIBLE, screen.activity.findViewById<View>(R.id.main_hint_text).visibility)
        assertEquals("0 kg", screen.text(R.id.txt_amount))
        assertEquals("0 $", screen.text(R.id.txt_price))

        // After OK the fields are reset and the amount field is picked again, so a new digit gives
        // 3 kg.
        screen.key("3")
        assertEquals("3 kg", screen.text(R.id.txt_amount))
    }

    @Test
    fun okWithZeroAmountShowsToastAndAddsNothing() {
        screen.type(R.id.txt_price, "5")
        // The amount is still 0, so OK is refused and the price field stays picked with 5; another
        // 0 then makes 50.
        screen.key("OK")
        assertEquals("Enter the product's amount", ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.recycler.adapter!!.itemCount)
        screen.key("0")
        assertEquals("50 $", screen.text(R.id.txt_price))
    }

    @Test
    fun editImageGivesTheProductATitle() {
        addTwo()
        screen.row(1).findViewById<View>(R.id.item_edit_img).performClick()
        screen.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The title dialog holds exactly one EditText, found by walking its view tree.
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("Milk")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Milk", screen.rowText(1, R.id.item_title))
        assertEquals("", screen.rowText(0, R.id.item_title))

        // Across the recreate only one dialog with an EditText has ever been shown, so the title
        // dialog is not opened a second time.
        screen.recreate()
        assertEquals(1, ShadowDialog.getShownDialogs().count { views(it.window!!.decorView).any { v -> v is EditText } })
    }

    @Test
    fun swipeDeletesAndMarksAreWorkedOutAgain() {
        addTwo()
        screen.addProduct("1", "50")
        val helper = screen.recycler.getItemDecorationAt(0) as ItemTouchHelper
        // ItemTouchHelper keeps its callback in a private field; it is read by reflection so a
        // swipe can be triggered without a gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // This removes the 50 $ product, the cheapest, so the marks and differences go back to
        // those of the first two products.
        callback.onSwiped(screen.recycler.findViewHolderForAdapterPosition(2)!!, ItemTouchHelper.LEFT)
        assertEquals(2, screen.recycler.adapter!!.itemCount)
        assertRow(0, "7.50\n37.50\n75.00", "0.00\n0.00\n0.00", R.drawable.ic_status_min)
        assertRow(1, "10.00\n50.00\n100.00", "2.50\n12.50\n25.00", R.drawable.ic_status_max)
    }

    @Test
    fun clearKeyEmptiesTheListAndUndoBringsItBack() {
        addTwo()
        // C is the clear key's label.
        screen.key("C")
        assertEquals(0, screen.recycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.activity.findViewById<View>(R.id.main_hint_text).visibility)

        // Taps the undo action on the snackbar that clearing showed.
        screen.activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(2, screen.recycler.adapter!!.itemCount)
        assertRow(1, "10.00\n50.00\n100.00", "2.50\n12.50\n25.00", R.drawable.ic_status_max)
    }
}
