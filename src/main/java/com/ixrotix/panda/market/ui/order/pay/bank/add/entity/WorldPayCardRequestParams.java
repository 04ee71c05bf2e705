/*
 * Mutable holder for the card details of a WorldPay token request: cardholder name, expiry month
 * and year as ints, and card number and CVC as strings. Nothing here parses or validates a value,
 * so the getters return exactly what the setters received.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add.entity;

/**
 * Card part of a WorldPay token request (the paymentMethod of WorldPayTokenRequestParams). Values
 * are stored as given.
 */
public class WorldPayCardRequestParams {

    /**
     * Always "Card" for a card token.
     */
    public String type;
    public String name;
    /**
     * An int, so a month that was never set reads as 0. The same holds for expiryYear.
     */
    public int expiryMonth;
    public int expiryYear;
    public String cardNumber;
    public String cvc;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvc() {
        return cvc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }
}
