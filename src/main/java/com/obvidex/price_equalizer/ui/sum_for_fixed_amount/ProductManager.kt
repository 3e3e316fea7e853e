/*
 * Keeps a live list of products and recomputes each one's unit price, its price difference from
 * the cheapest product and its min, max or neutral status. When a product is added, its amount is
 * scaled to the smallest unit and its price divided down to a per-unit price. Then every product's
 * difference is recomputed from the list's minimum, and the new product's display strings are
 * built. Mutating methods change the list in place and then call notifyObservers so observers see
 * the change.
 */
package com.obvidex.price_equalizer.ui.sum_for_fixed_amount

import androidx.lifecycle.MutableLiveData

import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.models.Product
import com.obvidex.price_equalizer.ui.notifyObservers
import com.obvidex.price_equalizer.utils.App
import com.obvidex.price_equalizer.utils.PriceStatus

import java.math.BigDecimal
import java.math.RoundingMode

class ProductManager {
    /**
     * Decimal places kept for intermediate divisions, before setFixedScale rounds values for
     * display.
     */
    private val roundScale = 7

    /**
     * Shared state for every method here; starts as an empty list, so the `!!` reads below hold
     * unless null is set.
     */
    val productList = MutableLiveData<ArrayList<Product>>(ArrayList())

    fun addNewProduct(
        price: BigDecimal,
        amount: BigDecimal,
        unit: Int,
        currency: Int,
        calcCases: List<Int>,
        customAmount: String,
        customPrice: String
    ) {
        // Kilogram, liter, meter and pcs are scaled by 1000 and centimeter by 10, so the price is
        // per gram, milliliter, millimeter or thousandth of a piece.
        val amountForSmallestValue: BigDecimal = when (unit) {
            R.string.kilogram, R.string.liter, R.string.meter, R.string.pcs
            -> (amount * 1000.toBigDecimal())

            R.string.centimeter -> (amount * 10.toBigDecimal())

            else -> amount
        }

        // For example, 50 for 2 kilograms gives 50 / 2000 = 0.0250000 per gram. A zero amount
        // makes divide throw ArithmeticException.
        val priceForSmallestValue: BigDecimal = price.divide(
            amountForSmallestValue,
            roundScale,
            RoundingMode.HALF_UP
        )

        val product = Product(
            price,
            amount,
            priceForSmallestValue,
            unit,
            currency,
            calcCases,
            customAmount,
            customPrice
        )

        // The product is added before setDifference so that it counts toward the new minimum and
        // maximum.
        productList.value?.add(product)
        setDifference()

        // Each calc case is a count of smallest units, so case 1000 at 0.025 per gram gives the
        // string "25.00".
        product.priceList = getPriceList(product.calcCases, product.priceForSmallestValue)
        product.amountList = getAmountList(product.calcCases, product.unit)

        productList.notifyObservers()
    }


    /**
     * An out-of-range position throws from removeAt. Removing a product can change the minimum, so
     * differences are recomputed.
     */
    fun removeProduct(position: Int) {
        productList.value?.removeAt(position)
        setDifference()
        productList.notifyObservers()
    }

    /**
     * Needs an ArrayList, or the cast fails. Assigning value notifies observers by itself, but
     * differences are not recomputed here.
     */
    fun setProductList(products: List<Product>) {
        productList.value = products as ArrayList<Product>
    }

    fun setProductTitle(position: Int, text: String) {
        productList.value?.get(position)?.title = text
        productList.notifyObservers()
    }

    fun clearList() {
        productList.value?.clear()
        productList.notifyObservers()
    }

    /**
     * Works apart from the list: 50 for amount 2 with custom amount 3 gives 25.0000000 × 3, shown
     * as 75.00.
     */
    fun calculateCustomPrice(
        price: BigDecimal,
        amount: BigDecimal,
        customAmount: BigDecimal
    ): BigDecimal {
        var customPrice = price.divide(amount, roundScale, RoundingMode.HALF_UP)
        customPrice = customPrice * customAmount
        return setFixedScale(customPrice)
    }

    private fun getPriceList(
        calcCases: List<Int>,
        priceForSmallestValue: BigDecimal
    ): ArrayList<String> {
        val priceList = ArrayList<String>()

        for (case in calcCases) {
            val price = setFixedScale(case.toBigDecimal() * priceForSmallestValue)
            priceList.add(price.toString())
        }

        return priceList
    }

    /**
     * Scales the per-unit difference by each case in the same way getPriceList scales the per-unit
     * price.
     */
    private fun getDifList(calcCases: List<Int>, difForSmallestValue: BigDecimal): ArrayList<String> {
        val difList = ArrayList<String>()

        for (case in calcCases) {
            val dif = setFixedScale(case.toBigDecimal() * difForSmallestValue)
            difList.add(dif.toString())
        }

        return difList
    }


    private fun getAmountList(calcCases: List<Int>, unit: Int): ArrayList<String> {
        val amountList = ArrayList<String>()

        for (case in calcCases) {
            amountList.add(getUnit(unit, case))
        }

        return amountList
    }


    /**
     * Status and per-unit difference must be set before difList, which reads difForSmallestValue.
     */
    private fun setDifference() {
        setSmallestDIfValue()
        productList.value?.forEach {
            it.difList = getDifList(it.calcCases, it.difForSmallestValue)
        }
    }

    private fun setSmallestDIfValue() {
        val maxPrice = findMaxPrice(productList.value!!)
        val minPrice = findMinPrice(productList.value!!)

        // The when branches compare BigDecimal with equals, which also checks scale. Prices from
        // addNewProduct all have scale 7. For per-gram prices 0.02, 0.03 and 0.025, this gives
        // MIN, MAX and NEUT, with differences 0, 0.01 and 0.005.
        productList.value!!.forEach {
            it.difForSmallestValue = it.priceForSmallestValue - minPrice

            // MIN takes precedence when all prices are equal
            when (it.priceForSmallestValue) {
                minPrice -> it.status = PriceStatus.MIN
                maxPrice -> it.status = PriceStatus.MAX
                else -> it.status = PriceStatus.NEUT
            }
        }
    }

    /**
     * Returns zero for an empty list, where the forEach then does nothing.
     */
    private fun findMaxPrice(list: ArrayList<Product>): BigDecimal {
        return list.maxByOrNull {it.priceForSmallestValue}?.priceForSmallestValue ?: BigDecimal(0)
    }

    private fun findMinPrice(list: ArrayList<Product>): BigDecimal {
        return list.minByOrNull {it.priceForSmallestValue}?.priceForSmallestValue ?: BigDecimal(0)
    }

    /**
     * Rounds half up: 1234.567 becomes 1235 and 12.345 becomes 12.35.
     */
    private fun setFixedScale(number: BigDecimal): BigDecimal{
        return if (number >= 1000.toBigDecimal()) {
            number.setScale(0, RoundingMode.HALF_UP)
        } else {
            number.setScale(2, RoundingMode.HALF_UP)
        }
    }

    /**
     * Unit ids not matched below return "Error!".
     */
    private fun getUnit(unitId: Int, amount: Int): String{
        var unit = "Error!"

        when(unitId){
            R.string.gram, R.string.kilogram -> {
                unit = if (amount >= 1000) {
                    // Integer division drops the remainder, so 2000 becomes "2" and 1500 becomes
                    // "1".
                    val kilogram = amount / 1000
                    "$kilogram ${App.app.getString(R.string.kilogram)}"
                } else "$amount ${App.app.getString(R.string.gram)}"
            }
            R.string.milliliter, R.string.liter -> {
                unit = if (amount >= 1000){
                    val liter = amount / 1000
                    "$liter ${App.app.getString(R.string.liter)}"
                } else "$amount ${App.app.getString(R.string.milliliter)}"
            }
            R.string.millimeter, R.string.centimeter, R.string.meter -> {
                unit = if (amount >= 1000){
                    val meter = amount/1000
                    "$meter ${App.app.getString(R.string.meter)}"
                }
                else "$amount ${App.app.getString(R.string.millimeter)}"
            }
            R.string.pcs -> {
                // Always divides by 1000, matching the thousandths-of-a-piece scaling in
                // addNewProduct.
                unit = "${amount/1000} ${App.app.getString(R.string.pcs)}"
            }
        }
        return unit

    }
}
