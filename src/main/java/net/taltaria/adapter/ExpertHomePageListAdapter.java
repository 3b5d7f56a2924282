/*
 * Builds one row per Article, showing its time and a title whose wording depends on the arctype
 * given to the constructor: "dans", "schs", "stararc" or anything else. A price suffix is added
 * unless ismoney is "0", and it is grey when isout is "1" and red otherwise. Every getView call
 * inflates a new row, and convertView is never reused.
 */
package net.taltaria.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.model.Article;

public class ExpertHomePageListAdapter extends LCBaseAdapter<Article> {
	private final Context context;
	private static final String TAG = "ExpertHomePageList";
	private String lotid;
	/**
	 * Kept when the constructor gets a null arctype, so such lists take the final, generic title
	 * branch.
	 */
	private String arctype = "arcs";

	public ExpertHomePageListAdapter(Context context, String lotid, String arctype) {
		this.context = context;
		this.lotid = lotid;
		this.lotid = this.lotid == null ? this.lotid : lotid;
		this.arctype = arctype == null ? this.arctype : arctype;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Article article = getData(position);

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experthomepage_list, parent, false);
		ViewHolder holder = new ViewHolder(view);
		view.setTag(holder);
		holder.tv_date.setText(article.getTime());

		String lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
		// For isout "1", ismoney "1" and money "5", moneyStr is "(<font
		// color="#A5A5A5">5乐币</font>)", which Html.fromHtml renders in grey.
		String colors = "1".equals(article.getIsout())?"#A5A5A5":"#98152a";
		String moneyStr = "0".equals(article.getIsmoney())?"":("(<font color=\""+colors+"\">" +article.getMoney()+"乐币</font>)");
		if (arctype.equals("dans")) {
			holder.tv_title.setText(Html.fromHtml(lotname + article.getIssue() + "期胆杀预测"+moneyStr));
		} else if (arctype.equals("schs")){
			// The lookup key is kpi and dtype joined by "_". pos indexes the matching display
			// name, and substring(4, 7) keeps characters 4 to 6 of each issue, so "1234567" gives
			// "567".
			int pos = CommonUtil.getPosByKpi(Constant.SCH_KPIS, article.getKpi() + "_" + article.getDtype());
			try {
				holder.tv_title.setText(Html.fromHtml(lotname+ article.getSissue().substring(4, 7)+"-"+article.getEissue().substring(4, 7) + "期" + Constant.SCH_KPIS_NAME[pos] + "预测"+moneyStr));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (arctype.equals("stararc")){
			String issue = article.getIssue();
			// Only 7-character issues are cut to their last three characters; other lengths are
			// shown whole.
			if (issue.length() == 7) {
				issue = issue.substring(4, 7);
			}
			holder.tv_title.setText(Html.fromHtml(issue + "期 - " + (article.getTitle()!=null?article.getTitle():"") + " - " +moneyStr));
		}else {
			holder.tv_title.setText(Html.fromHtml(lotname + article.getIssue() + "期预测"+moneyStr));
		}

		return view;
	}

	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

	class ViewHolder {
		View rootView;
		TextView tv_title;
		TextView tv_date;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			tv_title = (TextView) findView(R.id.tv_title);
			tv_date = (TextView) findView(R.id.tv_date);
		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
}
