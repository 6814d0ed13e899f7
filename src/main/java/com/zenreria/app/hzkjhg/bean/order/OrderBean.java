/*
 * Mutable data holder for one order record, with eight fields and plain getters and setters and no
 * logic.
 */
package com.zenreria.app.hzkjhg.bean.order;

public class OrderBean {

    private String tag;
    /**
     * orderId is a long here, whereas CreateOrderBean carries its orderId as a String, so matching
     * the two requires parsing or formatting.
     */
    private long orderId;
    private String money;
    private String title;
    private int payWay;
    /**
     * buyTime, startTime and stopTime are kept as strings; the bean neither parses them nor checks
     * that start comes before stop.
     */
    private String buyTime;
    private String startTime;
    private String stopTime;

    public String getBuyTime() {
        return buyTime;
    }

    public String getMoney() {
        return money;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
