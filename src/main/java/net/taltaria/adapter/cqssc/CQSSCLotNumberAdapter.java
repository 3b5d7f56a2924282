/*
 * Binds lottery draw records to list rows on Android. getView picks one of three row layouts from
 * the record's type and numberType, then either reuses a recycled row whose ViewHolder tag carries
 * the same layout id or inflates a new one. It writes the issue and time text, and for drawn
 * records (type 1) it fills up to twenty number cells and a summary line built as HTML. Cells are
 * shown as colored badges, circles, or 大/小 and 单/双 labels, with badges from
 * setTextBackgroundAndColor and pair comparisons from getSPJ. getView also writes back into the
 * CQSSCNumber it renders, changing numberType for kl8 and trimming winnum, so later binds of the
 * same record see the changed values.
 */
package net.taltaria.adapter.cqssc;

import android.content.res.Resources;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.countdownview.CountdownView;
import net.taltaria.model.cqssc.CQSSCNumber;

/**
 * Adapter over CQSSCNumber records. The row look depends on getType(), getNumberType() and the lot
 * id string from getLotid(), and every color and drawable is resolved through the activity's
 * resources.
 */
public class CQSSCLotNumberAdapter extends LCBaseAdapter<CQSSCNumber> {

    /**
     * Tag for the debug output written by log.
     */
    private static final String TAG = "CQSSCLotNumberAdapter";

    /**
     * Used only to reach getResources() for colors and drawables. Layouts are inflated from the
     * parent's context instead.
     */
    private final CQSSCMainActivity context;

    /**
     * The activity must be non-null, because every color and drawable lookup in getView and
     * setTextBackgroundAndColor goes through it.
     */
    public CQSSCLotNumberAdapter(CQSSCMainActivity context) {
        this.context = context;
    }

    /**
     * Builds one row in a fixed order: choose the layout, reuse or inflate the view, write the
     * issue/time text, and then, for type 1 records with a non-empty winnum, write the number
     * cells, their styles and the sum line. Number parsing uses Integer.parseInt outside any try
     * block except for the pk10 pair section, so a non-numeric entry in winnum throws out of
     * getView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 需要加载的布局
        CQSSCNumber data = getData(position);
        int resourceId;
        ViewHolder holder;
        // The layout is chosen for every row. A recycled row is reused only when it was built
        // with the same layout, and its holder comes back from the view tag. Otherwise a new
        // row is inflated.
        if (data.getType() == 1) {
            // For drawn rows, numberType 1, 2 or 3 selects the number layout, and any other value
            // selects the pk10 layout. This choice is made before the kl8 adjustment further down,
            // so it uses numberType as the record holds it at this point.
            if (data.getNumberType() != 0
                    && (data.getNumberType() == 1 || data.getNumberType() == 2 || data.getNumberType() == 3)) {
                // 时时彩结果界面
                resourceId = R.layout.item_cqssc_number;
            }  else {
                // 北京赛车结果界面
                resourceId = R.layout.item_pk10_number;
            }
        } else {
            // 时时彩计时界面
            resourceId = R.layout.item_cqssc_number_timer;
        }
        // The cast assumes every recycled view handed back here was built by this adapter and
        // tagged with a ViewHolder. The layoutId comparison forces a fresh inflate when a row
        // changes between the timer, number and pk10 layouts.
        if (convertView == null || ((ViewHolder) convertView.getTag()).layoutId != resourceId) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it. The list attaches the returned view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
            holder = new ViewHolder(convertView);
            // Recorded so the reuse test above can tell which layout a recycled row was built
            // from.
            holder.layoutId = resourceId;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // kl8 records never keep numberType 0. The change is stored on the record, so it also
        // drives the number handling below and every later bind of this record.
        if (data.getLotid() != null && data.getLotid().equals("kl8") && data.getNumberType() == 0) {
            data.setNumberType(1);//快乐8不使用类型0
        }
        // Collects HTML for the issue cell. The b and br tags are rendered by Html.fromHtml.
        StringBuffer data_term_no = new StringBuffer();//期号
        // An issue of 10 or 11 characters drops its first four characters. For example, an
        // 11-character issue shows its last seven and a 10-character one its last six. Any other
        // length is shown whole, and a null issue shows an empty bold part.
        if (data.getIssue() != null && (data.getIssue().length() == 11 || data.getIssue().length() == 10)) {
            data_term_no.append("<b>" + data.getIssue().substring(4) + "</b>");
        } else {
            data_term_no.append("<b>" + (data.getIssue() != null ? data.getIssue() : "") + "</b>");
        }
        data_term_no.append("期<br>");
        // kjdate is treated as seconds and scaled to milliseconds for TimeUtils.getTime. The long
        // literal keeps the multiplication in long arithmetic.
        data_term_no.append(" " + TimeUtils.getTime(data.getKjdate() * 1000L, TimeUtils.DATE_FORMAT_HOURMINUTE));
        String xc = "";//下次开奖分秒
        // Only drawn rows show the record's delay string. Timer rows always show the fixed zero
        // text.
        xc = data.getType() == 1 ? data.getDelayTimeString() : "00'00\"";
        data_term_no.append(" " + xc);
        // This runs for every row type, so each of the three layouts needs a tv_term_no view.
        holder.tv_term_no.setText(Html.fromHtml(data_term_no.toString()));

        // Timer rows (type other than 1) stop after the issue line. Only drawn rows get numbers
        // and a sum.
        if (data.getType() == 1) {
            if (!StringUtils.isEmpty(data.getWinnum())) {
                // k3 rows use three cells, so the containers of the fourth and fifth cells are
                // hidden. Only this branch changes their visibility in this method.
                if (data.getLotid().endsWith("k3")) {
                    //快三去掉最后两位
                    holder.ll_number4.setVisibility(View.GONE);
                    holder.ll_number5.setVisibility(View.GONE);
                }
                // Everything from the first "|" onward is cut, and the shorter string is stored
                // back on the record. For example, "1,2,3|x" becomes "1,2,3", and both the display
                // split below and the sum split later see only the digits.
                if (data.getWinnum().indexOf("|") > -1) {
                    data.setWinnum(data.getWinnum().substring(0, data.getWinnum().indexOf("|")));
                }
                // nums holds what the cells display. For numberType 2 and 3 it is overwritten with
                // labels, while the raw digits are split again later for the sum.
                String[] nums = data.getWinnum().split(",");
                // A number above max becomes 大 and one at or below it becomes 小. For example, pk10
                // uses max 5, so 6 is 大 and 5 is 小, and kl8 uses 40, so 41 is 大 and 40 is 小.
                if (data.getNumberType() == 2) {
                    // The default threshold is 4, which applies to lots that match none of the
                    // checks below. With it, 5 is 大 and 4 is 小.
                    int max = 4;
                    if (data.getLotid().equals("pk10")) {
                        max = 5;
                    }
                    // These suffix checks come after the pk10 check, but "pk10" matches none of
                    // the suffixes, so its 5 stays.
                    if(data.getLotid().endsWith("k3")){
                        max = 3;
                    }else if(data.getLotid().endsWith("115")){
                        max = 5;
                    } else if(data.getLotid().endsWith("kl8")){
                        max = 40;
                    }
                    for (int i = 0; i < nums.length; i++) {//号码转为大小
                        nums[i] = (Integer.parseInt(nums[i]) > max) ? "大" : "小";
                    }
                } else if (data.getNumberType() == 3) {
                    // Even numbers become 双 and odd ones 单. For example, 7 becomes 单 and 0 becomes
                    // 双.
                    for (int i = 0; i < nums.length; i++) {//号码转为单双
                        nums[i] = (Integer.parseInt(nums[i]) % 2 == 0) ? "双" : "单";
                    }
                }

                String winnum = data.getWinnum();
                if (winnum != null) {
                    // Cells are written only up to the number of entries present. A cell past the
                    // end keeps whatever text the reused view already had.
                    int number_len = nums.length;
                    if (number_len > 0) {
                        holder.tv_number1.setText(nums[0]);
                    }
                    if (number_len > 1) {
                        holder.tv_number2.setText(nums[1]);
                    }
                    if (number_len > 2) {
                        holder.tv_number3.setText(nums[2]);
                    }
                    if (number_len > 3) {
                        holder.tv_number4.setText(nums[3]);
                    }
                    if (number_len > 4) {
                        holder.tv_number5.setText(nums[4]);
                    }
                    // The first record in circle mode gets white text on red circles for cells
                    // 1–5. The numberType 1 branch further down repeats this styling for all
                    // twenty cells.
                    if (data.isFirst() && data.getNumberType() == 1) {
                        holder.tv_number1.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number2.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number3.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number4.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number5.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    } else if (data.getNumberType() == 2 || data.getNumberType() == 3) {
                        holder.tv_number1.setTextColor(context.getResources().getColor(((nums[0].equals("小") || nums[0].equals("双"))) ? R.color.cqssc_blue : R.color.cqssc_red));
                        holder.tv_number2.setTextColor(context.getResources().getColor(((nums[1].equals("小") || nums[1].equals("双"))) ? R.color.cqssc_blue : R.color.cqssc_red));
                        holder.tv_number3.setTextColor(context.getResources().getColor((nums[2].equals("小") || nums[2].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        // k3 rows stop after three colored cells. Other lots color cells 4 and 5
                        // when present, and cells 6–10 only when there are at least ten entries.
                        if (!data.getLotid().endsWith("k3")) {
                            if(nums.length>=4) {
                                holder.tv_number4.setTextColor(context.getResources().getColor((nums[3].equals("小") || nums[3].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                            if(nums.length>=5) {
                                holder.tv_number5.setTextColor(context.getResources().getColor((nums[4].equals("小") || nums[4].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                            if(nums.length>=10) {
                                holder.tv_number6.setTextColor(context.getResources().getColor((nums[5].equals("小") || nums[5].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number7.setTextColor(context.getResources().getColor((nums[6].equals("小") || nums[6].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number8.setTextColor(context.getResources().getColor((nums[7].equals("小") || nums[7].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number9.setTextColor(context.getResources().getColor((nums[8].equals("小") || nums[8].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number10.setTextColor(context.getResources().getColor((nums[9].equals("小") || nums[9].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                        }
                        // Cells 11–20 are colored only when there are exactly twenty entries. This
                        // check sits outside the k3 test.
                        if(nums.length==20) {
                            holder.tv_number11.setTextColor(context.getResources().getColor((nums[10].equals("小") || nums[10].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number12.setTextColor(context.getResources().getColor((nums[11].equals("小") || nums[11].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number14.setTextColor(context.getResources().getColor((nums[13].equals("小") || nums[13].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number15.setTextColor(context.getResources().getColor((nums[14].equals("小") || nums[14].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number13.setTextColor(context.getResources().getColor((nums[12].equals("小") || nums[12].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number16.setTextColor(context.getResources().getColor((nums[15].equals("小") || nums[15].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number17.setTextColor(context.getResources().getColor((nums[16].equals("小") || nums[16].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number18.setTextColor(context.getResources().getColor((nums[17].equals("小") || nums[17].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number19.setTextColor(context.getResources().getColor((nums[18].equals("小") || nums[18].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number20.setTextColor(context.getResources().getColor((nums[19].equals("小") || nums[19].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        }
                    }

                    // pk10 and kl8 show the second row of cells 6–10. Of the three extra row
                    // containers, ll_numbers_row2 is the only one pk10 shows.
                    if (data.getLotid().equals("pk10") || data.getLotid().equals("kl8")) {
                        //第二行
                        holder.ll_numbers_row2.setVisibility(View.VISIBLE);
                        if (number_len > 5) {
                            holder.tv_number6.setText(nums[5]);
                        }
                        if (number_len > 6) {
                            holder.tv_number7.setText(nums[6]);
                        }
                        if (number_len > 7) {
                            holder.tv_number8.setText(nums[7]);
                        }
                        if (number_len > 8) {
                            holder.tv_number9.setText(nums[8]);
                        }
                        if (number_len > 9) {
                            holder.tv_number10.setText(nums[9]);
                        }
                    }

                    // Only kl8 shows rows three and four, which hold cells 11–20.
                    if (data.getLotid().equals("kl8")) {
                        //第3/4行
                        holder.ll_numbers_row3.setVisibility(View.VISIBLE);
                        holder.ll_numbers_row4.setVisibility(View.VISIBLE);
                        if (number_len > 10) {
                            holder.tv_number11.setText(nums[10]);
                        }
                        if (number_len > 11) {
                            holder.tv_number12.setText(nums[11]);
                        }
                        if (number_len > 12) {
                            holder.tv_number13.setText(nums[12]);
                        }
                        if (number_len > 13) {
                            holder.tv_number14.setText(nums[13]);
                        }
                        if (number_len > 14) {
                            holder.tv_number15.setText(nums[14]);
                        }
                        if (number_len > 15) {
                            holder.tv_number16.setText(nums[15]);
                        }
                        if (number_len > 16) {
                            holder.tv_number17.setText(nums[16]);
                        }
                        if (number_len > 17) {
                            holder.tv_number18.setText(nums[17]);
                        }
                        if (number_len > 18) {
                            holder.tv_number19.setText(nums[18]);
                        }
                        if (number_len > 19) {
                            holder.tv_number20.setText(nums[19]);
                        }
                    }
                }
                // In badge mode each digit gets a numbered colored badge from
                // setTextBackgroundAndColor. k3 reads three entries and other lots read five. More
                // than five entries are read as a full set of ten, and twenty or more add cells
                // 11–20.
                if (data.getNumberType() == 0) {
                    setTextBackgroundAndColor(holder.tv_number1, Integer.parseInt(nums[0]), data.getLotid());
                    setTextBackgroundAndColor(holder.tv_number2, Integer.parseInt(nums[1]), data.getLotid());
                    setTextBackgroundAndColor(holder.tv_number3, Integer.parseInt(nums[2]), data.getLotid());
                    if (!data.getLotid().endsWith("k3")) {
                        setTextBackgroundAndColor(holder.tv_number4, Integer.parseInt(nums[3]), data.getLotid());
                        setTextBackgroundAndColor(holder.tv_number5, Integer.parseInt(nums[4]), data.getLotid());
                        if (nums.length > 5) {
                            setTextBackgroundAndColor(holder.tv_number6, Integer.parseInt(nums[5]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number7, Integer.parseInt(nums[6]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number8, Integer.parseInt(nums[7]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number9, Integer.parseInt(nums[8]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number10, Integer.parseInt(nums[9]), data.getLotid());
                        }

                        if (nums.length >= 20) {
                            setTextBackgroundAndColor(holder.tv_number11, Integer.parseInt(nums[10]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number12, Integer.parseInt(nums[11]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number13, Integer.parseInt(nums[12]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number14, Integer.parseInt(nums[13]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number15, Integer.parseInt(nums[14]), data.getLotid());

                            setTextBackgroundAndColor(holder.tv_number16, Integer.parseInt(nums[15]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number17, Integer.parseInt(nums[16]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number18, Integer.parseInt(nums[17]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number19, Integer.parseInt(nums[18]), data.getLotid());
                            setTextBackgroundAndColor(holder.tv_number20, Integer.parseInt(nums[19]), data.getLotid());
                        }
                    }
                } else if (data.getNumberType() == 1) {
                    if (data.isFirst()) {
                        holder.tv_number1.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number2.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number3.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number4.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number5.setTextColor(context.getResources().getColor(R.color.white));

                        holder.tv_number6.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number7.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number8.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number9.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number10.setTextColor(context.getResources().getColor(R.color.white));

                        holder.tv_number11.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number12.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number13.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number14.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number15.setTextColor(context.getResources().getColor(R.color.white));

                        holder.tv_number16.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number17.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number18.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number19.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number20.setTextColor(context.getResources().getColor(R.color.white));

                        holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));

                        holder.tv_number6.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number9.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number10.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));

                        holder.tv_number11.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number12.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number13.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number14.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number15.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));

                        holder.tv_number16.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number17.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number18.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number19.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number20.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    } else {
                        holder.tv_number1.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number2.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number3.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number4.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number5.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number6.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number7.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number8.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number9.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number10.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number11.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number12.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number13.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number14.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number15.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number16.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number17.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number18.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number19.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        holder.tv_number20.setTextColor(context.getResources().getColor(R.color.dark_gray));

                        holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number6.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number9.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number10.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number11.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number12.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number13.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number14.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number15.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number16.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number17.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number18.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number19.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                        holder.tv_number20.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_lightgrey_small));
                    }
                } else if (data.getNumberType() == 2 || data.getNumberType() == 3) {
                    holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));

                    holder.tv_number6.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number9.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number10.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));

                    holder.tv_number11.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number12.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number13.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number14.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number15.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));

                    holder.tv_number16.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number17.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number18.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number19.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                    holder.tv_number20.setBackground(context.getResources().getDrawable(R.drawable.solid_square_transparent));
                }

                // Splitting winnum again gives the raw digits even when nums now holds 大/小 or 单/双
                // labels. Because of the trim above, text after "|" is excluded.
                String[] numArr = data.getWinnum().split(",");

                int len = numArr.length;
                // pk10 sums only its first two numbers. For example, "3,8,..." gives 11, which is
                // 小 against its threshold of 11, and the odd total shows 单.
                if (data.getLotid().equals("pk10")) {
                    len = 2;
                }
                StringBuffer sumStringBuffer = new StringBuffer();
                int sum = 0;
                // Every summed entry must parse as an int, or getView throws.
                for (int n = 0; n < len; n++) {
                    sum += Integer.parseInt(numArr[n]);
                }
                sumStringBuffer.append(sum);
                // For kl8, a sum below 810 is 小, exactly 810 is 和 and above 810 is 大. Parity, an
                // above/below-40 count and an odd/even count follow, each separated by "|".
                if (data.getLotid().equals("kl8")) {
                    sumStringBuffer.append("|");
                    sumStringBuffer.append(sum < 810 ? "<font color=\"#2935fb\">小</font>" : (sum == 810 ? "<font color=\"#444444\">和</font>" : "<font color=\"#fc0d1b\">大</font>"));
                    sumStringBuffer.append("|");
                    sumStringBuffer.append(sum % 2 == 1 ? "<font color=\"#fc0d1b\">单</font>" : "<font color=\"#2935fb\">双</font>");
                    // Numbers below 40 count as small and above 40 as big, and exactly 40 counts
                    // as neither. For example, 10 small, 9 big and one 40 gives 上, while equal
                    // counts give 中.
                    int small = 0, big = 0;
                    for (int n = 0; n < len; n++) {
                        int num = Integer.parseInt(numArr[n]);
                        if (num < 40) {
                            small++;
                        } else if (num > 40) {
                            big++;
                        }
                    }
                    sumStringBuffer.append("|");
                    sumStringBuffer.append(small > big ? "<font color=\"#fc0d1b\">上</font>" : (small == big ? "<font color=\"#444444\">中</font>" : "<font color=\"#2935fb\">下</font>"));
                    // single counts odd entries and ding counts even ones. More odds gives 奇,
                    // equal counts give 和 and more evens give 偶.
                    int single = 0, ding = 0;
                    for (int n = 0; n < len; n++) {
                        int numberItemValue = Integer.parseInt(numArr[n]);
                        if ((numberItemValue % 2) == 1) {
                            single++;
                        } else {
                            ding++;
                        }
                    }
                    sumStringBuffer.append("|");
                    sumStringBuffer.append(single > ding ? "<font color=\"#fc0d1b\">奇</font>" : (single == ding ? "<font color=\"#444444\">和</font>" : "<font color=\"#2935fb\">偶</font>"));
                } else {
                    // For other lots, a sum at or below som is 小. The thresholds are 22 by
                    // default, 10 for k3, 29 for lots ending in "115" and 11 for the pk10 冠亚和.
                    // For k3, a sum of 10 shows 小 and 11 shows 大.
                    int som = 22;
                    if(data.getLotid().endsWith("k3")){
                        som = 10;
                    }else if(data.getLotid().endsWith("115")){
                        som = 29;
                    }else if(data.getLotid().equals("pk10")){
                        som = 11;
                    }
                    sumStringBuffer.append("|");
                    sumStringBuffer.append(sum <= som ? "<font color=\"#2935fb\">小</font>" : "<font color=\"#fc0d1b\">大</font>");
                    sumStringBuffer.append("|");
                    sumStringBuffer.append(sum % 2 == 1 ? "<font color=\"#fc0d1b\">单</font>" : "<font color=\"#2935fb\">双</font>");
                    // pk10 adds a second line with five comparisons: positions 1 and 10, 2 and 9,
                    // 3 and 8, 4 and 7, and 5 and 6. With fewer than ten entries or a non-numeric
                    // one, the exception is caught and printed, and the comparisons appended
                    // before it stay in the text.
                    if (data.getLotid().equals("pk10")) {
                        sumStringBuffer.append("<br>");
                        try {
                            sumStringBuffer.append(getSPJ(Integer.parseInt(numArr[0]), Integer.parseInt(numArr[9])));
                            sumStringBuffer.append("|");
                            sumStringBuffer.append(getSPJ(Integer.parseInt(numArr[1]), Integer.parseInt(numArr[8])));
                            sumStringBuffer.append("|");
                            sumStringBuffer.append(getSPJ(Integer.parseInt(numArr[2]), Integer.parseInt(numArr[7])));
                            sumStringBuffer.append("|");
                            sumStringBuffer.append(getSPJ(Integer.parseInt(numArr[3]), Integer.parseInt(numArr[6])));
                            sumStringBuffer.append("|");
                            sumStringBuffer.append(getSPJ(Integer.parseInt(numArr[4]), Integer.parseInt(numArr[5])));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!data.getLotid().endsWith("k3") && !data.getLotid().endsWith("115")) {
                        sumStringBuffer.append("|");
                        sumStringBuffer.append(getSPJ(Integer.parseInt(numArr[0]), Integer.parseInt(numArr[4])));
                    }
                }
                // The font tags in the built string become colored spans through Html.fromHtml.
                holder.tv_sum.setText(Html.fromHtml(sumStringBuffer.toString()));
            }
        }
        return convertView;
    }

    /**
     * For lots other than pk10 and those ending in "115", the number is shifted up by one, so
     * digit 0 uses badge _1 and digit 9 uses badge _10. pk10 and "115" numbers map directly, so 11
     * uses _11. A value that ends up outside 0–11 gets resource id 0, and the lookup for it throws
     * Resources.NotFoundException, which is caught below. The view then keeps its previous
     * background, while the text is still set to white.
     */
    private void setTextBackgroundAndColor(TextView textView, int number, String lotid) {
        if (!lotid.equals("pk10") && !lotid.endsWith("115")) {
            number = number + 1;
        }
        textView.setTextColor(context.getResources().getColor(R.color.white));
        int textBackground;
        if (number == 0) {
            textBackground = R.drawable.border_conner_pk10_0;
        } else if (number == 1) {
            textBackground = R.drawable.border_conner_pk10_1;
        } else if (number == 2) {
            textBackground = R.drawable.border_conner_pk10_2;
        } else if (number == 3) {
            textBackground = R.drawable.border_conner_pk10_3;
        } else if (number == 4) {
            textBackground = R.drawable.border_conner_pk10_4;
        } else if (number == 5) {
            textBackground = R.drawable.border_conner_pk10_5;
        } else if (number == 6) {
            textBackground = R.drawable.border_conner_pk10_6;
        } else if (number == 7) {
            textBackground = R.drawable.border_conner_pk10_7;
        } else if (number == 8) {
            textBackground = R.drawable.border_conner_pk10_8;
        } else if (number == 9) {
            textBackground = R.drawable.border_conner_pk10_9;
        } else if (number == 10 || number == 0) {
            textBackground = R.drawable.border_conner_pk10_10;
        } else if (number == 11) {
            textBackground = R.drawable.border_conner_pk10_11;
        }else {
            textBackground = 0;
        }
        try {
            // getDrawable with an id of 0 or an unknown id throws Resources.NotFoundException. It
            // is printed and swallowed so one odd number does not abort the row.
            textView.setBackground(context.getResources().getDrawable(textBackground));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a debug entry under TAG. The empty-string concatenation turns a null message into the
     * text "null".
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    //龙、虎、和标识
    private String getLHH(int a, int b) {
        // Returns a bold colored HTML snippet. Equal values give 和, a larger first value gives 龙
        // and a smaller one gives 虎, in the same markup style as getSPJ.
        if (a == b) {
            return "<font color=\"#20c5c6\"><b>和</b></font>";
        } else if (a > b) {
            return "<font color=\"#ff00ff\"><b>龙</b></font>";
        } else if (a < b) {
            return "<font color=\"#0f8012\"><b>虎</b></font>";
        } else {
            return "";
        }
    }

    /**
     * Compares two draw numbers for the pk10 pair line and the first/fifth comparison. Equal
     * values give 平, a larger first value gives 降 and a smaller one gives 升. For example, (8, 3)
     * gives 降 and (2, 9) gives 升.
     */
    private String getSPJ(int a, int b) {
        if (a == b) {
            return "<font color=\"#20c5c6\"><b>平</b></font>";
        } else if (a > b) {
            return "<font color=\"#ff00ff\"><b>降</b></font>";
        } else if (a < b) {
            return "<font color=\"#0f8012\"><b>升</b></font>";
        } else {
            return "";
        }
    }

    /**
     * Caches the views of one inflated row so rebinding skips repeated lookups. The same holder
     * type is used for all three layouts. findViewById returns null for an id the inflated layout
     * lacks, so a field can be null for a layout without that view.
     */
    class ViewHolder {

        View rootView;
        /**
         * Set by getView right after inflation and compared on reuse to decide whether a recycled
         * row fits the layout needed now.
         */
        int layoutId;
        private final TextView tv_term_no;
        private final TextView tv_number1;
        private final TextView tv_number2;
        private final TextView tv_number3;
        private final TextView tv_number4;
        private final TextView tv_number5;
        private final TextView tv_number6;

        private final TextView tv_number7;
        private final TextView tv_number8;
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

        private final LinearLayout ll_numbers_row2;
        private final LinearLayout ll_numbers_row3;
        private final LinearLayout ll_numbers_row4;
        private final LinearLayout ll_number4;
        private final LinearLayout ll_number5;

        private final TextView tv_sum;

        private final TextView tv_title;
        private final CountdownView cv_countdownView;


        /**
         * Resolves every id once, when the row is inflated. The cast to TextView, LinearLayout or
         * CountdownView fails if a layout uses another view type for that id.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_term_no = (TextView) findView(R.id.tv_term_no);
            this.tv_number1 = (TextView) findView(R.id.tv_number1);
            this.tv_number2 = (TextView) findView(R.id.tv_number2);
            this.tv_number3 = (TextView) findView(R.id.tv_number3);
            this.tv_number4 = (TextView) findView(R.id.tv_number4);
            this.tv_number5 = (TextView) findView(R.id.tv_number5);

            this.tv_number6 = (TextView) findView(R.id.tv_number6);
            this.tv_number7 = (TextView) findView(R.id.tv_number7);
            this.tv_number8 = (TextView) findView(R.id.tv_number8);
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

            this.ll_numbers_row2 = (LinearLayout) findView(R.id.ll_numbers_row2);
            this.ll_numbers_row3 = (LinearLayout) findView(R.id.ll_numbers_row3);
            this.ll_numbers_row4 = (LinearLayout) findView(R.id.ll_numbers_row4);
            this.ll_number4 = (LinearLayout) findView(R.id.ll_number4);
            this.ll_number5 = (LinearLayout) findView(R.id.ll_number5);

            this.tv_sum = (TextView) findView(R.id.tv_sum);
            this.tv_title = (TextView) findView(R.id.tv_title);
            this.cv_countdownView = (CountdownView) findView(R.id.cv_countdownView);

        }

        /**
         * Searches only this row's view tree, so ids are resolved within the row and never in
         * another row.
         */
        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
