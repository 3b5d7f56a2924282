/*
 * Shows one forum notice taken from the "message" extra: a title and a sender line chosen by
 * whether an author is set, the formatted time, and the subject rendered as HTML with face images.
 * BBSUtil.parseFace first turns face codes into img tags, and the image getter here maps each
 * tag's name back to an animated GIF resource.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 一条系统通知或管理提示（消息列表中 id 不为空的一行）
 */
public class BBSMessageDetailActivity extends LCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_message_detail);
		super.setBackButton(this);

		BBSListMessage message = (BBSListMessage) getIntent().getSerializableExtra("message");
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		TextView tv_name = (TextView) findViewById(R.id.tv_name);
		TextView tv_time = (TextView) findViewById(R.id.tv_time);
		TextView tv_content = (TextView) findViewById(R.id.tv_content);

		// 有作者的是管理提示，否则是系统通知
		if (!StringUtils.isEmpty(message.getAuthor())) {
			tv_title.setText("管理提示");
			tv_name.setText(message.getAuthor() + " 说：");
		} else {
			tv_title.setText("系统通知");
			tv_name.setText("系统通知");
		}
		try {
			// A null dateline becomes "null" through the concatenation, fails to parse and leaves
			// the time blank, as does any other non-numeric value.
			tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong("" + message.getDateline()), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
		} catch (NumberFormatException e) {
			tv_time.setText("");
		}
		tv_content.setText(Html.fromHtml(BBSUtil.parseFace(message.getSubject()), new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				try {
					// source is the name parseFace wrote, such as "hug", so the resource looked up
					// is s_hug.
					GifDrawable gifDrawable = new GifDrawable(getResources(), CommonUtil.getResourceId("s_" + source));
					// The text lays the image out by its bounds, so they are set to the image's
					// natural size.
					gifDrawable.setBounds(0, 0, gifDrawable.getIntrinsicWidth(), gifDrawable.getIntrinsicHeight());
					gifDrawable.start();
					return gifDrawable;
				} catch (Exception e) {
					// Any failure, such as a name with no GIF resource, falls back to the
					// s_loveliness image.
					Drawable drawable = getResources().getDrawable(CommonUtil.getResourceId("s_loveliness"));
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					return drawable;
				}
			}
		}, null));
		// Makes links in the rendered HTML respond to taps.
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
