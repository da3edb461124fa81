/*
 * greenDAO mapping for the keyless RenmeDorProvince table and its four columns: rowid, ProvinceID,
 * ProvinceName and Area. Both bindValues overloads bind each property at ordinal + 1, and both
 * readEntity methods read it at offset + ordinal. ProvinceName and Area are the only nullable
 * columns, and with a Void key every key method returns null or false.
 */
package com.renmedor.newterritory.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renmedor.newterritory.entity.db.bean.RenmeDorProvince;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RenmeDorProvince".
*/
public class RenmeDorProvinceDao extends AbstractDao<RenmeDorProvince, Void> {

    public static final String TABLENAME = "RenmeDorProvince";

    /**
     * Properties of entity RenmeDorProvince.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Rowid = new Property(0, int.class, "rowid", false, "rowid");
        public final static Property ProvinceID = new Property(1, int.class, "ProvinceID", false, "ProvinceID");
        public final static Property ProvinceName = new Property(2, String.class, "ProvinceName", false, "ProvinceName");
        /**
         * Area is the last ordinal, so binding uses indexes 1 to 4 only.
         */
        public final static Property Area = new Property(3, String.class, "Area", false, "Area");
    }

    public RenmeDorProvinceDao(DaoConfig config) {
        super(config);
    }
    
    public RenmeDorProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RenmeDorProvince entity) {
        // Clearing first leaves a skipped ProvinceName or Area slot as NULL instead of the
        // previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRowid());
        // ProvinceID (ordinal 1) binds at index 2, after rowid at 1.
        stmt.bindLong(2, entity.getProvinceID());
 
        String ProvinceName = entity.getProvinceName();
        if (ProvinceName != null) {
            stmt.bindString(3, ProvinceName);
        }
 
        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(4, Area);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the two must stay
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RenmeDorProvince entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRowid());
        stmt.bindLong(2, entity.getProvinceID());
 
        String ProvinceName = entity.getProvinceName();
        if (ProvinceName != null) {
            stmt.bindString(3, ProvinceName);
        }
 
        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(4, Area);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RenmeDorProvince readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns read are 0 to 3; with offset 5 they are 5 to 8, e.g. when the
        // entity's columns follow others in a cursor.
        RenmeDorProvince entity = new RenmeDorProvince( //
            cursor.getInt(offset + 0), // rowid
            cursor.getInt(offset + 1), // ProvinceID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ProvinceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Area
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RenmeDorProvince entity, int offset) {
        // Refills an existing object from the same column positions as the constructing
        // readEntity.
        entity.setRowid(cursor.getInt(offset + 0));
        entity.setProvinceID(cursor.getInt(offset + 1));
        entity.setProvinceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RenmeDorProvince entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RenmeDorProvince entity) {
        // Null for every entity, matching the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(RenmeDorProvince entity) {
        // False for every entity, as the table has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
