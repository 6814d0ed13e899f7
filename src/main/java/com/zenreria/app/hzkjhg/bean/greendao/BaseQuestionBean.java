package com.zenreria.app.hzkjhg.bean.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "BaseQuestionBean")
public class BaseQuestionBean {

    @Id(autoincrement = false)
    private Long id;

    private int proviceId;
    private int level;

    private int titleType;
    private int type;
    private String title;
    private String selection;
    private String answer;

    private String explainEasy;
    private String explainDetail;

    private int simplifyTitle;
    private int secretNum;

    private String skillId;
    private String skillContent;
    private int sort;
    private int isCommon;//是否是弹窗题
    private String img;
    @Generated(hash = 1542653497)
    public BaseQuestionBean(Long id, int proviceId, int level, int titleType,
            int type, String title, String selection, String answer,
            String explainEasy, String explainDetail, int simplifyTitle,
            int secretNum, String skillId, String skillContent, int sort,
            int isCommon, String img) {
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
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.img = img;
    }
    @Generated(hash = 1822292223)
    public BaseQuestionBean() {
    }
    public String getAnswer() {
        return this.answer;
    }
    public String getExplainDetail() {
        return this.explainDetail;
    }
    public String getExplainEasy() {
        return this.explainEasy;
    }
    public Long getId() {
        return this.id;
    }
    public String getImg() {
        return this.img;
    }
    public int getIsCommon() {
        return this.isCommon;
    }
    public int getLevel() {
        return this.level;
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
    public void setExplainDetail(String explainDetail) {
        this.explainDetail = explainDetail;
    }
    public void setExplainEasy(String explainEasy) {
        this.explainEasy = explainEasy;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }
    public void setLevel(int level) {
        this.level = level;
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

}
