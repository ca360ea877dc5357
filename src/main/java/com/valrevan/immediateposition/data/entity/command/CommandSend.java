/*
 * Holds the reply to a command send: a boolean online flag and the command serial number as text.
 */
package com.valrevan.immediateposition.data.entity.command;

public class CommandSend {

    private boolean online;
    private String serNO;                           //指令流水号

    public String getSerNO() {
        return serNO;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSerNO(String serNO) {
        this.serNO = serNO;
    }
}
