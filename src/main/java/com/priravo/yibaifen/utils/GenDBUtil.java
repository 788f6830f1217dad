package com.priravo.yibaifen.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.model.DaoMaster;
import com.priravo.yibaifen.model.DaoSession;
import com.priravo.yibaifen.model.LocalInfoDao;
import com.priravo.yibaifen.model.TChapterCategory;
import com.priravo.yibaifen.model.TChapterCategoryDao;
import com.priravo.yibaifen.model.TExamRecordDao;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamStorehouseDao;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.model.TExaminationDao;
import com.priravo.yibaifen.model.TExerciseCategory;
import com.priravo.yibaifen.model.TExerciseCategoryDao;
import com.priravo.yibaifen.model.TVideoDao;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Opens the greenDAO database and fills the question bank on first start.
 * <p>
 * The bundled bank is the asset {@value #DATA_FILE}, one JSON object
 * {@code {"examStorehouse":[...], "chapterCategory":[...], "exerciseCategory":[...], "examination":[...]}}
 * whose arrays hold TExamStorehouse, TChapterCategory, TExerciseCategory and TExamination objects keyed by
 * their field names (Gson's default form, e.g. {@code "third_exam_storehouse_id"}); absent keys are null.
 * The server's update endpoints serve the same arrays. Storehouses form a tree: level 1 groups
 * (parent_id null), level 2 banks (LocalInfo.user_tiku_id, TExamination.second_exam_storehouse_id) and
 * level 3 subjects (TExamination.third_exam_storehouse_id, TExerciseCategory.exam_storehouse_id); a bank's
 * first subject by id is 科目一 and its second 科目四. Names are AESCrypt-encrypted under "YOUR_AES_KEY".
 */
public class GenDBUtil {
    public static final String DB_NAME = "yibaifen.db";
    public static final String DATA_FILE = "tiku.json";
    private static final String[] TABLES = {LocalInfoDao.TABLENAME, TExamStorehouseDao.TABLENAME,
            TExerciseCategoryDao.TABLENAME, TExaminationDao.TABLENAME, TVideoDao.TABLENAME,
            TChapterCategoryDao.TABLENAME, TExamRecordDao.TABLENAME};

    private static DaoSession sDaoSession;

    /** The bundled data file in the form described above. */
    static class TikuData {
        List<TExamStorehouse> examStorehouse;
        List<TChapterCategory> chapterCategory;
        List<TExerciseCategory> exerciseCategory;
        List<TExamination> examination;
    }

    public static boolean hasDBinstalled(Context context) {
        return context.getDatabasePath(DB_NAME).exists();
    }

    /**
     * True when the database file holds every table of the schema.
     */
    public static boolean areTablesCreated(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            return false;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name IN (?,?,?,?,?,?,?)", TABLES);
            return cursor.moveToFirst() && cursor.getInt(0) == TABLES.length;
        } catch (SQLiteException e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    public static DaoSession setupDatabase(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        return sDaoSession;
    }

    /**
     * Inserts (or replaces) every row of the bundled data file.
     */
    public static void initDb(Context context) {
        DaoSession session = sDaoSession != null ? sDaoSession : setupDatabase(context);
        TikuData data;
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, TikuData.class);
        } catch (IOException e) {
            MLog.e("initDb: " + e);
            return;
        }
        session.runInTx(() -> {
            session.getTExamStorehouseDao().insertOrReplaceInTx(data.examStorehouse);
            session.getTChapterCategoryDao().insertOrReplaceInTx(data.chapterCategory);
            session.getTExerciseCategoryDao().insertOrReplaceInTx(data.exerciseCategory);
            session.getTExaminationDao().insertOrReplaceInTx(data.examination);
        });
        MLog.e("initDb: " + data.examination.size() + " questions");
    }
}
