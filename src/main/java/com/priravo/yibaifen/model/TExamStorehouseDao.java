/*
 * Maps TExamStorehouse objects to rows of the TEXAM_STOREHOUSE table for greenDAO's AbstractDao.
 * The Properties ordinals, the column list in createTable, the parameter indexes in bindValues and
 * the cursor offsets in readEntity all follow one order, id first and update_time tenth. Writing
 * goes through bindValues, reading goes through readKey and readEntity, and after an insert the
 * assigned row id is copied back into the entity's id.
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
 * DAO for table "TEXAM_STOREHOUSE".
 */
public class TExamStorehouseDao extends AbstractDao<TExamStorehouse, Long> {

    /**
     * The name is repeated as a literal in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "TEXAM_STOREHOUSE";

    /**
     * Properties of entity TExamStorehouse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id has the primary-key flag; its column is _id, and the other columns use the field
         * name in upper case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property En = new Property(2, String.class, "en", false, "EN");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        /**
         * level and sequence are Integer; they are stored in INTEGER columns and read back with
         * getInt.
         */
        public final static Property Level = new Property(4, Integer.class, "level", false, "LEVEL");
        /**
         * A Long column, so a null parent_id stays NULL in the table instead of becoming 0.
         */
        public final static Property Parent_id = new Property(5, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Sequence = new Property(6, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        /**
         * Timestamps are String properties and map to TEXT columns, so queries on them compare
         * text, not numbers.
         */
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(9, String.class, "update_time", false, "UPDATE_TIME");
    }

    public TExamStorehouseDao(DaoConfig config) {
        super(config);
    }

    public TExamStorehouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between a CREATE that fails on an existing table and one that silently keeps it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEXAM_STOREHOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"EN\" TEXT ," + // 2: en
                "\"ICON\" TEXT ," + // 3: icon
                "\"LEVEL\" INTEGER ," + // 4: level
                "\"PARENT_ID\" INTEGER ," + // 5: parent_id
                "\"SEQUENCE\" INTEGER ," + // 6: sequence
                "\"STATUS\" INTEGER ," + // 7: status
                "\"CREATE_TIME\" TEXT ," + // 8: create_time
                "\"UPDATE_TIME\" TEXT );"); // 9: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXAM_STOREHOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TExamStorehouse entity) {
        // Clearing is needed because the statement may still hold values from the previous entity,
        // and a null field below is skipped rather than bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Parameter index is the property ordinal plus one: name, ordinal 1, goes to parameter 2,
        // and update_time, ordinal 9, goes to parameter 10.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(3, en);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(5, level);
        }

        // When parent_id is null, nothing is bound, so after clearBindings the column is written
        // as NULL.
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(6, parent_id);
        }

        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(7, sequence);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }

        // Text fields are bound unchanged; no format is checked, so any string reaches the TEXT
        // column.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TExamStorehouse entity) {
        // Wraps the platform statement so that this path shares the binding logic above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id, matching ordinal 0; the key can be read alone, before the rest
        // of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TExamStorehouse readEntity(Cursor cursor, int offset) {
        // Always returns a new instance, filled by the overload below.
        TExamStorehouse entity = new TExamStorehouse();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TExamStorehouse entity, int offset) {
        // Each setter reads cursor column offset + ordinal. isNull is checked first because
        // getLong, getInt and getString on a NULL column cannot give back a Java null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // A NULL parent_id comes back as null, which is how a row with no parent round-trips.
        entity.setParent_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSequence(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(TExamStorehouse entity, long rowId) {
        // The row id becomes the entity's id, so calling hasKey on the same object afterwards
        // returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TExamStorehouse entity) {
        // Tolerates a null entity by returning a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TExamStorehouse entity) {
        // Requires a non-null entity; a non-null id is what marks the entity as already stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
