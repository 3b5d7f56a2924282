/*
 * Binds lottery draw records to rows of a list in a single-lottery history screen. getView fills
 * each row from the record's lotid: the issue and date, an HTML line of extra numbers (or the
 * football result for sfc and s_fb), and the winning numbers split into ball views. When the
 * record's expand flag is set, it also fills the sales and jackpot amounts, rule texts and a
 * nested prize list. Tapping the chevron flips that flag on the record and passes the record to
 * the activity's updateOneOfIssue, so expanded state lives in the data rather than in the recycled
 * row views.
 */
package net.taltaria.lottery.modules.lotterynumber2.adapter;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import com.joanzapata.iconify.widget.IconButton;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.ListViewForScrollView;

/**
 * Rows come from getData(position), inherited from LCBaseAdapter; every decision in getView is
 * keyed on each record's own lotid.
 */
public class LotteryNumberSingleAdapter extends LCBaseAdapter<LotteryNumber> {

    private static final String TAG = LotteryNumberSingleAdapter.class.getSimpleName();

    /**
     * Kept as the concrete activity type because it serves two roles: a Context for resources and
     * sp-to-pixel conversion, and the target of updateOneOfIssue when a row is toggled.
     */
    private final LotteryNumberSingleListActivity context;
    private final String lotid;

    public LotteryNumberSingleAdapter(LotteryNumberSingleListActivity context, String lotid) {
        this.context = context;
        this.lotid = lotid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The record bound to this row; it is also captured by the click listener below.
        LotteryNumber lotteryNumber = getData(position);

        View rowView;
        ViewHolder vh;
        // Standard view-holder reuse: a fresh row is inflated and its holder stored as the tag, so
        // the findViewById lookups run once per inflated row rather than on every bind.
        if (convertView == null) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber2_single, parent, false);
            vh = new ViewHolder(rowView);
            rowView.setTag(vh);
        } else {
            rowView = convertView;
            vh = (ViewHolder) rowView.getTag();
        }
        //期号
        if (lotteryNumber.getLotid().equals("s_fb")) {
            // s_fb rows leave the term empty because their issue is printed inside the HTML result
            // line further down.
            vh.termTextView.setText("");
        } else {
            // The issue gets the 期 suffix, e.g. issue "123" shows as "123期".
            vh.termTextView.setText(lotteryNumber.getIssue() + "期");
        }
        //日期
        if (LotteryNumberUtils.isTraditionLotid(lotteryNumber.getLotid())) {
            //传统开奖日期
            try {
                // For traditional lotteries kjdate holds a numeric timestamp that TimeUtils
                // formats. If it is not a number, riqi is shown instead. If riqi is also empty,
                // the date view is not touched on this bind.
                vh.dateTextView.setText(TimeUtils.getLotteryNumberStringDate(Long.parseLong(lotteryNumber.getKjdate())));
            } catch (NumberFormatException e) {
                if (!StringUtils.isEmpty(lotteryNumber.getRiqi())) {
                    vh.dateTextView.setText(lotteryNumber.getRiqi());
                }
            }
        } else {
            // Non-traditional lotteries show kjdate exactly as received, without parsing.
            vh.dateTextView.setText(lotteryNumber.getKjdate());
        }

        // 先隐藏附加号码区域
        vh.ll_kjnums.setVisibility(View.GONE);

        // 构建附加号码的HTML
        StringBuffer str1 = new StringBuffer("<html><body>");

        // Only 3d, pl3, ssq and dlt build the extra-number line. Each part (sjh, kjh, gzm) is
        // appended only when non-empty, in grey label plus red value pairs. The container is shown
        // even when all three are empty, in which case the text is just the empty body.
        if (lotteryNumber.getLotid().equals("3d") || lotteryNumber.getLotid().equals("pl3") || lotteryNumber.getLotid().equals("ssq") || lotteryNumber.getLotid().equals("dlt")) {
            // 试机号
            if (!StringUtils.isEmpty(lotteryNumber.getSjh())) {
                str1.append("<font size=17px color='#666666'>试机号&nbsp;</font><font size=17px color='#cd0000'>");
                str1.append(lotteryNumber.getSjh());
                str1.append("</font>");
            }
            // 开机号(3D显示为关注码)
            if (!StringUtils.isEmpty(lotteryNumber.getKjh())) {
                str1.append("&nbsp;&nbsp;<font size=17px color='#666666'>");
                // For 3d the kjh value is labelled 关注码, the same label the gzm part uses.
                if (lotteryNumber.getLotid().equals("3d")) {
                    str1.append("关注码&nbsp;</font>");
                } else {
                    str1.append("开机号&nbsp;</font>");
                }
                str1.append("<font size=17px color='#cd0000'>");
                str1.append(lotteryNumber.getKjh());
                str1.append("</font>");
            }
            // 关注码
            if (!StringUtils.isEmpty(lotteryNumber.getGzm())) {
                str1.append("&nbsp;&nbsp;<font size=17px color='#666666'>关注码&nbsp;</font>");
                str1.append("<font size=17px color='#cd0000'>");
                str1.append(lotteryNumber.getGzm());
                str1.append("</font>");
            }

            // The closing tags are appended here inside the branch, so each branch emits a
            // complete document before it is parsed.
            str1.append("</body></html>");

            vh.ll_kjnums.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the markup into styled text, which gives the grey labels and red
            // values their colours.
            vh.tv_other.setText(Html.fromHtml(str1.toString()));

        } else if (lotteryNumber.getLotid().equals("sfc") || lotteryNumber.getLotid().equals("s_fb")) {

            // s_fb puts its issue in grey before the red result. sfc skips the issue and instead
            // hides the expand chevron, so sfc rows cannot be expanded from the button.
            if (lotteryNumber.getLotid().equals("s_fb")) {
                str1.append("<font size=24px color='#666666'>");
                str1.append(lotteryNumber.getIssue());
                str1.append("&nbsp;</font>");
            } else {
                vh.iv_next.setVisibility(View.GONE);
            }

            // The whole winnum string is shown as one red run, because these two lotids never get
            // individual ball views.
            str1.append("<font size=24px color='#cd0000'>")
                    .append(lotteryNumber.getWinnum())
                    .append("</font>")
                    .append("</body></html>");

            vh.ll_kjnums.setVisibility(View.VISIBLE);
            // setTextSize takes sp here, so the result line is 16sp for both sfc and s_fb.
            vh.tv_other.setTextSize(16);
            vh.tv_other.setText(Html.fromHtml(str1.toString()));
            //sfc和s_fb不显示号码块
        }
        //开奖号
        if (!StringUtils.isEmpty(lotteryNumber.getWinnum())
                && !lotteryNumber.getLotid().equals("sfc")
                && !lotteryNumber.getLotid().equals("s_fb")) {
            // Ball views are used only when there is a winning number and the lotid is neither sfc
            // nor s_fb; those two show their result in the HTML line instead.
            vh.ll_number.setVisibility(View.VISIBLE);
            // Visible ball slots depend on the lotid: pl3/3d hide slots 4 to 7, pl5 hides slots 6
            // and 7, and 7lc shows the eighth slot. kl8 adjusts its slots separately further down.
            if (lotteryNumber.getLotid().equals("pl3") || lotteryNumber.getLotid().equals("3d")) {
                //3位数,只有3个
                vh.ll_number4.setVisibility(View.GONE);
                vh.ll_number5.setVisibility(View.GONE);
                vh.ll_number6.setVisibility(View.GONE);
                vh.ll_number7.setVisibility(View.GONE);
            } else if (lotteryNumber.getLotid().equals("pl5")) {
                //5位数,只有5个
                vh.ll_number6.setVisibility(View.GONE);
                vh.ll_number7.setVisibility(View.GONE);
            } else if (lotteryNumber.getLotid().equals("7lc")) {
                // 七乐彩,有8个
                vh.ll_number8.setVisibility(View.VISIBLE);
            }
            // First pass at blue-ball backgrounds, using the small drawable. For every lotid that
            // reaches this branch, the block at 160 replaces these backgrounds again with the
            // 20-size drawables.
            if (lotteryNumber.getLotid().equals("ssq") || lotteryNumber.getLotid().equals("dlt") || lotteryNumber.getLotid().equals("7xc")) {
                //蓝球颜色处理
                vh.tv_number7B.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
                if (lotteryNumber.getLotid().equals("dlt")) {
                    vh.tv_number6A.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
                }
            } else if (lotteryNumber.getLotid().equals("7lc")) {
                vh.tv_number8C.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
            }

            // Digit games (pl3, 3d, pl5) keep the layout's default ball size and background. Every
            // other lotid is resized and recoloured below.
            if (lotteryNumber.getLotid().equals("pl3") || lotteryNumber.getLotid().equals("3d") || lotteryNumber.getLotid().equals("pl5")) {
                //排列三/三D/排列五不用设置球的大小
            } else {
                // One LayoutParams object, taken from ball 1, is set on balls 1 to 5, so those
                // five share the same instance. Here 20 sp is converted to pixels for a 20 by 20
                // circle.
                ViewGroup.LayoutParams lp = vh.tv_number1.getLayoutParams();
                lp.height = DPUtils.sp2Px(context, 20);
                lp.width = DPUtils.sp2Px(context, 20);
                vh.tv_number1.setLayoutParams(lp);
                vh.tv_number2.setLayoutParams(lp);
                vh.tv_number3.setLayoutParams(lp);
                vh.tv_number4.setLayoutParams(lp);
                vh.tv_number5.setLayoutParams(lp);
                vh.tv_number1.setTextSize(13);
                vh.tv_number2.setTextSize(13);
                vh.tv_number3.setTextSize(13);
                vh.tv_number4.setTextSize(13);
                vh.tv_number5.setTextSize(13);
                vh.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                vh.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                vh.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                vh.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                vh.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                // Final colours for the special slots after this block: dlt gets blue 6A and 7B;
                // ssq and 7xc get red 6A and blue 7B; 7lc gets red 6A and 7B and blue 8C. 8C is
                // always blue.
                vh.tv_number6A.setBackground(context.getResources().getDrawable(lotteryNumber.getLotid().equals("dlt") ? R.drawable.solid_circle_blue_20 : R.drawable.solid_circle_red_20));
                vh.tv_number7B.setBackground(context.getResources().getDrawable(lotteryNumber.getLotid().equals("7lc") ? R.drawable.solid_circle_red_20 : R.drawable.solid_circle_blue_20));
                vh.tv_number8C.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_20));
            }


            // Pipes are treated as commas before splitting, e.g. "01,02,03,04,05,06|07" gives 7
            // parts and "07" lands in slot 7B. Every assignment below checks the length, so a
            // short string simply leaves the later balls unchanged.
            String[] numbers = lotteryNumber.getWinnum().trim().replace("|",",").split(",");
            if (numbers.length > 0) vh.tv_number1.setText(numbers[0]);
            if (numbers.length > 1) vh.tv_number2.setText(numbers[1]);
            if (numbers.length > 2) vh.tv_number3.setText(numbers[2]);

            // pl3 and 3d stop after three digits.
            if (lotteryNumber.getLotid().equals("pl3") || lotteryNumber.getLotid().equals("3d")) {
                //3位数,只有3个
            } else {
                if (numbers.length > 3) vh.tv_number4.setText(numbers[3]);
                if (numbers.length > 4) vh.tv_number5.setText(numbers[4]);
                // pl5 stops at five. kl8 also skips 6A and 7B because its sixth and later numbers
                // go to the second row below.
                if (lotteryNumber.getLotid().equals("pl5") || lotteryNumber.getLotid().equals("kl8")) {
                    //不设置6/7号球
                } else {
                    if (numbers.length > 5) vh.tv_number6A.setText(numbers[5]);
                    if (numbers.length > 6) vh.tv_number7B.setText(numbers[6]);
                }
            }
            // 7lc is the only lotid whose eighth number fills slot 8C.
            if (lotteryNumber.getLotid().equals("7lc")) {
                // 七乐彩,有8个
                if (numbers.length > 7) vh.tv_number8C.setText(numbers[7]);
            }
            // 快乐8第二排球
            if (lotteryNumber.getLotid().contains("kl8")) {
                // This uses contains rather than equals, unlike the other lotid tests. It shows
                // rows 2 to 4, hides the 6A/7B/8C slots, and puts numbers 6 to 10 into the plain
                // tv_number6 to tv_number10 views.
                vh.ll_numbers_row3.setVisibility(View.VISIBLE);
                vh.ll_numbers_row4.setVisibility(View.VISIBLE);
                // 隐藏后三个球
                vh.ll_number6.setVisibility(View.GONE);
                vh.ll_number7.setVisibility(View.GONE);
                vh.ll_number8.setVisibility(View.GONE);
                // 显示第二排球块
                vh.ll_numbers_row2.setVisibility(View.VISIBLE);
                if (numbers.length > 5) vh.tv_number6.setText(numbers[5]);
                if (numbers.length > 6) vh.tv_number7.setText(numbers[6]);
                if (numbers.length > 7) vh.tv_number8.setText(numbers[7]);
                if (numbers.length > 8) vh.tv_number9.setText(numbers[8]);
                if (numbers.length > 9) vh.tv_number10.setText(numbers[9]);
            }
            // Numbers 11 to 20 are written for any lotid whose split gives more than ten parts,
            // not only kl8; for kl8's twenty numbers, indexes 10 to 19 fill tv_number11 to
            // tv_number20.
            if (numbers.length > 10) vh.tv_number11.setText(numbers[10]);
            if (numbers.length > 11) vh.tv_number12.setText(numbers[11]);
            if (numbers.length > 12) vh.tv_number13.setText(numbers[12]);
            if (numbers.length > 13) vh.tv_number14.setText(numbers[13]);
            if (numbers.length > 14) vh.tv_number15.setText(numbers[14]);
            if (numbers.length > 15) vh.tv_number16.setText(numbers[15]);
            if (numbers.length > 16) vh.tv_number17.setText(numbers[16]);
            if (numbers.length > 17) vh.tv_number18.setText(numbers[17]);
            if (numbers.length > 18) vh.tv_number19.setText(numbers[18]);
            if (numbers.length > 19) vh.tv_number20.setText(numbers[19]);
        } else {
            // Without ball data the whole number block is hidden.
            vh.ll_number.setVisibility(View.GONE);
        }

        // The expanded section is rebuilt on every bind while the flag is set, including the
        // nested prize list.
        if (lotteryNumber.isExpand()) {
            // This local lotid, read from the record, hides the field of the same name inside this
            // block.
            String lotid = lotteryNumber.getLotid();
            // 显示展开部分
            vh.ll_expand.setVisibility(View.VISIBLE);
            vh.iv_next.setText("{fa-chevron-up}");

            // 补充信息
            if (!StringUtils.isEmpty(lotteryNumber.getBc())) {
                vh.tv_extra.setText(lotteryNumber.getBc());
                vh.tv_extra.setVisibility(View.VISIBLE);
            } else {
                vh.tv_extra.setVisibility(View.GONE);
            }

            // 总投注
            if (!StringUtils.isEmpty(lotteryNumber.getTz()) && !lotteryNumber.getTz().equals("0")) {
                // Formatting writes back into the record's tz. For example, "123,456,789" loses
                // its commas to become 123456789, which is above 99999999, so it becomes
                // 1.23456789, then "1.23", then "1.23亿". On a later bind, parseDouble rejects
                // "1.23亿", the exception is logged, and the stored text is shown unchanged.
                try {
                    if (lotteryNumber.getTz().contains(",")) {
                        lotteryNumber.setTz(lotteryNumber.getTz().replace(",", ""));
                    }
                    double kj_salesnums = Double.parseDouble(lotteryNumber.getTz());
                    // The limits split the value into three ranges. Above 99999999 it is shown in
                    // 亿, e.g. 100000000 gives "1.0亿". Above 9999 it is shown in 万, e.g. 56000
                    // gives "5.6万", because Double's toString drops the trailing zero of "5.60".
                    // Anything else is shown as a plain double, e.g. 500 gives "500.0".
                    if (kj_salesnums > 99999999) {
                        // Locale.US keeps '.' as the decimal separator, so parseDouble can read
                        // back the string that format produced.
                        lotteryNumber.setTz(Double.parseDouble(String.format(Locale.US, "%.2f", kj_salesnums / 100000000)) + "亿");
                    } else if (kj_salesnums > 9999) {
                        lotteryNumber.setTz(Double.parseDouble(String.format(Locale.US, "%.2f", kj_salesnums / 10000)) + "万");
                    } else {
                        lotteryNumber.setTz(kj_salesnums + "");
                    }

                } catch (NumberFormatException e) {
                    // A failed parse is only logged, so the raw tz text, with its commas already
                    // removed, still goes to the view.
                    Log.d("error:", e.getMessage());
                }
                // Shows whatever tz now holds: the formatted amount, or the unparsed text.
                vh.totalSaleTextView.setText(lotteryNumber.getTz());
                vh.ll_amount.setVisibility(View.VISIBLE);
            } else {
                vh.ll_amount.setVisibility(View.GONE);
            }

            // 奖池
            if (!StringUtils.isEmpty(lotteryNumber.getJc()) && !lotteryNumber.getJc().equals("0")) {
                // Same comma stripping, 亿/万 scaling and write-back as the total sales above,
                // applied to the jackpot jc.
                try {
                    if (lotteryNumber.getJc().contains(",")) {
                        lotteryNumber.setJc(lotteryNumber.getJc().replace(",", ""));
                    }
                    double kj_salesnums = Double.parseDouble(lotteryNumber.getJc());
                    if (kj_salesnums > 99999999) {
                        lotteryNumber.setJc(Double.parseDouble(String.format(Locale.US, "%.2f", kj_salesnums / 100000000)) + "亿");
                    } else if (kj_salesnums > 9999) {
                        lotteryNumber.setJc(Double.parseDouble(String.format(Locale.US, "%.2f", kj_salesnums / 10000)) + "万");
                    } else {
                        lotteryNumber.setJc(kj_salesnums + "");
                    }
                } catch (NumberFormatException e) {
                    // On failure the raw jc text stays and is still displayed.
                    Log.d("error:", e.getMessage());
                }
                // As with tz, after the first formatting the record keeps the formatted string,
                // not the number.
                vh.totalSaleAllTextView.setText(lotteryNumber.getJc());
                vh.ll_allamount.setVisibility(View.VISIBLE);
            } else {
                vh.ll_allamount.setVisibility(View.GONE);
            }

            //KL8没有投注规则,隐藏这部分
            if (lotid.equals("kl8")) {
                // 隐藏投注规则部分
                vh.tv_condition.setVisibility(View.GONE);
                // kl8 hides the condition and description texts but leaves the example views as
                // they were.
                vh.tv_desc.setVisibility(View.GONE);
            } else if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                // 显示示例
                vh.tv_example1.setVisibility(View.VISIBLE);
                // 3d, p3 and pl3 show both examples and hide the description. The condition view
                // is not set in this case.
                vh.tv_example2.setVisibility(View.VISIBLE);
                // 隐藏描述
                vh.tv_desc.setVisibility(View.GONE);

            } else if (lotid.equals("p5") || lotid.equals("pl5")) {
                // 显示条件
                vh.tv_condition.setVisibility(View.VISIBLE);
                // 隐藏示例和描述
                vh.tv_example1.setVisibility(View.GONE);
                // p5 and pl5 show only the condition.
                vh.tv_example2.setVisibility(View.GONE);
                vh.tv_desc.setVisibility(View.GONE);
            } else if (lotid.equals("7xc")) {
                // 7xc hides only the description. Lotids not listed here leave all four rule views
                // in their current state.
                vh.tv_desc.setVisibility(View.GONE);
            }

            //注数列
            boolean hasTouzhu = LotteryNumberUtils.hasTouzhu(lotteryNumber);
            // LotteryNumberUtils.hasTouzhu decides whether the 注数 column header is shown.
            vh.tv_zhushu.setVisibility(hasTouzhu ? View.VISIBLE : View.GONE);
            //投注信息传给内设列表适配器
            for (int ch = 0; ch < lotteryNumber.getJiang().size(); ch++) {
                // The same flag is copied onto every prize entry before the nested adapter is
                // built, so each prize row can match the header.
                lotteryNumber.getJiang().get(ch).setHasTouzhu(hasTouzhu);
            }

            // A new adapter is created for every expanded bind, filled from the record's jiang
            // list.
            LotteryNumberAwardAdapter adapter = new LotteryNumberAwardAdapter();
            vh.listView.setAdapter(adapter);
            adapter.setData(lotteryNumber.getJiang(), true);
            // The list's height is set from its children only after the data is attached, so the
            // measurement includes the prize rows.
            Utils.setListViewHeightBasedOnChildren(vh.listView);
        } else {
            //还原展开/收缩
            vh.ll_expand.setVisibility(View.GONE);
            // Collapsed rows hide the expanded section and show the down chevron.
            vh.iv_next.setText("{fa-chevron-down}");
        }

        // A new listener is set on each bind, so a recycled row always toggles the record it
        // currently shows, not one it showed earlier.
        vh.iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进行展开/收缩
                lotteryNumber.setExpand(!lotteryNumber.isExpand());
                // The flag is already flipped when the activity receives the record; the row is
                // not changed here.
                context.updateOneOfIssue(lotteryNumber);
            }
        });

        return rowView;
    }


    /**
     * Holds the row's child views, found once from the inflated root and reused while the row is
     * recycled.
     */
    class ViewHolder {
        View rootView;
        private final TextView termTextView, dateTextView, tv_other;
        private final LinearLayout ll_kjnums;

        /**
         * Containers for optional slots 4 to 8 and the extra kl8 rows; getView controls their
         * visibility per lotid.
         */
        private final LinearLayout ll_number, ll_number4, ll_number5, ll_number6, ll_number7, ll_number8,
                ll_numbers_row2, ll_numbers_row3, ll_numbers_row4;
        /**
         * 6A, 7B and 8C are the coloured special-ball slots for ssq, dlt, 7xc and 7lc. tv_number6
         * to tv_number20 are the plain kl8 balls.
         */
        private final TextView tv_number1, tv_number2, tv_number3, tv_number4, tv_number5, tv_number6,
                tv_number7, tv_number8, tv_number6A, tv_number7B, tv_number8C, tv_number9,
                tv_number10, tv_number11, tv_number12, tv_number13, tv_number14, tv_number15,
                tv_number16,tv_number17,tv_number18,tv_number19,tv_number20;

        private final IconButton iv_next;
        private LinearLayout ll_expand, ll_amount, ll_allamount;
        private TextView totalSaleTextView, totalSaleAllTextView, tv_extra, tv_condition, tv_example1,
                tv_example2, tv_desc, tv_zhushu;
        private ListViewForScrollView listView;

        /**
         * Each cast must match the widget type in item_lotterynumber2_single, otherwise
         * construction throws a ClassCastException.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.termTextView = (TextView) findView(R.id.tv_term_no);
            this.dateTextView = (TextView) findView(R.id.tv_date);

            this.tv_other = (TextView) findView(R.id.tv_other);
            this.ll_kjnums = (LinearLayout) findView(R.id.ll_kjnums);

            this.ll_number = (LinearLayout) findView(R.id.ll_number);
            this.tv_number1 = (TextView) findView(R.id.tv_number1);
            this.tv_number2 = (TextView) findView(R.id.tv_number2);
            this.tv_number3 = (TextView) findView(R.id.tv_number3);
            this.tv_number4 = (TextView) findView(R.id.tv_number4);
            this.tv_number5 = (TextView) findView(R.id.tv_number5);
            this.tv_number6 = (TextView) findView(R.id.tv_number6);
            this.tv_number7 = (TextView) findView(R.id.tv_number7);
            this.tv_number8 = (TextView) findView(R.id.tv_number8);
            this.tv_number6A = (TextView) findView(R.id.tv_number6A);
            this.tv_number7B = (TextView) findView(R.id.tv_number7B);
            this.tv_number8C = (TextView) findView(R.id.tv_number8C);
            this.tv_number9 = (TextView) findView(R.id.tv_number9);
            this.tv_number10 = (TextView) findView(R.id.tv_number10);
            this.tv_number11 = (TextView) findView(R.id.tv_number11);
            this.tv_number12 = (TextView) findView(R.id.tv_number12);
            this.tv_number13 = (TextView) findView(R.id.tv_number13);
            this.tv_number14 = (TextView) findView(R.id.tv_number14);
            this.tv_number15 = (TextView) findView(R.id.tv_number15);
            this.tv_number16 = (TextView) findView(R.id.tv_number16);
            this.tv_number17 = (TextView) findView(R.id.tv_number17);
            this.tv_number18 = (TextView) findView(R.id.tv_number18);
            this.tv_number19 = (TextView) findView(R.id.tv_number19);
            this.tv_number20 = (TextView) findView(R.id.tv_number20);
            this.ll_number4 = (LinearLayout) findView(R.id.ll_number4);
            this.ll_number5 = (LinearLayout) findView(R.id.ll_number5);
            this.ll_number6 = (LinearLayout) findView(R.id.ll_number6);
            this.ll_number7 = (LinearLayout) findView(R.id.ll_number7);
            this.ll_number8 = (LinearLayout) findView(R.id.ll_number8);
            this.ll_numbers_row2 = (LinearLayout) findView(R.id.ll_numbers_row2);
            this.ll_numbers_row3 = (LinearLayout) findView(R.id.ll_numbers_row3);
            this.ll_numbers_row4 = (LinearLayout) findView(R.id.ll_numbers_row4);

            this.iv_next = (IconButton) findView(R.id.iv_next);

            this.ll_expand = (LinearLayout) findView(R.id.ll_expand);
            this.listView = (ListViewForScrollView) findView(R.id.listView_detail);

            this.tv_condition = (TextView) findView(R.id.tv_condition);
            this.tv_example1 = (TextView) findView(R.id.tv_example1);
            this.tv_example2 = (TextView) findView(R.id.tv_example2);
            this.tv_desc = (TextView) findView(R.id.tv_desc);

            this.ll_amount = (LinearLayout) findView(R.id.ll_amount);
            this.ll_allamount = (LinearLayout) findView(R.id.ll_allamount);

            // The sales and jackpot amounts go into the salesmoney and salesallmoney views
            // respectively.
            this.totalSaleTextView = (TextView) findView(R.id.tv_kj_salesmoney);
            this.totalSaleAllTextView = (TextView) findView(R.id.tv_kj_salesallmoney);
            this.tv_extra = (TextView) findView(R.id.tv_extra);
            this.tv_zhushu = (TextView) findView(R.id.tv_zhushu);
        }

        /**
         * Looks only inside this row's root, so ids are resolved per row and never across rows.
         */
        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
