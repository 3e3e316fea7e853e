/*
 * Checks the main screen at start and through its menu. It covers the zeroed inputs, the keyboard,
 * the hint and the banner, and a currency picked in the dialog and kept on restart. It also covers
 * the fallback for a saved currency position out of range, the version shown in About, and the
 * notice shown once at launch. The default locale is saved and restored after each test, since one
 * test changes it.
 */
package com.obvidex.price_equalizer

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.obvidex.price_equalizer.utils.AppPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The start, the currency menu, About and the launch notice. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Reads the latest dialog's message view; when there is no dialog or no such view, the text is
     * "null" and the comparison fails rather than throwing here.
     */
    private fun dialogMessage() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun startShowsInputsKeyboardHintAndBanner() {
        val screen = Screen()
        assertEquals("0 kg", screen.text(R.id.txt_amount))
        assertEquals("0 $", screen.text(R.id.txt_price))
        assertEquals("0 kg", screen.text(R.id.txt_custom_amount))
        assertEquals("0 $", screen.text(R.id.txt_custom_price))
        assertEquals(View.VISIBLE, screen.activity.findViewById<View>(R.id.custom_keyboard).visibility)
        // Looks for a key by its label anywhere in the keyboard's view tree.
        assertTrue(views(screen.activity.findViewById(R.id.custom_keyboard)).any { (it as? TextView)?.text == "7" })
        assertTrue(screen.activity.findViewById<View>(R.id.main_hint_text).isShown)
        assertEquals(View.VISIBLE, screen.activity.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun currencyPickedInMenuIsShownAndKept() {
        val screen = Screen()
        shadowOf(screen.activity).clickMenuItem(R.id.action_currency)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val spinner = dialog.findViewById<Spinner>(R.id.currency_spinner)
        assertEquals(11, spinner.count)
        // Position 2 in the spinner's list is the euro.
        spinner.setSelection(2)
        assertEquals("Euro (€)", spinner.selectedItem)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the pending main-looper work so the currency change reaches the fields.
        screen.idle()
        assertEquals("0 €", screen.text(R.id.txt_price))
        assertEquals("0 €", screen.text(R.id.txt_custom_price))

        screen.restart()
        assertEquals("0 €", screen.text(R.id.txt_price))
    }

    @Test
    fun anUnknownSavedCurrencyFallsBackToTheLanguageDefault() {
        Locale.setDefault(Locale.GERMANY)
        // Preferences are set up before the activity so that position 99 is saved and read at
        // launch; with the German locale the fallback is the euro.
        AppPreference.initPreferences(RuntimeEnvironment.getApplication())
        AppPreference.saveCurrencyPos(99)
        assertEquals("0 €", Screen().text(R.id.txt_price))
    }

    @Test
    fun aboutShowsVersion() {
        val screen = Screen()
        shadowOf(screen.activity).clickMenuItem(R.id.action_about)
        assertTrue(dialogMessage().endsWith("Version: 1.2.12"))
    }

    @Test
    fun launchNoticeShowsOnceOnALaterStart() {
        val notice = "The menu item \"Disable ads\" removes the banner with a one-time purchase."
        val screen = Screen()
        // The very first start shows no notice.
        assertNull(ShadowDialog.getLatestDialog())

        screen.restart()
        assertEquals(notice, dialogMessage())
        val shown = ShadowDialog.getLatestDialog()

        screen.restart()
        // The third start shows no new dialog, so the latest dialog is still the one shown on the
        // second start.
        assertSame(shown, ShadowDialog.getLatestDialog())
    }
}
