/* Stand-in for the Android-PickerView library's OptionsPickerBuilder (com.bigkoo.pickerview, not served): collects the options picker's look and builds it. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  public final Context context;
  public final OnOptionsSelectListener listener;
  /**
   * These defaults are plain platform colours, not the library's own default palette.
   */
  public int dividerColor = Color.LTGRAY;
  public int textColorCenter = Color.BLACK;
  public String cancelText;
  public int cancelColor = Color.BLUE;
  public String submitText;
  public int submitColor = Color.BLUE;
  public int contentTextSize = 18;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public OptionsPickerBuilder setDividerColor(int color) {
    dividerColor = color;
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int color) {
    textColorCenter = color;
    return this;
  }

  public OptionsPickerBuilder setCancelText(String text) {
    cancelText = text;
    return this;
  }

  public OptionsPickerBuilder setCancelColor(int color) {
    cancelColor = color;
    return this;
  }

  public OptionsPickerBuilder setSubmitText(String text) {
    submitText = text;
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int color) {
    submitColor = color;
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int size) {
    contentTextSize = size;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(this);
  }
}
