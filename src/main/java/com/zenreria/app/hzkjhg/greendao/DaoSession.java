/*
 * Holds one DAO for each entity type over a shared database for the lifetime of one session. The
 * constructor clones each registered DaoConfig, gives the clone its own identity scope of the
 * requested type, builds the DAO on it and registers the DAO under its entity class. This lets the
 * base session route generic calls by entity type. Because the configs are cloned, entity caches
 * belong to this session alone and are not shared with the master or with other sessions. clear
 * empties all eleven caches without touching the database.
 */
package com.zenreria.app.hzkjhg.greendao;

import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.zenreria.app.hzkjhg.bean.ElectricalExam;
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.zenreria.app.hzkjhg.bean.LastPosition;
import com.zenreria.app.hzkjhg.bean.MegInfo;
import com.zenreria.app.hzkjhg.bean.StudyDay;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.greendao.BaseQuestionBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.CurrentAnswerRecordBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each holds the identity scope its DAO reads and writes,
     * and clear reaches the scopes through these fields.
     */
    private final DaoConfig collectExamDaoConfig;
    private final DaoConfig electricalExamDaoConfig;
    private final DaoConfig errorExamDaoConfig;
    private final DaoConfig lastPositionDaoConfig;
    private final DaoConfig megInfoDaoConfig;
    private final DaoConfig studyDayDaoConfig;
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig baseQuestionBeanDaoConfig;
    private final DaoConfig examConfigBeanDaoConfig;
    private final DaoConfig errorRecordBeanDaoConfig;
    private final DaoConfig currentAnswerRecordBeanDaoConfig;

    /**
     * Created once in the constructor and returned by the getters, so every caller in the session
     * shares the same DAO and the same cache.
     */
    private final CollectExamDao collectExamDao;
    private final ElectricalExamDao electricalExamDao;
    private final ErrorExamDao errorExamDao;
    private final LastPositionDao lastPositionDao;
    private final MegInfoDao megInfoDao;
    private final StudyDayDao studyDayDao;
    private final QuestionBeanDao questionBeanDao;
    private final BaseQuestionBeanDao baseQuestionBeanDao;
    private final ExamConfigBeanDao examConfigBeanDao;
    private final ErrorRecordBeanDao errorRecordBeanDao;
    private final CurrentAnswerRecordBeanDao currentAnswerRecordBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database that every DAO here runs its statements on.
        super(db);

        // daoConfigMap.get returns null for an unregistered class, and clone would then throw, so
        // each DAO class named here must be registered by the master that supplies the map.
        collectExamDaoConfig = daoConfigMap.get(CollectExamDao.class).clone();
        // Cloning before initIdentityScope puts the scope on this session's copy; the master's map
        // stays without one, so later sessions can clone it again.
        collectExamDaoConfig.initIdentityScope(type);

        electricalExamDaoConfig = daoConfigMap.get(ElectricalExamDao.class).clone();
        electricalExamDaoConfig.initIdentityScope(type);

        errorExamDaoConfig = daoConfigMap.get(ErrorExamDao.class).clone();
        errorExamDaoConfig.initIdentityScope(type);

        lastPositionDaoConfig = daoConfigMap.get(LastPositionDao.class).clone();
        lastPositionDaoConfig.initIdentityScope(type);

        megInfoDaoConfig = daoConfigMap.get(MegInfoDao.class).clone();
        megInfoDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        baseQuestionBeanDaoConfig = daoConfigMap.get(BaseQuestionBeanDao.class).clone();
        baseQuestionBeanDaoConfig.initIdentityScope(type);

        examConfigBeanDaoConfig = daoConfigMap.get(ExamConfigBeanDao.class).clone();
        examConfigBeanDaoConfig.initIdentityScope(type);

        errorRecordBeanDaoConfig = daoConfigMap.get(ErrorRecordBeanDao.class).clone();
        errorRecordBeanDaoConfig.initIdentityScope(type);

        currentAnswerRecordBeanDaoConfig = daoConfigMap.get(CurrentAnswerRecordBeanDao.class).clone();
        currentAnswerRecordBeanDaoConfig.initIdentityScope(type);

        // Passing this lets each DAO reach its session; the configs are set up first because each
        // DAO takes its config's identity scope when it is built.
        collectExamDao = new CollectExamDao(collectExamDaoConfig, this);
        electricalExamDao = new ElectricalExamDao(electricalExamDaoConfig, this);
        errorExamDao = new ErrorExamDao(errorExamDaoConfig, this);
        lastPositionDao = new LastPositionDao(lastPositionDaoConfig, this);
        megInfoDao = new MegInfoDao(megInfoDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        baseQuestionBeanDao = new BaseQuestionBeanDao(baseQuestionBeanDaoConfig, this);
        examConfigBeanDao = new ExamConfigBeanDao(examConfigBeanDaoConfig, this);
        errorRecordBeanDao = new ErrorRecordBeanDao(errorRecordBeanDaoConfig, this);
        currentAnswerRecordBeanDao = new CurrentAnswerRecordBeanDao(currentAnswerRecordBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the base class's generic insert, update, delete
        // and load calls, given only an entity or its class, find the right DAO.
        registerDao(CollectExam.class, collectExamDao);
        registerDao(ElectricalExam.class, electricalExamDao);
        registerDao(ErrorExam.class, errorExamDao);
        registerDao(LastPosition.class, lastPositionDao);
        registerDao(MegInfo.class, megInfoDao);
        registerDao(StudyDay.class, studyDayDao);
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(BaseQuestionBean.class, baseQuestionBeanDao);
        registerDao(ExamConfigBean.class, examConfigBeanDao);
        registerDao(ErrorRecordBean.class, errorRecordBeanDao);
        registerDao(CurrentAnswerRecordBean.class, currentAnswerRecordBeanDao);
    }
    
    public void clear() {
        // Clearing only drops cached objects: the next load reads rows from the database again,
        // and objects already handed out keep their current field values.
        collectExamDaoConfig.clearIdentityScope();
        electricalExamDaoConfig.clearIdentityScope();
        errorExamDaoConfig.clearIdentityScope();
        lastPositionDaoConfig.clearIdentityScope();
        megInfoDaoConfig.clearIdentityScope();
        studyDayDaoConfig.clearIdentityScope();
        questionBeanDaoConfig.clearIdentityScope();
        baseQuestionBeanDaoConfig.clearIdentityScope();
        examConfigBeanDaoConfig.clearIdentityScope();
        errorRecordBeanDaoConfig.clearIdentityScope();
        currentAnswerRecordBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the session's single CollectExamDao, whose cache is the one clear empties.
     */
    public CollectExamDao getCollectExamDao() {
        return collectExamDao;
    }

    public ElectricalExamDao getElectricalExamDao() {
        return electricalExamDao;
    }

    public ErrorExamDao getErrorExamDao() {
        return errorExamDao;
    }

    public LastPositionDao getLastPositionDao() {
        return lastPositionDao;
    }

    public MegInfoDao getMegInfoDao() {
        return megInfoDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public BaseQuestionBeanDao getBaseQuestionBeanDao() {
        return baseQuestionBeanDao;
    }

    public ExamConfigBeanDao getExamConfigBeanDao() {
        return examConfigBeanDao;
    }

    public ErrorRecordBeanDao getErrorRecordBeanDao() {
        return errorRecordBeanDao;
    }

    /**
     * Returns the CurrentAnswerRecordBeanDao built in the constructor, the same instance for the
     * whole session.
     */
    public CurrentAnswerRecordBeanDao getCurrentAnswerDao() {
        return currentAnswerRecordBeanDao;
    }

}
