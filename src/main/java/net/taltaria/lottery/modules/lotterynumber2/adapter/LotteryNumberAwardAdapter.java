/*
 * Fills one recycled row per LotteryNumberAward with the prize name, an optional bet count and the
 * amount, followed by optional condition, example and description texts. On each call it first
 * resets those optional views to a known state, then hides some of them for certain lotids. Only
 * then does it fill the non-empty fields as parsed HTML.
 */
package net.taltaria.lottery.modules.lotterynumber2.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberAward;
import net.taltaria.lottery.utils.StringUtils;

/**
 * 开奖公告
 *
 */
public class LotteryNumberAwardAdapter extends LCBaseAdapter<LotteryNumberAward> {
	private static final String TAG = "LotteryNumberAwardAdapter";

	public LotteryNumberAwardAdapter() {
	}

	/**
	 * The view is recycled through a ViewHolder kept in the row tag, as in the other adapters.
	 */
	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		LotteryNumberAward lotteryNumberAwardByIndex = getData(i);
		View v = convertView;
		ViewHolder holder = null;
		if (v == null) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lotterynumber_award, viewGroup, false);
			holder = new ViewHolder(view);
			v = view;
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		holder.awardsTextView.setText(lotteryNumberAwardByIndex.getName());
		// The bet count is shown only when hasTouzhu is true, and otherwise it is hidden.
		if (lotteryNumberAwardByIndex.isHasTouzhu()) {
			holder.numberTextView.setText(lotteryNumberAwardByIndex.getZhu());
			holder.numberTextView.setVisibility(View.VISIBLE);
		}else {
			holder.numberTextView.setVisibility(View.GONE);
		}

		holder.amountTextView.setText(lotteryNumberAwardByIndex.getMoney());

		//示例默认不显示
		holder.tv_example1.setVisibility(View.GONE);
		// Visibility and text are reset because a recycled row may hold another lotid's state.
		// Each field left empty below then shows "".
		holder.tv_example2.setVisibility(View.GONE);
		holder.tv_condition.setVisibility(View.VISIBLE);
		holder.tv_desc.setVisibility(View.VISIBLE);
		holder.tv_condition.setText("");
		holder.tv_example1.setText("");
		holder.tv_example2.setText("");
		holder.tv_desc.setText("");

		// kl8 hides condition and description. 3d, p3 and pl3 show both examples and hide the
		// description. p5, pl5 and 7xc hide only the description.
		if(lotteryNumberAwardByIndex.getLotid().equals("kl8")) {//快乐8 不显示条件和描述
			holder.tv_condition.setVisibility(View.GONE);
			holder.tv_desc.setVisibility(View.GONE);
		}else if(lotteryNumberAwardByIndex.getLotid().equals("3d") || lotteryNumberAwardByIndex.getLotid().equals("p3")
				|| lotteryNumberAwardByIndex.getLotid().equals("pl3")){//福彩3D 和 体彩P3 显示示例

			holder.tv_example1.setVisibility(View.VISIBLE);
			holder.tv_example2.setVisibility(View.VISIBLE);
			//描述不显示
			holder.tv_desc.setVisibility(View.GONE);
		}else if(lotteryNumberAwardByIndex.getLotid().equals("p5") || lotteryNumberAwardByIndex.getLotid().equals("pl5")){
			holder.tv_desc.setVisibility(View.GONE);
		}else if(lotteryNumberAwardByIndex.getLotid().equals("7xc")) {//七星彩描述去掉
			holder.tv_desc.setVisibility(View.GONE);
		}

		// A field is parsed with Html.fromHtml only when non-empty, so a null or empty value keeps
		// the "" set above.
		if(!StringUtils.isEmpty(lotteryNumberAwardByIndex.getC())){//防止null设置没有的字段
			String condition = lotteryNumberAwardByIndex.getC();
			holder.tv_condition.setText(Html.fromHtml(condition));
		}

		if(!StringUtils.isEmpty(lotteryNumberAwardByIndex.getExample1())){//福彩3D有两个例子
			holder.tv_example1.setText(Html.fromHtml(lotteryNumberAwardByIndex.getExample1()));
		}

		if(!StringUtils.isEmpty(lotteryNumberAwardByIndex.getExample2())){
			holder.tv_example2.setText(Html.fromHtml(lotteryNumberAwardByIndex.getExample2()));
		}

		if(!StringUtils.isEmpty(lotteryNumberAwardByIndex.getDesc())){
			holder.tv_desc.setText(Html.fromHtml(lotteryNumberAwardByIndex.getDesc()));
		}


		return v;
	}

	/**
	 * Caches this row's lookups, done once in the constructor.
	 */
	class ViewHolder {
		View rootView;
		TextView awardsTextView;
		TextView numberTextView;
		TextView amountTextView;
		private final TextView tv_condition;
		private final TextView tv_example1;
		private final TextView tv_example2;
		private final TextView tv_desc;

		public ViewHolder(View v) {
			this.rootView = v;
			awardsTextView = (TextView) findView(R.id.tv_awards);
			numberTextView = (TextView) findView(R.id.tv_number);
			amountTextView = (TextView) findView(R.id.tv_amount);

			tv_condition = (TextView)findView(R.id.tv_condition);
			tv_example1 = (TextView)findView(R.id.tv_example1);
			tv_example2 = (TextView)findView(R.id.tv_example2);
			tv_desc = (TextView)findView(R.id.tv_desc);

		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
}
