package com.obvidex.price_equalizer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvidex.price_equalizer.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app as a user starts and touches it: MainActivity launched, taps on its views and keys. */
class Screen {
    private var controller: ActivityController<MainActivity> = launch()
    val activity: MainActivity get() = controller.get()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    fun restart() {
        controller.pause().stop().destroy()
        controller = launch()
    }

    /** Rebuilds the screen as a rotation does: the view models stay. */
    fun recreate() = controller.recreate().also { idle() }

    fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun tap(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    /** Taps the keyboard's key with this label. */
    fun key(label: String) {
        views(activity.window.decorView).filterIsInstance<Button>().first { it.text == label }.performClick()
        idle()
    }

    /** Picks a field, then types each character on the keyboard. */
    fun type(fieldId: Int, keys: String) {
        tap(fieldId)
        keys.forEach { key(it.toString()) }
    }

    fun addProduct(amount: String, price: String) {
        type(R.id.txt_amount, amount)
        type(R.id.txt_price, price)
        key("OK")
    }

    val recycler: RecyclerView get() = activity.findViewById(R.id.recycler_vew)

    fun row(position: Int): View {
        idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rowText(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

fun views(root: View): List<View> =
    if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
    else listOf(root)
