/*
 * Maps TExerciseCategory objects to rows of one SQLite table for greenDAO's AbstractDao, which
 * calls the methods here when it inserts, updates or loads. The same 17-column order is kept in
 * four places: the Properties ordinals, the CREATE TABLE text, the bind indexes in bindValues and
 * the cursor offsets in readEntity, so adding or moving a column means changing all four together.
 * Writing goes from entity through bindValues to a statement, reading goes from cursor through
 * readEntity to an entity, and an insert's row id comes back through updateKeyAfterInsert.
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
 * DAO for table "TEXERCISE_CATEGORY".
 */
public class TExerciseCategoryDao extends AbstractDao<TExerciseCategory, Long> {

    /**
     * The table name without quotes; createTable and dropTable spell it again in quoted form, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "TEXERCISE_CATEGORY";

    /**
     * Properties of entity TExerciseCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the 0-based position readEntity adds to its offset, and the bind index is the
         * ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Exam_storehouse_id = new Property(2, Long.class, "exam_storehouse_id", false, "EXAM_STOREHOUSE_ID");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property City_id = new Property(4, String.class, "city_id", false, "CITY_ID");
        public final static Property Province_id = new Property(5, Long.class, "province_id", false, "PROVINCE_ID");
        public final static Property User_or_vip = new Property(6, Integer.class, "user_or_vip", false, "USER_OR_VIP");
        public final static Property Exercise_type = new Property(7, Integer.class, "exercise_type", false, "EXERCISE_TYPE");
        public final static Property Pass_exam = new Property(8, Integer.class, "pass_exam", false, "PASS_EXAM");
        public final static Property Vip_experience_on = new Property(9, Integer.class, "vip_experience_on", false, "VIP_EXPERIENCE_ON");
        public final static Property Video_path = new Property(10, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Sequence = new Property(11, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Status = new Property(12, Integer.class, "status", false, "STATUS");
        public final static Property Added_id = new Property(13, Long.class, "added_id", false, "ADDED_ID");
        public final static Property Modify_id = new Property(14, Long.class, "modify_id", false, "MODIFY_ID");
        public final static Property Create_time = new Property(15, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(16, String.class, "update_time", false, "UPDATE_TIME");
    }

    public TExerciseCategoryDao(DaoConfig config) {
        super(config);
    }

    public TExerciseCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL, so every field may be stored as NULL, which matches the null
        // checks below; _id as INTEGER PRIMARY KEY is SQLite's alias for the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXERCISE_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"EXAM_STOREHOUSE_ID\" INTEGER ," + // 2: exam_storehouse_id
                "\"TYPE\" INTEGER ," + // 3: type
                "\"CITY_ID\" TEXT ," + // 4: city_id
                "\"PROVINCE_ID\" INTEGER ," + // 5: province_id
                "\"USER_OR_VIP\" INTEGER ," + // 6: user_or_vip
                "\"EXERCISE_TYPE\" INTEGER ," + // 7: exercise_type
                "\"PASS_EXAM\" INTEGER ," + // 8: pass_exam
                "\"VIP_EXPERIENCE_ON\" INTEGER ," + // 9: vip_experience_on
                "\"VIDEO_PATH\" TEXT ," + // 10: video_path
                "\"SEQUENCE\" INTEGER ," + // 11: sequence
                "\"STATUS\" INTEGER ," + // 12: status
                "\"ADDED_ID\" INTEGER ," + // 13: added_id
                "\"MODIFY_ID\" INTEGER ," + // 14: modify_id
                "\"CREATE_TIME\" TEXT ," + // 15: create_time
                "\"UPDATE_TIME\" TEXT );"); // 16: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXERCISE_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TExerciseCategory entity) {
        // Statements are reused across entities and a null field is skipped rather than bound, so
        // without clearing, a null name would keep the previous entity's name instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert stores NULL in _id and SQLite picks
        // the next rowid itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // Bind indexes are 1-based: name has ordinal 1 and binds at 2, and update_time,
            // ordinal 16, binds at 17.
            stmt.bindString(2, name);
        }

        Long exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(3, exam_storehouse_id);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(5, city_id);
        }

        Long province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(6, province_id);
        }

        Integer user_or_vip = entity.getUser_or_vip();
        if (user_or_vip != null) {
            stmt.bindLong(7, user_or_vip);
        }

        Integer exercise_type = entity.getExercise_type();
        if (exercise_type != null) {
            stmt.bindLong(8, exercise_type);
        }

        Integer pass_exam = entity.getPass_exam();
        if (pass_exam != null) {
            stmt.bindLong(9, pass_exam);
        }

        Integer vip_experience_on = entity.getVip_experience_on();
        if (vip_experience_on != null) {
            stmt.bindLong(10, vip_experience_on);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(11, video_path);
        }

        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(12, sequence);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }

        Long added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(14, added_id);
        }

        Long modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(15, modify_id);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(16, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            // For an update, AbstractDao binds the key after all 17 columns, at index 18, for the
            // WHERE clause.
            stmt.bindString(17, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TExerciseCategory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the entity's offset, so a key can be got without filling
        // the whole entity; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TExerciseCategory readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument readEntity so fresh and reused entities are filled the
        // same way.
        TExerciseCategory entity = new TExerciseCategory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TExerciseCategory entity, int offset) {
        // offset is the cursor column where this entity's columns begin, 0 for a plain query; with
        // offset 3, id comes from column 3 and name from column 4. isNull is checked first because
        // getLong and getInt return 0 for NULL, which would make an unset value look like a stored
        // zero.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExam_storehouse_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCity_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProvince_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUser_or_vip(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setExercise_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPass_exam(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setVip_experience_on(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setVideo_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSequence(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setAdded_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setModify_id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setCreate_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Reads offset + 16, the seventeenth column, so the cursor needs at least offset + 17
        // columns.
        entity.setUpdate_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(TExerciseCategory entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id here; writing it into the
        // entity lets a later update or delete find the row, and it is returned as the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TExerciseCategory entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TExerciseCategory entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException;
        // false means the entity has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that entities of this table have setters it may use, such as
        // writing new row ids back after inserts.
        return true;
    }

}
