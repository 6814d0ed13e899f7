/*
 * Holds one product entry: a long id, an int isExistOperation, money and saveMoney kept as
 * strings, a title and an int validity. There is no logic beyond getters and setters. Numeric
 * fields default to 0 and strings to null until they are set.
 */
package com.zenreria.app.hzkjhg.bean.vip;

public class ProductVipBean {

    private long id;
    private int isExistOperation;
    /**
     * The amount is stored as text, so any arithmetic on it needs a caller to parse it first.
     */
    private String money;
    private String saveMoney;
    private String title;
    private int validity;

    public long getId() {
        return id;
    }

    public int getIsExistOperation() {
        return isExistOperation;
    }

    public String getMoney() {
        return money;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getTitle() {
        return title;
    }

    public int getValidity() {
        return validity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsExistOperation(int isExistOperation) {
        this.isExistOperation = isExistOperation;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }
}
