/*
 * Binds the weight dialog layout, a ConstraintLayout with nine check boxes and a guideline, to
 * typed fields. The inflate overloads inflate the layout and hand it to bind. bind looks up all
 * ten children one after another and throws at the first absent id, so callers get either every
 * field set or an exception naming that id.
 */
package com.obvidex.price_equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvidex.price_equalizer.R;

public final class DialogWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each check box field holds the view that bind found under the matching checkBox_ id; the field
   * name is that id without underscores, so checkBox_0_001 becomes checkBox0001.
   */
  @NonNull
  public final CheckBox checkBox0001;

  @NonNull
  public final CheckBox checkBox001;

  @NonNull
  public final CheckBox checkBox005;

  @NonNull
  public final CheckBox checkBox01;

  @NonNull
  public final CheckBox checkBox05;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox10;

  @NonNull
  public final CheckBox checkBox100;

  @NonNull
  public final CheckBox checkBox50;

  /**
   * Found by id just like the check boxes, so the layout must give the guideline an id for bind to
   * succeed.
   */
  @NonNull
  public final Guideline weightGuideline;

  private DialogWeightBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox0001,
      @NonNull CheckBox checkBox001, @NonNull CheckBox checkBox005, @NonNull CheckBox checkBox01,
      @NonNull CheckBox checkBox05, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox10,
      @NonNull CheckBox checkBox100, @NonNull CheckBox checkBox50,
      @NonNull Guideline weightGuideline) {
    this.rootView = rootView;
    this.checkBox0001 = checkBox0001;
    this.checkBox001 = checkBox001;
    this.checkBox005 = checkBox005;
    this.checkBox01 = checkBox01;
    this.checkBox05 = checkBox05;
    this.checkBox1 = checkBox1;
    this.checkBox10 = checkBox10;
    this.checkBox100 = checkBox100;
    this.checkBox50 = checkBox50;
    this.weightGuideline = weightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast, not a separate wrapper view.
    return rootView;
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the next step attaches it only on request, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in the order listed here, so if checkBox_0_001 and checkBox_50 are both
      // absent, the error names checkBox_0_001.
      id = R.id.checkBox_0_001;
      CheckBox checkBox0001 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox0001 == null) {
        break missingId;
      }

      id = R.id.checkBox_0_01;
      CheckBox checkBox001 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox001 == null) {
        break missingId;
      }

      id = R.id.checkBox_0_05;
      CheckBox checkBox005 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox005 == null) {
        break missingId;
      }

      id = R.id.checkBox_0_1;
      CheckBox checkBox01 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox01 == null) {
        break missingId;
      }

      id = R.id.checkBox_0_5;
      CheckBox checkBox05 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox05 == null) {
        break missingId;
      }

      id = R.id.checkBox_1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox_10;
      CheckBox checkBox10 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox10 == null) {
        break missingId;
      }

      id = R.id.checkBox_100;
      CheckBox checkBox100 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox100 == null) {
        break missingId;
      }

      id = R.id.checkBox_50;
      CheckBox checkBox50 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox50 == null) {
        break missingId;
      }

      // The guideline is checked last, so a failure here means all nine check boxes were found.
      id = R.id.weight_guideline;
      Guideline weightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (weightGuideline == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. All nine check boxes
      // share one type, so a swapped pair would still compile but bind the wrong boxes.
      return new DialogWeightBinding((ConstraintLayout) rootView, checkBox0001, checkBox001,
          checkBox005, checkBox01, checkBox05, checkBox1, checkBox10, checkBox100, checkBox50,
          weightGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
