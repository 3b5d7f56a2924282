/*
 * Renders one row per LotteryNumberJC match: league alias, stage, end time, teams, full-time and
 * half-time scores, and the settled result for each play type. getView reuses rows through a
 * ViewHolder stored in the view tag, then sets every text view from the model on each call. The
 * score's color follows the 胜平负 outcome string, and two result cells are built by joining model
 * fields.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;

public class LotteryNumberJCAdapter extends LCBaseAdapter<LotteryNumberJC> {

	private final static String TAG = "LotteryNumberJCAdapter";

	private final Context context;

	public LotteryNumberJCAdapter(Context context) {
		this.context = context;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		LotteryNumberJC lotteryNumberJC = getData(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_jc,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_cpalias.setText(lotteryNumberJC.getCpAlias());

        // A null stage becomes empty text rather than being passed to setText.
        holder.tv_stage.setText(lotteryNumberJC.getStage() != null ? lotteryNumberJC.getStage() : "");
		holder.tv_endtime.setText(lotteryNumberJC.getEndtime());
		holder.tv_home.setText(lotteryNumberJC.getHome());
		// 处理比分结果
        int rstColor = Color.RED;
		// Score color: 平 (draw) gives black, 负 (loss) gives #53b212, and any other string, 胜
		// included, keeps red.
		if(lotteryNumberJC.getCg_spf().equals("平")){
            rstColor = Color.BLACK;
		}else if(lotteryNumberJC.getCg_spf().equals("负")){
            rstColor = Color.parseColor("#53b212");
		}
		holder.tv_result.setText(lotteryNumberJC.getResult());
		holder.tv_result.setTextColor(rstColor);
		holder.tv_haflresult.setText(lotteryNumberJC.getFirstHalfResult());
		// The cells below are rebuilt from the outcome strings. The handicap cell is "(" +
		// letPoint + ")" + its outcome, so a let point of -1 with 胜 shows (-1)胜. The half/full
		// cell appends the 胜平负 outcome to cg_bqc, so 平 followed by 胜 shows 平胜.
		holder.tv_away.setText(lotteryNumberJC.getAway());
		// 胜平负
		holder.tv_rst_spf.setText(lotteryNumberJC.getCg_spf());
		// 让球胜平负
		holder.tv_rst_rqspf.setText("("+lotteryNumberJC.getLetPoint()+")" +lotteryNumberJC.getCg_rqspf());
		// 比分
		holder.tv_rst_bf.setText(lotteryNumberJC.getResult());
		// 总进球
		holder.tv_rst_zjq.setText(lotteryNumberJC.getCg_zqj());
		// 半全场
		holder.tv_rst_bqc.setText(lotteryNumberJC.getCg_bqc()+lotteryNumberJC.getCg_spf());
        return convertView;
    }

	/**
	 * Holds the twelve text views, looked up once per inflated item_lotterynumber_jc row.
	 */
	class ViewHolder {

		View rootView;

		// 联赛名称
		TextView tv_cpalias;
		// 赛事状态：完 或者 全
		TextView tv_stage;
		// 比赛时间
		TextView tv_endtime;
		// 主队
		TextView tv_home;
		// 客队
		TextView tv_away;
		// 比分
		TextView tv_result;
		//半场比分
		TextView tv_haflresult;
		// 胜平负
		TextView tv_rst_spf;
		// 让球胜平负
		TextView tv_rst_rqspf;
		// 比分
		TextView tv_rst_bf;
		// 总进球
		TextView tv_rst_zjq;
		// 半全场
		TextView tv_rst_bqc;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			tv_cpalias = (TextView) findView(R.id.tv_cpalias);
			tv_endtime = (TextView) findView(R.id.tv_endtime);
			tv_stage = (TextView) findView(R.id.tv_stage);
			tv_home = (TextView) findView(R.id.tv_home);
			tv_result = (TextView) findView(R.id.tv_result);
			tv_haflresult = (TextView) findView(R.id.tv_haflresult);
			tv_away = (TextView) findView(R.id.tv_away);
			tv_rst_spf = (TextView) findView(R.id.tv_rst_spf);
			tv_rst_rqspf = (TextView) findView(R.id.tv_rst_rqspf);
			tv_rst_bf = (TextView) findView(R.id.tv_rst_bf);
			tv_rst_zjq = (TextView) findView(R.id.tv_rst_zjq);
			tv_rst_bqc = (TextView) findView(R.id.tv_rst_bqc);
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
