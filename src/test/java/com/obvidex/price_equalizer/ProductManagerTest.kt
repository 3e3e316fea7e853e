/*
 * Tests ProductManager directly. It covers the price per smallest unit for each unit, the labels
 * of the calculated amounts, and the MIN, MAX and NEUT marks with differences counted from the
 * cheapest. It also covers the rounding of large prices and the exception thrown for a zero
 * amount. Each add appends to the same manager, so the marks in a test depend on every product
 * added before.
 */
package com.obvidex.price_equalizer

import com.obvidex.price_equalizer.models.Product
import com.obvidex.price_equalizer.ui.sum_for_fixed_amount.ProductManager
import com.obvidex.price_equalizer.utils.PriceStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The rules that the product list rests on. */
@RunWith(RobolectricTestRunner::class)
class ProductManagerTest {
    private val manager = ProductManager()
    /**
     * Calculated amounts in smallest units: 100, 500 and 1000, shown as 100 g, 500 g and 1 kg.
     */
    private val cases = listOf(100, 500, 1000)

    private fun add(price: String, amount: String, unit: Int = R.string.kilogram, calcCases: List<Int> = cases): Product {
        // Appends to the manager's LiveData list; its last entry is the product just added.
        manager.addNewProduct(BigDecimal(price), BigDecimal(amount), unit, R.string.dollar_sign, calcCases, "0", "0")
        return manager.productList.value!!.last()
    }

    @Test
    fun priceIsPerSmallestUnitWithLargeUnitsScaledBy1000() {
        for (unit in listOf(R.string.kilogram, R.string.liter, R.string.meter, R.string.pcs)) {
            // A large unit counts as 1000 smallest units, so a price of 1 for 1 kg is 0.001 per
            // unit, kept at scale 7.
            assertEquals(BigDecimal("0.0010000"), add("1", "1", unit).priceForSmallestValue)
        }
        for (unit in listOf(R.string.gram, R.string.milliliter, R.string.millimeter)) {
            assertEquals(BigDecimal("1.0000000"), add("1", "1", unit).priceForSmallestValue)
        }
        // A centimetre is 10 mm, so a price of 1 per cm is 0.1 per mm.
        assertEquals(BigDecimal("0.1000000"), add("1", "1", R.string.centimeter).priceForSmallestValue)
    }

    @Test
    fun amountsAreLabelledInTheirUnits() {
        assertEquals(listOf("100 g", "500 g", "1 kg"), add("1", "1", R.string.gram).amountList)
        assertEquals(listOf("100 ml", "500 ml", "1 l"), add("1", "1", R.string.liter).amountList)
        assertEquals(listOf("100 mm", "500 mm", "1 m"), add("1", "1", R.string.centimeter).amountList)
        val pieces = add("10", "2", R.string.pcs, listOf(1000, 10000, 100000))
        assertEquals(listOf("1 pcs", "10 pcs", "100 pcs"), pieces.amountList)
        // 10 for 2 pieces is 5 per piece; the amounts 1000, 10000 and 100000 are 1, 10 and 100
        // pieces.
        assertEquals(listOf("5.00", "50.00", "500.00"), pieces.priceList)
    }

    @Test
    fun cheapestIsMinDearestIsMaxAndDifferencesCountFromTheCheapest() {
        val middle = add("150", "2")
        val dearest = add("100", "1")
        val cheapest = add("50", "1")
        // Per kg the prices are 75, 100 and 50, so the first product lies between the other two.
        assertEquals(PriceStatus.NEUT, middle.status)
        assertEquals(PriceStatus.MAX, dearest.status)
        assertEquals(PriceStatus.MIN, cheapest.status)
        assertEquals(listOf("0.00", "0.00", "0.00"), cheapest.difList)
        assertEquals(listOf("2.50", "12.50", "25.00"), middle.difList)
        // 100 minus 50 per kg gives 5.00, 25.00 and 50.00 at 100 g, 500 g and 1 kg.
        assertEquals(listOf("5.00", "25.00", "50.00"), dearest.difList)
    }

    @Test
    fun equalPricesAreAllMarkedMin() {
        val first = add("100", "1")
        val second = add("200", "2")
        // 100 for 1 kg and 200 for 2 kg tie, and a tie marks both products MIN.
        assertEquals(listOf(PriceStatus.MIN, PriceStatus.MIN), listOf(first.status, second.status))
    }

    @Test
    fun pricesFrom1000UpRoundToWholeNumbers() {
        // At 2.4691 per gram, 100 g costs 246.91, while 1234.55 and 2469.1 are 1000 or more and
        // round to 1235 and 2469.
        assertEquals(listOf("246.91", "1235", "2469"), add("2.4691", "1", R.string.gram).priceList)
        assertEquals(BigDecimal("1235"), manager.calculateCustomPrice(BigDecimal("2.4691"), BigDecimal.ONE, BigDecimal(500)))
        // 150 for 2 units is 75 each; times 3 gives 225.00, kept to two decimals because it is
        // below 1000.
        assertEquals(BigDecimal("225.00"), manager.calculateCustomPrice(BigDecimal(150), BigDecimal(2), BigDecimal(3)))
    }

    /**
     * Dividing by the zero amount throws ArithmeticException.
     */
    @Test(expected = ArithmeticException::class)
    fun zeroAmountCannotBeAdded() {
        add("150", "0")
    }
}
