/*
 * Routes greenDAO schema upgrades through MigrationHelper and gives it callbacks that drop and
 * create every table through DaoMaster.
 */
package net.taltaria.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import net.taltaria.lottery.utils.MigrationHelper;
import net.taltaria.model.greendao.gen.ArticleDao;
import net.taltaria.model.greendao.gen.CQSSCSkillDao;
import net.taltaria.model.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class LebiCommonDaoMasterHelper extends DaoMaster.OpenHelper{

	/**
	 * Passes the database name and cursor factory straight to DaoMaster.OpenHelper.
	 */
	public LebiCommonDaoMasterHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	/**
	 * Runs when the stored schema version is older than the one DaoMaster is built with. Only
	 * ArticleDao and CQSSCSkillDao are handed to the migration, so an entity's DAO class must be
	 * added to that argument list for it to be included.
	 */
	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// 升级时迁移表结构并保留已有数据
		MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

			@Override
			public void onCreateAllTables(Database db, boolean ifNotExists) {
				// ifNotExists is forwarded unchanged, so MigrationHelper decides whether creation
				// tolerates tables that already exist.
				DaoMaster.createAllTables(db, ifNotExists);
			}

			@Override
			public void onDropAllTables(Database db, boolean ifExists) {
				DaoMaster.dropAllTables(db, ifExists);
			}
		}, ArticleDao.class,  CQSSCSkillDao.class);
	}

}
