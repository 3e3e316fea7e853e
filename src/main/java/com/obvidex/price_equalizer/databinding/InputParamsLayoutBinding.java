/*
 * Binds the input parameters layout, a ConstraintLayout with two image views, a space and four
 * text views, to typed fields. It can be inflated on its own through the inflate overloads. It can
 * also be bound, as FragmentSumForFixedAmountBinding does, to an already inflated view inside
 * another layout. bind finds the seven children in a fixed order and throws naming the first
 * absent id, so a returned instance always has every field set.
 */
package com.obvidex.price_equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;

public final class InputParamsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowFind;

  @NonNull
  public final ImageView arrowGiven;

  /**
   * The Space is looked up and held like the other views, so the layout needs an id on it even
   * though it shows no content.
   */
  @NonNull
  public final Space space;

  /**
   * bind checks the four text views in id order: amount, custom amount, custom price, then price;
   * the first one missing is the one reported.
   */
  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCustomAmount;

  @NonNull
  public final TextView txtCustomPrice;

  @NonNull
  public final TextView txtPrice;

  private InputParamsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowFind, @NonNull ImageView arrowGiven, @NonNull Space space,
      @NonNull TextView txtAmount, @NonNull TextView txtCustomAmount,
      @NonNull TextView txtCustomPrice, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.arrowFind = arrowFind;
    this.arrowGiven = arrowGiven;
    this.space = space;
    this.txtAmount = txtAmount;
    this.txtCustomAmount = txtCustomAmount;
    this.txtCustomPrice = txtCustomPrice;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputParamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputParamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to parent next,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.input_params_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputParamsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // When this class is bound from an including layout, a failure here names an id of this
    // layout, not of the including one.
    missingId: {
      id = R.id.arrow_find;
      ImageView arrowFind = ViewBindings.findChildViewById(rootView, id);
      if (arrowFind == null) {
        break missingId;
      }

      id = R.id.arrow_given;
      ImageView arrowGiven = ViewBindings.findChildViewById(rootView, id);
      if (arrowGiven == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_custom_amount;
      TextView txtCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomAmount == null) {
        break missingId;
      }

      id = R.id.txt_custom_price;
      TextView txtCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast requires the root, or the included view passed to bind, to be a ConstraintLayout.
      return new InputParamsLayoutBinding((ConstraintLayout) rootView, arrowFind, arrowGiven, space,
          txtAmount, txtCustomAmount, txtCustomPrice, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
