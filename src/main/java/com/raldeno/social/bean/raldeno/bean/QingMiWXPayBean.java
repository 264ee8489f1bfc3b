package com.raldeno.social.bean.raldeno.bean;

/**
 * Result of creating an order paid by WeChat (the same reply as QingMiPayBean); pay_token is what
 * WeixinPay starts the payment with.
 */
public class QingMiWXPayBean extends QingMiPayBean {
}
