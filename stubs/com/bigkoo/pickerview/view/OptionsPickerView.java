// Stand-in for Android-PickerView (bigkoo fork, not on Maven Central): up to three linked option wheels.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheels of options: the second wheel shows the options under the first wheel's choice, the
 * third those under the second's. {@link #returnData()} hands the chosen indices to the
 * listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        List<WheelView> wheels = wheels(R.id.options1, R.id.options2, R.id.options3);
        wheel1 = wheels.get(0);
        wheel2 = wheels.get(1);
        wheel3 = wheels.get(2);
        wheel1.setLabel(options.labels[0]);
        wheel2.setLabel(options.labels[1]);
        wheel3.setLabel(options.labels[2]);
        wheel1.setOnItemSelectedListener(index -> {
            // Moving the first wheel here puts the second and third back on their first item; by
            // default the library keeps their current index, cut to the new list's last item.
            fillSecond(0);
            fillThird(0);
        });
        wheel2.setOnItemSelectedListener(index -> fillThird(0));
    }

    @Override
    protected int wheelRowId() {
        return R.id.optionspicker;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setItems(texts(options1));
        wheel1.setCurrentItem(0);
        fillSecond(0);
        fillThird(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        fillSecond(option2);
        fillThird(option3);
    }

    private void fillSecond(int selected) {
        int item1 = wheel1.getCurrentItem();
        boolean shown = options2 != null && item1 < options2.size();
        wheel2.setVisibility(options2 == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel2.setItems(shown ? texts(options2.get(item1)) : null);
        wheel2.setCurrentItem(selected);
    }

    private void fillThird(int selected) {
        int item1 = wheel1.getCurrentItem();
        int item2 = wheel2.getCurrentItem();
        boolean shown = options3 != null && item1 < options3.size() && options3.get(item1) != null
                && item2 < options3.get(item1).size();
        wheel3.setVisibility(options3 == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel3.setItems(shown ? texts(options3.get(item1).get(item2)) : null);
        wheel3.setCurrentItem(selected);
    }

    /**
     * The library's wheel shows a null item as empty text and an Integer with at least two digits
     * (5 as "05"); this gives "null" and "5".
     */
    private static <E> List<String> texts(List<E> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (E item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
