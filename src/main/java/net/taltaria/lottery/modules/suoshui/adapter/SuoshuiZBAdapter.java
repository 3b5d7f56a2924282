/*
 * Renders each SSBase condition as a title plus an HTML summary of its selected items, with delete
 * and 容错 controls. When the condition has grouped rows, the rows are read from its group map and
 * labelled with group and row titles. Otherwise its flat row list is used, labelled by row title
 * or the condition's title. Rows without a selected item are left out, and a 保留, 排除 or 容错 suffix
 * is chosen from the condition's title and the include flags. The 容错 toggle changes the SSBase
 * object itself, reports it to SuoshuiActivity, and every bind redraws the check icon from that
 * flag.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

public class SuoshuiZBAdapter extends LCBaseAdapter<SSBase> {
    private static final String TAG = SuoshuiZBAdapter.class.getSimpleName();
    private final SuoshuiActivity suoshuiActivity;

    public SuoshuiZBAdapter(SuoshuiActivity suoshuiActivity) {
        this.suoshuiActivity = suoshuiActivity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final SSBase ssbase = getData(position);
        final ViewHolder holder;
        if (null == view) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_suoshui_zb, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_title.setText(ssbase.getTitle());

        // "<html><body>" is exactly 12 characters, so the later sb.length() > 12 checks mean row
        // text already follows and a <br> is needed before the next row.
        StringBuffer sb = new StringBuffer();
        sb.append("<html><body>");
        // A non-empty group map takes precedence; the flat row list is read only when the map is
        // empty.
        if (ssbase.getGroupRowMap().size() > 0) {
            List<List<SSRowBase>> slist = new ArrayList<List<SSRowBase>>();
            Map<Integer, List<SSRowBase>> dinCodeMap = ssbase.getGroupRowMap();

            // Row lists are gathered in the map's own iteration order, which decides the order the
            // groups appear in the text.
            Iterator<Map.Entry<Integer, List<SSRowBase>>> it = dinCodeMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, List<SSRowBase>> entry = it.next();
                slist.add(dinCodeMap.get(entry.getKey()));
            }

            for (int key = 0; key < dinCodeMap.size(); key++) {
                dinCodeMap.containsKey(key);
            }
            for (int i2 = 0; i2 < slist.size(); i2++) {
                List<SSRowBase> rowList = slist.get(i2);
                // A key mapped to a null list contributes nothing.
                if (rowList == null) continue;
                for (int j = 0; j < rowList.size(); j++) {
                    SSRowBase row = rowList.get(j);
                    StringBuffer smsb = new StringBuffer();
                    // Joins the titles of selected items with commas, so selected 1 and 5 give
                    // "1,5".
                    for (int i = 0; i < row.getIssueList().size(); i++) {
                        SSItem item = row.getIssueList().get(i);
                        if (item.isSelected()) {
                            if (smsb.length() > 0)
                                smsb.append(",");
                            smsb.append(item.getTitle());
                        }
                    }
                    // A row with nothing selected adds no label, no separator and no suffix.
                    if (smsb.length() > 0) {
                        if (sb.length() > 12) sb.append("<br>");
                        // When the group title equals the row title and isAddGroupToTitle is set,
                        // the group title alone is shown. A row title ending in 出现个数 is also shown
                        // alone. Otherwise group "A" with row "B" gives "A-B : ", and a missing
                        // group title gives just "B : ".
                        if (row.getTitle() != null && row.getTitle().length() > 0 && rowList.size() > 0) {
                            if (row.getGroupTitle() != null && (row.getGroupTitle().equals(row.getTitle()) && row.isAddGroupToTitle())) {
                                sb.append("<b>" + (row.getGroupTitle() != null ? row.getGroupTitle() : "") + " : </b>");
                            } else {
                                if (row.getTitle().endsWith("出现个数")) {
                                    sb.append("<b>" + row.getTitle() + " : </b>");
                                } else {
                                    sb.append("<b>" + (row.getGroupTitle() != null ? row.getGroupTitle() + "-" : "") + row.getTitle() + " : </b>");
                                }
                            }
                        } else {
                            // A row with an empty or null title is labelled by its group title
                            // instead.
                            sb.append("<b>" + row.getGroupTitle() + " : </b>");
                        }

                        sb.append(smsb);
                        //号码胆组、尾数胆组只在保留的出现个数后标容错；两码合差不标保留/排除
                        if (!ssbase.getTitle().equals("号码胆组") && !ssbase.getTitle().equals("尾数胆组")) {
                            if (!ssbase.getTitle().equals("两码合差")) {
                                if (row.isInclude()) {
                                    sb.append("(保留)");
                                } else {
                                    sb.append("(排除)");
                                }
                            }
                        } else {
                            // Example: in 号码胆组 an included row titled 出现个数 gets (容错), while an
                            // excluded row or an included row with another title gets no suffix.
                            if (row.isInclude()) {
                                if (row.getTitle() != null && row.getTitle().endsWith("出现个数")) {
                                    sb.append("(容错)");
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Flat rows use only their own titles, falling back to the condition's title when a
            // row has none.
            for (int j = 0; j < ssbase.getRowList().size(); j++) {
                SSRowBase row = ssbase.getRowList().get(j);
                StringBuffer smsb = new StringBuffer();
                for (int i = 0; i < row.getIssueList().size(); i++) {
                    SSItem item = row.getIssueList().get(i);
                    if (item.isSelected()) {
                        if (smsb.length() > 0)
                            smsb.append(",");
                        smsb.append(item.getTitle());
                    }
                }
                if (smsb.length() > 0) {
                    if (sb.length() > 12) sb.append("<br>");
                    if (row.getTitle() != null && row.getTitle().length() > 0) {
                        sb.append("<b>" + row.getTitle() + " : </b>");
                    } else {
                        sb.append("<b>" + ssbase.getTitle() + " : </b>");
                    }

                    sb.append(smsb);
                    // 断组 and 分解式 rows get no per-row suffix; one suffix taken from the condition's
                    // own include flag follows all the rows instead.
                    if (!ssbase.getTitle().equals("断组") && !ssbase.getTitle().equals("分解式")) {
                        if (row.isInclude()) {
                            sb.append("(保留)");
                        } else {
                            sb.append("(排除)");
                        }
                    }
                }
            }
            // This suffix is appended even when no row had a selection, in which case the text
            // begins with the line break.
            if (ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")) {
                if (ssbase.isInclude()) {
                    sb.append("<br>(保留)");
                } else {
                    sb.append("<br>(排除)");
                }
            }
        }
        sb.append("</body></html>");
        holder.tv_details.setText(Html.fromHtml(sb.toString()));

        //删除
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebuilt on every bind so the captured position matches the
                // condition this row currently shows.
                new AlertDialog.Builder(suoshuiActivity).setTitle("")
                        .setMessage("确定删除吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();
                                    }
                                })
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Only the confirm button passes the position to the
                                        // activity; cancel just dismisses the dialog.
                                        suoshuiActivity.deleteZB(position);
                                    }
                                }).show();
            }
        });

        //容错
        holder.ll_rc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the SSBase held by the adapter and the icon is updated at
                // once, so the row shows the change before the activity is told through
                // udpateRongcuo.
                if (ssbase.isRongcuo()) {
                    ssbase.setRongcuo(false);
                    holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_unchecked_white));
                } else {
                    ssbase.setRongcuo(true);
                    holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_checked_white));
                }
                // update数据
                suoshuiActivity.udpateRongcuo(ssbase);
            }
        });
        // The icon is set on every bind because a recycled row may still show the previous
        // condition's 容错 state.
        if (!ssbase.isRongcuo()) {
            holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_unchecked_white));
        } else {
            holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_checked_white));
        }

        return view;
    }


    /**
     * Looks up the title, details, 容错 and delete views once per inflated layout so later binds
     * reuse them.
     */
    class ViewHolder {
        View rootView;
        TextView tv_title, tv_details;
        LinearLayout ll_rc, ll_delete;
        ImageView iv_rc;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_title = (TextView) findView(R.id.tv_title);
            this.tv_details = (TextView) findView(R.id.tv_details);
            this.ll_rc = (LinearLayout) findView(R.id.ll_rc);
            this.ll_delete = (LinearLayout) findView(R.id.ll_delete);
            this.iv_rc = (ImageView) findView(R.id.iv_rc);
        }

        public View findView(int resouceId) {
            return this.rootView.findViewById(resouceId);
        }
    }

    void log(String string) {
        // An empty-string prefix turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, "" + string);
    }

}
