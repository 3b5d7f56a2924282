/*
 * Shows the "more" screen: a header whose back button finishes the activity and whose help icon
 * opens HomeHelpActivity, above an LCDesktop view that is set up through initData.
 */
package net.taltaria.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.taltaria.home.view.LCDesktop;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;

public class HomeMoreActivity extends LCBaseActivity {

	private LCDesktop lcDesktop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_more);
		// The header's iv_updown control is hidden on this screen, while iv_more is reused as the
		// help button.
		hideHeaderButton(this, R.id.iv_updown);
		Button bt_back = (Button) findViewById(R.id.bt_back);
		bt_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("更多");

		ImageView iv_help = (ImageView) findViewById(R.id.iv_more);
		iv_help.setVisibility(View.VISIBLE);
		iv_help.setImageResource(R.drawable.icon_help);
		iv_help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeMoreActivity.this, HomeHelpActivity.class);
				startActivity(intent);
			}
		});

		lcDesktop = (LCDesktop)this.findViewById(R.id.cg);
		// initData runs once per onCreate, after setContentView, so that findViewById can return
		// the inflated view.
		lcDesktop.initData(true);
	}
}
