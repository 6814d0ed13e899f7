/*
 * Maps LastPosition objects to the LAST_POSITION table through greenDAO's AbstractDao, keyed by a
 * primitive long id in column _id. All four columns are NOT NULL, so no field has a null branch.
 * Because the key is primitive, every insert writes the entity's own id, and hasKey cannot tell
 * whether a key exists.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.LastPosition;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAST_POSITION".
 */
public class LastPositionDao extends AbstractDao<LastPosition, Long> {

    public static final String TABLENAME = "LAST_POSITION";

    public static class Properties {
        /**
         * Column names are uppercase with an _id key, unlike the property names. Each ordinal is
         * the column's position in createTable and in cursor reads.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
    }

    public LastPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL," + // 1: level
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"POSITION\" INTEGER NOT NULL);"); // 3: position
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPosition entity) {
        stmt.clearBindings();
        // The primitive id is always bound, so SQLite never chooses the key; an entity whose id
        // was left at 0 is inserted with key 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPosition entity) {
        // 与上面的绑定相同
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull test is needed, because the NOT NULL key column cannot hold NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public LastPosition readEntity(Cursor cursor, int offset) {
        return new LastPosition(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // level
                cursor.getInt(offset + 2), // type
                cursor.getInt(offset + 3) // position
        );
    }

    @Override
    public void readEntity(Cursor cursor, LastPosition entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LastPosition entity, long rowId) {
        // The row id equals the bound _id because the column is an INTEGER PRIMARY KEY, so this
        // writes the same value back.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LastPosition entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LastPosition entity) {
        // A primitive id is never null, so key presence cannot be judged from it; every call
        // throws, and code using this DAO must not depend on hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
