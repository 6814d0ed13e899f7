/*
 * Holds a serializable two-level list: each outer entry has an id, a name and a list of nested
 * entries, and each nested entry has level, courseName, isRecheck and img strings. Both levels
 * implement the wheel-view library's TextProvider, so a picker shows the outer name and the nested
 * courseName. Equality and hashing use only two fields at each level, so list lookups and hash-set
 * membership ignore the other fields.
 */
package com.zenreria.app.hzkjhg.bean.totalSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class TotalSubjectListBean implements TextProvider, Serializable {

    private String id;
    private String name;
    private List<DataListBean> dataList;

    /**
     * Compares only id and name, so two entries with different dataList contents are equal. The
     * getClass check means an instance never equals a subclass instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TotalSubjectListBean that = (TotalSubjectListBean) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name);
    }

    /**
     * Never returns null. On the first call with no list set, it creates an empty ArrayList and
     * stores it, so items a caller adds to the returned list stay on this object.
     */
    public List<DataListBean> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Hashes the same two fields that equals compares, which keeps equal objects in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    /**
     * The picker label is the name, which is null if setName was never called.
     */
    @Override
    public String provideText() {
        return name;
    }

    /**
     * Accepts null, in which case the next getDataList call replaces it with a new empty list.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class DataListBean implements TextProvider, Serializable {

        private String level;
        private String courseName;
        private String isRecheck;
        private String img;

        /**
         * Matches on level and courseName only. Two entries that differ just in isRecheck or img
         * count as the same entry.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataListBean that = (DataListBean) o;
            return Objects.equals(level, that.level) &&
                    Objects.equals(courseName, that.courseName);
        }

        public String getCourseName() {
            return courseName;
        }

        public String getImg() {
            return img;
        }

        public String getIsRecheck() {
            return isRecheck;
        }

        public String getLevel() {
            return level;
        }

        /**
         * Uses the same two fields as equals, so hashing stays consistent with it.
         */
        @Override
        public int hashCode() {
            return Objects.hash(level, courseName);
        }

        /**
         * The nested picker label is courseName, not level.
         */
        @Override
        public String provideText() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsRecheck(String isRecheck) {
            this.isRecheck = isRecheck;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
