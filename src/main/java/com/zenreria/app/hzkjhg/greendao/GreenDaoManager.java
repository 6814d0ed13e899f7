/*
 * Shares one lazily opened, read-only SQLiteDatabase and the DaoSession built on it through a
 * synchronized singleton. getSession opens the file on first use, and clear closes it and resets
 * both fields so that the next getSession reopens it.
 */
package com.zenreria.app.hzkjhg.greendao;

import android.database.sqlite.SQLiteDatabase;

import com.zenreria.app.hzkjhg.base.MyApp;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * 下载的题库文件 cachekwmeledb（表 questions）的会话。文件按原样打开，不建表也不删表。
 */
public class GreenDaoManager {

    private static GreenDaoManager instance;

    private SQLiteDatabase db;
    private DaoSession session;

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public synchronized DaoSession getSession() {
        if (session == null) {
            // Opened read-only, so the session serves queries only. Sessions obtained before
            // clear() still point at the closed database, so callers must fetch a new one
            // afterwards.
            db = SQLiteDatabase.openDatabase(MyApp.getInstance().getDatabasePath("cachekwmeledb").getPath(),
                    null, SQLiteDatabase.OPEN_READONLY);
            session = new DaoMaster(new StandardDatabase(db)).newSession();
        }
        return session;
    }

    /**
     * 关闭题库文件并丢掉会话，之后可以删除该文件；下次 getSession() 会重新打开。
     */
    public synchronized void clear() {
        if (db != null) {
            db.close();
        }
        db = null;
        session = null;
    }
}
