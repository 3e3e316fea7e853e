/*
 * Binds the views of the product_item6 layout to typed final fields, so callers can read and fill
 * one product card without repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id in a fixed order and fails fast,
 * naming the first one that is absent. The root must itself be a CardView, and the binding keeps
 * it twice: as the private root returned by getRoot and as the public cardView field. All fields
 * are set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;

public final class ProductItem6Binding implements ViewBinding {
    /**
     * Same object as cardView; both are taken from the view passed to bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView itemAmount;

    /**
     * A Barrier is a constraint helper, not drawn content, but bind still requires it, so a layout
     * without item_barrier fails to bind.
     */
    @NonNull
    public final Barrier itemBarrier;

    @NonNull
    public final TextView itemCurrentAmount;

    @NonNull
    public final TextView itemCurrentPrice;

    @NonNull
    public final TextView itemDif;

    @NonNull
    public final ImageView itemEditImg;

    @NonNull
    public final ImageView itemEvaluationImg;

    @NonNull
    public final ConstraintLayout itemHolder;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemSerNumber;

    @NonNull
    public final TextView itemTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every child before
     * calling it.
     */
    private ProductItem6Binding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull TextView itemAmount, @NonNull Barrier itemBarrier,
            @NonNull TextView itemCurrentAmount, @NonNull TextView itemCurrentPrice,
            @NonNull TextView itemDif, @NonNull ImageView itemEditImg,
            @NonNull ImageView itemEvaluationImg, @NonNull ConstraintLayout itemHolder,
            @NonNull TextView itemPrice, @NonNull TextView itemSerNumber,
            @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.itemAmount = itemAmount;
        this.itemBarrier = itemBarrier;
        this.itemCurrentAmount = itemCurrentAmount;
        this.itemCurrentPrice = itemCurrentPrice;
        this.itemDif = itemDif;
        this.itemEditImg = itemEditImg;
        this.itemEvaluationImg = itemEvaluationImg;
        this.itemHolder = itemHolder;
        this.itemPrice = itemPrice;
        this.itemSerNumber = itemSerNumber;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItem6Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItem6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false still lets a non-null parent supply layout params. It also
        // makes inflate return the layout's own root rather than the parent, which is the view
        // bind expects.
        View root = inflater.inflate(R.layout.product_item6, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItem6Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException instead of a missing-view message.
            CardView cardView = (CardView) rootView;

            // Each step stores its id before searching, so a break leaves id set to exactly the
            // view that was not found. When several views are absent, the first one in this order
            // is reported.
            id = R.id.item_amount;
            // findChildViewById searches the root's descendants and skips the root itself, so the
            // root cannot satisfy this lookup.
            TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemAmount == null) {
                break missingId;
            }

            id = R.id.item_barrier;
            Barrier itemBarrier = ViewBindings.findChildViewById(rootView, id);
            if (itemBarrier == null) {
                break missingId;
            }

            id = R.id.item_current_amount;
            TextView itemCurrentAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrentAmount == null) {
                break missingId;
            }

            id = R.id.item_current_price;
            TextView itemCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrentPrice == null) {
                break missingId;
            }

            id = R.id.item_dif;
            TextView itemDif = ViewBindings.findChildViewById(rootView, id);
            if (itemDif == null) {
                break missingId;
            }

            id = R.id.item_edit_img;
            ImageView itemEditImg = ViewBindings.findChildViewById(rootView, id);
            if (itemEditImg == null) {
                break missingId;
            }

            id = R.id.item_evaluation_img;
            ImageView itemEvaluationImg = ViewBindings.findChildViewById(rootView, id);
            if (itemEvaluationImg == null) {
                break missingId;
            }

            id = R.id.item_holder;
            ConstraintLayout itemHolder = ViewBindings.findChildViewById(rootView, id);
            if (itemHolder == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_ser_number;
            TextView itemSerNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemSerNumber == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // Reached only when all eleven child lookups succeeded; the first two arguments are
            // the same view.
            return new ProductItem6Binding((CardView) rootView, cardView, itemAmount, itemBarrier,
                    itemCurrentAmount, itemCurrentPrice, itemDif, itemEditImg, itemEvaluationImg,
                    itemHolder, itemPrice, itemSerNumber, itemTitle);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here reports a layout that lacks a required id, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
