/*
 * Maps each WeikeMo to a row of four NOT NULL integer columns. greenDAO calls bindValues to fill
 * insert and update statements by position, readEntity and readKey to rebuild objects from
 * cursors, and updateKeyAfterInsert to copy the row id back. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets all follow one order and must change
 * together.
 */
package com.ld.xhbtea.db.wb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEIKE_MO": the recorded lessons, keyed by their id.
 */
public class WeikeMoDao extends AbstractDao<WeikeMo, Long> {

    public static final String TABLENAME = "WEIKE_MO";

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks id as the key; its column is named _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Paper_type = new Property(1, int.class, "paper_type", false, "PAPER_TYPE");
        public final static Property PushStatus = new Property(2, int.class, "pushStatus", false, "PUSH_STATUS");
        public final static Property Duration = new Property(3, long.class, "duration", false, "DURATION");
    }

    public WeikeMoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the table's rowid; with ifNotExists false the statement
        // fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIKE_MO\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,"
                + "\"PAPER_TYPE\" INTEGER NOT NULL ,\"PUSH_STATUS\" INTEGER NOT NULL ,\"DURATION\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeikeMo entity) {
        stmt.clearBindings();
        // Bind indexes are one-based, so index n holds the column whose Property ordinal is n-1.
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.paper_type);
        stmt.bindLong(3, entity.pushStatus);
        stmt.bindLong(4, entity.duration);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeikeMo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.paper_type);
        stmt.bindLong(3, entity.pushStatus);
        stmt.bindLong(4, entity.duration);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public WeikeMo readEntity(Cursor cursor, int offset) {
        WeikeMo entity = new WeikeMo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeikeMo entity, int offset) {
        // offset is where this entity's first column sits in the cursor: offset 0 reads columns 0
        // to 3, offset 4 reads columns 4 to 7.
        entity.id = cursor.getLong(offset);
        entity.paper_type = cursor.getInt(offset + 1);
        entity.pushStatus = cursor.getInt(offset + 2);
        entity.duration = cursor.getLong(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(WeikeMo entity, long rowId) {
        // Because _id is the rowid, rowId here equals the id that was bound.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(WeikeMo entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(WeikeMo entity) {
        // Always true, so inserts bind id as given instead of letting SQLite choose one; two
        // entities with the same id collide on the primary key.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
