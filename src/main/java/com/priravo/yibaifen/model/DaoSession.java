/*
 * Builds, for one database connection, the seven entity DAOs of the app's model and keeps them for
 * the life of the session. The constructor works through each DAO in turn. It takes the DAO's
 * shared DaoConfig from the map, clones it and gives the clone an identity scope of the requested
 * type. It then builds the DAO on that clone and registers the DAO under its entity class. clear()
 * empties those seven identity scopes, and each getter hands out the same DAO instance on every
 * call.
 */
package com.priravo.yibaifen.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// Written by hand in the form greenDAO 3.3.0 generates (no generator is run).
/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the configs, kept so clear() can reach the identity scope each one
     * owns.
     */
    private final DaoConfig localInfoDaoConfig;
    private final DaoConfig tExamStorehouseDaoConfig;
    private final DaoConfig tExerciseCategoryDaoConfig;
    private final DaoConfig tExaminationDaoConfig;
    private final DaoConfig tVideoDaoConfig;
    private final DaoConfig tChapterCategoryDaoConfig;
    private final DaoConfig tExamRecordDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and returned unchanged by the getters
     * below.
     */
    private final LocalInfoDao localInfoDao;
    private final TExamStorehouseDao tExamStorehouseDao;
    private final TExerciseCategoryDao tExerciseCategoryDao;
    private final TExaminationDao tExaminationDao;
    private final TVideoDao tVideoDao;
    private final TChapterCategoryDao tChapterCategoryDao;
    private final TExamRecordDao tExamRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base class, which uses it for session-wide work such as
        // transactions.
        super(db);

        // The map must hold an entry for each of the seven DAO classes; a missing one makes get
        // return null and clone throw NullPointerException. Cloning keeps the identity scope set
        // on the next line local to this session instead of writing it into the shared map entry.
        localInfoDaoConfig = daoConfigMap.get(LocalInfoDao.class).clone();
        localInfoDaoConfig.initIdentityScope(type);

        tExamStorehouseDaoConfig = daoConfigMap.get(TExamStorehouseDao.class).clone();
        tExamStorehouseDaoConfig.initIdentityScope(type);

        tExerciseCategoryDaoConfig = daoConfigMap.get(TExerciseCategoryDao.class).clone();
        tExerciseCategoryDaoConfig.initIdentityScope(type);

        tExaminationDaoConfig = daoConfigMap.get(TExaminationDao.class).clone();
        tExaminationDaoConfig.initIdentityScope(type);

        tVideoDaoConfig = daoConfigMap.get(TVideoDao.class).clone();
        tVideoDaoConfig.initIdentityScope(type);

        tChapterCategoryDaoConfig = daoConfigMap.get(TChapterCategoryDao.class).clone();
        tChapterCategoryDaoConfig.initIdentityScope(type);

        tExamRecordDaoConfig = daoConfigMap.get(TExamRecordDao.class).clone();
        tExamRecordDaoConfig.initIdentityScope(type);

        // Built only after every config has its identity scope, since each DAO takes the scope
        // from its config when it is constructed; reversing the two blocks would leave the DAOs
        // without that scope.
        localInfoDao = new LocalInfoDao(localInfoDaoConfig, this);
        tExamStorehouseDao = new TExamStorehouseDao(tExamStorehouseDaoConfig, this);
        tExerciseCategoryDao = new TExerciseCategoryDao(tExerciseCategoryDaoConfig, this);
        tExaminationDao = new TExaminationDao(tExaminationDaoConfig, this);
        tVideoDao = new TVideoDao(tVideoDaoConfig, this);
        tChapterCategoryDao = new TChapterCategoryDao(tChapterCategoryDaoConfig, this);
        tExamRecordDao = new TExamRecordDao(tExamRecordDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as insert or
        // load with an entity class, find the matching DAO.
        registerDao(LocalInfo.class, localInfoDao);
        registerDao(TExamStorehouse.class, tExamStorehouseDao);
        registerDao(TExerciseCategory.class, tExerciseCategoryDao);
        registerDao(TExamination.class, tExaminationDao);
        registerDao(TVideo.class, tVideoDao);
        registerDao(TChapterCategory.class, tChapterCategoryDao);
        registerDao(TExamRecord.class, tExamRecordDao);
    }

    /**
     * Empties each cached entity map, so the next load reads rows again from the database instead
     * of returning instances already held; the rows themselves are not touched.
     */
    public void clear() {
        localInfoDaoConfig.clearIdentityScope();
        tExamStorehouseDaoConfig.clearIdentityScope();
        tExerciseCategoryDaoConfig.clearIdentityScope();
        tExaminationDaoConfig.clearIdentityScope();
        tVideoDaoConfig.clearIdentityScope();
        tChapterCategoryDaoConfig.clearIdentityScope();
        tExamRecordDaoConfig.clearIdentityScope();
    }

    public LocalInfoDao getLocalInfoDao() {
        return localInfoDao;
    }

    public TExamStorehouseDao getTExamStorehouseDao() {
        return tExamStorehouseDao;
    }

    public TExerciseCategoryDao getTExerciseCategoryDao() {
        return tExerciseCategoryDao;
    }

    public TExaminationDao getTExaminationDao() {
        return tExaminationDao;
    }

    public TVideoDao getTVideoDao() {
        return tVideoDao;
    }

    public TChapterCategoryDao getTChapterCategoryDao() {
        return tChapterCategoryDao;
    }

    public TExamRecordDao getTExamRecordDao() {
        return tExamRecordDao;
    }

}
