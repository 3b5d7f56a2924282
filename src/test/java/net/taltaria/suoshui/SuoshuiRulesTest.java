/*
 * Checks the filter tool's model work without any screen: SuoshuiUtils.expandNumbers turning typed
 * entries into sorted groups or into every ordering, and the Suoshui lot models' pick buttons,
 * condition rows, keys and tooltips. Each test builds a fresh model from a lot id, then reads its
 * number lists or condition templates. The helper base picks a template by title, and selected
 * counts the ticked items in a list.
 */
package net.taltaria.suoshui;

import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.modules.suoshui.model.Suoshui3D;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiDLTBlue;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiP5;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiSSQ;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiSSQBlue;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The work the filter tool does on the phone: 直转组/组转直 and the pick buttons. */
public class SuoshuiRulesTest {

    @Test
    public void directToGroupSortsAndDropsRepeats() {
        // With true, each entry is sorted and a group that repeats an earlier one is dropped: 321
        // and 123 both give 123, and 545 gives 455. The newline splits entries just as the
        // separator does, and every kept group, the last one included, is followed by the
        // separator.
        assertEquals("123 455 ", SuoshuiUtils.expandNumbers(" ", 0, "321 123\n545", true));
    }

    @Test
    public void groupToDirectGivesEveryOrderOnce() {
        // With false, each entry expands to its distinct orderings in ascending order. 123 has 3!
        // = 6 of them; 112 has only 3, because swapping its two 1s gives the same number.
        assertEquals("123 132 213 231 312 321 ", SuoshuiUtils.expandNumbers(" ", 0, "123", false));
        assertEquals("112 121 211 ", SuoshuiUtils.expandNumbers(" ", 0, "112", false));
    }

    @Test
    public void anySeparatorCharacterSplitsLiterally() {
        // The separator is matched as a literal character, so . and * split even though they are
        // regex metacharacters. The second argument 2 puts a newline in place of the separator
        // after every second group, so 321.554 gives 123.455 then a newline; 0 adds no line
        // breaks.
        assertEquals("123.455\n", SuoshuiUtils.expandNumbers(".", 2, "321.554", true));
        assertEquals("123*", SuoshuiUtils.expandNumbers("*", 0, "213", true));
    }

    @Test
    public void randomPicksStayInEachLotsRange() {
        Suoshui d3 = new Suoshui3D("3d");
        d3.setNumberRandomValues("3d");
        // Only the total over the three positions is bounded, because the split between positions
        // is random.
        int n = selected(d3.getNumberList1()) + selected(d3.getNumberList2()) + selected(d3.getNumberList3());
        assertTrue(n >= 12 && n <= 17);

        Suoshui qxc = new SuoshuiP5("qxc");
        // Twenty rounds, because each round's picks are random; every round must total 24 to 29
        // over the six lists read here.
        for (int round = 0; round < 20; round++) {
            qxc.setNumberRandomValues("qxc");
            int all = selected(qxc.getNumberList1()) + selected(qxc.getNumberList2()) + selected(qxc.getNumberList3())
                    + selected(qxc.getNumberList14()) + selected(qxc.getNumberList15()) + selected(qxc.getNumberList16());
            assertTrue(all >= 24 && all <= 29);
        }
    }

    @Test
    public void allReverseAndClearSetEveryPosition() {
        Suoshui p5 = new SuoshuiP5("p5");
        // All with true ticks every digit, so list 15 holds 10. Reverse then flips each position
        // to no picks. After one digit of list 14 is ticked, reverse leaves the other 9. All with
        // false clears everything.
        p5.setNumberAllValues("p5", true);
        assertEquals(10, selected(p5.getNumberList15()));
        p5.setNumberReverseValues("p5");
        assertEquals(0, selected(p5.getNumberList1()) + selected(p5.getNumberList15()));
        p5.getNumberList14().get(3).setSelected(true);
        p5.setNumberReverseValues("p5");
        assertEquals(9, selected(p5.getNumberList14()));
        p5.setNumberAllValues("p5", false);
        assertEquals(0, selected(p5.getNumberList14()));
    }

    @Test
    public void everyRedBallSizeRowIsSentUnderItsOwnKey() {
        Set<String> keys = new HashSet<>();
        for (SSRowBase row : base(new SuoshuiSSQ("ssq"), "大中小").getRowList()) {
            // A key that equals its title, or that repeats another row's key, fails with that
            // title or key as the message; the set must end with 10 keys, one per row of the
            // red-ball 大中小 template.
            assertFalse(row.getTitle(), row.getKey().equals(row.getTitle()));
            assertTrue(row.getKey(), keys.add(row.getKey()));
        }
        assertEquals(10, keys.size());
    }

    @Test
    public void fiveDigitSumRouteRowOffersTheRoutesUnderItsOwnKey() {
        List<SSRowBase> rows = base(new SuoshuiP5("p5"), "和值").getRowList();
        // Row 4 of the P5 和值 template is the 012 route row, keyed l012, whose first item is 0路;
        // row 5 is keyed dzx and starts with 大.
        assertEquals("012路", rows.get(4).getTitle());
        assertEquals("l012", rows.get(4).getKey());
        assertEquals("0路", rows.get(4).getIssueList().get(0).getTitle());
        assertEquals("dzx", rows.get(5).getKey());
        assertEquals("大", rows.get(5).getIssueList().get(0).getTitle());
    }

    @Test
    public void blueBallTooltipsStayTheBlueBallsAfterTheSeventhPosition() {
        // A qxc-blue model is built first, and the ssq-blue model built after it must still show
        // the 1-8 and 9-16 blue ball size text in its 大小 tooltip.
        new SuoshuiSSQBlue("qxc-blue");
        String tip = base(new SuoshuiSSQBlue("ssq-blue"), "大小").getTooltip();
        assertTrue(tip, tip.contains("蓝球号码大小：小数（1-8） 大数（9-16）"));
    }

    @Test
    public void backZoneSpanAmplitudeOffersZeroToTen() {
        List<SSRowBase> rows = base(new SuoshuiDLTBlue("dlt-blue"), "跨度").getRowList();
        // The last row of the back-zone 跨度 template offers amplitudes 0 through 10: 11 items, with
        // the one at index 10 valued 10.
        List<SSItem> amplitudes = rows.get(rows.size() - 1).getIssueList();
        assertEquals(11, amplitudes.size());
        assertEquals("10", amplitudes.get(10).getValue());
    }

    /**
     * Returns the first template whose title matches exactly; a missing title fails the test with
     * that title as the message.
     */
    private static SSBase base(Suoshui suoshui, String title) {
        for (SSBase b : suoshui.getZbList()) {
            if (b.getTitle().equals(title)) {
                return b;
            }
        }
        throw new AssertionError(title);
    }

    private static int selected(List<SSItem> items) {
        int n = 0;
        for (SSItem item : items) {
            n += item.isSelected() ? 1 : 0;
        }
        return n;
    }
}
