/*
 * Lets the user edit an SSBase taken from the "zb" extra and returns it under "ssbase" with
 * RESULT_OK on confirm; with no extras the activity finishes at once. Each row of the flat row
 * list gets a checkbox layout if it has exactly two issues and a grid layout otherwise. For the
 * "断组" and "分解式" titles a whole-set include/exclude toolbar is shown, and confirmation checks the
 * selected numbers across all rows. OnClick flips the SSBase's include flag and its icons.
 */
package net.taltaria.modules.suoshui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

public class SSMultGridViewActivity extends SSBaseActivity {

	/**
	 * Assigned only in initView for the "断组" and "分解式" titles, and read by OnClick.
	 */
	protected ImageView iv_include;
	protected ImageView iv_exclude;
	private LinearLayout ll_container;
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_mult_gird);
		if (getIntent() != null && getIntent().getExtras() != null) {
			ssbase = (SSBase) getIntent().getExtras().get("zb");
		} else {
			finish();
			return;
		}
		initView();
		initUI(this);

	}

	/**
	 * Overrides the base setup without calling it, wiring its own title, tooltip, cancel and
	 * confirm handling.
	 */
	@Override
	public void initUI(Activity activity) {
		TextView title = (TextView) activity.findViewById(R.id.tv_ss_title);
		title.setText(ssbase.getTitle());
		super.updateTooltip(this);
		Button cancelButton = (Button) activity.findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				SSMultGridViewActivity.this.finish();
			}
		});
		Button confirmButton = (Button) activity.findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				
				// Every selected value must be unique across all rows, and arrayHasValues records
				// the index of each row that has a selection. "断组" then needs exactly 3 non-empty
				// rows and "分解式" exactly 2, and in both cases exactly 10 numbers in total. For
				// example, "断组" with 4, 3 and 3 distinct picks passes, while 4, 6 and 0 gives only
				// 2 non-empty rows and is rejected.
				if(ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")){
					List<String> selectedNumbers = new ArrayList<String>();
					List<SSRowBase> rowList = ssbase.getRowList();
					Map<Integer, Boolean> arrayHasValues = new HashMap<Integer, Boolean>();
					for(int i = 0 ; i < rowList.size(); i ++){
						SSRowBase row = rowList.get(i);
						for(int j = 0 ; j < row.getIssueList().size(); j ++){
							SSItem item = (SSItem) row.getIssueList().get(j);
							if (item.isSelected()){
								// A duplicate stops confirmation at the first repeat it meets,
								// before the row-count and total checks run.
								if (selectedNumbers.contains(item.getValue())){
									ToastUtils.toast(SSMultGridViewActivity.this, "数组之间不能有重复数字！", Toast.LENGTH_SHORT, 2);
									return;
								}
								arrayHasValues.put(i, true);
								selectedNumbers.add(item.getValue());
							}
						}
					}
					if(( arrayHasValues.size() != 3 && ssbase.getTitle().equals("断组" ))
							|| (arrayHasValues.size() != 2 && ssbase.getTitle().equals("分解式" ))){
						ToastUtils.toast(SSMultGridViewActivity.this, "不能有空数组！", Toast.LENGTH_SHORT, 2);
						return;
					}
					if (selectedNumbers.size() != 10) {
						ToastUtils.toast(SSMultGridViewActivity.this, "必须选10个号码！", Toast.LENGTH_SHORT, 2);
						return;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("ssbase", ssbase);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
		
	
	private void initView() {
		ll_container = (LinearLayout)findViewById(R.id.ll_container);
		List<SSRowBase> rowList = ssbase.getRowList();
		for(int i = 0 ; i < rowList.size(); i ++){
			SSRowBase row = rowList.get(i);
			// Rows with exactly two issues get the checkbox layout; all other rows get the grid
			// layout with its own buttons.
			if(row.getIssueList().size() == 2){
				LinearLayout ll_row = (LinearLayout)LayoutInflater
						.from(SSMultGridViewActivity.this).inflate(
								R.layout.view_suoshui_checkbox, ll_container, false);
				setCheckboxView(ll_row, row);
				ll_container.addView(ll_row);
			}else{
				LinearLayout ll_row = (LinearLayout)LayoutInflater
						.from(SSMultGridViewActivity.this).inflate(
								R.layout.view_suoshui_gird, ll_container, false);
				setGridView(ll_row,row, i);
				setGridButtons(ll_row, row);
				ll_container.addView(ll_row);
			}
			
		}
		if (ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式") ){
			LinearLayout ll_tools = (LinearLayout) findViewById(R.id.ll_tools);
			ll_tools.setVisibility(View.VISIBLE);
			 iv_include = (ImageView) findViewById(R.id.iv_include_whole);
			 iv_exclude = (ImageView) findViewById(R.id.iv_exclude_whole);
			// The toolbar icons start from the SSBase's stored include state, so reopening the
			// screen shows the earlier choice.
			if (ssbase.isInclude()) {
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			} else {
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			}
		}
	}

	/**
	 * Dispatches on the clicked view's id and changes state only when the flag actually flips; it
	 * uses the icons set in initView, which exist only for the two toolbar titles.
	 */
	public void OnClick(View view){
		if(view.getId() == R.id.ll_include){
			if (!ssbase.isInclude()) {
				ssbase.setInclude(true);
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			}
		}else if(view.getId() == R.id.ll_exclude){
			if (ssbase.isInclude()) {
				ssbase.setInclude(false);
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			}
		}
	}
	
}
