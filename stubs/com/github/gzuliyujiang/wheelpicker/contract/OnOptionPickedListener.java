/* Stand-in for the AndroidPicker library (com.github.gzuliyujiang, not served): the choice confirmed in an OptionPicker. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
  void onOptionPicked(int position, Object item);
}
