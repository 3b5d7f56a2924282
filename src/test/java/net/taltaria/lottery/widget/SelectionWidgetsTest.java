/*
 * Exercises three selection widgets, one per test, each on an activity built for that test
 * instance. The FlowRadioGroup's buttons must stay mutually exclusive. The NoDefaultSpinner must
 * show its prompt until a position is set. The PopmenuView's grouped grid must pad each section
 * into full rows of four and map grid cells back to title indices. Each test sets its widget, or
 * for the popup its anchor, as the content and idles the main looper before checking positions or
 * views.
 */
package net.taltaria.lottery.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The choosers the screens rest on: one checked button in a flow group, a category spinner that
 * starts unchosen, and the sectioned popup grid that maps a tapped cell back to its title.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionWidgetsTest {

    /**
     * Built once per test, because JUnit creates a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void flowGroupKeepsOneButtonCheckedTellsItsListenerAndGivesItsOffset() {
        FlowRadioGroup group = new FlowRadioGroup(activity);
        final List<Integer> checked = new ArrayList<Integer>();
        group.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup g, int checkedId) {
                checked.add(checkedId);
            }
        });
        RadioButton[] buttons = new RadioButton[3];
        for (int i = 0; i < 3; i++) {
            buttons[i] = new RadioButton(activity);
            // The ids are 100..102, so button i has id 100 + i in the checks below.
            buttons[i].setId(100 + i);
            buttons[i].setText("kpi " + i);
            group.addView(buttons[i]);
        }
        activity.setContentView(group);
        shadowOf(Looper.getMainLooper()).idle();

        // Checking through the group and then clicking a button must each reach the listener once,
        // recording 101 and then 102.
        group.check(101);
        assertTrue(buttons[1].isChecked());
        buttons[2].performClick();
        assertFalse(buttons[1].isChecked());
        assertTrue(buttons[2].isChecked());
        assertEquals(102, group.getCheckedRadioButtonId());
        assertEquals(Arrays.asList(101, 102), checked);
        // The third button must sit to the right of the others. Without this, a left edge of 0
        // would let the next check pass trivially.
        assertTrue(buttons[2].getLeft() > 0);
        // getCheckedViewY must return the checked button's left edge, which is a horizontal offset
        // inside the group.
        assertEquals(buttons[2].getLeft(), group.getCheckedViewY(group));
    }

    @Test
    public void categorySpinnerReportsNoChoiceUntilOneIsMade() {
        NoDefaultSpinner spinner = new NoDefaultSpinner(activity);
        spinner.setPrompt("请选择主题对应的分类");
        spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new String[]{"a", "b", "c"}));
        activity.setContentView(spinner);
        shadowOf(Looper.getMainLooper()).idle();
        // Before any choice the position is -1, and the selected view shows the prompt instead of
        // the first item.
        assertEquals(-1, spinner.getSelectedItemPosition());
        assertEquals("请选择主题对应的分类", ((TextView) spinner.getSelectedView()).getText().toString());

        // Once a position is set, the prompt gives way to the adapter's item at that position.
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("a", ((TextView) spinner.getSelectedView()).getText().toString());
    }

    @Test
    public void sectionedPopupGridMapsACellToItsTitle() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        final List<String> picked = new ArrayList<String>();
        // The 7 comes back as menuId on every click. The two arrays give the section titles and
        // the index in the title list where each section starts, so the first section covers
        // titles 0..2 and the second covers 3..4.
        PopmenuView menu = new PopmenuView(activity, anchor,
                new ArrayList<String>(Arrays.asList("福彩3D", "双色球", "七乐彩", "大乐透", "排列三")),
                new PopmenuView.PopupmenuClickListener() {
                    @Override
                    public void onClickMenuItem(int menuId, int position, String title) {
                        picked.add(menuId + ":" + position + ":" + title);
                    }

                    @Override
                    public void closeMenu(int menuId) {
                    }
                }, 0, 7, PopmenuView.MENU_STYLE_GROUP_GRID, new String[]{"福彩", "体彩"}, new Integer[]{0, 3});
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is found through the shadow application, not through the menu object.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.gv_group_popupmenu);
        assertEquals(4, grid.getNumColumns());

        // Four columns: [福彩 - - -] [福彩3D 双色球 七乐彩 -] [体彩 - - -] [大乐透 排列三]
        assertEquals(14, grid.getAdapter().getCount());
        // Cell 0 is the first section's header, and it must not be clickable.
        assertFalse(grid.getAdapter().isEnabled(0));
        // Cell 5 is row 1, column 1, which is title 1. Cell 12 is row 3, column 0, which is title
        // 3, the first title of the second section. The reported positions are indices into the
        // title list, not grid cells.
        grid.performItemClick(null, 5, 0);
        grid.performItemClick(null, 12, 0);
        assertEquals(Arrays.asList("7:1:双色球", "7:3:大乐透"), picked);
    }
}
