/*
 * Holds a VOX command format with one %s slot, plus five speed levels.
 */
package com.valrevan.immediateposition.ui.widget.command;

public class CommandTemplates {

    //快捷好指令 VOX
    public static String commandFormat = "VOX,123456,1,%s";
    public static final int[] SPEED_LEVEL = new int[]{60,70,80,90,100};

}
