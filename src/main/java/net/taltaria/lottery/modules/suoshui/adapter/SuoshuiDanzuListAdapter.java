/*
 * Shows each 胆组 entry, held as a list of SSRowBase rows, as one HTML-formatted text block with
 * edit and delete controls. The first row's selected item titles form the numbered group part. The
 * second row's selected titles form the 出现个数 part, so every entry must hold at least two rows.
 * Edit calls straight into the SSDanZu2Activity, while delete first asks for confirmation; both
 * pass the row position.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.activity.SSDanZu2Activity;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

public class SuoshuiDanzuListAdapter extends LCBaseAdapter<List<SSRowBase>> {
    private static final String TAG = SuoshuiDanzuListAdapter.class.getSimpleName();
    private final SSDanZu2Activity danZu2Activity;

    public SuoshuiDanzuListAdapter(SSDanZu2Activity danZu2Activity) {
        this.danZu2Activity = danZu2Activity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        List<SSRowBase> ss = getData(position);
        ViewHolder holder = null;
        if (null == view) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_suoshui_danzu, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The text is built as HTML so Html.fromHtml can render the labels in bold and put the two
        // parts on separate lines.
        StringBuffer sb = new StringBuffer("<html><body>");
        List<SSRowBase> rowList = getData(position);

        // Numbering is one-based: position 0 is labelled 胆组1, position 2 is labelled 胆组3.
        sb.append("<b>胆组" + (position + 1) + " : </b>");
        SSRowBase row0 = ss.get(0);
        StringBuffer oneSms = new StringBuffer();
        // Collects only the titles of selected items, comma-separated in list order; selected
        // titles 3 and 7 give "3,7", and no selections leave the part empty after its label.
        for (int i = 0; i < row0.getIssueList().size(); i++) {
            SSItem item = row0.getIssueList().get(i);
            if (item.isSelected()) {
                if (oneSms.length() > 0)
                    oneSms.append(",");
                oneSms.append(item.getTitle());
            }
        }
        sb.append(oneSms.toString());

        sb.append("<br><b>出现个数: </b>");
        // The same selection join is applied to the second row, which supplies the 出现个数 values.
        SSRowBase row1 = ss.get(1);
        StringBuffer oneSms2 = new StringBuffer();
        for (int i = 0; i < row1.getIssueList().size(); i++) {
            SSItem item = row1.getIssueList().get(i);
            if (item.isSelected()) {
                if (oneSms2.length() > 0)
                    oneSms2.append(",");
                oneSms2.append(item.getTitle());
            }
        }
        sb.append(oneSms2.toString());
        sb.append("</body></html>");
        // Rendering happens on every bind, so a recycled row never keeps text from the entry it
        // showed before.
        holder.tv_details.setText(Html.fromHtml(sb.toString()));

        //删除
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind, so the captured position matches the
                // entry this row currently shows.
                new AlertDialog.Builder(danZu2Activity).setTitle("")
                        .setMessage("确定删除吗？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Only the confirm button hands the position to the
                                        // activity; cancel just dismisses the dialog.
                                        danZu2Activity.deleteZB(position);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();
                                    }
                                }).show();
            }
        });
        //编辑
        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs no confirmation and passes the same bind-time position straight to
                // the activity.
                danZu2Activity.editZB(position);
            }
        });

        return view;
    }


    /**
     * Looks up the detail text and the two action containers once per inflated layout for reuse on
     * later binds.
     */
    class ViewHolder {
        View rootView;
        TextView tv_details;
        LinearLayout ll_delete, ll_edit;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_details = (TextView) findView(R.id.tv_details);
            this.ll_delete = (LinearLayout) findView(R.id.ll_delete);
            this.ll_edit = (LinearLayout) findView(R.id.ll_edit);
        }

        public View findView(int resouceId) {
            return this.rootView.findViewById(resouceId);
        }
    }

    void log(String string) {
        Log.d(TAG, "" + string);
    }
}
