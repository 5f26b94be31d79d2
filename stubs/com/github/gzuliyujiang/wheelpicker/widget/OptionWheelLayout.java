/*
 * Stand-in for the AndroidPicker library's OptionWheelLayout (com.github.gzuliyujiang, not served):
 * here a plain list of rows, one per item (its toString()); a tap selects a row, and the selected
 * row takes the selected text colour/size and the indicator colour.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {
  private final List<Object> data = new ArrayList<>();
  private int selected = -1;
  private int textColor = Color.GRAY;
  private int selectedTextColor = Color.BLACK;
  private float textSize = 42f;
  private float selectedTextSize = 42f;
  private int indicatorColor = Color.TRANSPARENT;
  private float indicatorSize;

  public OptionWheelLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public void setData(List<?> items) {
    data.clear();
    if (items != null) data.addAll(items);
    removeAllViews();
    for (int i = 0; i < data.size(); i++) {
      TextView row = new TextView(getContext());
      row.setText(String.valueOf(data.get(i)));
      row.setGravity(Gravity.CENTER);
      int padding = (int) (textSize / 2);
      row.setPadding(0, padding, 0, padding);
      int position = i;
      row.setOnClickListener(v -> setSelected(position));
      addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    setSelected(selected);
  }

  /** Selects the row at position; a position outside the data selects the first row. */
  public void setSelected(int position) {
    selected = data.isEmpty() ? -1 : position >= 0 && position < data.size() ? position : 0;
    for (int i = 0; i < getChildCount(); i++) {
      TextView row = (TextView) getChildAt(i);
      boolean on = i == selected;
      row.setTextColor(on ? selectedTextColor : textColor);
      row.setTextSize(TypedValue.COMPLEX_UNIT_PX, on ? selectedTextSize : textSize);
      row.setBackgroundColor(on && indicatorSize > 0 ? indicatorColor : Color.TRANSPARENT);
    }
  }

  public int getSelectedPosition() {
    return selected;
  }

  public Object getSelectedItem() {
    return selected < 0 ? null : data.get(selected);
  }

  public void setTextColor(int color) {
    textColor = color;
    setSelected(selected);
  }

  public void setTextSize(float size) {
    textSize = size;
    setSelected(selected);
  }

  public void setSelectedTextColor(int color) {
    selectedTextColor = color;
    setSelected(selected);
  }

  public void setSelectedTextSize(float size) {
    selectedTextSize = size;
    setSelected(selected);
  }

  public void setIndicatorColor(int color) {
    indicatorColor = color;
    setSelected(selected);
  }

  public void setIndicatorSize(float size) {
    indicatorSize = size;
    setSelected(selected);
  }
}
