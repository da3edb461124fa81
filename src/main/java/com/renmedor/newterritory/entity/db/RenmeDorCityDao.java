/*
 * greenDAO mapping for the keyless RenmeDorCity table and its five columns: rowid, CityID,
 * CityName, ZipCode and ProvinceID. The Properties ordinals give the column order shared by
 * binding (index = ordinal + 1) and cursor reading (offset + ordinal). Only CityName and ZipCode
 * may be NULL, and the key methods return null or false because the key type is Void.
 */
package com.renmedor.newterritory.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renmedor.newterritory.entity.db.bean.RenmeDorCity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RenmeDorCity".
*/
public class RenmeDorCityDao extends AbstractDao<RenmeDorCity, Void> {

    public static final String TABLENAME = "RenmeDorCity";

    /**
     * Properties of entity RenmeDorCity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Rowid = new Property(0, int.class, "rowid", false, "rowid");
        public final static Property CityID = new Property(1, int.class, "CityID", false, "CityID");
        public final static Property CityName = new Property(2, String.class, "CityName", false, "CityName");
        public final static Property ZipCode = new Property(3, String.class, "ZipCode", false, "ZipCode");
        /**
         * Same name and int type as the ProvinceID column declared in RenmeDorProvinceDao.
         */
        public final static Property ProvinceID = new Property(4, int.class, "ProvinceID", false, "ProvinceID");
    }

    public RenmeDorCityDao(DaoConfig config) {
        super(config);
    }
    
    public RenmeDorCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RenmeDorCity entity) {
        // Clearing first makes a skipped CityName or ZipCode slot bind as NULL instead of keeping
        // the string bound for the previous row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRowid());
        // Positions follow the ordinals: CityID (ordinal 1) binds at 2 and ProvinceID (ordinal 4)
        // at 5.
        stmt.bindLong(2, entity.getCityID());
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }
 
        String ZipCode = entity.getZipCode();
        if (ZipCode != null) {
            stmt.bindString(4, ZipCode);
        }
        stmt.bindLong(5, entity.getProvinceID());
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; both must list
     * the same columns at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RenmeDorCity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRowid());
        stmt.bindLong(2, entity.getCityID());
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }
 
        String ZipCode = entity.getZipCode();
        if (ZipCode != null) {
            stmt.bindString(4, ZipCode);
        }
        stmt.bindLong(5, entity.getProvinceID());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Void key type, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RenmeDorCity readEntity(Cursor cursor, int offset) {
        // Each property is read at offset + ordinal, e.g. with offset 0 ZipCode comes from column
        // 3; a NULL text column gives a null field rather than an empty string.
        RenmeDorCity entity = new RenmeDorCity( //
            cursor.getInt(offset + 0), // rowid
            cursor.getInt(offset + 1), // CityID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ZipCode
            cursor.getInt(offset + 4) // ProvinceID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RenmeDorCity entity, int offset) {
        // Same column positions as the constructing readEntity, applied to an existing object.
        entity.setRowid(cursor.getInt(offset + 0));
        entity.setCityID(cursor.getInt(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZipCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvinceID(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RenmeDorCity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RenmeDorCity entity) {
        // Null for every entity, since the table has no key.
        return null;
    }

    @Override
    public boolean hasKey(RenmeDorCity entity) {
        // False for every entity, matching getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
