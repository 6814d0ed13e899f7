package com.zenreria.app.hzkjhg.bean.greendao;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "CurrentAnswerRecordBean")
public class CurrentAnswerRecordBean implements Cloneable{
    @Id(autoincrement = true)
    private Long key;

    private long id;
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
    private long finishTime;//完成时间
    private int isCollect;//是否收藏 0 没收 1收藏
    private long collectTime;//收藏时间
    private String myAnswer;//我选择的答案

    private String skillId;//相关技能 用|隔开
    private String skillContent;//相关技能内容 与服务器保持一致，用|隔开
    private int sort;//排序
    private int isCommon;//是否是弹窗题
    private String img;
    @Generated(hash = 1686275886)
    public CurrentAnswerRecordBean(Long key, long id, int proviceId, int level,
            int titleType, int type, String title, String selection,
            String answer, String explainEasy, String explainDetail,
            int simplifyTitle, int secretNum, int isFinish, int isError,
            long finishTime, int isCollect, long collectTime, String myAnswer,
            String skillId, String skillContent, int sort, int isCommon,
            String img) {
        this.key = key;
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
    @Generated(hash = 1635281179)
    public CurrentAnswerRecordBean() {
    }
    public String getAnswer() {
        return this.answer;
    }
    public long getCollectTime() {
        return this.collectTime;
    }
    public String getExplainDetail() {
        return this.explainDetail;
    }
    public String getExplainEasy() {
        return this.explainEasy;
    }
    public long getFinishTime() {
        return this.finishTime;
    }
    public long getId() {
        return this.id;
    }
    public String getImg() {
        return this.img;
    }
    public int getIsCollect() {
        return this.isCollect;
    }
    public int getIsCommon() {
        return this.isCommon;
    }
    public int getIsError() {
        return this.isError;
    }
    public int getIsFinish() {
        return this.isFinish;
    }
    public Long getKey() {
        return this.key;
    }
    public int getLevel() {
        return this.level;
    }
    public String getMyAnswer() {
        return this.myAnswer;
    }
    public int getProviceId() {
        return this.proviceId;
    }
    public int getSecretNum() {
        return this.secretNum;
    }
    public String getSelection() {
        return this.selection;
    }
    public int getSimplifyTitle() {
        return this.simplifyTitle;
    }
    public String getSkillContent() {
        return this.skillContent;
    }
    public String getSkillId() {
        return this.skillId;
    }
    public int getSort() {
        return this.sort;
    }
    public String getTitle() {
        return this.title;
    }
    public int getTitleType() {
        return this.titleType;
    }
    public int getType() {
        return this.type;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }
    public void setExplainDetail(String explainDetail) {
        this.explainDetail = explainDetail;
    }
    public void setExplainEasy(String explainEasy) {
        this.explainEasy = explainEasy;
    }
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }
    public void setIsError(int isError) {
        this.isError = isError;
    }
    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
    public void setKey(Long key) {
        this.key = key;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }
    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }
    public void setSecretNum(int secretNum) {
        this.secretNum = secretNum;
    }
    public void setSelection(String selection) {
        this.selection = selection;
    }
    public void setSimplifyTitle(int simplifyTitle) {
        this.simplifyTitle = simplifyTitle;
    }
    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }
    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public CurrentAnswerRecordBean clone() throws CloneNotSupportedException {
        return (CurrentAnswerRecordBean) super.clone();
    }
    public void setQuestionBean(QuestionBean questionBean){

        id = questionBean.getId();
        proviceId = questionBean.getProviceId();//省份id 32表示国家通用考试
        level = questionBean.getLevel();//工种id

        titleType = questionBean.getTitleType();//题目分类，看需求去定
        type = questionBean.getType();//判断 单选 多选

        title = questionBean.getTitle();
        selection = questionBean.getSelection();

        answer = questionBean.getAnswer();
        explainEasy = questionBean.getExplainEasy();
        explainDetail = questionBean.getExplainDetail();

        simplifyTitle = questionBean.getSimplifyTitle();//是否简述题：1是 2不是
        secretNum = questionBean.getSecretNum();
        //客户端数据
        isFinish = questionBean.getIsFinish();//是否已经完成 0.没有完成 1完成
        finishTime = questionBean.getFinishTime();//完成时间
        isError = questionBean.getIsError();//是否错误 0没有 1
        isCollect = questionBean.getIsCollect();//是否收藏 0 没收 1收藏
        collectTime = questionBean.getCollectTime();//收藏时间
        myAnswer = questionBean.getMyAnswer();//我选择的答案

        skillId = questionBean.getSkillId();//相关技能 用|隔开
        skillContent = questionBean.getSkillContent();//相关技能内容
        sort = questionBean.getSort();
        isCommon = questionBean.getIsCommon();//是否是弹窗题
        img = questionBean.getImg();

    }
}
