/*
 * greenDAO mapping between the RenmeDorChargingPiles entity and the seven columns of the
 * ChargingPiles table: rowid, id, longitude, latitude, name, address and support_type. The
 * Properties ordinals fix one column order that both bindValues overloads and both readEntity
 * methods follow, so statements bind at ordinal + 1 and cursors read at offset + ordinal. The
 * table has no primary key: the key type is Void, every key method returns null and hasKey is
 * false for all entities.
 */
package com.renmedor.newterritory.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renmedor.newterritory.entity.db.bean.RenmeDorChargingPiles;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ChargingPiles".
*/
public class RenmeDorChargingPilesDao extends AbstractDao<RenmeDorChargingPiles, Void> {

    /**
     * The table name differs from the entity class name.
     */
    public static final String TABLENAME = "ChargingPiles";

    /**
     * Properties of entity RenmeDorChargingPiles.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity adds to its offset; false marks the
         * column as not the primary key, as it is for every property here.
         */
        public final static Property Rowid = new Property(0, int.class, "rowid", false, "rowid");
        public final static Property Id = new Property(1, int.class, "id", false, "id");
        public final static Property Longitude = new Property(2, double.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "latitude");
        public final static Property Name = new Property(4, String.class, "name", false, "name");
        public final static Property Address = new Property(5, String.class, "address", false, "address");
        public final static Property Support_type = new Property(6, int.class, "support_type", false, "support_type");
    }

    public RenmeDorChargingPilesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses; the one-argument form leaves the DAO without a session.
     */
    public RenmeDorChargingPilesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RenmeDorChargingPiles entity) {
        // Clearing first matters because greenDAO reuses statements: when name or address is null
        // its slot is skipped, and without the clear it would keep the previous entity's value
        // instead of binding NULL.
        stmt.clearBindings();
        // Bind index is the property ordinal plus one, e.g. latitude (ordinal 3) goes to index 4
        // and support_type (ordinal 6) to index 7; int getters are widened to long by bindLong.
        stmt.bindLong(1, entity.getRowid());
        stmt.bindLong(2, entity.getId());
        stmt.bindDouble(3, entity.getLongitude());
        stmt.bindDouble(4, entity.getLatitude());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
        stmt.bindLong(7, entity.getSupport_type());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a platform SQLiteStatement; the two must
     * be changed together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RenmeDorChargingPiles entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRowid());
        stmt.bindLong(2, entity.getId());
        stmt.bindDouble(3, entity.getLongitude());
        stmt.bindDouble(4, entity.getLatitude());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
        stmt.bindLong(7, entity.getSupport_type());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RenmeDorChargingPiles readEntity(Cursor cursor, int offset) {
        // Each property is read at offset + ordinal: with offset 0 name comes from column 4, with
        // offset 2 from column 6. Only name and address are checked for NULL, because the other
        // fields are primitives.
        RenmeDorChargingPiles entity = new RenmeDorChargingPiles( //
            cursor.getInt(offset + 0), // rowid
            cursor.getInt(offset + 1), // id
            cursor.getDouble(offset + 2), // longitude
            cursor.getDouble(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.getInt(offset + 6) // support_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RenmeDorChargingPiles entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column positions
        // as the constructing readEntity.
        entity.setRowid(cursor.getInt(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSupport_type(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RenmeDorChargingPiles entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RenmeDorChargingPiles entity) {
        // Null for every entity, matching the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(RenmeDorChargingPiles entity) {
        // False for every entity, as no row of this table carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
