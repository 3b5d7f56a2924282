/*
 * Supplies rows for a user-center list whose mode is fixed by index: 1 shows charge records, 2
 * shows spending records, and any other value inflates the collect layout of followed experts.
 * getView inflates or reuses a row, fills only the views its mode uses, and attaches click
 * listeners afresh on every call so a recycled row acts on the item it now shows. Row taps open an
 * activity chosen by mode and item fields. In expert mode, unfollowing goes through a confirm
 * dialog and is then handed to the owning UserCenterFragment.
 */
package net.taltaria.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.activity.fragment.UserCenterFragment;
import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.model.Article;
import net.taltaria.model.UserCenterItem;

public class UserCenterListAdapter extends LCBaseAdapter<UserCenterItem> {

    private static final String TAG = "ExpertHomePageList";
    private final Context context;
    private final int index;
    private final UserCenterFragment fragment;

    /**
     * Looks up the views for all three modes in one place; findViewById returns null for any id
     * the inflated layout lacks.
     */
    class ViewHolder {
        View rootView;

        TextView tv_date;

        TextView tv_expert;
        LinearLayout ll_delete;

        TextView tv_other;

        TextView tv_amount;

        TextView tv_balance;
        TextView tv_type;

        LinearLayout ll_container;

        public ViewHolder(View convertView) {
            this.rootView = convertView;
            tv_date = (TextView) findView(R.id.tv_date);
            tv_expert = (TextView) findView(R.id.tv_expert);
            ll_delete = (LinearLayout) findView(R.id.ll_delete);
            tv_other = (TextView) findView(R.id.tv_other);
            tv_amount = (TextView) findView(R.id.tv_amount);
            tv_balance = (TextView) findView(R.id.tv_balance);
            tv_type = (TextView) findView(R.id.tv_type);
            ll_container = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    /**
     * 构造方法
     *
     * @param context
     * @param index
     * @param fragment
     */
    public UserCenterListAdapter(Context context, int index, UserCenterFragment fragment) {
        // index is kept for the adapter's life, which keeps the layout picked at inflation
        // consistent with the branches taken on recycled rows; fragment receives the unfollow
        // requests.
        this.context = context;
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final UserCenterItem item = getData(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(index == 1 ? R.layout.item_usercenter_chargerecord_list
                            : index == 2 ? R.layout.item_usercenter_expandrecord_list
                            : R.layout.item_usercenter_collect_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 时间
        if (index > 0) {
            try {
                // The stored time is parsed as seconds and scaled by 1000 to the milliseconds
                // TimeUtils takes; a null or non-numeric value throws NumberFormatException and
                // leaves the date blank.
                String time = TimeUtils.getTime(Long.parseLong(item.getTime()) * 1000, TimeUtils.DATE_FORMAT_DATE);
                // 充值记录时间截短一点
                time = index == 1 ? time.substring(5) : time;
                viewHolder.tv_date.setText(time);
            } catch (NumberFormatException e) {
                viewHolder.tv_date.setText("");
            }
        }

        // 专家
        if (index == 0) {
            // A null expert name gives an empty label instead of the bracketed name.
            viewHolder.tv_expert.setText(item.getEname() != null ? "[" + item.getEname() + "]" : "");
            // 删除按钮
            viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; confirm passes the captured position and item
                    // to fragment.uncollectExpert.
                    new AlertDialog.Builder(context).setTitle("").setMessage("确定取消关注吗？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    fragment.uncollectExpert(position, item);
                                }
                            })
                            .show();
                }
            });
        }
        // 消费记录
        else if (index == 2) {
            String issue = item.getIssue();
            if (!StringUtils.isBlank(issue) && issue.length() == 7) {
                issue = issue.substring(4);
            }
            // The line is built as HTML: the expert name in brackets (empty brackets when null),
            // the title, then the price in red with the 乐币 unit, falling back to "0" when the
            // price is null.
            StringBuffer otherString = new StringBuffer("<html><body>");
            otherString.append("[" + (item.getEname() != null ? item.getEname() : "") + "]");
            // For locus values ending in schs, each of the strings 2015 to 2018 is removed from
            // the title, so "2017 x" becomes " x".
            if (item.getLocus().endsWith("schs")) {
                //将标题中的往年年份字样去除掉
                String title = item.getTitle().replace("2015", "").replace("2016", "").replace("2017", "").replace("2018","");
                otherString.append(title);
            } else {
                otherString.append(item.getTitle());
            }
            otherString.append("<font size=14px color=\'#cd0000\'>" + (item.getPrice() != null ? item.getPrice() : "0") + "乐币</font></body></html>");
            viewHolder.tv_other.setText(Html.fromHtml(otherString.toString()));
        }
        // 充值记录
        else if (index == 1) {
            // Price and balance are concatenated as they are, so a null value shows as "null元".
            viewHolder.tv_amount.setText(item.getPrice() + "元");
            viewHolder.tv_balance.setText(item.getBalance() + "元");
            viewHolder.tv_type.setText(item.getPaytype());
        }

        // 点击跳转
        viewHolder.ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charge-record rows get a listener that does nothing.
                if (index == 1) {
                    //充值记录
                } else if (index == 2) {
                    //消费记录
                    if (item.getT() != null && item.getT().equals("s")) {
                        // A spending record with t equal to "s" opens the expert page only when
                        // eid is non-empty; with an empty eid the tap is ignored.
                        if (!StringUtils.isEmpty(item.getEid())) {
                            Intent intent = new Intent(context, ExpertsActivity.class);
                            intent.putExtra("expertId", item.getEid());
                            context.startActivity(intent);
                        }
                    } else {
                        // Any locus other than "tj" opens ArticleContentActivity, passing the aid,
                        // a partial Article copied from the item's ids, lottery, expert and issue,
                        // and the locus as arctype.
                        if (!item.getLocus().equals("tj")) {
                            // 文章内容
                            Intent intent = new Intent(context, ArticleContentActivity.class);
                            intent.putExtra("aid", item.getAid());
                            Article article = new Article();
                            article.setAid(item.getAid());
                            article.setLotid(item.getLotid());
                            article.setEname(item.getEname());
                            article.setEid(item.getEid());
                            article.setIssue(item.getIssue());
                            intent.putExtra("article", article);
                            intent.putExtra("arctype", item.getLocus());
                            context.startActivity(intent);
                        } else {
                            // A "tj" record opens TongjiNewActivity for its lotid only when
                            // LotteryNumberUtils.isLebiLotid accepts that lotid; otherwise the tap
                            // does nothing.
                            if (LotteryNumberUtils.isLebiLotid(item.getLotid())) {
                                if (item.getLocus().equals("tj")) {
                                    Intent intent = new Intent(context, TongjiNewActivity.class);
                                    intent.putExtra("lotid", item.getLotid());
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                } else if (index == 0) {
                    // Followed-expert rows open ExpertActivity keyed by eid; this branch covers
                    // only index 0, so index values other than 0, 1 and 2 inflate the collect
                    // layout but get no tap action.
                    Intent intent = new Intent(context, ExpertActivity.class);
                    intent.putExtra("eid", item.getEid());
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * String concatenation lets a null message log as "null".
     */
    void log(String s) {
        Log.d(TAG, "" + s);
    }
}
