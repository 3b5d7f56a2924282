/*
 * Builds one row per LotteryNumber draw for the lottery whose id was fixed at construction. Each
 * row shows the issue, a date cut to suit the lottery, the winning numbers as colored HTML, and
 * optional rows for trial or machine numbers. Every format choice in getView keys on the lotid
 * field plus each item's isHighFrequency flag, so an instance serves a single lottery. Rows are
 * recycled through a ViewHolder in the view tag, and the winning-number text and extra-row
 * visibility are set again on each bind.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.StringUtils;

public class LotteryNumberSingleAdapter extends LCBaseAdapter<LotteryNumber> {

	private final static String TAG = "LotteryNumberSingleAdapter";

	/**
	 * Passed to LotteryNumberUtils when it fills the trial and machine-number views.
	 */
	private final Context context;

    /**
     * Lottery id such as qxc, 3d, p3 or sfc; it selects the number and extra-row formats below.
     */
    private final String lotid;

	public LotteryNumberSingleAdapter(Context context, String lotid) {
		this.context = context;
        this.lotid = lotid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryNumber lotteryNumber = getData(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_single, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The issue gets the suffix 期, so issue 123 shows 123期.
        holder.termTextView.setText(lotteryNumber.getIssue() + "期");
        // Low-frequency lotteries other than sfc drop the first two characters of riqi.
        // High-frequency ones show riqi from index 11, so a 16-character value keeps its last
        // five. Low-frequency sfc shows openprizetime as is. A riqi that is null or too short only
        // prints a stack trace, leaving the date text unchanged.
        if(this.lotid != null && !this.lotid.equals("sfc") && !lotteryNumber.isHighFrequency()){
            try{
                holder.dateTextView.setText(lotteryNumber.getRiqi().substring(2));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }else{
            if(lotteryNumber.isHighFrequency()){
                try{
                    holder.dateTextView.setText(lotteryNumber.getRiqi().substring(11));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }else{
                holder.dateTextView.setText(lotteryNumber.getOpenprizetime());
            }

        }


        // qxc numbers without a comma are space-separated. Every token but the last is drawn in
        // #cd0000 with a trailing space, followed by a plus and then the last token in #227dbc, so
        // 1 2 3 4 5 6 7 shows 1 2 3 4 5 6 + 7.
        if (lotid.equals("qxc") && lotteryNumber.getKjnum().indexOf(",") == -1) {
            StringBuffer htmlSb = new StringBuffer("<html><body><font size=17px color='#cd0000'>");
            String[] ss = lotteryNumber.getKjnum().split(" ");
            for (int i = 0; i < ss.length - 1; i++) {
                htmlSb.append(ss[i]).append(" ");
            }
            htmlSb.append("</font>")
                  .append("<font color='#666666'>&nbsp;+&nbsp;</font>")
                  .append("<font size=17px color='#227dbc'>").append(ss[ss.length - 1]).append("</font></body></html>");
            holder.numberTextView.setText(Html.fromHtml(htmlSb.toString()));
        } else if("3d".equals(lotid)){
            StringBuffer htmlSb = new StringBuffer("<html><body><font size=17px color='#cd0000'>");
            htmlSb.append(lotteryNumber.getKjnum());
            htmlSb.append("</font></body></html>");
            holder.numberTextView.setText(Html.fromHtml(htmlSb.toString()));
        } else if (lotteryNumber.getKjnum().indexOf(",") > -1) {
            String[] ss = lotteryNumber.getKjnum().split(",");
            if (ss.length == 2) {
                StringBuffer htmlSb = new StringBuffer("<html><body><font size=17px color='#cd0000'>").append(ss[0]).append("</font>");
                htmlSb.append("<font color='#666666'>&nbsp;+&nbsp;</font>")
                        .append("<font size=17px color='#227dbc'>").append(ss[1]).append("</font></body></html>");
                holder.numberTextView.setText(Html.fromHtml(htmlSb.toString()));
            } else {
                holder.numberTextView.setText(lotteryNumber.getKjnum());
            }
        } else {
            holder.numberTextView.setText(lotteryNumber.getKjnum());
        }

        // 3d always shows both extra rows: sjh in the other row and sandan in the ll_lcgzm row,
        // each passed to LotteryNumberUtils together with kjnum. The shuangdan and dudan cells are
        // cleared.
        if("3d".equals(lotid)){
            holder.otherLinearLayout.setVisibility(View.VISIBLE);
            LotteryNumberUtils.setLoteryNumberTextView(context, holder.otherTextView, lotteryNumber.getSjh(),lotteryNumber.getKjnum());
            holder.ll_lcgzm.setVisibility(View.VISIBLE);
            LotteryNumberUtils.setLoteryNumberTextView(context, holder.tv_sandan,lotteryNumber.getSandan(),lotteryNumber.getKjnum());
            holder.tv_shuangdan.setText("");
            holder.tv_dudan.setText("");
        }else if("p3".equals(lotid)){
            // p3 shows the 模拟试机号 row only when kjih2 is non-empty and not the literal " * * * ";
            // otherwise the row is hidden and its title cleared.
            if(!StringUtils.isEmpty(lotteryNumber.getKjih2()) && !lotteryNumber.getKjih2().equals(" * * * ")){
                holder.otherLinearLayout.setVisibility(View.VISIBLE);
                LotteryNumberUtils.setLoteryNumberTextView(context, holder.otherTextView, lotteryNumber.getKjih2(), lotteryNumber.getKjnum());
                holder.otherTitleTextView.setText("模拟试机号：");
            }else{
                holder.otherLinearLayout.setVisibility(View.GONE);
                holder.otherTitleTextView.setText("");
            }
            // A non-empty kjih is shown under the 开机号 title, passed to LotteryNumberUtils with
            // kjnum; an empty one hides the row.
            if(!StringUtils.isEmpty(lotteryNumber.getKjih())){
                holder.ll_lcgzm.setVisibility(View.VISIBLE);
                holder.tv_gzm_title.setText("开机号：");
                LotteryNumberUtils.setLoteryNumberTextView(context, holder.tv_sandan,lotteryNumber.getKjih(),lotteryNumber.getKjnum());
                holder.tv_shuangdan.setText("");
                holder.tv_dudan.setText("");
            }else{
                holder.ll_lcgzm.setVisibility(View.GONE);
            }
        }else{
            // Other lotteries hide both extra rows; ll_lcgzm is shown again below when needed.
            holder.otherLinearLayout.setVisibility(View.GONE);
            holder.ll_lcgzm.setVisibility(View.GONE);
        }


        // For lotteries other than p3 and 3d, a kjih containing a comma is shown under 开机号 with
        // the same two-part rule as the winning numbers: two parts show as main + extra, and any
        // other count shows kjih raw.
        if (!lotid.equals("p3") && !lotid.equals("3d") && lotteryNumber.getKjih() != null && lotteryNumber.getKjih().indexOf(",") > -1) {
            holder.tv_gzm_title.setText("开机号：");
            holder.ll_lcgzm.setVisibility(View.VISIBLE);
            String[] ss = lotteryNumber.getKjih().split(",");
            if (ss.length == 2) {
                StringBuffer htmlSb = new StringBuffer("<html><body><font size=17px color='#cd0000'>").append(ss[0]).append("</font>");
                htmlSb.append("<font color='#666666'>&nbsp;+&nbsp;</font>")
                      .append("<font size=17px color='#227dbc'>").append(ss[1]).append("</font></body></html>");
                holder.tv_sandan.setText(Html.fromHtml(htmlSb.toString()));
            } else {
                holder.tv_sandan.setText(lotteryNumber.getKjih() != null ? lotteryNumber.getKjih() : "");
            }

            holder.tv_shuangdan.setText("");
            holder.tv_dudan.setText("");
        }

        // High-frequency draws hide the next arrow.
        if(lotteryNumber.isHighFrequency()){
            holder.iv_next.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so each is looked up once per inflated
     * item_lotterynumber_single row.
     */
    class ViewHolder {

		View rootView;

		TextView termTextView;

        TextView dateTextView;

		TextView numberTextView;

		TextView otherTextView;

        TextView otherTitleTextView;

        LinearLayout otherLinearLayout;

		// 广州模式名
		LinearLayout ll_lcgzm;

        TextView tv_gzm_title;

		// 单独展示 三位数 和 单双
		TextView tv_sandan;

		// 广州模式名中展示 单双
		TextView tv_shuangdan;

		// 广州模式名中展示独胆
		TextView tv_dudan;

		ImageView iv_next;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			termTextView = (TextView) findView(R.id.tv_term_no);
			dateTextView = (TextView) findView(R.id.tv_date);
			numberTextView = (TextView) findView(R.id.tv_number);
            otherTextView = (TextView) findView(R.id.tv_other);
            otherTitleTextView = (TextView) findView(R.id.tv_other_title);
            otherLinearLayout = (LinearLayout) findView(R.id.ll_other);
            ll_lcgzm = (LinearLayout) findView(R.id.ll_lcgzm);
            tv_gzm_title = (TextView) findView(R.id.tv_gzm_title);
            tv_sandan = (TextView) findView(R.id.tv_sandan);
            tv_shuangdan = (TextView) findView(R.id.tv_shuangdan);
            tv_dudan = (TextView) findView(R.id.tv_dudan);
            iv_next = (ImageView) findView(R.id.iv_next);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }

    }

    /**
     * Debug logging under TAG; a null msg is logged as the text null.
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
