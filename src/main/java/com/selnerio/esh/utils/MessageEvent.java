package com.selnerio.esh.utils;

/**
 * An EventBus event: the message names what happened; count carries an unread number and data a
 * scanned code.
 */
public class MessageEvent {

    private String message;
    private int count;
    private String data;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int count) {
        this.message = message;
        this.count = count;
    }

    public MessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String getData() {
        return data;
    }
}
