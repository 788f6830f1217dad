/*
 * Maps TVideo objects to the five-column TVIDEO table for AbstractDao; the Properties ordinals,
 * the CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor offsets must stay
 * aligned, so changing a TVideo field means editing every one of them.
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
 * DAO for table "TVIDEO".
 */
public class TVideoDao extends AbstractDao<TVideo, Long> {

    public static final String TABLENAME = "TVIDEO";

    /**
     * Properties of entity TVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the _id column and is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Video_path = new Property(3, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Create_time = new Property(4, String.class, "create_time", false, "CREATE_TIME");
    }

    public TVideoDao(DaoConfig config) {
        super(config);
    }

    public TVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, and no column is NOT NULL, so any field
        // may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"TVIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"IMG\" TEXT ," + // 2: img
                "\"VIDEO_PATH\" TEXT ," + // 3: video_path
                "\"CREATE_TIME\" TEXT );"); // 4: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TVIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TVideo entity) {
        // Clearing first stops a reused statement from keeping the previous video's values in
        // parameters this entity leaves unbound because they are null.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id the insert leaves _id NULL and SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(4, video_path);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            // create_time binds at 5; for an update AbstractDao then binds the key at index 6 for
            // the WHERE clause.
            stmt.bindString(5, create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TVideo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TVideo readEntity(Cursor cursor, int offset) {
        TVideo entity = new TVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TVideo entity, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 img comes from column 2;
        // isNull keeps NULL as null, which matters for id because getLong alone would return 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideo_path(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreate_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TVideo entity, long rowId) {
        // Stores the new rowid as the id so later updates and deletes of this object address its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TVideo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TVideo entity) {
        // A null entity throws here, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
