/*
 * Binds the currency dialog layout, whose only bound child is a spinner, to a typed field. Either
 * inflate overload inflates the layout and calls bind, which returns an instance once the spinner
 * is found and otherwise throws, naming its id.
 */
package com.obvidex.price_equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;

public final class DialogSetCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner currencySpinner;

  private DialogSetCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner currencySpinner) {
    this.rootView = rootView;
    this.currencySpinner = currencySpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_currency, parent, false);
    // When attachToParent is true, parent must not be null, because the view is added to it
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetCurrencyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With a single lookup, a failure can only ever report currency_spinner.
      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      // Reached only with a non-null spinner; the root cast still needs a ConstraintLayout, or it
      // throws ClassCastException.
      return new DialogSetCurrencyBinding((ConstraintLayout) rootView, currencySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
