/*
 * Fills one recycled list row per LotteryNumber with the lottery name, logo, issue, draw date, an
 * HTML summary line and a set of number balls. getView inflates the row once and keeps its
 * looked-up views in a ViewHolder stored as the view tag, so later calls reuse it without repeated
 * findViewById. Every later step branches on the lotid string: it picks alias names, the date
 * format and which summary sections to build, and it sets which ball wrappers are visible, their
 * backgrounds and sizes, and which entries of the split winning number fill which TextView. The
 * stored Context supplies drawables and the sp-to-pixel conversion.
 */
package net.taltaria.lottery.modules.lotterynumber2.adapter;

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
import net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;

/**
 * 开奖通告
 *
 */
public class LotteryNumberAdapter extends LCBaseAdapter<LotteryNumber> {
    /**
     * Tag that log() writes under.
     */
    private static final String TAG = "LotteryNumberAdapter";
    /**
     * Used in getView for getResources() drawables and for DPUtils.sp2Px when resizing the balls.
     */
    private final Context context;


    public LotteryNumberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows are recycled, so every view whose state differs between lotids must be set on each
     * call. Otherwise a row keeps what it showed for an earlier item.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Item from LCBaseAdapter's data. Its lotid is compared with equals() throughout, so a
        // null lotid throws NullPointerException.
        LotteryNumber lotteryNumberByIndex = getData(i);
        View v = convertView;
        ViewHolder holder = null;
        if (v == null) {
            // The parent is passed with attachToRoot false, so the parent's layout params apply
            // but the row is returned here rather than added.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lotterynumber2, viewGroup, false);
            holder = new ViewHolder(view);
            v = view;
            // The tag carries the holder so the reuse branch below can skip every findViewById.
            v.setTag(holder);
        } else {
            // The cast holds because each row inflated here is tagged with a ViewHolder before it
            // is returned.
            holder = (ViewHolder) v.getTag();
        }
        // 设置彩种名称  有些彩种强制设置了别名
        if(lotteryNumberByIndex.getLotid().equals("sfc")){
            holder.nameTextView.setText("胜负彩/任选9");
        }else if(lotteryNumberByIndex.getLotid().equals("s_fb")){
            holder.nameTextView.setText("竞彩足球");
        }else {
            holder.nameTextView.setText(lotteryNumberByIndex.getLotteryName());
        }

        // 设置彩种logo
        int resIdByLotid = LotteryNumberUtils.getResidByLotid(lotteryNumberByIndex.getLotid());
        // The logo resource id is resolved from the lotid by LotteryNumberUtils.
        holder.imageView.setImageResource(resIdByLotid);

        // 获取彩期号码;
        if (lotteryNumberByIndex.getLotid().equals("s_fb")) {//竞彩不显示
            // The empty string must be set explicitly, or a recycled row would still show the
            // previous item's issue.
            holder.termTextView.setText("");
        } else {
            // An issue "123" shows as "123期".
            holder.termTextView.setText(lotteryNumberByIndex.getIssue() + "期");
        }


        // 获取彩期开奖时间
        // 日期兼容 两套日期格式
        if (LotteryNumberUtils.isTraditionLotid(lotteryNumberByIndex.getLotid())) {
            //常规日期
            try {
                // Traditional lotids carry kjdate as a number that TimeUtils formats. If parsing
                // fails, riqi is shown instead, and if riqi is also empty, setText is not called
                // at all.
                long date = Long.parseLong(lotteryNumberByIndex.getKjdate());
                holder.dateTextView.setText(TimeUtils.getLotteryNumberStringDate(date));
            } catch (NumberFormatException e) {

                //开奖日期无法解析时使用 riqi
                if(!StringUtils.isEmpty(lotteryNumberByIndex.getRiqi()))
                holder.dateTextView.setText(lotteryNumberByIndex.getRiqi());
            }

        } else {
            //足彩日期
            holder.dateTextView.setText(lotteryNumberByIndex.getKjdate());
        }


        // 对集彩号码进行设置
        holder.ll_kjnums.setVisibility(View.GONE);

        // Each branch that uses the buffer closes it with </body></html> before passing it to
        // Html.fromHtml.
        StringBuffer stringBuffer=new StringBuffer("<html><body>");

        //只有 3d pl3 ssq dlt 显示试机号.开机号.关注码
        if(!lotteryNumberByIndex.getLotid().equals("3d")
                &&!lotteryNumberByIndex.getLotid().equals("pl3")&&!lotteryNumberByIndex.getLotid().equals("ssq")
                &&!lotteryNumberByIndex.getLotid().equals("dlt")
                ){
            // Outside 3d, pl3, ssq and dlt, only sfc and s_fb build a summary. For any other
            // lotid, ll_kjnums stays GONE from the line above.
            if(lotteryNumberByIndex.getLotid().equals("sfc")||lotteryNumberByIndex.getLotid().equals("s_fb")) {
                if (lotteryNumberByIndex.getLotid().equals("s_fb")) {//竞彩期号
                    // For s_fb only, the issue is shown in grey before the red winning number.
                    stringBuffer.append("<font size=24px color='#666666'>");       //设置号码文本大小颜色
                    stringBuffer.append(lotteryNumberByIndex.getIssue());        //设置期号
                    stringBuffer.append("&nbsp;</font>");                       //设置空格
                }
                stringBuffer.append("<font size=24px color='#cd0000'>");                                  //设置文本大小颜色
                stringBuffer.append(lotteryNumberByIndex.getWinnum());      //设置开奖号码
                stringBuffer.append("</font>");
                stringBuffer.append("</body></html>");//结尾

                // The container is made visible only after its text is built. 16 is in sp, the
                // default unit of TextView.setTextSize(float).
                holder.ll_kjnums.setVisibility(View.VISIBLE);
                holder.tv_other.setTextSize(16);
                holder.tv_other.setText(Html.fromHtml(stringBuffer.toString()));
            }

        }else{//添加试机号 开机号 关注码
                   /*
                   3d(福彩3D),pl3(体彩P3),ssq,dlt:
                                           sjh_issue/sjh_winnum 表示试机号期号/试机号
                                           kjh_issue/kjh_winnum 表示开机号期号/开机号
                                           gzm_issue/gzm_winnum 表示关注码期号/关注码
                   字段为空时不显示对应部分
                   */

            if (!StringUtils.isEmpty(lotteryNumberByIndex.getSjh_issue())
                    && !StringUtils.isEmpty(lotteryNumberByIndex.getSjh_winnum())) {//试机号不为空,才需要显示

                // Each of the three sections is appended only when both its issue and its number
                // are non-empty.
                stringBuffer.append("<font size=17px color='#666666'>");       //设置号码文本大小颜色
                // substring(4) drops the first four characters, so "1234567" becomes "567". The
                // issue needs at least four characters, or a StringIndexOutOfBoundsException is
                // thrown.
                stringBuffer.append(lotteryNumberByIndex.getSjh_issue().substring(4));        //设置期号
                stringBuffer.append("期试机号&nbsp;</font>");                       //设置空格
                stringBuffer.append("<font size=17px color='#cd0000'>");                                  //设置文本大小颜色
                stringBuffer.append(lotteryNumberByIndex.getSjh_winnum());      //设置试机号
                stringBuffer.append("</font>");
            }

            //开机号
            if (!StringUtils.isEmpty(lotteryNumberByIndex.getKjh_issue())
                    && !StringUtils.isEmpty(lotteryNumberByIndex.getKjh_winnum())) {//开机号不为空,才需要显示
                // Two non-breaking spaces separate this section from whatever was appended before
                // it.
                stringBuffer.append("&nbsp;&nbsp;");
                stringBuffer.append("<font size=17px color='#666666'>");
                // The prefix is shortened by length. "1234567" (7 characters) gives "567", "12345"
                // (5 characters) gives "345", and any other length is shown whole.
                if(lotteryNumberByIndex.getKjh_issue().length() == 7)//7位期号去掉前4位
                    stringBuffer.append(lotteryNumberByIndex.getKjh_issue().substring(4));
                else if(lotteryNumberByIndex.getKjh_issue().length() == 5)//5位期号去掉前2位
                    stringBuffer.append(lotteryNumberByIndex.getKjh_issue().substring(2));
                else
                    stringBuffer.append(lotteryNumberByIndex.getKjh_issue());
                stringBuffer.append("期开机号&nbsp;</font>");
                stringBuffer.append("<font size=17px color='#cd0000'>");                                  //设置文本大小颜色
                stringBuffer.append(lotteryNumberByIndex.getKjh_winnum());
                stringBuffer.append("</font>");
            }


            //关注码
            if (!StringUtils.isEmpty(lotteryNumberByIndex.getGzm_issue())
                    && !StringUtils.isEmpty(lotteryNumberByIndex.getGzm_winnum())) {//关注码不为空,才需要显示
                stringBuffer.append("&nbsp;&nbsp;");
                stringBuffer.append("<font size=17px color='#666666'>");
                // Unlike the kjh issue, this is cut at index 4 without a length check, so the same
                // four-character minimum applies.
                stringBuffer.append(lotteryNumberByIndex.getGzm_issue().substring(4));
                stringBuffer.append("期关注码&nbsp;</font>");
                stringBuffer.append("<font size=17px color='#cd0000'>");                                  //设置文本大小颜色
                stringBuffer.append(lotteryNumberByIndex.getGzm_winnum());
                stringBuffer.append("</font>");
            }
            // In this branch ll_kjnums becomes visible whatever number of the three sections were
            // appended.
            stringBuffer.append("</body></html>");//结尾
            holder.ll_kjnums.setVisibility(View.VISIBLE);
            holder.tv_other.setText(Html.fromHtml(stringBuffer.toString()));

        }

        //设置开奖号码-----------------------------------
        if (!StringUtils.isEmpty(lotteryNumberByIndex.getWinnum())
                && !lotteryNumberByIndex.getLotid().equals("sfc")
                //胜负彩 竞彩足球不加载开奖号码
                && !lotteryNumberByIndex.getLotid().equals("s_fb")) {
            // Every wrapper is first set VISIBLE and then hidden per lotid, because a recycled row
            // may have had any of them hidden.
            holder.ll_number.setVisibility(View.VISIBLE);
            holder.ll_number4.setVisibility(View.VISIBLE);
            holder.ll_number5.setVisibility(View.VISIBLE);
            holder.ll_number6.setVisibility(View.VISIBLE);
            holder.ll_number7.setVisibility(View.VISIBLE);
            // 3d  p3 显示新布局
            if(lotteryNumberByIndex.getLotid().equals("pl3")||lotteryNumberByIndex.getLotid().equals("3d")) {
                // pl3 and 3d show only the first three balls.
                holder.ll_number4.setVisibility(View.GONE);
                holder.ll_number5.setVisibility(View.GONE);
                holder.ll_number6.setVisibility(View.GONE);
                holder.ll_number7.setVisibility(View.GONE);
            }else if(lotteryNumberByIndex.getLotid().equals("pl5")){//不显示第6 7个球
                holder.ll_number6.setVisibility(View.GONE);
                holder.ll_number7.setVisibility(View.GONE);
            }else if(lotteryNumberByIndex.getLotid().equals("7lc")){
                // Only 7lc turns on the eighth wrapper here.
                holder.ll_number8.setVisibility(View.VISIBLE);
            }

            //双色球 大乐透 设置第七个球和大乐透背景
            if(lotteryNumberByIndex.getLotid().equals("ssq")||lotteryNumberByIndex.getLotid().equals("dlt")
                    ||lotteryNumberByIndex.getLotid().equals("7xc")){
                // For ssq, dlt and 7xc, tv_number7 gets a blue background, and dlt also colours
                // tv_number6 blue.
                holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
                if(lotteryNumberByIndex.getLotid().equals("dlt"))
                    holder.tv_number6.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
            }else if(lotteryNumberByIndex.getLotid().equals("7lc")){
                holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
            }

            //除 pl3 pl5 3d 外,需要修改tv_number背景和大小
            if(!lotteryNumberByIndex.getLotid().equals("pl3")&&!lotteryNumberByIndex.getLotid().equals("3d")
                    &&!lotteryNumberByIndex.getLotid().equals("pl5")){
                //设置大小
                ViewGroup.LayoutParams layoutParams =   holder.tv_number1.getLayoutParams();
                // sp2Px turns 20 sp into pixels for this device. The one LayoutParams object taken
                // from tv_number1 is then shared by all five balls below.
                layoutParams.height = DPUtils.sp2Px(context,20); // 高度设置为20sp
                layoutParams.width =  DPUtils.sp2Px(context,20); // 宽度设置为20sp

                //同步设置到view
                holder.tv_number1.setLayoutParams(layoutParams);
                holder.tv_number2.setLayoutParams(layoutParams);
                holder.tv_number3.setLayoutParams(layoutParams);
                holder.tv_number4.setLayoutParams(layoutParams);
                holder.tv_number5.setLayoutParams(layoutParams);

                //设置字体大小
                holder.tv_number1.setTextSize(13);
                // Text size 13 is in sp.
                holder.tv_number2.setTextSize(13);
                holder.tv_number3.setTextSize(13);
                holder.tv_number4.setTextSize(13);
                holder.tv_number5.setTextSize(13);


                //改为20大小的红色背景
                holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));

                //修改6  7 8
                holder.tv_number6A.setBackground(context.getResources().getDrawable((lotteryNumberByIndex.getLotid().equals("dlt")?R.drawable.solid_circle_blue_20:R.drawable.solid_circle_red_20)));
                // For the alternate slots, tv_number6A is blue only for dlt and red otherwise.
                // tv_number7B is red only for 7lc and blue otherwise, and tv_number8C is always
                // blue.
                holder.tv_number7B.setBackground(context.getResources().getDrawable((lotteryNumberByIndex.getLotid().equals("7lc")?R.drawable.solid_circle_red_20:R.drawable.solid_circle_blue_20)));
                holder.tv_number8C.setBackground(context.getResources().getDrawable((R.drawable.solid_circle_blue_20)));


            }

            // A "|" separator is treated like a comma, so "03,08,15|07" splits into
            // ["03","08","15","07"]. A winnum of only spaces trims to "" and gives one empty
            // entry.
            String temp = lotteryNumberByIndex.getWinnum().trim().replace("|", ",");
            String[] split = temp.split(",");
            // Each entry is set only if the array is long enough, so slots past the end are not
            // touched.
            if (split.length > 0) {
                holder.tv_number1.setText(split[0]);
            }
            if (split.length > 1) {
                holder.tv_number2.setText(split[1]);
            }
            if (split.length > 2) {
                holder.tv_number3.setText(split[2]);
            }
            //福彩3D pl3 只有3个球
            if(!lotteryNumberByIndex.getLotid().equals("pl3")&&!lotteryNumberByIndex.getLotid().equals("3d")){
                if (split.length > 3) {
                    holder.tv_number4.setText(split[3]);
                }
                if (split.length > 4) {
                    holder.tv_number5.setText(split[4]);
                }
                // Entries 5 and 6 go to the alternate slots 6A and 7B, except for pl5 and kl8. kl8
                // puts them in tv_number6 and tv_number7 further down.
                if(!lotteryNumberByIndex.getLotid().equals("pl5") && !lotteryNumberByIndex.getLotid().equals("kl8")){//pl5  kl8没有6 7
                    if (split.length > 5) {
                        holder.tv_number6A.setText(split[5]);
                    }
                    if (split.length > 6) {
                        holder.tv_number7B.setText(split[6]);
                    }
                }

            }
            // Only 7lc fills tv_number8C, from index 7.
            if(lotteryNumberByIndex.getLotid().equals("7lc")){//七乐彩第八个球
                if(split.length>7){
                    holder.tv_number8C.setText(split[7]);
                }
            }
            // This uses contains, not equals, so any lotid with "kl8" in it takes this branch. It
            // shows rows 2 to 4, hides wrappers 6 to 8, and fills tv_number6 to tv_number10 from
            // indices 5 to 9.
            if(lotteryNumberByIndex.getLotid().contains("kl8")){//快乐8
                //快乐8 显示第二到第四排
                holder.ll_numbers_row3.setVisibility(View.VISIBLE);
                holder.ll_numbers_row4.setVisibility(View.VISIBLE);
                holder.ll_number6.setVisibility(View.GONE);
                holder.ll_number7.setVisibility(View.GONE);
                holder.ll_number8.setVisibility(View.GONE);
                holder.ll_numbers_row2.setVisibility(View.VISIBLE);
                if(split.length>5) {
                    holder.tv_number6.setText(split[5]);
                }
                if(split.length>6) {
                    holder.tv_number7.setText(split[6]);
                }
                if(split.length>7) {
                    holder.tv_number8.setText(split[7]);
                }
                if(split.length>8) {
                    holder.tv_number9.setText(split[8]);
                }
                if(split.length>9) {
                    holder.tv_number10.setText(split[9]);
                }
            }else {
                // Every other lotid hides the extra rows.
                holder.ll_numbers_row2.setVisibility(View.GONE);
                holder.ll_numbers_row3.setVisibility(View.GONE);
                holder.ll_numbers_row4.setVisibility(View.GONE);
            }
            // Indices 10 to 19 fill tv_number11 to tv_number20 for any lotid whose split is long
            // enough, so a 20-entry number fills every slot.
            if (split.length > 10) {
                holder.tv_number11.setText(split[10]);
            }
            if (split.length > 11) {
                holder.tv_number12.setText(split[11]);
            }
            if (split.length > 12) {
                holder.tv_number13.setText(split[12]);
            }
            if (split.length > 13) {
                holder.tv_number14.setText(split[13]);
            }
            if (split.length > 14) {
                holder.tv_number15.setText(split[14]);
            }
            if (split.length > 15) {
                holder.tv_number16.setText(split[15]);
            }
            if (split.length > 16) {
                holder.tv_number17.setText(split[16]);
            }
            if (split.length > 17) {
                holder.tv_number18.setText(split[17]);
            }
            if (split.length > 18) {
                holder.tv_number19.setText(split[18]);
            }
            if (split.length > 19) {
                holder.tv_number20.setText(split[19]);
            }


        }else {
            // With no winning number, or for sfc and s_fb, the whole ball area is hidden.
            // ll_kjnums is handled separately above.
            holder.ll_number.setVisibility(View.GONE);
        }







        return v;
    }

    void log(String msg) {
        // Concatenating with "" turns a null msg into the text "null" before it is passed to
        // Log.d.
        Log.d(TAG, "" + msg);
    }


    /**
     * Holds each row's view lookups, done once in the constructor.
     */
    class ViewHolder {
        View rootView;
        private final TextView nameTextView;
        private final ImageView imageView;
        private final TextView termTextView;
        private final TextView dateTextView;
        private final TextView tv_other;
        /**
         * Container whose visibility controls tv_other's summary line.
         */
        private final LinearLayout ll_kjnums;
        // 所有的开奖号码
        private final LinearLayout ll_number;
        private final TextView tv_number1;
        private final TextView tv_number2;
        private final TextView tv_number3;
        private final TextView tv_number4;
        private final TextView tv_number5;
        private final TextView tv_number6;
        private final TextView tv_number7;
        private final TextView tv_number8;
        /**
         * Alternate slots for the sixth to eighth numbers used by lotids other than kl8, while
         * tv_number6 to tv_number8 are filled only for kl8.
         */
        private final TextView tv_number6A;
        private final TextView tv_number7B;
        private final TextView tv_number8C;
        private final TextView tv_number9;
        private final TextView tv_number10;

        private final TextView tv_number11;
        private final TextView tv_number12;
        private final TextView tv_number13;
        private final TextView tv_number14;
        private final TextView tv_number15;
        private final TextView tv_number16;
        private final TextView tv_number17;
        private final TextView tv_number18;
        private final TextView tv_number19;
        private final TextView tv_number20;

        // 所有的包装器
        private final LinearLayout ll_number4;
        private final LinearLayout ll_number5;
        private final LinearLayout ll_number6;
        private final LinearLayout ll_number7;
        private final LinearLayout ll_number8;
        /**
         * Extra rows that are shown only for kl8.
         */
        private final LinearLayout ll_numbers_row2;
        private final LinearLayout ll_numbers_row3;
        private final LinearLayout ll_numbers_row4;

        /**
         * Each cast assumes the layout declares that id with the matching view type.
         */
        public ViewHolder(View v) {
            this.rootView = v;
            nameTextView = (TextView) findView(R.id.tv_name);
            imageView = (ImageView) findView(R.id.iv_logo);
            termTextView = (TextView) findView(R.id.tv_term_no);
            dateTextView = (TextView) findView(R.id.tv_date);
            tv_other = (TextView) findView(R.id.tv_other);
            ll_kjnums = (LinearLayout)findView(R.id.ll_kjnums);

            ll_number = (LinearLayout) findView(R.id.ll_number);
            tv_number1 = (TextView) findView(R.id.tv_number1);
            tv_number2 = (TextView) findView(R.id.tv_number2);
            tv_number3 = (TextView) findView(R.id.tv_number3);
            tv_number4 = (TextView) findView(R.id.tv_number4);
            tv_number5 = (TextView) findView(R.id.tv_number5);
            tv_number6 = (TextView) findView(R.id.tv_number6);
            tv_number7 = (TextView) findView(R.id.tv_number7);
            tv_number8 = (TextView) findView(R.id.tv_number8);

            tv_number6A = (TextView) findView(R.id.tv_number6A);
            tv_number7B = (TextView) findView(R.id.tv_number7B);
            tv_number8C = (TextView) findView(R.id.tv_number8C);

            tv_number9 = (TextView) findView(R.id.tv_number9);
            tv_number10 = (TextView) findView(R.id.tv_number10);
            tv_number11 = (TextView) findView(R.id.tv_number11);
            tv_number12 = (TextView) findView(R.id.tv_number12);
            tv_number13 = (TextView) findView(R.id.tv_number13);

            tv_number14 = (TextView) findView(R.id.tv_number14);
            tv_number15 = (TextView) findView(R.id.tv_number15);
            tv_number16 = (TextView) findView(R.id.tv_number16);
            tv_number17 = (TextView) findView(R.id.tv_number17);
            tv_number18 = (TextView) findView(R.id.tv_number18);
            tv_number19 = (TextView) findView(R.id.tv_number19);
            tv_number20 = (TextView) findView(R.id.tv_number20);

            ll_number4 = (LinearLayout) findView(R.id.ll_number4);
            ll_number5 = (LinearLayout) findView(R.id.ll_number5);
            ll_number6 = (LinearLayout) findView(R.id.ll_number6);
            ll_number7 = (LinearLayout) findView(R.id.ll_number7);
            ll_number8 = (LinearLayout) findView(R.id.ll_number8);

            ll_numbers_row2 = (LinearLayout) findView(R.id.ll_numbers_row2);
            ll_numbers_row3 = (LinearLayout) findView(R.id.ll_numbers_row3);
            ll_numbers_row4 = (LinearLayout) findView(R.id.ll_numbers_row4);
        }

        public View findView(int id) {
            // findViewById searches only this row's subtree and returns null if the id is absent.
            return rootView.findViewById(id);
        }
    }
}
