/*
 * Maps ErrorRecordBean objects to rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into a statement in column order, and readKey and both readEntity methods read
 * the same columns back from a cursor. When an insert carries no id, updateKeyAfterInsert stores
 * the row id that SQLite chose into the entity. Properties, createTable, bindValues and the
 * readers must all keep the same column order.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 本地错题记录（id 为题目 id），表 "ErrorRecordBean"。
 */
public class ErrorRecordBeanDao extends AbstractDao<ErrorRecordBean, Long> {

    public static final String TABLENAME = "ErrorRecordBean";

    /**
     * Each Property gives the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal is the column's position in createTable and in cursor reads, and here each
     * column name equals its property name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "createTime");
        public final static Property ProviceId = new Property(2, int.class, "proviceId", false, "proviceId");
        public final static Property Level = new Property(3, int.class, "level", false, "level");
    }

    public ErrorRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite pick the row
        // id. proviceId and level are NOT NULL and map to primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"id\" INTEGER PRIMARY KEY," + // 0: id
                "\"createTime\" TEXT," + // 1: createTime
                "\"proviceId\" INTEGER NOT NULL," + // 2: proviceId
                "\"level\" INTEGER NOT NULL);"); // 3: level
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorRecordBean entity) {
        // Clearing first means a parameter skipped for a null field is bound as NULL, not as a
        // value left on the reused statement by an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Parameter positions are 1-based, one past the ordinal. A null id stays NULL, so SQLite
        // assigns the key, normally one above the largest existing id (8 when the highest is 7).
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorRecordBean entity) {
        // 与上面的绑定相同
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read from offset onward, so the entity can sit in the middle of a wider row;
        // with offset 4, createTime comes from cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorRecordBean readEntity(Cursor cursor, int offset) {
        return new ErrorRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
                cursor.getInt(offset + 2), // proviceId
                cursor.getInt(offset + 3) // level
        );
    }

    @Override
    public void readEntity(Cursor cursor, ErrorRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProviceId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorRecordBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorRecordBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ErrorRecordBean entity) {
        // Unlike getKey, this expects a non-null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
