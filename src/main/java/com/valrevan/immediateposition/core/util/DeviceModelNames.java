/*
 * Caches model names in a static map keyed by type id string, filled from a DeviceModel list and
 * looked up by int type, with "-" as the fallback when no usable name is found.
 */
package com.valrevan.immediateposition.core.util;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.data.entity.car.DeviceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceModelNames {
    private static final Map<String, String> modelNames = new HashMap<>();

    public static String getModelName(int modelType) {
        try {
            // The int key is turned into its decimal string, so type 12 matches only an entry
            // stored under "12".
            String modelName = modelNames.get(String.valueOf(modelType));
            // Returns "-" when the lookup result fails StringUtils.isSpace, or when anything throws.
            if (StringUtils.isSpace(modelName)) {
                return "-";
            }
            return modelName;
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Loading adds or overwrites entries and never removes any; a list that
     * CollectionUtils.isEmpty accepts leaves the map as it was.
     */
    public static void loadModelNames(List<DeviceModel> deviceModels) {
        if (!com.blankj.utilcode.util.CollectionUtils.isEmpty(deviceModels)) {
            for (DeviceModel item : deviceModels) {
                modelNames.put(item.machineTypeId, item.machineTypeName);
            }
        }
    }
}
