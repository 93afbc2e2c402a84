// Stand-in for Android-PickerView (bigkoo fork, not on Maven Central): the time picker's answer.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
