/*
 * Shows every row of an SSBase at once and returns the edited object as the "ssbase" result extra.
 * initView inflates a checkbox view for rows with exactly two items and a grid view otherwise. For
 * two specific titles it also shows whole-set include and exclude icons, which OnClick toggles.
 * initUI wires cancel, which finishes without a result, and confirm, which validates the
 * selections according to the title before setting RESULT_OK.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.annotation.SuppressLint;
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

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.utils.ToastUtils;

@SuppressLint("InflateParams")
public class SSMultGridViewActivity extends SSBaseActivity{
	
	private LinearLayout ll_container;
	/**
	 * Assigned only in initView for the two titles that show ll_tools; OnClick uses them.
	 */
	protected ImageView iv_include, iv_exclude;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_suoshui_mult_gird);
		if(getIntent() != null && getIntent().getExtras() != null){
			ssbase = (SSBase) getIntent().getExtras().get("zb");
		} else{
			finish();
		}
		
		initView();
		initUI(this);
	}
	
	@Override
	public void initUI(Activity activity) {
		TextView tv_ss_title = (TextView) activity.findViewById(R.id.tv_ss_title);
		tv_ss_title.setText(ssbase.getTitle());
		
		super.updateTooltip(this);
		
		Button bt_cancel = (Button) activity.findViewById(R.id.bt_cancel);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Button bt_confirm = (Button) activity.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// For these two titles, selected values must be distinct across all rows, and the
				// checks below reject the first rule broken with a toast and return without a
				// result.
				if(ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")){
					
					List<String> selectIssues = new ArrayList<String>(); 
					List<SSRowBase> rowList = ssbase.getRowList();
					// Records which rows have at least one selection; only its size is used.
					Map<Integer, Boolean> rowIndexs = new HashMap<Integer, Boolean>();
					for(int i = 0; i < rowList.size(); i++){
						SSRowBase row = rowList.get(i);
						for(int j = 0; j < row.getIssueList().size(); j++){
							SSItem issue = row.getIssueList().get(j);
							if(issue.isSelected()){
								rowIndexs.put(i, true);
								if(selectIssues.contains(issue.getValue())){
									ToastUtils.toast(SSMultGridViewActivity.this, "数组之间不能有重复数字！", Toast.LENGTH_SHORT, 2);
									return;
								}
								selectIssues.add(issue.getValue());
							}
						}
					}
					
					
					// && binds tighter than ||, so this reads (not 3 rows and first title) or (not
					// 2 rows and second title). For example, the first title with selections only
					// in rows 0 and 2 gives size 2 and is rejected.
					if(rowIndexs.size() != 3 && ssbase.getTitle().equals("断组") || rowIndexs.size() != 2 && ssbase.getTitle().equals("分解式")){
						ToastUtils.toast(SSMultGridViewActivity.this, "不能有空数组！", Toast.LENGTH_SHORT, 2);
						return;
					}
					
					// Duplicates were already rejected, so this requires exactly 10 distinct
					// selected values.
					if(selectIssues.size() != 10){
						ToastUtils.toast(SSMultGridViewActivity.this, "必须选10个号码！", Toast.LENGTH_SHORT, 2);
						return;
					}
					
				} else if(ssbase.getTitle().equals("后区处理")){
					
					// Under this title duplicates are compared by item title instead of value,
					// across all rows.
					List<String> selectIssues = new ArrayList<String>(); 
					List<SSRowBase> rowList = ssbase.getRowList();
					for(int i = 0; i < rowList.size(); i++){
						SSRowBase row = rowList.get(i);
						for(int j = 0; j < row.getIssueList().size(); j++){
							SSItem issue = row.getIssueList().get(j);
							if(issue.isSelected()){
								if(selectIssues.contains(issue.getTitle())){
									ToastUtils.toast(SSMultGridViewActivity.this, "第一位和第二位不能有重复号码！", Toast.LENGTH_SHORT, 2);
									return;
								}
								selectIssues.add(issue.getTitle());
							}
						}
					}
					
				}
				
				Intent intent = new Intent();
				intent.putExtra("ssbase", ssbase);
				setResult(RESULT_OK, intent);
				finish();
				
			}
		});
		
		setZST(activity);
	}
	
	
	private void initView() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		List<SSRowBase> rowList = ssbase.getRowList();
		for(int i = 0; i < rowList.size(); i++){
			SSRowBase row = rowList.get(i);
			// A row with exactly two items is shown as a checkbox view; a row of any other size,
			// including an empty one, uses the grid.
			if(row.getIssueList().size() == 2){
				LinearLayout viewLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_checkbox, ll_container, false);
				setCheckboxView(viewLayout, row);
				ll_container.addView(viewLayout);
			} else{
				LinearLayout viewLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_gird, ll_container, false);
				setGridView(viewLayout, row, i);
				setGridButtons(viewLayout, row);
				ll_container.addView(viewLayout);
			}
			
		}
		
		if(ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")){
			LinearLayout ll_tools = (LinearLayout) findViewById(R.id.ll_tools);
			ll_tools.setVisibility(View.VISIBLE);
			
			iv_include = (ImageView) findViewById(R.id.iv_include_whole);
			iv_exclude = (ImageView) findViewById(R.id.iv_exclude_whole);
			
			// The icons start from the whole set's include flag.
			if(ssbase.isInclude()){
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			} else{
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			}
		}
		
	}
	

	/**
	 * Handles clicks on ll_include and ll_exclude. It changes ssbase's include flag only when the
	 * value actually changes and swaps the icons to match.
	 */
	public void OnClick(View view){
		if(view.getId() == R.id.ll_include){
			if(ssbase.isInclude() == false){
				ssbase.setInclude(true);
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			}
		} else if(view.getId() == R.id.ll_exclude){
			if(ssbase.isInclude() == true){
				ssbase.setInclude(false);
				iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
				iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			}
		}
	}
}
