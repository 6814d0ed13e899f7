/*
 * Maps QuestionBean objects to rows of the SQLite table "my_questions" for greenDAO and back.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's 23
 * fields into an insert or update statement in column order, and the readEntity methods and
 * readKey read a cursor row back in that same order. Column positions must stay the same across
 * the CREATE TABLE string, the bind indexes (position plus one), the cursor offsets and the
 * ordinals in Properties; changing one without the others shifts every later field.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Typed DAO keyed by the nullable Long id; AbstractDao calls the overridden hooks below for every
 * insert, update, load and delete.
 */
public class QuestionBeanDao extends AbstractDao<QuestionBean, Long> {

    /**
     * Unquoted table name; every SQL statement here wraps it in double quotes.
     */
    public static final String TABLENAME = "my_questions";

    /**
     * Constructor without a session, passing only the table configuration to AbstractDao.
     */
    public QuestionBeanDao(DaoConfig config){
        super((config));
    }

    /**
     * Constructor used when the DAO belongs to a DaoSession, which AbstractDao keeps for
     * session-level features.
     */
    public QuestionBeanDao(DaoConfig config, DaoSession daoSession){
        super(config ,daoSession);
    }

    /**
     * Builds the table with 23 columns in the order the bind and read methods expect; ifNotExists
     * chooses whether a second call fails or does nothing.
     */
    public static void createTable(Database database, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS ":"";
        // The id column is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns one
        // when id is inserted as NULL; numeric columns are NOT NULL because the entity holds them
        // as primitives, while TEXT columns may be NULL.
        database.execSQL("CREATE TABLE "+constraint+"\""+TABLENAME+"\" ("+
                "\"id\" INTEGER PRIMARY KEY ,"+//0:id
                "\"proviceId\" INTEGER NOT NULL ,"+//1:proviceId
                "\"level\" INTEGER NOT NULL ,"+//2:level
                "\"titleType\" INTEGER NOT NULL ,"+//3:titleType
                "\"type\" INTEGER NOT NULL ,"+//4:type
                "\"title\" TEXT,"+//5:title
                "\"selection\" TEXT,"+//6:selection
                "\"answer\" TEXT,"+//7:answer
                "\"explainEasy\" TEXT,"+//8:explainEasy
                "\"explainDetail\" TEXT,"+//9:explainDetail
                "\"simplifyTitle\" INTEGER NOT NULL ,"+//10:simplifyTitle
                "\"secretNum\" INTEGER NOT NULL ,"+//11:secretNum
                "\"isFinish\" INTEGER NOT NULL ,"+//12:isFinish
                "\"isError\" INTEGER NOT NULL ,"+//13:isError
                "\"finishTime\" INTEGER NOT NULL ,"+//14:finishTime
                "\"isCollect\" INTEGER NOT NULL ,"+//15:isCollect
                "\"collectTime\" INTEGER NOT NULL ,"+//16:collectTime
                "\"myAnswer\" TEXT,"+//17:myAnswer
                "\"skillId\" TEXT,"+//18:skillId
                "\"skillContent\" TEXT,"+//19:skillContent
                "\"sort\" INTEGER NOT NULL ,"+//20:sort
                "\"isCommon\" INTEGER NOT NULL ,"+//21:isCommon
                "\"img\" TEXT);");//22:img
    }

    /**
     * Drops the table; with ifExists false the statement fails when the table is absent.
     */
    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        database.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows by key and refresh cached entities from them.
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // Clearing first matters because null fields below are skipped rather than bound; any
        // parameter left unbound is NULL, not a value left over from an earlier entity.
        stmt.clearBindings();

        // A null id stays unbound, so parameter 1 is NULL and SQLite generates the key, which
        // updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null){
            stmt.bindLong(1,id);
        }
        // Parameter indexes are the column position plus one, so proviceId at column 1 binds as
        // parameter 2, and img at column 22 binds as parameter 23.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        // Null strings are skipped, which leaves the cleared parameter NULL, so readEntity later
        // gets null back instead of an empty string.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }

        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(9, explainEasy);
        }

        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(10, explainDetail);
        }

        // From here to collectTime every value is a primitive and is always bound; finishTime and
        // collectTime use long getters, so they are stored without losing range.
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());
        stmt.bindLong(13, entity.getIsFinish());
        stmt.bindLong(14, entity.getIsError());
        stmt.bindLong(15, entity.getFinishTime());
        stmt.bindLong(16, entity.getIsCollect());
        stmt.bindLong(17, entity.getCollectTime());

        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(18, myAnswer);
        }

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(19, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(20, skillContent);
        }
        // sort and isCommon sit between the text columns skillContent and img, so their parameters
        // are 21 and 22 and not at the end.
        stmt.bindLong(21, entity.getSort());
        stmt.bindLong(22, entity.getIsCommon());

        String img = entity.getImg();
        if (img != null){
            stmt.bindString(23,img);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; both
     * must be changed together or the two statement paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity){
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null){
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        String title = entity.getTitle();
        if (title != null){
            stmt.bindString(6, title);
        }

        String selection = entity.getSelection();
        if (selection != null){
            stmt.bindString(7, selection);
        }

        String answer = entity.getAnswer();
        if (answer != null){
            stmt.bindString(8, answer);
        }

        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null){
            stmt.bindString(9, explainEasy);
        }

        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null){
            stmt.bindString(10, explainDetail);
        }
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());
        stmt.bindLong(13, entity.getIsFinish());
        stmt.bindLong(14, entity.getIsError());
        stmt.bindLong(15, entity.getFinishTime());
        stmt.bindLong(16, entity.getIsCollect());
        stmt.bindLong(17, entity.getCollectTime());

        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null){
            stmt.bindString(18, myAnswer);
        }

        String skillId = entity.getSkillId();
        if (skillId != null){
            stmt.bindString(19, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null){
            stmt.bindString(20, skillContent);
        }
        stmt.bindLong(21, entity.getSort());
        stmt.bindLong(22, entity.getIsCommon());

        String img = entity.getImg();
        if (img != null){
            stmt.bindString(23, img);
        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is 0 for a plain query
        // and larger when other columns come first; the id is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 23 consecutive columns starting at offset; with offset 3, for
        // example, title is read from column 8 and img from column 25.
        QuestionBean entity = new QuestionBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // proviceId
                cursor.getInt(offset + 2), // level
                cursor.getInt(offset + 3), // titleType
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selection
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answer
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // explainEasy
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explainDetail
                cursor.getInt(offset + 10), // simplifyTitle
                cursor.getInt(offset + 11), // secretNum
                cursor.getInt(offset + 12), // isFinish
                cursor.getInt(offset + 13), // isError
                cursor.getLong(offset + 14), // finishTime
                cursor.getInt(offset + 15), // isCollect
                cursor.getLong(offset + 16), // collectTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // myAnswer
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // skillId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillContent
                cursor.getInt(offset + 20), // sort
                cursor.getInt(offset + 21), // isCommon
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // img
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, which greenDAO uses to
        // refresh an instance it already holds, so nothing from the old state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProviceId(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setTitleType(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExplainEasy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplainDetail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSimplifyTitle(cursor.getInt(offset + 10));
        entity.setSecretNum(cursor.getInt(offset + 11));
        entity.setIsFinish(cursor.getInt(offset + 12));
        entity.setIsError(cursor.getInt(offset + 13));
        entity.setFinishTime(cursor.getLong(offset + 14));
        entity.setIsCollect(cursor.getInt(offset + 15));
        entity.setCollectTime(cursor.getLong(offset + 16));
        entity.setMyAnswer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSkillId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSort(cursor.getInt(offset + 20));
        entity.setIsCommon(cursor.getInt(offset + 21));
        entity.setImg(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // Called after an insert: it stores SQLite's rowid as the entity's id, so an entity
        // inserted with id null then has its key, and the same value is returned for the identity
        // scope.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionBean entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null){
            return entity.getId();
        }else{
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // Unlike getKey, this dereferences the entity directly, so it must be non-null; an entity
        // is treated as having a key whenever id is set, even if no row exists for it.
        return entity.getId() != null;
    }

    /**
     * Column descriptors for building queries; each constructor gives the ordinal, Java type,
     * property name, primary-key flag and column name, and the ordinal must equal the column's
     * cursor position.
     */
    public static class Properties{
        /**
         * The only descriptor marked as primary key, and the only one with a boxed type, because
         * id may be null before insert.
         */
        public final static Property Id = new Property(0, Long.class ,"id",true,"id");
        public final static Property ProviceId = new Property(1,int.class, "proviceId",false,"proviceId");
        public final static Property Level = new Property(2, int.class, "level",false,"level");
        public final static Property TitleType = new Property(3, int.class, "titleType", false, "titleType");
        public final static Property Type = new Property(4, int.class,"type",false,"type");
        public final static Property Title = new Property(5, String.class, "title",false,"title");
        public final static Property Selection = new Property(6, String.class,"selection",false,"selection");
        public final static Property Answer = new Property(7, String.class,"answer",false,"answer");
        public final static Property ExplainEasy = new Property(8, String.class, "explainEasy",false,"explainEasy");
        public final static Property ExplainDetail = new Property(9, String.class, "explainDetail", false,"explainDetail");
        public final static Property SimplifyTitle = new Property(10, int.class, "simplifyTitle", false, "simplifyTitle");
        public final static Property SecretNum = new Property(11, int.class,"secretNum",false,"secretNum");
        public final static Property IsFinish = new Property(12, int.class,"isFinish",false,"isFinish");
        public final static Property IsError = new Property(13, int.class, "isError",false,"isError");
        /**
         * finishTime is declared long here to match the getLong read and the long setter; the
         * other numeric flags stay int.
         */
        public final static Property FinishTime = new Property(14, long.class,"finishTime",false,"finishTime");
        public final static Property IsCollect = new Property(15, int.class, "isCollect",false,"isCollect");
        public final static Property CollectTime = new Property(16, long.class, "collectTime", false, "collectTime");
        public final static Property MyAnswer = new Property(17, String.class, "myAnswer",false,"myAnswer");
        public final static Property SkillId = new Property(18, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(19, String.class,"skillContent",false,"skillContent");
        public final static Property Sort = new Property(20, int.class, "sort",false,"sort");
        public final static Property IsCommon = new Property(21, int.class, "isCommon",false,"isCommon");
        /**
         * Last ordinal 22, which matches cursor offset 22 and bind parameter 23.
         */
        public final static Property Img = new Property(22, String.class, "img",false,"img");
    }
}
