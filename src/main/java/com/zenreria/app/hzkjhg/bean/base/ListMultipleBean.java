/*
 * Wraps one object of any type T with the item type and span size that a multi-type list adapter
 * reads through MultiItemEntity. itemType is fixed by the constructor since it has no setter,
 * while spanSize, index, isNoData and the object can change later.
 */
package com.zenreria.app.hzkjhg.bean.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Serializing an instance only succeeds when the wrapped object is itself serializable, since
 * object is an ordinary field.
 */
public class ListMultipleBean<T> implements MultiItemEntity, Serializable {


    /**
     * These constants are plain ints for callers to pass into the constructor; nothing in this
     * class checks itemType or spanSize against them.
     */
    public static final int SIZE_TOTAL = 6;
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;
    public static final int TYPE6 = 6;
    public static final int TYPE7 = 7;
    public static final int TYPE8 = 8;
    public static final int TYPE9 = 9;
    public static final int TYPE10 = 10;
    public static final int TYPE11 = 11;

    public static final int TYPE22 = 22;


    public static final int TYPE_SIZE2 = 2;
    public static final int TYPE_SIZE3 = 3;
    public static final int TYPE_SIZE6 = 6;
    public static final int TYPE_SIZE7 = 7;

    private T object;

    private boolean isNoData = false;//没更多数据
    private int itemType;
    private int spanSize;

    private int index;


    public ListMultipleBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getObject() {
        return object;
    }

    public int getSpanSize() {
        return spanSize;
    }


    public boolean isNoData() {
        return isNoData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNoData(boolean isNoData) {
        this.isNoData = isNoData;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
