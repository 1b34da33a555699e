package com.elrolia.basic.bean.smart;

import java.io.Serializable;

/**
 * What the server saved for a bill made by voice: its id and the bill.
 */
public class BookKeeping implements Serializable {
    /**
     * id is set by the server. clientUuid is the key the bill carries from the client.
     */
    public String id;
    public String clientUuid;
    /**
     * amount is text as the server returns it. Parse it to BigDecimal before any arithmetic to
     * keep the decimals exact.
     */
    public String amount;
    public int tradeType;
    public String categoryName;
    public long eventDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getEventDate() {
        return eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }
}
