/*
 * Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview, not
 * served): a dialog with up to three linked lists (here Spinners) for the three levels, and
 * cancel/submit buttons; submit hands the three selected positions to the listener. An item's text
 * is its IPickerViewData text, else its toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
  private final OptionsPickerBuilder options;
  private final Spinner[] levels = new Spinner[3];
  private List<? extends T> items1 = Collections.emptyList();
  private List<? extends List<? extends T>> items2;
  private List<? extends List<? extends List<? extends T>>> items3;
  private final int[] selected = new int[3];
  private Dialog dialog;

  public OptionsPickerView(OptionsPickerBuilder options) {
    this.options = options;
  }

  public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
      List<? extends List<? extends List<? extends T>>> options3Items) {
    items1 = options1Items == null ? Collections.emptyList() : options1Items;
    items2 = options2Items;
    items3 = options3Items;
  }

  public void setSelectOptions(int option1, int option2, int option3) {
    selected[0] = option1;
    selected[1] = option2;
    selected[2] = option3;
    if (dialog != null) refresh(0);
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }

  public void show() {
    // The picker always opens as a platform Dialog pinned to the bottom, while the library by
    // default adds its picker view to the activity's decor view instead of a dialog.
    if (dialog == null) dialog = create(options.context);
    refresh(0);
    dialog.show();
  }

  private Dialog create(Context context) {
    Dialog d = new Dialog(context);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    LinearLayout bar = new LinearLayout(context);
    Button cancel = new Button(context);
    cancel.setText(options.cancelText != null ? options.cancelText : "取消");
    cancel.setTextColor(options.cancelColor);
    cancel.setOnClickListener(v -> d.dismiss());
    Button submit = new Button(context);
    submit.setText(options.submitText != null ? options.submitText : "确定");
    submit.setTextColor(options.submitColor);
    submit.setOnClickListener(v -> {
      d.dismiss();
      if (options.listener != null) options.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    });
    bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    root.addView(bar);
    View divider = new View(context);
    divider.setBackgroundColor(options.dividerColor);
    root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    LinearLayout row = new LinearLayout(context);
    for (int i = 0; i < levels.length; i++) {
      int level = i;
      levels[i] = new Spinner(context);
      levels[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          if (selected[level] != position) {
            selected[level] = position;
            for (int j = level + 1; j < levels.length; j++) selected[j] = 0;
            refresh(level + 1);
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
      row.addView(levels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
    root.addView(row);
    d.setContentView(root);
    if (d.getWindow() != null) d.getWindow().setGravity(Gravity.BOTTOM);
    return d;
  }

  /** Fills the lists from level on with the items under the current selection. */
  private void refresh(int from) {
    for (int level = from; level < levels.length; level++) {
      List<? extends T> items = itemsOf(level);
      List<String> texts = new ArrayList<>();
      for (T item : items) {
        // A null item reads as the text null here, while the library's wheel shows empty text.
        texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
      }
      if (selected[level] >= texts.size()) selected[level] = 0;
      Spinner spinner = levels[level];
      spinner.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
      // The builder's textColorCenter and contentTextSize are never applied, and rows use the
      // platform's simple spinner item; the library draws the centre item in that colour and size.
      ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, texts);
      spinner.setAdapter(adapter);
      if (!texts.isEmpty()) spinner.setSelection(selected[level]);
    }
  }

  private List<? extends T> itemsOf(int level) {
    if (level == 0) return items1;
    if (level == 1) return at(items2, selected[0]);
    return at(at(items3, selected[0]), selected[1]);
  }

  private static <E> List<? extends E> at(List<? extends List<? extends E>> lists, int index) {
    return lists == null || index < 0 || index >= lists.size() || lists.get(index) == null
        ? Collections.emptyList() : lists.get(index);
  }
}
