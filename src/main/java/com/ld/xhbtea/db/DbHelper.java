package com.ld.xhbtea.db;

import android.content.Context;

import com.ld.xhbtea.db.wb.DaoMaster;

/**
 * Opens the app's greenDAO database and creates its tables on first use.
 */
public class DbHelper extends DaoMaster.OpenHelper {

    public DbHelper(Context context, String name) {
        super(context, name);
    }
}
