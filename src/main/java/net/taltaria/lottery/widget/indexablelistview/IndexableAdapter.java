/*
 * Holds a flat list of rows, each either an index title with a null entity or a single entry, and
 * serves them to a list view with two view types. setRows, callable only from within the package,
 * hands the list in, and every lookup (count, item, type, enabled, view) reads that one list.
 * getView recycles by view type: a title view keeps its TextView in the tag of the layout root it
 * sits in, and an entry view keeps its ViewHolder; subclasses only create the views and bind the
 * entries.
 */
package net.taltaria.lottery.widget.indexablelistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an IndexableStickyListView: a title row for each index letter, then the entries
 * under it. Subclasses make the title and entry views and fill the entry views.
 */
public abstract class IndexableAdapter<T extends IndexEntity> extends BaseAdapter {

    static final int TYPE_TITLE = 0;
    static final int TYPE_CONTENT = 1;

    /**
     * A row: a title (entity null) or an entry.
     */
    static class Row {
        final String title;
        final IndexEntity entity;

        Row(String title, IndexEntity entity) {
            this.title = title;
            this.entity = entity;
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private List<Row> rows = new ArrayList<Row>();

    protected abstract TextView onCreateTitleViewHolder(ViewGroup parent);

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(ViewHolder holder, T entity);

    /**
     * Keeps the given list itself, not a copy, and refreshes the list view.
     */
    void setRows(List<Row> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    Row getRow(int position) {
        return rows.get(position);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        Row row = rows.get(position);
        // An entry row gives its entity, a title row its title string.
        return row.entity != null ? row.entity : row.title;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public boolean isEnabled(int position) {
        // Title rows are disabled, so they cannot be clicked.
        return rows.get(position).entity != null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row = rows.get(position);
        if (row.entity == null) {
            TextView title;
            if (convertView == null) {
                title = onCreateTitleViewHolder(parent);
                // The root, not the TextView, becomes the row, and the tag on it leads back to the
                // TextView when the root is recycled.
                convertView = rootOf(title);
                convertView.setTag(title);
            } else {
                title = (TextView) convertView.getTag();
            }
            title.setText(row.title);
            return convertView;
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast is unchecked, so the rows must hold only entities of the adapter's type T.
        onBindViewHolder(holder, (T) row.entity);
        return convertView;
    }

    /**
     * The title may sit inside the header layout it was inflated from: the row is that layout.
     */
    static View rootOf(View view) {
        // Climbs to the topmost view; a view with no parent is returned as it is.
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
