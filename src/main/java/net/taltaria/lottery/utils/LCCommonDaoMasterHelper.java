/*
 * Opens the greenDAO database, and on a version rise runs MigrationHelper instead of
 * DevOpenHelper's drop and recreate. DaoMaster's create and drop are handed over so that saved
 * rows of the SuoshuiDao table are copied across.
 */
package net.taltaria.lottery.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoMaster;
import net.taltaria.lottery.modules.suoshui.greendao.gen.SuoshuiDao;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the library part's database (the saved 缩水 sets) and keeps its rows on a schema upgrade.
 */
public class LCCommonDaoMasterHelper extends DaoMaster.OpenHelper {

	public LCCommonDaoMasterHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	/**
	 * Only the DAO classes passed at the end keep their rows; any other table is dropped and
	 * recreated empty.
	 */
	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// 升级时迁移表结构并保留已有数据
		MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

			@Override
			public void onCreateAllTables(Database db, boolean ifNotExists) {
				// Runs after the drop with ifNotExists false, so the table is built to the current
				// DAO layout.
				DaoMaster.createAllTables(db, ifNotExists);
			}

			@Override
			public void onDropAllTables(Database db, boolean ifExists) {
				// Runs with ifExists true, only after the snapshot copies have been made.
				DaoMaster.dropAllTables(db, ifExists);
			}
		}, SuoshuiDao.class);
	}

}
