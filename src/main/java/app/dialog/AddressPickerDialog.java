/*
 * Shows a bottom-anchored, two-step picker where the user chooses a province and then one of its
 * cities from the supplied address list, and reports the choice through AddressSelectListener. The
 * province and city RecyclerViews share one dialog area and two tabs. showProvinces and showCities
 * swap which list, which tab is highlighted and which indicator line is visible. Tapping a
 * province marks it selected, copies its children into the shared cities list and switches to the
 * city step. The province tab returns to step one and clears the city choice. Confirm reports only
 * when both a province index and a city index are set.
 */
package app.dialog;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.dto.AddressModel;

import java.util.ArrayList;
import java.util.List;


public class AddressPickerDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;

    TextView titleView, cancelView, confirmView;
    TextView provinceTabView, cityTabView;
    View provinceIndicator, cityIndicator, districtIndicator;
    RecyclerView provinceList, cityList;
    /**
     * Stays null until setOnBtnOnClickListener is called; while it is null, the cancel and confirm
     * buttons do nothing.
     */
    private AddressSelectListener listener;

    // Adapters
    private CommonRecyclerAdapter<AddressModel> provinceAdapter;
    private CommonRecyclerAdapter<AddressModel.ChildrenDTO> cityAdapter;

    // Data
    private List<AddressModel> provinces = new ArrayList<>();
    /**
     * Refilled in place on each province tap and never reassigned, so the field keeps pointing at
     * the list that was handed to the city adapter when it was built.
     */
    private List<AddressModel.ChildrenDTO> cities = new ArrayList<>();

    // Selected state
    private int selectedProvinceIndex = -1;
    /**
     * -1 means no choice at that level, and confirm needs both indices set. The city index goes
     * back to -1 whenever the province step is reopened from its tab, so it is always -1 while the
     * province list is showing.
     */
    private int selectedCityIndex = -1;
    private String province, city, district, street;

    /**
     * addressList is copied into provinces with addAll, so it must not be null. The title is
     * applied only when it is non-empty; otherwise the layout's own title text stays.
     */
    public AddressPickerDialog(final Context context, String title, List<AddressModel> addressList) {
        this.context = context;
        dialog = new Dialog(context, 2131820826);
        dialog.setCanceledOnTouchOutside(true);
        // With cancelable false, the back key does not dismiss the dialog, so it closes through
        // the cancel and confirm paths, which call dismiss().
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131427669);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full-width window anchored to the bottom of the screen.
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // Initialize views
        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        provinceTabView = window.findViewById(R.id.content1);
        cityTabView = window.findViewById(R.id.content2);
        provinceIndicator = window.findViewById(R.id.viewLine1);
        cityIndicator = window.findViewById(R.id.viewLine2);
        districtIndicator = window.findViewById(R.id.viewLine3);
        provinceList = window.findViewById(R.id.recycler1);
        cityList = window.findViewById(R.id.recycler2);

        // Set click listeners
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        provinceTabView.setOnClickListener(this);
        cityTabView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Load province data
        provinces.addAll(addressList);
        loadProvinces();
    }

    /**
     * Switches the UI to step one: the province tab shows the 请选择 prompt, the city tab is blanked,
     * and only the province list and its indicator are visible. The adapter is built on the first
     * call and only refreshed on later calls.
     */
    private void showProvinces() {
        provinceTabView.setText("请选择");
        cityTabView.setText("");
        provinceTabView.setTextColor(context.getResources().getColor(2131034195));
        cityTabView.setTextColor(context.getResources().getColor(2131034205));
        provinceList.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.GONE);
        provinceIndicator.setVisibility(View.VISIBLE);
        cityIndicator.setVisibility(View.GONE);
        districtIndicator.setVisibility(View.GONE);
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        } else {
            provinceList.setLayoutManager(new LinearLayoutManager(context));
            // Each bind shows the item's name, and for the selected row also the check icon and
            // the highlight color. The click handler captures the position at bind time, which
            // stays valid because every selection change rebinds all rows.
            provinceList.setAdapter(provinceAdapter = new CommonRecyclerAdapter<AddressModel>(context, 2131427917, provinces) {
                @Override
                protected void convert(RecyclerViewHolder holder, AddressModel item, int position) {
                    TextView itemText = holder.getView(R.id.tv);
                    ImageView checkIcon = holder.getView(R.id.select);
                    itemText.setText(item.getName());
                    checkIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                    itemText.setTextColor(item.isSelect() ? context.getResources().getColor(2131034195) : context.getResources().getColor(2131034205));

                    holder.itemView.setOnClickListener(v -> {
                        selectedProvinceIndex = position;
                        // Every flag is cleared before one is set, so at most one province is
                        // marked. Example: with three provinces and a tap on index 1, the flags
                        // end as false, true, false.
                        for (int i = 0; i < provinces.size(); i++) {
                            provinces.get(i).setSelect(false);
                        }
                        provinces.get(position).setSelect(true);
                        provinceAdapter.notifyDataSetChanged();
                        province = provinces.get(position).getName();
                        // The city step always opens on the tapped province's own children. A tap
                        // on index 1 replaces cities with provinces.get(1).getChildren(), whatever
                        // was listed before. addAll needs that children list to be non-null.
                        cities.clear();
                        cities.addAll(provinces.get(selectedProvinceIndex).getChildren());
                        // Passing true scrolls a reused city list back to its top for the new
                        // province.
                        showCities(true);
                    });
                }
            });
        }
    }
    /**
     * Needs selectedProvinceIndex to be set, because the province tab is relabeled with that
     * province's name. selectFirst matters only when the adapter already exists; it then scrolls
     * to position 0.
     */
    private void showCities(boolean selectFirst) {
        // 更新UI状态
        provinceTabView.setText(provinces.get(selectedProvinceIndex).getName());
        cityTabView.setText("请选择");
        provinceTabView.setTextColor(context.getResources().getColor(2131034205));
        cityTabView.setTextColor(context.getResources().getColor(2131034195));
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
        provinceIndicator.setVisibility(View.GONE);
        districtIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.VISIBLE);

        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if (selectFirst) {
                cityList.scrollToPosition(0);
            }
        } else {
            cityList.setLayoutManager(new LinearLayoutManager(context));
            cityList.setAdapter(cityAdapter = new CommonRecyclerAdapter<AddressModel.ChildrenDTO>(context, 2131427917, cities) {
                @Override
                protected void convert(RecyclerViewHolder holder, AddressModel.ChildrenDTO item, int position) {
                    TextView itemText = holder.getView(R.id.tv);
                    ImageView checkIcon = holder.getView(R.id.select);
                    itemText.setText(item.getName());
                    checkIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                    itemText.setTextColor(item.isSelect() ? context.getResources().getColor(2131034195) : context.getResources().getColor(2131034205));

                    // A city tap only records the city and shows its name on the city tab. The
                    // dialog stays on step two until confirm.
                    holder.itemView.setOnClickListener(v -> {
                        selectedCityIndex = position;
                        for (int i = 0; i < cities.size(); i++) {
                            cities.get(i).setSelect(false);
                        }
                        cities.get(position).setSelect(true);
                        cityAdapter.notifyDataSetChanged();
                        city = cities.get(position).getName();
                        cityTabView.setText(city);
                    });
                }
            });
        }
    }



    private void loadProvinces() {
        showProvinces();
    }


    /**
     * Level 1 drops the city-level result: city and street are emptied, the shared cities list is
     * cleared, and the city list is refreshed if its adapter exists. Any other level matches no
     * case and changes nothing.
     */
    private void resetSelection(int level) {
        switch (level) {
            case 1:
                city = "";
                street = "";
                cities.clear();
                if (cityList.getAdapter() != null)
                    cityList.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reached only from onClick, after its listener null check. With a province picked but no
     * city, only the toast appears and the dialog stays open.
     */
    private void confirm() {
        if (selectedProvinceIndex != -1 && selectedCityIndex != -1) {
            listener.onAddressSelected(province, city, district, street);
            dismiss();
        } else {
            Toast.makeText(context, "请选择完整的省市！", Toast.LENGTH_SHORT).show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.confirm:
                if (listener != null) {
                    confirm();
                }
                break;
            case R.id.content1:
                // The old city's flag is cleared before resetSelection runs, because
                // resetSelection empties the list and the index would then no longer reach that
                // item.
                if(selectedCityIndex!=-1){
                    cities.get(selectedCityIndex).setSelect(false);
                }
                selectedCityIndex=-1;
                resetSelection(1);
                showProvinces();
                break;
            case R.id.content2:
                resetSelection(2);
                // The city tab reopens step two only once a province is chosen, since showCities
                // reads the province at selectedProvinceIndex. Passing false keeps the city list's
                // scroll position.
                if (selectedProvinceIndex != -1) {
                    showCities(false);
                }
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnBtnOnClickListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public interface AddressSelectListener {
        void onAddressSelected(String province, String city, String district, String street);
        void cancel();
    }
}
