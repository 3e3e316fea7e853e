/*
 * Binds the fixed-amount fragment layout to typed fields: a custom keyboard, a divider, a hint
 * text, a recycler view, and a nested input parameters layout that gets its own binding. The
 * inflate overloads inflate the layout and call bind. bind finds each child in turn, binds the
 * nested layout through InputParamsLayoutBinding.bind, and throws naming the first missing id.
 */
package com.obvidex.price_equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;
import com.obvidex.price_equalizer.ui.custom_views.CustomKeyboardView;

public final class FragmentSumForFixedAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  /**
   * Typed as plain View, so bind accepts any view class under horizontal_divider.
   */
  @NonNull
  public final View horizontalDivider;

  /**
   * Unlike the other fields, this holds a binding rather than a view, so its views are reached one
   * level deeper, for example inputParamsLayout.txtPrice.
   */
  @NonNull
  public final InputParamsLayoutBinding inputParamsLayout;

  @NonNull
  public final TextView mainHintText;

  @NonNull
  public final RecyclerView recyclerVew;

  private FragmentSumForFixedAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKeyboardView customKeyboard, @NonNull View horizontalDivider,
      @NonNull InputParamsLayoutBinding inputParamsLayout, @NonNull TextView mainHintText,
      @NonNull RecyclerView recyclerVew) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.horizontalDivider = horizontalDivider;
    this.inputParamsLayout = inputParamsLayout;
    this.mainHintText = mainHintText;
    this.recyclerVew = recyclerVew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSumForFixedAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSumForFixedAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sum_for_fixed_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSumForFixedAmountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.input_params_layout;
      // Fetched as a plain View because it is passed to InputParamsLayoutBinding.bind below
      // instead of being stored directly.
      View inputParamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputParamsLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming an id inside the included
      // layout, and that exception escapes before main_hint_text or recycler_vew are looked up.
      // The included root must also be a ConstraintLayout.
      InputParamsLayoutBinding binding_inputParamsLayout = InputParamsLayoutBinding.bind(inputParamsLayout);

      id = R.id.main_hint_text;
      TextView mainHintText = ViewBindings.findChildViewById(rootView, id);
      if (mainHintText == null) {
        break missingId;
      }

      id = R.id.recycler_vew;
      RecyclerView recyclerVew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVew == null) {
        break missingId;
      }

      // Receives the nested binding rather than the raw view; that binding's getRoot is the view
      // found under input_params_layout.
      return new FragmentSumForFixedAmountBinding((ConstraintLayout) rootView, customKeyboard,
          horizontalDivider, binding_inputParamsLayout, mainHintText, recyclerVew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
