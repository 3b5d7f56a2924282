/*
 * Shows a read-only profile for the User in the "user" extra: name, title, thread, reply and
 * jinghua counts, avatar, medals and how long ago the user registered. onCreate reads the extra
 * and initWidgets binds each view and fills it once; no network request is made. Null text fields
 * fall back to an empty string or "0", and the avatar and medal grid are left unset when their
 * data is missing.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSMedalGridAdapter;
import net.taltaria.lottery.modules.loginregister.model.User;

/**
 * 个人信息
 * 
 */
public class BBSUprofileActivity extends LCBaseActivity {

	/**
	 * Must be non-null: initWidgets reads it without a check before the medal test.
	 */
	private User user;
	private TextView tv_title;
	private TextView tv_username;
	private TextView tv_usergroup;
	private TextView tv_old;
	private TextView tv_threads;
	private TextView tv_replies;
	private TextView tv_digests;
	private GridView gv_medals;

	private BBSMedalGridAdapter medalAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_uprofile);
		MobclickAgent.onEvent(this, "bbs_uprofile");
		super.setBackButton(this);
		user = (User) getIntent().getSerializableExtra("user");
		initWidgets();

	}

	private void initWidgets() {
		// Only NumberFormatException from parsing regdate is caught; since that parse comes last,
		// everything else is already filled and only tv_old keeps its layout text.
		try {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_title.setText("详细信息");
			tv_username = (TextView) findViewById(R.id.tv_username);
			tv_usergroup = (TextView) findViewById(R.id.tv_usergroup);
			tv_old = (TextView) findViewById(R.id.tv_old);
			tv_threads = (TextView) findViewById(R.id.tv_threads);
			tv_replies = (TextView) findViewById(R.id.tv_replies);
			tv_digests = (TextView) findViewById(R.id.tv_digests);
			gv_medals = (GridView) findViewById(R.id.gv_medals);
			medalAdapter = new BBSMedalGridAdapter(this);
			gv_medals.setAdapter(medalAdapter);

			tv_username.setText(user.getUsername() != null ? user.getUsername()
					: "");
			tv_usergroup.setText(user.getTitle() != null ? user.getTitle() : "");
			tv_threads
					.setText(user.getNum_threads() != null ? user
							.getNum_threads() : "0");
			tv_replies
					.setText(user.getNum_replies() != null ? user
							.getNum_replies() : "0");
			tv_digests
					.setText(user.getNum_jinghua() != null ? user
							.getNum_jinghua() : "0");

			ImageView iv_user_avatar = (ImageView) findViewById(R.id.iv_user_avatar);
			if (user.getAvatar() != null) {
				// Glide loads the avatar URL asynchronously into the image view, tied to this
				// activity's lifecycle.
				Glide.with(this).load(user.getAvatar()).into(iv_user_avatar);
			}
			if (user != null && user.getMedals() != null
					&& user.getMedals().length > 0) {
				// The medal array is wrapped in a list for the grid adapter.
				medalAdapter.setData(Arrays.asList(user.getMedals()), true);
			}
			
			// 注册 多长时间
			long currentTime = System.currentTimeMillis()/1000;
			// regdate is read as seconds since the epoch, the same unit as currentTime. Anything
			// over 365 days shows whole years, otherwise 30-day months, both rounded up. For example,
			// 40 days (3,456,000 s) shows 2月.
			if(user.getRegdate()!=null){
				long regTimeLong = Long.parseLong(user.getRegdate());
				long between = currentTime - regTimeLong;// 得到两者的秒数
				// 月（2592000秒），365天（31536000秒）
				String oldStr = "";
				// Exactly 365 days still takes the month branch: 31536000 / 2592000 rounds up to
				// 13月. One second more takes the year branch and rounds up to 2年.
				if (between > 31536000) {
					oldStr = (int)Math.ceil(between / 31536000.0) + "年";
				} else {
					oldStr = (int)Math.ceil(between / 2592000.0) + "月";
				}
				tv_old.setText(oldStr);
			}
		

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
