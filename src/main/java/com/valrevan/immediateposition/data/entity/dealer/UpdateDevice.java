package com.valrevan.immediateposition.data.entity.dealer;

import java.io.Serializable;

/**
 * ret carries the outcome, and msg holds the accompanying text.
 */
public class UpdateDevice implements Serializable {
    public String msg; //True	String
    public int ret; // True	int 1 成功/2失败
}
