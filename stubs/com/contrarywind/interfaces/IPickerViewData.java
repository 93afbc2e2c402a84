// Stand-in for Android-PickerView's (contrarywind, not on Maven Central) item interface: the text a wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
