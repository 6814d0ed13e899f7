/*
 * Opens the main greenDAO database once, writable, through a DaoMaster helper bound to the
 * application context, and gives every caller the same DaoSession.
 */
package com.zenreria.app.hzkjhg.greendao;

import com.zenreria.app.hzkjhg.base.MyApp;

import org.greenrobot.greendao.database.Database;

/**
 * 主数据库（题目、考试配置、错题记录、作答记录，以及老版本的表）的唯一会话。
 */
public class DaoManager {

    public static final String DB_NAME = "hzkjhg.db";

    private static DaoManager instance;

    private final DaoSession daoSession;

    private DaoManager() {
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(MyApp.getInstance(), DB_NAME) {
            // 升级时保留已有的表和数据（错题、作答记录），只补建新加的表；改了已有表的列时，
            // 在这里按 oldVersion 补上 ALTER TABLE
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // The true flag creates each table only when it is missing, so tables that already
                // exist keep their rows.
                DaoMaster.createAllTables(db, true);
            }
        }.getWritableDb()).newSession();
    }

    /**
     * Synchronized so two threads cannot both see null and open the database file twice.
     */
    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
