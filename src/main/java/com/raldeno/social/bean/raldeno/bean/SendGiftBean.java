package com.raldeno.social.bean.raldeno.bean;

/**
 * Reply to sending a gift: the order and the coin balance after it.
 */
public class SendGiftBean {

    private String order_id;
    /**
     * An int that reads 0 when absent, which looks the same as a real zero balance.
     */
    private int amount;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
