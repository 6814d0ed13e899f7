package com.zenreria.app.hzkjhg.bean.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Objects;

@Entity(nameInDb = "ErrorRecordBean")
public class ErrorRecordBean {

    @Id(autoincrement = false)
    private Long id;

    private String createTime;

    private int proviceId;//省份id 32表示国家通用考试
    private int level;//工种id
    @Generated(hash = 2111238103)
    public ErrorRecordBean(Long id, String createTime, int proviceId, int level) {
        this.id = id;
        this.createTime = createTime;
        this.proviceId = proviceId;
        this.level = level;
    }
    @Generated(hash = 934577317)
    public ErrorRecordBean() {
    }
    public String getCreateTime() {
        return this.createTime;
    }
    public Long getId() {
        return this.id;
    }
    public int getLevel() {
        return this.level;
    }
    public int getProviceId() {
        return this.proviceId;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorRecordBean that = (ErrorRecordBean) o;
        return Objects.equals(id, that.id);
    }
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
