/*
 * Maps CollectExam objects to rows of one SQLite table and back for greenDAO. createTable and
 * dropTable manage the table, bindValues copies an entity's eleven values into a prepared
 * statement, and the readEntity methods copy a cursor row into a new or existing entity. The
 * column order is fixed once and repeated everywhere: the Properties ordinals, the CREATE TABLE
 * column list, the statement indices (ordinal plus one) and the cursor positions (offset plus
 * ordinal) must all change together. The id column is the row key; readKey reads it back, and it
 * is written into the entity after an insert.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.CollectExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COLLECT_EXAM".
*/
public class CollectExamDao extends AbstractDao<CollectExam, Long> {

    public static final String TABLENAME = "COLLECT_EXAM";

    /**
     * Properties of entity CollectExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key
         * and the column name; only Id is marked as key, and its column is _id rather than an
         * upper-case name.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Selection = new org.greenrobot.greendao.Property(2, String.class, "selection", false, "SELECTION");
        public final static org.greenrobot.greendao.Property Fenxi = new org.greenrobot.greendao.Property(3, String.class, "fenxi", false, "FENXI");
        public final static org.greenrobot.greendao.Property Answer = new org.greenrobot.greendao.Property(4, String.class, "answer", false, "ANSWER");
        /**
         * The int-typed properties match NOT NULL INTEGER columns, since a primitive field has no
         * null to store.
         */
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(5, int.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Level = new org.greenrobot.greendao.Property(6, int.class, "level", false, "LEVEL");
        public final static org.greenrobot.greendao.Property NoteStr = new org.greenrobot.greendao.Property(7, String.class, "noteStr", false, "NOTE_STR");
        public final static org.greenrobot.greendao.Property Practice_times = new org.greenrobot.greendao.Property(8, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static org.greenrobot.greendao.Property Num = new org.greenrobot.greendao.Property(9, int.class, "num", false, "NUM");
        public final static org.greenrobot.greendao.Property Date = new org.greenrobot.greendao.Property(10, String.class, "date", false, "DATE");
    }


    /**
     * The one-argument form has no session; DaoSession uses the two-argument form when it builds
     * its DAOs.
     */
    public CollectExamDao(DaoConfig config) {
        super(config);
    }
    
    public CollectExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table is already there; with true, repeat
        // calls do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the row id and the value
        // returned by an insert is the key.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_EXAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"FENXI\" TEXT," + // 3: fenxi
                "\"ANSWER\" TEXT," + // 4: answer
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"NOTE_STR\" TEXT," + // 7: noteStr
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 8: practice_times
                "\"NUM\" INTEGER NOT NULL ," + // 9: num
                "\"DATE\" TEXT);"); // 10: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectExam entity) {
        // Statements are reused across entities, and a null String is skipped rather than bound;
        // clearing first leaves such a column as NULL instead of keeping the previous entity's
        // value at that index.
        stmt.clearBindings();
        // Statement parameters count from 1, so column ordinal n is bound at n+1: title, ordinal
        // 1, goes to index 2, and date, ordinal 10, goes to index 11.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(4, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // type and level are primitives and are always bound, with no null check.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getLevel());
 
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(8, noteStr);
        }
        stmt.bindLong(9, entity.getPractice_times());
        stmt.bindLong(10, entity.getNum());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectExam entity) {
        // Same binding as the DatabaseStatement version, but for a raw SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(4, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getLevel());
 
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(8, noteStr);
        }
        stmt.bindLong(9, entity.getPractice_times());
        stmt.bindLong(10, entity.getNum());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, which begins at offset when the
        // row also holds columns of other tables.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CollectExam readEntity(Cursor cursor, int offset) {
        // Each nullable text column is tested with isNull so that a NULL comes back as null; with
        // offset 0 the title is read from column 1 and the date from column 10.
        CollectExam entity = new CollectExam( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fenxi
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // noteStr
            cursor.getInt(offset + 8), // practice_times
            cursor.getInt(offset + 9), // num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectExam entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same order as the
        // constructor call above, so a cached object can be refreshed in place.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFenxi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setNoteStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPractice_times(cursor.getInt(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectExam entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so after an insert the object
        // carries the key its row was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectExam entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectExam entity) {
        // Any call throws, whatever the entity holds.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that entities of this type can be updated
        // and refreshed in place.
        return true;
    }
    
}
