/*
 * Maps CurrentAnswerRecordBean objects to rows of a SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues copies an entity's fields into the
 * parameters of a cached insert or update statement. The two readEntity methods build a new entity
 * from a cursor row, or refill an existing one. The key methods let the library write the
 * generated key back after an insert and tell stored entities from new ones. Four things must stay
 * in step when a column changes: the Properties ordinals, the CREATE TABLE column order, the bind
 * positions (ordinal + 1) and the cursor positions (offset + ordinal).
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.greendao.CurrentAnswerRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 上一次考试每道题的作答记录，表 "CurrentAnswerRecordBean"；key 自增，id 为题目 id。
 */
public class CurrentAnswerRecordBeanDao extends AbstractDao<CurrentAnswerRecordBean, Long> {

    /**
     * The library reads this field reflectively when it builds the DaoConfig, so the field name
     * must stay as it is. createTable and dropTable quote the same name in their SQL.
     */
    public static final String TABLENAME = "CurrentAnswerRecordBean";

    /**
     * Each Property takes five arguments: ordinal, Java type, field name, primary-key flag and
     * column name. The ordinal drives both binding and reading; for example, Img has ordinal 23,
     * so it is bound as parameter 24 and read at offset + 23. The library collects these static
     * fields by reflection and orders them by ordinal.
     */
    public static class Properties {
        /**
         * Key is the only primary-key property. It is a boxed Long so that a new entity can carry
         * null until SQLite assigns a value.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "key");
        /**
         * Id is a plain NOT NULL column with no UNIQUE constraint, so several rows may hold the
         * same id.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "id");
        public final static Property ProviceId = new Property(2, int.class, "proviceId", false, "proviceId");
        public final static Property Level = new Property(3, int.class, "level", false, "level");
        public final static Property TitleType = new Property(4, int.class, "titleType", false, "titleType");
        public final static Property Type = new Property(5, int.class, "type", false, "type");
        public final static Property Title = new Property(6, String.class, "title", false, "title");
        public final static Property Selection = new Property(7, String.class, "selection", false, "selection");
        public final static Property Answer = new Property(8, String.class, "answer", false, "answer");
        public final static Property ExplainEasy = new Property(9, String.class, "explainEasy", false, "explainEasy");
        public final static Property ExplainDetail = new Property(10, String.class, "explainDetail", false, "explainDetail");
        public final static Property SimplifyTitle = new Property(11, int.class, "simplifyTitle", false, "simplifyTitle");
        public final static Property SecretNum = new Property(12, int.class, "secretNum", false, "secretNum");
        public final static Property IsFinish = new Property(13, int.class, "isFinish", false, "isFinish");
        public final static Property IsError = new Property(14, int.class, "isError", false, "isError");
        public final static Property FinishTime = new Property(15, long.class, "finishTime", false, "finishTime");
        public final static Property IsCollect = new Property(16, int.class, "isCollect", false, "isCollect");
        public final static Property CollectTime = new Property(17, long.class, "collectTime", false, "collectTime");
        public final static Property MyAnswer = new Property(18, String.class, "myAnswer", false, "myAnswer");
        public final static Property SkillId = new Property(19, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(20, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(21, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(22, int.class, "isCommon", false, "isCommon");
        public final static Property Img = new Property(23, String.class, "img", false, "img");
    }

    /**
     * The superclass takes the config and owning session and does all statement building and
     * caching; this class only maps fields.
     */
    public CurrentAnswerRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing true for ifNotExists makes a repeat call harmless; with false, SQLite reports an
     * error when the table already exists. Columns backed by Java primitives are NOT NULL, and
     * String-backed columns allow NULL. Because key is INTEGER PRIMARY KEY AUTOINCREMENT, it
     * aliases the rowid, and SQLite never reuses a key value, even one from a deleted row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"key\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: key
                "\"id\" INTEGER NOT NULL," + // 1: id
                "\"proviceId\" INTEGER NOT NULL," + // 2: proviceId
                "\"level\" INTEGER NOT NULL," + // 3: level
                "\"titleType\" INTEGER NOT NULL," + // 4: titleType
                "\"type\" INTEGER NOT NULL," + // 5: type
                "\"title\" TEXT," + // 6: title
                "\"selection\" TEXT," + // 7: selection
                "\"answer\" TEXT," + // 8: answer
                "\"explainEasy\" TEXT," + // 9: explainEasy
                "\"explainDetail\" TEXT," + // 10: explainDetail
                "\"simplifyTitle\" INTEGER NOT NULL," + // 11: simplifyTitle
                "\"secretNum\" INTEGER NOT NULL," + // 12: secretNum
                "\"isFinish\" INTEGER NOT NULL," + // 13: isFinish
                "\"isError\" INTEGER NOT NULL," + // 14: isError
                "\"finishTime\" INTEGER NOT NULL," + // 15: finishTime
                "\"isCollect\" INTEGER NOT NULL," + // 16: isCollect
                "\"collectTime\" INTEGER NOT NULL," + // 17: collectTime
                "\"myAnswer\" TEXT," + // 18: myAnswer
                "\"skillId\" TEXT," + // 19: skillId
                "\"skillContent\" TEXT," + // 20: skillContent
                "\"sort\" INTEGER NOT NULL," + // 21: sort
                "\"isCommon\" INTEGER NOT NULL," + // 22: isCommon
                "\"img\" TEXT);"); // 23: img
    }

    /**
     * Without ifExists, dropping a table that does not exist fails inside execSQL. Dropping the
     * table discards every stored answer record.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    /**
     * The library caches and reuses statements, so clearBindings first resets all 24 parameters to
     * NULL. Without that step, a null field would silently keep the value bound for the previous
     * entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentAnswerRecordBean entity) {
        stmt.clearBindings();
        // A null key leaves parameter 1 NULL, so on insert AUTOINCREMENT picks the next key. A
        // non-null key targets that exact row.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive fields are always bound, so a field that was never set is stored as 0 rather
        // than NULL.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTitleType());
        stmt.bindLong(6, entity.getType());
        // A null string is simply not bound, so the column stays NULL after clearBindings, and
        // readEntity later turns it back into null.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(10, explainEasy);
        }
        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(11, explainDetail);
        }
        stmt.bindLong(12, entity.getSimplifyTitle());
        stmt.bindLong(13, entity.getSecretNum());
        stmt.bindLong(14, entity.getIsFinish());
        stmt.bindLong(15, entity.getIsError());
        stmt.bindLong(16, entity.getFinishTime());
        stmt.bindLong(17, entity.getIsCollect());
        stmt.bindLong(18, entity.getCollectTime());
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(19, myAnswer);
        }
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(20, skillId);
        }
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(21, skillContent);
        }
        stmt.bindLong(22, entity.getSort());
        stmt.bindLong(23, entity.getIsCommon());
        String img = entity.getImg();
        if (img != null) {
            // Parameter 24 is the last one and matches the 24 columns, numbered 0 to 23, in
            // createTable.
            stmt.bindString(24, img);
        }
    }

    /**
     * Wrapping the Android statement in StandardDatabaseStatement routes both statement APIs
     * through the single binding routine above. A column change therefore needs editing in only
     * one place.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentAnswerRecordBean entity) {
        // 与上面的绑定相同
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Only the key column is read here. The offset lets the library read this entity's columns
     * from a joined row in which they start after another table's columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrentAnswerRecordBean readEntity(Cursor cursor, int offset) {
        return new CurrentAnswerRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getLong(offset + 1), // id
                cursor.getInt(offset + 2), // proviceId
                cursor.getInt(offset + 3), // level
                cursor.getInt(offset + 4), // titleType
                cursor.getInt(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // selection
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explainEasy
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // explainDetail
                cursor.getInt(offset + 11), // simplifyTitle
                cursor.getInt(offset + 12), // secretNum
                cursor.getInt(offset + 13), // isFinish
                cursor.getInt(offset + 14), // isError
                cursor.getLong(offset + 15), // finishTime
                cursor.getInt(offset + 16), // isCollect
                cursor.getLong(offset + 17), // collectTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // myAnswer
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // skillContent
                cursor.getInt(offset + 21), // sort
                cursor.getInt(offset + 22), // isCommon
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // img
        );
    }

    /**
     * This overload overwrites all 24 fields of an object that is already loaded, keeping the same
     * instance. Nullable text columns become null when their column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, CurrentAnswerRecordBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setProviceId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setTitleType(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplainEasy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExplainDetail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSimplifyTitle(cursor.getInt(offset + 11));
        entity.setSecretNum(cursor.getInt(offset + 12));
        entity.setIsFinish(cursor.getInt(offset + 13));
        entity.setIsError(cursor.getInt(offset + 14));
        entity.setFinishTime(cursor.getLong(offset + 15));
        entity.setIsCollect(cursor.getInt(offset + 16));
        entity.setCollectTime(cursor.getLong(offset + 17));
        entity.setMyAnswer(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSkillContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSort(cursor.getInt(offset + 21));
        entity.setIsCommon(cursor.getInt(offset + 22));
        entity.setImg(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    /**
     * The key column aliases the rowid, so the rowId that SQLite returns is the new key. For
     * example, the first insert into an empty table returns 1 and sets key to 1. Writing it back
     * lets later update or delete calls find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CurrentAnswerRecordBean entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(CurrentAnswerRecordBean entity) {
        return entity != null ? entity.getKey() : null;
    }

    /**
     * A non-null key marks a row that has been inserted or loaded, and greenDAO's save uses this
     * check to choose between update and insert. Unlike getKey, this method needs a non-null
     * entity.
     */
    @Override
    public boolean hasKey(CurrentAnswerRecordBean entity) {
        return entity.getKey() != null;
    }

    /**
     * Returning true lets the library write generated keys and reloaded values back into existing
     * entity objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
