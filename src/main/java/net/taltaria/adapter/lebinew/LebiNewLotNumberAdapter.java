/*
 * Renders one list row per lottery draw result. The row shows the issue number and draw time,
 * splits the winning-number string into cells, styles those cells by the row's number type, and
 * shows a sum of the numbers. The number types are 0 for ball colours, 1 for plain numbers, 2 for
 * 大/小 (big/small) and 3 for 单/双 (odd/even). Rows whose own lottery id contains "kl8" follow a path
 * with up to 20 cells; every other row follows a path driven by the adapter-wide lotid field, with
 * up to 8 cells and a cut-off before the blue balls. Views are recycled through a ViewHolder kept
 * in the view tag, so any colour, background, size or visibility a branch sets stays on that view
 * until a later row overwrites it. setTextBackgroundAndColor maps a single ball value onto one of
 * ten numbered drawables and is shared by both paths.
 */
package net.taltaria.adapter.lebinew;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.countdownview.CountdownView;
import net.taltaria.model.lebinew.LebiNewNumber;

/**
 * List adapter whose rows are LebiNewNumber beans, fetched by position through getData from
 * LCBaseAdapter; all rendering happens in getView.
 */
public class LebiNewLotNumberAdapter extends LCBaseAdapter<LebiNewNumber> {
    private static final String TAG = "LebiNewLotNumberAdapter";
    /**
     * Used for every colour and drawable lookup and for the dp-to-pixel conversion. It can differ
     * from parent.getContext(), which is used only for inflation.
     */
    private final Context context;
    /**
     * Adapter-wide lottery id that drives the non-kl8 path (cell visibility, thresholds and sum
     * cut-off). The kl8 path and setTextBackgroundAndColor use the bean's own id instead.
     */
    private String lotid;

    /**
     * Stores the context and the initial lottery id; neither is checked for null, and a null lotid
     * fails at the first equals call in the non-kl8 path.
     */
    public LebiNewLotNumberAdapter(Context ctx, String lotid) {
        this.context = ctx;
        this.lotid = lotid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is read and, in the kl8 path, also modified (number type and winnum are written
        // back), so later calls for the same position see the changed values.
        LebiNewNumber bean = getData(position);

        // The path is chosen from the bean's own id, not the lotid field, so one adapter can mix
        // kl8 rows with rows rendered by the other path.
        if (bean.getLotid().contains("kl8")) {
            ViewHolder holder = null;
            // A layout is picked only when nothing is recycled. A recycled view keeps whatever
            // layout it was first inflated with, even if this row has a different type or number
            // type.
            if (convertView == null) {
                int layoutRes;
                // Any type other than 1 gets the countdown layout; type 1 rows get a number layout
                // chosen by number type.
                if (bean.getType() != 1) {
                    //倒计时
                    layoutRes = R.layout.item_cqssc_number_timer;
                } else {
                    // Only number type 0 gets a different layout here; types 1, 2, 3 and any other
                    // value share the same one.
                    switch (bean.getNumberType()) {
                        case 0: //球号
                            layoutRes = R.layout.item_pk10_number;
                            break;
                        case 1://号码
                        case 2://大小
                            layoutRes = R.layout.item_cqssc_number;
                            break;
                        case 3://单双
                            layoutRes = R.layout.item_cqssc_number;
                            break;
                        default:
                            layoutRes = R.layout.item_cqssc_number;
                            break;
                    }
                }
                // Passing parent with attachToRoot false gives the row proper layout params while
                // leaving the list to attach it.
                convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                // The holder looks up its views once per inflated view; recycled views reuse it
                // from the tag below.
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A kl8 row with number type 0 is rendered as number type 1 from here on. The change
            // is written into the bean, but the layout was already chosen from the old value when
            // the view was inflated.
            if (bean.getLotid() != null && bean.getLotid().contains("kl8")) {
                if (bean.getNumberType() == 0) {
                    bean.setNumberType(1);
                }
            }

            // Builds the HTML for the issue cell: bold issue, the 期 suffix, a line break, then the
            // formatted draw time.
            StringBuffer sb = new StringBuffer();
            // A 10- or 11-character issue loses its first four characters, so "12345678901" shows
            // as "5678901". Other lengths are shown whole, and a null issue shows as an empty bold
            // tag.
            if (bean.getIssue() != null && (bean.getIssue().length() == 11 || bean.getIssue().length() == 10)) {
                String issue = bean.getIssue();
                sb.append("<b>" + issue.substring(4) + "</b>");
            } else {
                sb.append("<b>" + (bean.getIssue() != null ? bean.getIssue() : "") + "</b>");
            }

            sb.append("期<br>");
            // kjdate must be a numeric string of a long value; anything else throws
            // NumberFormatException, which nothing here catches.
            sb.append(TimeUtils.getLotteryNumberStringDate(Long.parseLong(bean.getKjdate())));
            holder.tv_term_no.setText(Html.fromHtml(sb.toString()));
            // With an empty winning number the whole block is skipped, so number cells and the sum
            // keep whatever a recycled view showed last.
            if (!StringUtils.isEmpty(bean.getWinnum())) {
                // The trimmed value is written back into the bean, so later reads of getWinnum see
                // it without surrounding spaces.
                bean.setWinnum(bean.getWinnum().trim());
                // Everything from the first "|" on is dropped and also stored back, so "1,2,3|4"
                // becomes "1,2,3" for both the cells and the sum.
                if (bean.getWinnum().indexOf("|") > -1) {
                    bean.setWinnum(bean.getWinnum().substring(0, bean.getWinnum().indexOf("|")));
                }

                // One entry per comma-separated value; these entries may be replaced below by
                // label strings for number types 2 and 3.
                String[] numbers = bean.getWinnum().trim().split(",");
                // Big/small labelling: a value strictly greater than the threshold is 大 and
                // anything else 小. The threshold starts at 4; pk10 gives 5; then a "k3" suffix
                // gives 3, "115" gives 5, and "kl8old" or "kl8" gives 40. For example, with 40, a
                // value of 41 becomes 大 and 40 stays 小.
                if (bean.getNumberType() == 2) {
                    int size = 4;
                    if (bean.getLotid().equals("pk10")) {
                        size = 5;
                    }
                    if (bean.getLotid().endsWith("k3")) {
                        size = 3;
                    } else if (bean.getLotid().endsWith("115")) {
                        size = (5);
                    } else if (bean.getLotid().endsWith("kl8old") || bean.getLotid().endsWith("kl8")) {
                        size = 40;
                    }
                    // On a non-numeric entry the loop stops at that index. Earlier entries are
                    // already labels and later ones stay raw text.
                    try {
                        for (int i = 0; i < numbers.length; i++) {
                            numbers[i] = Integer.parseInt(numbers[i]) > size ? "大" : "小";
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (bean.getNumberType() == 3) {
                    // Even values become 双 and odd ones 单; this loop has no catch, so a
                    // non-numeric entry throws out of getView.
                    for (int i = 0; i < numbers.length; i++) {
                        numbers[i] = Integer.parseInt(numbers[i]) % 2 == 0 ? "双" : "单";
                    }
                }
                if (bean.getWinnum() != null) {
                    // Text is set only for indices that exist; missing ones leave the cell's
                    // previous text on a recycled view.
                    if (numbers.length > 0) {
                        holder.tv_number1.setText(numbers[0]);
                    }
                    if (numbers.length > 1) {
                        holder.tv_number2.setText(numbers[1]);
                    }
                    if (numbers.length > 2) {
                        holder.tv_number3.setText(numbers[2]);
                    }
                    if (numbers.length > 3) {
                        holder.tv_number4.setText(numbers[3]);
                    }
                    if (numbers.length > 4) {
                        holder.tv_number5.setText(numbers[4]);
                    }
                    // For the first row in plain-number mode, the first five cells get white text
                    // on red circles. The number type 1 block further down repeats this for all 20
                    // cells.
                    if (bean.isFirst() && bean.getNumberType() == 1) {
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
                    } else if (bean.getNumberType() == 2 || bean.getNumberType() == 3) {
                        //大小号码和单双号码颜色相同
                        holder.tv_number1.setTextColor(context.getResources().getColor((numbers[0].equals("小") || numbers[0].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        holder.tv_number2.setTextColor(context.getResources().getColor((numbers[1].equals("小") || numbers[1].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        holder.tv_number3.setTextColor(context.getResources().getColor((numbers[2].equals("小") || numbers[2].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        // For big/small and odd/even, indices 0 to 2 are read unconditionally, so
                        // at least three entries are required. Lottery ids ending in "k3" colour
                        // only those three.
                        if (!bean.getLotid().endsWith("k3")) {
                            if (numbers.length >= 4) {
                                holder.tv_number4.setTextColor(context.getResources().getColor((numbers[3].equals("小") || numbers[3].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                            if (numbers.length >= 5) {
                                holder.tv_number5.setTextColor(context.getResources().getColor((numbers[4].equals("小") || numbers[4].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                            // Cells 6 to 10 are coloured only when there are at least ten entries;
                            // with six to nine entries, those cells keep earlier colours.
                            if (numbers.length >= 10) {
                                holder.tv_number6.setTextColor(context.getResources().getColor((numbers[5].equals("小") || numbers[5].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number7.setTextColor(context.getResources().getColor((numbers[6].equals("小") || numbers[6].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number8.setTextColor(context.getResources().getColor((numbers[7].equals("小") || numbers[7].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number9.setTextColor(context.getResources().getColor((numbers[8].equals("小") || numbers[8].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                                holder.tv_number10.setTextColor(context.getResources().getColor((numbers[9].equals("小") || numbers[9].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }

                        }
                        // Cells 11 to 20 are coloured only for exactly twenty entries; any other
                        // count above ten leaves them unchanged.
                        if (numbers.length == 20) {
                            holder.tv_number11.setTextColor(context.getResources().getColor((numbers[10].equals("小") || numbers[10].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number12.setTextColor(context.getResources().getColor((numbers[11].equals("小") || numbers[11].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number14.setTextColor(context.getResources().getColor((numbers[13].equals("小") || numbers[13].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number15.setTextColor(context.getResources().getColor((numbers[14].equals("小") || numbers[14].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number13.setTextColor(context.getResources().getColor((numbers[12].equals("小") || numbers[12].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));

                            holder.tv_number16.setTextColor(context.getResources().getColor((numbers[15].equals("小") || numbers[15].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number17.setTextColor(context.getResources().getColor((numbers[16].equals("小") || numbers[16].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number18.setTextColor(context.getResources().getColor((numbers[17].equals("小") || numbers[17].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number19.setTextColor(context.getResources().getColor((numbers[18].equals("小") || numbers[18].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number20.setTextColor(context.getResources().getColor((numbers[19].equals("小") || numbers[19].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));

                        }
                    }
                    // In this path the id always contains "kl8", so the second row is always shown
                    // here and cells 6 to 10 get text when those indices exist.
                    if (bean.getLotid().equals("pk10") || bean.getLotid().contains("kl8")) {
                        holder.ll_numbers_row2.setVisibility(View.VISIBLE);
                        if (numbers.length > 5) {
                            holder.tv_number6.setText(numbers[5]);
                        }
                        if (numbers.length > 6) {
                            holder.tv_number7.setText(numbers[6]);
                        }
                        if (numbers.length > 7) {
                            holder.tv_number8.setText(numbers[7]);
                        }
                        if (numbers.length > 8) {
                            holder.tv_number9.setText(numbers[8]);
                        }
                        if (numbers.length > 9) {
                            holder.tv_number10.setText(numbers[9]);
                        }
                    }
                    if(bean.getLotid().contains("kl8")){
                        // These rows are null-checked because findViewById returns null when the
                        // inflated layout has no such view.
                        if(holder.ll_numbers_row3 != null) holder.ll_numbers_row3.setVisibility(View.VISIBLE);
                        if(holder.ll_numbers_row4 != null) holder.ll_numbers_row4.setVisibility(View.VISIBLE);

                        if (numbers.length > 10) {
                            holder.tv_number11.setText(numbers[10]);
                        }
                        if (numbers.length > 11) {
                            holder.tv_number12.setText(numbers[11]);
                        }
                        if (numbers.length > 12) {
                            holder.tv_number13.setText(numbers[12]);
                        }
                        if (numbers.length > 13) {
                            holder.tv_number14.setText(numbers[13]);
                        }
                        if (numbers.length > 14) {
                            holder.tv_number15.setText(numbers[14]);
                        }

                        if (numbers.length > 15) {
                            holder.tv_number16.setText(numbers[15]);
                        }
                        if (numbers.length > 16) {
                            holder.tv_number17.setText(numbers[16]);
                        }
                        if (numbers.length > 17) {
                            holder.tv_number18.setText(numbers[17]);
                        }
                        if (numbers.length > 18) {
                            holder.tv_number19.setText(numbers[18]);
                        }
                        if (numbers.length > 19) {
                            holder.tv_number20.setText(numbers[19]);
                        }
                    }
                }
                // Ball-colour mode gives each cell a drawable chosen by its numeric value. It
                // parses indices 0 to 2, and 3 and 4 unless the id ends in "k3", without checking
                // the array length.
                if (bean.getNumberType() == 0) { //球号

                    setTextBackgroundAndColor(holder.tv_number1, Integer.parseInt(numbers[0]), bean.getLotid());
                    setTextBackgroundAndColor(holder.tv_number2, Integer.parseInt(numbers[1]), bean.getLotid());
                    setTextBackgroundAndColor(holder.tv_number3, Integer.parseInt(numbers[2]), bean.getLotid());
                    // Ids ending in "k3" use only three cells, so cells 4 onward are not styled.
                    if (!bean.getLotid().endsWith("k3")) { //快3只有3位
                        setTextBackgroundAndColor(holder.tv_number4, Integer.parseInt(numbers[3]), bean.getLotid());
                        setTextBackgroundAndColor(holder.tv_number5, Integer.parseInt(numbers[4]), bean.getLotid());
                        // Any count above five is assumed to have at least ten entries, and any
                        // count above fifteen at least twenty; smaller counts in between throw
                        // ArrayIndexOutOfBoundsException.
                        if (numbers.length > 5) {
                            setTextBackgroundAndColor(holder.tv_number6, Integer.parseInt(numbers[5]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number7, Integer.parseInt(numbers[6]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number8, Integer.parseInt(numbers[7]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number9, Integer.parseInt(numbers[8]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number10, Integer.parseInt(numbers[9]), bean.getLotid());
                        }
                        if (numbers.length > 15) {
                            setTextBackgroundAndColor(holder.tv_number11, Integer.parseInt(numbers[10]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number12, Integer.parseInt(numbers[11]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number13, Integer.parseInt(numbers[12]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number14, Integer.parseInt(numbers[13]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number15, Integer.parseInt(numbers[14]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number16, Integer.parseInt(numbers[15]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number17, Integer.parseInt(numbers[16]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number18, Integer.parseInt(numbers[17]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number19, Integer.parseInt(numbers[18]), bean.getLotid());
                            setTextBackgroundAndColor(holder.tv_number20, Integer.parseInt(numbers[19]), bean.getLotid());
                        }
                    }

                } else if (bean.getNumberType() == 1) {// 号码

                    // All 20 cells are restyled whatever the entry count, so unused cells also get
                    // the red or grey circle. The first row is highlighted and every other row is
                    // grey.
                    if (bean.isFirst()) {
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
                } else if (bean.getNumberType() == 2 || bean.getNumberType() == 3) {
                    // For label modes, all 20 cells get a transparent square so only the coloured
                    // 大/小 or 单/双 text stands out.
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


                // The string is split again because numbers may now hold labels instead of values.
                // winnum was already trimmed and cut at "|" above.
                String[] tmpNumbers = bean.getWinnum().trim().split(",");
                int len = tmpNumbers.length;
                // pk10 只对前两位求和
                if (bean.getLotid().equals("pk10")) {
                    // For pk10 only the first two values are summed; the array must then have at
                    // least two entries.
                    len = 2;
                }
                StringBuffer tmp = new StringBuffer();
                int a = 0;
                for (int i = 0; i < len; i++) {
                    // Blank or non-numeric entries are skipped rather than failing, so "3,5,x"
                    // sums to 8.
                    if (tmpNumbers[i].trim().length() > 0 && Utils.isNum(tmpNumbers[i])) {
                        a += Integer.parseInt(tmpNumbers[i]);
                    }
                }

                tmp.append(a);
                // The sum is written as text for every number type, including the label modes.
                holder.tv_sum.setText(Html.fromHtml(tmp.toString()));
            }
        } else {
            // Non-kl8 path: up to eight cells. Visibility, thresholds and blue-ball handling come
            // from the adapter's lotid field.
            ViewHolder holder = null;
            if (convertView == null) {
                int layoutRes;
                if (bean.getType() != 1) {
                    //倒计时
                    layoutRes = R.layout.item_cqssc_number_timer;
                } else {
                    // Every number type inflates the same layout here, so only the countdown type
                    // gets a different one.
                    switch (bean.getNumberType()) {
                        case 0: //球号  lebinew始终用号码显示
                        case 1://号码
                        case 2://大小
                            layoutRes = R.layout.item_lebinew_number;
                            break;
                        case 3://单双
                            layoutRes = R.layout.item_lebinew_number;
                            break;
                        default:
                            layoutRes = R.layout.item_lebinew_number;
                            break;
                    }
                }
                convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StringBuffer sb = new StringBuffer();
            // Issue formatting works as in the kl8 path: 10 or 11 characters lose the first four.
            if (bean.getIssue() != null && (bean.getIssue().length() == 11 || bean.getIssue().length() == 10)) {
                String issue = bean.getIssue();
                sb.append("<b>" + issue.substring(4) + "</b>");
            } else {
                sb.append("<b>" + (bean.getIssue() != null ? bean.getIssue() : "") + "</b>");
            }

            sb.append("期<br>");
            sb.append(TimeUtils.getLotteryNumberStringDate(Long.parseLong(bean.getKjdate())));
            // When sjh is present, it is appended in bold after the draw time on the same line.
            if (!StringUtils.isEmpty(bean.getSjh())) {
                sb.append(" <b>" + bean.getSjh() + "</b>");
            }
            holder.tv_term_no.setText(Html.fromHtml(sb.toString()));


            // Cell visibility depends only on the adapter id. GONE cells are made VISIBLE again
            // further down only for certain ids, so hidden cells stay hidden on a recycled view
            // otherwise.
            if (lotid.equals("pl3") || lotid.equals("3d")) {
                holder.ll_number4.setVisibility(View.GONE);
                holder.ll_number5.setVisibility(View.GONE);
                holder.ll_number6.setVisibility(View.GONE);
                holder.ll_number7.setVisibility(View.GONE);
            } else if (lotid.equals("pl5")) {
                holder.ll_number6.setVisibility(View.GONE);
                holder.ll_number7.setVisibility(View.GONE);
            } else if (lotid.equals("7lc") || lotid.equals("qlc")) {
                holder.ll_number8.setVisibility(View.VISIBLE);
            }
            // Only type 1 rows (results) get numbers; the countdown rows stop after the issue
            // text.
            if (bean.getType() == 1) {
                // Commas and pipes both become spaces before splitting, so "01,02,03|04" gives
                // ["01","02","03","04"]. A double space would produce an empty entry.
                String tmpNumbers[] = bean.getWinnum().trim().replace(",", " ").replace("|", " ").split(" ");

                // One catch covers both label loops, so a non-numeric entry leaves the array
                // partly labelled whether the mode is big/small or odd/even.
                try {
                    if (bean.getNumberType() == 2) {
                        int size = 4;
                        // Big/small threshold by id: 16 for ssq, 17 for dlt, 15 for 7lc or qlc,
                        // and 4 otherwise. With ssq, 17 becomes 大 and 16 becomes 小.
                        if (lotid.equals("ssq")) {
                            size = 16;
                        } else if (lotid.equals("dlt")) {
                            size = 17;
                        } else if (lotid.equals("7lc") || lotid.equals("qlc")) {
                            size = 15;
                        }
                        for (int i = 0; i < tmpNumbers.length; i++) {
                            tmpNumbers[i] = Integer.parseInt(tmpNumbers[i]) > size ? "大" : "小";
                        }
                    } else if (bean.getNumberType() == 3) {
                        for (int i = 0; i < tmpNumbers.length; i++) {
                            tmpNumbers[i] = Integer.parseInt(tmpNumbers[i]) % 2 == 0 ? "双" : "单";
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (bean.getWinnum() != null) {
                    if (tmpNumbers.length > 0) {
                        holder.tv_number1.setText(tmpNumbers[0]);
                    }
                    if (tmpNumbers.length > 1) {
                        holder.tv_number2.setText(tmpNumbers[1]);
                    }
                    if (tmpNumbers.length > 2) {
                        holder.tv_number3.setText(tmpNumbers[2]);
                    }
                    // Cells 4 and 5 get text unless the id is pl3, p3 or 3d. Cells 6 and 7 also
                    // need the id not to be pl5.
                    if (!(lotid.equals("pl3") || lotid.equals("p3") || lotid.equals("3d"))) {
                        if (tmpNumbers.length > 3) {
                            holder.tv_number4.setText(tmpNumbers[3]);
                        }
                        if (tmpNumbers.length > 4) {
                            holder.tv_number5.setText(tmpNumbers[4]);
                        }
                        if (!lotid.equals("pl5")) {
                            if (tmpNumbers.length > 5) {
                                holder.tv_number6.setText(tmpNumbers[5]);
                            }
                            if (tmpNumbers.length > 6) {
                                holder.tv_number7.setText(tmpNumbers[6]);
                            }
                        }
                    }

                    // Only 7lc and qlc fill the eighth cell.
                    if (lotid.equals("7lc") || lotid.equals("qlc")) {
                        if (tmpNumbers.length > 7) {
                            holder.tv_number8.setText(tmpNumbers[7]);
                        }
                    }
                    // These colours for plain-number mode are set again by the number type 1 block
                    // below, so the final look comes from that later block.
                    if (bean.getNumberType() == 1) { //号码
                        holder.tv_number1.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number2.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_number3.setTextColor(context.getResources().getColor(R.color.white));

                        holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                        // For these ids the seventh cell gets a blue circle and cells 4 to 6 red
                        // ones.
                        if (lotid.equals("ssq") || lotid.equals("dlt") || lotid.equals("7xc") || lotid.equals("qxc")) {
                            holder.tv_number4.setTextColor(context.getResources().getColor(R.color.white));
                            holder.tv_number5.setTextColor(context.getResources().getColor(R.color.white));
                            holder.tv_number6.setTextColor(context.getResources().getColor(R.color.white));
                            holder.tv_number7.setTextColor(context.getResources().getColor(R.color.white));

                            holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                            holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                            holder.tv_number6.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                            holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
                        }
                        // For 7lc and qlc the seventh cell turns red and the eighth blue.
                        if (lotid.equals("7lc") || lotid.equals("qlc")) {
                            holder.tv_number7.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                            holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
                        }
                    } else if (bean.getNumberType() == 2 || bean.getNumberType() == 3) {
                        //大小号码和单双号码颜色相同
                        holder.tv_number1.setTextColor(context.getResources().getColor((tmpNumbers[0].equals("小") || tmpNumbers[0].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        holder.tv_number2.setTextColor(context.getResources().getColor((tmpNumbers[1].equals("小") || tmpNumbers[1].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        holder.tv_number3.setTextColor(context.getResources().getColor((tmpNumbers[2].equals("小") || tmpNumbers[2].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                        // Cells 4 and 5 are coloured when there are more than four items, cell 6
                        // when there are more than five, and cells 7 and 8 only when those indices
                        // exist. Indices 0 to 2 must always exist.
                        if (tmpNumbers.length > 4) {
                            holder.tv_number4.setTextColor(context.getResources().getColor((tmpNumbers[3].equals("小") || tmpNumbers[3].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            holder.tv_number5.setTextColor(context.getResources().getColor((tmpNumbers[4].equals("小") || tmpNumbers[4].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));

                            if (tmpNumbers.length > 5) {
                                holder.tv_number6.setTextColor(context.getResources().getColor((tmpNumbers[5].equals("小") || tmpNumbers[5].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                            if (tmpNumbers.length > 6) {
                                holder.tv_number7.setTextColor(context.getResources().getColor((tmpNumbers[6].equals("小") || tmpNumbers[6].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                            if (tmpNumbers.length > 7) {
                                holder.tv_number8.setTextColor(context.getResources().getColor((tmpNumbers[7].equals("小") || tmpNumbers[7].equals("双")) ? R.color.cqssc_blue : R.color.cqssc_red));
                            }
                        }
                    }

                }
                // Ball-colour mode styles only the first three cells and requires at least three
                // numeric entries.
                if (bean.getNumberType() == 0) {
                    setTextBackgroundAndColor(holder.tv_number1, Integer.parseInt(tmpNumbers[0]), bean.getLotid());
                    setTextBackgroundAndColor(holder.tv_number2, Integer.parseInt(tmpNumbers[1]), bean.getLotid());
                    setTextBackgroundAndColor(holder.tv_number3, Integer.parseInt(tmpNumbers[2]), bean.getLotid());
                } else if (bean.getNumberType() == 1) {// 号码
                    holder.tv_number1.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number2.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number3.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number4.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number5.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number6.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number7.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_number8.setTextColor(context.getResources().getColor(R.color.white));

                    holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_small));
                    holder.tv_number6.setBackground(context.getResources().getDrawable(
                            (lotid.equals("dlt"))
                                    ? R.drawable.solid_circle_blue_small :
                                    R.drawable.solid_circle_red_small));
                    holder.tv_number7.setBackground(context.getResources().getDrawable(
                            (lotid.equals("7lc") || lotid.equals("qlc"))
                                    ? R.drawable.solid_circle_red_small :
                                    R.drawable.solid_circle_blue_small));
                    holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_small));
                } else if (bean.getNumberType() == 2 || bean.getNumberType() == 3) {
                    // For label modes, ten cells get a transparent background, including 9 and 10,
                    // which this path never fills with text.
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

                }

                try {
                    StringBuffer tmp = new StringBuffer();
                    int a = 0;
                    // Summing stops at the first blue-ball index: 6 for ssq, 5 for dlt, 6 for 7xc
                    // or qxc, and 7 for 7lc or qlc. For example, ssq "01 02 03 04 05 06 07" sums
                    // the first six to 21.
                    for (int i = 0; i < tmpNumbers.length; i++) {
                        if ((i == 6 && lotid.equals("ssq")) || (i == 5 && lotid.equals("dlt")) || (i == 6 && (lotid.equals("7xc") || lotid.equals("qxc"))) || (i == 7 && (lotid.equals("7lc") || lotid.equals("qlc")))) {
                            //从蓝球开始不参与求和
                            break;
                        } else {
                            // Any entry that does not parse as an integer aborts the whole sum
                            // through the catch below, leaving tv_sum as it was.
                            a += Integer.parseInt(tmpNumbers[i]);
                        }
                    }
                    tmp.append(a);
                    holder.tv_sum.setText(Html.fromHtml(tmp.toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // In label modes ssq hides cell 7, dlt hides cells 6 and 7, and 7lc, qlc, 7xc and
                // qxc show the cells they need.
                if (bean.getNumberType() == 2 || bean.getNumberType() == 3) {
                    if (lotid.equals("ssq")) {
                        holder.ll_number7.setVisibility(View.GONE);
                    } else if (lotid.equals("dlt")) {
                        holder.ll_number6.setVisibility(View.GONE);
                        holder.ll_number7.setVisibility(View.GONE);
                    } else if (lotid.equals("7lc") || lotid.equals("qlc")) {
                        holder.ll_number7.setVisibility(View.VISIBLE);
                        holder.ll_number8.setVisibility(View.VISIBLE);
                    } else if (lotid.equals("7xc") || lotid.equals("qxc")) {
                        holder.ll_number7.setVisibility(View.VISIBLE);
                    }
                } else if (lotid.equals("ssq") || lotid.equals("dlt")) {
                    holder.ll_number6.setVisibility(View.VISIBLE);
                    holder.ll_number7.setVisibility(View.VISIBLE);
                }
                // Ids with three or five cells keep their layout sizes; the other ids in
                // plain-number mode get larger circles.
                if (!(lotid.equals("pl3") || lotid.equals("3d") || lotid.equals("pl5"))) {
                    if (bean.getNumberType() == 1) {// 号码
                        // One LayoutParams object is changed and then assigned to all eight cells,
                        // so the cells share it and a later change to it affects every one of
                        // them.
                        ViewGroup.LayoutParams params = holder.tv_number1.getLayoutParams();
                        // The height is set to 20 dp converted to pixels for this context's screen
                        // density.
                        params.height = DPUtils.dp2Px(context, 20.0F);
                        holder.tv_number1.setLayoutParams(params);
                        holder.tv_number2.setLayoutParams(params);
                        holder.tv_number3.setLayoutParams(params);
                        holder.tv_number4.setLayoutParams(params);
                        holder.tv_number5.setLayoutParams(params);
                        holder.tv_number6.setLayoutParams(params);
                        holder.tv_number7.setLayoutParams(params);
                        holder.tv_number8.setLayoutParams(params);

                        // setTextSize with a plain float uses scaled pixels (sp), so 13 follows
                        // the user's font scale.
                        holder.tv_number1.setTextSize(13);
                        holder.tv_number2.setTextSize(13);
                        holder.tv_number3.setTextSize(13);
                        holder.tv_number4.setTextSize(13);
                        holder.tv_number5.setTextSize(13);
                        holder.tv_number6.setTextSize(13);
                        holder.tv_number7.setTextSize(13);
                        holder.tv_number8.setTextSize(13);

                        // Same colour rule as the smaller circles above, using the 20-size
                        // drawables: cell 6 is blue only for dlt, cell 7 is red only for 7lc or
                        // qlc, and cell 8 is blue.
                        holder.tv_number1.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                        holder.tv_number2.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                        holder.tv_number3.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                        holder.tv_number4.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                        holder.tv_number5.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_red_20));
                        holder.tv_number6.setBackground(context.getResources().getDrawable(
                                (lotid.equals("dlt"))
                                        ? R.drawable.solid_circle_blue_20 :
                                        R.drawable.solid_circle_red_20));
                        holder.tv_number7.setBackground(context.getResources().getDrawable(
                                (lotid.equals("7lc") || lotid.equals("qlc"))
                                        ? R.drawable.solid_circle_red_20 :
                                        R.drawable.solid_circle_blue_20));
                        holder.tv_number8.setBackground(context.getResources().getDrawable(R.drawable.solid_circle_blue_20));
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Sets white text and picks a drawable from the ball value. Every id except pk10 has 1 added
     * first, so those ids map values 0 to 9 to drawables 1 to 10, while pk10 maps 1 to 10
     * directly. For example, a value of 3 for a k3 id picks drawable 4.
     */
    private void setTextBackgroundAndColor(TextView tv_number1, int i, String lotid) {
        if (!lotid.equals("pk10")) {
            i += 1;
        }
        tv_number1.setTextColor(context.getResources().getColor(R.color.white));
        // A value outside 1 to 10 after the shift leaves this at 0, so the lookup below throws and
        // is caught.
        int resId = 0;
        if (i == 1)
            resId = R.drawable.border_conner_pk10_1;
        else if (i == 2)
            resId = R.drawable.border_conner_pk10_2;
        else if (i == 3)
            resId = R.drawable.border_conner_pk10_3;
        else if (i == 4)
            resId = R.drawable.border_conner_pk10_4;
        else if (i == 5)
            resId = R.drawable.border_conner_pk10_5;
        else if (i == 6)
            resId = R.drawable.border_conner_pk10_6;
        else if (i == 7)
            resId = R.drawable.border_conner_pk10_7;
        else if (i == 8)
            resId = R.drawable.border_conner_pk10_8;
        else if (i == 9)
            resId = R.drawable.border_conner_pk10_9;
        else if (i == 10)
            resId = R.drawable.border_conner_pk10_10;
        // On a missing resource, the exception is caught and printed, and the cell keeps its
        // previous background.
        try {
            tv_number1.setBackground(context.getResources().getDrawable(resId));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Debug logging under the class tag; concatenating with "" turns a null message into the text
     * "null" instead of failing.
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Returns the adapter-wide id used by the non-kl8 path.
     */
    public String getLotid() {
        return lotid;
    }

    /**
     * Only rows rendered after this call use the new id; rows already on screen keep what they
     * were drawn with until getView runs for them again.
     */
    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    /**
     * Holds view references for one inflated row so findViewById runs once per view, not once per
     * getView. Different layouts are inflated into the same holder type, so any field may be null
     * when that layout lacks the view.
     */
    class ViewHolder {
        View rootView;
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

        private final TextView tv_title;

        private final TextView tv_sum;

        private final CountdownView cv_countdownView;
        private final LinearLayout ll_number4;
        private final LinearLayout ll_number5;
        private final LinearLayout ll_number6;
        private final LinearLayout ll_number7;
        private final LinearLayout ll_number8;
        private final LinearLayout ll_numbers_row3;
        private final LinearLayout ll_numbers_row4;
        private final LinearLayout ll_numbers_row2;

        /**
         * Looks up every known id in the inflated row; ids missing from the chosen layout give
         * null fields rather than an error.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_term_no = (TextView) this.findView(R.id.tv_term_no);
            this.tv_number1 = (TextView) this.findView(R.id.tv_number1);
            this.tv_number2 = (TextView) this.findView(R.id.tv_number2);
            this.tv_number3 = (TextView) this.findView(R.id.tv_number3);
            this.tv_number4 = (TextView) this.findView(R.id.tv_number4);
            this.tv_number5 = (TextView) this.findView(R.id.tv_number5);
            this.tv_number6 = (TextView) this.findView(R.id.tv_number6);
            this.tv_number7 = (TextView) this.findView(R.id.tv_number7);
            this.tv_number8 = (TextView) this.findView(R.id.tv_number8);

            this.tv_number9 = (TextView) this.findView(R.id.tv_number9);
            this.tv_number10 = (TextView) this.findView(R.id.tv_number10);


            this.tv_number11 = (TextView) this.findView(R.id.tv_number11);
            this.tv_number12 = (TextView) this.findView(R.id.tv_number12);
            this.tv_number13 = (TextView) this.findView(R.id.tv_number13);
            this.tv_number14 = (TextView) this.findView(R.id.tv_number14);
            this.tv_number15 = (TextView) this.findView(R.id.tv_number15);
            this.tv_number16 = (TextView) this.findView(R.id.tv_number16);
            this.tv_number17 = (TextView) this.findView(R.id.tv_number17);
            this.tv_number18 = (TextView) this.findView(R.id.tv_number18);
            this.tv_number19 = (TextView) this.findView(R.id.tv_number19);
            this.tv_number20 = (TextView) this.findView(R.id.tv_number20);


            this.ll_number4 = (LinearLayout) this.findView(R.id.ll_number4);
            this.ll_number5 = (LinearLayout) this.findView(R.id.ll_number5);
            this.ll_number6 = (LinearLayout) this.findView(R.id.ll_number6);
            this.ll_number7 = (LinearLayout) this.findView(R.id.ll_number7);
            this.ll_number8 = (LinearLayout) this.findView(R.id.ll_number8);
            this.ll_numbers_row2 = (LinearLayout) this.findView(R.id.ll_numbers_row2);
            this.ll_numbers_row3 = (LinearLayout) this.findView(R.id.ll_numbers_row3);
            this.ll_numbers_row4 = (LinearLayout) this.findView(R.id.ll_numbers_row4);
            this.tv_sum = (TextView) this.findView(R.id.tv_sum);
            this.tv_title = (TextView) this.findView(R.id.tv_title);
            this.cv_countdownView = (CountdownView) this.findView(R.id.cv_countdownView);
        }

        /**
         * Searches only within this row's root view.
         */
        public View findView(int id) {
            return this.rootView.findViewById(id);
        }
    }
}
