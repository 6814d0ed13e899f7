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

/**
 * Holds one DAO per entity of both versions (the old exam tables and the main question tables),
 * each with its own identity scope, so caches are not shared between sessions.
 */
public class DaoSession extends AbstractDaoSession {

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
        super(db);

        collectExamDao = new CollectExamDao(config(daoConfigMap, CollectExamDao.class, type), this);
        electricalExamDao = new ElectricalExamDao(config(daoConfigMap, ElectricalExamDao.class, type), this);
        errorExamDao = new ErrorExamDao(config(daoConfigMap, ErrorExamDao.class, type), this);
        lastPositionDao = new LastPositionDao(config(daoConfigMap, LastPositionDao.class, type), this);
        megInfoDao = new MegInfoDao(config(daoConfigMap, MegInfoDao.class, type), this);
        studyDayDao = new StudyDayDao(config(daoConfigMap, StudyDayDao.class, type), this);
        questionBeanDao = new QuestionBeanDao(config(daoConfigMap, QuestionBeanDao.class, type), this);
        baseQuestionBeanDao = new BaseQuestionBeanDao(config(daoConfigMap, BaseQuestionBeanDao.class, type), this);
        examConfigBeanDao = new ExamConfigBeanDao(config(daoConfigMap, ExamConfigBeanDao.class, type), this);
        errorRecordBeanDao = new ErrorRecordBeanDao(config(daoConfigMap, ErrorRecordBeanDao.class, type), this);
        currentAnswerRecordBeanDao = new CurrentAnswerRecordBeanDao(config(daoConfigMap, CurrentAnswerRecordBeanDao.class, type), this);

        // Registration lets generic session calls such as insert(entity) find the right DAO by
        // entity class.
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

    /**
     * The config is cloned so each session gets its own identity scope instead of sharing the
     * master's.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Empties only the in-memory caches; database rows are untouched, and entities already handed
     * out stay valid but will no longer be returned by later loads.
     */
    public void clear() {
        for (AbstractDao<?, ?> dao : getAllDaos()) {
            dao.detachAll();
        }
    }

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

    public CurrentAnswerRecordBeanDao getCurrentAnswerDao() {
        return currentAnswerRecordBeanDao;
    }
}
