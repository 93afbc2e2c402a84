/*
 * Filter screen that edits a machine type and an earnings template and returns both to its caller.
 * init seeds machineType, templateId and templateName from the launching intent, checks the
 * matching radio button and shows any existing template name. The radio listener keeps machineType
 * in step with the checked button. The template row opens ColonelScreenTemplatActivity with
 * request code 101, and onActivityResult takes its pick. Reset restores the defaults, and confirm
 * writes all three values back into the launching intent and returns RESULT_OK.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.base.BaseFragment;
import app.base.ActivityRouter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ColonelScreeningActivity extends BaseActivity {


	LinearLayout resetLayout;
	LinearLayout confirmLayout;
	RadioGroup radioGroup;
	RadioButton defaultRadio;
	RadioButton radioType4;
	RadioButton radioType2;
	RelativeLayout templateLayout;
	TextView templateNameText;

	int machineType = 0;
	String templateId = "";
	String templateName = "";


	@Override
	protected void init() {
		this.machineType = getIntent().getIntExtra("machineType", 0);
		// getStringExtra gives null when the extra is absent; the TextUtils.isEmpty check below
		// treats that the same as an empty id.
		this.templateId = getIntent().getStringExtra("proceedsTemplateId");
		this.templateName = getIntent().getStringExtra("proceedsTemplateName");
		TitlebarView titlebar = findViewById(R.id.title);
		titlebar.setTitleSize(18);
		titlebar.setLeftDrawable(2131558431);
		titlebar.setBackgroundResource(2131035103);
		titlebar.setTitle("筛选");
		titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onRightClick() {

			}
		});

		radioGroup = findViewById(R.id.radio_group);
		defaultRadio = findViewById(R.id.radio_default);
		radioType4 = findViewById(R.id.radio_type4);
		radioType2 = findViewById(R.id.radio_type2);
		templateLayout = findViewById(R.id.template_layout);
		templateNameText = findViewById(R.id.template_name_text);
		resetLayout = findViewById(R.id.reset_layout);
		confirmLayout = findViewById(R.id.confirm_layout);
		// Only 0, 4 and 2 map to a button; any other type leaves no button checked while
		// machineType keeps the value that was passed in.
		if (machineType == 0) {
			defaultRadio.setChecked(true);
		} else if (machineType == 4) {
			radioType4.setChecked(true);
		} else if (machineType == 2) {
			radioType2.setChecked(true);
		}

		if (!TextUtils.isEmpty(templateId)) {
			templateNameText.setText(templateName);
		}

		// Attached after the initial check, which therefore does not go through the listener;
		// machineType is already set at that point.
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener());
		templateLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
			@Override
			public void onViewClick(View view) {
				ActivityRouter.of(activity)
						.withTarget(ColonelScreenTemplatActivity.class)
						.putInt2("machineType", machineType)
						.withRequestCode(101)
						.start();
			}
		});
		resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
			@Override
			public void onViewClick(View view) {
				machineType = 0;
				// Checking the default button also fires the listener, which sets 0 again; the
				// direct assignment above gives the same result.
				defaultRadio.setChecked(true);
				templateId = "";
				templateName = "";
				templateNameText.setText("");
			}
		});
		confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
			@Override
			public void onViewClick(View view) {
				// Reuses the launching intent, so any other extras it carried go back unchanged
				// alongside the three updated ones.
				Intent intent = getIntent();
				intent.putExtra("proceedsTemplateId", templateId);
				intent.putExtra("proceedsTemplateName", templateName);
				intent.putExtra("machineType", machineType);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101) {
			// A null intent, which is what comes back when the picker is closed with its back
			// button, or an empty id keeps the current template.
			if (data != null && !TextUtils.isEmpty(data.getStringExtra("id"))) {
				templateId = data.getStringExtra("id");
				templateName = data.getStringExtra("name");
				templateNameText.setText(templateName);
			}
		}
	}


	class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {
			// Maps the checked button id to a type; any other id leaves machineType as it was.
			switch (i) {
				case R.id.radio_default:
					machineType = 0;
					break;
				case R.id.radio_type4:
					machineType = 4;
					break;
				case R.id.radio_type2:
					machineType = 2;
					break;
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return 2131427400;
	}
}
