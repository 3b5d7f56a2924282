/*
 * Shows the SSBase from the intent extra "zb" in two halves, each switched by its own
 * FlowRadioGroup. The top half is one grid bound to SuoshuiAdapter that shows the first row stored
 * under map key groupTopIndex plus 17500, with include and exclude toggles for that row. The
 * bottom half fills ll_container with one view per row of map key groupBottomIndex (0 to 3). It
 * uses the same checkbox-or-grid choice and the same row ids, index plus 17500. Both radio groups
 * share one listener, which tells them apart by button id, redraws only the affected half and then
 * refreshes the badges.
 */
package net.taltaria.modules.suoshui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

/**
 * 二组图展示
 * 
 */
public class SSTwoGroupViewActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener {

	/**
	 * Offset into the top groups, whose map keys start at 17500; tabs rb_21 to rb_24 set it to 0
	 * to 3.
	 */
	private int groupTopIndex = 0;
	/**
	 * Map key of the bottom group shown in ll_container, from 0 to 3.
	 */
	private int groupBottomIndex = 0;

	private LCGridView gridview;
	/**
	 * Adapter for the top grid; setData swaps in another row's items when the top tab changes.
	 */
	private SuoshuiAdapter adapter;
	protected ImageView iv_include; // 包含
	protected ImageView iv_exclude; // 排除

	private FlowRadioGroup rg_type; // 底部分组切换的RadioGroup
	private RadioButton rb_1;
	private RadioButton rb_2;
	private RadioButton rb_3;
	private RadioButton rb_4;
	private FlowRadioGroup rg_type2; // 顶部分组切换的RadioGroup
	private RadioButton rb_21;
	private RadioButton rb_22;
	private RadioButton rb_23;
	private RadioButton rb_24;
	private LinearLayout ll_container; // 中间显示各行的容器

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_two_group);
		if (getIntent() != null && getIntent().getExtras() != null) {
			ssbase = (SSBase) getIntent().getExtras().get("zb");
		} else {
			finish();
		}
		// The top half is set up first, then the bottom half, then the inherited initUI; the
		// badges are refreshed last, after all eight tabs have called addBadge.
		initTopGroup();
		initBottomGroup();
		super.initUI(this);
		updateBadges();
	}

	private void initTopGroup() {
		// Only the first row of the top group is used; for example, groupTopIndex 2 reads key
		// 17502.
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupTopIndex + 17500);
		SSRowBase ssRowBase = rowList.get(0);
		// 数字区域
		gridview = (LCGridView) findViewById(R.id.gridview);
		// Color 0 is fully transparent, so the grid shows no selection highlight.
		gridview.setSelector(new ColorDrawable(0));// remove border
		adapter = new SuoshuiAdapter(this, 1, true);
		adapter.setData(ssRowBase.getIssueList(), true);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row is looked up at click time, so a click applies to whichever top group is
				// current, not the one present at setup.
				List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupTopIndex + 17500);
				SSRowBase row = rowList.get(0);
				SSItem item = row.getIssueList().get(position);
				// Toggles the item's selection on the model, then redraws the grid and the badges.
				item.setSelected(!item.isSelected());// 取反
				adapter.notifyDataSetChanged();
				updateBadges();
			}
		});
		// 包含 排除
		iv_include = (ImageView) findViewById(R.id.iv_include);
		iv_exclude = (ImageView) findViewById(R.id.iv_exclude);
		LinearLayout ll_include = (LinearLayout) findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupTopIndex + 17500);
				SSRowBase row = rowList.get(0);
				// Include and exclude are mutually exclusive: a click acts only when it changes
				// the row's flag, and both icons are swapped together.
				if (!row.isInclude()) {
					row.setInclude(true);
					iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
				}
			}
		});
		LinearLayout ll_exclude = (LinearLayout) findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupTopIndex + 17500);
				SSRowBase row = rowList.get(0);
				if (row.isInclude()) {
					row.setInclude(false);
					iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
				}
			}
		});
		// UI
		if (ssRowBase.isInclude()) {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
		}
		rg_type2 = (FlowRadioGroup) findViewById(R.id.rg_type2);
		rg_type2.setOnCheckedChangeListener(this);
		rg_type2.check(R.id.rb_21);
		rb_21 = (RadioButton) findViewById(R.id.rb_21);
		rb_22 = (RadioButton) findViewById(R.id.rb_22);
		rb_23 = (RadioButton) findViewById(R.id.rb_23);
		rb_24 = (RadioButton) findViewById(R.id.rb_24);
		// Top badges use the same 17500-based map keys as the top rows.
		addBadge(rb_21, 17500);
		addBadge(rb_22, 17501);
		addBadge(rb_23, 17502);
		addBadge(rb_24, 17503);
	}

	/**
	 * Rebinds the grid to the first row of the newly selected top group and redraws both toggle
	 * icons from that row's include flag.
	 */
	private void updateGridTopUI() {
		SSRowBase row = ssbase.getGroupRowMap().get(groupTopIndex + 17500).get(0);
		adapter.setData(row.getIssueList(), true);
		if (row.isInclude()) {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
		}
	}

	private void initBottomGroup() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		// Builds the bottom rows as the single-group view does: two issue items give a checkbox
		// layout, any other count gives a grid, and row i gets id i plus 17500.
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupBottomIndex);
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			if (row.getIssueList().size() == 2) {
				// UI：checkbox布局
				LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_checkbox, ll_container, false);
				ll_row.setId(i + 17500);
				setCheckboxView(ll_row, row);
				// 添加到外部容器
				ll_container.addView(ll_row);
			} else {
				// UI：gridview布局
				LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_gird, ll_container, false);
				ll_row.setId(i + 17500);
				// 显示网格
				setGridView(ll_row, row, i);
				// 加入按钮控制
				setGridButtons(ll_row, row);
				// 添加到外部容器
				ll_container.addView(ll_row);
			}
		}
		// 顶部标题
		rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_1);
		rb_1 = (RadioButton) findViewById(R.id.rb_1);
		rb_2 = (RadioButton) findViewById(R.id.rb_2);
		rb_3 = (RadioButton) findViewById(R.id.rb_3);
		rb_4 = (RadioButton) findViewById(R.id.rb_4);
		// Bottom keys 0, 1 and 2 are read without a check, so each must map to a non-empty list;
		// key 3 is optional and reveals rb_4 and its divider only when present.
		rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
		rb_2.setText(ssbase.getGroupRowMap().get(1).get(0).getGroupTitle());
		rb_3.setText(ssbase.getGroupRowMap().get(2).get(0).getGroupTitle());
		addBadge(rb_1, 0);
		addBadge(rb_2, 1);
		addBadge(rb_3, 2);
		if (ssbase.getGroupRowMap().containsKey(3)) {
			rb_4.setText(ssbase.getGroupRowMap().get(3).get(0).getGroupTitle());
			rb_4.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line4).setVisibility(View.VISIBLE);
			addBadge(rb_4, 3);
		}
	}

	/**
	 * Rebinds the existing row views, found by id index plus 17500, to the rows of the new bottom
	 * group; unlike initBottomGroup it inflates nothing.
	 */
	private void updateGridBottomUI() {
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupBottomIndex);
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			if (row.getIssueList().size() == 2) {
				// UI：checkbox布局
				LinearLayout ll_row = (LinearLayout) ll_container.findViewById(i + 17500);
				setCheckboxView(ll_row, row);
			} else {
				LinearLayout ll_row = (LinearLayout) ll_container.findViewById(i + 17500);
				// 显示网格
				setGridView(ll_row, row, i);
				// 加入按钮控制
				setGridButtons(ll_row, row);
			}
		}
	}

	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		// rb_1 to rb_4 select bottom keys 0 to 3 and redraw the lower half; rb_21 to rb_24 select
		// top offsets 0 to 3 and redraw only the grid.
		switch (checkedId) {
		case R.id.rb_1:
			groupBottomIndex = 0;
			updateGridBottomUI();
			break;
		case R.id.rb_2:
			groupBottomIndex = 1;
			updateGridBottomUI();
			break;
		case R.id.rb_3:
			groupBottomIndex = 2;
			updateGridBottomUI();
			break;
		case R.id.rb_4:
			groupBottomIndex = 3;
			updateGridBottomUI();
			break;
		case R.id.rb_21:
			groupTopIndex = 0;
			updateGridTopUI();
			break;
		case R.id.rb_22:
			groupTopIndex = 1;
			updateGridTopUI();
			break;
		case R.id.rb_23:
			groupTopIndex = 2;
			updateGridTopUI();
			break;
		case R.id.rb_24:
			groupTopIndex = 3;
			updateGridTopUI();
			break;
		default:
			break;
		}
		// Badges are refreshed after either half changes, and also for an unmatched id.
		updateBadges();
	}

}
