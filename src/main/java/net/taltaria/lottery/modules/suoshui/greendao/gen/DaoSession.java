/*
 * Creates one SuoshuiDao per session and registers it for the Suoshui entity class. The session
 * gets its own identity scope by cloning the shared DaoConfig and initialising that copy's scope,
 * and clear() empties that scope.
 */
package net.taltaria.lottery.modules.suoshui.greendao.gen;

import java.util.Map;

import net.taltaria.lottery.modules.suoshui.model.Suoshui;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig suoshuiDaoConfig;

    private final SuoshuiDao suoshuiDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's cache separate from other sessions built from the same
        // config map.
        suoshuiDaoConfig = daoConfigMap.get(SuoshuiDao.class).clone();
        suoshuiDaoConfig.initIdentityScope(type);

        suoshuiDao = new SuoshuiDao(suoshuiDaoConfig, this);
        // Registering maps Suoshui.class to this DAO, so the session's generic entity calls reach
        // it.
        registerDao(Suoshui.class, suoshuiDao);
    }

    public void clear() {
        suoshuiDaoConfig.clearIdentityScope();
    }

    public SuoshuiDao getSuoshuiDao() {
        return suoshuiDao;
    }

}
