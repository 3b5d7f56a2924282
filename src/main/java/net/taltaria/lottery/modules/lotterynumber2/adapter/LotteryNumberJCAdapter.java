/*
 * Fills one recycled row per LotteryNumberJC match with its competition alias, stage, end time,
 * the home and away teams, and the full-time and half-time scores. It also shows five result
 * texts. The score's colour is chosen from the cg_spf result string.
 */
package net.taltaria.lottery.modules.lotterynumber2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberJC;

/**
 * 竞彩开奖赛果
 *
 */
public class LotteryNumberJCAdapter extends LCBaseAdapter<LotteryNumberJC> {
	private static final String TAG = "LotteryNumberJCAdapter";
	private final Context context;

	public LotteryNumberJCAdapter(Context context) {
		this.context = context;
	}


	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		View v = convertView;
		// Row item from LCBaseAdapter. getCg_spf() is compared with equals(), so a null value
		// throws NullPointerException.
		LotteryNumberJC lotteryNumberByIndex = getData(i);
		ViewHolder holder = null;
		if (v == null) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lotterynumber_jc, viewGroup,false);
			holder = new ViewHolder(view);
			v = view;
			// The holder is stored as the tag so the reuse branch can skip the lookups.
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		//赛事，开赛时间，赛事阶段，主队VS客队
		holder.tv_cpalias.setText(lotteryNumberByIndex.getCpAlias());
		// A null stage is shown as "" so a recycled row does not keep the previous stage.
		holder.tv_stage.setText(lotteryNumberByIndex.getStage() !=null?lotteryNumberByIndex.getStage():"");
		holder.tv_endtime.setText(lotteryNumberByIndex.getEndtime());

		holder.tv_home.setText(lotteryNumberByIndex.getHome());

		//根据胜平负赛果判断颜色: 负绿色 平黑色 胜红色


		int colorRes = (lotteryNumberByIndex.getCg_spf().equals("平") ?Color.BLACK:

				lotteryNumberByIndex.getCg_spf().equals("负")?Color.parseColor("#53b212"):Color.RED);

			// Colour from cg_spf: "平" gives black, "负" gives #53b212, and any other value,
			// including unexpected strings, gives red.
			holder.tv_result.setText(lotteryNumberByIndex.getResult());
			holder.tv_result.setTextColor(colorRes);

			//半场比分
			holder.tv_haflresult.setText(lotteryNumberByIndex.getFirstHalfResult());

			// The handicap result line wraps letPoint in parentheses before cg_rqspf, so "-1" and
			// "胜" give "(-1)胜".
			holder.tv_away.setText(lotteryNumberByIndex.getAway());

			//胜平负赛果 ,让球胜平负赛果，比分，总进球数，半全场赛果
			holder.tv_rst_spf.setText(lotteryNumberByIndex.getCg_spf());
			//（让球数）+让球胜平负赛果
			holder.tv_rst_rqspf.setText("("+lotteryNumberByIndex.getLetPoint()+")"+lotteryNumberByIndex.getCg_rqspf());
			
			// The score cell repeats the full-time result. The half/full cell after it joins
			// cg_bqc directly with cg_spf, with no separator.
			holder.tv_rst_bf.setText(lotteryNumberByIndex.getResult());
			holder.tv_rst_zjq.setText(lotteryNumberByIndex.getCg_zqj());




			//半场赛果+全场胜平负赛果
			holder.tv_rst_bqc.setText(lotteryNumberByIndex.getCg_bqc()+lotteryNumberByIndex.getCg_spf());


		return v;
	}

	void log(String msg) {
		// Concatenating with "" turns a null msg into the text "null" before it is passed to
		// Log.d.
		Log.d(TAG, "" + msg);
	}

	/**
	 * Caches this row's lookups, done once in the constructor.
	 */
	class ViewHolder {
		View rootView;
		TextView tv_cpalias;
		TextView tv_endtime;
		TextView tv_stage;

		//对阵
		TextView tv_home;
        TextView tv_result;
		TextView tv_haflresult;
		TextView tv_away;

		//赛果  胜平负/让球/比分/总进球数/半全场
		//胜平负
		TextView tv_rst_spf;
		//胜平负 让球
		TextView tv_rst_rqspf;
		//比分
		TextView tv_rst_bf;
		//总进球数
		TextView tv_rst_zjq;
		//半全场
		TextView tv_rst_bqc;



		/**
		 * Each cast assumes the layout declares that id as a TextView.
		 */
		public ViewHolder(View v) {
			this.rootView = v;
			tv_cpalias = (TextView) findView(R.id.tv_cpalias);
			tv_endtime = (TextView) findView(R.id.tv_endtime);
			tv_stage = (TextView) findView(R.id.tv_stage);
			tv_home = (TextView) findView(R.id.tv_home);
			tv_result = (TextView) findView(R.id.tv_result);
			tv_haflresult = (TextView) findView(R.id.tv_haflresult);
			tv_away = (TextView) findView(R.id.tv_away);
			//赛果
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
}
