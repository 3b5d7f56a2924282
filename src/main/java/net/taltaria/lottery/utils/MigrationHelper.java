/*
 * Upgrades a greenDAO schema without losing rows. migrate resolves each DAO class to its table
 * name and copies every existing table to a snapshot. It then has the listener drop and recreate
 * all tables, inserts matching columns back from each snapshot and drops it. tableExists and
 * columns read SQLite's catalogue, and join builds the comma lists for the INSERT. The snapshots
 * must exist before the drop, and the copy-back needs the new tables.
 */
package net.taltaria.lottery.utils;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * greenDAO schema upgrade that keeps the rows: each table is copied to a temporary table, all
 * tables are dropped and created anew through the listener, and the columns that both versions
 * have are copied back (a new NOT NULL column gets 0 or '').
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * Appended to a table's name to name its snapshot: table T is copied to T_TEMP.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<String>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig gives the table name that each DAO maps to, so callers pass classes rather
            // than names.
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        for (String table : tables) {
            // Clears a snapshot left from an earlier run, since CREATE TABLE AS fails if the name
            // is taken.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            // A table absent from the old database gets no snapshot and starts empty.
            if (tableExists(db, table)) {
                // CREATE TABLE AS keeps the rows and column names but not keys or constraints,
                // which is all the copy-back reads.
                db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        // ifExists true because some tables may not exist yet; create then uses false since all
        // were just dropped.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            // A table with no snapshot has nothing to copy back.
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = new ArrayList<String>();
            for (String[] column : columns(db, temp)) {
                oldColumns.add(column[0]);
            }
            List<String> into = new ArrayList<String>();
            List<String> select = new ArrayList<String>();
            for (String[] column : columns(db, table)) {
                // Shared columns are copied by name: old (_id, A, B) and new (_id, A, C) copy _id
                // and A, and B's values are dropped.
                if (oldColumns.contains(column[0])) {
                    into.add("\"" + column[0] + "\"");
                    select.add("\"" + column[0] + "\"");
                } else if ("1".equals(column[2]) && column[3] == null) {
                    // a new NOT NULL column without a default: 0 for numbers, '' for text
                    into.add("\"" + column[0] + "\"");
                    // The type test ignores case, and any type without TEXT gets 0: a NOT NULL
                    // INTEGER column C is filled with 0, a NOT NULL TEXT one with ''.
                    select.add(column[1].toUpperCase().contains("TEXT") ? "''" : "0");
                }
            }
            // With no column in common the INSERT is skipped, because an empty column list is
            // invalid SQL; the old rows are then not carried over.
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + join(into) + ") SELECT " + join(select)
                        + " FROM \"" + temp + "\"");
            }
            // The snapshot is dropped whether or not any rows were copied.
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            // COUNT(*) is 0 or 1 for one name, and moveToFirst guards against an empty cursor.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * name, type, notnull ("1" or "0") and default value of each column.
     */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> columns = new ArrayList<String[]>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                // A column with no default yields null in the last slot, which migrate uses to
                // spot NOT NULL columns that need a filler.
                columns.add(new String[]{cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("notnull")),
                        cursor.getString(cursor.getColumnIndex("dflt_value"))});
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Puts a comma before each part except the first: ["a","b"] gives a,b, and an empty
            // list gives "".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
