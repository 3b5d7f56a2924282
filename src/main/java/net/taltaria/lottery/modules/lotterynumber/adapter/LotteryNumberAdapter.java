/*
 * Binds LotteryNumber rows into item_lotterynumber views for a list, reusing inflated views
 * through a ViewHolder stored in the view tag. Because views are recycled, each getView call sets
 * every lotid-dependent property again: row height, number-area weight, text size, visibility and
 * text. Winning and machine numbers written as "main,extra" are rendered as HTML, red before the
 * comma and blue after. Extra lines show trial numbers for 3d and p3, an attention code for 3d,
 * and machine numbers for the other lotteries. ViewHolder records the layout's original weight and
 * text size so rows can be restored after kl8 changes them.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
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
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;

public class LotteryNumberAdapter extends LCBaseAdapter<LotteryNumber> {

    private static final String TAG = "LotteryNumberAdapter";
    private final Context context;

    public LotteryNumberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        final LotteryNumber lotteryNumber = getData(position);

        if (convertView == null) {
            // A new view is inflated only when there is no recycled one; its holder is attached as
            // the tag for later reuse.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber, parent, false);
            viewHolder = new ViewHolder(layout);
            layout.setTag(viewHolder);
            convertView = layout;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (lotteryNumber.getLotid().equals("sfc")) {
            viewHolder.nameTextView.setText("胜负彩/任选9");
        } else {
            viewHolder.nameTextView.setText(lotteryNumber.getLotteryName());
        }
        // s_fb issues are shown as they are; all others get the 期 suffix.
        if (lotteryNumber.getLotid().equals("s_fb")) {
            viewHolder.termTextView.setText(lotteryNumber.getIssue());
        } else {
            viewHolder.termTextView.setText(lotteryNumber.getIssue() + "期");
        }
        if (LotteryNumberUtils.isTraditionLotid(lotteryNumber.getLotid())) {
            // Traditional lotteries show the date followed by its weekday from TimeUtils.getWeek.
            viewHolder.dateTextView.setText(lotteryNumber.getRiqi() + " 星期" + TimeUtils.getWeek(lotteryNumber.getRiqi()));
        } else {
            viewHolder.dateTextView.setText(lotteryNumber.getRiqi());

        }

        final ViewGroup.LayoutParams layoutParams = viewHolder.rootView.getLayoutParams();
        // ssq, dlt and kl8 rows are 100 dp tall and all others 80 dp; it is set on every bind
        // because a recycled view keeps the previous height.
        if (lotteryNumber.getLotid().equals("ssq") || lotteryNumber.getLotid().equals("dlt") || lotteryNumber.getLotid().equals("kl8")) {
            layoutParams.height = DPUtils.dp2Px(context, 100);
        } else {
            layoutParams.height = DPUtils.dp2Px(context, 80);
        }
        viewHolder.rootView.setLayoutParams(layoutParams);

        //兼容肯奴,号码区间扩大些
        if (lotteryNumber.getLotid().equals("kl8")) {
            // kl8 gets a wider number area with weight 1.8; other rows are restored to the weight
            // captured from the layout.
            final LinearLayout.LayoutParams ll_numberParams = (LinearLayout.LayoutParams) viewHolder.ll_number.getLayoutParams();
            ll_numberParams.weight = 1.8f;
            viewHolder.ll_number.setLayoutParams(ll_numberParams);
        } else {
            final LinearLayout.LayoutParams ll_numberParams = (LinearLayout.LayoutParams) viewHolder.ll_number.getLayoutParams();
            ll_numberParams.weight = viewHolder.numberWeight;
            viewHolder.ll_number.setLayoutParams(ll_numberParams);
        }
        // Restores the original pixel size every bind, since the kl8 branch below switches to 15
        // sp.
        viewHolder.numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.numberTextSize);

        //七星彩开奖号码格式化
        if (lotteryNumber.getLotid().equals("qxc") && lotteryNumber.getKjnum() != null && lotteryNumber.getKjnum().indexOf(",") == -1) {
            StringBuffer html = new StringBuffer();
            html.append("<html><body><font size=17px color='#cd0000'>");
            String[] splits = lotteryNumber.getKjnum().split(" ");
            for (int j = 0; j < splits.length - 1; j++) {
                html.append(splits[j]).append(" ");
            }
            html.append("</font><font color='#666666'>&nbsp;+&nbsp;</font><font size=17px color='#227dbc'>").append(splits[splits.length - 1]).append("</font>");
            html.append("</body></html>");
            viewHolder.numberTextView.setText(Html.fromHtml(html.toString()));
        } else if (lotteryNumber.getKjnum() != null && lotteryNumber.getKjnum().indexOf(",") > -1) {
            // Exactly two comma parts are split, e.g. "01 02 03,04" gives red "01 02 03" and blue
            // "04"; any other count is shown as plain text.
            String[] splits = lotteryNumber.getKjnum().split(",");
            if (splits.length == 2) {
                StringBuffer html = new StringBuffer();
                html.append("<html><body><font size=17px color='#cd0000'>");
                html.append(splits[0]);
                html.append("</font><font color='#666666'>&nbsp;+&nbsp;</font><font size=17px color='#227dbc'>").append(splits[1]).append("</font>");
                html.append("</body></html>");
                viewHolder.numberTextView.setText(Html.fromHtml(html.toString()));
            } else {
                viewHolder.numberTextView.setText(lotteryNumber.getKjnum());
            }
        } else {
            viewHolder.numberTextView.setText(lotteryNumber.getKjnum() != null ? lotteryNumber.getKjnum() : "");
            if (lotteryNumber.getLotid().equals("kl8")) {
                // The single-argument setTextSize uses sp, unlike the pixel size restored above.
                viewHolder.numberTextView.setTextSize(15);
            }
        }

        //开奖试机号格式化
        if (lotteryNumber.getLotid().equals("3d") || lotteryNumber.getLotid().equals("p3")) {
            StringBuffer html = new StringBuffer();
            html.append("<html><body>");
            html.append("<font size=17px color='#666666'>");
            if (lotteryNumber.getLotid().equals("3d")) {
                html.append(lotteryNumber.getSjhIssue());
            } else {
                String issue = lotteryNumber.getKjihissue2();
                // A seven-character p3 issue is cut to its last three characters, e.g. "1234567"
                // becomes "567".
                if (issue != null && issue.length() == 7) {
                    issue = issue.substring(4);
                }
                html.append(issue+"期模拟试机号：");
            }
            html.append("</font>");
            html.append("<font size=17px color='#cd0000'>");
            if (lotteryNumber.getLotid().equals("3d") && lotteryNumber.getSjnum() != null) {
                // Spaces are removed, so "1 2 3" is shown as "123".
                html.append(lotteryNumber.getSjnum().replace(" ", ""));
            } else if (lotteryNumber.getLotid().equals("p3") && lotteryNumber.getKjih2() != null) {
                html.append(lotteryNumber.getKjih2().replace(" ", ""));
            }
            html.append("</font>");
            html.append("</body></html>");
            viewHolder.tv_sjhnumber.setText(Html.fromHtml(html.toString()));
        } else {
            viewHolder.tv_sjhnumber.setText("");
        }

        //3d格式化关注码
        if ("3d".equals(lotteryNumber.getLotid()) && !StringUtils.isEmpty(lotteryNumber.getGzm())) {
            StringBuffer html = new StringBuffer();
            html.append("<html><body>");
            html.append("<font size=17px color='#666666'>");
            html.append("示例站点关注码：");
            html.append("</font>");

            html.append("<font size=17px color='#cd0000'>");
            html.append(lotteryNumber.getGzm().replace(" ", ""));
            html.append("</font>");

            html.append("</body></html>");
            viewHolder.otherTextView.setText(Html.fromHtml(html.toString()));
        } else {
            viewHolder.otherTextView.setText(lotteryNumber.getJiangchi() != null ? lotteryNumber.getJiangchi() : "");
        }

        //排三pl3开奖机号格式化
        if ("p3".equals(lotteryNumber.getLotid()) || "pl3".equals(lotteryNumber.getLotid())) {
            // p3 and pl3 hide the machine-number row; their machine number goes into otherTextView
            // further down.
            viewHolder.ll_kjnums.setVisibility(View.GONE);
        } else {
            //开奖机号格式化
            if (!StringUtils.isEmpty(lotteryNumber.getKjihissue())) {
                viewHolder.ll_kjnums.setVisibility(View.VISIBLE);
                // Long issues are reduced to their last three characters, e.g. "1234567" gives
                // "567期开机号："; issues of three characters or fewer are kept whole.
                viewHolder.tv_kjissue.setText((lotteryNumber.getKjihissue().length() > 3 ? lotteryNumber.getKjihissue().substring(lotteryNumber.getKjihissue().length()-3, lotteryNumber.getKjihissue().length()) : lotteryNumber.getKjihissue()) + "期开机号：");
                // Machine numbers use the same two-part red and blue split as the winning number.
                if (lotteryNumber.getKjih() != null && lotteryNumber.getKjih().indexOf(",") > -1) {
                    String[] splits = lotteryNumber.getKjih().split(",");
                    if (splits.length == 2) {
                        StringBuffer html = new StringBuffer();
                        html.append("<html><body><font size=17px color='#cd0000'>");
                        html.append(splits[0]);
                        html.append("</font><font color='#666666'>&nbsp;+&nbsp;</font><font size=17px color='#227dbc'>").append(splits[1]).append("</font>");
                        html.append("</body></html>");
                        viewHolder.tv_kjnumbers.setText(Html.fromHtml(html.toString()));
                    } else {
                        viewHolder.tv_kjnumbers.setText(lotteryNumber.getKjih() != null ? lotteryNumber.getKjih() : "");
                    }
                } else {
                    viewHolder.tv_kjnumbers.setText(lotteryNumber.getKjih() != null ? lotteryNumber.getKjih() : "");
                }
            } else {
                viewHolder.ll_kjnums.setVisibility(View.GONE);
            }
        }

        // For p3 and pl3 this replaces whatever the attention-code or jackpot block put in
        // otherTextView.
        if ("p3".equals(lotteryNumber.getLotid()) || "pl3".equals(lotteryNumber.getLotid())) {
            StringBuffer html = new StringBuffer();
            html.append("<html><body>");
            html.append("<font size=17px color='#666666'>");
            html.append("开机号：");
            html.append("</font>");

            html.append("<font size=17px color='#cd0000'>");
            html.append(lotteryNumber.getKjih() != null ? lotteryNumber.getKjih() : "");
            html.append("</font>");

            html.append("</body></html>");
            viewHolder.otherTextView.setText(Html.fromHtml(html.toString()));
        }

        // The logo resource is chosen by lotid.
        int resId = LotteryNumberUtils.getResidByLotid(lotteryNumber.getLotid());
        viewHolder.imageView.setImageResource(resId);

        if (LotteryNumberUtils.hasMainPageByLotid(lotteryNumber.getLotid())) {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LotteryNumberUtils.isTraditionLotid(lotteryNumber.getLotid());
                }
            });
        }
        return convertView;
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Caches the row's child views, found once at inflation. numberWeight and numberTextSize keep
     * the layout's original values so getView can undo kl8-specific changes on recycled rows.
     */
    class ViewHolder {
        View rootView;
        TextView nameTextView;
        TextView termTextView;
        TextView dateTextView;
        TextView numberTextView;
        TextView tv_sjhnumber;
        TextView otherTextView;
        ImageView imageView;
        TextView tv_kjissue, tv_kjnumbers;
        LinearLayout ll_kjnums;
        LinearLayout ll_number;
        float numberWeight;
        float numberTextSize;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            nameTextView = (TextView) findView(R.id.tv_name);
            termTextView = (TextView) findView(R.id.tv_term_no);
            dateTextView = (TextView) findView(R.id.tv_date);
            numberTextView = (TextView) findView(R.id.tv_number);
            tv_sjhnumber = (TextView) findView(R.id.tv_sjhnumber);
            otherTextView = (TextView) findView(R.id.tv_other);
            imageView = (ImageView) findView(R.id.iv_logo);
            ll_kjnums = (LinearLayout) findView(R.id.ll_kjnums);
            tv_kjissue = (TextView) findView(R.id.tv_kjissue);
            tv_kjnumbers = (TextView) findView(R.id.tv_kjnumbers);
            ll_number = (LinearLayout) findView(R.id.ll_number);
            // Read at construction, before any bind has changed the weight, so it is the layout's
            // own value.
            numberWeight = ((LinearLayout.LayoutParams) ll_number.getLayoutParams()).weight;
            numberTextSize = numberTextView.getTextSize();
        }

        public View findView(int resId) {
            return rootView.findViewById(resId);
        }
    }
}
