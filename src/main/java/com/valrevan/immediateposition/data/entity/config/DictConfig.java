/*
 * Groups a module type with its user dictionary lists and config.
 */
package com.valrevan.immediateposition.data.entity.config;

import java.util.List;

public class DictConfig {
    public int moduleType;
    public List<DictInfoData> userDictList;
    public DictInfo userConfig;
}
