/*
 * Builds a list split into letter groups and keeps it in step with a letter bar and a pinned
 * title. bindDatas spells each name, sorts the entries by letter and then by spelling, and hands
 * them to show. show turns the sorted or filtered entries into title and entry rows for the
 * adapter, and it records each letter with the row where that letter starts. The side bar draws
 * those letters and jumps to the recorded rows, while scroll events and every show refresh the
 * pinned title from the top row. Rows reach the list only once setAdapter has run; data bound
 * before that appears when the adapter arrives.
 */
package net.taltaria.lottery.widget.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A list of entries grouped under the first letter of their names (Chinese names by their pinyin;
 * names that start with no letter under "#"), with the current letter held at the top while the
 * list scrolls, a bar of the letters at the right side to jump to one, and a filter by name.
 */
public class IndexableStickyListView extends FrameLayout {

    /**
     * Group for spellings that do not start with A–Z, including empty or null names; the sort
     * places it after Z.
     */
    static final String OTHER = "#";

    public interface OnItemContentClickListener {
        void onItemClick(View v, IndexEntity indexEntity);
    }

    /**
     * An entry with the spelling it is sorted, indexed and searched by.
     */
    static class Indexed {
        final IndexEntity entity;
        final String spelling;
        final String letter;

        Indexed(IndexEntity entity) {
            this.entity = entity;
            this.spelling = spell(entity.getName());
            char first = spelling.isEmpty() ? ' ' : spelling.charAt(0);
            // Example: "Beijing" spells "BEIJING", so its letter is "B"; "3D" gives "#"; an empty
            // spelling falls back to ' ' and so to "#".
            this.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
        }
    }

    private final ListView listView;
    private final IndexBar indexBar;
    /**
     * Stays null until setAdapter runs; until then show builds the rows but does not hand them on.
     */
    private IndexableAdapter<?> adapter;
    private TextView stickyTitle;
    private View stickyView;
    /**
     * Every bound entry in sorted order; a filter reads from it and never changes it.
     */
    private final List<Indexed> all = new ArrayList<Indexed>();
    /**
     * Rebuilt by each show in step with letterPositions: letters.get(i) starts at row
     * letterPositions.get(i). IndexBar reads both lists to draw and to jump.
     */
    private final List<String> letters = new ArrayList<String>();
    private final List<Integer> letterPositions = new ArrayList<Integer>();
    private OnItemContentClickListener onItemContentClickListener;

    public IndexableStickyListView(Context context) {
        this(context, null);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setVerticalScrollBarEnabled(false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        // 24dp wide on the right edge, on top of the list.
        addView(indexBar, new LayoutParams((int) (24 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title rows carry no entity, so a tap on one is not passed to the listener.
                IndexableAdapter.Row row = adapter.getRow(position);
                if (row.entity != null && onItemContentClickListener != null) {
                    onItemContentClickListener.onItemClick(view, row.entity);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll so the pinned title follows the row at the top.
                updateStickyTitle(firstVisibleItem);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        if (stickyView != null) {
            removeView(stickyView);
        }
        // The pinned title comes from the adapter, so it looks like the list's own title rows. Any
        // earlier one was removed above so that only one is ever shown.
        stickyTitle = adapter.onCreateTitleViewHolder(this);
        stickyView = IndexableAdapter.rootOf(stickyTitle);
        stickyView.setVisibility(View.GONE);
        // Index 1 places it above the list and below the index bar, which is added later and so
        // stays on top and touchable.
        addView(stickyView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Passes rows bound before the adapter existed on to the list.
        show(all);
    }

    public <T extends IndexEntity> void bindDatas(List<T> datas) {
        all.clear();
        for (T data : datas) {
            all.add(new Indexed(data));
        }
        // Sorts within a letter by spelling. Example: Anna, Bob and Amy sort as Amy ("AMY"), Anna
        // ("ANNA"), Bob.
        Collections.sort(all, new Comparator<Indexed>() {
            @Override
            public int compare(Indexed a, Indexed b) {
                if (a.letter.equals(b.letter)) {
                    return a.spelling.compareTo(b.spelling);
                }
                // "#" goes after Z.
                return a.letter.equals(OTHER) ? 1 : b.letter.equals(OTHER) ? -1 : a.letter.compareTo(b.letter);
            }
        });
        show(all);
    }

    /**
     * Keeps the entries whose name or spelling holds the text; an empty text shows all again.
     */
    public void searchTextChange(String text) {
        if (text == null || text.trim().length() == 0) {
            show(all);
            return;
        }
        // Uppercased to match the spellings, which are all uppercase. For example, "bei" matches
        // "BEIJING", and names are compared uppercased too.
        String key = text.trim().toUpperCase(Locale.ROOT);
        List<Indexed> found = new ArrayList<Indexed>();
        for (Indexed indexed : all) {
            String name = indexed.entity.getName();
            if ((name != null && name.toUpperCase(Locale.ROOT).contains(key)) || indexed.spelling.contains(key)) {
                found.add(indexed);
            }
        }
        show(found);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        this.onItemContentClickListener = listener;
    }

    /**
     * Example: Amy, Anna, Bob give the rows [A title, Amy, Anna, B title, Bob], the letters [A, B]
     * and the positions [0, 3].
     */
    private void show(List<Indexed> entries) {
        List<IndexableAdapter.Row> rows = new ArrayList<IndexableAdapter.Row>();
        letters.clear();
        letterPositions.clear();
        String letter = null;
        for (Indexed indexed : entries) {
            if (!indexed.letter.equals(letter)) {
                letter = indexed.letter;
                letters.add(letter);
                // Records the position of the title row, which is the target of a jump.
                letterPositions.add(rows.size());
                rows.add(new IndexableAdapter.Row(letter, null));
            }
            rows.add(new IndexableAdapter.Row(letter, indexed.entity));
        }
        if (adapter != null) {
            adapter.setRows(rows);
            // Refreshed here as well, because a filter changes the rows without the user
            // scrolling.
            updateStickyTitle(listView.getFirstVisiblePosition());
        }
        // The letters may have changed, so the bar is redrawn.
        indexBar.invalidate();
    }

    private void updateStickyTitle(int firstVisibleItem) {
        if (stickyView == null) {
            return;
        }
        // Hidden when there are no rows, or when the given position lies past the current rows,
        // for example right after a filter has shortened them.
        if (adapter.getCount() == 0 || firstVisibleItem >= adapter.getCount()) {
            stickyView.setVisibility(View.GONE);
            return;
        }
        stickyTitle.setText(adapter.getRow(firstVisibleItem).title);
        stickyView.setVisibility(View.VISIBLE);
    }

    static String spell(String name) {
        if (name == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // Reads the name one character at a time after trimming. A character with no pinyin
        // reading, such as a Latin letter or a digit, yields null and is appended uppercased. For
        // a character with several readings, the first reading is used.
        for (char c : name.trim().toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // WITHOUT_TONE with UPPERCASE is a valid combination.
            }
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * The letters down the right side; touching one scrolls the list to its title.
     */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) {
                return;
            }
            // Each letter gets an equal share of the height. The baseline sits a third of the text
            // size below the cell's middle to centre the glyph roughly. Example: a height of 520
            // with 26 letters gives cells of 20 px.
            float cell = getHeight() / (float) letters.size();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2f + paint.getTextSize() / 3f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty() || getHeight() == 0) {
                return false;
            }
            // Example: a height of 600, 3 letters and y = 450 give 450 / 600 × 3 = 2.25, which
            // truncates to 2, the third letter. The clamp below covers a finger dragged above or
            // below the bar.
            int index = (int) (event.getY() / getHeight() * letters.size());
            index = Math.max(0, Math.min(letters.size() - 1, index));
            // Jumps to the title row that opens the letter's group.
            listView.setSelection(letterPositions.get(index));
            return true;
        }
    }
}
