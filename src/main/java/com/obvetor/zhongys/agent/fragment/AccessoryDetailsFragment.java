/*
 * Shows one accessory person's details. initViews reads the arguments and asks the presenter to
 * load details for accessoryId. bindDetails fills the views from the loaded record, stores an
 * isSelf flag in preferences and, for a descendant, asks the presenter for descendant data. It
 * then posts two EventMessages on EventBus. saveDecodedCopyValue stores the Base64-decoded text
 * that the copy button puts on the clipboard. That text must be saved before bindDetails runs for
 * the second message to carry it.
 */
package com.obvetor.zhongys.agent.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.presenter.AccessoryDetailsPresenter;
import app.util.ClickGuard;
import app.util.PrefsUtil;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryDetails;
import com.obvetor.zhongys.agent.dto.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 配件人详情
 */
public class AccessoryDetailsFragment extends BaseFragment<AccessoryDetailsPresenter> {

    @BindView(R.id.nameNumberTV)
    TextView nameNumberTV;
    @BindView(R.id.contactNumberTV)
    TextView contactNumberTV;
    @BindView(R.id.accountStatusTV)
    TextView accountStatusTV;
    @BindView(R.id.certificationStatusTV)
    TextView certificationStatusTV;
    @BindView(R.id.copy)
    ImageView copy;
    @BindView(R.id.directSubordinateTv)
    TextView directSubordinateTv;
    @BindView(R.id.ly_directSubordinate)
    LinearLayout ly_directSubordinate;
    @BindView(R.id.registrationDate)
    TextView registrationDate;
    @BindView(R.id.certificationDate)
    TextView certificationDate;
    @BindView(R.id.nickName)
    TextView nickName;
    /**
     * Null until saveDecodedCopyValue runs; bindDetails forwards whatever is here at the moment it
     * is called.
     */
    private String copyValue;
    /**
     * self and noCheck are set only by readArguments and stay false when the arguments or their
     * keys are absent.
     */
    private boolean self;
    private boolean noCheck;

    private String accessoryId;

    public void bindDetails(GAccessoryDetails.DataDTO dataDTOS) {
        nickName.setText(TextUtils.isEmpty(dataDTOS.getNickname()) ? "-" : dataDTOS.getNickname());
        // A certifyStatus of 0 shows "未认证" followed by the recommend code; any other value shows
        // the real name followed by the code.
        nameNumberTV.setText(dataDTOS.getCertifyStatus() == 0 ? "未认证" + dataDTOS.getRecommendCode() : dataDTOS.getRealName() + dataDTOS.getRecommendCode());
        contactNumberTV.setText(dataDTOS.getAccount());
        // Only a status of exactly 0 shows "已停用"; every other value shows "已启用".
        accountStatusTV.setText(dataDTOS.getStatus() == 0 ? "已停用" : "已启用");
        certificationStatusTV.setText(dataDTOS.getCertifyStatus() == 0 ? "未认证" : "已认证");
        registrationDate.setText(TextUtils.isEmpty(dataDTOS.getCreateTime()) ? "-" : dataDTOS.getCreateTime());
        certificationDate.setText(TextUtils.isEmpty(dataDTOS.getCertifyTime()) ? "-" : dataDTOS.getCertifyTime());
        // The preference is stored inverted: 0 when self is true and 1 otherwise.
        PrefsUtil.putInt("isSelf", self ? 0 : 1);
        // The else branch below also hides copy, so the button stays visible only for a descendant
        // when noCheck is false.
        if (noCheck) {
            copy.setVisibility(View.GONE);
        }
        if (dataDTOS.isIsDescendant()) {
            ly_directSubordinate.setVisibility(View.GONE);
            // For the user's own record an empty string is passed instead of accessoryId.
            getPresenter().loadDescendantData(self ? "" : accessoryId);
        } else {
            ly_directSubordinate.setVisibility(View.VISIBLE);
            // directName must be non-null here; a name starting with "1" is shown as not
            // certified, with only the direct code.
            if (dataDTOS.getDirectName().startsWith("1")) {
                directSubordinateTv.setText("未认证(" + dataDTOS.getDirectCode() + ")");
            } else {
                directSubordinateTv.setText(dataDTOS.getDirectName() + "(" + dataDTOS.getDirectCode() + ")");
            }
            copy.setVisibility(View.GONE);
        }
        // Both messages carry the same identity fields; the second also carries certifyStatus and
        // the current copyValue.
        EventMessage messageFg = new EventMessage("toAccessoryTemplateListFragment", dataDTOS.isIsDescendant(),
                dataDTOS.getRealName(), dataDTOS.getRecommendCode(),dataDTOS.getNickname());
        EventMessage messageFg2 = new EventMessage("toAccessoryTeamDataFragment", dataDTOS.isIsDescendant(),
                dataDTOS.getRealName(), dataDTOS.getRecommendCode(), dataDTOS.getCertifyStatus(), copyValue,dataDTOS.getNickname());
        EventBus.getDefault().post(messageFg);
        EventBus.getDefault().post(messageFg2);
    }

    public void saveDecodedCopyValue(Object value) {
        // The text of value is Base64-decoded and rebuilt as a String, so "MTIz" becomes "123".
        // Malformed Base64 throws IllegalArgumentException, and a null value throws on toString.
        this.copyValue = new String(Base64.decode(value.toString().getBytes(), Base64.DEFAULT));
    }

    @Override
    public AccessoryDetailsPresenter createPresenter() {
        return new AccessoryDetailsPresenter();
    }

    @OnClick({R.id.copy}) void onClick(View v) {
        // Clicks rejected by the fast-click guard do nothing, and this check is added on top of
        // the binding's own debouncing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.copy) {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(copyValue);
            ToastUtils2.show(context, "复制成功");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accessory_details;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments are read first so that loadDetails gets accessoryId, which is null when no
        // arguments were given.
        readArguments();
        getPresenter().loadDetails(accessoryId);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        noCheck = arguments.getBoolean("noCheck", false);
        accessoryId = arguments.getString("id");
        self = arguments.getBoolean("isSelf", false);
    }
}
