package com.valrevan.immediateposition.data.entity;

/**
 * One menu the server grants the signed-in user (user-service/combine/app/preLoad), by its code.
 */
public class MenuItem {
    public String menuId;
    public String menuName;
}
