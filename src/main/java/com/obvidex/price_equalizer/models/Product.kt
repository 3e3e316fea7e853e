/*
 * Holds one compared item's entered price and amount and its price per smallest unit. The var
 * fields start as zero, empty lists, a neutral status and an empty title, so they can be filled in
 * after construction.
 */
package com.obvidex.price_equalizer.models

import com.obvidex.price_equalizer.utils.PriceStatus
import java.math.BigDecimal

data class Product (

    val curPrice: BigDecimal,
    val curAmount: BigDecimal,
    val priceForSmallestValue: BigDecimal,
    val unit: Int,
    val currency: Int,
    val calcCases: List<Int>,
    val customAmount: String,
    val customPrice: String,
    var difForSmallestValue: BigDecimal = BigDecimal(0),
    var amountList: ArrayList<String> = ArrayList(),
    var priceList: ArrayList<String> = ArrayList(),
    var difList: ArrayList<String> = ArrayList(),
    var status: PriceStatus = PriceStatus.NEUT,
    var title: String = ""

)
