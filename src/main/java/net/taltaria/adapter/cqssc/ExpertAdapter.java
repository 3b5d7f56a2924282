/*
 * Binds each CQSSCArticle to one recycled row of item_cqssc_expert_list and fills four cells: the
 * issue, the draw result, the recommended numbers and a hit/miss mark. getView reuses a ViewHolder
 * kept in the row's tag. Each cell is set again on every bind, so a recycled row does not keep the
 * previous article's text, colors or click listener. Articles with atype 1 show a start-to-end
 * issue range and the index at which they hit; other articles show a single issue and a result
 * flag where "1" means a hit. The owning ExpertsActivity supplies the number separator and opens
 * the copy dialog on click.
 */
package net.taltaria.adapter.cqssc;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.model.cqssc.CQSSCArticle;

@SuppressWarnings("ALL")
public class ExpertAdapter extends LCBaseAdapter<CQSSCArticle> {

    /**
     * Owning activity; used for resources, for the separator and for showCopyNumbersDialog.
     */
    private final ExpertsActivity context;

    private static final String TAG = "ExpertAdapter";

    /**
     * Text that replaces each comma in c_content before it is shown. It is read once in the
     * constructor, so a later change in the activity is not seen here.
     */
    private final String separate;

    public ExpertAdapter(ExpertsActivity activity) {
        this.context = activity;
        separate = context.getSpearate();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Article for this row, final so the click listener below can still read it when the row
        // is tapped.
        final CQSSCArticle cqsscArticle = getData(position);
        ViewHolder holder;
        // Inflated with attachToRoot false because the list attaches the row itself; the holder
        // goes into the tag so later binds skip the view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cqssc_expert_list,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Builds the HTML for the issue cell. The loop body runs once, and the break ends it after
        // either branch.
        StringBuffer issueFormat = new StringBuffer();
        while (true) {
            // atype 1 shows a range "start - end期". Each issue is shortened the same way: for kl8
            // only the last three characters stay, so "123456" becomes "456". For other lotteries
            // a 10 or 11 character issue drops its first eight characters, so "12345678901"
            // becomes "901" and "1234567890" becomes "90". Any other length is kept unchanged.
            if (cqsscArticle.getAtype() == 1) {
                // A null issue becomes "". For kl8 a value shorter than 3 characters is kept whole.
                String sissue = (cqsscArticle.getSissue() != null ? cqsscArticle.getSissue() : "") ;
                if (cqsscArticle.getLotid() != null && cqsscArticle.getLotid() != null
                        && cqsscArticle.getLotid().equals("kl8")) {
                    sissue = sissue.substring(Math.max(0, sissue.length() - 3));
                } else if (sissue.length() == 11
                        || sissue.length() == 10) {// long issue numbers: keep only the tail
                    sissue = sissue.substring(8);
                }
                issueFormat.append(sissue);

                // The end issue is null-guarded and shortened by the same rules as the start
                // issue.
                String eissue = (cqsscArticle.getEissue() != null ? cqsscArticle.getEissue() : "") ;
                if (cqsscArticle.getLotid() != null && cqsscArticle.getLotid().equals("kl8")) {
                    eissue = eissue.substring(Math.max(0, eissue.length() - 3));
                } else if (eissue.length() == 11
                        || eissue.length() == 10) {// long issue numbers: keep only the tail
                    eissue = eissue.substring(8);
                }
                issueFormat.append(" - " + eissue + "期");
            } else {
                // Other atypes show one bold issue. When kjdate is set it is read as epoch seconds
                // and multiplied by 1000 to get milliseconds, then appended as an hour-minute
                // time.
                String issue = (cqsscArticle.getIssue() != null ? cqsscArticle.getIssue() : "") ;
                if (cqsscArticle.getLotid() != null && cqsscArticle.getLotid().equals("kl8")) {
                    issue = issue.substring(Math.max(0, issue.length() - 3));
                } else if (issue.length() == 11
                        || issue.length() == 10) {// long issue numbers: keep only the tail
                    issue = issue.substring(8);
                }
                issueFormat.append("<b>" + issue + "期</b>");
                if (!StringUtils.isEmpty(cqsscArticle.getKjdate())) {
                    issueFormat.append(" " + TimeUtils.getTime(
                            Long.parseLong(cqsscArticle.getKjdate()) * 1000L,
                            TimeUtils.DATE_FORMAT_HOURMINUTE));
                }
            }
            break;
        }
        // Html.fromHtml turns the <b> tags into bold spans.
        holder.tv_issue.setText(Html.fromHtml(issueFormat.toString()));

        // Draw cell for atype 1: when rindex is present, "第{rindex}期 - {rissue}" names the issue
        // that hit, with rissue shortened like the issues above. Otherwise "第{eissue}期" names the
        // end of the range.
        if (cqsscArticle.getAtype() == 1) {
            StringBuffer kjFormat = new StringBuffer();
            if (cqsscArticle.getRindex() != null) {
                kjFormat.append("第" + cqsscArticle.getRindex() + "期 - ");
                String rissue = cqsscArticle.getRissue() != null ? cqsscArticle.getRissue() : "";
                if (cqsscArticle.getLotid() != null && cqsscArticle.getLotid().equals("kl8")) {
                    rissue = rissue.substring(Math.max(0, rissue.length() - 3));
                } else if (rissue.length() == 11
                        || rissue.length() == 10) {
                    rissue = rissue.substring(8);
                }
                kjFormat.append(rissue);
            } else {
                String eissue = cqsscArticle.getEissue() != null ? cqsscArticle.getEissue() : "";
                if (cqsscArticle.getLotid() != null && cqsscArticle.getLotid().equals("kl8")) {
                    eissue = eissue.substring(Math.max(0, eissue.length() - 3));
                } else if (eissue.length() == 11
                        || eissue.length() == 10) {
                    eissue = eissue.substring(8);
                }
                kjFormat.append("第" + eissue + "期");
            }

            // The <br> puts c_win on a second line once the text is rendered.
            kjFormat.append("<br>").append(cqsscArticle.getC_win());

            holder.tv_kj.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(kjFormat.toString())));

        } else {
            // Other atypes show c_winnum when it is non-blank. Otherwise they show the fixed 待开奖
            // text, so a recycled row never keeps old results.
            if (!StringUtils.isBlank(cqsscArticle.getC_winnum())) {
                holder.tv_kj.setText(Html
                        .fromHtml(CommonUtil.replaceSpanAsFont(cqsscArticle.getC_winnum())));
            } else {
                holder.tv_kj.setText("待开奖");
            }
        }

        // The numbers cell, including its click handler, is filled only when result or c_con is
        // non-empty. Otherwise the cell is cleared.
        if (null != holder.tv_numbers
                && (!StringUtils.isEmpty(cqsscArticle.getResult()) || !StringUtils.isEmpty(cqsscArticle.getC_con()))
            ) {
            // If the content is longer than 20 characters after its tags are stripped, a count
            // replaces it: "01,02,03" splits into 3 parts. The count is colored main_color when
            // result is "1" and black otherwise.
            if (StringUtils.delHtmlTag(cqsscArticle.getContent()).length() > 20) {
                holder.tv_numbers.setText("点击查看(" + cqsscArticle.getContent().split(",").length + "注)");
                holder.tv_numbers.setTextColor(context.getResources()
                        .getColor(cqsscArticle.getResult() != null
                                && cqsscArticle.getResult().equals("1") ? R.color.main_color
                                : R.color.black));
            } else if (!StringUtils.isEmpty(cqsscArticle.getContent())) {
                // Short content shows c_con for atype 1, or c_content with commas swapped for the
                // separator. When content is empty, this step sets no text.
                holder.tv_numbers
                        .setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(cqsscArticle.getAtype() == 1 ? cqsscArticle.getC_con() :
                                cqsscArticle.getC_content().replace(",", separate))));
            }
            // The listener is set on every bind and replaces the one from the row's previous
            // article. A tap opens the copy dialog with the full numbers rather than the count.
            holder.tv_numbers.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.showCopyNumbersDialog(
                                    "推荐内容",
                                    CommonUtil
                                            .replaceSpanAsFont(cqsscArticle.getAtype() == 1 ? cqsscArticle.getC_con() :
                                                    cqsscArticle.getC_content().replace(",", separate)));
                        }
                    }
            );
        } else if (null != holder.tv_numbers) {
            // Clearing the listener as well as the text stops a recycled row from opening the
            // previous article's numbers.
            holder.tv_numbers.setText("");
            holder.tv_numbers.setOnClickListener(null);
        }

        if (cqsscArticle.getAtype() == 1) {
            // For atype 1 a hit needs both rissue and rindex. For example, rindex 3 shows "第3期中"
            // on a main_color cell with white text. Otherwise the row shows a miss on white with
            // the cb_red_c drawable.
            if (cqsscArticle.getRissue() != null && cqsscArticle.getRindex() != null) {
                holder.tv_result.setText("第" + cqsscArticle.getRindex() + "期中");
                holder.rl_result.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                holder.tv_result.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_result.setBackground(null);
            } else {
                holder.tv_result.setText("错");
                holder.rl_result.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_result.setTextColor(context.getResources().getColor(R.color.lc_grey));
                holder.tv_result.setBackground(context.getResources().getDrawable(R.drawable.cb_red_c));
            }
        } else {
            // For other atypes, result "1" shows 中 with cb_red_u and white text. Any other
            // non-blank value shows 错 with cb_red_c and grey text, and a blank result shows 无 with
            // no background.
            if (!StringUtils.isBlank(cqsscArticle.getResult())) {
                holder.tv_result.setText(cqsscArticle.getResult()
                        .equals("1") ? "中" : "错");
                holder.tv_result.setBackground(context.getResources()
                        .getDrawable(
                                cqsscArticle.getResult().equals("1") ? R.drawable.cb_red_u : R.drawable.cb_red_c));
                holder.tv_result.setTextColor(context.getResources()
                        .getColor(cqsscArticle.getResult().equals("1") ? R.color.white : R.color.lc_grey));
            } else {
                holder.tv_result.setText("无");
                holder.tv_result.setBackground(null);
                holder.tv_result.setTextColor(context.getResources().getColor(R.color.lc_grey));
            }
        }

        // This runs last, so a highlighted article (type 1) overrides the colors set above: a
        // yellow row, with bold black text in all four cells.
        if (cqsscArticle.getType() == 1) {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.lc_yellow));
            holder.tv_issue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_kj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_numbers.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_result.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_numbers.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_issue.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_kj.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_result.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_issue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_kj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_numbers.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_result.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Restores the issue and draw colors captured in ViewHolder. This undoes the black
            // from a highlighted article that this recycled row showed before.
            holder.tv_issue.setTextColor(holder.issueColors);
            holder.tv_kj.setTextColor(holder.kjColors);
        }

        return convertView;
    }

    /**
     * The "" + msg concatenation turns a null message into the text "null".
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Looks up the row's views once for each inflated row.
     */
    class ViewHolder {

        private final View rootView;
        private final TextView tv_kj;
        private final TextView tv_numbers;
        private final TextView tv_issue;
        private final TextView tv_result;
        private final RelativeLayout rl_pay;
        private final RelativeLayout rl_result;
        /**
         * Captured in the constructor, before getView changes any color, so these hold the
         * layout's own colors for restoring after a highlighted row.
         */
        private final ColorStateList issueColors;
        private final ColorStateList kjColors;

        public ViewHolder(View convertView) {
            rootView = convertView;
            tv_issue = (TextView) findView(R.id.tv_issue);
            tv_kj = (TextView) findView(R.id.tv_kj);
            tv_numbers = (TextView) findView(R.id.tv_numbers);
            tv_result = (TextView) findView(R.id.tv_result);
            rl_pay = (RelativeLayout) findView(R.id.rl_pay);
            rl_result = (RelativeLayout) findView(R.id.rl_result);
            issueColors = tv_issue.getTextColors();
            kjColors = tv_kj.getTextColors();
        }

        public View findView(int res) {
            return rootView.findViewById(res);
        }

    }

}
