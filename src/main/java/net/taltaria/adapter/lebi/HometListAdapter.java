/*
 * Binds Article items to ranking rows. Each row shows a rank badge or number taken from col, the
 * expert name with a (名人) suffix for starred articles, the chengji text, and a title built from
 * the issue and the adapter's kpiname. A row whose aid is a real id opens ArticleContentActivity
 * with the article; any other row opens ExpertActivity for the article's expert. lotid and kpiname
 * are fixed at construction. bangd is set later through setBangd and read each time an expert is
 * opened.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.model.Article;

public class HometListAdapter extends LCBaseAdapter<Article> {
    private static final String TAG = HometListAdapter.class.getSimpleName();

    private final Context context;
    /**
     * Null until setBangd is called; passed as the bangd extra whenever an expert is opened.
     */
    private String bangd;
    /**
     * Written onto each article opened from this list, replacing that article's own lotid.
     */
    private final String lotid;
    /**
     * Placed in every built title between the issue part and 推荐.
     */
    private final String kpiname;

    public HometListAdapter(Context context, String lotid, String kpiname) {
        super();
        this.context = context;
        this.lotid = lotid;
        this.kpiname = kpiname;
    }

    public void setBangd(String bangd) {
        this.bangd = bangd;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        final Article article = getData(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_predict_home_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Cols "1" to "3" show image badges and hide the text number. Any other non-null col is
        // shown as text. A null col hides both views.
        if(article.getCol()!=null && article.getCol().equals("1")){
            viewHolder.iv_number.setImageResource(R.drawable.num1);
            viewHolder.iv_number.setVisibility(View.VISIBLE);
            viewHolder.tv_number.setVisibility(View.GONE);
        }else if(article.getCol()!=null && article.getCol().equals("2")){
            viewHolder.iv_number.setImageResource(R.drawable.num2);
            viewHolder.iv_number.setVisibility(View.VISIBLE);
            viewHolder.tv_number.setVisibility(View.GONE);
        }else if(article.getCol()!=null && article.getCol().equals("3")){
            viewHolder.iv_number.setImageResource(R.drawable.num3);
            viewHolder.iv_number.setVisibility(View.VISIBLE);
            viewHolder.tv_number.setVisibility(View.GONE);
        }else if(article.getCol()!=null){
            viewHolder.iv_number.setVisibility(View.GONE);
            viewHolder.tv_number.setVisibility(View.VISIBLE);
            viewHolder.tv_number.setText(article.getCol());
        }else {
            viewHolder.iv_number.setVisibility(View.GONE);
            viewHolder.tv_number.setVisibility(View.GONE);
        }
        // Only a stararc of exactly "1" adds the (名人) suffix to the name.
        if(article.getStararc()!=null && article.getStararc().equals("1")){
            viewHolder.enameTextView.setText(article.getEname()+"(名人)");
        }else {
            viewHolder.enameTextView.setText(article.getEname());
        }
        viewHolder.chengjiTextView.setText(article.getChengji());
        // An aid counts as real only when it is non-null and is neither "-100" nor the text
        // "null". The same test decides between article and expert on click, so a row with an
        // empty title always opens the expert.
        if(article.getAid()!=null && !"-100".equals(article.getAid()) && !"null".equals(article.getAid())){
            final StringBuffer sb = new StringBuffer();
            // The html and body tags only frame the text; Html.fromHtml turns the whole string
            // into styled text for the title view.
            sb.append("<html><body>");
            String issue = article.getIssue();
            if(StringUtils.isBlank(issue)){
                issue = "";
            }else {
                // A seven-character issue keeps only its last three characters, e.g. "1234567"
                // becomes "567", giving the title 567期, then kpiname, then 推荐. Issues of other
                // lengths are kept whole, and a blank issue is dropped.
                if(issue.length()==7){
                    issue = issue.substring(4);
                }
            }
            sb.append(issue).append("期").append(kpiname).append("推荐");
            sb.append("</body></html>");
            viewHolder.titleView.setText(Html.fromHtml(sb.toString()));
        }else {
            viewHolder.titleView.setText("");
        }

        // The title area and the whole row route taps by the same aid test.
        viewHolder.titleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(article.getAid()!=null && !"-100".equals(article.getAid()) && !"null".equals(article.getAid())){
                    openArticle(article);
                }else {
                    openExpert(article);
                }
            }
        });
        viewHolder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(article.getAid()!=null && !"-100".equals(article.getAid()) && !"null".equals(article.getAid())){
                    openArticle(article);
                }else {
                    openExpert(article);
                }
            }
        });
        return convertView;
    }
    /**
     * Passes the article's eid, ename, lotid, kpi and dtype, plus the adapter's bangd, which is
     * null if setBangd has not been called.
     */
    private void openExpert(final Article item) {
        final Intent intent = new Intent(context, ExpertActivity.class);
        intent.putExtra("eid", item.getEid());
        intent.putExtra("ename", item.getEname());
        intent.putExtra("lotid", item.getLotid());
        intent.putExtra("kpi", item.getKpi());
        intent.putExtra("dtype", item.getDtype());
        intent.putExtra("bangd", this.bangd);
        context.startActivity(intent);
    }
    private void openArticle(final Article item) {
        final Intent intent = new Intent(context, ArticleContentActivity.class);
        // The item is changed in place before it goes into the intent, so the same Article object
        // also keeps this adapter's lotid afterwards.
        item.setLotid(lotid);
        // arctype is always arcs for articles opened from this list.
        intent.putExtra("arctype", "arcs");
        intent.putExtra("article", item);
        context.startActivity(intent);
    }

    void log(final String msg) {
        Log.d(TAG, msg + "");
    }

    /**
     * Caches the views of one item_predict_home_list row by id, so recycled rows skip the lookups.
     */
    class ViewHolder {
        View rootView;

        ImageView iv_number;
        TextView tv_number;
        TextView enameTextView;
        LinearLayout enameLinearLayout;
        TextView titleView;
        LinearLayout titleLinearLayout;
        TextView chengjiTextView;
        LinearLayout chengjiLinearLayout;
        LinearLayout containerLinearLayout;
        IconTextView tv_analyse;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            iv_number = (ImageView) findView(R.id.iv_number);
            tv_number = (TextView) findView(R.id.tv_number);
            enameTextView = (TextView) findView(R.id.tv_expert);
            enameLinearLayout = (LinearLayout) findView(R.id.ll_expert);
            titleView = (TextView) findView(R.id.tv_arctitle);
            titleLinearLayout = (LinearLayout) findView(R.id.ll_arctitle);
            chengjiTextView = (TextView) findView(R.id.tv_chengji);
            chengjiLinearLayout = (LinearLayout) findView(R.id.ll_chengji);
            containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
            tv_analyse = (IconTextView) findView(R.id.tv_analyse);
        }
        public View findView(int id){
            return this.rootView.findViewById(id);
        }
    }
}
