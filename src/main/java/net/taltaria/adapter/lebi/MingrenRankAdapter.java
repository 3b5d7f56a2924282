/*
 * Ranks experts in a list. Each row shows a rank taken from its position, a bracketed name, a
 * count chosen by bangd2, and the price of the expert's newest article (newarc). The price line
 * becomes "未发" when there is no article or its aid is "-100". A name tap opens ExpertActivity, and
 * title and container taps go to openArticle, which sets the adapter's lotid on the article and
 * starts ArticleContentActivity. getView reads bangd2 on every bind, so a new value shows only on
 * rows bound after it is set.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.model.Article;
import net.taltaria.model.Expert;

public class MingrenRankAdapter extends LCBaseAdapter<Expert> {

    private static final String TAG = MingrenRankAdapter.class.getSimpleName();

    private final Context context;

    private String bangd;

    private String bangd2;

    private final String lotid;

    private final String arctype;

    /**
     * Same "lotid_arctype" split as the list adapter: "a_b" gives lotid "a" and arctype "b", and a
     * string without "_" throws ArrayIndexOutOfBoundsException.
     */
    public MingrenRankAdapter(Context context, String lotid_arctype) {
        this.context = context;
        String[] lotid_arctype_arr = lotid_arctype.split("_");
        lotid = lotid_arctype_arr[0];
        arctype = lotid_arctype_arr[1];
    }

    public void setBangd(String bangd) {
        this.bangd = bangd;
    }

    /**
     * Only the exact value "cli" switches the count column to getCli. Any other value, null
     * included, shows getAtt.
     */
    public void setBangd2(String bangd2) {
        this.bangd2 = bangd2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Expert expert = getData(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mingren_rank, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.enameTextView.setText("[" + expert.getEname() + "]");
        // The rank comes from the row position, not from the data, e.g. position 0 shows "1". The
        // data must therefore already be in rank order.
        holder.tv_order.setText((position + 1) + "");
        if (bangd2 != null && bangd2.equals("cli")) {
            holder.tv_collect_number.setText(expert.getCli());
        } else {
            holder.tv_collect_number.setText(expert.getAtt());
        }

        // A missing newarc is treated like an unpublished one, and this check guards every
        // getNewarc() call below it.
        if (expert.getNewarc() == null || "-100".equals(expert.getNewarc().getAid())) {
            holder.titleView.setText("未发");
        } else {
            StringBuffer stringBuffer = new StringBuffer("<html><body>");
            String issue = expert.getNewarc().getIssue();
            // A blank issue shows nothing. A seven-character issue keeps its last three
            // characters, e.g. "1234567" becomes "567".
            if (StringUtils.isBlank(issue)) {
                issue = "";
            } else if (issue.length() == 7) {
                issue = issue.substring(4);
            }
            stringBuffer.append(issue);
            stringBuffer.append("期 - ");
            // A null or "0" money clears the price, so the "." fallback never shows. "5" becomes
            // "5乐币".
            String moneyS = new StringBuilder(expert.getNewarc().getMoney() != null ? expert.getNewarc().getMoney() : ".")
                    .append("乐币")
                    .toString();
            if (expert.getNewarc().getMoney() == null || "0".equals(expert.getNewarc().getMoney())) {
                moneyS = "";
            }
            // An isout of "1" greys the price; anything else draws it red.
            if ("1".equals(expert.getNewarc().isout)) {
                stringBuffer.append("<font size=14px color='#999999'>");
            } else {
                stringBuffer.append("<font size=14px color='#cd0000'>");
            }
            // Unlike the article list, no title follows the price, e.g. the row reads "567期 -
            // 5乐币".
            stringBuffer
                    .append(moneyS)
                    .append("</font></body></html>");
            holder.titleView.setText(Html.fromHtml(stringBuffer.toString()));
        }

        holder.enameLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExpert(expert);
            }
        });
        // A title tap on a row without a published article shows the toast instead of opening
        // anything.
        holder.titleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expert.getNewarc() == null || "-100".equals(expert.getNewarc().getAid())) {
                    Toast.makeText(context, "暂未发布文章，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    openArticle(expert.getNewarc());
                }
            }
        });
        holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null newarc is ignored in openArticle. A "-100" article shows the same toast as
                // the title tap.
                if (expert.getNewarc() != null && "-100".equals(expert.getNewarc().getAid())) {
                    Toast.makeText(context, "暂未发布文章，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    openArticle(expert.getNewarc());
                }
            }
        });

        return convertView;
    }

    /**
     * Sends the expert's eid and lotid, which the expert screen receives as extras.
     */
    private void openExpert(Expert expert) {
        Intent intent = new Intent(context, ExpertActivity.class);
        intent.putExtra("eid", expert.getEid());
        intent.putExtra("lotid", expert.getLotid());
        context.startActivity(intent);
    }

    /**
     * The intent is built even for a null article, but nothing is started then. A non-null article
     * gets the adapter's lotid written onto it before it is sent.
     */
    private void openArticle(Article arc) {
        Intent intent = new Intent(context, ArticleContentActivity.class);
        if (arc != null) {
            arc.setLotid(lotid);
            intent.putExtra("arctype", arctype);
            intent.putExtra("article", arc);
            context.startActivity(intent);
        }
    }

    void log(String message) {
        Log.d(TAG, message + "");
    }

    /**
     * Caches the row's views so each bind skips findViewById.
     */
    class ViewHolder {

        View rootView;

        TextView enameTextView;

        LinearLayout enameLinearLayout;

        TextView titleView;

        LinearLayout titleLinearLayout;

        TextView tv_order;

        TextView tv_collect_number;

        LinearLayout containerLinearLayout;

        public ViewHolder(View view) {
            rootView = view;
            enameTextView = (TextView) findView(R.id.tv_expert);
            enameLinearLayout = (LinearLayout) findView(R.id.ll_expert);
            titleView = (TextView) findView(R.id.tv_arctitle);
            titleLinearLayout = (LinearLayout) findView(R.id.ll_arctitle);
            tv_order = (TextView) findView(R.id.tv_order);
            tv_collect_number = (TextView) findView(R.id.tv_collect_number);
            containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resourceId) {
            return rootView.findViewById(resourceId);
        }
    }
}
