/*
 * Maps ExamConfigBean objects to one SQLite table through greenDAO's AbstractDao, keyed by a
 * nullable Long id, with 31 columns in total. The columns are 23 leading NOT NULL integers after
 * the key, then a mix of nullable TEXT and two NOT NULL integers at the end. createTable fixes the
 * column order. bindValues, readKey and both readEntity methods address columns purely by that
 * position, so any added, removed or reordered column has to be changed in the same place in
 * Properties, createTable, bindValues and both readers. After an insert without an id,
 * updateKeyAfterInsert writes the chosen row id back into the entity.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 每个省份、工种一条的考试配置（题库版本、出题比例等），表 "ExamConfigBean"。
 */
public class ExamConfigBeanDao extends AbstractDao<ExamConfigBean, Long> {

    public static final String TABLENAME = "ExamConfigBean";

    /**
     * The first constructor argument of each Property is its ordinal, which equals the column's
     * position in createTable and its cursor index relative to offset. The last argument is the
     * SQL column name, identical here to the property name. Ordinals 0 to 30 run without gaps.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ProviceId = new Property(1, int.class, "proviceId", false, "proviceId");
        public final static Property Version = new Property(2, int.class, "version", false, "version");
        public final static Property AddVersion = new Property(3, int.class, "addVersion", false, "addVersion");
        public final static Property DeleteVersion = new Property(4, int.class, "deleteVersion", false, "deleteVersion");
        public final static Property Level = new Property(5, int.class, "level", false, "level");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "sequence");
        public final static Property JingjianIndex = new Property(7, int.class, "jingjianIndex", false, "jingjianIndex");
        public final static Property SecurityOneIndex = new Property(8, int.class, "securityOneIndex", false, "securityOneIndex");
        public final static Property SecurityTwoIndex = new Property(9, int.class, "securityTwoIndex", false, "securityTwoIndex");
        public final static Property SecurityThreeIndex = new Property(10, int.class, "securityThreeIndex", false, "securityThreeIndex");
        public final static Property SecurityFourIndex = new Property(11, int.class, "securityFourIndex", false, "securityFourIndex");
        public final static Property JugeType = new Property(12, int.class, "jugeType", false, "jugeType");
        public final static Property SingleType = new Property(13, int.class, "singleType", false, "singleType");
        public final static Property MultipleType = new Property(14, int.class, "multipleType", false, "multipleType");
        public final static Property FinishType = new Property(15, int.class, "finishType", false, "finishType");
        public final static Property NotFinishType = new Property(16, int.class, "notFinishType", false, "notFinishType");
        public final static Property RightType = new Property(17, int.class, "rightType", false, "rightType");
        public final static Property ErrorType = new Property(18, int.class, "errorType", false, "errorType");
        public final static Property ArightType = new Property(19, int.class, "arightType", false, "arightType");
        public final static Property BrightType = new Property(20, int.class, "brightType", false, "brightType");
        public final static Property CrightType = new Property(21, int.class, "crightType", false, "crightType");
        public final static Property DrightType = new Property(22, int.class, "drightType", false, "drightType");
        public final static Property SkillId = new Property(23, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(24, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(25, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(26, int.class, "isCommon", false, "isCommon");
        public final static Property Img = new Property(27, String.class, "img", false, "img");
        public final static Property SkillIndex = new Property(28, String.class, "skillIndex", false, "skillIndex");
        public final static Property PyatiIndex = new Property(29, String.class, "pyatiIndex", false, "pyatiIndex");
        public final static Property XyatiIndex = new Property(30, String.class, "xyatiIndex", false, "xyatiIndex");
    }

    public ExamConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every int field gets INTEGER NOT NULL and every String field gets nullable TEXT,
        // matching the primitive and null-checked paths in bindValues and readEntity. id has no
        // NOT NULL, so SQLite fills it when NULL is inserted. Passing ifNotExists true makes
        // repeated calls harmless when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"id\" INTEGER PRIMARY KEY," + // 0: id
                "\"proviceId\" INTEGER NOT NULL," + // 1: proviceId
                "\"version\" INTEGER NOT NULL," + // 2: version
                "\"addVersion\" INTEGER NOT NULL," + // 3: addVersion
                "\"deleteVersion\" INTEGER NOT NULL," + // 4: deleteVersion
                "\"level\" INTEGER NOT NULL," + // 5: level
                "\"sequence\" INTEGER NOT NULL," + // 6: sequence
                "\"jingjianIndex\" INTEGER NOT NULL," + // 7: jingjianIndex
                "\"securityOneIndex\" INTEGER NOT NULL," + // 8: securityOneIndex
                "\"securityTwoIndex\" INTEGER NOT NULL," + // 9: securityTwoIndex
                "\"securityThreeIndex\" INTEGER NOT NULL," + // 10: securityThreeIndex
                "\"securityFourIndex\" INTEGER NOT NULL," + // 11: securityFourIndex
                "\"jugeType\" INTEGER NOT NULL," + // 12: jugeType
                "\"singleType\" INTEGER NOT NULL," + // 13: singleType
                "\"multipleType\" INTEGER NOT NULL," + // 14: multipleType
                "\"finishType\" INTEGER NOT NULL," + // 15: finishType
                "\"notFinishType\" INTEGER NOT NULL," + // 16: notFinishType
                "\"rightType\" INTEGER NOT NULL," + // 17: rightType
                "\"errorType\" INTEGER NOT NULL," + // 18: errorType
                "\"arightType\" INTEGER NOT NULL," + // 19: arightType
                "\"brightType\" INTEGER NOT NULL," + // 20: brightType
                "\"crightType\" INTEGER NOT NULL," + // 21: crightType
                "\"drightType\" INTEGER NOT NULL," + // 22: drightType
                "\"skillId\" TEXT," + // 23: skillId
                "\"skillContent\" TEXT," + // 24: skillContent
                "\"sort\" INTEGER NOT NULL," + // 25: sort
                "\"isCommon\" INTEGER NOT NULL," + // 26: isCommon
                "\"img\" TEXT," + // 27: img
                "\"skillIndex\" TEXT," + // 28: skillIndex
                "\"pyatiIndex\" TEXT," + // 29: pyatiIndex
                "\"xyatiIndex\" TEXT);"); // 30: xyatiIndex
    }

    /**
     * With ifExists false, SQLite raises an error when the table is missing; true turns that case
     * into a no-op.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamConfigBean entity) {
        // Clearing matters because the six String fields are bound only when non-null. Without it,
        // a skipped parameter would keep the value bound for a previous entity on the same
        // statement instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the row id; a set id is
        // written as given and replaces or conflicts with an existing row per the statement used.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each parameter index is the ordinal plus one. proviceId, ordinal 1, binds at 2, and
        // drightType, ordinal 22, at 23. These getters return primitive ints, so no null check is
        // needed and the NOT NULL columns always receive a value.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getAddVersion());
        stmt.bindLong(5, entity.getDeleteVersion());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getJingjianIndex());
        stmt.bindLong(9, entity.getSecurityOneIndex());
        stmt.bindLong(10, entity.getSecurityTwoIndex());
        stmt.bindLong(11, entity.getSecurityThreeIndex());
        stmt.bindLong(12, entity.getSecurityFourIndex());
        stmt.bindLong(13, entity.getJugeType());
        stmt.bindLong(14, entity.getSingleType());
        stmt.bindLong(15, entity.getMultipleType());
        stmt.bindLong(16, entity.getFinishType());
        stmt.bindLong(17, entity.getNotFinishType());
        stmt.bindLong(18, entity.getRightType());
        stmt.bindLong(19, entity.getErrorType());
        stmt.bindLong(20, entity.getArightType());
        stmt.bindLong(21, entity.getBrightType());
        stmt.bindLong(22, entity.getCrightType());
        stmt.bindLong(23, entity.getDrightType());
        // The nullable TEXT columns start here. skillId has ordinal 23 and binds at parameter 24,
        // and when it is null the parameter stays cleared and the column is stored as NULL.
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(24, skillId);
        }
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(25, skillContent);
        }
        // sort and isCommon are ints that sit between string columns, so the bindings follow
        // ordinal order rather than grouping by type; moving them would shift every later
        // parameter.
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getIsCommon());
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(28, img);
        }
        String skillIndex = entity.getSkillIndex();
        if (skillIndex != null) {
            stmt.bindString(29, skillIndex);
        }
        String pyatiIndex = entity.getPyatiIndex();
        if (pyatiIndex != null) {
            stmt.bindString(30, pyatiIndex);
        }
        String xyatiIndex = entity.getXyatiIndex();
        if (xyatiIndex != null) {
            // Parameter 31 is the last one and matches the 31 columns (ordinals 0 to 30) created
            // above.
            stmt.bindString(31, xyatiIndex);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamConfigBean entity) {
        // 与上面的绑定相同
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, turning SQL NULL into a null Long instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExamConfigBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must match the ExamConfigBean constructor's parameter order
        // exactly. Swapping two int lines would still compile but would silently exchange the
        // values. Each int column is read with getInt, and each TEXT column is checked with isNull
        // so that NULL becomes a Java null.
        return new ExamConfigBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // proviceId
                cursor.getInt(offset + 2), // version
                cursor.getInt(offset + 3), // addVersion
                cursor.getInt(offset + 4), // deleteVersion
                cursor.getInt(offset + 5), // level
                cursor.getInt(offset + 6), // sequence
                cursor.getInt(offset + 7), // jingjianIndex
                cursor.getInt(offset + 8), // securityOneIndex
                cursor.getInt(offset + 9), // securityTwoIndex
                cursor.getInt(offset + 10), // securityThreeIndex
                cursor.getInt(offset + 11), // securityFourIndex
                cursor.getInt(offset + 12), // jugeType
                cursor.getInt(offset + 13), // singleType
                cursor.getInt(offset + 14), // multipleType
                cursor.getInt(offset + 15), // finishType
                cursor.getInt(offset + 16), // notFinishType
                cursor.getInt(offset + 17), // rightType
                cursor.getInt(offset + 18), // errorType
                cursor.getInt(offset + 19), // arightType
                cursor.getInt(offset + 20), // brightType
                cursor.getInt(offset + 21), // crightType
                cursor.getInt(offset + 22), // drightType
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // skillId
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // skillContent
                cursor.getInt(offset + 25), // sort
                cursor.getInt(offset + 26), // isCommon
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // img
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // skillIndex
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // pyatiIndex
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // xyatiIndex
        );
    }

    @Override
    public void readEntity(Cursor cursor, ExamConfigBean entity, int offset) {
        // Fills an existing object from the same columns in the same order as the constructor
        // form, so changes to one must be made to the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProviceId(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setAddVersion(cursor.getInt(offset + 3));
        entity.setDeleteVersion(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setJingjianIndex(cursor.getInt(offset + 7));
        entity.setSecurityOneIndex(cursor.getInt(offset + 8));
        entity.setSecurityTwoIndex(cursor.getInt(offset + 9));
        entity.setSecurityThreeIndex(cursor.getInt(offset + 10));
        entity.setSecurityFourIndex(cursor.getInt(offset + 11));
        entity.setJugeType(cursor.getInt(offset + 12));
        entity.setSingleType(cursor.getInt(offset + 13));
        entity.setMultipleType(cursor.getInt(offset + 14));
        entity.setFinishType(cursor.getInt(offset + 15));
        entity.setNotFinishType(cursor.getInt(offset + 16));
        entity.setRightType(cursor.getInt(offset + 17));
        entity.setErrorType(cursor.getInt(offset + 18));
        entity.setArightType(cursor.getInt(offset + 19));
        entity.setBrightType(cursor.getInt(offset + 20));
        entity.setCrightType(cursor.getInt(offset + 21));
        entity.setDrightType(cursor.getInt(offset + 22));
        // The isNull test keeps a stored NULL as a Java null for each TEXT column; the int columns
        // need no such test because the schema forbids NULL in them.
        entity.setSkillId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSkillContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSort(cursor.getInt(offset + 25));
        entity.setIsCommon(cursor.getInt(offset + 26));
        entity.setImg(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSkillIndex(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPyatiIndex(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setXyatiIndex(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamConfigBean entity, long rowId) {
        // rowId is the SQLite row id of the new row, which for an INTEGER PRIMARY KEY column is
        // the id value itself. Storing it lets the caller use the entity's key right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamConfigBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExamConfigBean entity) {
        // Unlike getKey, this requires a non-null entity; a null id means the entity has no key
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entities as mutable, so the base class may set fields on
        // existing objects, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
}
