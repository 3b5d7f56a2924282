/*
 * Shows the SSBase passed in the intent extra "zb" one group at a time, with a FlowRadioGroup of
 * up to 14 tabs that pick which group fills the central container. onCreate reads the model and
 * builds the rows of the current groupIndex through initView. It then labels and reveals one tab
 * for each map key from 0 to 13 and refreshes the badges. Each row becomes a checkbox layout when
 * it has exactly two issue items and a grid layout otherwise, and gets view id row index plus
 * 17500 so later passes can find it again. Changing tab sets groupIndex and either rebuilds the
 * container or updates the existing row views in place.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

/**
 * 一组图展示
 * 
 */
public class SSOneGroupViewActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener {

	/**
	 * Tab group whose checked button sets groupIndex; button rb_N maps to group key N-1.
	 */
	private FlowRadioGroup rg_type; // 分组切换的RadioGroup
	private RadioButton rb_1;
	private RadioButton rb_2;
	private RadioButton rb_3;
	private RadioButton rb_4;
	private RadioButton rb_5;
	private RadioButton rb_6;
	private RadioButton rb_7;
	private RadioButton rb_8;
	private RadioButton rb_9;
	private RadioButton rb_10;
	private RadioButton rb_11;
	private RadioButton rb_12;
	private RadioButton rb_13;
	private RadioButton rb_14;
	/**
	 * Holds one row view per SSRowBase of the selected group, each with id row index plus 17500.
	 */
	private LinearLayout ll_container; // 中间显示各行的容器

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_one_group);
		// The model is read from the extra "zb" and cast to SSBase.
		if (getIntent() != null && getIntent().getExtras() != null) {
			ssbase = (SSBase) getIntent().getExtras().get("zb");
		} else {
			finish();
		}
		// initView reads ssbase, so it has to run after the extra lookup above.
		initView();
		super.initUI(this);
		// 顶部标题
		rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_1);
		rb_1 = (RadioButton) findViewById(R.id.rb_1);
		rb_2 = (RadioButton) findViewById(R.id.rb_2);
		rb_3 = (RadioButton) findViewById(R.id.rb_3);
		rb_4 = (RadioButton) findViewById(R.id.rb_4);
		rb_5 = (RadioButton) findViewById(R.id.rb_5);
		rb_6 = (RadioButton) findViewById(R.id.rb_6);
		rb_7 = (RadioButton) findViewById(R.id.rb_7);
		rb_8 = (RadioButton) findViewById(R.id.rb_8);
		rb_9 = (RadioButton) findViewById(R.id.rb_9);
		rb_10 = (RadioButton) findViewById(R.id.rb_10);
		rb_11 = (RadioButton) findViewById(R.id.rb_11);
		rb_12 = (RadioButton) findViewById(R.id.rb_12);
		rb_13 = (RadioButton) findViewById(R.id.rb_13);
		rb_14 = (RadioButton) findViewById(R.id.rb_14);
		// Keys 0 and 1 are read without a check, so the map must hold both, each with a non-empty
		// row list; each tab title is taken from the first row of its group.
		rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
		rb_2.setText(ssbase.getGroupRowMap().get(1).get(0).getGroupTitle());
		if (ssbase.getGroupRowMap().containsKey(2))
			addBadge(rb_1, 0);
		addBadge(rb_2, 1);
		// Tab rb_3 is shown only when key 2 exists and is hidden otherwise.
		if (ssbase.getGroupRowMap().containsKey(2)) {
			rb_3.setText(ssbase.getGroupRowMap().get(2).get(0).getGroupTitle());
			rb_3.setVisibility(View.VISIBLE);
			addBadge(rb_3, 2);
		} else {
			rb_3.setVisibility(View.GONE);
		}
		// For keys 3 to 13 the tab and its divider v_lineN are revealed only when the key exists,
		// so a map with keys 0 to 4 shows tabs rb_1 to rb_5.
		if (ssbase.getGroupRowMap().containsKey(3)) {
			rb_4.setText(ssbase.getGroupRowMap().get(3).get(0).getGroupTitle());
			rb_4.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line4).setVisibility(View.VISIBLE);
			addBadge(rb_4, 3);
		}
		if (ssbase.getGroupRowMap().containsKey(4)) {
			rb_5.setText(ssbase.getGroupRowMap().get(4).get(0).getGroupTitle());
			rb_5.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line5).setVisibility(View.VISIBLE);
			addBadge(rb_5, 4);
		}
		if (ssbase.getGroupRowMap().containsKey(5)) {
			rb_6.setText(ssbase.getGroupRowMap().get(5).get(0).getGroupTitle());
			rb_6.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line6).setVisibility(View.VISIBLE);
			addBadge(rb_6, 5);
		}
		if (ssbase.getGroupRowMap().containsKey(6)) {
			rb_7.setText(ssbase.getGroupRowMap().get(6).get(0).getGroupTitle());
			rb_7.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line7).setVisibility(View.VISIBLE);
			addBadge(rb_7, 6);
		}
		if (ssbase.getGroupRowMap().containsKey(7)) {
			rb_8.setText(ssbase.getGroupRowMap().get(7).get(0).getGroupTitle());
			rb_8.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line8).setVisibility(View.VISIBLE);
			addBadge(rb_8, 7);
		}
		if (ssbase.getGroupRowMap().containsKey(8)) {
			rb_9.setText(ssbase.getGroupRowMap().get(8).get(0).getGroupTitle());
			rb_9.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line9).setVisibility(View.VISIBLE);
			addBadge(rb_9, 8);
		}
		if (ssbase.getGroupRowMap().containsKey(9)) {
			rb_10.setText(ssbase.getGroupRowMap().get(9).get(0).getGroupTitle());
			rb_10.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line10).setVisibility(View.VISIBLE);
			addBadge(rb_10, 9);
		}
		if (ssbase.getGroupRowMap().containsKey(10)) {
			rb_11.setText(ssbase.getGroupRowMap().get(10).get(0).getGroupTitle());
			rb_11.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line11).setVisibility(View.VISIBLE);
			addBadge(rb_11, 10);
		}
		if (ssbase.getGroupRowMap().containsKey(11)) {
			rb_12.setText(ssbase.getGroupRowMap().get(11).get(0).getGroupTitle());
			rb_12.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line12).setVisibility(View.VISIBLE);
			addBadge(rb_12, 11);
		}
		if (ssbase.getGroupRowMap().containsKey(12)) {
			rb_13.setText(ssbase.getGroupRowMap().get(12).get(0).getGroupTitle());
			rb_13.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line13).setVisibility(View.VISIBLE);
			addBadge(rb_13, 12);
		}
		if (ssbase.getGroupRowMap().containsKey(13)) {
			rb_14.setText(ssbase.getGroupRowMap().get(13).get(0).getGroupTitle());
			rb_14.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line14).setVisibility(View.VISIBLE);
			addBadge(rb_14, 13);
		}
		// Badges are refreshed once every tab in use has been registered with addBadge.
		updateBadges();
	}

	/**
	 * Clears the container and inflates one view per row of the selected group, so calling it
	 * again rebuilds the container from scratch.
	 */
	private void initView() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		ll_container.removeAllViews();
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			// Exactly two issue items select the checkbox layout; any other count, including zero
			// or one, selects the grid layout.
			if (row.getIssueList().size() == 2) {
				// UI：checkbox布局
				LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_checkbox, ll_container, false);
				// The id ties the view to its row position: row 0 gets 17500 and row 3 gets 17503,
				// and updateUI looks rows up with the same formula.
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
	}

	/**
	 * Refreshes the rows in place instead of rebuilding them: each row's view is found by id index
	 * plus 17500 and rebound to the row data of the new group.
	 */
	private void updateUI() {
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			if (row.getIssueList().size() == 2) {
				LinearLayout ll_row = (LinearLayout) ll_container.findViewById(i + 17500);
				// 更新checkbox布局
				setCheckboxView(ll_row, row);
			} else {
				LinearLayout ll_row = (LinearLayout) ll_container.findViewById(i + 17500);
				// A grid row beyond those already present is inflated and appended, so moving from
				// a three-row group to a five-row group creates ids 17503 and 17504 here.
				if (ll_row == null) {
					// UI：gridview布局
					ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_gird, ll_container, false);
					ll_row.setId(i + 17500);
					ll_container.addView(ll_row);
				}
				// 显示网格
				setGridView(ll_row, row, i);
				// 加入按钮控制
				setGridButtons(ll_row, row);
			}
		}
	}

	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		// Each tab rb_N selects group key N-1; an unknown id leaves groupIndex unchanged but the
		// view is still refreshed.
		switch (checkedId) {
		case R.id.rb_1:
			groupIndex = 0;
			break;
		case R.id.rb_2:
			groupIndex = 1;
			break;
		case R.id.rb_3:
			groupIndex = 2;
			break;
		case R.id.rb_4:
			groupIndex = 3;
			break;
		case R.id.rb_5:
			groupIndex = 4;
			break;
		case R.id.rb_6:
			groupIndex = 5;
			break;
		case R.id.rb_7:
			groupIndex = 6;
			break;
		case R.id.rb_8:
			groupIndex = 7;
			break;
		case R.id.rb_9:
			groupIndex = 8;
			break;
		case R.id.rb_10:
			groupIndex = 9;
			break;
		case R.id.rb_11:
			groupIndex = 10;
			break;
		case R.id.rb_12:
			groupIndex = 11;
			break;
		case R.id.rb_13:
			groupIndex = 12;
			break;
		case R.id.rb_14:
			groupIndex = 13;
			break;
		default:
			break;
		}
		// When the model's title is 余数 or 分区, the container is rebuilt through initView, which
		// clears it first; every other title reuses the existing views through updateUI.
		if (ssbase.getTitle().equals("余数") || ssbase.getTitle().equals("分区")) {
			// 销毁重新加载
			initView();
		} else {
			updateUI();
		}
		// Badges are refreshed after every selection change.
		updateBadges();
	}
}
