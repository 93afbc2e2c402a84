/*
 * Lets the user pick a province, then a city, then a district from a three-level list passed to
 * the constructor. Each level has one tab, one indicator line and one RecyclerView, and only one
 * level is visible at a time. Choosing an item records its name and code, refills the next level's
 * list from the item's children, resets deeper choices and switches to the next level; the tabs
 * allow going back to any level. Confirm passes all three names and codes to the listener only
 * when every level has a choice, and cancel and confirm act only once a listener is set.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.dto.GUnionScopAll;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils2;

public class RegionPickerDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;

    private RegionSelectListener listener;
    /**
     * Indices into the current provinceList, cityList and districtList; -1 means no choice at that
     * level, and choosing at one level resets every deeper index to -1.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int districtIndex = -1;

    TextView titleText;

    TextView cancelText;

    TextView confirmText;

    TextView provinceTab;
    TextView cityTab;
    TextView districtTab;

    View provinceIndicator;

    View cityIndicator;
    View districtIndicator;

    RecyclerView provinceRecycler;

    RecyclerView cityRecycler;
    RecyclerView districtRecycler;

    /**
     * The adapters keep these exact list objects, so the lists are only cleared and refilled in
     * place and never reassigned; a new list object would leave an adapter showing the old one.
     */
    private List<GUnionScopAll> provinceList = new ArrayList<>();
    private List<GUnionScopAll.ChildrenDTO> cityList = new ArrayList<>();
    private List<GUnionScopAll.ChildrenDTO.ChildrenDTO2> districtList = new ArrayList<>();


    /**
     * Each adapter is created the first time its level is shown, and after that it is only told to
     * refresh.
     */
    private CommonRecyclerAdapter provinceAdapter;
    private CommonRecyclerAdapter cityAdapter;
    private CommonRecyclerAdapter districtAdapter;
// 选中的省、市、区编码和名称
    String provinceCode;
    String provinceName;
    String cityCode;
    String cityName;
    String districtCode;
    String districtName;


    public RegionPickerDialog(Context context, String title, List<GUnionScopAll> dataList) {
        this.context = context;
        dialog = new Dialog(context, 2131820826);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(2131427670);

        final WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and bottom gravity place the picker as a sheet along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        titleText = window.findViewById(R.id.title);
        cancelText = window.findViewById(R.id.cancel);
        confirmText = window.findViewById(R.id.confirm);

        provinceTab = window.findViewById(R.id.content1);
        cityTab = window.findViewById(R.id.content2);
        districtTab = window.findViewById(R.id.content3);

        provinceIndicator = window.findViewById(R.id.viewLine1);
        cityIndicator = window.findViewById(R.id.viewLine2);
        districtIndicator = window.findViewById(R.id.viewLine3);

        provinceRecycler = window.findViewById(R.id.recycler1);
        cityRecycler = window.findViewById(R.id.recycler2);
        districtRecycler = window.findViewById(R.id.recycler3);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // 初始化数据源
        provinceList.addAll(dataList);
        // 初始化选项卡
        initData();

    }

    private void confirmSelection() {
        // Any level still at -1 stops here with a toast; for example, picking a province and a
        // city but no district leaves districtIndex at -1, and nothing is sent.
        if (provinceIndex == -1 || cityIndex == -1 || districtIndex == -1) {
            ToastUtils2.showToast(context, "请选择完整的地址！");
            return;
        }
        listener.onRegionSelected(provinceName, cityName, districtName, provinceCode, cityCode, districtCode);
        dismiss();

    }

    //省
    private void showProvinceList() {
        // The province tab shows the prompt only until a province is chosen. The deeper tabs are
        // blanked only when neither a city nor a district is chosen, so coming back here after
        // choosing keeps their labels.
        if(provinceIndex==-1){
            provinceTab.setText("请选择");
        }
        if(cityIndex==-1&&districtIndex==-1){
            cityTab.setText("");
            districtTab.setText("");
        }
        provinceRecycler.setVisibility(View.VISIBLE);
        districtRecycler.setVisibility(View.GONE);
        cityRecycler.setVisibility(View.GONE);

        provinceIndicator.setVisibility(View.VISIBLE);
        districtIndicator.setVisibility(View.INVISIBLE);
        cityIndicator.setVisibility(View.INVISIBLE);
        // Later visits only rebind the rows so the selection marks redraw; the layout manager and
        // adapter are set up just once, below.
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
            return;
        }
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new CommonRecyclerAdapter<GUnionScopAll>(context, 2131427917, provinceList) {
            @Override
            protected void convert(RecyclerViewHolder holder, GUnionScopAll item, int position) {
                TextView itemText = holder.getView(R.id.tv);
                ImageView select_icon = holder.getView(R.id.select);
                itemText.setText(item.getMccName());
                select_icon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextColor(context.getResources().getColor(item.isSelect() ? 2131034195 : 2131034204));
                // The handler keeps the position the row was bound at; each selection calls
                // notifyDataSetChanged, which rebinds the rows, so the positions stay current.
                holder.itemView.setOnClickListener(v -> {
                        provinceIndex=position;
                        // Clearing every flag first keeps at most one province marked.
                        for (int i = 0; i < provinceList.size(); i++) {
                            provinceList.get(i).setSelect(false);
                        }
                        provinceList.get(position).setSelect(true);
                        provinceAdapter.notifyDataSetChanged();
                        provinceName = provinceList.get(position).getMccName();
                        provinceCode = provinceList.get(position).getMcc();
                        // 更新城市数据为选中省份下的城市
                        cityList.clear();
                        // The chosen province's cities are unmarked and the city and district
                        // indices reset, so an earlier city choice cannot survive a province
                        // change. For example, moving from province 2 to province 5 leaves
                        // cityIndex at -1 until a city of province 5 is tapped.
                        for (int i = 0; i < provinceList.get(provinceIndex).getChildren().size(); i++) {
                            provinceList.get(provinceIndex).getChildren().get(i).setSelect(false);
                        }
                        cityIndex=-1;
                        districtList.clear();
                        districtIndex=-1;
                        cityList.addAll(provinceList.get(provinceIndex).getChildren());
                        // Passing true scrolls the refreshed city list back to its top, since its
                        // contents were just replaced.
                        showCityList(true);
                });
            }
        };
        provinceRecycler.setAdapter(provinceAdapter);
    }
    //市
    private void showCityList(boolean isScroll) {
        // The province tab takes the chosen name when this level is left.
        if(provinceIndex!=-1){
            provinceTab.setText(provinceList.get(provinceIndex).getMccName());
        }
        // With no city chosen, the city tab shows the prompt and the district tab is blanked,
        // which is also the state right after a province change.
        if(cityIndex==-1){
            cityTab.setText("请选择");
            districtTab.setText("");
        }
        provinceRecycler.setVisibility(View.GONE);
        districtRecycler.setVisibility(View.GONE);
        cityRecycler.setVisibility(View.VISIBLE);

        provinceIndicator.setVisibility(View.INVISIBLE);
        districtIndicator.setVisibility(View.INVISIBLE);
        cityIndicator.setVisibility(View.VISIBLE);
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            // Only item taps pass true; tab taps pass false, so a level keeps its scroll position
            // when revisited.
            if(isScroll){
                cityRecycler.scrollToPosition(0);
            }
            return;
        }
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new CommonRecyclerAdapter<GUnionScopAll.ChildrenDTO>(context, 2131427917, cityList) {
            @Override
            protected void convert(RecyclerViewHolder holder, GUnionScopAll.ChildrenDTO item, int position) {
                TextView itemText = holder.getView(R.id.tv);
                ImageView select_icon = holder.getView(R.id.select);
                itemText.setText(item.getMccName());
                select_icon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextColor(context.getResources().getColor(item.isSelect() ? 2131034195 : 2131034204));
                holder.itemView.setOnClickListener(v -> {
                    cityIndex = position;
                        for (int i = 0; i < cityList.size(); i++) {
                            cityList.get(i).setSelect(false);
                        }
                        cityList.get(position).setSelect(true);
                        cityAdapter.notifyDataSetChanged();
                        cityName = cityList.get(position).getMccName();
                        cityCode = cityList.get(position).getMcc();
                    districtList.clear();
                    districtIndex=-1;
                    // Same reset as one level up: the chosen city's districts are unmarked and
                    // districtIndex goes back to -1 before districtList is refilled.
                    for (int i = 0; i < cityList.get(cityIndex).getChildren().size(); i++) {
                        cityList.get(cityIndex).getChildren().get(i).setSelect(false);
                    }
                    districtList.addAll( cityList.get(cityIndex).getChildren());
                    showDistrictList(true);
                });
            }
        };
        cityRecycler.setAdapter(cityAdapter);
    }
    //区
    private void showDistrictList(boolean isScroll) {
        if(provinceIndex!=-1&&cityIndex!=-1){
            // The city name is read through provinceList rather than cityList; both give the same
            // children because cityList was filled from that province.
            cityTab.setText(provinceList.get(provinceIndex).getChildren().get(cityIndex).getMccName());
        }
        // The prompt is written first and then replaced when a district is already chosen, so a
        // revisit shows the chosen name.
        districtTab.setText("请选择");
        if(districtIndex!=-1) {
            districtTab.setText(districtList.get(districtIndex).getMccName());
        }
        provinceRecycler.setVisibility(View.GONE);
        cityRecycler.setVisibility(View.GONE);
        districtRecycler.setVisibility(View.VISIBLE);

        provinceIndicator.setVisibility(View.INVISIBLE);
        cityIndicator.setVisibility(View.INVISIBLE);
        districtIndicator.setVisibility(View.VISIBLE);
        if (districtAdapter != null) {
            districtAdapter.notifyDataSetChanged();
            if(isScroll){
                districtRecycler.scrollToPosition(0);
            }
            return;
        }
        districtRecycler.setLayoutManager(new LinearLayoutManager(context));
        districtAdapter = new CommonRecyclerAdapter<GUnionScopAll.ChildrenDTO.ChildrenDTO2>(context, 2131427917, districtList) {
            @Override
            protected void convert(RecyclerViewHolder holder, GUnionScopAll.ChildrenDTO.ChildrenDTO2 item, int position) {
                TextView itemText = holder.getView(R.id.tv);
                ImageView select_icon = holder.getView(R.id.select);
                itemText.setText(item.getMccName());
                select_icon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextColor(context.getResources().getColor(item.isSelect() ? 2131034195 : 2131034204));
                holder.itemView.setOnClickListener(v -> {
                    districtIndex=position;
                        for (int i = 0; i < districtList.size(); i++) {
                            districtList.get(i).setSelect(false);
                        }
                        // 将当前位置的数据设置为选中
                        districtList.get(position).setSelect(true);
                        // 更新 RecyclerView
                        districtAdapter.notifyDataSetChanged();
                        districtName = districtList.get(position).getMccName();
                        districtCode = districtList.get(position).getMcc();
                        // A district tap stays on this level and only labels the tab; the choice
                        // is sent only when confirm is pressed.
                        districtTab.setText(districtName);
                });
            }
        };
        districtRecycler.setAdapter(districtAdapter);
    }
    private void initData() {
        showProvinceList();
    }
    public void show() {
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Tab ids lead to their level with isScroll false; a tab whose parent level has no choice
        // shows an empty list, since that list stays cleared.
        if(vId==R.id.content1){
            showProvinceList();
        }else if(vId==R.id.content2){
            showCityList(false);
        }else if(vId==R.id.content3){
            showDistrictList(false);
        }else if (vId == R.id.cancel) {
            // Cancel tells the listener and then closes the dialog, but only when a listener is
            // set.
            if (listener != null) {
                listener.cancel();
                this.dismiss();
            }
        } else if (vId == R.id.confirm) {
            // Confirm also needs a listener; confirmSelection then decides whether anything is
            // sent.
            if (listener != null) {
                confirmSelection();
            }
        }
    }


    public void setOnBtnOnClickListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Receives the names first and then the codes, each in province, city, district order.
     */
    public interface RegionSelectListener {
        void onRegionSelected(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode);

        void cancel();
    }


}
