package com.renmedor.fun.entity;

/**
 * One exchange the user made: the product, how many, the E-coins paid and when.
 */
public class ExchangeRecordEntity {
    private String productName;
    private int exchangeNum;
    private int ecoin;
    private String exchangeTime;

    public String getProductName() {
        return productName;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public int getEcoin() {
        return ecoin;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }
}
