/*
 * Stand-in for the AndroidPicker library's OptionPicker (com.github.gzuliyujiang, not served): a
 * dialog with a title, cancel and ok buttons over a line and an OptionWheelLayout. initView() runs
 * when the dialog is first shown (subclasses style the views there); ok hands the selected position
 * and item to the OnOptionPickedListener and closes, cancel closes.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

public class OptionPicker extends Dialog {
  private final LinearLayout root;
  private final TextView titleView;
  private final TextView cancelView;
  private final TextView okView;
  private final View topLineView;
  private final OptionWheelLayout wheelLayout;
  private int defaultPosition;
  private OnOptionPickedListener listener;

  public OptionPicker(Activity activity) {
    super(activity);
    root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    LinearLayout bar = new LinearLayout(activity);
    cancelView = new TextView(activity);
    cancelView.setText("取消");
    titleView = new TextView(activity);
    titleView.setGravity(Gravity.CENTER);
    okView = new TextView(activity);
    okView.setText("确定");
    int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
    cancelView.setPadding(pad, pad, pad, pad);
    okView.setPadding(pad, pad, pad, pad);
    bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    topLineView = new View(activity);
    topLineView.setBackgroundColor(Color.LTGRAY);
    root.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    wheelLayout = new OptionWheelLayout(activity);
    ScrollView scroll = new ScrollView(activity);
    scroll.addView(wheelLayout);
    root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * activity.getResources().getDisplayMetrics().density)));
    cancelView.setOnClickListener(v -> dismiss());
    okView.setOnClickListener(v -> {
      int position = wheelLayout.getSelectedPosition();
      if (listener != null && position >= 0) listener.onOptionPicked(position, wheelLayout.getSelectedItem());
      dismiss();
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    setContentView(root);
    if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
  }

  /** Called once before the dialog is first shown; subclasses style the views here. */
  protected void initView() {
  }

  public void setDefaultPosition(int position) {
    defaultPosition = position;
    wheelLayout.setSelected(position);
  }

  public void setData(List<?> data) {
    wheelLayout.setData(data);
    wheelLayout.setSelected(defaultPosition);
  }

  public void setOnOptionPickedListener(OnOptionPickedListener listener) {
    this.listener = listener;
  }

  public TextView getTitleView() {
    return titleView;
  }

  public TextView getCancelView() {
    return cancelView;
  }

  public TextView getOkView() {
    return okView;
  }

  public View getTopLineView() {
    return topLineView;
  }

  public OptionWheelLayout getWheelLayout() {
    return wheelLayout;
  }
}
