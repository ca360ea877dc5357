/*
 * Holds dictionary configurations in a static map keyed by module type, filled by loadDictConfigs
 * and queried by module type and display location. A later load overwrites entries with the same
 * module type and never removes the others.
 */
package com.valrevan.immediateposition.core.util;

import com.valrevan.immediateposition.data.entity.config.DictConfig;
import com.valrevan.immediateposition.data.entity.config.DictInfo;
import com.valrevan.immediateposition.data.entity.config.DictInfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字典配置缓存。
 */
public class DictCache {

    private static final Map<Integer, DictConfig> configs = new HashMap<>();

    public static DictInfo getUserConfig(int moduleType) {
        DictConfig config = configs.get(moduleType);
        return config == null ? null : config.userConfig;
    }

    /**
     * Returns the dictList of the first userDictList entry whose displayLocation equals
     * useLocation, handing back the cached list object itself. An unknown module or a location
     * with no match gives a new empty list. useLocation must not be null, because it is unboxed.
     */
    public static List<DictInfo> getDictList(Integer moduleType, Integer useLocation) {
        DictConfig config = configs.get(moduleType);
        if (config == null) return new ArrayList<>();
        for (DictInfoData userDictItem : config.userDictList) {
            if (userDictItem.displayLocation == useLocation.intValue())
                return userDictItem.dictList;
        }
        return new ArrayList<>();
    }

    public static DictInfo getDictInfoById(int moduleType, long reasonId) {
        // Lookups by id always search display location 4 and compare ids one by one; an id that is
        // not there returns null.
        List<DictInfo> dictList = getDictList(moduleType, 4);
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(dictList)) return null;
        for (DictInfo dictInfo : dictList) {
            if (dictInfo.id == reasonId) {
                return dictInfo;
            }
        }
        return null;
    }

    public static void loadDictConfigs(List<DictConfig> dictConfigs) {
        if (!com.blankj.utilcode.util.CollectionUtils.isEmpty(dictConfigs)) {
            for (DictConfig dictConfig : dictConfigs) {
                configs.put(dictConfig.moduleType, dictConfig);
            }
        }
    }
}
