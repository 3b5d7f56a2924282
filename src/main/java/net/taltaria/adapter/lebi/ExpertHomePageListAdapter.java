/*
 * Lists an expert's articles as a date and an HTML title whose format depends on arctype: "dans",
 * "schs", "stararc", or any other value. Titles use the lottery name that
 * LotteryNumberUtils.getLebiLotnameByLotid gives for the adapter's lotid, plus a money suffix for
 * paid articles, greyed when isout is "1". getView reads lotid and arctype on each bind, so setter
 * changes show once the list redraws.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.model.Article;

public class ExpertHomePageListAdapter extends LCBaseAdapter<Article> {
    private final String TAG = "ExpertHomePageAdapter";
    private final Context context;
    private String lotid;
    /**
     * "arcs" matches none of the named branches in getView, so the default gives the generic title
     * format.
     */
    private String arctype = "arcs";

    public ExpertHomePageListAdapter(Context context, String lotid, String arctype) {
        this.context = context;
        this.lotid = lotid == null ? this.lotid : lotid;
        // A null arctype falls back to "arcs", keeping the equals calls in getView off null.
        this.arctype = arctype == null ? "arcs" : arctype;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getArctype() {
        return arctype;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Article data = getData(position);

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experthomepage_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_date.setText(data.getTime());

        String title = LotteryNumberUtils.getLebiLotnameByLotid(lotid);

        /* 金额处理 */
        String color = "#cd0000";
        // Articles with isout "1" show the money in #A5A5A5; all others use #cd0000.
        if("1".equals(data.getIsout())) color = "#A5A5A5";

        // When getIsmoney is "0" the suffix is empty; otherwise money 5 gives "(<font
        // color=...>5乐币</font>)", which Html.fromHtml renders in the chosen color.
        String strMoney = ("0".equals(data.getIsmoney())) ? "" :
                ("(<font color=\"" + color + "\">" + data.getMoney() + "乐币</font>)");

        if(arctype.equals("dans")){
            holder.tv_title.setText( Html.fromHtml(title + "-" + data.getIssue() + "期胆杀推荐" + strMoney));
        } else if(arctype.equals("schs")){
            // substring(4, 7) needs sissue and eissue of at least 7 characters. Any exception is
            // printed, and tv_title is cleared.
            try {
                // A null sanzi leaves an empty bold span inside the parentheses.
                String sanzi = "(<font color=\"" + color + "\"><strong>" +
                        (data.getSanzi() != null ? data.getSanzi() : "") + "</strong></font>)";
                // Takes the characters at index 4 to 6 of each issue, so sissue "1234567" and
                // eissue "1234570" give "567-570期" followed by the sanzi span.
                holder.tv_title.setText( Html.fromHtml( data.getSissue().substring(4, 7) + "-" +
                        data.getEissue().substring(4, 7) + "期" + sanzi + "计划" + strMoney));
            }catch (Exception e){
                e.printStackTrace();
                holder.tv_title.setText("");
            }
        } else   if(arctype.equals("stararc")){
            String issue = data.getIssue();
            // Only 7-character issues are shortened to their last three characters, as "1234567"
            // becomes "567"; other lengths show in full.
            if(issue.length() == 7) issue = issue.substring(4, 7);
            holder.tv_title.setText(Html.fromHtml(issue + "期 - " +
                    (data.getTitle() != null ? data.getTitle() : "") + " - " + strMoney));
        } else {
            // Any arctype other than the three named values, including the "arcs" default, gets
            // this lottery-name and issue title.
            holder.tv_title.setText( Html.fromHtml(title + "-" + data.getIssue() + "期推荐" + strMoney));
        }

        return convertView;
    }

    void log(String msg) {
        Log.d(TAG, msg + "");
    }

    class ViewHolder {
        View rootView;
        TextView tv_title;
        TextView tv_date;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_title = (TextView) findView(R.id.tv_title);
            this.tv_date = (TextView) findView(R.id.tv_date);
        }

        public View findView(int resId) {
            return this.rootView.findViewById(resId);
        }
    }
}
