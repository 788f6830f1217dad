/*
 * Maps TExamination objects to rows of the 68-column TEXAMINATION table for greenDAO's
 * AbstractDao. One column order governs all of this code: Properties gives each field an ordinal
 * from 0 to 67, createTable declares the columns in that order, bindValues binds ordinal n to
 * statement parameter n + 1, and readEntity reads ordinal n from cursor column offset + n. Writes
 * go through bindValues, reads go through readKey and readEntity, and updateKeyAfterInsert copies
 * the assigned row id back. Because the four places are kept in step by hand, an insertion or swap
 * in one shifts every later column in the others.
 */
package com.priravo.yibaifen.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// Written by hand in the form greenDAO 3.3.0 generates (no generator is run).
/**
 * DAO for table "TEXAMINATION".
 */
public class TExaminationDao extends AbstractDao<TExamination, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEXAMINATION";

    /**
     * Properties of entity TExamination.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the statements greenDAO builds from this class.
         * Id is the only property with the primary-key flag, so single-key operations use _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * A Long property maps to an INTEGER column and is read back with getLong.
         */
        public final static Property Exam_category_id = new Property(3, Long.class, "exam_category_id", false, "EXAM_CATEGORY_ID");
        public final static Property Exam_category_name = new Property(4, String.class, "exam_category_name", false, "EXAM_CATEGORY_NAME");
        /**
         * Option texts take ordinals 5 to 11. Option k is therefore at ordinal k + 4: for example,
         * an3 is ordinal 7, statement parameter 8 and cursor column offset + 7.
         */
        public final static Property An1 = new Property(5, String.class, "an1", false, "AN1");
        public final static Property An2 = new Property(6, String.class, "an2", false, "AN2");
        public final static Property An3 = new Property(7, String.class, "an3", false, "AN3");
        public final static Property An4 = new Property(8, String.class, "an4", false, "AN4");
        public final static Property An5 = new Property(9, String.class, "an5", false, "AN5");
        public final static Property An6 = new Property(10, String.class, "an6", false, "AN6");
        public final static Property An7 = new Property(11, String.class, "an7", false, "AN7");
        /**
         * Option keys take ordinals 12 to 18, which is the option number plus 11.
         */
        public final static Property An1_key = new Property(12, String.class, "an1_key", false, "AN1_KEY");
        public final static Property An2_key = new Property(13, String.class, "an2_key", false, "AN2_KEY");
        public final static Property An3_key = new Property(14, String.class, "an3_key", false, "AN3_KEY");
        public final static Property An4_key = new Property(15, String.class, "an4_key", false, "AN4_KEY");
        public final static Property An5_key = new Property(16, String.class, "an5_key", false, "AN5_KEY");
        public final static Property An6_key = new Property(17, String.class, "an6_key", false, "AN6_KEY");
        public final static Property An7_key = new Property(18, String.class, "an7_key", false, "AN7_KEY");
        /**
         * Right flags take ordinals 19 to 25, which is the option number plus 18. They are Integer
         * properties, so they are read with getInt.
         */
        public final static Property An1_right = new Property(19, Integer.class, "an1_right", false, "AN1_RIGHT");
        public final static Property An2_right = new Property(20, Integer.class, "an2_right", false, "AN2_RIGHT");
        public final static Property An3_right = new Property(21, Integer.class, "an3_right", false, "AN3_RIGHT");
        public final static Property An4_right = new Property(22, Integer.class, "an4_right", false, "AN4_RIGHT");
        public final static Property An5_right = new Property(23, Integer.class, "an5_right", false, "AN5_RIGHT");
        public final static Property An6_right = new Property(24, Integer.class, "an6_right", false, "AN6_RIGHT");
        public final static Property An7_right = new Property(25, Integer.class, "an7_right", false, "AN7_RIGHT");
        /**
         * Text fields from analysis to voice_path take ordinals 26 to 31.
         */
        public final static Property Analysis = new Property(26, String.class, "analysis", false, "ANALYSIS");
        public final static Property Keywords = new Property(27, String.class, "keywords", false, "KEYWORDS");
        public final static Property Prompt_img = new Property(28, String.class, "prompt_img", false, "PROMPT_IMG");
        public final static Property Show_img = new Property(29, String.class, "show_img", false, "SHOW_IMG");
        public final static Property Video_path = new Property(30, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Voice_path = new Property(31, String.class, "voice_path", false, "VOICE_PATH");
        /**
         * The storehouse ids are plain Long properties; greenDAO creates no join or relation from
         * them.
         */
        public final static Property Second_exam_storehouse_id = new Property(32, Long.class, "second_exam_storehouse_id", false, "SECOND_EXAM_STOREHOUSE_ID");
        public final static Property Third_exam_storehouse_id = new Property(33, Long.class, "third_exam_storehouse_id", false, "THIRD_EXAM_STOREHOUSE_ID");
        public final static Property Chapter_category_id = new Property(34, Long.class, "chapter_category_id", false, "CHAPTER_CATEGORY_ID");
        public final static Property Chapter_category_name = new Property(35, String.class, "chapter_category_name", false, "CHAPTER_CATEGORY_NAME");
        /**
         * Exercise ids and their sequences alternate, Long then Integer, from ordinal 36 to 43.
         */
        public final static Property Base_exercise_id = new Property(36, Long.class, "base_exercise_id", false, "BASE_EXERCISE_ID");
        public final static Property Base_exercise_seq = new Property(37, Integer.class, "base_exercise_seq", false, "BASE_EXERCISE_SEQ");
        public final static Property Base_exercise_vip_id = new Property(38, Long.class, "base_exercise_vip_id", false, "BASE_EXERCISE_VIP_ID");
        public final static Property Base_exercise_vip_seq = new Property(39, Integer.class, "base_exercise_vip_seq", false, "BASE_EXERCISE_VIP_SEQ");
        public final static Property Intensify_exercise_id = new Property(40, Long.class, "intensify_exercise_id", false, "INTENSIFY_EXERCISE_ID");
        public final static Property Intensify_exercise_seq = new Property(41, Integer.class, "intensify_exercise_seq", false, "INTENSIFY_EXERCISE_SEQ");
        public final static Property Intensify_exercise_vip_id = new Property(42, Long.class, "intensify_exercise_vip_id", false, "INTENSIFY_EXERCISE_VIP_ID");
        public final static Property Intensify_exercise_vip_seq = new Property(43, Integer.class, "intensify_exercise_vip_seq", false, "INTENSIFY_EXERCISE_VIP_SEQ");
        /**
         * The category ids and province_id take ordinals 44 to 48.
         */
        public final static Property Answer_category_id = new Property(44, Long.class, "answer_category_id", false, "ANSWER_CATEGORY_ID");
        public final static Property Content_category_id = new Property(45, Long.class, "content_category_id", false, "CONTENT_CATEGORY_ID");
        public final static Property Difficult_category_id = new Property(46, Long.class, "difficult_category_id", false, "DIFFICULT_CATEGORY_ID");
        public final static Property Points_category_id = new Property(47, Long.class, "points_category_id", false, "POINTS_CATEGORY_ID");
        public final static Property Province_id = new Property(48, Long.class, "province_id", false, "PROVINCE_ID");
        /**
         * Integer ordering and flag fields take ordinals 49 to 56.
         */
        public final static Property Normal = new Property(49, Integer.class, "normal", false, "NORMAL");
        public final static Property Vip = new Property(50, Integer.class, "vip", false, "VIP");
        public final static Property Vip_sequence = new Property(51, Integer.class, "vip_sequence", false, "VIP_SEQUENCE");
        public final static Property Sequence = new Property(52, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Sort = new Property(53, Integer.class, "sort", false, "SORT");
        public final static Property Status = new Property(54, Integer.class, "status", false, "STATUS");
        /**
         * Counters are Integer, so values that do not fit in an int cannot be read back as the
         * same number.
         */
        public final static Property Right_count = new Property(55, Integer.class, "right_count", false, "RIGHT_COUNT");
        public final static Property Modify_count = new Property(56, Integer.class, "modify_count", false, "MODIFY_COUNT");
        public final static Property Added_id = new Property(57, Long.class, "added_id", false, "ADDED_ID");
        public final static Property Modify_id = new Property(58, Long.class, "modify_id", false, "MODIFY_ID");
        /**
         * Timestamps are String properties that map to TEXT columns.
         */
        public final static Property Create_time = new Property(59, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(60, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Modify_time = new Property(61, String.class, "modify_time", false, "MODIFY_TIME");
        /**
         * User-state fields take ordinals 62 to 67, and collected_vip is last. Any new column has
         * to come after it, or every later index shifts.
         */
        public final static Property Is_answer = new Property(62, Long.class, "is_answer", false, "IS_ANSWER");
        public final static Property My_answer = new Property(63, String.class, "my_answer", false, "MY_ANSWER");
        public final static Property Errored = new Property(64, Long.class, "errored", false, "ERRORED");
        public final static Property Errored_vip = new Property(65, Long.class, "errored_vip", false, "ERRORED_VIP");
        public final static Property Collected = new Property(66, Long.class, "collected", false, "COLLECTED");
        /**
         * The highest ordinal is 67, so a row has 68 columns, which is also the highest parameter
         * that bindValues uses.
         */
        public final static Property Collected_vip = new Property(67, Long.class, "collected_vip", false, "COLLECTED_VIP");
    }

    public TExaminationDao(DaoConfig config) {
        super(config);
    }

    public TExaminationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Decides whether creating an existing table is an error or a no-op; in the no-op case, an
        // older table with fewer columns is kept as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here has to follow the Properties ordinals, because the trailing
        // numbers on each line are the ordinals that bindValues and readEntity use.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXAMINATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT ," + // 1: code
                "\"CONTENT\" TEXT ," + // 2: content
                "\"EXAM_CATEGORY_ID\" INTEGER ," + // 3: exam_category_id
                "\"EXAM_CATEGORY_NAME\" TEXT ," + // 4: exam_category_name
                "\"AN1\" TEXT ," + // 5: an1
                "\"AN2\" TEXT ," + // 6: an2
                "\"AN3\" TEXT ," + // 7: an3
                "\"AN4\" TEXT ," + // 8: an4
                "\"AN5\" TEXT ," + // 9: an5
                "\"AN6\" TEXT ," + // 10: an6
                "\"AN7\" TEXT ," + // 11: an7
                "\"AN1_KEY\" TEXT ," + // 12: an1_key
                "\"AN2_KEY\" TEXT ," + // 13: an2_key
                "\"AN3_KEY\" TEXT ," + // 14: an3_key
                "\"AN4_KEY\" TEXT ," + // 15: an4_key
                "\"AN5_KEY\" TEXT ," + // 16: an5_key
                "\"AN6_KEY\" TEXT ," + // 17: an6_key
                "\"AN7_KEY\" TEXT ," + // 18: an7_key
                "\"AN1_RIGHT\" INTEGER ," + // 19: an1_right
                "\"AN2_RIGHT\" INTEGER ," + // 20: an2_right
                "\"AN3_RIGHT\" INTEGER ," + // 21: an3_right
                "\"AN4_RIGHT\" INTEGER ," + // 22: an4_right
                "\"AN5_RIGHT\" INTEGER ," + // 23: an5_right
                "\"AN6_RIGHT\" INTEGER ," + // 24: an6_right
                "\"AN7_RIGHT\" INTEGER ," + // 25: an7_right
                "\"ANALYSIS\" TEXT ," + // 26: analysis
                "\"KEYWORDS\" TEXT ," + // 27: keywords
                "\"PROMPT_IMG\" TEXT ," + // 28: prompt_img
                "\"SHOW_IMG\" TEXT ," + // 29: show_img
                "\"VIDEO_PATH\" TEXT ," + // 30: video_path
                "\"VOICE_PATH\" TEXT ," + // 31: voice_path
                "\"SECOND_EXAM_STOREHOUSE_ID\" INTEGER ," + // 32: second_exam_storehouse_id
                "\"THIRD_EXAM_STOREHOUSE_ID\" INTEGER ," + // 33: third_exam_storehouse_id
                "\"CHAPTER_CATEGORY_ID\" INTEGER ," + // 34: chapter_category_id
                "\"CHAPTER_CATEGORY_NAME\" TEXT ," + // 35: chapter_category_name
                "\"BASE_EXERCISE_ID\" INTEGER ," + // 36: base_exercise_id
                "\"BASE_EXERCISE_SEQ\" INTEGER ," + // 37: base_exercise_seq
                "\"BASE_EXERCISE_VIP_ID\" INTEGER ," + // 38: base_exercise_vip_id
                "\"BASE_EXERCISE_VIP_SEQ\" INTEGER ," + // 39: base_exercise_vip_seq
                "\"INTENSIFY_EXERCISE_ID\" INTEGER ," + // 40: intensify_exercise_id
                "\"INTENSIFY_EXERCISE_SEQ\" INTEGER ," + // 41: intensify_exercise_seq
                "\"INTENSIFY_EXERCISE_VIP_ID\" INTEGER ," + // 42: intensify_exercise_vip_id
                "\"INTENSIFY_EXERCISE_VIP_SEQ\" INTEGER ," + // 43: intensify_exercise_vip_seq
                "\"ANSWER_CATEGORY_ID\" INTEGER ," + // 44: answer_category_id
                "\"CONTENT_CATEGORY_ID\" INTEGER ," + // 45: content_category_id
                "\"DIFFICULT_CATEGORY_ID\" INTEGER ," + // 46: difficult_category_id
                "\"POINTS_CATEGORY_ID\" INTEGER ," + // 47: points_category_id
                "\"PROVINCE_ID\" INTEGER ," + // 48: province_id
                "\"NORMAL\" INTEGER ," + // 49: normal
                "\"VIP\" INTEGER ," + // 50: vip
                "\"VIP_SEQUENCE\" INTEGER ," + // 51: vip_sequence
                "\"SEQUENCE\" INTEGER ," + // 52: sequence
                "\"SORT\" INTEGER ," + // 53: sort
                "\"STATUS\" INTEGER ," + // 54: status
                "\"RIGHT_COUNT\" INTEGER ," + // 55: right_count
                "\"MODIFY_COUNT\" INTEGER ," + // 56: modify_count
                "\"ADDED_ID\" INTEGER ," + // 57: added_id
                "\"MODIFY_ID\" INTEGER ," + // 58: modify_id
                "\"CREATE_TIME\" TEXT ," + // 59: create_time
                "\"UPDATE_TIME\" TEXT ," + // 60: update_time
                "\"MODIFY_TIME\" TEXT ," + // 61: modify_time
                "\"IS_ANSWER\" INTEGER ," + // 62: is_answer
                "\"MY_ANSWER\" TEXT ," + // 63: my_answer
                "\"ERRORED\" INTEGER ," + // 64: errored
                "\"ERRORED_VIP\" INTEGER ," + // 65: errored_vip
                "\"COLLECTED\" INTEGER ," + // 66: collected
                "\"COLLECTED_VIP\" INTEGER );"); // 67: collected_vip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table along with all its rows, including the user-state columns; IF EXISTS
        // avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXAMINATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TExamination entity) {
        // The compiled statement is reused between entities, and null fields are skipped below.
        // Clearing first makes each skipped parameter NULL instead of a value left from the
        // previous entity.
        stmt.clearBindings();

        // Parameter 1 is _id. If it is left unbound on insert, SQLite assigns a new rowid because
        // the column is INTEGER PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Long exam_category_id = entity.getExam_category_id();
        if (exam_category_id != null) {
            stmt.bindLong(4, exam_category_id);
        }

        String exam_category_name = entity.getExam_category_name();
        if (exam_category_name != null) {
            stmt.bindString(5, exam_category_name);
        }

        // Options bind to parameters 6 to 12, so an1 goes to 6 and an7 goes to 12.
        String an1 = entity.getAn1();
        if (an1 != null) {
            stmt.bindString(6, an1);
        }

        String an2 = entity.getAn2();
        if (an2 != null) {
            stmt.bindString(7, an2);
        }

        String an3 = entity.getAn3();
        if (an3 != null) {
            stmt.bindString(8, an3);
        }

        String an4 = entity.getAn4();
        if (an4 != null) {
            stmt.bindString(9, an4);
        }

        String an5 = entity.getAn5();
        if (an5 != null) {
            stmt.bindString(10, an5);
        }

        String an6 = entity.getAn6();
        if (an6 != null) {
            stmt.bindString(11, an6);
        }

        String an7 = entity.getAn7();
        if (an7 != null) {
            stmt.bindString(12, an7);
        }

        // Option keys bind to parameters 13 to 19.
        String an1_key = entity.getAn1_key();
        if (an1_key != null) {
            stmt.bindString(13, an1_key);
        }

        String an2_key = entity.getAn2_key();
        if (an2_key != null) {
            stmt.bindString(14, an2_key);
        }

        String an3_key = entity.getAn3_key();
        if (an3_key != null) {
            stmt.bindString(15, an3_key);
        }

        String an4_key = entity.getAn4_key();
        if (an4_key != null) {
            stmt.bindString(16, an4_key);
        }

        String an5_key = entity.getAn5_key();
        if (an5_key != null) {
            stmt.bindString(17, an5_key);
        }

        String an6_key = entity.getAn6_key();
        if (an6_key != null) {
            stmt.bindString(18, an6_key);
        }

        String an7_key = entity.getAn7_key();
        if (an7_key != null) {
            stmt.bindString(19, an7_key);
        }

        // Right flags are widened from Integer to long for bindLong and go to parameters 20 to 26.
        Integer an1_right = entity.getAn1_right();
        if (an1_right != null) {
            stmt.bindLong(20, an1_right);
        }

        Integer an2_right = entity.getAn2_right();
        if (an2_right != null) {
            stmt.bindLong(21, an2_right);
        }

        Integer an3_right = entity.getAn3_right();
        if (an3_right != null) {
            stmt.bindLong(22, an3_right);
        }

        Integer an4_right = entity.getAn4_right();
        if (an4_right != null) {
            stmt.bindLong(23, an4_right);
        }

        Integer an5_right = entity.getAn5_right();
        if (an5_right != null) {
            stmt.bindLong(24, an5_right);
        }

        Integer an6_right = entity.getAn6_right();
        if (an6_right != null) {
            stmt.bindLong(25, an6_right);
        }

        Integer an7_right = entity.getAn7_right();
        if (an7_right != null) {
            stmt.bindLong(26, an7_right);
        }

        // The text columns from analysis to voice_path go to parameters 27 to 32.
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(27, analysis);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(28, keywords);
        }

        String prompt_img = entity.getPrompt_img();
        if (prompt_img != null) {
            stmt.bindString(29, prompt_img);
        }

        String show_img = entity.getShow_img();
        if (show_img != null) {
            stmt.bindString(30, show_img);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(31, video_path);
        }

        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(32, voice_path);
        }

        // The storehouse ids go to parameters 33 and 34, and a null id leaves its column NULL.
        Long second_exam_storehouse_id = entity.getSecond_exam_storehouse_id();
        if (second_exam_storehouse_id != null) {
            stmt.bindLong(33, second_exam_storehouse_id);
        }

        Long third_exam_storehouse_id = entity.getThird_exam_storehouse_id();
        if (third_exam_storehouse_id != null) {
            stmt.bindLong(34, third_exam_storehouse_id);
        }

        Long chapter_category_id = entity.getChapter_category_id();
        if (chapter_category_id != null) {
            stmt.bindLong(35, chapter_category_id);
        }

        String chapter_category_name = entity.getChapter_category_name();
        if (chapter_category_name != null) {
            stmt.bindString(36, chapter_category_name);
        }

        // The exercise id and sequence pairs go to parameters 37 to 44.
        Long base_exercise_id = entity.getBase_exercise_id();
        if (base_exercise_id != null) {
            stmt.bindLong(37, base_exercise_id);
        }

        Integer base_exercise_seq = entity.getBase_exercise_seq();
        if (base_exercise_seq != null) {
            stmt.bindLong(38, base_exercise_seq);
        }

        Long base_exercise_vip_id = entity.getBase_exercise_vip_id();
        if (base_exercise_vip_id != null) {
            stmt.bindLong(39, base_exercise_vip_id);
        }

        Integer base_exercise_vip_seq = entity.getBase_exercise_vip_seq();
        if (base_exercise_vip_seq != null) {
            stmt.bindLong(40, base_exercise_vip_seq);
        }

        Long intensify_exercise_id = entity.getIntensify_exercise_id();
        if (intensify_exercise_id != null) {
            stmt.bindLong(41, intensify_exercise_id);
        }

        Integer intensify_exercise_seq = entity.getIntensify_exercise_seq();
        if (intensify_exercise_seq != null) {
            stmt.bindLong(42, intensify_exercise_seq);
        }

        Long intensify_exercise_vip_id = entity.getIntensify_exercise_vip_id();
        if (intensify_exercise_vip_id != null) {
            stmt.bindLong(43, intensify_exercise_vip_id);
        }

        Integer intensify_exercise_vip_seq = entity.getIntensify_exercise_vip_seq();
        if (intensify_exercise_vip_seq != null) {
            stmt.bindLong(44, intensify_exercise_vip_seq);
        }

        // The category ids go to parameters 45 to 48, and province_id goes to 49.
        Long answer_category_id = entity.getAnswer_category_id();
        if (answer_category_id != null) {
            stmt.bindLong(45, answer_category_id);
        }

        Long content_category_id = entity.getContent_category_id();
        if (content_category_id != null) {
            stmt.bindLong(46, content_category_id);
        }

        Long difficult_category_id = entity.getDifficult_category_id();
        if (difficult_category_id != null) {
            stmt.bindLong(47, difficult_category_id);
        }

        Long points_category_id = entity.getPoints_category_id();
        if (points_category_id != null) {
            stmt.bindLong(48, points_category_id);
        }

        Long province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(49, province_id);
        }

        // The Integer fields from normal to modify_count go to parameters 50 to 57.
        Integer normal = entity.getNormal();
        if (normal != null) {
            stmt.bindLong(50, normal);
        }

        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(51, vip);
        }

        Integer vip_sequence = entity.getVip_sequence();
        if (vip_sequence != null) {
            stmt.bindLong(52, vip_sequence);
        }

        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(53, sequence);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(54, sort);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(55, status);
        }

        Integer right_count = entity.getRight_count();
        if (right_count != null) {
            stmt.bindLong(56, right_count);
        }

        Integer modify_count = entity.getModify_count();
        if (modify_count != null) {
            stmt.bindLong(57, modify_count);
        }

        Long added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(58, added_id);
        }

        Long modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(59, modify_id);
        }

        // Timestamps are bound as text to parameters 60 to 62.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(60, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(61, update_time);
        }

        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(62, modify_time);
        }

        // User state starts at parameter 63. These values are written with every insert or update
        // of the row, so saving a question object also overwrites its stored answer state.
        Long is_answer = entity.getIs_answer();
        if (is_answer != null) {
            stmt.bindLong(63, is_answer);
        }

        // Any answer string is bound unchanged, and a null answer becomes NULL.
        String my_answer = entity.getMy_answer();
        if (my_answer != null) {
            stmt.bindString(64, my_answer);
        }

        Long errored = entity.getErrored();
        if (errored != null) {
            stmt.bindLong(65, errored);
        }

        Long errored_vip = entity.getErrored_vip();
        if (errored_vip != null) {
            stmt.bindLong(66, errored_vip);
        }

        Long collected = entity.getCollected();
        if (collected != null) {
            stmt.bindLong(67, collected);
        }

        // Parameter 68 is the last column parameter. On an update, greenDAO binds the key for the
        // WHERE clause after it, at parameter 69.
        Long collected_vip = entity.getCollected_vip();
        if (collected_vip != null) {
            stmt.bindLong(68, collected_vip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TExamination entity) {
        // Adapts the platform statement so that it uses the same 68 bindings.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just _id, so greenDAO can check its identity scope before it builds the entity
        // from the other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TExamination readEntity(Cursor cursor, int offset) {
        // Returns a new instance each time, filled by the overload below.
        TExamination entity = new TExamination();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TExamination entity, int offset) {
        // Each column is at cursor offset + ordinal; if this entity's columns begin at cursor
        // column 68, id is read from 68 and collected_vip from 135. isNull is checked first
        // because the typed getters cannot return null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExam_category_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setExam_category_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Options are read from offset + 5 to offset + 11, matching parameters 6 to 12 in
        // bindValues.
        entity.setAn1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAn2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAn3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAn4(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAn5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAn6(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAn7(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Option keys are read from offset + 12 to offset + 18.
        entity.setAn1_key(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAn2_key(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAn3_key(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAn4_key(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAn5_key(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAn6_key(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAn7_key(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Right flags are read with getInt from offset + 19 to offset + 25, and a NULL flag stays
        // null.
        entity.setAn1_right(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAn2_right(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setAn3_right(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setAn4_right(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAn5_right(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setAn6_right(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setAn7_right(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setAnalysis(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setKeywords(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPrompt_img(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setShow_img(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setVideo_path(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setVoice_path(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The storehouse ids come back as Long, or as null where the column was NULL.
        entity.setSecond_exam_storehouse_id(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setThird_exam_storehouse_id(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setChapter_category_id(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setChapter_category_name(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // The exercise columns alternate between getLong and getInt, following the Long and
        // Integer types of the pairs.
        entity.setBase_exercise_id(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setBase_exercise_seq(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setBase_exercise_vip_id(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setBase_exercise_vip_seq(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setIntensify_exercise_id(cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40));
        entity.setIntensify_exercise_seq(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setIntensify_exercise_vip_id(cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42));
        entity.setIntensify_exercise_vip_seq(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setAnswer_category_id(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        entity.setContent_category_id(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setDifficult_category_id(cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46));
        entity.setPoints_category_id(cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47));
        entity.setProvince_id(cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48));
        // The Integer fields from normal to modify_count are read from offset + 49 to offset + 56.
        entity.setNormal(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setVip(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setVip_sequence(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        entity.setSequence(cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52));
        entity.setSort(cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53));
        entity.setStatus(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setRight_count(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setModify_count(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setAdded_id(cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57));
        entity.setModify_id(cursor.isNull(offset + 58) ? null : cursor.getLong(offset + 58));
        // Timestamps come back as the stored text.
        entity.setCreate_time(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setUpdate_time(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setModify_time(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // User-state columns come last, from offset + 62 to offset + 67, so the whole row is
        // consumed.
        entity.setIs_answer(cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62));
        entity.setMy_answer(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setErrored(cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64));
        entity.setErrored_vip(cursor.isNull(offset + 65) ? null : cursor.getLong(offset + 65));
        entity.setCollected(cursor.isNull(offset + 66) ? null : cursor.getLong(offset + 66));
        // The final column, offset + 67, matches parameter 68 in bindValues.
        entity.setCollected_vip(cursor.isNull(offset + 67) ? null : cursor.getLong(offset + 67));
    }

    @Override
    protected final Long updateKeyAfterInsert(TExamination entity, long rowId) {
        // rowId is the value SQLite assigned, or the id that was bound. Storing it lets later
        // updates and deletes of this same object target the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TExamination entity) {
        if (entity != null) {
            // Returns null instead of throwing when entity is null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TExamination entity) {
        // Dereferences entity, so the caller must pass a non-null entity; a non-null id is what
        // marks the object as already stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A fixed true that is passed to the AbstractDao base class for this entity type.
        return true;
    }

}
