/*
 * Maps TExamRecord objects to rows of the TEXAM_RECORD SQLite table for greenDAO's AbstractDao.
 * Properties fixes each field's column position, createTable and dropTable manage the schema,
 * bindValues copies an entity into a prepared statement, and readEntity rebuilds an entity from a
 * cursor row. All of these share one column order: property ordinal n is bound at statement
 * parameter n + 1 and read at cursor column offset + n. After an insert, updateKeyAfterInsert
 * writes the row id SQLite assigned back into the entity, so later updates and deletes can find
 * the row.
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
 * DAO for table "TEXAM_RECORD".
 */
public class TExamRecordDao extends AbstractDao<TExamRecord, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those build their SQL
     * from their own literals, not from this constant.
     */
    public static final String TABLENAME = "TEXAM_RECORD";

    /**
     * Properties of entity TExamRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps id to _id. SQLite treats an INTEGER PRIMARY
         * KEY column as the rowid, so inserting with a null id makes SQLite choose one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Kemu = new Property(1, String.class, "kemu", false, "KEMU");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Score = new Property(3, Integer.class, "score", false, "SCORE");
        public final static Property Use_time = new Property(4, Integer.class, "use_time", false, "USE_TIME");
        public final static Property Create_time = new Property(5, Long.class, "create_time", false, "CREATE_TIME");
    }

    public TExamRecordDao(DaoConfig config) {
        super(config);
    }

    public TExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if the table already exists; with true, an
        // existing table is left as it is, even if its columns differ.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEXAM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEMU\" TEXT ," + // 1: kemu
                "\"TYPE\" INTEGER ," + // 2: type
                "\"SCORE\" INTEGER ," + // 3: score
                "\"USE_TIME\" INTEGER ," + // 4: use_time
                "\"CREATE_TIME\" INTEGER );"); // 5: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXAM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TExamRecord entity) {
        // greenDAO reuses compiled statements, and a null field is simply not bound. Clearing
        // first makes that skipped parameter NULL instead of the value left over from the previous
        // entity.
        stmt.clearBindings();

        // Each parameter index is the property ordinal plus one: id (ordinal 0) goes to parameter
        // 1, and create_time (ordinal 5) goes to parameter 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kemu = entity.getKemu();
        if (kemu != null) {
            stmt.bindString(2, kemu);
        }

        Integer type = entity.getType();
        if (type != null) {
            // Integer fields are widened to long for bindLong; the column is declared INTEGER, so
            // nothing is lost on the way in.
            stmt.bindLong(3, type);
        }

        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(4, score);
        }

        Integer use_time = entity.getUse_time();
        if (use_time != null) {
            stmt.bindLong(5, use_time);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(6, create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TExamRecord entity) {
        // Adapts a raw Android statement to the DatabaseStatement interface, so both binding paths
        // run through the same null checks and indexes.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so greenDAO can look for an entity it already holds in its
        // identity scope before it reads the remaining columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TExamRecord readEntity(Cursor cursor, int offset) {
        TExamRecord entity = new TExamRecord();
        // Delegates to the three-argument overload so the column-to-field mapping lives in a
        // single place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TExamRecord entity, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0, column 3
        // is SCORE. isNull is checked first because getInt and getLong cannot return null, and
        // this keeps an SQL NULL as a Java null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKemu(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUse_time(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TExamRecord entity, long rowId) {
        // rowId is the value SQLite assigned, or the id that was bound if it was set. Storing it
        // in the entity makes hasKey true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TExamRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TExamRecord entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
