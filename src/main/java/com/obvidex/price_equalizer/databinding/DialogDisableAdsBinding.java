/*
 * Binds the disable-ads dialog layout, a ConstraintLayout holding three text views and a linear
 * layout, to typed fields. The inflate overloads inflate the layout and pass the result to bind.
 * bind looks up the four children in a fixed order and either builds the instance or throws,
 * naming the first absent id, so it never returns a half-filled binding.
 */
package com.obvidex.price_equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;

public final class DialogDisableAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disableAdsAdditionalMessage;

  @NonNull
  public final TextView disableAdsPrice;

  @NonNull
  public final TextView disableAdsPricingText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogDisableAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disableAdsAdditionalMessage, @NonNull TextView disableAdsPrice,
      @NonNull TextView disableAdsPricingText, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.disableAdsAdditionalMessage = disableAdsAdditionalMessage;
    this.disableAdsPrice = disableAdsPrice;
    this.disableAdsPricingText = disableAdsPricingText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisableAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisableAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disable_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisableAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order below, so when several ids are missing only the first is reported,
    // with disable_ads_additional_message ahead of the rest.
    missingId: {
      id = R.id.disable_ads_additional_message;
      TextView disableAdsAdditionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (disableAdsAdditionalMessage == null) {
        break missingId;
      }

      id = R.id.disable_ads_price;
      TextView disableAdsPrice = ViewBindings.findChildViewById(rootView, id);
      if (disableAdsPrice == null) {
        break missingId;
      }

      id = R.id.disable_ads_pricing_text;
      TextView disableAdsPricingText = ViewBindings.findChildViewById(rootView, id);
      if (disableAdsPricingText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new DialogDisableAdsBinding((ConstraintLayout) rootView, disableAdsAdditionalMessage,
          disableAdsPrice, disableAdsPricingText, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
