/*
 * Maps Article objects to rows of the ARTICLE SQLite table and back, plugging into greenDAO's
 * AbstractDao with a Long primary key held in the "_id" column. The Properties ordinals, the
 * column order in createTable, the 1-based bind slots in both bindValues methods and the cursor
 * offsets in both readEntity methods all follow the same 38-position layout, so they must change
 * together. Writes go through bindValues, and after an insert updateKeyAfterInsert copies SQLite's
 * row id back into dbid. Reads go through readKey and readEntity, and getKey and hasKey let
 * AbstractDao tell stored entities from unsaved ones by whether dbid is set.
 */
package net.taltaria.model.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.taltaria.model.Article;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ARTICLE".
*/
public class ArticleDao extends AbstractDao<Article, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of using this
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "ARTICLE";

    /**
     * Properties of entity Article.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column's ordinal, which is its position in the
         * CREATE TABLE list and its offset within a cursor row; the true flag marks dbid as the
         * primary key, stored in "_id" as INTEGER PRIMARY KEY, so SQLite treats it as the row id.
         */
        public final static Property Dbid = new Property(0, Long.class, "dbid", true, "_id");
        /**
         * Id is an ordinary TEXT column at ordinal 1, separate from the Dbid key, and nothing here
         * makes it unique or required.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Ename = new Property(2, String.class, "ename", false, "ENAME");
        public final static Property Aid = new Property(3, String.class, "aid", false, "AID");
        public final static Property Money = new Property(4, String.class, "money", false, "MONEY");
        public final static Property Issue = new Property(5, String.class, "issue", false, "ISSUE");
        public final static Property Isout = new Property(6, String.class, "isout", false, "ISOUT");
        public final static Property Eid = new Property(7, String.class, "eid", false, "EID");
        public final static Property Ismoney = new Property(8, String.class, "ismoney", false, "ISMONEY");
        public final static Property Chengji = new Property(9, String.class, "chengji", false, "CHENGJI");
        public final static Property Time = new Property(10, String.class, "time", false, "TIME");
        public final static Property Pubdate = new Property(11, String.class, "pubdate", false, "PUBDATE");
        public final static Property Isok = new Property(12, String.class, "isok", false, "ISOK");
        public final static Property Lotid = new Property(13, String.class, "lotid", false, "LOTID");
        public final static Property Award_code = new Property(14, String.class, "award_code", false, "AWARD_CODE");
        public final static Property Views = new Property(15, String.class, "views", false, "VIEWS");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        public final static Property Addtime = new Property(17, String.class, "addtime", false, "ADDTIME");
        public final static Property Point = new Property(18, String.class, "point", false, "POINT");
        public final static Property Content = new Property(19, String.class, "content", false, "CONTENT");
        public final static Property Kpi = new Property(20, String.class, "kpi", false, "KPI");
        public final static Property Comefrom = new Property(21, String.class, "comefrom", false, "COMEFROM");
        public final static Property Sissue = new Property(22, String.class, "sissue", false, "SISSUE");
        public final static Property Eissue = new Property(23, String.class, "eissue", false, "EISSUE");
        public final static Property Dtype = new Property(24, String.class, "dtype", false, "DTYPE");
        public final static Property Locus = new Property(25, String.class, "locus", false, "LOCUS");
        public final static Property Type = new Property(26, String.class, "type", false, "TYPE");
        public final static Property Nowmoney = new Property(27, String.class, "nowmoney", false, "NOWMONEY");
        public final static Property Col = new Property(28, String.class, "col", false, "COL");
        public final static Property Clicks = new Property(29, String.class, "clicks", false, "CLICKS");
        public final static Property Stararc = new Property(30, String.class, "stararc", false, "STARARC");
        public final static Property Sanzi = new Property(31, String.class, "sanzi", false, "SANZI");
        public final static Property Headpicurl = new Property(32, String.class, "headpicurl", false, "HEADPICURL");
        public final static Property P_type = new Property(33, String.class, "p_type", false, "P_TYPE");
        /**
         * Star is the only primitive-typed property, a boolean with no null state, which is why
         * its column is INTEGER NOT NULL and why the bind and read code skip the null checks for
         * it.
         */
        public final static Property Star = new Property(34, boolean.class, "star", false, "STAR");
        public final static Property Yiyu = new Property(35, String.class, "yiyu", false, "YIYU");
        public final static Property Sjh = new Property(36, String.class, "sjh", false, "SJH");
        /**
         * Eids is the last ordinal, 37, so a row has 38 columns and the highest bind slot used is
         * 38.
         */
        public final static Property Eids = new Property(37, String.class, "eids", false, "EIDS");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session passed to the superclass.
     */
    public ArticleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession, which is handed to AbstractDao alongside the
     * configuration.
     */
    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the words apart when the clause is joined
        // to the table name; with ifNotExists false the statement starts "CREATE TABLE
        // \"ARTICLE\"", and with true it starts "CREATE TABLE IF NOT EXISTS \"ARTICLE\"".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 to 37, matching Properties. Every column except
        // STAR is nullable TEXT or the key. A mismatch here would make cursor offsets read the
        // wrong field.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbid
                "\"ID\" TEXT," + // 1: id
                "\"ENAME\" TEXT," + // 2: ename
                "\"AID\" TEXT," + // 3: aid
                "\"MONEY\" TEXT," + // 4: money
                "\"ISSUE\" TEXT," + // 5: issue
                "\"ISOUT\" TEXT," + // 6: isout
                "\"EID\" TEXT," + // 7: eid
                "\"ISMONEY\" TEXT," + // 8: ismoney
                "\"CHENGJI\" TEXT," + // 9: chengji
                "\"TIME\" TEXT," + // 10: time
                "\"PUBDATE\" TEXT," + // 11: pubdate
                "\"ISOK\" TEXT," + // 12: isok
                "\"LOTID\" TEXT," + // 13: lotid
                "\"AWARD_CODE\" TEXT," + // 14: award_code
                "\"VIEWS\" TEXT," + // 15: views
                "\"TITLE\" TEXT," + // 16: title
                "\"ADDTIME\" TEXT," + // 17: addtime
                "\"POINT\" TEXT," + // 18: point
                "\"CONTENT\" TEXT," + // 19: content
                "\"KPI\" TEXT," + // 20: kpi
                "\"COMEFROM\" TEXT," + // 21: comefrom
                "\"SISSUE\" TEXT," + // 22: sissue
                "\"EISSUE\" TEXT," + // 23: eissue
                "\"DTYPE\" TEXT," + // 24: dtype
                "\"LOCUS\" TEXT," + // 25: locus
                "\"TYPE\" TEXT," + // 26: type
                "\"NOWMONEY\" TEXT," + // 27: nowmoney
                "\"COL\" TEXT," + // 28: col
                "\"CLICKS\" TEXT," + // 29: clicks
                "\"STARARC\" TEXT," + // 30: stararc
                "\"SANZI\" TEXT," + // 31: sanzi
                "\"HEADPICURL\" TEXT," + // 32: headpicurl
                "\"P_TYPE\" TEXT," + // 33: p_type
                "\"STAR\" INTEGER NOT NULL ," + // 34: star
                "\"YIYU\" TEXT," + // 35: yiyu
                "\"SJH\" TEXT," + // 36: sjh
                "\"EIDS\" TEXT);"); // 37: eids
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "ARTICLE", which does nothing when
        // the table is absent; with false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Article entity) {
        // Statements are reused across entities and SQLite keeps bindings until they are cleared,
        // so without this a null field would silently keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null dbid leaves slot 1 unbound, hence NULL, and on insert SQLite then assigns a fresh
        // row id to the INTEGER PRIMARY KEY column.
        Long dbid = entity.getDbid();
        if (dbid != null) {
            // Bind slots are 1-based while ordinals start at 0, so each field goes to ordinal plus
            // one: dbid, ordinal 0, goes to slot 1.
            stmt.bindLong(1, dbid);
        }
 
        String id = entity.getId();
        if (id != null) {
            // Each nullable String follows the same pattern: bound only when non-null, otherwise
            // left NULL by the clearBindings call above.
            stmt.bindString(2, id);
        }
 
        String ename = entity.getEname();
        if (ename != null) {
            stmt.bindString(3, ename);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(4, aid);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(5, money);
        }
 
        String issue = entity.getIssue();
        if (issue != null) {
            stmt.bindString(6, issue);
        }
 
        String isout = entity.getIsout();
        if (isout != null) {
            stmt.bindString(7, isout);
        }
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(8, eid);
        }
 
        String ismoney = entity.getIsmoney();
        if (ismoney != null) {
            stmt.bindString(9, ismoney);
        }
 
        String chengji = entity.getChengji();
        if (chengji != null) {
            stmt.bindString(10, chengji);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }
 
        String pubdate = entity.getPubdate();
        if (pubdate != null) {
            stmt.bindString(12, pubdate);
        }
 
        String isok = entity.getIsok();
        if (isok != null) {
            stmt.bindString(13, isok);
        }
 
        String lotid = entity.getLotid();
        if (lotid != null) {
            stmt.bindString(14, lotid);
        }
 
        String award_code = entity.getAward_code();
        if (award_code != null) {
            stmt.bindString(15, award_code);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(16, views);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // Worked mapping: title has ordinal 16 in Properties and in the DDL, so it is bound to
            // slot 17 here and read back from offset + 16.
            stmt.bindString(17, title);
        }
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(18, addtime);
        }
 
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(19, point);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(20, content);
        }
 
        String kpi = entity.getKpi();
        if (kpi != null) {
            stmt.bindString(21, kpi);
        }
 
        String comefrom = entity.getComefrom();
        if (comefrom != null) {
            stmt.bindString(22, comefrom);
        }
 
        String sissue = entity.getSissue();
        if (sissue != null) {
            stmt.bindString(23, sissue);
        }
 
        String eissue = entity.getEissue();
        if (eissue != null) {
            stmt.bindString(24, eissue);
        }
 
        String dtype = entity.getDtype();
        if (dtype != null) {
            stmt.bindString(25, dtype);
        }
 
        String locus = entity.getLocus();
        if (locus != null) {
            stmt.bindString(26, locus);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(27, type);
        }
 
        String nowmoney = entity.getNowmoney();
        if (nowmoney != null) {
            stmt.bindString(28, nowmoney);
        }
 
        String col = entity.getCol();
        if (col != null) {
            stmt.bindString(29, col);
        }
 
        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(30, clicks);
        }
 
        String stararc = entity.getStararc();
        if (stararc != null) {
            stmt.bindString(31, stararc);
        }
 
        String sanzi = entity.getSanzi();
        if (sanzi != null) {
            stmt.bindString(32, sanzi);
        }
 
        String headpicurl = entity.getHeadpicurl();
        if (headpicurl != null) {
            stmt.bindString(33, headpicurl);
        }
 
        String p_type = entity.getP_type();
        if (p_type != null) {
            stmt.bindString(34, p_type);
        }
        // Star is always bound, as 1 for true and 0 for false, which satisfies the NOT NULL
        // constraint on STAR for every entity.
        stmt.bindLong(35, entity.getStar() ? 1L: 0L);
 
        String yiyu = entity.getYiyu();
        if (yiyu != null) {
            stmt.bindString(36, yiyu);
        }
 
        String sjh = entity.getSjh();
        if (sjh != null) {
            stmt.bindString(37, sjh);
        }
 
        String eids = entity.getEids();
        if (eids != null) {
            // eids has ordinal 37, so it fills slot 38, the last placeholder the statement must
            // declare.
            stmt.bindString(38, eids);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        // Same column-to-slot mapping as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; the two bodies must stay identical in slot numbers, or rows written
        // through one path would differ from the other.
        stmt.clearBindings();
 
        Long dbid = entity.getDbid();
        if (dbid != null) {
            // Null dbid stays unbound here too, so inserts through this overload also let SQLite
            // pick the row id.
            stmt.bindLong(1, dbid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ename = entity.getEname();
        if (ename != null) {
            stmt.bindString(3, ename);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(4, aid);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(5, money);
        }
 
        String issue = entity.getIssue();
        if (issue != null) {
            stmt.bindString(6, issue);
        }
 
        String isout = entity.getIsout();
        if (isout != null) {
            stmt.bindString(7, isout);
        }
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(8, eid);
        }
 
        String ismoney = entity.getIsmoney();
        if (ismoney != null) {
            stmt.bindString(9, ismoney);
        }
 
        String chengji = entity.getChengji();
        if (chengji != null) {
            stmt.bindString(10, chengji);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }
 
        String pubdate = entity.getPubdate();
        if (pubdate != null) {
            stmt.bindString(12, pubdate);
        }
 
        String isok = entity.getIsok();
        if (isok != null) {
            stmt.bindString(13, isok);
        }
 
        String lotid = entity.getLotid();
        if (lotid != null) {
            stmt.bindString(14, lotid);
        }
 
        String award_code = entity.getAward_code();
        if (award_code != null) {
            stmt.bindString(15, award_code);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(16, views);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(18, addtime);
        }
 
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(19, point);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(20, content);
        }
 
        String kpi = entity.getKpi();
        if (kpi != null) {
            stmt.bindString(21, kpi);
        }
 
        String comefrom = entity.getComefrom();
        if (comefrom != null) {
            stmt.bindString(22, comefrom);
        }
 
        String sissue = entity.getSissue();
        if (sissue != null) {
            stmt.bindString(23, sissue);
        }
 
        String eissue = entity.getEissue();
        if (eissue != null) {
            stmt.bindString(24, eissue);
        }
 
        String dtype = entity.getDtype();
        if (dtype != null) {
            stmt.bindString(25, dtype);
        }
 
        String locus = entity.getLocus();
        if (locus != null) {
            stmt.bindString(26, locus);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(27, type);
        }
 
        String nowmoney = entity.getNowmoney();
        if (nowmoney != null) {
            stmt.bindString(28, nowmoney);
        }
 
        String col = entity.getCol();
        if (col != null) {
            stmt.bindString(29, col);
        }
 
        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(30, clicks);
        }
 
        String stararc = entity.getStararc();
        if (stararc != null) {
            stmt.bindString(31, stararc);
        }
 
        String sanzi = entity.getSanzi();
        if (sanzi != null) {
            stmt.bindString(32, sanzi);
        }
 
        String headpicurl = entity.getHeadpicurl();
        if (headpicurl != null) {
            stmt.bindString(33, headpicurl);
        }
 
        String p_type = entity.getP_type();
        if (p_type != null) {
            stmt.bindString(34, p_type);
        }
        // Star is bound as 1 or 0 unconditionally, matching slot 35 in the other overload.
        stmt.bindLong(35, entity.getStar() ? 1L: 0L);
 
        String yiyu = entity.getYiyu();
        if (yiyu != null) {
            stmt.bindString(36, yiyu);
        }
 
        String sjh = entity.getSjh();
        if (sjh != null) {
            stmt.bindString(37, sjh);
        }
 
        String eids = entity.getEids();
        if (eids != null) {
            // Final slot 38 for eids, mirroring the DatabaseStatement version.
            stmt.bindString(38, eids);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 because dbid has ordinal 0. The offset lets the entity's
        // columns start partway through a wider cursor row, and a NULL _id yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Article readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order and must line up with the parameter order of
        // Article's constructor. Each value comes from offset plus its ordinal, so with offset 0
        // title is read from column 16, and with offset 5 it is read from column 21. NULL text
        // columns become null fields, while star is decoded as any nonzero short meaning true.
        Article entity = new Article( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // money
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // issue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isout
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // eid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ismoney
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chengji
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pubdate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isok
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lotid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // award_code
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // views
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // addtime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // point
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // content
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // kpi
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // comefrom
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sissue
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // eissue
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // dtype
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // locus
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // type
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // nowmoney
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // col
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // clicks
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // stararc
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sanzi
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // headpicurl
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // p_type
            cursor.getShort(offset + 34) != 0, // star
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // yiyu
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // sjh
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // eids
        );
        // The new entity is fully populated from the row, including its key, so it can be used as
        // a stored entity straight away.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Article entity, int offset) {
        // Overwrites every field of an existing Article in place from the row, using the same
        // offsets as the constructing overload, so both readers must change together if the column
        // layout changes.
        entity.setDbid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMoney(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIssue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsout(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsmoney(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChengji(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPubdate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsok(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLotid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAward_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setViews(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAddtime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPoint(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setKpi(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setComefrom(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSissue(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setEissue(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDtype(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLocus(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setNowmoney(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCol(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setClicks(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStararc(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSanzi(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHeadpicurl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setP_type(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // star reads column offset + 34 as a short and treats any nonzero value as true, so 1
        // gives true and 0 gives false, matching what bindValues writes.
        entity.setStar(cursor.getShort(offset + 34) != 0);
        entity.setYiyu(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSjh(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // eids, ordinal 37, is the last column read, so the cursor row must hold at least offset +
        // 38 columns.
        entity.setEids(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Article entity, long rowId) {
        // SQLite's new row id is stored into dbid so the in-memory entity now carries the key of
        // the row just written; for example, an insert that gets row id 12 leaves getDbid()
        // returning 12.
        entity.setDbid(rowId);
        // The same row id is returned as the entity's key for AbstractDao to use after the insert.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Article entity) {
        // A null entity yields a null key here instead of an exception, and an unsaved entity
        // whose dbid is still null also yields null.
        if(entity != null) {
            return entity.getDbid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Article entity) {
        // Unlike getKey, this calls getDbid directly, so the entity passed in must be non-null;
        // the result is true only once dbid holds a value, whether it was set by the caller or by
        // updateKeyAfterInsert.
        return entity.getDbid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Article rows may be updated in place through this
        // DAO, using the dbid key to find the row.
        return true;
    }
    
}
