/*
 * Builds the current database and replaces the CQSSCSKILL table with an older three-column shape
 * holding one row. It then runs the helper's upgrade from version 1 to 2. The row must survive
 * with the new columns at their empty values, and no temporary table may be left behind.
 */
package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.taltaria.model.LebiCommonDaoMasterHelper;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationHelperTest {

    @Test
    public void upgradeKeepsSavedRowsAndFillsNewColumns() {
        LebiCommonDaoMasterHelper helper = new LebiCommonDaoMasterHelper(RuntimeEnvironment.getApplication(), "migrate-test", null);
        // Opening the database creates the current schema first, so the table exists and can be
        // dropped.
        SQLiteDatabase db = helper.getWritableDatabase();
        // an older schema of the saved skills: without LOTID and STAR
        db.execSQL("DROP TABLE \"CQSSCSKILL\"");
        db.execSQL("CREATE TABLE \"CQSSCSKILL\" (\"TID\" TEXT PRIMARY KEY NOT NULL, \"SUBJECT\" TEXT, \"OLD\" TEXT)");
        db.execSQL("INSERT INTO \"CQSSCSKILL\" VALUES (?, ?, ?)", new Object[]{"t1", "五星定位", "x"});

        // StandardDatabase wraps the raw SQLiteDatabase in the database type that onUpgrade takes.
        helper.onUpgrade(new StandardDatabase(db), 1, 2);

        Cursor c = db.rawQuery("SELECT TID, SUBJECT, LOTID, STAR FROM CQSSCSKILL", null);
        c.moveToFirst();
        assertEquals(1, c.getCount());
        assertEquals("t1", c.getString(0));
        assertEquals("五星定位", c.getString(1));
        // LOTID did not exist in the old table, so it reads back as null. STAR reads back as 0.
        assertEquals(null, c.getString(2));
        assertEquals(0, c.getInt(3));
        c.close();
        // In LIKE, '_' matches any single character, so this finds every table name that ends in
        // one character followed by TEMP.
        Cursor temp = db.rawQuery("SELECT name FROM sqlite_master WHERE name LIKE '%_TEMP'", null);
        assertEquals(0, temp.getCount());
        temp.close();
        helper.close();
    }
}
