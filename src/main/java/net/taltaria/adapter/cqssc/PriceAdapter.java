/*
 * Binds SetPrices rows into item_suoshui_number views, each showing a name over a red price on a
 * background that marks whether the row is selected. The index given at construction decides
 * whether the text is bold.
 */
package net.taltaria.adapter.cqssc;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.cqssc.SetPrices;

/**
 * 预设投注价格列表适配器
 */
public class PriceAdapter extends LCBaseAdapter<SetPrices> {

    private static final String TAG = "PriceAdapter";

    private final Context context;
    private final int index;

    /**
     * The three constructors differ in which of lotid and zb they set; a field that a constructor
     * skips keeps its default of null or false.
     */
    public PriceAdapter(Context context, int index, String lotid) {
        this.context = context;
        this.index = index;
        this.lotid = lotid;
    }

    private String lotid;
    private boolean zb;

    public PriceAdapter(Context context, int index, boolean zb) {
        this.context = context;
        this.index = index;
        this.zb = zb;
    }

    public PriceAdapter(Context context, int index, boolean zb, String lotid) {
        this.context = context;
        this.index = index;
        this.zb = zb;
        this.lotid = lotid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SetPrices data = getData(position);
        View view;
        final ViewHolder holder;

// Create a new view.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suoshui_number, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

//Set data
        if (index == 1) {
            holder.titleTextView.setText(Html.fromHtml("<b>" + data.getName() + "<br><b><font color=\"#cd0000\">" + data.getPrice() + "</font>乐币</b>"));
        } else {
            holder.titleTextView.setText(Html.fromHtml(data.getName() + "<br><font color=\"#cd0000\">" + data.getPrice() + "</font>乐币"));
        }

//set selected
        if (data.isSelected()) {
            view.setBackgroundResource(R.drawable.bt_lottype_selected);
        } else {
            view.setBackgroundResource(R.drawable.bt_lottype_normal);
        }
        return view;
    }

    /**
     * View holder
     */
    class ViewHolder {

        View rootView;
        TextView titleTextView;

        /**
         * Caches the single title view found in the inflated row.
         */
        public ViewHolder(View view) {
            this.rootView = view;
            titleTextView = (TextView) findView(R.id.tv_title);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String message) {
        Log.d(TAG, "" + message);
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
}
