/*
 * Persists ErrorExam objects in the ERROR_EXAM table through greenDAO. The entity holds a
 * question's text, options, analysis and answer, plus the wrong answer given and a date string.
 * The key is a nullable Long in column _id, which SQLite fills when it is left null on insert; the
 * generated value then flows back through updateKeyAfterInsert. Binding uses ordinal + 1 and
 * reading uses offset + ordinal, so Properties, the CREATE TABLE order and both read methods must
 * change together.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.ErrorExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ERROR_EXAM".
 */
public class ErrorExamDao extends AbstractDao<ErrorExam, Long> {

    /**
     * The library reads this name reflectively; createTable and dropTable quote it in their SQL.
     */
    public static final String TABLENAME = "ERROR_EXAM";

    public static class Properties {
        /**
         * Id is the primary key and maps to column _id. Hgid is an ordinary NOT NULL column with
         * no UNIQUE constraint, so several error rows can share one hgid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hgid = new Property(1, long.class, "hgid", false, "HGID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(3, String.class, "selection", false, "SELECTION");
        public final static Property Fenxi = new Property(4, String.class, "fenxi", false, "FENXI");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property NoteStr = new Property(8, String.class, "noteStr", false, "NOTE_STR");
        public final static Property Practice_times = new Property(9, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Num = new Property(10, int.class, "num", false, "NUM");
        public final static Property Erroranswer = new Property(11, String.class, "erroranswer", false, "ERRORANSWER");
        public final static Property Date = new Property(12, String.class, "date", false, "DATE");
    }

    public ErrorExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns one more than the
     * largest current key and can reuse a freed top value. For example, with rows 1 to 5, deleting
     * 5 and inserting again yields 5. The column cannot actually hold NULL, because SQLite
     * substitutes a generated value.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"HGID\" INTEGER NOT NULL," + // 1: hgid
                "\"TITLE\" TEXT," + // 2: title
                "\"SELECTION\" TEXT," + // 3: selection
                "\"FENXI\" TEXT," + // 4: fenxi
                "\"ANSWER\" TEXT," + // 5: answer
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"LEVEL\" INTEGER NOT NULL," + // 7: level
                "\"NOTE_STR\" TEXT," + // 8: noteStr
                "\"PRACTICE_TIMES\" INTEGER NOT NULL," + // 9: practice_times
                "\"NUM\" INTEGER NOT NULL," + // 10: num
                "\"ERRORANSWER\" TEXT," + // 11: erroranswer
                "\"DATE\" TEXT);"); // 12: date
    }

    /**
     * Without ifExists, a missing table makes execSQL fail; dropping the table removes every
     * stored error record.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorExam entity) {
        // Resetting the reused statement turns every parameter left unbound below into NULL
        // instead of a stale value.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so insert lets SQLite choose the key; a set id
        // targets that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // hgid, type, level, practice_times and num are primitives, so they are always bound, as 0
        // when never set.
        stmt.bindLong(2, entity.getHgid());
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
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getLevel());
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(9, noteStr);
        }
        stmt.bindLong(10, entity.getPractice_times());
        stmt.bindLong(11, entity.getNum());
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(12, erroranswer);
        }
        // The date is stored exactly as the entity's string; any ordering or filtering on DATE
        // compares text, not time values.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
    }

    /**
     * This overload wraps the raw statement so that the binding logic exists only once.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorExam entity) {
        // 与上面的绑定相同
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * A NULL in the key column maps to null, matching the boxed Long key type.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorExam readEntity(Cursor cursor, int offset) {
        // The thirteen constructor arguments follow ordinal order, ending with erroranswer at
        // offset + 11 and date at offset + 12.
        return new ErrorExam(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // hgid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // selection
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fenxi
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
                cursor.getInt(offset + 6), // type
                cursor.getInt(offset + 7), // level
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // noteStr
                cursor.getInt(offset + 9), // practice_times
                cursor.getInt(offset + 10), // num
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // erroranswer
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // date
        );
    }

    /**
     * This overload refills an existing object in place. A NULL text column becomes null instead
     * of keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, ErrorExam entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHgid(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFenxi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setNoteStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPractice_times(cursor.getInt(offset + 9));
        entity.setNum(cursor.getInt(offset + 10));
        entity.setErroranswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorExam entity, long rowId) {
        // SQLite's rowId is the generated _id, because the column aliases the rowid. Writing it
        // back lets later update or delete calls target the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorExam entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ErrorExam entity) {
        // A null id marks an object that has not been stored yet, and greenDAO's save uses this to
        // choose insert over update. Unlike getKey, this method needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the library write the generated id and reloaded values back into
        // existing ErrorExam objects.
        return true;
    }
}
