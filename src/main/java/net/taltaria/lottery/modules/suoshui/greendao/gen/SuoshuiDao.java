/*
 * Maps Suoshui objects to rows of the SUOSHUI SQLite table for greenDAO, keyed by a nullable Long
 * in the _id column. One fixed column order ties the class together: each Properties entry's
 * ordinal, the column's position in createTable, its bind index minus one in both bindValues
 * overloads, and its cursor offset in readKey and both readEntity methods. Writes go from entity
 * through bindValues into a statement, and updateKeyAfterInsert then copies the new row id back
 * into the entity. Reads go from a cursor through readEntity, which either builds a new object or
 * refills an existing one.
 */
package net.taltaria.lottery.modules.suoshui.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.taltaria.lottery.modules.suoshui.model.Suoshui;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long, so a null id marks an entity with no row yet.
 */
public class SuoshuiDao extends AbstractDao<Suoshui, Long> {

    /**
     * This name must stay equal to the quoted table name in createTable and dropTable, which
     * repeat it as literals.
     */
    public static final String TABLENAME = "SUOSHUI";

    /** Column properties of entity Suoshui, usable in queries. */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the column _id rather
         * than an upper-case name; ordinal 0 is read at offset + 0.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as int, so the column is NOT NULL and is bound and read with no null check.
         */
        public static final Property Rongcuo1 = new Property(1, int.class, "rongcuo1", false, "RONGCUO1");
        public static final Property Rongcuo2 = new Property(2, int.class, "rongcuo2", false, "RONGCUO2");
        public static final Property LotId = new Property(3, String.class, "lotId", false, "LOT_ID");
        public static final Property LotName = new Property(4, String.class, "lotName", false, "LOT_NAME");
        public static final Property JsonnumberList1 = new Property(5, String.class, "jsonnumberList1", false, "JSONNUMBER_LIST1");
        public static final Property JsonnumberList2 = new Property(6, String.class, "jsonnumberList2", false, "JSONNUMBER_LIST2");
        public static final Property JsonnumberList3 = new Property(7, String.class, "jsonnumberList3", false, "JSONNUMBER_LIST3");
        public static final Property JsonnumberList4 = new Property(8, String.class, "jsonnumberList4", false, "JSONNUMBER_LIST4");
        public static final Property JsonnumberList14 = new Property(9, String.class, "jsonnumberList14", false, "JSONNUMBER_LIST14");
        public static final Property JsonnumberList15 = new Property(10, String.class, "jsonnumberList15", false, "JSONNUMBER_LIST15");
        public static final Property JsonnumberList16 = new Property(11, String.class, "jsonnumberList16", false, "JSONNUMBER_LIST16");
        public static final Property JsonzbList = new Property(12, String.class, "jsonzbList", false, "JSONZB_LIST");
        public static final Property Title = new Property(13, String.class, "title", false, "TITLE");
        public static final Property SubTitle = new Property(14, String.class, "subTitle", false, "SUB_TITLE");
        /**
         * As the last column, Date has ordinal 15, bind index 16 and cursor offset + 15; a new
         * column goes after it with ordinal 16.
         */
        public static final Property Date = new Property(15, String.class, "date", false, "DATE");
    }

    /**
     * This constructor takes no session; DaoSession uses the two-argument form below.
     */
    public SuoshuiDao(DaoConfig config) {
        super(config);
    }

    public SuoshuiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so a repeat
        // call on an existing table is harmless; with false a repeat call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY lets SQLite choose the id when none is bound, and the two
        // RONGCUO columns are NOT NULL to match their primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SUOSHUI\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RONGCUO1\" INTEGER NOT NULL ," + // 1: rongcuo1
                "\"RONGCUO2\" INTEGER NOT NULL ," + // 2: rongcuo2
                "\"LOT_ID\" TEXT," + // 3: lotId
                "\"LOT_NAME\" TEXT," + // 4: lotName
                "\"JSONNUMBER_LIST1\" TEXT," + // 5: jsonnumberList1
                "\"JSONNUMBER_LIST2\" TEXT," + // 6: jsonnumberList2
                "\"JSONNUMBER_LIST3\" TEXT," + // 7: jsonnumberList3
                "\"JSONNUMBER_LIST4\" TEXT," + // 8: jsonnumberList4
                "\"JSONNUMBER_LIST14\" TEXT," + // 9: jsonnumberList14
                "\"JSONNUMBER_LIST15\" TEXT," + // 10: jsonnumberList15
                "\"JSONNUMBER_LIST16\" TEXT," + // 11: jsonnumberList16
                "\"JSONZB_LIST\" TEXT," + // 12: jsonzbList
                "\"TITLE\" TEXT," + // 13: title
                "\"SUB_TITLE\" TEXT," + // 14: subTitle
                "\"DATE\" TEXT);"); // 15: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUOSHUI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Suoshui entity) {
        // A statement can be reused for another entity, so clearing sets every parameter back to
        // NULL first; without it a null field skipped below would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so NULL goes into _id and SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two int fields are always bound, which satisfies their NOT NULL columns.
        stmt.bindLong(2, entity.getRongcuo1());
        stmt.bindLong(3, entity.getRongcuo2());
 
        // Each String field below is bound only when non-null, so a null field is stored as NULL;
        // its index is its property ordinal plus one, so lotId with ordinal 3 binds at 4.
        String lotId = entity.getLotId();
        if (lotId != null) {
            stmt.bindString(4, lotId);
        }
 
        String lotName = entity.getLotName();
        if (lotName != null) {
            stmt.bindString(5, lotName);
        }
 
        String jsonnumberList1 = entity.getJsonnumberList1();
        if (jsonnumberList1 != null) {
            stmt.bindString(6, jsonnumberList1);
        }
 
        String jsonnumberList2 = entity.getJsonnumberList2();
        if (jsonnumberList2 != null) {
            stmt.bindString(7, jsonnumberList2);
        }
 
        String jsonnumberList3 = entity.getJsonnumberList3();
        if (jsonnumberList3 != null) {
            stmt.bindString(8, jsonnumberList3);
        }
 
        String jsonnumberList4 = entity.getJsonnumberList4();
        if (jsonnumberList4 != null) {
            stmt.bindString(9, jsonnumberList4);
        }
 
        String jsonnumberList14 = entity.getJsonnumberList14();
        if (jsonnumberList14 != null) {
            stmt.bindString(10, jsonnumberList14);
        }
 
        String jsonnumberList15 = entity.getJsonnumberList15();
        if (jsonnumberList15 != null) {
            stmt.bindString(11, jsonnumberList15);
        }
 
        String jsonnumberList16 = entity.getJsonnumberList16();
        if (jsonnumberList16 != null) {
            stmt.bindString(12, jsonnumberList16);
        }
 
        String jsonzbList = entity.getJsonzbList();
        if (jsonzbList != null) {
            stmt.bindString(13, jsonzbList);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(15, subTitle);
        }
 
        String date = entity.getDate();
        if (date != null) {
            // Date is the last parameter, index 16, which matches ordinal 15 plus one.
            stmt.bindString(16, date);
        }
    }

    /**
     * Binds the same values to Android's SQLiteStatement; any change to one overload must be made
     * to the other too.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Suoshui entity) {
        // Cleared for the same reason as in the other overload, so skipped null fields become
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRongcuo1());
        stmt.bindLong(3, entity.getRongcuo2());
 
        String lotId = entity.getLotId();
        if (lotId != null) {
            stmt.bindString(4, lotId);
        }
 
        String lotName = entity.getLotName();
        if (lotName != null) {
            stmt.bindString(5, lotName);
        }
 
        String jsonnumberList1 = entity.getJsonnumberList1();
        if (jsonnumberList1 != null) {
            stmt.bindString(6, jsonnumberList1);
        }
 
        String jsonnumberList2 = entity.getJsonnumberList2();
        if (jsonnumberList2 != null) {
            stmt.bindString(7, jsonnumberList2);
        }
 
        String jsonnumberList3 = entity.getJsonnumberList3();
        if (jsonnumberList3 != null) {
            stmt.bindString(8, jsonnumberList3);
        }
 
        String jsonnumberList4 = entity.getJsonnumberList4();
        if (jsonnumberList4 != null) {
            stmt.bindString(9, jsonnumberList4);
        }
 
        String jsonnumberList14 = entity.getJsonnumberList14();
        if (jsonnumberList14 != null) {
            stmt.bindString(10, jsonnumberList14);
        }
 
        String jsonnumberList15 = entity.getJsonnumberList15();
        if (jsonnumberList15 != null) {
            stmt.bindString(11, jsonnumberList15);
        }
 
        String jsonnumberList16 = entity.getJsonnumberList16();
        if (jsonnumberList16 != null) {
            stmt.bindString(12, jsonnumberList16);
        }
 
        String jsonzbList = entity.getJsonzbList();
        if (jsonzbList != null) {
            stmt.bindString(13, jsonzbList);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(15, subTitle);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(16, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's columns begin, so with offset 0 the
        // id is column 0 and with offset 4 it is column 4; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Suoshui readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order and must match the order of the Suoshui
        // constructor's parameters.
        Suoshui entity = new Suoshui(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // rongcuo1
            cursor.getInt(offset + 2), // rongcuo2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lotId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lotName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jsonnumberList1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // jsonnumberList2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jsonnumberList3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jsonnumberList4
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jsonnumberList14
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jsonnumberList15
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jsonnumberList16
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // jsonzbList
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // title
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // subTitle
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Suoshui entity, int offset) {
        // Refills an existing instance in place, overwriting every field including the id with the
        // row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The int columns are read directly with no isNull check because the table declares them
        // NOT NULL.
        entity.setRongcuo1(cursor.getInt(offset + 1));
        entity.setRongcuo2(cursor.getInt(offset + 2));
        entity.setLotId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLotName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJsonnumberList1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJsonnumberList2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJsonnumberList3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJsonnumberList4(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJsonnumberList14(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJsonnumberList15(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJsonnumberList16(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJsonzbList(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Suoshui entity, long rowId) {
        // The entity takes the row id from the insert as its key; a row id of 42 sets id to 42 and
        // returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Suoshui entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Suoshui entity) {
        // Unlike getKey there is no null check here, so the entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
    
}
