package net.taltaria.lottery.modules;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows; subclasses draw them in getView.
 */
public abstract class LCBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> data = new ArrayList<T>();

    public LCBaseAdapter() {
    }

    public LCBaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the rows (null gives none); with notify the list is redrawn.
     */
    public void setData(List<T> data, boolean notify) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public T getData(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
