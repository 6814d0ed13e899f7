/*
 * Mutable holder pairing an order id with a prepay id, both strings, each with a plain getter and
 * setter.
 */
package com.zenreria.app.hzkjhg.bean.pay;

public class CreateOrderBean {

    private String orderId;
    private String prepayId;

    public String getOrderId() {
        return orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
