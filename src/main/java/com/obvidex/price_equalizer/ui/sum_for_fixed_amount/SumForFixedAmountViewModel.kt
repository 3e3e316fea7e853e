/*
 * Holds the state of a price-comparison screen: four numeric text fields, the chosen currency and
 * measure unit, and a product list owned by a ProductManager. Typed input arrives through
 * setValue. It writes to whichever field selectedField names and, for the amount, price or custom
 * amount, asks ProductManager to recompute the custom price. onStart must run before onOkClicked,
 * because addNewProduct force-unwraps the currency and measure unit that onStart fills. onStop
 * writes the chosen positions back to AppPreference. Adding a product or cleaning the list resets
 * every field to "0" and the selection to Amount.
 */
package com.obvidex.price_equalizer.ui.sum_for_fixed_amount

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.snackbar.Snackbar
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.models.Product
import com.obvidex.price_equalizer.ui.showToast
import com.obvidex.price_equalizer.utils.AppPreference
import com.obvidex.price_equalizer.utils.LANG_BRA
import com.obvidex.price_equalizer.utils.LANG_ENG
import com.obvidex.price_equalizer.utils.LANG_ES
import com.obvidex.price_equalizer.utils.LANG_FR
import com.obvidex.price_equalizer.utils.LANG_GER
import com.obvidex.price_equalizer.utils.LANG_IND
import com.obvidex.price_equalizer.utils.LANG_IT
import com.obvidex.price_equalizer.utils.LANG_KAZ
import com.obvidex.price_equalizer.utils.LANG_KOR
import com.obvidex.price_equalizer.utils.LANG_RUS
import com.obvidex.price_equalizer.utils.LANG_UKR
import com.obvidex.price_equalizer.utils.currencyArray
import com.obvidex.price_equalizer.utils.measureUnits
import java.math.BigDecimal
import java.util.Locale

class SumForFixedAmountViewModel : ViewModel() {

    private val productManager: ProductManager = ProductManager()
    private val deviceLang: String = Locale.getDefault().language
    /**
     * Indexes into currencyArray and measureUnits, kept apart from the LiveData values so onStop
     * can persist the positions rather than the resource ids.
     */
    private var currencyPosition = 0
    private var measureUnitPosition = 0
    /**
     * These lists are passed to ProductManager.addNewProduct as calcCases. getCalcCases picks
     * pcsQuantityList only when the unit is R.string.pcs, so that unit gets [1000, 10000, 100000]
     * and any other unit gets [100, 500, 1000].
     */
    private val quantityList = listOf(100, 500, 1000)
    private val pcsQuantityList = listOf(1000, 10000, 100000)

    val productList = productManager.productList

    val curMeasureUnit = MutableLiveData<Int>()
    val currency = MutableLiveData<Int>()
    /**
     * Decides which LiveData setValue writes to. It starts at Amount and resetState returns it
     * there.
     */
    val selectedField = MutableLiveData(Fields.Amount)
    val priceLive = MutableLiveData("0")
    val amountLive = MutableLiveData("0")
    val customPriceLive = MutableLiveData("0")
    val customAmountLive = MutableLiveData("0")
    /**
     * Carries the position of the product whose title the UI should edit; onEditTitlePressed sets
     * it.
     */
    val showEditTitleDialog = MutableLiveData<Int>()

    @MainThread
    fun onStart() {
        initCurrency()
        initMeasureUnit()
    }

    @MainThread
    fun onStop() {
        AppPreference.saveMeasureUnitPos(measureUnitPosition)
        AppPreference.saveCurrencyPos(currencyPosition)
    }

    @MainThread
    fun deleteItemFromProductList(position: Int) {
        productManager.removeProduct(position)
    }

    @MainThread
    fun setCurrency(selectedItemId: Int) {
        currencyPosition = selectedItemId
        // selectedItemId is used directly as an index into currencyArray, with no range check like
        // the one in initCurrency.
        currency.value = currencyArray[currencyPosition]
    }

    @MainThread
    fun setMeasureUnit(measureUnitPos: Int) {
        measureUnitPosition = measureUnitPos
        curMeasureUnit.value = measureUnits[measureUnitPosition]
    }

    @MainThread
    fun getProductTitle(position: Int): String {
        // A null list or null product yields "", and a position outside the list is caught and
        // also yields "".
        return try {
            productList.value?.get(position)?.title ?: ""
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    @MainThread
    fun onOkClicked() {
        addNewProduct()
    }

    @MainThread
    fun onAmountClicked() {
        selectedField.value = Fields.Amount
    }

    @MainThread
    fun onPriceClicked() {
        selectedField.value = Fields.Price
    }

    @MainThread
    fun onCustomAmountClicked() {
        selectedField.value = Fields.CustomAmount
    }

    @MainThread
    fun onCustomPriceClicked() {
        selectedField.value = Fields.CustomPrice
    }

    @MainThread
    fun setValue(value: String) {
        // Only the three inputs trigger calculateCustomPrice. Typing into CustomPrice just stores
        // the text, so it stays as entered until one of the inputs changes. A null selection is
        // ignored.
        when (selectedField.value) {
            Fields.Amount -> {
                amountLive.value = value
                calculateCustomPrice()
            }
            Fields.Price -> {
                priceLive.value = value
                calculateCustomPrice()
            }
            Fields.CustomAmount -> {
                customAmountLive.value = value
                calculateCustomPrice()
            }
            Fields.CustomPrice -> {
                customPriceLive.value = value
            }
            null -> {}
        }
    }

    @MainThread
    private fun calculateCustomPrice() {
        try {
            // The !! cannot fail on these fields because each starts at "0" and is only ever
            // assigned strings.
            val inputPrice = BigDecimal(priceLive.value!!)
            val inputAmount = BigDecimal(amountLive.value!!)
            val inputCustomAmount = BigDecimal(customAmountLive.value!!)

            val customPrice = productManager
                .calculateCustomPrice(inputPrice, inputAmount, inputCustomAmount)

            customPriceLive.value = customPrice.toString()
        } catch (ae: ArithmeticException) {
            ae.printStackTrace()
            customPriceLive.value = "0"
        }
    }

    private fun addNewProduct() {
        try {
            val inputPrice = BigDecimal(priceLive.value!!)
            val inputAmount = BigDecimal(amountLive.value!!)
            // These two values are set only by onStart or the setters, so calling this before
            // onStart throws on the !!.
            val measureUnit = curMeasureUnit.value!!
            val currencyId = currency.value!!
            val calcCases = getCalcCases()
            val customAmountStr = customAmountLive.value!!
            val customPriceStr = customPriceLive.value!!

            productManager.addNewProduct(
                inputPrice,
                inputAmount,
                measureUnit,
                currencyId,
                calcCases,
                customAmountStr,
                customPriceStr,
            )

            // The fields are reset only on success. If the product cannot be added, the typed
            // values stay and a toast is shown instead.
            resetState()
        } catch (ae: ArithmeticException) {
            ae.printStackTrace()
            showToast(R.string.toast_no_products_quantity)
        }
    }

    @MainThread
    fun onEditTitlePressed(position: Int) {
        showEditTitleDialog.value = position
    }

    @MainThread
    fun onNewItemTitle(position: Int, text: String) {
        productManager.setProductTitle(position, text)
    }

    @MainThread
    fun onClean(view: View) {
        // Each product is copied before clearList runs, so the cancel action can hand
        // ProductManager the earlier items.
        val copiedProductList = productList.value?.map { it.copy() }

        Snackbar
            .make(view, R.string.message_clean, Snackbar.LENGTH_SHORT)
            .setAction(R.string.snackbar_cancel_btn) { _ ->
                copiedProductList?.let {
                    productManager.setProductList(it)
                }
            }
            .show()

        // Clearing happens at once rather than when the Snackbar closes. Cancel restores only the
        // list; the fields reset here stay at "0".
        resetState()
        productManager.clearList()
    }

    private fun getCalcCases(): List<Int> {
        return when (curMeasureUnit.value) {
            R.string.pcs -> pcsQuantityList
            else -> quantityList
        }
    }

    private fun resetState() {
        priceLive.value = "0"
        amountLive.value = "0"
        customPriceLive.value = "0"
        customAmountLive.value = "0"
        selectedField.value = Fields.Amount
    }

    private fun initCurrency() {
        currencyPosition = AppPreference.getCurrencyPos()

        // A stored position outside currencyArray, including the NO_VALUE sentinel, falls back to a
        // currency chosen from the device language.
        if (currencyPosition == AppPreference.NO_VALUE || currencyPosition !in 0 until currencyArray.size) {
            currencyPosition = getCurrencyPosByLang()
        }

        currency.value = currencyArray[currencyPosition]
    }

    private fun initMeasureUnit() {
        // The stored measure unit position is used as an index without the range fallback applied
        // to the currency.
        measureUnitPosition = AppPreference.getMeasureUnitPos()
        curMeasureUnit.value = measureUnits[measureUnitPosition]
    }

    private fun getCurrencyPosByLang(): Int {
        // Several European languages share the euro sign, and any unlisted language gets the same
        // sign as Ukrainian. indexOf returns -1 when the sign is absent from currencyArray, and
        // that -1 is then used as an index in initCurrency.
        return when (deviceLang) {
            LANG_RUS -> currencyArray.indexOf(R.string.ruble_sign)
            LANG_ENG -> currencyArray.indexOf(R.string.dollar_sign)
            LANG_UKR -> currencyArray.indexOf(R.string.ukr_sign)
            LANG_GER -> currencyArray.indexOf(R.string.euro_sign)
            LANG_FR -> currencyArray.indexOf(R.string.euro_sign)
            LANG_ES -> currencyArray.indexOf(R.string.euro_sign)
            LANG_IT -> currencyArray.indexOf(R.string.euro_sign)
            LANG_BRA -> currencyArray.indexOf(R.string.brazil_sign)
            LANG_KAZ -> currencyArray.indexOf(R.string.kazakh_sign)
            LANG_IND -> currencyArray.indexOf(R.string.indian_sign)
            LANG_KOR -> currencyArray.indexOf(R.string.korean_sign)
            else -> currencyArray.indexOf(R.string.ukr_sign)
        }
    }

}
