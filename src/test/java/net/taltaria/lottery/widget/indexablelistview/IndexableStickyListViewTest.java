/*
 * Binds five experts into an IndexableStickyListView and reads the rows back from the inner
 * ListView's adapter, where section titles appear as items that are not experts. One test checks
 * the letter grouping, the order of sections and of names within them, and search filtering. The
 * other checks that a click reaches the content listener only for an expert row. setUp binds the
 * data and idles the looper first, so both tests start from the full grouped list.
 */
package net.taltaria.lottery.widget.indexablelistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.model.ExpertIndexEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The expert lists: names are grouped under the first letter of their pinyin (others under "#"),
 * the search box filters by name or spelling, and a tap on a name hands on that expert.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexableStickyListViewTest {

    private IndexableStickyListView indexListView;
    private ListView listView;

    /**
     * Only the username and uid are set. The rows read getName(), and the click test reads the
     * uid.
     */
    private static ExpertIndexEntity expert(String name, String uid) {
        ExpertIndexEntity entity = new ExpertIndexEntity();
        entity.setUsername(name);
        entity.setUid(uid);
        return entity;
    }

    /**
     * The rows as the screen shows them: titles in brackets.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            // Any item that is not an expert is treated as a section title and shown in brackets,
            // e.g. [A].
            rows.add(item instanceof ExpertIndexEntity ? ((ExpertIndexEntity) item).getName() : "[" + item + "]");
        }
        return rows;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        indexListView = new IndexableStickyListView(activity);
        activity.setContentView(indexListView);
        // A minimal adapter of plain TextViews. The tests read the list adapter's items, not these
        // views.
        indexListView.setAdapter(new IndexableAdapter<ExpertIndexEntity>() {
            @Override
            protected TextView onCreateTitleViewHolder(ViewGroup parent) {
                return new TextView(parent.getContext());
            }

            @Override
            protected ViewHolder onCreateViewHolder(ViewGroup parent) {
                return new ViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void onBindViewHolder(ViewHolder holder, ExpertIndexEntity entity) {
                ((TextView) holder.itemView).setText(entity.getName());
            }
        });
        // Kept so the tests can read rows from, and perform clicks on, the inner list directly.
        listView = indexListView.getListView();
        // The input mixes Chinese, Latin and digit-leading names in no sorted order. The expected
        // rows below show the resulting order.
        indexListView.bindDatas(Arrays.asList(expert("王大师", "1"), expert("8号专家", "2"), expert("Anna", "3"), expert("李明", "4"), expert("吴彩", "5")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void namesAreGroupedByPinyinLetterAndFilteredBySearch() {
        // The sections run A, L, W, with # last. 8号专家 starts with a digit and lands under #.
        // Within W, 王大师 comes before 吴彩.
        assertEquals(Arrays.asList("[A]", "Anna", "[L]", "李明", "[W]", "王大师", "吴彩", "[#]", "8号专家"), rows());

        // The query matches the pinyin spelling, so wu keeps only 吴彩 and its title. Sections left
        // empty are dropped.
        indexListView.searchTextChange("wu");
        assertEquals(Arrays.asList("[W]", "吴彩"), rows());
        // A query in characters matches against the name itself.
        indexListView.searchTextChange("大师");
        assertEquals(Arrays.asList("[W]", "王大师"), rows());
        // An empty query brings back all 9 rows: 5 names and 4 titles.
        indexListView.searchTextChange("");
        assertEquals(9, rows().size());
    }

    @Test
    public void tapOnANameHandsOnItsEntryAndTitlesAreNotTappable() {
        final List<String> opened = new ArrayList<String>();
        indexListView.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, IndexEntity indexEntity) {
                opened.add(((ExpertIndexEntity) indexEntity).getUid());
            }
        });
        // Position 3 is 李明 (uid 4). Position 2 is the [L] title, which must not reach the
        // listener, so only one uid is recorded.
        listView.performItemClick(null, 3, 3);
        listView.performItemClick(null, 2, 2);
        assertEquals("[4]", opened.toString());
    }
}
