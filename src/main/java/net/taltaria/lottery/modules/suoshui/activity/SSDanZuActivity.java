/*
 * Edits an SSBase whose rows are split into numbered groups, showing one group at a time and
 * returning the edited object as the "ssbase" result extra. onCreate builds grid views for group
 * 0. It wires up to six radio buttons that switch groupIndex, plus two spinners that share one
 * adapter whose entries depend on how many groups have their second row marked include. Switching
 * groups refills the views already inflated, through updateUI, rather than inflating new ones.
 * Toggling include on a row rebuilds the spinner entries, and confirm validates each group's first
 * two rows before setting RESULT_OK and finishing.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;

@SuppressLint({"UseSparseArrays", "NewApi"})
public class SSDanZuActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener{
	
	private FlowRadioGroup rg_type;
	private RadioButton rb_1,rb_2,rb_3,rb_4,rb_5,rb_6;
	private Spinner spinner1;
	private Spinner spinner2;
	// Key into getGroupRowMap for the group currently displayed; onCheckedChanged sets it, and it
	// starts at 0.
	private int groupIndex = 0;
	// True when the title equals the literal checked in onCreate; in that mode only four groups
	// are used and the include controls are hidden.
	private boolean iSLMHC;
	private LinearLayout ll_container;
	// Both spinners use this adapter, so udpateRongcuo refreshes them both at once.
	private ArrayAdapter<String> rcAdapter;
	private String lotid;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_danzu);

		ssbase = (SSBase) getIntent().getExtras().get("zb");
		if(ssbase.getTitle().equals("两码合差")){
			iSLMHC = true;
		}
		
		if(getIntent().getExtras().containsKey("lotid")){
			lotid = (String) getIntent().getExtras().get("lotid");
		}
		
		// initView must run before rg_type.check below: if the check fires onCheckedChanged,
		// updateUI looks up the row views that initView created by id.
		initView();
		super.initUI(this);
		
		
		rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_1);
		
		rb_1 = (RadioButton) findViewById(R.id.rb_1);
		rb_2 = (RadioButton) findViewById(R.id.rb_2);
		rb_3 = (RadioButton) findViewById(R.id.rb_3);
		rb_4 = (RadioButton) findViewById(R.id.rb_4);
		rb_5 = (RadioButton) findViewById(R.id.rb_5);
		rb_6 = (RadioButton) findViewById(R.id.rb_6);
		
		addBadge(rb_1, 0);
		addBadge(rb_2, 1);
		addBadge(rb_3, 2);
		addBadge(rb_4, 3);
		addBadge(rb_5, 4);
		addBadge(rb_6, 5);
		
		// Each button is labelled with the group title of that group's first row, so groups 0 to 3
		// must exist and be non-empty.
		rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
		rb_2.setText(ssbase.getGroupRowMap().get(1).get(0).getGroupTitle());
		rb_3.setText(ssbase.getGroupRowMap().get(2).get(0).getGroupTitle());
		rb_4.setText(ssbase.getGroupRowMap().get(3).get(0).getGroupTitle());
		
		if(!iSLMHC){
			rb_5.setText(ssbase.getGroupRowMap().get(4).get(0).getGroupTitle());
			rb_6.setText(ssbase.getGroupRowMap().get(5).get(0).getGroupTitle());
		} else{
			rb_5.setVisibility(View.GONE);
			rb_6.setVisibility(View.GONE);
			findViewById(R.id.line_5).setVisibility(View.GONE);
			findViewById(R.id.ll_rc).setVisibility(View.GONE);
		}
		
		spinner1 = (Spinner) findViewById(R.id.sp_1);
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner position is stored directly; because the entries are "0", "1", ...,
				// the position equals the number shown.
				ssbase.setRc1(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		spinner2 = (Spinner) findViewById(R.id.sp_2);
		
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ssbase.setRc2(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		rcAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getRCData());  
		rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(rcAdapter);
		spinner2.setAdapter(rcAdapter);
		
		// Restores the positions previously stored in ssbase.
		spinner1.setSelection(ssbase.getRc1());
		spinner2.setSelection(ssbase.getRc2());
		
		
		
		Button bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("UseSparseArrays")
			@Override
			public void onClick(View v) {
				
				// Each group's first two rows must be both filled or both empty; the first
				// mismatch shows a toast and returns without setting a result. Every group needs
				// at least two rows.
				for(int index : ssbase.getGroupRowMap().keySet()){
					List<SSRowBase> rows = ssbase.getGroupRowMap().get(index);
					SSRowBase firstRow = rows.get(0);
					SSRowBase secondRow = rows.get(1); 
					if(firstRow.hasValues() && !secondRow.hasValues()){
						ToastUtils.toast(SSDanZuActivity.this, firstRow.getTitle() + secondRow.getTitle() + "不能为空", Toast.LENGTH_SHORT, 2);
						return;
					} else if(!firstRow.hasValues() && secondRow.hasValues()){
						ToastUtils.toast(SSDanZuActivity.this, firstRow.getTitle() + "不能为空", Toast.LENGTH_SHORT, 2);
						return;
					}
					
					// For lotid "ssq" or "dlt", the second row's last selected value is a count
					// that may not exceed the number of selections in the first row. For example,
					// 3 numbers selected with last selected "5" gives 3 < 5, which is rejected.
					// The value must parse as an integer.
					if("ssq".equals(ssbase.getLotid()) || "dlt".equals(ssbase.getLotid())){
						SSItem lastSelected = secondRow.getLastSelectedItem();
						if(lastSelected != null){
							if(firstRow.countOfSelected() < Integer.parseInt(lastSelected.getValue())){
								ToastUtils.toast(SSDanZuActivity.this, "出现个数不能大于选择的号码个数。", Toast.LENGTH_SHORT, 2);
								return;
							}
						}
					}
				}
				
				// Only reached when every group passed; the edited ssbase goes back under the
				// "ssbase" key.
				Intent intent = new Intent();
				intent.putExtra("ssbase", ssbase);
				setResult(RESULT_OK, intent);
				finish();
				
			}
		});
		
		updateBadges();
	}
	
	// Builds spinner entries "0" through count-1, where count is 1 plus the number of groups whose
	// second row is included. For example, two included groups give count 3 and entries "0", "1",
	// "2". With none included the list is empty. The loop reads keys 0 to size-1, so group keys
	// must run contiguously from 0.
	private ArrayList<String> getRCData() {
		ArrayList<String> list = new  ArrayList<String>();  
		int count = 1;
		for(int i = 0; i < ssbase.getGroupRowMap().size(); i++){
			SSRowBase row = ssbase.getGroupRowMap().get(i).get(1);
			if(row.isInclude()){
				count++;
			}
		}
		if(count > 1){
			for (int i=0;i<count;i++){  
				list.add("" + i);  
			}  
		}
		return list;
	}
	
	@SuppressLint("NewApi")
	public void udpateRongcuo(){
		// Clears and refills the shared adapter so both spinners show entries that match the
		// current include flags.
		rcAdapter.clear();
		rcAdapter.addAll(getRCData().toArray(new String[0]));
	}
	
	@SuppressWarnings("deprecation")
	private void initView() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		// Only the current group (0 when called from onCreate) is inflated; later groups reuse
		// these views.
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		
		if(rowList == null){
			return;
		}
		for(int i = 0; i < rowList.size(); i++){
			SSRowBase row = rowList.get(i);
			LinearLayout viewLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_gird, ll_container, false);
			// updateUI finds this row's view again through the id 17500 + i, so both places must
			// use the same formula.
			viewLayout.setId(17500 + i);
			setGridView(viewLayout, row, i);
			setGridButtons(viewLayout, row, i);
			ll_container.addView(viewLayout);
		}
		
	}
	
	private void updateUI(){
		// Refills the views inflated by initView. The new group must have no more rows than the
		// first group, or findViewById finds no view for the extra rows.
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for(int i = 0; i < rowList.size(); i++){
			SSRowBase row = rowList.get(i);
			LinearLayout viewLayout = (LinearLayout) ll_container.findViewById(17500 + i);
			setGridView(viewLayout, row, i);
			setGridButtons(viewLayout, row, i);
		}
	}
	
	@SuppressWarnings("deprecation")
	public void setGridButtons(LinearLayout group, final SSRowBase row, int i) {
		
		final ImageView iv_include = (ImageView) group.findViewById(R.id.iv_include);
		final ImageView iv_exclude = (ImageView) group.findViewById(R.id.iv_exclude);
		
		final TextView tv_include = (TextView) group.findViewById(R.id.tv_include);
		final TextView tv_exclude = (TextView) group.findViewById(R.id.tv_exclude);
		
		tv_include.setText("容错");
		tv_exclude.setText("不容错");
		
		LinearLayout ll_include = (LinearLayout) group.findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(row.isInclude() == false){
					row.setInclude(true);
					iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
					
					udpateRongcuo();
				}
			}
		});
		LinearLayout ll_exclude = (LinearLayout) group.findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(row.isInclude() == true){
					row.setInclude(false);
					iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
					
					udpateRongcuo();
				}
			}
		});
		
		// The first row of a group, and every row in the four-group mode, never shows the toggle;
		// INVISIBLE keeps its space in the layout.
		if(i == 0 || iSLMHC){
			ll_include.setVisibility(View.INVISIBLE);
			ll_exclude.setVisibility(View.INVISIBLE);
		}
		
		
		// The icons follow the row's current flag, so reused views match the newly shown group.
		if(row.isInclude()){
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else{
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
		}
		
		
		TextView tv_title = (TextView) group.findViewById(R.id.tv_title);
		// The title joins the group title, the mode literal when in that mode, and the row title.
		tv_title.setText(row.getGroupTitle() + (iSLMHC ? "两码合差" : "") + row.getTitle());
	}

	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		
		if(checkedId == R.id.rb_1){
			groupIndex = 0;
		} else if(checkedId == R.id.rb_2){
			groupIndex = 1;
		} else if(checkedId == R.id.rb_3){
			groupIndex = 2;
		} else if(checkedId == R.id.rb_4){
			groupIndex = 3;
		} else if(checkedId == R.id.rb_5){
			groupIndex = 4;
		} else if(checkedId == R.id.rb_6){
			groupIndex = 5;
		}
		
		updateUI();
		updateBadges();
	}
}
