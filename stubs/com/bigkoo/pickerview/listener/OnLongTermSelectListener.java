// Stand-in for Android-PickerView (bigkoo fork, not on Maven Central): the fork's "long term" button of the time picker.
package com.bigkoo.pickerview.listener;

public interface OnLongTermSelectListener {
    void onLongTermSelect();
}
