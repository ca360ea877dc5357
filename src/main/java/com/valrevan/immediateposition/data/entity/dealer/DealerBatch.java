/*
 * Serializable response holding a code, a message, an int return value and an array of strings.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import java.io.Serializable;

public class DealerBatch implements Serializable {
    public String code;
    public String msg;
    public int ret;
    public String[] data;
}
