/*
 * Collects a merchant's business scope, its province, city and district, and a street address,
 * pre-filled from the GUnionCheck passed under "data", then validates the form and sends it as
 * JSON through the presenter. Clicks go to onClick, which calls loadHistory, loadAreas or
 * loadStatus on the presenter or runs submitInfo. Each reply comes back through onData keyed by an
 * int type, which fills a picker, sets fields, or for type 105 posts "reflashUnionMerName" and
 * finishes. The pickers and the type 104 reply write the shared area codes and mcc/mccName, and
 * submitInfo reads them. addressEdited decides whether leaving asks for confirmation.
 */
package com.obvetor.zhongys.agent.activity.other.store;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.AgreementDialog;
import app.dialog.RegionPickerDialog;
import app.util.ChineseTextUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.store.model.PostMerchantAdd;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.GRandomBusinessScope;
import com.obvetor.zhongys.agent.dto.GUnionCheck;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import agent.presenter.AgentListPresenter;
import agent.view.AgentView;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddUnionPayMerNameActivity extends BaseMerActivity<AgentView, AgentListPresenter> implements AgentView, TitlebarView.OnTitleBarClickListener {


    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.tv_business_address)
    TextView businessAddress;
    @BindView(R.id.tv_business_scope)
    TextView businessScope;
    @BindView(R.id.tv_detailed_address)
    EditText detailedAddress;
    private AgreementDialog exitDialog;
    /**
     * Set by any change to the address text, by picking a scope or an area, and by every type 104
     * reply after the first; when true, back or the left title button shows the exit dialog
     * instead of finishing.
     */
    private boolean addressEdited;
    /**
     * mAreaList holds the province nodes. cityNames[i] lists the city names of province i, and
     * districtNames[i][j] lists the district names of city j in province i. All three are
     * index-aligned for the linked picker and are rebuilt by setAreaData.
     */
    private List<AreaBeanVO> mAreaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String mccName;
    private String mcc;
    private RegionPickerDialog regionPickerDialog;
    private PostMerchantAdd postMerchantAdd;
    private GUnionCheck data;
    /**
     * True until the first type 104 reply. That first reply fills mcc without counting as an edit;
     * later ones mark the form edited.
     */
    private boolean isFirst = true;

    /**
     * 提交商户基本信息
     */
    private void submitInfo() {
        // Checks run in order and stop at the first failure with a toast: scope, then all three
        // area codes, then a non-empty detail, then ChineseTextUtils.containsChinese on the
        // detail. Only then is the request built.
        if (TextUtils.isEmpty(mccName) || TextUtils.isEmpty(mcc)) {
            ToastUtils2.show(activity, "请选择经营范围！");
            return;
        }
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(districtCode)) {
            ToastUtils2.show(activity, "请选择经营地址！");
            return;
        }
        if (TextUtils.isEmpty(detailedAddress.getText().toString())) {
            ToastUtils2.show(activity, "请填写详细地址！");
            return;
        }
        if (!ChineseTextUtils.containsChinese(detailedAddress.getText().toString())) {
            ToastUtils2.show(activity, "详细地址请填写街道、门牌信息！");
            return;
        }
        // A fresh PostMerchantAdd is built on each submit. Both photos are sent as null, and
        // dmCode comes from the GUnionCheck received at start, not from the form.
        postMerchantAdd = new PostMerchantAdd();
        postMerchantAdd.setAddressDetail(detailedAddress.getText().toString());
        postMerchantAdd.setProvinceCode(provinceCode);
        postMerchantAdd.setProvinceName(provinceName);
        postMerchantAdd.setCityCode(cityCode);
        postMerchantAdd.setCityName(cityName);
        postMerchantAdd.setDistrictCode(districtCode);
        postMerchantAdd.setDistrictName(districtName);
        postMerchantAdd.setMcc(mcc);
        postMerchantAdd.setMccName(mccName);
        postMerchantAdd.setInteriorPhoto(null);
        postMerchantAdd.setStorePhoto(null);
        postMerchantAdd.setDmCode(data.getDmCode());
        // Serialized with fastjson and sent as a JSON string; the presenter's reply arrives later
        // in onData.
        presenter.loadCount(JSON.toJSONString(postMerchantAdd));

    }

    @Override
    protected int getLayoutId() {
        return 2131427377;
    }

    @Override
    protected AgentListPresenter createPresenter() {
        return new AgentListPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setTranslucent(AddUnionPayMerNameActivity.this);
        StatusBarHelper.setStatusBarMode(AddUnionPayMerNameActivity.this, true, true);
        // This matches the GUnionCheck the previous screen puts under "data"; a different
        // serializable type would make this cast throw ClassCastException.
        data = (GUnionCheck) getIntent().getSerializableExtra("data");
        titlebarView.setOnViewClick(this);
        //数据回填
        if (data == null) {
            addAddressWatcher();
            presenter.loadStatus(data.getDmCode());
        } else {
            // fillFormData runs before addAddressWatcher, so setting the pre-filled detail text
            // does not mark the form as edited. The pre-filled codes also let submitInfo pass
            // without picking an area again.
            fillFormData();
            addAddressWatcher();
            presenter.loadStatus(data.getDmCode());
        }
    }

    /**
     * 初始化回填数据
     */
    private void fillFormData() {
        provinceName = data.getProvinceName();
        cityName = data.getCityName();
        districtName = data.getDistrictName();
        provinceCode = data.getProvinceCode();
        cityCode = data.getCityCode();
        districtCode = data.getDistrictCode();
        // The label is shown only when all three names are non-empty, joined with tabs, e.g.
        // "A\tB\tC". The codes are copied either way, and submitInfo checks the codes, not the
        // label.
        if ((!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) && !TextUtils.isEmpty(districtName)) {
            businessAddress.setText(provinceName + "\t" + cityName + "\t" + districtName);
        }
        if (!TextUtils.isEmpty(data.getAddressDetail())) {
            detailedAddress.setText(data.getAddressDetail());
        }
    }

    /**
     * 设置地区数据
     */
    private void setAreaData(List<AreaBeanVO> areaBeanList) {
        //给总的areaList赋值
        mAreaList = areaBeanList;
        // Clearing first makes a second area reply replace the lists instead of appending to them.
        // Example: a single province P0 with city C0 (districts D0, D1) and city C1 (no districts)
        // gives cityNames [[C0, C1]] and districtNames [[[D0, D1], []]].
        cityNames.clear();
        districtNames.clear();
        for (int i = 0; i < areaBeanList.size(); i++) {
            ArrayList<String> options2Items_1 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_1 = new ArrayList<>();
            //遍历市
            for (int j = 0; j < areaBeanList.get(i).getChildren().size(); j++) {
                options2Items_1.add(mAreaList.get(i).getChildren().get(j).getRegionName());
                ArrayList<String> options3Items_child = new ArrayList<>();
                //遍历区
                for (int k = 0; k < areaBeanList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    mAreaList.get(i).getChildren().get(j).getChildren().get(k).getRegionName();
                    options3Items_child.add(areaBeanList.get(i).getChildren().get(j).getChildren().get(k).getRegionName());
                }
                options3Items_1.add(options3Items_child);
            }
            cityNames.add(options2Items_1);
            districtNames.add(options3Items_1);
        }

    }

    @Override
    public void initData() {

    }

    private void addAddressWatcher() {
        detailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressEdited = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    String input = editable.toString();
                    //不能超过50个字符
                    if (input.length() > 50) {
                        String info = input.substring(0, 50);
                        detailedAddress.setText(info);
                        //设置新的光标所在位置
                        detailedAddress.setSelection(info.length());
                        return;
                    }
                    //只能输入汉字、字母、数字和-
                    String newStr = input.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");
                    if (!newStr.equals(input)) {
                        detailedAddress.setText(newStr);
                        //设置新的光标所在位置
                        detailedAddress.setSelection(newStr.length());
                    }

                } catch (Exception e) {

                }


            }
        });
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(AddUnionPayMerNameActivity.this, msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoading();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onData(int type, String data) {
        // Each branch handles one int type, and any other type is ignored.
        if (type == 102) {
            //商家经营范围
            List<GUnionScopAll> list = JSON.parseArray(data, GUnionScopAll.class);
            showBusinessScopePicker(list);
        } else if (type == 103) {
            //商家所在地区（省、市、区）
            if (TextUtils.isEmpty(data)) {
                ToastUtils2.show(activity, "暂无地区信息");
                return;
            }
            List<AreaBeanVO> areaList = JSON.parseArray(data, AreaBeanVO.class);
            if (areaList == null || areaList.size() == 0) {
                ToastUtils2.show(activity, "暂无地区信息");
                return;
            }
            setAreaData(areaList);
            showAreaPicker();
        } else if (type == 104) {
            //获取随机经营范围
            GRandomBusinessScope scope = JSON.parseObject(data, GRandomBusinessScope.class);
            if (!isFirst) {
                addressEdited = true;
            }
            isFirst = false;
            //商家分类编码
            mccName = scope.getMccName();
            mcc = scope.getMcc();
            businessScope.setText(mccName);
        } else if (type == 105) {
            // Posts the string AddUnionMerChooseType listens for, so that screen closes too and
            // the user goes back past both.
            EventBus.getDefault().post("reflashUnionMerName");
            finish();

        }
    }

    @Override
    public void onLeftClick() {
        handleBack();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code, or with a type outside 3, 4, 13 and 14, are dropped.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 13 || type == 3) {
                presenter.uploadImage(filePath, 5);
            } else if (type == 14 || type == 4) {
                presenter.uploadImage(filePath, 7);
            }
        }
    }

    @OnClick({R.id.tv_business_scope, R.id.businessAddressLin, R.id.tv_dm_code, R.id.tv_submit_merchant_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_business_scope:
                //商户行业经营范围
                presenter.loadHistory();
                break;
            case R.id.businessAddressLin:
                //商家所在地区（省、市、区）
                presenter.loadAreas();
                break;
            case R.id.tv_dm_code:
                //优码校验
                presenter.loadStatus(data.getDmCode());
                break;
            case R.id.tv_submit_merchant_info:
                //提交商户信息
                submitInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on press so that hardware back goes through handleBack, the same
        // path as the left title button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        if (addressEdited) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void showExitDialog() {
        // Any earlier dialog is dismissed before the reference is replaced, so only one exit
        // dialog shows. Confirm finishes and discards the input; cancel only closes the dialog.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        exitDialog = new AgreementDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "再想想", "仍然退出");
        exitDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                exitDialog.dismiss();
                finish();

            }

            @Override
            public void onCancel(View view) {
                exitDialog.dismiss();

            }
        });
        exitDialog.setContentGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        exitDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //商户行业经营范围
    private void showBusinessScopePicker(List<GUnionScopAll> list) {
        // Same pattern as the exit dialog: the old picker is dismissed and dropped before a new
        // one is built from the fresh list.
        if (regionPickerDialog != null) {
            regionPickerDialog.dismiss();
            regionPickerDialog = null;
        }
        regionPickerDialog = new RegionPickerDialog(this, "", list);
        regionPickerDialog.setOnBtnOnClickListener(new RegionPickerDialog.RegionSelectListener() {
            @Override
            public void onRegionSelected(String groupName, String groupCode, String industryCategoryName, String industryCategoryCode, String secondarIndustryName, String secondarIndustryCode) {
                // The name shown and stored is the industry category, while the stored code is the
                // secondary industry code; the group values are not used.
                addressEdited = true;
                //商家行业详细经营范围
                mccName = industryCategoryName;
                mcc = secondarIndustryCode;
                businessScope.setText(mccName);
            }

            @Override
            public void cancel() {

            }
        });
        regionPickerDialog.show();

    }

    /**
     * 商家所在地区（省、市、区）
     */

    private void showAreaPicker() {
        //条件选择器，联动
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                //返回的分别是三个级别的选中位置
                onAreaPicked(options1, options2, options3, v))
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(2131034226))
                .setTextColorCenter(getResources().getColor(2131034201))//设置选中项文字颜色
                .setTitleSize(15)
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(5)//设置可见条目数
                .setSubmitColor(getResources().getColor(2131034229))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(2131034218))//取消按钮文字颜色
                .setTextColorOut(getResources().getColor(2131034213))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();
        //选择器数据，必须在build执行后执行
        pvOptions.setPicker(mAreaList, cityNames, districtNames);
        // A pick calls onAreaPicked with the three selected indices into the lists set just above.
        pvOptions.show();
    }

    private void onAreaPicked(int options1, int options2, int options3, View v) {
        String province;
        // These locals shadow the fields of the same name, which is why the fields are set below
        // through this.
        String cityName;
        String districtName;
        // Each level falls back to an empty string when its list is empty; e.g. a province with no
        // cities gives empty city and district names, so the label becomes "P\t\t".
        if (mAreaList.size() > 0) {
            province = mAreaList.get(options1).getPickerViewText();
        } else {
            province = "";
        }
        //如果无此条件,添加数据会崩溃。
        if (cityNames.size() > 0) {
            if (cityNames.get(options1).size() > 0) {
                cityName = cityNames.get(options1).get(options2);
            } else {
                cityName = "";
            }
        } else {
            cityName = "";
        }

        // After setAreaData, cityNames and districtNames have the same outer size, so the
        // cityNames check also guards the districtNames lookup.
        if (cityNames.size() > 0) {
            if (districtNames.get(options1).size() > 0 && districtNames.get(options1).get(options2).size() > 0) {
                districtName = districtNames.get(options1).get(options2).get(options3);
            } else {
                districtName = "";
            }
        } else {
            districtName = "";
        }
        addressEdited = true;
        this.provinceName = province;
        this.cityName = cityName;
        this.districtName = districtName;
        // Codes are the cupRegionCode of the same province, city and district nodes whose names
        // are shown; a missing city or district leaves its code empty.
        this.provinceCode = mAreaList.get(options1).getCupRegionCode();
        this.cityCode = mAreaList.get(options1).cityCode(options2);
        this.districtCode = mAreaList.get(options1).districtCode(options2, options3);
        // Same tab-joined label format as fillFormData.
        businessAddress.setText(provinceName + "\t" + cityName + "\t" + districtName);
    }

}
