package com.valrevan.immediateposition.core.util;

import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.MenuItem;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.me.FunctionData;
import com.valrevan.immediateposition.data.entity.motorcade.LockFunction;
import com.valrevan.immediateposition.data.entity.user.UserConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's menus and the functions of each device model, as ApiClient last loaded
 * them; every menu and function check reads them here.
 */
public class PermissionCache {
    private static UserConfig userConfig;
    private static final Map<Integer, List<FunctionData.Function>> functions = new HashMap<>();
    private static LockFunction lockFunction;

    public static void setUserConfig(UserConfig config) {
        userConfig = config;
    }

    public static void setFunctions(List<FunctionData> list) {
        functions.clear();
        if (list == null) return;
        for (FunctionData data : list) {
            if (data.getMachineTypeId() != null) functions.put(data.getMachineTypeId(), data.getFunctionList());
        }
    }

    /** The functions of a device model, or null when the server listed none for it. */
    public static List<FunctionData.Function> getFunctions(int machineType) {
        return functions.get(machineType);
    }

    public static boolean hasMenuItem(String menuId) {
        if (userConfig == null || userConfig.menuList == null) return false;
        for (MenuItem item : userConfig.menuList) {
            if (menuId.equals(item.menuId)) return true;
        }
        return false;
    }

    public static boolean hasPermission(String menuId) {
        return hasMenuItem(menuId);
    }

    /** Voice messages: one of the user's device models records voice (function 1). */
    public static boolean hasPlatformPermission() {
        if (userConfig == null || userConfig.machineTypeList == null) return false;
        for (MachineType type : userConfig.machineTypeList) {
            if (DeviceModelFeatures.isFunction1Enabled(type.machineType)) return true;
        }
        return false;
    }

    /** The fleet's wait-car and lock-car model lists, from checkMachineTypeFunction. */
    public static void setLockFunction(LockFunction data) {
        lockFunction = data;
    }

    public static boolean isWaitCar(Integer machineType) {
        return lockFunction != null && listed(lockFunction.getWaitCar(), machineType);
    }

    public static boolean isLockCar(Integer machineType) {
        return lockFunction != null && listed(lockFunction.getLockCar(), machineType);
    }

    private static boolean listed(List<Integer> types, Integer machineType) {
        return types != null && machineType != null && types.contains(machineType);
    }
}
