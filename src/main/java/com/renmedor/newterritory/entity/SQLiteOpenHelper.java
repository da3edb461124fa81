/*
 * greenDAO open helper whose onUpgrade runs one migration call on the personal-profile table for
 * old schema versions 1 and 2 and does nothing for any other.
 */
package com.renmedor.newterritory.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.b.a.a.a.a_2;
import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.entity.db.DaoMaster;
import com.renmedor.newterritory.entity.db.PersonalProfileEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * SQLiteOpenHelper
 */

public class SQLiteOpenHelper extends DaoMaster.OpenHelper {

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        final boolean debug = GApplication.isDebug() ? true : false;
        // Sets the static field before the migration call runs.
        a_2.a = debug;
        // Only oldVersion is examined and newVersion is ignored, so an upgrade from 1 to any later
        // version runs the same single call as an upgrade from 1 to 2.
        switch (oldVersion) {
            case 1:
                a_2.a(db, PersonalProfileEntityDao.class);
                break;
            case 2:
                a_2.a(db, PersonalProfileEntityDao.class);
                break;
            // Versions other than 1 and 2 leave the schema untouched.
            default:
                break;
        }
    }
}
