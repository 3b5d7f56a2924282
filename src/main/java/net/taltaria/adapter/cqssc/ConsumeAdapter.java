/*
 * Lists CQSSCConsume records in one of two formats, chosen by the type passed to the constructor.
 * Type 0 shows the subject with its price and creation time. Type 1 builds a name from optional
 * fields and the amount, followed by a start–end period and a status. Amounts are wrapped in font
 * tags and drawn with Html.fromHtml. Timestamps arrive as strings of seconds and are multiplied by
 * 1000 before TimeUtils.getTime. Any other type leaves rows unbound.
 */
package net.taltaria.adapter.cqssc;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.model.cqssc.CQSSCConsume;

public class ConsumeAdapter extends LCBaseAdapter<CQSSCConsume> {
    private static final String TAG = "ConsumeAdapter";
    private final Context context;
    /**
     * Only 0 and 1 produce content in getView.
     */
    private final int type;

    public ConsumeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CQSSCConsume data = getData(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cqssc_consume_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (type == 0) {
            holder.tv_expert.setText(Html.fromHtml(data.getSubject() + " <font color=\"#cd0000\">" + data.getPrice() + "乐币</font>"));

            if (!StringUtils.isEmpty(data.getCreatetime())) {
                // Seconds are turned into milliseconds; text that is not a number makes parseLong
                // throw NumberFormatException.
                holder.tv_other.setText(TimeUtils.getTime(Long.parseLong(data.getCreatetime()) * 1000));
            }
        } else if (type == 1) {


            // Each field that is present is appended with a trailing " - " separator. Example:
            // ename and cptype set and money null gives "ename - cptype - ". Because the result
            // goes through Html.fromHtml, markup inside the fields is interpreted too.
            StringBuffer name = new StringBuffer();
            if (data.getEname() != null) {
                name.append(data.getEname());
                name.append(" - ");
            }
            if (data.getCptype() != null) {
                name.append(data.getCptype());
                name.append(" - ");
            }
            if (data.getMoney() != null) {
                name.append(" <font color=\"#cd0000\">");
                name.append(data.getMoney());
                name.append("乐币</font>");
            }
            holder.tv_expert.setText(Html.fromHtml(name.toString()));

            StringBuffer time = new StringBuffer();
            // Without a start time, neither the period nor the status is written. A missing end
            // time leaves the text blank after the " - ".
            if (!StringUtils.isEmpty(data.getStime())) {
                time.append(TimeUtils.getTime(Long.parseLong(data.getStime()) * 1000));
                time.append(" - ");
                if (!StringUtils.isEmpty(data.getEtime())) {
                    time.append(TimeUtils.getTime(Long.parseLong(data.getEtime()) * 1000));
                }
                // A null status or "0" picks the second label; any other value picks the first.
                // append returns the same buffer, so status and time are one object.
                StringBuffer status = time.append("(").append((data.getStatus() != null && !data.getStatus().equals("0") ? "使用中" : "已过期")).append(")");
                holder.tv_other.setText(status.toString());
            }
        }

        return convertView;
    }

    class ViewHolder {
        View rootView;
        private final TextView tv_expert;
        private final IconTextView tv_other;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.tv_expert = (TextView) findView(R.id.tv_expert);
            this.tv_other = (IconTextView) findView(R.id.tv_other);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
