/*
 * Shows a titled menu screen whose tiles each open another screen. onCreate loads the layout, logs
 * an analytics event, wires the back button, hides one header button and sets the title. rlOnClick
 * then maps a tapped tile's view id to the activity it starts.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;

public class LebiMainActivity extends LCBaseActivity implements View.OnClickListener,
		LoginListener {
	public static final String TAG = "LebiMainActivity";
	private TextView tv_title;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_main);
		// Logs the "lebi_main" event each time the screen is created, including recreation after a
		// configuration change.
		MobclickAgent.onEvent(this, "lebi_main");
		setBackButton(this);
		hideHeaderButton(this, R.id.iv_updown);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("乐币点播");
	}

	/**
	 * Checks the view id against eight tile ids in turn and starts the first match; any other id
	 * starts nothing.
	 */
	public void rlOnClick(View v) {
		if (v.getId() == R.id.rl_lb_paihang) {
			startActivity(new Intent(this, PredictListActivity.class));
		} else if (v.getId() == R.id.rl_lb_chengji) {
			startActivity(new Intent(this, ResultListActivity.class));
		} else if (v.getId() == R.id.rl_lb_fenxi) {
			startActivity(new Intent(this, AnalyseActivity.class));
		} else if (v.getId() == R.id.rl_lb_zhuanjia) {
			startActivity(new Intent(this, ExpertListActivity.class));
		}
		else if (v.getId() == R.id.rl_lb_tongji) {
			startActivity(new Intent(this, TongjiActivity.class));
		} else if (v.getId() == R.id.rl_mr_tuijian) {
			startActivity(new Intent(this, MingrenListActivity.class));
		} else if (v.getId() == R.id.rl_mr_paihang) {
			startActivity(new Intent(this, MingrenRankActivity.class));
		} else if (v.getId() == R.id.rl_mr_list) {
			startActivity(new Intent(this, MingrenGridActivity.class));
		} 
	}

}
