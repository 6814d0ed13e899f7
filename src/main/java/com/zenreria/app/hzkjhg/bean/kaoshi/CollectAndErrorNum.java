/*
 * Read-only pair of counts, one for wrong questions and one for collected questions, each exposed
 * through a getter.
 */
package com.zenreria.app.hzkjhg.bean.kaoshi;

/**
 * 错题数与收藏数。
 */
public class CollectAndErrorNum {

    private int wrongNum;
    private int collectNum;

    public int getWrongNum() {
        return wrongNum;
    }

    public int getCollectNum() {
        return collectNum;
    }
}
