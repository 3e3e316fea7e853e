/*
 * Binds the product list to rows. setProductList swaps in a whole new list and redraws every row.
 * onBindViewHolder fills one row from one product, turning its currency and unit string ids into
 * text through the row's context. The edit image on each row reports that row's adapter position
 * to the callback given at construction.
 */
package com.obvidex.price_equalizer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.databinding.ProductItem7Binding
import com.obvidex.price_equalizer.models.Product
import com.obvidex.price_equalizer.utils.NEW_LINE
import com.obvidex.price_equalizer.utils.PriceStatus

/**
 * Shows the products, each with its prices for the reference amounts and its mark. A tap on an
 * item's edit image hands its position to onEditTitle.
 */
class ProductAdapter(
    private val onEditTitle: (Int) -> Unit
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    private var productList: List<Product> = emptyList()

    class ProductViewHolder(val binding: ProductItem7Binding) : RecyclerView.ViewHolder(binding.root)

    fun setProductList(list: List<Product>) {
        productList = list
        // Every row is redrawn because the list is replaced whole and no single-item change is
        // known.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ProductItem7Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding).apply {
            // The position is read when the tap happens, not when the row is bound, so the
            // callback gets the row's current place in the list.
            binding.itemEditImg.setOnClickListener { onEditTitle(adapterPosition) }
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.binding.run {
        val product = productList[position]
        val context = root.context
        val currency = context.getString(product.currency)
        val unit = context.getString(product.unit)

        // Rows are numbered from 1, so position 0 shows "1".
        itemSerNumber.text = (position + 1).toString()
        itemTitle.text = product.title
        itemCurrentPrice.text = "${product.curPrice} $currency"
        itemCurrentAmount.text = "${product.curAmount} $unit"
        itemCustomAmount.text = "${product.customAmount} $unit"
        itemCustomPrice.text = "${product.customPrice} $currency"
        // Each list is joined line by line, so the n-th amount, price and difference line up
        // across the three columns, as in "100 g\n500 g\n1 kg".
        itemAmount.text = product.amountList.joinToString(NEW_LINE)
        itemPrice.text = product.priceList.joinToString(NEW_LINE)
        itemDif.text = product.difList.joinToString(NEW_LINE)
        // The when covers every PriceStatus value, so adding a value to the enum makes this stop
        // compiling until it has an icon here.
        itemEvaluationImg.setImageResource(
            when (product.status) {
                PriceStatus.MIN -> R.drawable.ic_status_min
                PriceStatus.MAX -> R.drawable.ic_status_max
                PriceStatus.NEUT -> R.drawable.ic_status_neut
            }
        )
    }

    override fun getItemCount() = productList.size
}
