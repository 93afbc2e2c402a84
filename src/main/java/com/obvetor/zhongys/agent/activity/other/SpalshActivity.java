/*
 * Gates app start on a privacy consent dialog, then routes to login or the main screen. On a first
 * launch the dialog is shown. Agreeing registers the WeChat app, starts push and SDK setup,
 * records consent, clears the first-enter flag and navigates on; disagreeing sets the flag back to
 * true and closes. Later launches skip the dialog, and navigateNext opens login when no cookie is
 * stored, or loads the stored profile into UserInfo and opens MainActivity.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PrivacyPrefs;
import app.util.SpUtils;

import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.R;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import app.base.ActivityRouter;

import kh.SdkInitializer;

import push.PushHelper;

import log.Logger;

public class SpalshActivity extends AppCompatActivity {
	private IWXAPI wxApi;
	AlertDialog privacyDialog;
	/**
	 * Runs only from the agree button, so this activity starts no push or SDK setup before
	 * consent. It relies on privacyDialog having been created by showPrivacyDialog. The
	 * first-enter flag is cleared before the dialog closes and navigation starts.
	 */
	private void registerWeChatAndPush() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		PrivacyPrefs.getInstance(this).setPrivacyAgreed(true);
		PushHelper.init(this);
		// 注册推送服务
		PushAgent.getInstance(this).register(new UPushRegisterCallback() {

			@Override
			public void onSuccess(String deviceToken) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Logger.log("**************", "deviceToken --> " + deviceToken);
					}
				});
			}

			@Override
			public void onFailure(String s, String s1) {
				Log.d("MainActivity", "code:" + s + " msg:" + s1);
			}
		});

		SdkInitializer.init(this);
		markFirstEnterDone();
		privacyDialog.cancel();
		navigateNext();
	}

	/**
	 * The store that holds the first-enter flag is wiped before the dialog appears, so a first
	 * launch starts with that store empty.
	 */
	private void checkFirstEnter() {
		if (isFirstEnterApp()) {
			SPUtils.getInstance().clear();
			showPrivacyDialog();
		} else {
			navigateNext();
		}
	}

	/**
	 * Defaults to true, so a missing entry, as on a fresh install or after a cleared store, counts
	 * as a first launch.
	 */
	public static boolean isFirstEnterApp() {
		return SPUtils.getInstance().getBoolean("SP_IS_FIRST_ENTER_APP", true);
	}

	private void onDisagreeClick(View v) {
		exitApp();
	}

	private void onAgreeClick(View v) {
		registerWeChatAndPush();
	}

	public static void markFirstEnterDone() {
		SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", false);
	}

	/**
	 * Builds a non-cancelable dialog so that only its two buttons can close it. The dialog is
	 * shown before its window content is replaced with the custom layout. lp.flags is assigned
	 * rather than combined, which leaves dim-behind at 50% as the only window flag.
	 */
	private void showPrivacyDialog() {
		privacyDialog = new AlertDialog.Builder(this).create();
		privacyDialog.show();
		privacyDialog.setCancelable(false);
		Window window = privacyDialog.getWindow();
		if (window != null) {
			// 自定义布局
			window.setContentView(2131427647);
			// 重力位置(居中)
			window.setGravity(Gravity.CENTER);
			// 窗口动画
			window.setWindowAnimations(2131821602);
			window.setBackgroundDrawable(new ColorDrawable(0x00000000));
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;  // 背景变暗
			lp.dimAmount = 0.5f;
			window.setAttributes(lp);

			// 自定义布局之内容
			TextView mContent = window.findViewById(R.id.tv_1);
			TextView mDisagree = window.findViewById(R.id.tv_cancel);
			TextView mAgree = window.findViewById(R.id.tv_agree);
			// LinkMovementMethod lets the AgreementSpan links inside the text receive taps, and
			// the transparent highlight hides the press colour.
			mContent.setMovementMethod(LinkMovementMethod.getInstance());
			mContent.setHighlightColor(Color.TRANSPARENT);
			// 自定义点击事件
			mDisagree.setOnClickListener(this::onDisagreeClick);
			mAgree.setOnClickListener(this::onAgreeClick);

			// 创建 SpannableString
			SpannableStringBuilder spannableString = new SpannableStringBuilder();
			spannableString.append("感谢您使用快易刷展业版！为了帮助您安全使用产品和服务，在您同意并授权的基础上，我们可能会收集您的身份信息、联系信息、设备信息等，请您在使用前务必仔细阅读并充分理解");

			// 合伙人合作协议
			SpannableString span1 = new SpannableString("《合伙人合作协议》");
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to a link outside its clickable
			// range.
			span1.setSpan(new AgreementSpan(1), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// 隐私政策
			SpannableString span2 = new SpannableString("《隐私政策》");
			span2.setSpan(new AgreementSpan(2), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannableString.append(span1);
			spannableString.append("和");
			spannableString.append(span2);
			spannableString.append("。您需要同意并接受全部条款后再开始我们的服务。");
			mContent.setText(spannableString);
		}
	}

	/**
	 * Puts the flag back to true so the consent dialog appears again on the next launch.
	 */
	private void exitApp() {
		SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
		privacyDialog.cancel();
		finish();
	}

	/**
	 * An empty stored cookie leads to LoginActivity. Otherwise the saved account fields are copied
	 * into the UserInfo singleton before MainActivity starts, so they are in place for that
	 * screen. The splash closes in both cases.
	 */
	private void navigateNext() {
		if (SpUtils.getString("cookie").equals("")) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		} else if (!SpUtils.getString("cookie").equals("")) {
			UserInfo.getInstance().setId(SpUtils.getString("copartnerId"));
			UserInfo.getInstance().setAccount(SpUtils.getString("account"));
			UserInfo.getInstance().setIsCertify(SpUtils.getInt("isCertify"));
			UserInfo.getInstance().setLastLoginTime(SpUtils.getString("lastLoginTime"));
			UserInfo.getInstance().setRealName(SpUtils.getString("realName"));
			UserInfo.getInstance().setNickname(SpUtils.getString("nickName"));
			UserInfo.getInstance().setRecommendCode(SpUtils.getString("recommendCode"));
			UserInfo.getInstance().setPlatformLevel(SpUtils.getInt("platformLevel"));
			UserInfo.getInstance().setHeadIcon(SpUtils.getString("headIcon"));
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getApplicationContext();

		// When the activity is not the root of its task, it finishes at once without showing the
		// dialog or navigating.
		if (!isTaskRoot()) {
			finish();
			return;
		}

		checkFirstEnter();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	// 可点击的 Span，用于协议链接
	public class AgreementSpan extends ClickableSpan {
		/**
		 * 1 opens the partner cooperation agreement and 2 the privacy policy in HomeH5Activity;
		 * any other value makes a tap do nothing.
		 */
		int type;

		public AgreementSpan(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View widget) {
			// 打开对应协议的网页

			if (type == 1) {
				ActivityRouter.of(SpalshActivity.this)
						.withTarget(HomeH5Activity.class)
						.putString2("title", "合伙人合作协议")
						.putString2("url", "https://agent.example/protocol/agencyCooperationAgreement.html")
						.start();
			} else if (type == 2) {
				ActivityRouter.of(SpalshActivity.this)
						.withTarget(HomeH5Activity.class)
						.putString2("title", "隐私政策")
						.putString2("url", "https://agent.example/protocol/agentPrivacyAgreement.html")
						.start();
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Colours the link and removes the underline that ClickableSpan draws by default.
			ds.setColor(getResources().getColor(2131034195));  // 设置链接颜色
			ds.setUnderlineText(false);  // 去除下划线
		}
	}

}
