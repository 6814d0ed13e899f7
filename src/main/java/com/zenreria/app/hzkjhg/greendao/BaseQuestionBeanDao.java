/*
 * Maps BaseQuestionBean to the SQLite table "questions" with greenDAO, across 17 columns. Each
 * Property gets a fixed ordinal, and createTable, bindValues and readEntity all rely on that same
 * ordering. Writing binds field N to placeholder N+1, and reading takes field N from cursor column
 * offset+N. The key is the nullable Long id. When an entity is inserted without one, the row id
 * SQLite assigns is copied back onto it. Adding, removing or reordering a column means changing
 * Properties, the CREATE statement, both bindValues overloads and both readEntity methods
 * together.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.greendao.BaseQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BaseQuestionBeanDao extends AbstractDao<BaseQuestionBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which hard-code it
     * separately.
     */
    public static final String TABLENAME = "questions";

    /**
     * Properties of entity BaseQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the fourth argument is true). Its
         * ordinal 0 is the first column and placeholder 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The first argument is the ordinal. It is the column's position in the CREATE statement
         * and its cursor offset, and one less than its bind placeholder. For example, ordinal 1 is
         * placeholder 2 and cursor column offset+1.
         */
        public final static Property ProviceId = new Property(1, int.class, "proviceId", false, "proviceId");
        public final static Property Level = new Property(2, int.class, "level", false, "level");
        public final static Property TitleType = new Property(3, int.class, "titleType", false, "titleType");
        public final static Property Type = new Property(4, int.class, "type", false, "type");
        public final static Property Title = new Property(5, String.class, "title", false, "title");
        public final static Property Selection = new Property(6, String.class, "selection", false, "selection");
        public final static Property Answer = new Property(7, String.class, "answer", false, "answer");
        public final static Property ExplainEasy = new Property(8, String.class, "explainEasy", false, "explainEasy");
        public final static Property ExplainDetail = new Property(9, String.class, "explainDetail", false, "explainDetail");
        public final static Property SimplifyTitle = new Property(10, int.class, "simplifyTitle", false, "simplifyTitle");
        public final static Property SecretNum = new Property(11, int.class, "secretNum", false, "secretNum");
        public final static Property SkillId = new Property(12, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(13, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(14, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(15, int.class, "isCommon", false, "isCommon");
        public final static Property Img = new Property(16, String.class, "img", false, "img");
    }


    /**
     * Builds the DAO without a session.
     */
    public BaseQuestionBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO attached to a DaoSession.
     */
    public BaseQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = new StringBuilder("CREATE TABLE ");
        builder.append(constraint);
        builder.append("\"questions\" (");
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so inserting NULL here lets
        // the database assign the next row id.
        builder.append("\"id\" INTEGER PRIMARY KEY ,"); // 0: id
        // Columns backed by Java int fields are NOT NULL because a primitive can never be null.
        // String fields map to nullable TEXT.
        builder.append("\"proviceId\" INTEGER NOT NULL ,"); // 1: proviceId
        builder.append("\"level\" INTEGER NOT NULL ,"); // 2: level
        builder.append("\"titleType\" INTEGER NOT NULL ,"); // 3: titleType
        builder.append("\"type\" INTEGER NOT NULL ,"); // 4: type
        builder.append("\"title\" TEXT,"); // 5: title
        builder.append("\"selection\" TEXT,"); // 6: selection
        builder.append("\"answer\" TEXT,"); // 7: answer
        builder.append("\"explainEasy\" TEXT,"); // 8: explainEasy
        builder.append("\"explainDetail\" TEXT,"); // 9: explainDetail
        builder.append("\"simplifyTitle\" INTEGER NOT NULL ,"); // 10: simplifyTitle
        builder.append("\"secretNum\" INTEGER NOT NULL ,"); // 11: secretNum
        builder.append("\"skillId\" TEXT,"); // 12: skillId
        builder.append("\"skillContent\" TEXT,"); // 13: skillContent
        builder.append("\"sort\" INTEGER NOT NULL ,"); // 14: sort
        builder.append("\"isCommon\" INTEGER NOT NULL ,"); // 15: isCommon
        builder.append("\"img\" TEXT);"); // 16: img
        db.execSQL(builder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"questions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseQuestionBean entity) {
        // The statement is reused across entities, and null fields below are skipped instead of
        // bound. Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves placeholder 1 unbound, so NULL is inserted and SQLite picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Int fields are always bound, widened to long, because the getters cannot return null.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        String title = entity.getTitle();
        // Null strings are left unbound so the TEXT column stores NULL.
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
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(13, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(14, skillContent);
        }
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsCommon());

        // img is ordinal 16, so it binds to placeholder 17, the last parameter.
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement. Both must
     * stay identical, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseQuestionBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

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
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(13, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(14, skillContent);
        }
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsCommon());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, which is nonzero when the
        // row is part of a wider query. A NULL id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BaseQuestionBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 16 and must line up with BaseQuestionBean's constructor
        // order. Int columns are read with getInt directly, while text and id columns are checked
        // for NULL first.
        BaseQuestionBean entity = new BaseQuestionBean(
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
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // skillId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // skillContent
                cursor.getInt(offset + 14), // sort
                cursor.getInt(offset + 15), // isCommon
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // img
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BaseQuestionBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, so a cached object can be
        // refreshed in place instead of replaced.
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
        entity.setSkillId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSkillContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSort(cursor.getInt(offset + 14));
        entity.setIsCommon(cursor.getInt(offset + 15));
        entity.setImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BaseQuestionBean entity, long rowId) {
        // Copies the SQLite-assigned row id onto the entity so later update or delete calls can
        // find its row. For example, an entity inserted with a null id that gets row 42 then
        // returns 42 from getId.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BaseQuestionBean entity) {
        // A null entity gives a null key here instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BaseQuestionBean entity) {
        // Unlike getKey, this reads getId without a null check, so the entity must not be null. An
        // entity whose id was never set reports no key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO perform update operations on this entity.
        return true;
    }

}
