/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview / com.contrarywind, not served): an item that gives its own text in the picker. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
  String getPickerViewText();
}
