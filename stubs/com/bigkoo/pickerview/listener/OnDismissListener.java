// Stand-in for Android-PickerView (bigkoo fork, not on Maven Central): told when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
