package com.zenreria.app.hzkjhg.greendao;

import com.zenreria.app.hzkjhg.base.MyApp;

/**
 * 主数据库（题目、考试配置、错题记录、作答记录，以及老版本的表）的唯一会话。
 */
public class DaoManager {

    public static final String DB_NAME = "hzkjhg.db";

    private static DaoManager instance;

    private final DaoSession daoSession;

    private DaoManager() {
        // The database is opened on the first getInstance call, on the calling thread.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(MyApp.getInstance(), DB_NAME)
                .getWritableDb()).newSession();
    }

    /**
     * synchronized keeps concurrent first calls from opening two sessions.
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
