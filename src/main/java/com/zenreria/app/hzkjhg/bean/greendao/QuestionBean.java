/*
 * Stores one question row in the my_questions greenDAO table. Question-bank fields come first,
 * followed by local per-user state: the finish, error and collect flags, their times and the
 * chosen answer. setBaseQuestionBean copies only bank content, so local state survives a bank
 * refresh. setCurrentAnswerRecordBean copies every field from a record, and
 * setCurrentAnswerRecordBeanRepeatStates does the same and then clears the answering result. clone
 * gives a shallow copy for callers that need an independent object to edit.
 */
package com.zenreria.app.hzkjhg.bean.greendao;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 主数据库中的一道题（表 my_questions）：题库内容加上本地的答题、收藏状态。
 */
@Entity(nameInDb = "my_questions")
public class QuestionBean implements Cloneable {

    /**
     * The id is not auto-incremented, so it must be supplied before insert. Two beans with the
     * same id map to the same row.
     */
    @Id(autoincrement = false)
    private Long id;
    private int proviceId;//省份id 32表示国家通用考试
    private int level;//工种id
    private int titleType;//题目分类，看需求去定
    private int type;//判断 单选 多选
    private String title;
    private String selection;
    private String answer;
    private String explainEasy;
    private String explainDetail;
    private int simplifyTitle;//是否简述题：1是 2不是
    private int secretNum;
    //客户端数据
    private int isFinish;//是否已经完成 0.没有完成 1完成
    private int isError;//是否错误 0没有 1
    /**
     * Stored as a long. A value of 0 marks an unfinished question, since
     * setCurrentAnswerRecordBeanRepeatStates resets it to 0.
     */
    private long finishTime;//完成时间
    private int isCollect;//是否收藏 0 没收 1收藏
    /**
     * Unlike finishTime, this is not cleared when a question is redone.
     */
    private long collectTime;//收藏时间
    /**
     * Reset to an empty string, not null, when a question is redone. A question that has never
     * been answered may therefore hold either null or an empty string.
     */
    private String myAnswer;//我选择的答案
    /**
     * For example, "4|9" names two skills, 4 and 9.
     */
    private String skillId;//相关技能 用|隔开
    private String skillContent;//相关技能内容
    private int sort;//排序
    private int isCommon;//是否是弹窗题
    private String img;

    /**
     * Full constructor that assigns every field in declaration order. Many arguments are adjacent
     * ints or adjacent Strings, which can be swapped without a compile error, so the order must
     * match exactly.
     */
    public QuestionBean(Long id, int proviceId, int level, int titleType, int type, String title,
            String selection, String answer, String explainEasy, String explainDetail,
            int simplifyTitle, int secretNum, int isFinish, int isError, long finishTime,
            int isCollect, long collectTime, String myAnswer, String skillId,
            String skillContent, int sort, int isCommon, String img) {
        this.id = id;
        this.proviceId = proviceId;
        this.level = level;
        this.titleType = titleType;
        this.type = type;
        this.title = title;
        this.selection = selection;
        this.answer = answer;
        this.explainEasy = explainEasy;
        this.explainDetail = explainDetail;
        this.simplifyTitle = simplifyTitle;
        this.secretNum = secretNum;
        this.isFinish = isFinish;
        this.isError = isError;
        this.finishTime = finishTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.myAnswer = myAnswer;
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.img = img;
    }

    /**
     * Leaves the Long id and every String null, and every int and long at 0.
     */
    public QuestionBean() {
    }

    /**
     * Object.clone returns a shallow copy: primitive fields are copied and String references are
     * shared, which is harmless because Strings are immutable. The cast holds because super.clone
     * returns the same runtime class, and implementing Cloneable keeps Object.clone from throwing.
     */
    @NonNull
    @Override
    public QuestionBean clone() throws CloneNotSupportedException {
        return (QuestionBean) super.clone();
    }

    /**
     * 从下载的题库（临时数据库）取题目内容，答题和收藏状态保持不变。
     */
    public void setBaseQuestionBean(BaseQuestionBean bean) {
        // Copies the id and bank fields only. isFinish, isError, finishTime, isCollect,
        // collectTime and myAnswer are left untouched. If the incoming id differs from the current
        // one, the kept local state now belongs to that other id.
        id = bean.getId();
        proviceId = bean.getProviceId();
        level = bean.getLevel();
        titleType = bean.getTitleType();
        type = bean.getType();
        title = bean.getTitle();
        selection = bean.getSelection();
        answer = bean.getAnswer();
        explainEasy = bean.getExplainEasy();
        explainDetail = bean.getExplainDetail();
        simplifyTitle = bean.getSimplifyTitle();
        secretNum = bean.getSecretNum();
        // skillId and skillContent come from the bank, so any local change to them is overwritten
        // here.
        skillId = bean.getSkillId();
        skillContent = bean.getSkillContent();
        sort = bean.getSort();
        isCommon = bean.getIsCommon();
        img = bean.getImg();
    }

    /**
     * 从上次的答题记录还原这道题，连同当时的答题结果。
     */
    public void setCurrentAnswerRecordBean(CurrentAnswerRecordBean record) {
        // Copies all 23 fields, including the six local state fields, so this bean becomes a full
        // copy of the record.
        id = record.getId();
        proviceId = record.getProviceId();
        level = record.getLevel();
        titleType = record.getTitleType();
        type = record.getType();
        title = record.getTitle();
        selection = record.getSelection();
        answer = record.getAnswer();
        explainEasy = record.getExplainEasy();
        explainDetail = record.getExplainDetail();
        simplifyTitle = record.getSimplifyTitle();
        secretNum = record.getSecretNum();
        isFinish = record.getIsFinish();
        isError = record.getIsError();
        finishTime = record.getFinishTime();
        isCollect = record.getIsCollect();
        collectTime = record.getCollectTime();
        myAnswer = record.getMyAnswer();
        skillId = record.getSkillId();
        skillContent = record.getSkillContent();
        sort = record.getSort();
        isCommon = record.getIsCommon();
        img = record.getImg();
    }

    /**
     * 重做上次的考题：取答题记录里的题目，答题结果清空重来。
     */
    public void setCurrentAnswerRecordBeanRepeatStates(CurrentAnswerRecordBean record) {
        // Copies everything first so the resets below take effect. Reversing the order would
        // restore the old result.
        setCurrentAnswerRecordBean(record);
        // Only the answering result is cleared. isCollect and collectTime keep the record's
        // values, so a redone question stays collected. Example: a record with isFinish 1, isError
        // 1 and myAnswer "B" ends with 0, 0 and an empty string.
        isFinish = 0;
        isError = 0;
        finishTime = 0;
        myAnswer = "";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getProviceId() {
        return proviceId;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplainEasy() {
        return explainEasy;
    }

    public void setExplainEasy(String explainEasy) {
        this.explainEasy = explainEasy;
    }

    public String getExplainDetail() {
        return explainDetail;
    }

    public void setExplainDetail(String explainDetail) {
        this.explainDetail = explainDetail;
    }

    public int getSimplifyTitle() {
        return simplifyTitle;
    }

    public void setSimplifyTitle(int simplifyTitle) {
        this.simplifyTitle = simplifyTitle;
    }

    public int getSecretNum() {
        return secretNum;
    }

    public void setSecretNum(int secretNum) {
        this.secretNum = secretNum;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getIsError() {
        return isError;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillContent() {
        return skillContent;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public int getSort() {
        return sort;
    }

    /**
     * setBaseQuestionBean copies sort from the bank, so a value set here is replaced on the next
     * bank copy.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
