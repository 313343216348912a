/*
 * Sets up greenDAO's schema version 1, which holds a single WeikeMo table. The constructor
 * registers WeikeMoDao so that its config lands in daoConfigMap, and each newSession call hands
 * that map to a fresh DaoSession. OpenHelper passes the same version number to the open helper and
 * creates the table when the database file is first made.
 */
package com.ld.xhbtea.db.wb;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the greenDAO schema that stores the record SDK's WeikeMo.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes the open helper treat databases made at the older number as needing an
     * upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        WeikeMoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WeikeMoDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, loading the same id twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /** Nothing calls it, but AbstractDaoMaster declares it abstract, so it stays. */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database file, so the table cannot exist yet and the plain
            // CREATE TABLE form is used.
            createAllTables(db, false);
        }
    }
}
