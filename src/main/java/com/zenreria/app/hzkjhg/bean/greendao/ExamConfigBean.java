package com.zenreria.app.hzkjhg.bean.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "ExamConfigBean")
public class ExamConfigBean {

    @Id(autoincrement = false)
    private Long id;

    private int proviceId;
    private int version;//标识
    private int addVersion;//新题标识
    private int deleteVersion;//删除题标识
    private int level;//工种id

    private int sequence;//0表示 乱序，1表示 顺序

    private int jingjianIndex;//简答题所占百分比
    private int securityOneIndex;//安规单选所占百分比
    private int securityTwoIndex;//安规多选所占百分比
    private int securityThreeIndex;//安规判断所占百分比
    private int securityFourIndex;//安规简答所占百分比

    private int jugeType;//是否出判断题 0表示 不出 1表示出
    private int singleType;//是否出单选题 0表示 不出 1表示出
    private int multipleType;//是否出多选题 0表示 不出 1表示出

    private int finishType;//做完的题，是否出现 1显示 0隐藏
    private int notFinishType;//未做的题，是否出现 1显示 0隐藏
    private int rightType;//做对的题，是否出现 1显示 0隐藏
    private int errorType;//做错的题，是否出现 1显示 0隐藏
    private int arightType;
    private int brightType;
    private int crightType;
    private int drightType;

    private String skillId;//相关技能 用|隔开
    private String skillContent;
    private int sort;
    private int isCommon;//是否是弹窗题
    private String img;

    private String skillIndex;//技能安规考试 -1表示取1-多次 1表示考题包含1 -2表示取1-多次 2表示考题包含 2 -3表示取1-多次 3表示考题包含 3 -4表示取1-多次 4表示考题包含 4 -5表示取1-多次 5表示考题包含 5

    private String pyatiIndex;
    private String xyatiIndex;

    @Generated(hash = 1482869628)
    public ExamConfigBean(Long id, int proviceId, int version, int addVersion,
            int deleteVersion, int level, int sequence, int jingjianIndex,
            int securityOneIndex, int securityTwoIndex, int securityThreeIndex,
            int securityFourIndex, int jugeType, int singleType,
            int multipleType, int finishType, int notFinishType, int rightType,
            int errorType, int arightType, int brightType, int crightType,
            int drightType, String skillId, String skillContent, int sort,
            int isCommon, String img, String skillIndex, String pyatiIndex,
            String xyatiIndex) {
        this.id = id;
        this.proviceId = proviceId;
        this.version = version;
        this.addVersion = addVersion;
        this.deleteVersion = deleteVersion;
        this.level = level;
        this.sequence = sequence;
        this.jingjianIndex = jingjianIndex;
        this.securityOneIndex = securityOneIndex;
        this.securityTwoIndex = securityTwoIndex;
        this.securityThreeIndex = securityThreeIndex;
        this.securityFourIndex = securityFourIndex;
        this.jugeType = jugeType;
        this.singleType = singleType;
        this.multipleType = multipleType;
        this.finishType = finishType;
        this.notFinishType = notFinishType;
        this.rightType = rightType;
        this.errorType = errorType;
        this.arightType = arightType;
        this.brightType = brightType;
        this.crightType = crightType;
        this.drightType = drightType;
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.img = img;
        this.skillIndex = skillIndex;
        this.pyatiIndex = pyatiIndex;
        this.xyatiIndex = xyatiIndex;
    }
    @Generated(hash = 135465002)
    public ExamConfigBean() {
    }

    public int getAddVersion() {
        return this.addVersion;
    }

    public int getArightType() {
        return this.arightType;
    }

    public int getBrightType() {
        return this.brightType;
    }

    public int getCrightType() {
        return this.crightType;
    }

    public int getDeleteVersion() {
        return this.deleteVersion;
    }

    public int getDrightType() {
        return this.drightType;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public int getFinishType() {
        return this.finishType;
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

    public int getJingjianIndex() {
        return this.jingjianIndex;
    }

    public int getJugeType() {
        return this.jugeType;
    }

    public int getLevel() {
        return this.level;
    }

    public int getMultipleType() {
        return this.multipleType;
    }

    public int getNotFinishType() {
        return this.notFinishType;
    }

    public int getProviceId() {
        return this.proviceId;
    }

    public String getPyatiIndex() {
        return this.pyatiIndex;
    }

    public int getRightType() {
        return this.rightType;
    }

    public int getSecurityFourIndex() {
        return this.securityFourIndex;
    }

    public int getSecurityOneIndex() {
        return this.securityOneIndex;
    }

    public int getSecurityThreeIndex() {
        return this.securityThreeIndex;
    }

    public int getSecurityTwoIndex() {
        return this.securityTwoIndex;
    }

    public int getSequence() {
        return this.sequence;
    }

    public int getSingleType() {
        return this.singleType;
    }

    public String getSkillContent() {
        return this.skillContent;
    }

    public String getSkillId() {
        return this.skillId;
    }

    public String getSkillIndex() {
        return this.skillIndex;
    }

    public int getSort() {
        return this.sort;
    }

    public int getVersion() {
        return this.version;
    }

    public String getXyatiIndex() {
        return this.xyatiIndex;
    }

    public void setAddVersion(int addVersion) {
        this.addVersion = addVersion;
    }

    public void setArightType(int arightType) {
        this.arightType = arightType;
    }

    public void setBrightType(int brightType) {
        this.brightType = brightType;
    }

    public void setCrightType(int crightType) {
        this.crightType = crightType;
    }

    public void setDeleteVersion(int deleteVersion) {
        this.deleteVersion = deleteVersion;
    }

    public void setDrightType(int drightType) {
        this.drightType = drightType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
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

    public void setJingjianIndex(int jingjianIndex) {
        this.jingjianIndex = jingjianIndex;
    }

    public void setJugeType(int jugeType) {
        this.jugeType = jugeType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMultipleType(int multipleType) {
        this.multipleType = multipleType;
    }

    public void setNotFinishType(int notFinishType) {
        this.notFinishType = notFinishType;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setPyatiIndex(String pyatiIndex) {
        this.pyatiIndex = pyatiIndex;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }

    public void setSecurityFourIndex(int securityFourIndex) {
        this.securityFourIndex = securityFourIndex;
    }

    public void setSecurityOneIndex(int securityOneIndex) {
        this.securityOneIndex = securityOneIndex;
    }

    public void setSecurityThreeIndex(int securityThreeIndex) {
        this.securityThreeIndex = securityThreeIndex;
    }

    public void setSecurityTwoIndex(int securityTwoIndex) {
        this.securityTwoIndex = securityTwoIndex;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSingleType(int singleType) {
        this.singleType = singleType;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSkillIndex(String skillIndex) {
        this.skillIndex = skillIndex;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setXyatiIndex(String xyatiIndex) {
        this.xyatiIndex = xyatiIndex;
    }

}
