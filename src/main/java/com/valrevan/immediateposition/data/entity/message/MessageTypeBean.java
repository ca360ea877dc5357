package com.valrevan.immediateposition.data.entity.message;

/**
 * One message tab: its title and the message type it shows.
 */
public class MessageTypeBean {

    private final String name;
    private final int type;

    public MessageTypeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
