/*
 * Groups dictionary entries under one display location int.
 */
package com.valrevan.immediateposition.data.entity.config;

import java.util.List;

public class DictInfoData {
    public int displayLocation;
    public List<DictInfo> dictList;

}
