/*
 * Wraps a base adapter and lays its items out in a flat list of cells, which cells() builds lazily
 * and caches against the column count it was built for. Each adapter method maps a grid position
 * through that cache: item cells go to the base adapter at the item's own position, while title,
 * filler and blank cells get their own view types, ids and views. A change to the base data or to
 * the sections sets cellsColumns to -1, which makes the next read rebuild; setGridView lets the
 * real column count be used.
 */
package net.taltaria.lottery.widget.astickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Shows a grid adapter's items in sections: each section starts on a new row with a row of its
 * own that holds the section's title in the first cell. Positions in the grid count those extra
 * cells; sectionedPositionToPosition turns one back into the item's position (or -1 for a title
 * or blank cell, which cannot be clicked).
 */
public class SimpleSectionedGridAdapter extends BaseAdapter {

    /**
     * Cell kinds; the order of the three non-item kinds also fixes the order of the extra view
     * types after the base adapter's.
     */
    private static final int CELL_ITEM = 0;
    private static final int CELL_HEADER = 1;
    private static final int CELL_HEADER_FILLER = 2;
    private static final int CELL_EMPTY = 3;

    public static class Section {
        final int firstPosition;
        final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    private static class Cell {
        final int kind;
        final int position;
        final CharSequence title;

        Cell(int kind, int position, CharSequence title) {
            this.kind = kind;
            this.position = position;
            this.title = title;
        }
    }

    private final Context context;
    private final BaseAdapter baseAdapter;
    private final int sectionResourceId;
    private final int headerLayoutResId;
    private final int headerTextViewResId;
    private GridView gridView;
    private Section[] sections = new Section[0];
    private final List<Cell> cells = new ArrayList<Cell>();
    /**
     * The column count the cached cells were built for; -1 marks them stale, since no real count
     * matches it.
     */
    private int cellsColumns = -1;

    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter, int sectionResourceId, int headerLayoutResId, int headerTextViewResId) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        this.sectionResourceId = sectionResourceId;
        this.headerLayoutResId = headerLayoutResId;
        this.headerTextViewResId = headerTextViewResId;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                cellsColumns = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                cellsColumns = -1;
                notifyDataSetInvalidated();
            }
        });
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public void setSections(Section[] sections) {
        // A sorted copy, which cells() needs: it walks the sections in order and moves past one
        // only when its first position is reached.
        this.sections = sections.clone();
        Arrays.sort(this.sections, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return a.firstPosition - b.firstPosition;
            }
        });
        cellsColumns = -1;
        notifyDataSetChanged();
    }

    public int sectionedPositionToPosition(int sectionedPosition) {
        List<Cell> cells = cells();
        if (sectionedPosition < 0 || sectionedPosition >= cells.size()) {
            return AdapterView.INVALID_POSITION;
        }
        Cell cell = cells.get(sectionedPosition);
        return cell.kind == CELL_ITEM ? cell.position : AdapterView.INVALID_POSITION;
    }

    /**
     * The cells for the grid's column count, made again when it changes (the grid knows it once
     * it has been measured).
     */
    private List<Cell> cells() {
        // With no grid, or before the grid is measured, one column is assumed; the cache is
        // rebuilt once the real count is known.
        int columns = gridView != null && gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 1;
        if (columns == cellsColumns) {
            return cells;
        }
        // Example with 3 columns, 5 items and sections at 0 and 2: title, filler, filler, item 0,
        // item 1, blank, title, filler, filler, items 2, 3 and 4, twelve cells in all; grid
        // position 9 maps back to item 2.
        cells.clear();
        int section = 0;
        // Runs one past the last item, so that a section starting at the end of the data still
        // gets its title row.
        for (int position = 0; position <= baseAdapter.getCount(); position++) {
            // A loop, not an if, so several sections with the same first position each get a title
            // row.
            while (section < sections.length && sections[section].firstPosition == position) {
                // Blank cells fill the rest of the current row so that the title starts a new row.
                while (cells.size() % columns != 0) {
                    cells.add(new Cell(CELL_EMPTY, -1, null));
                }
                cells.add(new Cell(CELL_HEADER, -1, sections[section].title));
                // Fillers take the title row's other columns, so the section's first item starts a
                // row too.
                for (int i = 1; i < columns; i++) {
                    cells.add(new Cell(CELL_HEADER_FILLER, -1, null));
                }
                section++;
            }
            if (position < baseAdapter.getCount()) {
                cells.add(new Cell(CELL_ITEM, position, null));
            }
        }
        cellsColumns = columns;
        return cells;
    }

    @Override
    public int getCount() {
        return cells().size();
    }

    @Override
    public Object getItem(int position) {
        Cell cell = cells().get(position);
        return cell.kind == CELL_ITEM ? baseAdapter.getItem(cell.position) : cell.title;
    }

    @Override
    public long getItemId(int position) {
        Cell cell = cells().get(position);
        // Non-item cells get ids counting down from Integer.MAX_VALUE by grid position, so no two
        // of them share an id.
        return cell.kind == CELL_ITEM ? baseAdapter.getItemId(cell.position) : Integer.MAX_VALUE - position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False, so the grid asks isEnabled for each cell; title, filler and blank cells are never
        // enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Cell cell = cells().get(position);
        return cell.kind == CELL_ITEM && baseAdapter.isEnabled(cell.position);
    }

    @Override
    public int getViewTypeCount() {
        // The base adapter's types plus one each for title, filler and blank cells.
        return baseAdapter.getViewTypeCount() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        Cell cell = cells().get(position);
        if (cell.kind == CELL_ITEM) {
            return baseAdapter.getItemViewType(cell.position);
        }
        // The section cells come after the base adapter's own view types.
        return baseAdapter.getViewTypeCount() + cell.kind - 1;
    }

    /**
     * The height of an item cell, which title and blank cells take too: the grid measures every
     * row at its first cell's height and starts a row below the previous row's last cell.
     */
    private int itemHeight(ViewGroup parent) {
        // Builds and measures the base adapter's view for item 0 with no size limits, each time a
        // non-item cell is bound.
        View item = baseAdapter.getView(0, null, parent);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return item.getMeasuredHeight();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cell cell = cells().get(position);
        switch (cell.kind) {
            case CELL_ITEM:
                return baseAdapter.getView(cell.position, convertView, parent);
            case CELL_EMPTY:
                // Blank cells are plain views, given the item height as their minimum.
                convertView = convertView != null ? convertView : new View(context);
                convertView.setMinimumHeight(itemHeight(parent));
                return convertView;
            default:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(sectionResourceId, parent, false);
                }
                convertView.setMinimumHeight(itemHeight(parent));
                // A filler uses the same layout as a title but hides the header child, or the
                // whole view when the layout has no such child, so the row keeps its height
                // without a second title.
                View header = convertView.findViewById(headerLayoutResId);
                (header != null ? header : convertView).setVisibility(cell.kind == CELL_HEADER ? View.VISIBLE : View.INVISIBLE);
                TextView title = (TextView) convertView.findViewById(headerTextViewResId);
                // The section layout must hold a text view with the header text id; fillers get an
                // empty text.
                title.setText(cell.kind == CELL_HEADER ? cell.title : "");
                return convertView;
        }
    }
}
