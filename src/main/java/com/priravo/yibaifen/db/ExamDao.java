/*
 * Reads and writes question rows of the TExamination table through the greenDAO session returned
 * by APP.getDaoInstance(), and holds no state of its own. Write helpers insert, replace, update or
 * delete rows. Query helpers build a fresh QueryBuilder per call, mostly keep Status 0 rows,
 * narrow by Exam_category_id 1, 2 or 3 and by the category ids that FenleiDao returns for a
 * storehouse, and treat a null Is_answer as not yet answered. The ...PanduanNot, ...DanxuanNot and
 * ...DuoxuanNot methods take unanswered rows first and top up from their plain counterpart, and
 * the query_kemu, query_zige and query_huifu builders concatenate these draws in fixed sizes. A
 * last group lists, counts or clears the Errored, Errored_vip, Collected and Collected_vip marks
 * of one storehouse.
 */
package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.model.DaoSession;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.model.TExaminationDao;
import com.priravo.yibaifen.model.TExerciseCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Has only static methods and no fields, so callers need no instance, and calls share nothing here
 * except the database behind the session.
 */
public class ExamDao {
    /**
     * insertOrReplace overwrites a row whose key already exists instead of failing. The clear
     * methods near the end rely on this to write back a row after changing one flag.
     */
    public static void insertExamination(TExamination examination) {
        DaoSession session = APP.getDaoInstance();
        session.getTExaminationDao().insertOrReplace(examination);
    }

    /**
     * insertOrReplaceInTx writes the whole list inside one transaction, so an exception partway
     * rolls the batch back. Rows whose keys already exist are replaced, as in insertExamination.
     */
    public static void insertBatchExamination(List<TExamination> lists) {
        DaoSession session = APP.getDaoInstance();
        session.getTExaminationDao().insertOrReplaceInTx(lists);
    }

    /**
     * Deletes by the entity's key, so the object must carry the key of a stored row. An object
     * without a matching row deletes nothing.
     */
    public static void deleteExamination(TExamination examination) {
        DaoSession session = APP.getDaoInstance();
        session.getTExaminationDao().delete(examination);
    }

    /**
     * Runs one DELETE statement for the key instead of loading the row first.
     * executeDeleteWithoutDetachingEntities leaves any copy already held in the session's identity
     * scope in place.
     */
    public static void deleteById(long id) {
        DaoSession session = APP.getDaoInstance();
        session.getTExaminationDao().queryBuilder()
                .where(TExaminationDao.Properties.Id.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Copies the listed content columns from examination onto entity, then updates entity by its
     * key. entity must therefore be a row already loaded from this table, while examination only
     * supplies values.
     */
    public static void updateExamination(TExamination entity, TExamination examination) {
        // Columns not copied below, among them Id, Is_answer, Errored, Errored_vip, Collected,
        // Collected_vip, Sort and Second_exam_storehouse_id, keep the entity's own values, so the
        // marks those columns hold survive this update.
        entity.setAn1(examination.getAn1());
        entity.setAn2(examination.getAn2());
        entity.setAn3(examination.getAn3());
        entity.setAn4(examination.getAn4());
        entity.setAn5(examination.getAn5());
        entity.setAn6(examination.getAn6());
        entity.setAn7(examination.getAn7());
        entity.setAn1_key(examination.getAn1_key());
        entity.setAn2_key(examination.getAn2_key());
        entity.setAn3_key(examination.getAn3_key());
        entity.setAn4_key(examination.getAn4_key());
        entity.setAn5_key(examination.getAn5_key());
        entity.setAn6_key(examination.getAn6_key());
        entity.setAn7_key(examination.getAn7_key());
        entity.setAn1_right(examination.getAn1_right());
        entity.setAn2_right(examination.getAn2_right());
        entity.setAn3_right(examination.getAn3_right());
        entity.setAn4_right(examination.getAn4_right());
        entity.setAn5_right(examination.getAn5_right());
        entity.setAn6_right(examination.getAn6_right());
        entity.setAn7_right(examination.getAn7_right());
        entity.setAnalysis(examination.getAnalysis());
        entity.setAdded_id(examination.getAdded_id());
        entity.setAnswer_category_id(examination.getAnswer_category_id());
        entity.setBase_exercise_id(examination.getBase_exercise_id());
        entity.setBase_exercise_seq(examination.getBase_exercise_seq());
        entity.setBase_exercise_vip_id(examination.getBase_exercise_vip_id());
        entity.setBase_exercise_vip_seq(examination.getBase_exercise_vip_seq());
        entity.setChapter_category_id(examination.getChapter_category_id());
        entity.setChapter_category_name(examination.getChapter_category_name());
        entity.setCode(examination.getCode());
        entity.setContent(examination.getContent());
        entity.setContent_category_id(examination.getContent_category_id());
        entity.setCreate_time(examination.getCreate_time());
        entity.setUpdate_time(examination.getUpdate_time());
        entity.setDifficult_category_id(examination.getDifficult_category_id());
        entity.setExam_category_id(examination.getExam_category_id());
        entity.setExam_category_name(examination.getExam_category_name());
        entity.setIntensify_exercise_id(examination.getIntensify_exercise_id());
        entity.setIntensify_exercise_seq(examination.getIntensify_exercise_seq());
        entity.setIntensify_exercise_vip_id(examination.getIntensify_exercise_vip_id());
        entity.setIntensify_exercise_vip_seq(examination.getIntensify_exercise_vip_seq());
        entity.setKeywords(examination.getKeywords());
        entity.setModify_count(examination.getModify_count());
        entity.setModify_id(examination.getModify_id());
        entity.setModify_time(examination.getModify_time());
        entity.setNormal(examination.getNormal());
        entity.setPoints_category_id(examination.getPoints_category_id());
        entity.setPrompt_img(examination.getPrompt_img());
        entity.setProvince_id(examination.getProvince_id());
        entity.setRight_count(examination.getRight_count());
        entity.setSequence(examination.getSequence());
        entity.setShow_img(examination.getShow_img());
        entity.setStatus(examination.getStatus());
        entity.setThird_exam_storehouse_id(examination.getThird_exam_storehouse_id());
        entity.setVideo_path(examination.getVideo_path());
        entity.setVip(examination.getVip());
        entity.setVip_sequence(examination.getVip_sequence());
        entity.setVoice_path(examination.getVoice_path());
        // update() writes every column of entity, both the ones set above and the ones left as
        // they were.
        APP.getDaoInstance().getTExaminationDao().update(entity);
    }


    /**
     * Loads the whole table with no filter and no order, across all storehouses. An empty table
     * gives an empty list.
     */
    public static List<TExamination> queryAll() {
        DaoSession session = APP.getDaoInstance();
        return session.getTExaminationDao().loadAll();
    }

    /**
     * Empties the table for every storehouse at once. deleteAllByTiku limits the removal to one
     * Second_exam_storehouse_id.
     */
    public static void deleteAll() {
        DaoSession session = APP.getDaoInstance();
        session.getTExaminationDao().deleteAll();
    }

    /**
     * Removes the rows whose Second_exam_storehouse_id equals the given string in a single DELETE.
     * Like deleteById, it leaves cached objects attached.
     */
    public static void deleteAllByTiku(String examstorehouseId) {
        DaoSession session = APP.getDaoInstance();
        session.getTExaminationDao().queryBuilder()
                .where(TExaminationDao.Properties.Second_exam_storehouse_id.eq(examstorehouseId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns the rows whose Id equals id. Any exception while querying becomes a null return, so
     * callers must tell null (query failed) apart from an empty list (no such row).
     */
    public static List<TExamination> queryById(long id) {
        try {
            DaoSession session = APP.getDaoInstance();
            QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
            entityQueryBuilder.where(TExaminationDao.Properties.Id.eq(id));
            return entityQueryBuilder.list();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Both conditions must hold: Id equals id and Base_exercise_id equals thirdId. As in
     * queryById, a failure turns into null.
     */
    public static List<TExamination> queryByIdAndThirdId(long id, long thirdId) {
        try {
            DaoSession session = APP.getDaoInstance();
            QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
            entityQueryBuilder.where(TExaminationDao.Properties.Id.eq(id),
                    TExaminationDao.Properties.Base_exercise_id.eq(thirdId));
            return entityQueryBuilder.list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares Third_exam_storehouse_id with the string id. It returns null only when the query
     * throws, and otherwise a list that may be empty.
     */
    public static List<TExamination> queryByThirdId(String id) {
        try {
            DaoSession session = APP.getDaoInstance();
            QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
            entityQueryBuilder.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(id));
            return entityQueryBuilder.list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * count() runs a COUNT query instead of loading rows, so it is cheaper than taking the size of
     * queryById. An exception is reported as 0, which looks the same as no match.
     */
    public static long queryCountById(long id) {
        try {
            DaoSession session = APP.getDaoInstance();
            QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
            entityQueryBuilder.where(TExaminationDao.Properties.Id.eq(id));
            long size = entityQueryBuilder.count();
            return size;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Takes element 0 of TikuDao.queryByParentId, fetches its type 2 categories from FenleiDao,
     * and adds one COUNT per category of Status 0 rows whose Base_exercise_id is that category.
     * For example, categories holding 30 and 12 such rows give 42. An empty child list makes
     * get(0) throw, and that exception, like any other, yields 0.
     */
    public static long queryKemu1Count(long tikuId) {
        try {
            List<TExamStorehouse> tikuList = TikuDao.queryByParentId(tikuId);
            List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuList.get(0).getId(), 2);
            long size = 0;
            for (TExerciseCategory category : categoryList) {
                // A new builder is needed for each category because where() adds to the conditions
                // of a builder. Reusing one would AND two different Base_exercise_id tests
                // together and match nothing.
                QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
                qb.where(TExaminationDao.Properties.Base_exercise_id.eq(category.getId()), TExaminationDao.Properties.Status.eq(0));
                size += qb.count();
            }
            return size;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Same tally as queryKemu1Count, but for element 1 of the child list. With fewer than two
     * children, get(1) throws and the method returns 0.
     */
    public static long queryKemu4Count(long tikuId) {
        try {
            List<TExamStorehouse> tikuList = TikuDao.queryByParentId(tikuId);
            List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuList.get(1).getId(), 2);
            long size = 0;
            for (TExerciseCategory category : categoryList) {
                QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
                qb.where(TExaminationDao.Properties.Base_exercise_id.eq(category.getId()), TExaminationDao.Properties.Status.eq(0));
                size += qb.count();
            }
            return size;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Lists the Status 0 rows of one Base_exercise_id, ordered by SQLite's random(), so each call
     * gives a new order. When nothing matches it returns a new empty list, never null.
     */
    public static List<TExamination> queryByJichuId(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(
                TExaminationDao.Properties.Base_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0)
        );
        entityQueryBuilder.orderRaw("random()");
        List<TExamination> entityList = entityQueryBuilder.list();
        if (entityList != null && entityList.size() > 0) {
            return entityList;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Same draw as queryByJichuId, narrowed to rows whose Is_answer is still null. It returns an
     * empty list rather than null when none are left.
     */
    public static List<TExamination> queryByJichuIdNot(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(
                TExaminationDao.Properties.Base_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull()
        );
        entityQueryBuilder.orderRaw("random()");
        List<TExamination> entityList = entityQueryBuilder.list();
        if (entityList != null && entityList.size() > 0) {
            return entityList;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Keeps the Sort order instead of shuffling. Every list() call re-runs the query, so this
     * method reads the rows up to three times plus one COUNT for the log. It returns null, not an
     * empty list, when nothing matches.
     */
    public static List<TExamination> queryByVipJichuId(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Base_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0));
        entityQueryBuilder.orderAsc(TExaminationDao.Properties.Sort);
        MLog.e("dddd queryByVipJichuId " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Selects Status 0 rows whose Base_exercise_id is a TEXERCISE_CATEGORY row whose CITY_ID
     * contains the city chosen in LocalDao row 1, framed by hyphens. With a chosen city of 5 the
     * pattern is %-5-%, so a CITY_ID of -3-5-9- matches while -15- does not.
     */
    public static List<TExamination> queryByJichuDifang() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        // LocalDao.queryById(1l) must return a row here; otherwise getUser_select_city_id() is
        // called on null before any query runs.
        entityQueryBuilder.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_ID IN " +
                        "(SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE '%-"
                        + LocalDao.queryById(1l).getUser_select_city_id()
                        + "-%')"));
        entityQueryBuilder.orderRaw("random()");
        MLog.e("dddd JichuDifang = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Uses the same city test through BASE_EXERCISE_VIP_ID, ordered by Base_exercise_vip_seq so
     * the sequence stays the same between calls. It returns null when nothing matches.
     */
    public static List<TExamination> queryByVipJichuDifang() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN " +
                        "(SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE '%-"
                        + LocalDao.queryById(1l).getUser_select_city_id()
                        + "-%')"));
        entityQueryBuilder.orderAsc(TExaminationDao.Properties.Base_exercise_vip_seq);
        MLog.e("dddd VipJichuDifang = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Uses the same city test on BASE_EXERCISE_ID as queryByJichuDifang, shuffled by random(), and
     * returns null when empty.
     */
    public static List<TExamination> queryByVipJichuDifangRandom() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_ID IN " +
                        "(SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE '%-"
                        + LocalDao.queryById(1l).getUser_select_city_id()
                        + "-%')"));
        entityQueryBuilder.orderRaw("random()");
        MLog.e("dddd VipJichuDifang = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Matches Base_exercise_vip_id with random order. Because each list() call re-runs the query,
     * the list returned is a fresh random draw, not the one tested for emptiness, though it has
     * the same size.
     */
    public static List<TExamination> queryByVipJichuIdRandom(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Base_exercise_vip_id.eq(id),
                TExaminationDao.Properties.Status.eq(0));
        entityQueryBuilder.orderRaw("random()");
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Same filter and random order as queryByJichuId. The rows are also printed to standard
     * output, which runs the query one more time and gives yet another order.
     */
    public static List<TExamination> queryByQianghuaId(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Base_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0));
        entityQueryBuilder.orderRaw("random()");
        List<TExamination> entityList = entityQueryBuilder.list();
        if (entityList != null && entityList.size() > 0) {
            System.out.println(entityQueryBuilder.list());
            return entityList;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Matches Intensify_exercise_id rather than Base_exercise_id as queryByQianghuaId does, and
     * keeps only rows with a null Is_answer. It returns an empty list when none remain.
     */
    public static List<TExamination> queryByQianghuaIdNot(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(
                TExaminationDao.Properties.Intensify_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull()
        );
        entityQueryBuilder.orderRaw("random()");
        List<TExamination> entityList = entityQueryBuilder.list();
        if (entityList != null && entityList.size() > 0) {
            return entityList;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Same city-based selection through BASE_EXERCISE_ID and random order as queryByJichuDifang.
     * It returns null when empty.
     */
    public static List<TExamination> queryByQianghuaDifang() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_ID IN " +
                        "(SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE '%-"
                        + LocalDao.queryById(1l).getUser_select_city_id()
                        + "-%')"));
        entityQueryBuilder.orderRaw("random()");
        MLog.e("dddd QianghuaDifang = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Matches Base_exercise_id and orders by Sort. It returns null when nothing matches.
     */
    public static List<TExamination> queryByVipQianghuaId(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Base_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0));
        entityQueryBuilder.orderAsc(TExaminationDao.Properties.Sort);
        MLog.e("dddd ---------queryByVipQianghuaId = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Applies the city test through BASE_EXERCISE_VIP_ID but orders by Intensify_exercise_vip_seq,
     * whereas queryByVipJichuDifang orders by Base_exercise_vip_seq.
     */
    public static List<TExamination> queryByVipQianghuaDifang() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN " +
                        "(SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE '%-"
                        + LocalDao.queryById(1l).getUser_select_city_id()
                        + "-%')"));
        entityQueryBuilder.orderAsc(TExaminationDao.Properties.Intensify_exercise_vip_seq);
        MLog.e("dddd QianghuaDifang = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Same rows as queryByVipQianghuaDifang, but ordered by random(), so two calls seldom return
     * the same sequence.
     */
    public static List<TExamination> queryByVipQianghuaDifangRandom() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN " +
                        "(SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE '%-"
                        + LocalDao.queryById(1l).getUser_select_city_id()
                        + "-%')"));
        entityQueryBuilder.orderRaw("random()");
        MLog.e("dddd QianghuaDifang = " + entityQueryBuilder.count());
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Matches Base_exercise_id and Status 0 in random order, and returns null when nothing
     * matches.
     */
    public static List<TExamination> queryByVipQianghuaIdRandom(String id) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Base_exercise_id.eq(id),
                TExaminationDao.Properties.Status.eq(0));
        entityQueryBuilder.orderRaw("random()");
        if (entityQueryBuilder.list() != null && entityQueryBuilder.list().size() > 0) {
            return entityQueryBuilder.list();
        }
        return null;
    }

    /**
     * Counts every row in the table, whatever its storehouse, status or answer.
     */
    public static long queryTotalCount() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        return entityQueryBuilder.count();
    }

    /**
     * Counts the rows whose Second_exam_storehouse_id equals the string tiku. The COUNT runs
     * twice, once for the log and once for the result.
     */
    public static long queryTotalCountByTiku(String tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Second_exam_storehouse_id.eq(tiku));
        MLog.e("ddddd " + tiku + "  count = " + entityQueryBuilder.count());
        return entityQueryBuilder.count();
    }

    /**
     * Counts rows with a non-null Is_answer in the whole table. Since each row either has a value
     * or not, this plus queryNotdoCount equals queryTotalCount when the table does not change in
     * between.
     */
    public static long queryDoCount() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Is_answer.isNotNull());
        return entityQueryBuilder.count();
    }

    /**
     * Counts rows in any storehouse that still have no Is_answer value.
     */
    public static long queryNotdoCount() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> entityQueryBuilder = session.getTExaminationDao().queryBuilder();
        entityQueryBuilder.where(TExaminationDao.Properties.Is_answer.isNull());
        return entityQueryBuilder.count();
    }

    /**
     * Draws up to size random Status 0 rows with Exam_category_id 2 whose Base_exercise_id is one
     * of the type 1 categories that FenleiDao lists for tikuId. isdo true keeps rows with
     * Is_answer set and false keeps rows without it. null repeats the Status 0 test, which lets
     * both kinds through. When there are no categories, it returns an empty list without querying
     * the table.
     */
    public static List<TExamination> queryPanduan(int size, Long tikuId, boolean does, Boolean isdo) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 1);

        List<Long> ids = new ArrayList<>();
        List<TExamination> exList = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        } else {
            return exList;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        // All four conditions are ANDed. The conditional expression must yield a WhereCondition in
        // every case, so the null case maps to a repeated Status 0 test rather than to nothing.
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Base_exercise_id.in(ids),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull());
        // random() ordering applied before the limit gives a random sample. For example, size 40
        // over 300 matching rows returns a new set of 40 on each call, and over 25 matching rows
        // it returns all 25.
        qb.orderRaw("random()");
        qb.limit(size);
        MLog.e("dddd queryPanduan = " + qb.count());

        return qb.list();
    }

    /**
     * Same draw as queryPanduan but over the type 2 categories of tikuId. query_vip_kemu1 asks it
     * for 40 rows and query_vip_kemu4 for 20.
     */
    public static List<TExamination> queryNewVipPanduan(int size, Long tikuId, boolean does, Boolean isdo) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 2);

        List<Long> ids = new ArrayList<>();
        List<TExamination> exList = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        } else {
            return exList;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Base_exercise_id.in(ids),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull());
        qb.orderRaw("random()");
        qb.limit(size);
        MLog.e("dddd queryPanduan = " + qb.count());

        return qb.list();
    }

    /**
     * Takes unanswered rows first, matching either the base or the intensify exercise, then tops
     * up with answered rows from queryPanduan. For example, size 40 with 25 unanswered rows gives
     * those 25 plus up to 15 answered ones. The two sets cannot overlap, since one needs Is_answer
     * null and the other not null. When no unanswered row matches, the answered rows are returned.
     */
    public static List<TExamination> queryPanduanNot(int size, Long tikuId, boolean does) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 1);

        List<Long> ids = new ArrayList<>();
        // Unlike queryPanduan, an empty category list does not return early here; the unanswered
        // query still runs.
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        // The or-group accepts a row whose base or intensify exercise is among the categories,
        // while the other three conditions must all hold. The queryPanduan top-up looks at
        // Base_exercise_id only, so rows matched only through the intensify exercise can come in
        // only through this first draw.
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        // Each list() call re-runs the query, so with random() ordering the rows added below come
        // from a different draw than the one sized here. Their number stays the same as long as
        // the table does not change in between.
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            // The limit caps the list at size, so count >= size means exactly size rows were found
            // and no top-up is needed.
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryPanduan((size - count), tikuId, does, true));
                return list;
            }

        } else {
            // No unanswered row matched, so the whole set comes from answered rows, and there may
            // be fewer than size of them.
            return queryPanduan(size, tikuId, does, true);
        }
    }

    /**
     * Type 2 counterpart of queryPanduanNot. It takes up to size unanswered Exam_category_id 2
     * rows matched on the base or intensify exercise, then tops up from queryNewVipPanduan with
     * isdo true, which matches Base_exercise_id only. For example, size 20 with 14 unanswered rows
     * found adds up to 6 answered ones; with none found, all come from the answered draw.
     */
    public static List<TExamination> queryNewVipPanduanNot(int size, Long tikuId, boolean does) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 2);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        // When a top-up is needed, the list is read three times here, each time as a separate
        // query.
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryNewVipPanduan((size - count), tikuId, does, true));
                return list;
            }

        } else {
            return queryNewVipPanduan(size, tikuId, does, true);
        }
    }

    /**
     * Draws up to size random Exam_category_id 2 rows whose Third_exam_storehouse_id is tikuId and
     * whose base or intensify vip exercise is one of the vip categories. difang true takes
     * FenleiDao.queryByTikuVip and false takes queryByTikuVipWithoutDiFang. isdo filters the
     * answer state as in queryPanduan. It returns an empty list, never null.
     */
    public static List<TExamination> queryVipPanduan(int size, Long tikuId, boolean difang, Boolean isdo) {
        List<TExerciseCategory> categoryList;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        // distinct() makes this a SELECT DISTINCT, so identical result rows collapse into one
        // before the limit counts them.
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull(),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids)));
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered vip rows come first, topped up with answered ones from queryVipPanduan; for
     * example, size 20 with 12 found asks for 8 more. When no unanswered row matches, only the
     * answered ones are returned.
     */
    public static List<TExamination> queryVipPanduanNot(int size, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        // Storehouse, null Is_answer and Status 0 must all hold, plus a vip base or intensify
        // match. The top-up passes difang through, so both draws use the same category list.
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryVipPanduan(size - count, tikuId, difang, true));
                return list;
            }
        } else {
            return queryVipPanduan(size, tikuId, difang, true);
        }
    }

    /**
     * Exam_category_id 1 draw over the type 1 categories, matched on Base_exercise_id only. Unlike
     * queryPanduan, it still runs when no category is found, and it returns an empty list rather
     * than null when nothing matches.
     */
    public static List<TExamination> queryDanxuan(int size, Long tikuId, boolean does, Boolean isdo) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 1);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Base_exercise_id.in(ids),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull()
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Same as queryDanxuan but over the type 2 categories of tikuId. query_vip_kemu1 asks it for
     * 60 rows and query_vip_kemu4 for 20.
     */
    public static List<TExamination> queryNewVipDanxuan(int size, Long tikuId, boolean does, Boolean isdo) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 2);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Base_exercise_id.in(ids),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull()
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Exam_category_id 1 counterpart of queryPanduanNot. It tops up with answered rows from
     * queryDanxuan, and returns only those when nothing unanswered matches.
     */
    public static List<TExamination> queryDanxuanNot(int size, Long tikuId, boolean does) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 1);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        // The unanswered draw accepts base or intensify matches, while the queryDanxuan top-up
        // accepts base matches only. Rows linked only through Intensify_exercise_id therefore
        // enter only through this first draw.
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryDanxuan((size - count), tikuId, does, true));
                return list;
            }

        } else {
            return queryDanxuan(size, tikuId, does, true);
        }
    }

    /**
     * Type 2 counterpart of queryDanxuanNot: unanswered Exam_category_id 1 rows first, then
     * answered rows from queryNewVipDanxuan to fill size. With size 20 and 20 unanswered rows
     * found, the answered draw is skipped.
     */
    public static List<TExamination> queryNewVipDanxuanNot(int size, Long tikuId, boolean does) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 2);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryNewVipDanxuan((size - count), tikuId, does, true));
                return list;
            }

        } else {
            return queryNewVipDanxuan(size, tikuId, does, true);
        }
    }

    /**
     * Exam_category_id 1 draw of storehouse tikuId over the vip categories chosen by difang, with
     * a base or intensify vip match. isdo selects answered rows, unanswered rows or both. It
     * returns an empty list when none match.
     */
    public static List<TExamination> queryVipDanxuan(int size, Long tikuId, boolean difang, Boolean isdo) {
        List<TExerciseCategory> categoryList;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull(),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids)));
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered Exam_category_id 1 vip rows first, topped up with answered rows from
     * queryVipDanxuan, which are all it returns when nothing unanswered matches.
     */
    public static List<TExamination> queryVipDanxuanNot(int size, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            // In the else branch count is below size, so size - count is at least 1 and the top-up
            // always asks for at least one row.
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryVipDanxuan((size - count), tikuId, difang, true));
                return list;
            }
        } else {
            return queryVipDanxuan(size, tikuId, difang, true);
        }
    }

    /**
     * Exam_category_id 3 picker. Unlike queryPanduan and queryDanxuan, it also requires
     * Third_exam_storehouse_id to equal tikuId and accepts a match on the base or the intensify
     * exercise. isdo works as in queryPanduan; both branches load the same type 1 categories.
     */
    public static List<TExamination> queryDuoxuan(int size, Long tikuId, boolean does, Boolean isdo) {
        List<TExerciseCategory> categoryList;
        if (does) {
            categoryList = FenleiDao.queryByTikuId(tikuId, 1);
        } else {
            categoryList = FenleiDao.queryByTikuId(tikuId, 1);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull(),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        // random() and then limit(size): size 10 over only 4 matching rows returns those 4 in
        // random order, and the list is simply shorter.
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Exam_category_id 3 draw over the type 2 categories of tikuId, accepting a base or intensify
     * match. isdo filters the answer state as in queryDuoxuan, and the result is a random sample
     * of up to size rows.
     */
    public static List<TExamination> queryNewVipDuoxuan(int size, Long tikuId, boolean does, Boolean isdo) {
        List<TExerciseCategory> categoryList;
        if (does) {
            categoryList = FenleiDao.queryByTikuId(tikuId, 2);
        } else {
            categoryList = FenleiDao.queryByTikuId(tikuId, 2);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull(),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered Exam_category_id 3 rows of storehouse tikuId come first, drawn from the type 1
     * categories; answered rows from queryDuoxuan then fill up to size. For example, size 10 with
     * 7 unanswered rows found asks queryDuoxuan for 3 more.
     */
    public static List<TExamination> queryDuoxuanNot(int size, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 1);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryDuoxuan((size - count), tikuId, difang, true));
                return list;
            }
        } else {
            return queryDuoxuan(size, tikuId, difang, true);
        }
    }

    /**
     * Type 2 counterpart of queryDuoxuanNot. The unanswered draw needs Third_exam_storehouse_id
     * equal to tikuId, Is_answer null and Status 0; the shortfall comes from queryNewVipDuoxuan
     * with isdo true.
     */
    public static List<TExamination> queryNewVipDuoxuanNot(int size, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tikuId, 2);

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryNewVipDuoxuan((size - count), tikuId, difang, true));
                return list;
            }
        } else {
            return queryNewVipDuoxuan(size, tikuId, difang, true);
        }
    }

    /**
     * Exam_category_id 3 vip draw shaped like queryVipPanduan: storehouse match, Status 0, the
     * isdo answer filter and a vip base or intensify match, giving a random sample of up to size
     * rows.
     */
    public static List<TExamination> queryVipDuoxuan(int size, Long tikuId, boolean difang, Boolean isdo) {
        List<TExerciseCategory> categoryList;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }

        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                isdo == null ? TExaminationDao.Properties.Status.eq(0) : isdo ?
                        TExaminationDao.Properties.Is_answer.isNotNull() :
                        TExaminationDao.Properties.Is_answer.isNull(),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered Exam_category_id 3 vip rows, topped up with answered ones from queryVipDuoxuan,
     * which are all it returns when nothing unanswered matches.
     */
    public static List<TExamination> queryVipDuoxuanNot(int size, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(size);
        if (qb.list() != null && qb.list().size() > 0) {
            int count = qb.list().size();
            // Reaching size here means the unanswered rows alone fill the request, so
            // queryVipDuoxuan is not consulted.
            if (count >= size) {
                return qb.list();
            } else {
                List<TExamination> list = new ArrayList<>();
                list.addAll(qb.list());
                list.addAll(queryVipDuoxuan((size - count), tikuId, difang, true));
                return list;
            }
        } else {
            return queryVipDuoxuan(size, tikuId, difang, true);
        }
    }

    /**
     * Copies the rows of query_All_qianghua into a new list, so the caller can change the result
     * without touching the list that method returned.
     */
    public static List<TExamination> query_All_kemu(Long tiku_id) {
        List<TExamination> examList = new ArrayList<>();
        examList.addAll(query_All_qianghua(tiku_id));
        return examList;
    }

    /**
     * Same copy around query_All_qianghuaNot, the unanswered variant.
     */
    public static List<TExamination> query_All_kemuNot(Long tiku_id) {
        List<TExamination> examList = new ArrayList<>();
        examList.addAll(query_All_qianghuaNot(tiku_id));
        return examList;
    }

    /**
     * Returns every Status 0 row of storehouse tiku_id whose Base_exercise_id is among its type 1
     * categories, ordered by Sequence and without a limit. The category list is iterated without a
     * null check, so FenleiDao must return a list here, even if it is empty.
     */
    public static List<TExamination> query_All_jichu(Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tiku_id, 1);
        List<Long> ids = new ArrayList<>();
        for (TExerciseCategory ec : categoryList) {
            ids.add(ec.getId());
        }

        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Base_exercise_id.in(ids)
        );
        qb.orderAsc(TExaminationDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered subset of query_All_jichu. No order is set, so rows come back in whatever order
     * SQLite produces.
     */
    public static List<TExamination> query_All_jichuNot(Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tiku_id, 1);
        List<Long> ids = new ArrayList<>();
        for (TExerciseCategory ec : categoryList) {
            ids.add(ec.getId());
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Base_exercise_id.in(ids)
        );
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Same filter as query_All_jichu, Base_exercise_id included, but without the Sequence order.
     * The COUNT runs once only for the log.
     */
    public static List<TExamination> query_All_qianghua(Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tiku_id, 1);
        List<Long> ids = new ArrayList<>();
        for (TExerciseCategory ec : categoryList) {
            ids.add(ec.getId());
        }

        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Base_exercise_id.in(ids)
        );
        MLog.e("ddddd qqqqq = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered rows of the query_All_qianghua set, unordered. It returns an empty list when none
     * remain.
     */
    public static List<TExamination> query_All_qianghuaNot(Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(tiku_id, 1);
        List<Long> ids = new ArrayList<>();
        for (TExerciseCategory ec : categoryList) {
            ids.add(ec.getId());
        }

        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Base_exercise_id.in(ids)
        );
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * True when storehouse user_tiku has at least one Status 0 row with Normal 1 whose base or
     * intensify exercise is among the categories FenleiDao.queryByTiku returns for it. The COUNT
     * query runs twice, once for the log.
     */
    public static boolean hasDifang(Long user_tiku) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTiku(user_tiku);
        List<Long> ids = new ArrayList<>();
        for (TExerciseCategory ec : categoryList) {
            ids.add(ec.getId());
        }
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(user_tiku),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        MLog.e("dddd hasDifang===" + qb.count());
        return qb.count() > 0;
    }

    /**
     * Vip version: looks for Vip 1 rows matched through the vip exercise ids against
     * FenleiDao.queryByTikuVip. query_kemu1_vipNot and both kemu4 vip builders use it to decide
     * whether to mix in difang rows.
     */
    public static boolean hasDifangVip(Long user_tiku) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuVip(user_tiku);
        List<Long> ids = new ArrayList<>();
        for (TExerciseCategory ec : categoryList) {
            ids.add(ec.getId());
        }
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(user_tiku),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        MLog.e("dddd ---- hasDifangvip===" + qb.count());
        return qb.count() > 0;
    }

    /**
     * Random sample of up to count Exam_category_id 2 rows of storehouse tiku_id over the
     * categories from FenleiDao.queryByTikuDF, matched on the base or intensify exercise. There is
     * no answer filter, so answered rows qualify too. The rows are copied into a new list the
     * caller may change.
     */
    public static List<TExamination> query_difangPanduan(int count, Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDF(tiku_id);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        LocalDao.queryById(1L);
        List<TExamination> list = new ArrayList<>();

        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        MLog.e("ddddd qb.list = " + qb.list().size());
        list.addAll(qb.list());
        return list;
    }

    /**
     * Exam_category_id 1 version of query_difangPanduan, with the same category source and no
     * answer filter.
     */
    public static List<TExamination> query_difangDanxuan(int count, Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDF(tiku_id);
        List<Long> ids = new ArrayList<>();

        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        List<TExamination> list = new ArrayList<>();
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        list.addAll(qb.list());
        return list;
    }

    /**
     * Exam_category_id 3 version of query_difangPanduan, with the same category source and no
     * answer filter.
     */
    public static List<TExamination> query_difangDuoxuan(int count, Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDF(tiku_id);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        List<TExamination> list = new ArrayList<>();

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        list.addAll(qb.list());
        return list;
    }

    /**
     * Vip counterpart over FenleiDao.queryByTikuDFVip, matched through the vip exercise ids.
     * query_kemu1_vipNot asks it for 4 rows, and query_kemu4_vip and query_kemu4_vipNot ask for 2.
     */
    public static List<TExamination> query_difangPanduanVip(int count, Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDFVip(tiku_id);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        List<TExamination> list = new ArrayList<>();

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        list.addAll(qb.list());
        MLog.e("dddd query_difangPanduanVip = " + list.size());
        return list;
    }

    /**
     * Exam_category_id 1 vip difang draw. query_kemu1_vipNot asks it for 6 rows and both kemu4 vip
     * builders for 2.
     */
    public static List<TExamination> query_difangDanxuanVip(int count, Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDFVip(tiku_id);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        List<TExamination> list = new ArrayList<>();

        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        list.addAll(qb.list());
        return list;
    }

    /**
     * Exam_category_id 3 vip difang draw. Both kemu4 vip builders ask it for 1 row.
     */
    public static List<TExamination> query_difangDuoxuanVip(int count, Long tiku_id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDFVip(tiku_id);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }

        List<TExamination> list = new ArrayList<>();
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku_id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        list.addAll(qb.list());
        return list;
    }


    /**
     * Concatenates up to 40 Exam_category_id 2 rows and up to 60 Exam_category_id 1 rows, answered
     * or not, so at most 100 rows. The two groups keep that order and are not shuffled together.
     */
    public static List<TExamination> query_kemu1(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduan(40, id, false, null));
        list.addAll(queryDanxuan(60, id, false, null));
        return list;
    }

    /**
     * Same 40 plus 60 layout, built from the type 2 categories through queryNewVipPanduan and
     * queryNewVipDanxuan.
     */
    public static List<TExamination> query_vip_kemu1(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryNewVipPanduan(40, id, false, null));
        list.addAll(queryNewVipDanxuan(60, id, false, null));
        return list;
    }

    /**
     * 40 plus 60 layout with unanswered rows preferred in each group. For example, 30 unanswered
     * Exam_category_id 2 rows are joined by up to 10 answered ones before the 60-row group
     * follows.
     */
    public static List<TExamination> query_kemu1Not(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduanNot(40, id, false));
        list.addAll(queryDanxuanNot(60, id, false));
        return list;
    }

    /**
     * Type 2 category version of query_kemu1Not, also 40 plus 60 with unanswered rows first.
     */
    public static List<TExamination> query_vip_kemu1Not(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryNewVipPanduanNot(40, id, false));
        list.addAll(queryNewVipDanxuanNot(60, id, false));
        return list;
    }

    /**
     * 40 plus 60 vip rows of storehouse id, drawn from queryByTikuVipWithoutDiFang categories
     * because difang is passed as false.
     */
    public static List<TExamination> query_kemu1_vip(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryVipPanduan(40, id, false, null));
        list.addAll(queryVipDanxuan(60, id, false, null));
        return list;
    }

    /**
     * When the storehouse has difang vip rows, each group starts with a few of them and is filled
     * from the unanswered-first draw over queryByTikuVipWithoutDiFang, then shuffled. Otherwise it
     * is the plain 40 plus 60 unanswered-first set.
     */
    public static List<TExamination> query_kemu1_vipNot(Long id) {
        List<TExamination> list = new ArrayList<>();
        if (hasDifangVip(id)) {
            List<TExamination> pan = new ArrayList<>();
            // 40 / 40 * 4 evaluates to 4, so up to 4 difang rows are taken. If 3 are found, 37
            // more are asked of queryVipPanduanNot, which keeps the group at 40 when enough rows
            // exist.
            List<TExamination> panfang = query_difangPanduanVip(40 / 40 * 4, id);
            pan.addAll(panfang);
            pan.addAll(queryVipPanduanNot(40 - panfang.size(), id, false));
            // Collections.shuffle reorders the group in memory, so the difang rows no longer sit
            // at its front.
            Collections.shuffle(pan);

            List<TExamination> dan = new ArrayList<>();
            // With integer division 60 / 40 is 1, so the difang request is 6. Finding all 6 leaves
            // 54 for queryVipDanxuanNot.
            List<TExamination> danfang = query_difangDanxuanVip(60 / 40 * 6, id);
            dan.addAll(danfang);
            dan.addAll(queryVipDanxuanNot(60 - danfang.size(), id, false));
            Collections.shuffle(dan);

            list.addAll(pan);
            list.addAll(dan);
        } else {
            list.addAll(queryVipPanduanNot(40, id, false));
            list.addAll(queryVipDanxuanNot(60, id, false));
        }
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Builds a set of at most 50 rows: up to 20 Exam_category_id 2, 20 Exam_category_id 1 and 10
     * Exam_category_id 3 rows, answered or not, kept in that order.
     */
    public static List<TExamination> query_kemu4(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduan(20, id, false, null));
        list.addAll(queryDanxuan(20, id, false, null));
        list.addAll(queryDuoxuan(10, id, false, null));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Same 20, 20, 10 layout over the type 2 categories through the queryNewVip draws.
     */
    public static List<TExamination> query_vip_kemu4(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryNewVipPanduan(20, id, false, null));
        list.addAll(queryNewVipDanxuan(20, id, false, null));
        list.addAll(queryNewVipDuoxuan(10, id, false, null));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * 20, 20, 10 layout with unanswered rows preferred inside each group.
     */
    public static List<TExamination> query_kemu4Not(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduanNot(20, id, false));
        list.addAll(queryDanxuanNot(20, id, false));
        list.addAll(queryDuoxuanNot(10, id, false));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Type 2 category version of query_kemu4Not.
     */
    public static List<TExamination> query_vip_kemu4Not(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryNewVipPanduanNot(20, id, false));
        list.addAll(queryNewVipDanxuanNot(20, id, false));
        list.addAll(queryNewVipDuoxuanNot(10, id, false));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Mixes difang vip rows in at 2, 2 and 1 per group and fills the rest from the non-difang vip
     * draws with no answer filter, shuffling each group. For instance, if only 1 difang
     * Exam_category_id 2 row exists, 19 more come from queryVipPanduan.
     */
    public static List<TExamination> query_kemu4_vip(Long id) {
        List<TExamination> list = new ArrayList<>();
        if (hasDifangVip(id)) {
            List<TExamination> pan = new ArrayList<>();
            List<TExamination> panfang = query_difangPanduanVip(2, id);
            pan.addAll(panfang);
            pan.addAll(queryVipPanduan(20 - panfang.size(), id, false, null));
            Collections.shuffle(pan);


            List<TExamination> dan = new ArrayList<>();
            List<TExamination> danfang = query_difangDanxuanVip(2, id);
            dan.addAll(danfang);
            dan.addAll(queryVipDanxuan(20 - danfang.size(), id, false, null));
            Collections.shuffle(dan);


            List<TExamination> duo = new ArrayList<>();
            List<TExamination> duofang = query_difangDuoxuanVip(1, id);
            duo.addAll(duofang);
            duo.addAll(queryVipDuoxuan(10 - duofang.size(), id, false, null));
            Collections.shuffle(duo);

            list.addAll(pan);
            list.addAll(dan);
            list.addAll(duo);
        } else {
            list.addAll(queryVipPanduan(20, id, false, null));
            list.addAll(queryVipDanxuan(20, id, false, null));
            list.addAll(queryVipDuoxuan(10, id, false, null));
        }
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Same difang mix as query_kemu4_vip, but the fill comes from the unanswered-first vip draws.
     */
    public static List<TExamination> query_kemu4_vipNot(Long id) {
        List<TExamination> list = new ArrayList<>();
        if (hasDifangVip(id)) {
            List<TExamination> pan = new ArrayList<>();
            List<TExamination> panfang = query_difangPanduanVip(2, id);
            pan.addAll(panfang);
            pan.addAll(queryVipPanduanNot(20 - panfang.size(), id, false));
            Collections.shuffle(pan);


            List<TExamination> dan = new ArrayList<>();
            List<TExamination> danfang = query_difangDanxuanVip(2, id);
            dan.addAll(danfang);
            dan.addAll(queryVipDanxuanNot(20 - danfang.size(), id, false));
            Collections.shuffle(dan);


            List<TExamination> duo = new ArrayList<>();
            List<TExamination> duofang = query_difangDuoxuanVip(1, id);
            duo.addAll(duofang);
            duo.addAll(queryVipDuoxuanNot(10 - duofang.size(), id, false));
            Collections.shuffle(duo);

            list.addAll(pan);
            list.addAll(dan);
            list.addAll(duo);
        } else {

            list.addAll(queryVipPanduanNot(20, id, false));
            list.addAll(queryVipDanxuanNot(20, id, false));
            list.addAll(queryVipDuoxuanNot(10, id, false));
        }
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * 40, 40 and 10 rows of Exam_category_id 2, 1 and 3, answered or not, concatenated in that
     * order.
     */
    public static List<TExamination> query_zige(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduan(40, id, false, null));
        list.addAll(queryDanxuan(40, id, false, null));
        list.addAll(queryDuoxuan(10, id, false, null));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Same 40, 40, 10 layout, preferring unanswered rows in each group.
     */
    public static List<TExamination> query_zigeNot(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduanNot(40, id, false));
        list.addAll(queryDanxuanNot(40, id, false));
        list.addAll(queryDuoxuanNot(10, id, false));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Vip 40, 40, 10 layout over the queryByTikuVipWithoutDiFang categories.
     */
    public static List<TExamination> query_zige_vip(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryVipPanduan(40, id, false, null));
        list.addAll(queryVipDanxuan(40, id, false, null));
        list.addAll(queryVipDuoxuan(10, id, false, null));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Returns null, not an empty list, when all three draws come back empty, so callers must check
     * for null.
     */
    public static List<TExamination> query_zige_vipNot(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryVipPanduanNot(40, id, false));
        list.addAll(queryVipDanxuanNot(40, id, false));
        list.addAll(queryVipDuoxuanNot(10, id, false));
        if (list.size() > 0) {
            return list;
        }
        return null;
    }

    /**
     * 20 rows of Exam_category_id 2 plus 30 of Exam_category_id 1, answered or not.
     */
    public static List<TExamination> query_huifu(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduan(20, id, false, null));
        list.addAll(queryDanxuan(30, id, false, null));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * 20 plus 30 layout with unanswered rows preferred.
     */
    public static List<TExamination> query_huifuNot(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryPanduanNot(20, id, false));
        list.addAll(queryDanxuanNot(30, id, false));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Vip 20 plus 30 layout over the queryByTikuVipWithoutDiFang categories.
     */
    public static List<TExamination> query_huifu_vip(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryVipPanduan(20, id, false, null));
        list.addAll(queryVipDanxuan(30, id, false, null));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Vip 20 plus 30 layout with unanswered rows first in each group.
     */
    public static List<TExamination> query_huifu_vipNot(Long id) {
        List<TExamination> list = new ArrayList<>();
        list.addAll(queryVipPanduanNot(20, id, false));
        list.addAll(queryVipDanxuanNot(30, id, false));
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Up to 100 Status 0 rows of the storehouse, answered or not, drawn from its type 1 categories
     * through the base or intensify exercise: the most often missed first (lowest right_count, the
     * learners' share of right answers), then random ones without a right_count.
     */
    public static List<TExamination> query_yicuo100_bytiku(Long id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(id, 1);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        MLog.e("" + ids.toString());
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids)));
        // RIGHT_COUNT IS NULL is 0 for set values and 1 for nulls, so ascending order puts every
        // counted row ahead of the nulls. The next orderRaw is appended after this one, so
        // random() only breaks ties: rows sharing a RIGHT_COUNT come out shuffled among
        // themselves.
        qb.orderRaw("RIGHT_COUNT IS NULL, RIGHT_COUNT");
        qb.orderRaw("random()");
        qb.limit(100);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Type 2 category version of query_yicuo100_bytiku: up to 100 rows of storehouse id ranked by
     * RIGHT_COUNT ascending, with ties and nulls shuffled.
     */
    public static List<TExamination> query_vip_yicuo100_bytiku(Long id) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuId(id, 2);
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }
        MLog.e("" + ids.toString());
        LocalDao.queryById(1L);
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(id),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_id.in(ids)));
        qb.orderRaw("RIGHT_COUNT IS NULL, RIGHT_COUNT");
        qb.orderRaw("random()");
        qb.limit(100);
        MLog.e("dddd --------- " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }


    /**
     * Reads the storehouse from LocalDao row 1 instead of a parameter, which must exist. Its
     * user_tiku_id goes through Long.valueOf for FenleiDao and is compared with
     * Second_exam_storehouse_id for the rows. It returns up to 100 Vip 1 rows in plain random
     * order, without the RIGHT_COUNT ranking.
     */
    public static List<TExamination> query_vip_yicuo100_bytiku() {
        LocalInfo local = LocalDao.queryById(1L);
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuVip(Long.valueOf(local.getUser_tiku_id()));
        List<Long> ids = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory ec : categoryList) {
                ids.add(ec.getId());
            }
        }


        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Second_exam_storehouse_id.eq(local.getUser_tiku_id()),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(ids),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(ids)));
        qb.orderRaw("random()");
        qb.limit(100);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Returns all unanswered Status 0 rows with Normal 1 in storehouse tiku, with no limit or
     * order.
     */
    public static List<TExamination> query_not_do(Long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Vip 1 counterpart of query_not_do, returning an empty list when nothing is left.
     */
    public static List<TExamination> query_vip_not_do(Long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the row with the greatest Modify_time in the whole table, or null when the table is
     * empty. SQLite sorts nulls lowest, so rows without a Modify_time come last in descending
     * order.
     */
    public static TExamination query_newest() {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.orderDesc(TExaminationDao.Properties.Modify_time);
        qb.limit(1);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * Before filtering, a tiku of 11 is read as 68 and 12 as 69; other values pass unchanged. It
     * then lists the Status 0, Normal 1 rows of that storehouse whose Errored is 1.
     */
    public static List<TExamination> queryAllError(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Errored.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Sets Errored to 0 on Normal 1 rows of storehouse tiku that are marked 1, whatever their
     * Status, and saves each with insertOrReplace one row at a time. tiku is used as given; the 11
     * and 12 remapping of queryAllError is not applied.
     */
    public static void clearError(long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Errored.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            List<TExamination> errorList = qb.list();
            for (TExamination exa : errorList) {
                exa.setErrored(0L);
                insertExamination(exa);
            }
        }
    }

    /**
     * Errored Normal 1 rows of one Chapter_category_id. tiku is used as given, without remapping.
     */
    public static List<TExamination> queryAllErrorByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Errored.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Vip error list of Vip 1 rows whose Errored_vip is 1, with the same 11 to 68 and 12 to 69
     * remapping.
     */
    public static List<TExamination> queryAllErrorVip(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Same query as queryAllErrorVip, but tiku is taken as given, so 11 and 12 are not remapped.
     */
    public static List<TExamination> queryAllErrorVipN(long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Resets Errored_vip to 0 on Vip 1 rows of storehouse tiku, whatever their Status, saving each
     * row separately.
     */
    public static void clearErrorVip(long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            List<TExamination> errorList = qb.list();
            for (TExamination exa : errorList) {
                exa.setErrored_vip(0L);
                insertExamination(exa);
            }
        }
    }

    /**
     * Vip error rows limited to one Chapter_category_id, with tiku used as given.
     */
    public static List<TExamination> queryAllErrorVipByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Lists the Collected Normal 1 Status 0 rows of the storehouse after the 11 and 12 remapping.
     */
    public static List<TExamination> queryAllCollected(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Collected.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Clears Collected on Normal 1 rows of storehouse tiku regardless of Status, with one
     * insertOrReplace per row and no remapping.
     */
    public static void clearCollected(long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Collected.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            List<TExamination> errorList = qb.list();
            for (TExamination exa : errorList) {
                exa.setCollected(0L);
                insertExamination(exa);
            }
        }
    }

    /**
     * Vip collected list, with the same 11 and 12 remapping.
     */
    public static List<TExamination> queryAllCollectedVip(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Collected_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Resets Collected_vip on Vip 1 rows of storehouse tiku. The list is loaded once more after
     * the size check, so the loop works on the rows as read by that last query.
     */
    public static void clearCollectedVip(long tiku) {
        MLog.e("ddd  clearCollectedVip");
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Collected_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            MLog.e("ddd clearCollectedVip size = " + qb.count());
            List<TExamination> errorList = qb.list();
            for (TExamination exa : errorList) {
                exa.setCollected_vip(0L);
                insertExamination(exa);
            }
        }
    }

    /**
     * Collected Normal 1 rows of one chapter, with tiku used as given.
     */
    public static List<TExamination> queryAllCollectedByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Collected.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Vip collected rows of one chapter, with tiku used as given.
     */
    public static List<TExamination> queryAllCollectedVipByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Collected_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * COUNT over the same conditions as queryAllCollected, remapping included, so the two agree
     * for the same tiku.
     */
    public static long queryAllCollectedCount(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Collected.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku)
        );
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllCollectedByChapter.
     */
    public static long queryAllCollectedCountByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Collected.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllCollectedVip, remapping included.
     */
    public static long queryAllCollectedVipCount(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Collected_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku)
        );
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllCollectedVipByChapter.
     */
    public static long queryAllCollectedVipCountByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Collected_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }


    /**
     * Count for the same conditions as queryAllError, remapping included; for tiku 11 it counts
     * storehouse 68.
     */
    public static long queryAllErrorCount(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Errored.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllErrorByChapter.
     */
    public static long queryAllErrorCountByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Errored.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllErrorVip, remapping included.
     */
    public static long queryAllErrorVipCount(long tiku) {
        if (tiku == 11) {
            tiku = 68;
        } else if (tiku == 12) {
            tiku = 69;
        }
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Errored_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllErrorVipN, without remapping.
     */
    public static long queryAllErrorVipCountN(long tiku) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Errored_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }

    /**
     * Count for the same conditions as queryAllErrorVipByChapter.
     */
    public static long queryAllErrorVipCountByChapter(long tiku, long chapter) {
        DaoSession session = APP.getDaoInstance();
        QueryBuilder<TExamination> qb = session.getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Errored_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tiku));
        return qb.count();
    }

}
