/*
 * Maps LocalInfo beans to and from the LOCAL_INFO table for greenDAO. The base AbstractDao calls
 * bindValues to fill its insert and update statements and readKey and readEntity to turn cursor
 * rows back into beans. It calls updateKeyAfterInsert to copy the new rowid into the bean. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * all follow one order, so adding or moving a column means changing all four together.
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
 * DAO for table "LOCAL_INFO".
 */
public class LocalInfoDao extends AbstractDao<LocalInfo, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "LOCAL_INFO";

    /**
     * Properties of entity LocalInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, equal to the column's position in the table; the
         * fourth marks the primary key, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_tiku_id = new Property(1, String.class, "user_tiku_id", false, "USER_TIKU_ID");
        public final static Property User_province_id = new Property(2, Integer.class, "user_province_id", false, "USER_PROVINCE_ID");
        public final static Property User_select_province_id = new Property(3, Integer.class, "user_select_province_id", false, "USER_SELECT_PROVINCE_ID");
        public final static Property User_city = new Property(4, String.class, "user_city", false, "USER_CITY");
        public final static Property User_city_id = new Property(5, String.class, "user_city_id", false, "USER_CITY_ID");
        public final static Property User_city_code = new Property(6, String.class, "user_city_code", false, "USER_CITY_CODE");
        public final static Property User_select_city = new Property(7, String.class, "user_select_city", false, "USER_SELECT_CITY");
        public final static Property User_select_city_id = new Property(8, String.class, "user_select_city_id", false, "USER_SELECT_CITY_ID");
        /**
         * Declared with the primitive type, matching the NOT NULL columns and the unchecked binds
         * and reads below.
         */
        public final static Property User_lat = new Property(9, double.class, "user_lat", false, "USER_LAT");
        public final static Property User_lng = new Property(10, double.class, "user_lng", false, "USER_LNG");
        public final static Property App_version_code = new Property(11, String.class, "app_version_code", false, "APP_VERSION_CODE");
        public final static Property App_version_name = new Property(12, String.class, "app_version_name", false, "APP_VERSION_NAME");
        public final static Property Exam_index = new Property(13, String.class, "exam_index", false, "EXAM_INDEX");
    }

    /**
     * Builds a DAO without a session; the two-argument form is the one DaoSession uses.
     */
    public LocalInfoDao(DaoConfig config) {
        super(config);
    }

    public LocalInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing; with false, SQLite
        // raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so an insert with
        // no id gets a fresh one. Only the two REAL columns are NOT NULL; every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_TIKU_ID\" TEXT ," + // 1: user_tiku_id
                "\"USER_PROVINCE_ID\" INTEGER ," + // 2: user_province_id
                "\"USER_SELECT_PROVINCE_ID\" INTEGER ," + // 3: user_select_province_id
                "\"USER_CITY\" TEXT ," + // 4: user_city
                "\"USER_CITY_ID\" TEXT ," + // 5: user_city_id
                "\"USER_CITY_CODE\" TEXT ," + // 6: user_city_code
                "\"USER_SELECT_CITY\" TEXT ," + // 7: user_select_city
                "\"USER_SELECT_CITY_ID\" TEXT ," + // 8: user_select_city_id
                "\"USER_LAT\" REAL NOT NULL ," + // 9: user_lat
                "\"USER_LNG\" REAL NOT NULL ," + // 10: user_lng
                "\"APP_VERSION_CODE\" TEXT ," + // 11: app_version_code
                "\"APP_VERSION_NAME\" TEXT ," + // 12: app_version_name
                "\"EXAM_INDEX\" TEXT );"); // 13: exam_index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalInfo entity) {
        // Statements are reused across calls, so clearing first keeps the previous entity's values
        // out of this one; any parameter left unbound below is then NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind indexes are one-based, the ordinal plus one: id is ordinal 0 and binds at 1,
        // exam_index is ordinal 13 and binds at 14. A null id leaves parameter 1 NULL so the rowid
        // is assigned.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_tiku_id = entity.getUser_tiku_id();
        if (user_tiku_id != null) {
            stmt.bindString(2, user_tiku_id);
        }

        Integer user_province_id = entity.getUser_province_id();
        if (user_province_id != null) {
            // The Integer is unboxed and widened to long, since the statement binds every integer
            // as long.
            stmt.bindLong(3, user_province_id);
        }

        Integer user_select_province_id = entity.getUser_select_province_id();
        if (user_select_province_id != null) {
            stmt.bindLong(4, user_select_province_id);
        }

        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(5, user_city);
        }

        String user_city_id = entity.getUser_city_id();
        if (user_city_id != null) {
            stmt.bindString(6, user_city_id);
        }

        String user_city_code = entity.getUser_city_code();
        if (user_city_code != null) {
            stmt.bindString(7, user_city_code);
        }

        String user_select_city = entity.getUser_select_city();
        if (user_select_city != null) {
            stmt.bindString(8, user_select_city);
        }

        String user_select_city_id = entity.getUser_select_city_id();
        if (user_select_city_id != null) {
            stmt.bindString(9, user_select_city_id);
        }
        // No null check: both values are primitives and always present, and the NOT NULL columns
        // require them.
        stmt.bindDouble(10, entity.getUser_lat());
        stmt.bindDouble(11, entity.getUser_lng());

        String app_version_code = entity.getApp_version_code();
        if (app_version_code != null) {
            stmt.bindString(12, app_version_code);
        }

        String app_version_name = entity.getApp_version_name();
        if (app_version_name != null) {
            stmt.bindString(13, app_version_name);
        }

        String exam_index = entity.getExam_index();
        if (exam_index != null) {
            stmt.bindString(14, exam_index);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalInfo entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalInfo readEntity(Cursor cursor, int offset) {
        LocalInfo entity = new LocalInfo();
        // Fills a new bean through the in-place overload so both share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalInfo entity, int offset) {
        // Each column is read at offset plus its ordinal, and isNull turns SQL NULL back into a
        // Java null; with offset 0, exam_index is read from column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_tiku_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_province_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUser_select_province_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUser_city(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_city_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_city_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_select_city(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_select_city_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read without an isNull check because the table declares these two columns NOT NULL.
        entity.setUser_lat(cursor.getDouble(offset + 9));
        entity.setUser_lng(cursor.getDouble(offset + 10));
        entity.setApp_version_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setApp_version_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExam_index(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalInfo entity, long rowId) {
        // Copies the rowid SQLite assigned into the bean, so later updates and deletes of the same
        // object find its row; the returned value becomes the key under which the base class
        // tracks the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalInfo entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalInfo entity) {
        // False means the entity was never inserted or was given no id; unlike getKey, a null
        // entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as updateable; every column has a setter, which the in-place
        // readEntity above needs.
        return true;
    }

}
