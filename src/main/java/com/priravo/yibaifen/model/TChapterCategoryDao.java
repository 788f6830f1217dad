/*
 * Maps TChapterCategory beans to and from the TCHAPTER_CATEGORY table for greenDAO, in the same
 * scheme as LocalInfoDao. The base AbstractDao binds entities through bindValues, rebuilds them
 * with readEntity and writes the new rowid back with updateKeyAfterInsert. The six columns keep
 * one order across Properties, createTable, the bind indexes and the cursor offsets.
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
 * DAO for table "TCHAPTER_CATEGORY".
 */
public class TChapterCategoryDao extends AbstractDao<TChapterCategory, Long> {

    public static final String TABLENAME = "TCHAPTER_CATEGORY";

    /**
     * Properties of entity TChapterCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column positions; only Id is the primary key, in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Exam_storehouse_id = new Property(2, Long.class, "exam_storehouse_id", false, "EXAM_STOREHOUSE_ID");
        public final static Property Sequence = new Property(3, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
        public final static Property Update_time = new Property(5, String.class, "update_time", false, "UPDATE_TIME");
    }

    public TChapterCategoryDao(DaoConfig config) {
        super(config);
    }

    public TChapterCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column accepts NULL, and _id as INTEGER PRIMARY KEY is the rowid, so inserting
        // with no id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"TCHAPTER_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"EXAM_STOREHOUSE_ID\" INTEGER ," + // 2: exam_storehouse_id
                "\"SEQUENCE\" INTEGER ," + // 3: sequence
                "\"STATUS\" INTEGER ," + // 4: status
                "\"UPDATE_TIME\" TEXT );"); // 5: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TCHAPTER_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TChapterCategory entity) {
        // Clears what the reused statement held for the previous entity, so each null field below
        // ends up NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The parameter index is the ordinal plus one, so update_time, ordinal 5, binds at 6.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(3, exam_storehouse_id);
        }

        Integer sequence = entity.getSequence();
        if (sequence != null) {
            // sequence and status are widened from Integer to long for binding.
            stmt.bindLong(4, sequence);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TChapterCategory entity) {
        // Adapts the raw Android statement to the shared routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TChapterCategory readEntity(Cursor cursor, int offset) {
        TChapterCategory entity = new TChapterCategory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TChapterCategory entity, int offset) {
        // Reads column offset plus ordinal for each field, each null-checked since no column here
        // is NOT NULL; any field may come back null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExam_storehouse_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSequence(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TChapterCategory entity, long rowId) {
        // Stores the assigned rowid in the bean and returns it as the key the base class tracks.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TChapterCategory entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TChapterCategory entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as updateable; it has setters for all six columns.
        return true;
    }

}
