/*
 * Binds each Bug to a list row, reusing rows through a ViewHolder kept in the view's tag. Each
 * optional part (title, content, link, supplement, replies) is hidden when empty and shown
 * otherwise, so a recycled row never keeps an earlier bug's visibility. Tapping the link opens it
 * through the host activity. Tapping the "more" view hands the bug back to
 * BugSubmitActivity.moreContent, which is why the adapter needs that activity and not just any
 * Context.
 */
package net.taltaria.lottery.modules.zst.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.modules.zst.model.Bug;
import net.taltaria.lottery.modules.zst.model.BugReply;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;

/**
 * Bug list Adapter
 * 
 */
public class BugAdapter extends LCBaseAdapter<Bug> {
	private final static String TAG = "BugAdapter";

	/**
	 * Host activity, used to look up the logged-in user, to start the link viewer and to receive
	 * the moreContent callback.
	 */
	private final BugSubmitActivity context;
	public BugAdapter(BugSubmitActivity context){
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final because the click listeners below capture it.
		final Bug data = getData(position);

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_bug_list, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every row shows the name of the user who is logged in now, not a name taken from the
		// bug; with no user, the text view keeps whatever it held before.
		User user = LoginRegisterUtils.getUser(context);
		if(user!=null){
			holder.tv_username.setText(user.getUsername());
		}
		// The bug's time must be a decimal long string, because Long.parseLong throws
		// NumberFormatException otherwise; it is shown as month-day hour:minute.
		holder.tv_time.setText(TimeUtils.getStringDate(Long.parseLong(data.getTime()),new SimpleDateFormat("MM-dd HH:mm")));

		if(StringUtils.isEmpty(data.getTitle())){
			holder.tv_title.setVisibility(View.GONE);
		}else{
			holder.tv_title.setText(data.getTitle());
			holder.tv_title.setVisibility(View.VISIBLE);
		}

		if(StringUtils.isEmpty(data.getContent())){
			holder.tv_content.setVisibility(View.GONE);
		}else{
			holder.tv_content.setText(data.getContent());
			holder.tv_content.setVisibility(View.VISIBLE);
		}

		if(StringUtils.isEmpty(data.getUrl())){
			holder.tv_url.setVisibility(View.GONE);
		}else{
			// The Iconify IconTextView draws the {fa-chain} token as an icon in front of the raw
			// link text.
			holder.tv_url.setText("{fa-chain} " + data.getUrl());
			holder.tv_url.setVisibility(View.VISIBLE);
			holder.tv_url.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String url = data.getUrl();
					if(!url.startsWith("http")){
						url = "https://" + url;
					}
					Intent it = new Intent();
					it.setAction(Intent.ACTION_VIEW);
					it.setData(Uri.parse(url));
					context.startActivity(it);
				}
			});
		}

		if(!StringUtils.isEmpty(data.getSupplyce())){
			// Html.fromHtml shows the label in gray; the supplement text is appended without
			// escaping, so any markup inside it is interpreted too.
			holder.tv_extra.setText(Html.fromHtml("<font color='#666666'>"+"补充问题： "+"</font>"+data.getSupplyce()));
			holder.tv_extra.setVisibility(View.VISIBLE);
		}else{
			holder.tv_extra.setVisibility(View.GONE);
		}

		holder.tv_morecontent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.moreContent(data);
			}
		});
		// The "more" action shows only while no supplement exists and the close flag equals the
		// string "0"; a null flag hides it.
		if(StringUtils.isEmpty(data.getSupplyce()) && "0".equals(data.getIsclose())){
			holder.tv_morecontent.setVisibility(View.VISIBLE);
		}else{
			holder.tv_morecontent.setVisibility(View.GONE);
		}

		// Collects all replies into one HTML string, shown by a single TextView.
		StringBuffer sb = new StringBuffer();
		if(data.getDetails() != null && data.getDetails().size()>0){
			for(int i=0;i<data.getDetails().size();i++){
				BugReply reply = data.getDetails().get(i);
				// Replies are separated by <br /> breaks, so two replies give "time1 label1
				// content1<br />time2 label2 content2"; each reply time must also be a decimal
				// long string.
				if(i>0){
					sb.append("<br />");
				}
				sb.append(TimeUtils.getTime(Long.parseLong(reply.getTime()),new SimpleDateFormat("MM-dd HH:mm")));
				// The first reply gets one label and every later reply gets the other.
				sb.append(i==0?" 管理员回复: ":" 追加回复: ");
				sb.append(reply.getContent());
			}
		}
		// An empty buffer, which comes from a null or empty reply list, hides the view.
		if(sb.length()>0){
			holder.tv_replies.setText(Html.fromHtml(sb.toString()));
			holder.tv_replies.setVisibility(View.VISIBLE);
		}else{
			holder.tv_replies.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches the eight child views, looked up once per inflated row, so rebinding does not repeat
	 * the findViewById calls.
	 */
	class ViewHolder {
		private final View rootView;

		private final TextView tv_username;
		private final TextView tv_time;
		private final TextView tv_title;
		private final TextView tv_content;
		private final IconTextView tv_url;
		private final TextView tv_extra;
		private final TextView tv_morecontent;
		private final TextView tv_replies;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			tv_username = (TextView)findView(R.id.tv_username);
			tv_time = (TextView)findView(R.id.tv_time);
			tv_title = (TextView)findView(R.id.tv_title);
			tv_content = (TextView)findView(R.id.tv_content);
			tv_url = (IconTextView)findView(R.id.tv_url);
			tv_extra = (TextView)findView(R.id.tv_extra);
			tv_morecontent = (TextView)findView(R.id.tv_morecontent);
			tv_replies = (TextView)findView(R.id.tv_replies);
		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}

	/**
	 * Writes debug output under TAG; prefixing "" turns a null argument into the text "null".
	 */
	void log(String inf) {
		Log.d(TAG, "" + inf);
	}
}
