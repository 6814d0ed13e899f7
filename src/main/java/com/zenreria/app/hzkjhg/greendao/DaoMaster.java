/*
 * Defines the database schema at version 20 and opens sessions over it. createAllTables and
 * dropAllTables call each DAO's static table method, and the open helpers run them when Android
 * creates or upgrades the database file. The constructor registers every DAO class so that
 * newSession can hand their configurations to a DaoSession. An upgrade through DevOpenHelper
 * deletes all stored rows, because it drops every table before creating them anew.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; Android compares it with the version
     * stored in the file to choose onCreate, onUpgrade or neither, so raising it starts an upgrade
     * on existing installs.
     */
    public static final int SCHEMA_VERSION = 20;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CollectExamDao.createTable(db, ifNotExists);
        ElectricalExamDao.createTable(db, ifNotExists);
        ErrorExamDao.createTable(db, ifNotExists);
        LastPositionDao.createTable(db, ifNotExists);
        MegInfoDao.createTable(db, ifNotExists);
        StudyDayDao.createTable(db, ifNotExists);
        QuestionBeanDao.createTable(db, ifNotExists);
        // BaseQuestionBeanDao 的 questions 表只在下载的题库文件里（GreenDaoManager），主库不建。
        ExamConfigBeanDao.createTable(db, ifNotExists);
        ErrorRecordBeanDao.createTable(db, ifNotExists);
        CurrentAnswerRecordBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectExamDao.dropTable(db, ifExists);
        ElectricalExamDao.dropTable(db, ifExists);
        ErrorExamDao.dropTable(db, ifExists);
        LastPositionDao.dropTable(db, ifExists);
        MegInfoDao.dropTable(db, ifExists);
        StudyDayDao.dropTable(db, ifExists);
        QuestionBeanDao.dropTable(db, ifExists);
        ExamConfigBeanDao.dropTable(db, ifExists);
        ErrorRecordBeanDao.dropTable(db, ifExists);
        CurrentAnswerRecordBeanDao.dropTable(db, ifExists);
    }

    /** Opens a writable database through a DevOpenHelper and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // The helper is not kept; only the writable database it opens is used, wrapped in a new
        // master whose default session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs for a newly created database, so creation uses ifNotExists false and
            // any table already present raises an error.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // With version 19 stored in the file and 20 here, this runs with oldVersion 19 and
            // newVersion 20; every table is dropped, then onCreate rebuilds them empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even for a table that an older schema never had.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that class into daoConfigMap; DaoSession looks
        // each one up by class, so every DAO it constructs must be registered here.
        registerDaoClass(CollectExamDao.class);
        registerDaoClass(ElectricalExamDao.class);
        registerDaoClass(ErrorExamDao.class);
        registerDaoClass(LastPositionDao.class);
        registerDaoClass(MegInfoDao.class);
        registerDaoClass(StudyDayDao.class);
        registerDaoClass(QuestionBeanDao.class);
        registerDaoClass(BaseQuestionBeanDao.class);
        registerDaoClass(ExamConfigBeanDao.class);
        registerDaoClass(ErrorRecordBeanDao.class);
        registerDaoClass(CurrentAnswerRecordBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope: within the returned session, loading the same key twice gives
        // back the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example None to skip the entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

}
