/*
 * Maps CQSSCSkill to the CQSSCSKILL SQLite table for greenDAO: the static methods create and drop
 * the table, bindValues writes an entity into an insert or update statement, and readEntity
 * rebuilds one from a cursor row. All of them share one column order, tid first, then seven text
 * columns, then star, so the Properties ordinals, the CREATE statement, texts() and the cursor
 * offsets must change together. The key is the text tid, not a generated rowid.
 */
package net.taltaria.model.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.taltaria.model.cqssc.CQSSCSkill;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CQSSCSKILL".
*/
public class CQSSCSkillDao extends AbstractDao<CQSSCSkill, String> {

    public static final String TABLENAME = "CQSSCSKILL";

    /**
     * Properties of entity CQSSCSkill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks tid as the primary key; every ordinal must match the
         * column position in createTable.
         */
        public final static Property Tid = new Property(0, String.class, "tid", true, "TID");
        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Views = new Property(3, String.class, "views", false, "VIEWS");
        public final static Property Dateline = new Property(4, String.class, "dateline", false, "DATELINE");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Lotid = new Property(7, String.class, "lotid", false, "LOTID");
        /**
         * star is a boolean in Java but stored as INTEGER 0 or 1.
         */
        public final static Property Star = new Property(8, boolean.class, "star", false, "STAR");
    }


    public CQSSCSkillDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses, passing its own cloned config so each session keeps a
     * separate identity scope.
     */
    public CQSSCSkillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CQSSCSKILL", so
        // running it on an existing table does nothing; with false it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STAR is NOT NULL, so bindValues must bind it every time, even when text columns are left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CQSSCSKILL\" (" + //
                "\"TID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tid
                "\"SUBJECT\" TEXT," + // 1: subject
                "\"AUTHOR\" TEXT," + // 2: author
                "\"VIEWS\" TEXT," + // 3: views
                "\"DATELINE\" TEXT," + // 4: dateline
                "\"MESSAGE\" TEXT," + // 5: message
                "\"TYPE\" TEXT," + // 6: type
                "\"LOTID\" TEXT," + // 7: lotid
                "\"STAR\" INTEGER NOT NULL );"); // 8: star
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CQSSCSKILL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CQSSCSkill entity) {
        // The compiled statement is reused between entities, so old bindings are cleared first; a
        // null text is then skipped and stays SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // SQLite parameters are 1-based, so array index i goes to parameter i+1: tid to 1,
                // lotid to 8.
                stmt.bindString(i + 1, texts[i]);
            }
        }
        // Parameter 9 is STAR: true binds 1, false binds 0.
        stmt.bindLong(9, entity.getStar() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CQSSCSkill entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two overloads must stay in step.
        stmt.clearBindings();
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        stmt.bindLong(9, entity.getStar() ? 1L: 0L);
    }

    /** The TEXT columns 0 to 7 in column order. */
    private static String[] texts(CQSSCSkill entity) {
        // The order here is the column order 0 to 7, which is what makes the i+1 parameter mapping
        // correct.
        return new String[]{entity.getTid(), entity.getSubject(), entity.getAuthor(), entity.getViews(),
                entity.getDateline(), entity.getMessage(), entity.getType(), entity.getLotid()};
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 is tid; the offset lets the same code read this entity from a row whose
        // columns start later, as in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CQSSCSkill readEntity(Cursor cursor, int offset) {
        CQSSCSkill entity = new CQSSCSkill();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CQSSCSkill entity, int offset) {
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setViews(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateline(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLotid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getShort != 0 turns the stored 0/1 back into the boolean; with offset 0 the value sits
        // at column 8, and no null check is needed because the column is NOT NULL.
        entity.setStar(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(CQSSCSkill entity, long rowId) {
        // The key is the tid already set before the insert, so the SQLite rowId is not used and
        // the entity is left unchanged.
        return entity.getTid();
    }
    
    @Override
    public String getKey(CQSSCSkill entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getTid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CQSSCSkill entity) {
        // An entity with a null tid has no key; inserting it would break the NOT NULL constraint
        // on TID.
        return entity.getTid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite an existing row, matched by its tid.
        return true;
    }
    
}
