/*
 * Fragment showing a product list above an input panel of price, amount, custom amount and custom
 * price, all driven by SumForFixedAmountViewModel. The custom keyboard sends typed text, unit
 * changes, OK and clear to the view model. The view model's LiveData values come back through
 * observers, are cached in nullable fields, and are written into the text views with currency or
 * measure-unit strings. Selecting a field enlarges its text view and loads its value into the
 * keyboard. Swiping a row deletes the product, and tapping a row leads to a title-editing dialog.
 * The view model is obtained in onCreateView, so any callback that touches it must run after the
 * view is created.
 */
package com.obvidex.price_equalizer.ui.sum_for_fixed_amount

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.adapter.ProductAdapter
import com.obvidex.price_equalizer.databinding.FragmentSumForFixedAmountBinding
import com.obvidex.price_equalizer.ui.CurrencyDepender
import com.obvidex.price_equalizer.ui.custom_views.CustomKeyboardView
import com.obvidex.price_equalizer.ui.decreaseTextViewLook
import com.obvidex.price_equalizer.ui.increaseTextViewLook

class SumForFixedAmountFragment : Fragment(), CurrencyDepender {

    private lateinit var viewModel: SumForFixedAmountViewModel
    private lateinit var binding: FragmentSumForFixedAmountBinding
    private lateinit var adapter: ProductAdapter
    private lateinit var recyclerView: RecyclerView

    /**
     * currencyId and measureUnit are string resource ids passed to getString. Each cached value is
     * written to the screen only when it and its unit are both present, because the observers can
     * fire in any order.
     */
    private var currencyId: Int? = null
    private var price: String? = null
    private var measureUnit: Int? = null
    private var amount: String? = null
    private var customPrice: String? = null
    private var customAmount: String? = null
    /**
     * List size from the previous emission, used to scroll only when items were added.
     */
    private var prevProductListSize = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSumForFixedAmountBinding.inflate(
            layoutInflater, container, false
        )
        // The adapter and swipe callbacks read viewModel only when they fire, so building the list
        // before the view model is fetched is fine.
        initialSetUp()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Forwards the fragment's start and stop to the view model.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * apply makes the binding the receiver of the binding extension functions called inside.
     */
    private fun initialSetUp() = binding.apply {
        initRecView()
        initViewModels()
        setOnClicks()
    }

    private fun FragmentSumForFixedAmountBinding.initRecView() {
        adapter = ProductAdapter { productPos ->
            viewModel.onEditTitlePressed(productPos)
        }
        // The qualified this is needed because inside apply a bare adapter would mean the
        // RecyclerView's own property.
        recyclerView = recyclerVew.apply { adapter = this@SumForFixedAmountFragment.adapter }
        // Swiping an item left or right removes it from the list
        ItemTouchHelper(object :
            ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            // Returning false means rows cannot be dragged; with no drag directions set, only
            // swipes are handled.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The item is removed through the view model, and the adapter is then refreshed by
                // the productList observer.
                viewHolder.adapterPosition
                    .also { viewModel.deleteItemFromProductList(it) }
            }
        }).attachToRecyclerView(recyclerView)
    }

    private fun FragmentSumForFixedAmountBinding.initViewModels() {
        // Inside with, the view model is the receiver, so its LiveData members are used directly;
        // it is stored in viewModel only at the end.
        with(ViewModelProvider(this@SumForFixedAmountFragment).get(SumForFixedAmountViewModel::class.java)) {
            productList.observe(viewLifecycleOwner) {
                adapter.setProductList(it)
                if (it.isNotEmpty()) {
                    mainHintText.visibility = View.INVISIBLE
                    // The list scrolls only on growth: going from 2 to 3 items scrolls to index 2,
                    // but going from 3 to 2 does not scroll.
                    if (it.size > prevProductListSize) recyclerView.smoothScrollToPosition(it.lastIndex)
                } else mainHintText.visibility = View.VISIBLE
                prevProductListSize = it.size
            }
            priceLive.observe(viewLifecycleOwner) { price = it; setPrice() }
            amountLive.observe(viewLifecycleOwner) { amount = it; setAmount() }
            customPriceLive.observe(viewLifecycleOwner) { customPrice = it; setCustomPrice() }
            customAmountLive.observe(viewLifecycleOwner) { customAmount = it; setCustomAmount() }
            // Both amount fields show the unit name, so a unit change rewrites both.
            curMeasureUnit.observe(viewLifecycleOwner) {
                measureUnit = it; setAmount(); setCustomAmount()
            }
            // Both price fields show the currency name, so a currency change rewrites both.
            currency.observe(viewLifecycleOwner) { currencyId = it; setPrice(); setCustomPrice() }
            selectedField.observe(viewLifecycleOwner) { field ->
                decreaseAllFieldsLook()
                // Any field not listed, such as CustomPrice, enlarges the amount text view.
                when (field) {
                    Fields.Amount -> inputParamsLayout.txtAmount
                    Fields.Price -> inputParamsLayout.txtPrice
                    Fields.CustomAmount -> inputParamsLayout.txtCustomAmount
                    else -> inputParamsLayout.txtAmount
                }.also {
                    increaseTextViewLook(requireContext(), it)
                }
                // The keys go on from the picked field's value, also once OK or clear reset it.
                customKeyboard.setValue(when (field) {
                    Fields.Price -> priceLive
                    Fields.CustomAmount -> customAmountLive
                    Fields.CustomPrice -> customPriceLive
                    else -> amountLive
                }.value!!)
            }
            // Null emissions are ignored, so a dialog opens only for an actual product position.
            // The position is cleared once shown, so a rebuilt view does not open it again.
            showEditTitleDialog.observe(viewLifecycleOwner) {
                if (it != null) { createEditTitleDialog(it); showEditTitleDialog.value = null }
            }
            viewModel = this
        }
    }

    /**
     * Dims the three tappable fields so that only the newly selected one is shown larger.
     */
    private fun decreaseAllFieldsLook() = binding.apply {
        decreaseTextViewLook(requireContext(), inputParamsLayout.txtPrice)
        decreaseTextViewLook(requireContext(), inputParamsLayout.txtAmount)
        decreaseTextViewLook(requireContext(), inputParamsLayout.txtCustomAmount)
    }

    /**
     * Created with the fragment, but it reaches viewModel only when a key event arrives, after
     * setup.
     */
    private val keyBoardListener = object : CustomKeyboardView.CustomKeyboardListener {
        override fun onTextChanged(text: String) = viewModel.setValue(text)
        override fun onMeasureUnitChanged(measureUnitPos: Int) {
            viewModel.setMeasureUnit(measureUnitPos)
        }

        override fun onOkPressed() = viewModel.onOkClicked()
        // The view model receives the root view along with the clear request.
        override fun onClearPressed() = viewModel.onClean(binding.root)
    }

    private fun setOnClicks() = binding.apply {
        customKeyboard.setKeyboardListener(keyBoardListener)
        inputParamsLayout.apply {
            // Each tap tells the view model which field is now active and at once loads that
            // field's current value into the keyboard.
            txtPrice.setOnClickListener {
                viewModel.onPriceClicked()
                customKeyboard.setValue(viewModel.priceLive.value!!)
            }
            txtAmount.setOnClickListener {
                viewModel.onAmountClicked()
                customKeyboard.setValue(viewModel.amountLive.value!!)
            }
            txtCustomAmount.setOnClickListener {
                viewModel.onCustomAmountClicked()
                customKeyboard.setValue(viewModel.customAmountLive.value!!)
            }
        }
    }

    /**
     * If price is "12.5", the text becomes "12.5", a space, then whatever the currency resource
     * reads.
     */
    private fun setPrice() {
        if (price != null && currencyId != null) {
            val currency =
                getString(currencyId!!)
            binding.inputParamsLayout.txtPrice.text = "$price $currency"
        }
    }

    private fun setAmount() {
        if (amount != null && measureUnit != null) {
            // The result is the amount, a space, then the measure unit's string.
            binding.inputParamsLayout.txtAmount.text =
                "${amount.toString()} ${getString(measureUnit!!)}"
        }
    }

    private fun setCustomPrice() {
        if (customPrice != null && currencyId != null) {
            val currency =
                getString(currencyId!!)
            binding.inputParamsLayout.txtCustomPrice.text = "$customPrice $currency"
        }
    }

    private fun setCustomAmount() {
        if (customAmount != null && measureUnit != null) {
            binding.inputParamsLayout.txtCustomAmount.text =
                "${customAmount.toString()} ${getString(measureUnit!!)}"
        }
    }

    private fun createEditTitleDialog(productPos: Int) {
        // Density is truncated, so 2.75 becomes 2 and the left padding below is 19 * 2 = 38
        // pixels.
        val density = resources.displayMetrics.density.toInt()
        val editText = createEditText(viewModel.getProductTitle(productPos))
        // OK passes the edited text to the view model for that position; Cancel just closes the
        // dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.d_ok_button) { _, _ ->
                editText.text.toString().apply { viewModel.onNewItemTitle(productPos, this) }
            }
            .setNegativeButton(R.string.d_cancel_button, null)
            .setTitle(R.string.d_edit_title_title)
            .create().apply {
                // The edit field is placed with left, top, right and bottom spacing in pixels.
                setView(
                    editText,
                    19 * density, 5 * density, 14 * density, 5 * density
                )
            }
        dialog.show()
    }

    private fun createEditText(title: String) = EditText(requireContext()).apply {
        // Plain text input that capitalizes the start of each sentence, on a single line,
        // pre-filled with the current title.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        setSingleLine(true)
        setText(title)
    }

    /**
     * Part of CurrencyDepender; the new currency position goes to the view model, so this needs
     * the view to have been created.
     */
    override fun setCurrency(currencyPos: Int) {
        viewModel.setCurrency(currencyPos)
    }
}
