/*
 * Stores ElectricalExam objects in the ELECTRICAL_EXAM table through greenDAO, using the same
 * bind-and-read scheme as the other DAOs. The primary key dg_id is a primitive long that the
 * caller always supplies, so SQLite never chooses it. Column positions follow the Properties
 * ordinals, with bind index = ordinal + 1 and cursor index = offset + ordinal. hasKey cannot be
 * used with this entity.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.ElectricalExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ELECTRICAL_EXAM".
 */
public class ElectricalExamDao extends AbstractDao<ElectricalExam, Long> {

    /**
     * The library reads this name reflectively for the DaoConfig, and the schema methods below
     * also use it.
     */
    public static final String TABLENAME = "ELECTRICAL_EXAM";

    public static class Properties {
        /**
         * Dg_id is the primary key and maps to column DG_ID. Id is a separate, nullable String
         * column and is not a key.
         */
        public final static Property Dg_id = new Property(0, long.class, "dg_id", true, "DG_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(3, String.class, "selection", false, "SELECTION");
        public final static Property Fenxi = new Property(4, String.class, "fenxi", false, "FENXI");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property NoteStr = new Property(8, String.class, "noteStr", false, "NOTE_STR");
        public final static Property Practice_times = new Property(9, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Num = new Property(10, int.class, "num", false, "NUM");
    }

    public ElectricalExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * DG_ID is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid.
     * Because bindValues always binds it, the stored key is whatever value the entity holds.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"DG_ID\" INTEGER PRIMARY KEY NOT NULL," + // 0: dg_id
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"SELECTION\" TEXT," + // 3: selection
                "\"FENXI\" TEXT," + // 4: fenxi
                "\"ANSWER\" TEXT," + // 5: answer
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"LEVEL\" INTEGER NOT NULL," + // 7: level
                "\"NOTE_STR\" TEXT," + // 8: noteStr
                "\"PRACTICE_TIMES\" INTEGER NOT NULL," + // 9: practice_times
                "\"NUM\" INTEGER NOT NULL);"); // 10: num
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    /**
     * clearBindings resets the reused statement so that null strings become NULL rather than the
     * previous entity's values. dg_id is bound unconditionally, so two new objects that both keep
     * the default 0 would both target key 0, and a plain insert of the second one hits the
     * primary-key constraint.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ElectricalExam entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDg_id());
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(4, selection);
        }
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(5, fenxi);
        }
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
        // type, level, practice_times and num are primitives, so they are always stored, as 0 when
        // never set.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getLevel());
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(9, noteStr);
        }
        stmt.bindLong(10, entity.getPractice_times());
        stmt.bindLong(11, entity.getNum());
    }

    /**
     * This overload wraps the Android statement so that one binding routine serves both statement
     * APIs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ElectricalExam entity) {
        // 与上面的绑定相同
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * There is no null check here because the column is NOT NULL and the key is primitive.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * The eleven constructor arguments must follow ordinal order, from dg_id at offset + 0 to num
     * at offset + 10.
     */
    @Override
    public ElectricalExam readEntity(Cursor cursor, int offset) {
        return new ElectricalExam(
                cursor.getLong(offset + 0), // dg_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // selection
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fenxi
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
                cursor.getInt(offset + 6), // type
                cursor.getInt(offset + 7), // level
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // noteStr
                cursor.getInt(offset + 9), // practice_times
                cursor.getInt(offset + 10) // num
        );
    }

    /**
     * This overload refreshes an existing object in place. Nullable text columns come back as
     * null.
     */
    @Override
    public void readEntity(Cursor cursor, ElectricalExam entity, int offset) {
        entity.setDg_id(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFenxi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setNoteStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPractice_times(cursor.getInt(offset + 9));
        entity.setNum(cursor.getInt(offset + 10));
    }

    /**
     * The returned rowId equals the bound dg_id, because the column aliases the rowid. For
     * example, inserting dg_id 42 returns 42, so the setter leaves the value unchanged.
     */
    @Override
    protected final Long updateKeyAfterInsert(ElectricalExam entity, long rowId) {
        entity.setDg_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ElectricalExam entity) {
        // The key is boxed from a primitive, so any non-null entity yields a non-null key,
        // including 0.
        return entity != null ? entity.getDg_id() : null;
    }

    @Override
    public boolean hasKey(ElectricalExam entity) {
        // A primitive key cannot express "not yet stored", so this method always throws. Any
        // library path that consults hasKey therefore fails for this entity, and only getKey
        // reports the key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the library write keys and reloaded values into existing
        // ElectricalExam objects.
        return true;
    }
}
