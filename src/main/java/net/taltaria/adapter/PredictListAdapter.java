/*
 * Builds the rows of a prediction list from Article items. The constructor splits a
 * "lotid_arctype" string, and each row shows the expert name, their record and an HTML title made
 * of issue or round text plus a price in grey or red. Four areas of the row are clickable. The
 * name opens the expert page, the title opens the article, and the record or the rest of the row
 * opens the expert's history, passing lotid, arctype and bangd. bangd comes only from setBangd, so
 * it is passed as null until that is called. An aid of "-100" marks an unpublished article, with a
 * placeholder title and a toast in place of opening it.
 */
package net.taltaria.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebi.ExpertHistoryActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.model.Article;

public class PredictListAdapter extends LCBaseAdapter<Article> {
	private final Context context;
	private static final String TAG = "PredictList";
	private String lotid;
	private String bangd;
	private String arctype;

	/**
	 * toptype must hold an underscore. "12_schs" gives lotid "12" and arctype "schs"; with no
	 * underscore, at[1] throws ArrayIndexOutOfBoundsException.
	 */
	public PredictListAdapter(Context context, String toptype) {
		this.context = context;
		String[] at = toptype.split("_");
		this.lotid = at[0];
		this.arctype = at[1];
		
	}
	public void setBangd(String bangd) {
		this.bangd = bangd;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Article article = getData(position);

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_predict_list, parent, false);
		ViewHolder holder = new ViewHolder(view);
		view.setTag(holder);
		holder.enameTextView.setText("【" + article.getEname() + "】");
		holder.chengjiTextView.setText(article.getChengji());
		// The same "-100" check guards the title click below, which toasts instead of opening the
		// article.
		if("-100".equals(article.getAid())){
			holder.titleView.setText("未发");
		}else{
		StringBuffer sb = new StringBuffer();
		sb.append("<html><body>");
		// A 7-character issue keeps its last three characters, so "1234567" shows "567". A blank
		// issue shows just the suffix.
		if(!"schs".equals(arctype)) {
			String issue = article.getIssue();
			if (StringUtils.isBlank(issue)) {
				issue = "";
			}else if (issue.length() == 7) {
				issue = issue.substring(4);
			}
			sb.append(issue);
			sb.append("期预测");
		} else {
			try {
				// Round rows show start and end issues with their first four characters dropped,
				// so "1234501" and "1234510" give "501-510". A null issue throws, and the round
				// text is left out.
				sb.append((article.sissue.length() > 4 ? article.sissue.substring(4) : "") + "-"
						+ (article.eissue.length() > 4 ? article.eissue.substring(4) : "") + "轮");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String money = (article.getMoney()!=null?article.getMoney():".")+"乐币";
		// A null or "0" price adds nothing but an empty font tag; otherwise the money value is
		// followed by the currency suffix.
		money = (article.getMoney() == null||"0".equals(article.getMoney()))?"":money;
		// isout "1" renders the price grey, and any other value, null included, renders it red.
		if("1".equals(article.isout)){
			sb.append("<font size=14px color='#999999'>");
		}else{
			sb.append("<font size=14px color='#98152a'>");
		}
		sb.append(money);
		sb.append("</font>");
		sb.append("</body></html>");
		holder.titleView.setText(Html.fromHtml(sb.toString()));
		}
		holder.enameLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openExpert(article);
			}
		});
		// The aid check is repeated at click time, so unpublished rows never open
		// ArticleContentActivity.
		holder.titleLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if("-100".equals(article.getAid())){
					Toast.makeText(context, "暂未发布文章，请稍后再试", Toast.LENGTH_SHORT).show();
					return;
				}
				PredictListAdapter.this.openArticle(article);
			}
		});
		holder.chengjiLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openExpertHistory(article);
			}
		});
		// The whole row and the record area lead to the same history screen.
		holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openExpertHistory(article);
			}
		});
		return view;
	}
	private void openExpert(Article article){
		Intent intent = new Intent(context, ExpertActivity.class);
		intent.putExtra("eid", article.getEid());
		context.startActivity(intent);
	}
	/**
	 * Every extra comes from the article or adapter state; bangd is null unless setBangd ran
	 * first.
	 */
	private void openExpertHistory(Article article){
		Intent intent = new Intent(context, ExpertHistoryActivity.class);
		intent.putExtra("eid", article.getEid());
		intent.putExtra("ename", article.getEname());
		intent.putExtra("lotid", lotid);
		intent.putExtra("kpi", article.getKpi());
		intent.putExtra("dtype", article.getDtype());
		intent.putExtra("bangd", bangd);
		intent.putExtra("arctype", arctype);
		context.startActivity(intent);
	}
	/**
	 * lotid is written onto the list's own Article before it is put into the intent, so the item
	 * keeps that value afterwards.
	 */
	private void openArticle(Article article){
		Intent intent = new Intent(context, ArticleContentActivity.class);
		article.setLotid(lotid);
		intent.putExtra("arctype", arctype);
		intent.putExtra("article", article);
		context.startActivity(intent);
	}

	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

	class ViewHolder {
		View rootView;
		TextView enameTextView;
		LinearLayout enameLinearLayout;
		TextView titleView;
		LinearLayout titleLinearLayout;
		TextView chengjiTextView;
		LinearLayout chengjiLinearLayout;
		LinearLayout containerLinearLayout;

		public ViewHolder(View rootView) {
			this.rootView = rootView;

			enameTextView = (TextView) findView(R.id.tv_expert);
			enameLinearLayout = (LinearLayout) findView(R.id.ll_expert);
			titleView = (TextView) findView(R.id.tv_arctitle);
			titleLinearLayout = (LinearLayout) findView(R.id.ll_arctitle);
			chengjiTextView = (TextView) findView(R.id.tv_chengji);
			chengjiLinearLayout = (LinearLayout) findView(R.id.ll_chengji);
			containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
}
