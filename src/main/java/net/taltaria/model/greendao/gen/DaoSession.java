/*
 * Gives one unit of work its own DAO instances: each DaoConfig from DaoMaster is cloned and given
 * a fresh identity scope, so sessions never share cached entities, then each DAO is built on its
 * clone and registered under its entity class.
 */
package net.taltaria.model.greendao.gen;

import java.util.Map;

import net.taltaria.model.Article;
import net.taltaria.model.cqssc.CQSSCSkill;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig articleDaoConfig;
    private final DaoConfig cQSSCSkillDaoConfig;

    private final ArticleDao articleDao;
    private final CQSSCSkillDao cQSSCSkillDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's config untouched; the DAOs below
        // must be built after this so they see the new scope.
        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleDaoConfig.initIdentityScope(type);

        cQSSCSkillDaoConfig = daoConfigMap.get(CQSSCSkillDao.class).clone();
        cQSSCSkillDaoConfig.initIdentityScope(type);

        articleDao = new ArticleDao(articleDaoConfig, this);
        cQSSCSkillDao = new CQSSCSkillDao(cQSSCSkillDaoConfig, this);

        registerDao(Article.class, articleDao);
        registerDao(CQSSCSkill.class, cQSSCSkillDao);
    }
    
    public void clear() {
        // Empties both caches so the next load reads from the database again.
        articleDaoConfig.clearIdentityScope();
        cQSSCSkillDaoConfig.clearIdentityScope();
    }

    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public CQSSCSkillDao getCQSSCSkillDao() {
        return cQSSCSkillDao;
    }

}
