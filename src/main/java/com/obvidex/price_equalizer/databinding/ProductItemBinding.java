/*
 * Binds the product_item layout, a card that shows a thumbnail, a number, a current price, and
 * price and difference texts at three quantity steps, to typed final fields. inflate produces the
 * view tree and passes it to bind. bind requires the root to be a CardView and finds each of the
 * twelve child views by id, in declaration order. If any is missing, bind throws with that view's
 * resource name; otherwise it hands all of them to the private constructor. The card root is
 * reachable both through getRoot and through the cardView field.
 */
package com.obvidex.price_equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;

public final class ProductItemBinding implements ViewBinding {
    /**
     * Holds the same CardView as cardView; only exposed through getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    /**
     * A Guideline positions other views and is never drawn, yet bind treats it as required like
     * the text and image views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView itemCurPrice;

    /**
     * The half, one and one-tenth text views come in price and difference pairs; each of the six
     * is looked up separately, so any one missing fails the bind.
     */
    @NonNull
    public final TextView itemDifPerHalf;

    @NonNull
    public final TextView itemDifPerOne;

    @NonNull
    public final TextView itemDifPerOneTenth;

    @NonNull
    public final TextView itemDifTitle;

    @NonNull
    public final ConstraintLayout itemHolder;

    @NonNull
    public final TextView itemNumber;

    @NonNull
    public final TextView itemPricePerHalf;

    @NonNull
    public final TextView itemPricePerOne;

    @NonNull
    public final TextView itemPricePerOneTenth;

    @NonNull
    public final ImageView itemThumb;

    /**
     * Reachable only from bind, so every field here is guaranteed non-null after construction.
     */
    private ProductItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull Guideline guideline, @NonNull TextView itemCurPrice,
            @NonNull TextView itemDifPerHalf, @NonNull TextView itemDifPerOne,
            @NonNull TextView itemDifPerOneTenth, @NonNull TextView itemDifTitle,
            @NonNull ConstraintLayout itemHolder, @NonNull TextView itemNumber,
            @NonNull TextView itemPricePerHalf, @NonNull TextView itemPricePerOne,
            @NonNull TextView itemPricePerOneTenth, @NonNull ImageView itemThumb) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guideline = guideline;
        this.itemCurPrice = itemCurPrice;
        this.itemDifPerHalf = itemDifPerHalf;
        this.itemDifPerOne = itemDifPerOne;
        this.itemDifPerOneTenth = itemDifPerOneTenth;
        this.itemDifTitle = itemDifTitle;
        this.itemHolder = itemHolder;
        this.itemNumber = itemNumber;
        this.itemPricePerHalf = itemPricePerHalf;
        this.itemPricePerOne = itemPricePerOne;
        this.itemPricePerOneTenth = itemPricePerOneTenth;
        this.itemThumb = itemThumb;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached card whose root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means inflate returns the card root itself, which bind
        // needs; attaching inside inflate would return parent instead.
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent has to be non-null or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Checked first: if the root is not a CardView the cast throws, and no child lookup
            // runs.
            CardView cardView = (CardView) rootView;

            // Unlike the numbered item layouts, this one starts its lookups with the guideline
            // rather than item_amount.
            id = R.id.guideline;
            // findChildViewById skips the root and searches only below it, so the id must belong
            // to a descendant.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.item_cur_price;
            TextView itemCurPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemCurPrice == null) {
                break missingId;
            }

            id = R.id.item_dif_per_half;
            TextView itemDifPerHalf = ViewBindings.findChildViewById(rootView, id);
            if (itemDifPerHalf == null) {
                break missingId;
            }

            id = R.id.item_dif_per_one;
            TextView itemDifPerOne = ViewBindings.findChildViewById(rootView, id);
            if (itemDifPerOne == null) {
                break missingId;
            }

            id = R.id.item_dif_per_one_tenth;
            TextView itemDifPerOneTenth = ViewBindings.findChildViewById(rootView, id);
            if (itemDifPerOneTenth == null) {
                break missingId;
            }

            id = R.id.item_dif_title;
            TextView itemDifTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemDifTitle == null) {
                break missingId;
            }

            id = R.id.item_holder;
            ConstraintLayout itemHolder = ViewBindings.findChildViewById(rootView, id);
            if (itemHolder == null) {
                break missingId;
            }

            id = R.id.item_number;
            TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemNumber == null) {
                break missingId;
            }

            id = R.id.item_price_per_half;
            TextView itemPricePerHalf = ViewBindings.findChildViewById(rootView, id);
            if (itemPricePerHalf == null) {
                break missingId;
            }

            id = R.id.item_price_per_one;
            TextView itemPricePerOne = ViewBindings.findChildViewById(rootView, id);
            if (itemPricePerOne == null) {
                break missingId;
            }

            id = R.id.item_price_per_one_tenth;
            TextView itemPricePerOneTenth = ViewBindings.findChildViewById(rootView, id);
            if (itemPricePerOneTenth == null) {
                break missingId;
            }

            id = R.id.item_thumb;
            ImageView itemThumb = ViewBindings.findChildViewById(rootView, id);
            if (itemThumb == null) {
                break missingId;
            }

            // Runs only after all twelve lookups returned views; rootView and cardView reference
            // the same object.
            return new ProductItemBinding((CardView) rootView, cardView, guideline, itemCurPrice,
                    itemDifPerHalf, itemDifPerOne, itemDifPerOneTenth, itemDifTitle, itemHolder,
                    itemNumber, itemPricePerHalf, itemPricePerOne, itemPricePerOneTenth,
                    itemThumb);
        }
        // id still holds the value set just before the failed lookup, so for example a missing
        // thumbnail yields the name ending in id/item_thumb.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing layout child as a NullPointerException whose message includes the
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
