/*
 * Answers, for an integer model id, whether a numbered device function is available, and holds a
 * static table from model id to model name. Most function checks share one pattern. They fetch the
 * list that PermissionCache holds for the id. When CollectionUtils.isNotEmpty accepts that list,
 * the answer is whether it contains a Function built from the method's number. Otherwise a fixed
 * fallback in that method decides, either a constant or a set of ids. isFunction21Enabled checks
 * its ids before the list, and isFunction1Enabled requires both the list and a fixed id switch to
 * agree. Nothing here caches a result, so each function check reads PermissionCache anew.
 */
package com.valrevan.immediateposition.data.constant;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.entity.me.FunctionData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device model names by model id, and per-model function checks. A check uses the
 * model's cached function list when it has one, otherwise a fixed fallback.
 */
public class DeviceModelFeatures {

    private static final DeviceModelFeatures instance = new DeviceModelFeatures();

    /**
     * Maps a model id to its model name string. The map is private and only filled by the static
     * block below. Ids that are never put, such as 50 or 69, have no entry, so get returns null
     * for them. A second put with an existing key would silently replace the earlier name.
     */
    private static Map<Integer, String> modelNames = new HashMap<>();

    static {
        // Entries are not in id order. For example, 65 is put before 62, and 45 comes after 68. A
        // HashMap keeps no order anyway, so a new model can be added anywhere, as long as its id
        // is not already a key.
        modelNames.put(1, "S15");
        modelNames.put(2, "S05");
        modelNames.put(3, "S06");
        modelNames.put(4, "SW06");
        modelNames.put(5, "S001");
        modelNames.put(6, "S08");
        modelNames.put(7, "S09");
        modelNames.put(8, "GT06");
        modelNames.put(9, "S08V");
        modelNames.put(10, "S01");
        modelNames.put(11, "S01T");
        modelNames.put(12, "S116");
        modelNames.put(13, "S119");
        modelNames.put(14, "TR06");
        modelNames.put(15, "GT06N");
        modelNames.put(16, "S101");
        modelNames.put(17, "S101T");
        modelNames.put(18, "S06U");
        modelNames.put(19, "S112U");
        modelNames.put(20, "S112B");
        modelNames.put(21, "SA4");
        modelNames.put(22, "SA5");
        modelNames.put(23, "S208");
        modelNames.put(24, "S10");
        modelNames.put(25, "S101E");
        modelNames.put(26, "S709");
        modelNames.put(27, "S1028");
        modelNames.put(28, "S102T1");
        modelNames.put(29, "S288");
        modelNames.put(30, "S18");
        modelNames.put(31, "S03");
        modelNames.put(32, "S08S");
        modelNames.put(33, "S06E");
        modelNames.put(34, "S20");
        modelNames.put(35, "S100");
        modelNames.put(36, "S003");
        modelNames.put(37, "S003T");
        modelNames.put(38, "S701");
        modelNames.put(39, "S005");
        modelNames.put(40, "S11");
        modelNames.put(41, "T2A");
        modelNames.put(42, "S06L");
        modelNames.put(43, "S13");
        modelNames.put(44, "GT800");
        modelNames.put(46, "S288G");
        modelNames.put(47, "S09L");
        modelNames.put(48, "S06A");
        modelNames.put(49, "S300");
        modelNames.put(65, "S102A");
        modelNames.put(62, "TK103");
        modelNames.put(63, "TK303");
        modelNames.put(64, "ET300");
        modelNames.put(66, "S708");
        modelNames.put(67, "MT05A");
        modelNames.put(59, "S5E");
        modelNames.put(60, "S5L");
        modelNames.put(56, "AT6");
        modelNames.put(57, "GT02A");
        modelNames.put(68, "S709N");
        modelNames.put(45, "S116M");
        modelNames.put(70, "GS03C");
        modelNames.put(71, "GS03D");
        modelNames.put(72, "GS05C");
        modelNames.put(73, "GS05D");
        modelNames.put(74, "S116L");
        modelNames.put(51, "GS03A");
        modelNames.put(52, "GS03B");
        modelNames.put(53, "GS05A");
        modelNames.put(54, "GS05B");
        modelNames.put(55, "S005T");
        modelNames.put(61, "S102L");
        modelNames.put(75, "S102");
        modelNames.put(76, "S102T");
        modelNames.put(58, "GT03C");
        modelNames.put(77, "S718");
        modelNames.put(78, "S19");
        modelNames.put(79, "S101A");
        modelNames.put(80, "VT03D");
        modelNames.put(81, "S5L-C");
        modelNames.put(82, "S710");
        modelNames.put(83, "S03A");
        modelNames.put(84, "C26");
        modelNames.put(85, "S105L");
        modelNames.put(87, "S102M");
        modelNames.put(86, "S13-B");
        modelNames.put(88, "S101-B");
        modelNames.put(89, "S116-B");
        modelNames.put(90, "X3");
        modelNames.put(91, "S102A-D");
        modelNames.put(92, "LK720");
        modelNames.put(93, "S05L");
        modelNames.put(94, "S309");
        modelNames.put(95, "S15L");
        modelNames.put(96, "S16L");
        modelNames.put(97, "S16LA");
        modelNames.put(98, "S16LB");
        modelNames.put(99, "S709L");
        modelNames.put(100, "R11");
        modelNames.put(101, "R12L");
        modelNames.put(102, "W15");
        modelNames.put(103, "W15L");
        modelNames.put(104, "S706L");
        modelNames.put(106, "R11-S");
        modelNames.put(105, "R12L-S");
        modelNames.put(107, "TK102");
        modelNames.put(109, "S22");
        modelNames.put(110, "GT02");
        modelNames.put(111, "S309L");
        modelNames.put(112, "S716L");
        modelNames.put(115, "R16");
        modelNames.put(116, "R31");
        modelNames.put(117, "S106");
        modelNames.put(118, "R12L-E");
        modelNames.put(113, "S310L");
        modelNames.put(114, "S311L");
        modelNames.put(119, "W15L-E");
        modelNames.put(108, "NT20");
        modelNames.put(120, "R56");
        modelNames.put(121, "R56L");
        modelNames.put(122, "ST310U");
        modelNames.put(123, "EV02");
        modelNames.put(124, "DWS02");
        modelNames.put(125, "DWS04M");
        modelNames.put(126, "DWS04AD");
        modelNames.put(127, "DWS04SPY");
        modelNames.put(128, "G18");
        modelNames.put(129, "V8");
        modelNames.put(130, "S711L");
        modelNames.put(132, "R31L");
        // Id 283 lies far above its neighbours. The same id is also a case in isKnownModel, so it
        // takes part in the function 1 check.
        modelNames.put(283, "R31L-6X");
        modelNames.put(131, "S718L");
        modelNames.put(133, "R16L");
        modelNames.put(134, "S05LA");
        modelNames.put(135, "S420L");
        modelNames.put(136, "S108L");
        modelNames.put(137, "S21L");
        modelNames.put(138, "S722L");
        modelNames.put(139, "W16L");
        modelNames.put(200, "V5");
        modelNames.put(201, "V6");
        modelNames.put(202, "V6-S");
        modelNames.put(146, "S708L");
        modelNames.put(140, "G510");
        modelNames.put(141, "G610");
        modelNames.put(149, "S710L");
        modelNames.put(168, "G480X");
        modelNames.put(169, "G480Z");
        modelNames.put(170, "G480D");
        modelNames.put(171, "G480Q");
        modelNames.put(172, "G480P");
        modelNames.put(143, "S16LD");
        modelNames.put(144, "S16LX");
        modelNames.put(145, "S16LZ");
        modelNames.put(147, "S16LQ");
        modelNames.put(148, "S16LP");
        modelNames.put(150, "WE16");
        modelNames.put(151, "WE31");
        modelNames.put(152, "G40");
        modelNames.put(173, "S24L");
        modelNames.put(174, "S25L");
        modelNames.put(175, "S26L");
        modelNames.put(176, "DWS4GM");
        modelNames.put(177, "R58L");
        modelNames.put(179, "S08L");
        modelNames.put(178, "S109L");
        modelNames.put(203, "V7");
        modelNames.put(181, "R12L-C");
        modelNames.put(180, "S27L");
        modelNames.put(193, "S40");
        modelNames.put(194, "P1");
        modelNames.put(195, "I1");
        modelNames.put(197, "BD02A");
        modelNames.put(196, "BD02");
        modelNames.put(198, "BD02B");
        modelNames.put(199, "R12L-FB");
        modelNames.put(207, "S312L");
        modelNames.put(209, "Y402");
        modelNames.put(208, "W18L");
        modelNames.put(215, "FMB920");
        modelNames.put(216, "BD01");
        modelNames.put(217, "D10");
        modelNames.put(218, "D11L");
        modelNames.put(219, "R56L-F");
        modelNames.put(225, "R12L-F");
        modelNames.put(229, "D21L");
        modelNames.put(222, "MT210");
        modelNames.put(223, "ST-901");
        modelNames.put(224, "ST-901A");
        modelNames.put(220, "WE15");
        modelNames.put(228, "D11");
        modelNames.put(230, "D20");
        modelNames.put(231, "S11L");
        modelNames.put(232, "G10L");
        modelNames.put(241, "S288L");
        modelNames.put(242, "G11L");
        modelNames.put(243, "R12L-D");
        modelNames.put(244, "D13L");
        modelNames.put(248, "G30L");
        modelNames.put(249, "D21");
        modelNames.put(250, "G20L");
        modelNames.put(251, "G21L");
        modelNames.put(252, "G502N");
        modelNames.put(256, "WV8");
        // 582 is the id that isV52Model tests for.
        modelNames.put(582, "V52");
    }

    /**
     * Fetches the cached list on every call; this class keeps no copy. Defaults to enabled, so
     * function 27 is off only when CollectionUtils.isNotEmpty(list) holds and the list lacks id 27.
     */
    public static boolean isFunction27Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            // contains relies on FunctionData.Function's equals. A freshly built Function(27)
            // matches a cached entry only as far as that equality compares on the id. The same
            // holds for every list lookup below.
            return list.contains(new FunctionData.Function(27));
        }
        return true;
    }

    /**
     * S15/P1/S26L
     */
    public static boolean isSpecialModel(int modelId) {
        // isSpecialSubModel returns the same test without id 1. So any id that is true there is
        // also true here, and id 1 is the only id true here but false there.
        return 1 == modelId || 194 == modelId || 175 == modelId;
    }

    /**
     * P1/S26L
     */
    public static boolean isSpecialSubModel(int modelId) {
        return 194 == modelId || 175 == modelId;
    }

    /**
     * There is no per-id fallback. Without a list that CollectionUtils.isNotEmpty accepts,
     * function 35 is off for every id.
     */
    public static boolean isFunction35Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(35));
        }
        return false;
    }

    /**
     * The fallback enables function 28 for every id except 94 and 111. For example, with no cached
     * list, id 94 returns false and id 95 returns true.
     */
    public static boolean isFunction28Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(28));
        }
        return 94 != modelId && 111 != modelId;
    }

    /**
     * The fallback ids are 200, 201, 202, 203, 221 and 256. isFunction25Enabled and
     * isFunction26Enabled use the same six ids in a different order.
     */
    public static boolean isFunction15Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(15));
        }
        return 200 == modelId || 201 == modelId || 202 == modelId || 203 == modelId || 221 == modelId || 256 == modelId;
    }

    public static boolean isFunction25Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(25));
        }
        return 201 == modelId || 202 == modelId || 200 == modelId || 221 == modelId || 203 == modelId || 256 == modelId;
    }

    /**
     * With an empty or absent list, function 46 is off for every id, whatever the model.
     */
    public static boolean isFunction46Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(46));
        }
        return false;
    }

    /**
     * The list is fetched before the id check, but ids 200, 202, 203 and 256 return true without
     * looking at it. A cached list lacking 21 therefore cannot turn the function off for them. Id
     * 201 is not among them, so it follows the list rule below.
     */
    public static boolean isFunction21Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (200 == modelId || 202 == modelId || 256 == modelId || 203 == modelId) {
            return true;
        }
        // For every other id, function 21 is on only when CollectionUtils.isNotEmpty(list) holds and the list contains
        // 21. Otherwise it is off.
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(21));
        }
        return false;
    }

    /**
     * The fallback ids are 85, 60, 101, 152 and 129. For example, with no cached list, id 60 gives
     * true and id 61 gives false.
     */
    public static boolean isFunction2Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(2));
        }
        return modelId == 85 || modelId == 60 || modelId == 101 || modelId == 152 || modelId == 129;
    }

    /**
     * There is no id fallback. Function 45 depends only on a non-empty cached list that contains
     * 45.
     */
    public static boolean isFunction45Enabled(int modelId) {

        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(45));
        }
        return false;
    }

    /**
     * The fallback covers only ids 200 and 221. This is narrower than the six-id set that
     * functions 15, 25 and 26 fall back to.
     */
    public static boolean isFunction16Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(16));
        }
        return 200 == modelId || 221 == modelId;
    }

    /**
     * True when the cached list holds either number. Contains is evaluated left to right, so 62 is
     * looked up only when 39 is absent. An empty or absent list gives false for every id.
     */
    public static boolean isFunction39Or62Enabled(int modelId) {

        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(39)) || list.contains(new FunctionData.Function(62));
        }
        return false;
    }

    public static boolean isFunction26Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(26));
        }
        return 201 == modelId || 202 == modelId || 200 == modelId || 221 == modelId || 203 == modelId || 256 == modelId;
    }

    /**
     * The fallback ids are 130, 138 and 177. The fallback of isFunction8Enabled is the same set
     * without 138.
     */
    public static boolean isFunction7Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(7));
        }
        return 130 == modelId || 138 == modelId || 177 == modelId;
    }

    /**
     * V52
     */
    public static boolean isV52Model(int modelId) {
        // 582 is the key put for "V52" in modelNames.
        return 582 == modelId;
    }

    /**
     * Like the other checks without a fallback, function 41 is off unless a non-empty cached list
     * contains 41.
     */
    public static boolean isFunction41Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(41));
        }
        return false;
    }

    /**
     * With a non-empty cached list, the list and isKnownModel must both agree. Without one,
     * isKnownModel alone decides. For example, id 24 with a cached list lacking 1 gives false, and
     * id 24 with no list gives true. For id 103 the answer depends on
     * DeviceAppUtils.isFeatureEnabled either way. For an id outside the switch it is false either
     * way.
     */
    public static boolean isFunction1Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(1)) && isKnownModel(modelId);
        }

        return isKnownModel(modelId);
    }

    /**
     * Fixed model list for function 1; W15L depends on a runtime flag.
     */
    private static boolean isKnownModel(int modelId) {
        // Every id that reaches default, which includes any id not listed as a case, returns
        // false. So function 1 stays off for such ids even when their cached list contains 1.
        switch (modelId) {
            case 1:
            case 24:
            case 40:
            case 18:
            case 7:
            case 68:
            case 48:
            case 116:
            case 86:
            case 112:
            case 124:
            case 137:
            case 42: //S06L
            case 43: //S13
            case 140://G510
            case 141: //G610
            case 131:
            case 132:
            case 151: //WE31
            case 26:
            case 109://S22
            case 195://i1
            case 219://r56l-f
            case 66://S708
            case 231:
            case 96:
            case 97:
            case 98:
            case 99:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 283: //R31L-6X
            case 102://W15
            case 104://S706L
            case 119://W15L-E
            case 120://R56
            case 121://R56L
                return true;
            case 103: //W15L
                // Nothing is stored here. Each call asks DeviceAppUtils again, so the answer for
                // id 103 follows whatever isFeatureEnabled returns at that moment.
                return DeviceAppUtils.isFeatureEnabled();
            default:
                return false;
        }
    }

    /**
     * Function 31 has no fallback. An empty or absent list means off for every id.
     */
    public static boolean isFunction31Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(31));
        }
        return false;
    }

    /**
     * Function 36 has the same list-only rule. Only a non-empty cached list containing 36 enables
     * it.
     */
    public static boolean isFunction36Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(36));
        }
        return false;
    }

    /**
     * Function 32 is list-only. With no list that CollectionUtils.isNotEmpty accepts, it returns
     * false regardless of the model id.
     */
    public static boolean isFunction32Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(32));
        }
        return false;
    }

    /**
     * Function 38 is list-only as well. There is no model id that enables it without a cached
     * entry for 38.
     */
    public static boolean isFunction38Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(38));
        }
        return false;
    }

    /**
     * 是否是G30L设备
     */
    public static boolean isG30LModel(int modelId) {
        // 248 is the key mapped to "G30L" in modelNames.
        return 248 == modelId;
    }


    /**
     * Function 34 is off unless a non-empty cached list contains 34.
     */
    public static boolean isFunction34Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(34));
        }
        return false;
    }

    /**
     * Function 33 is list-only. An empty or absent list gives false.
     */
    public static boolean isFunction33Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(33));
        }
        return false;
    }

    /**
     * This runs the same lookup as isFunction34Enabled, so for a given cache state the two methods
     * return the same result.
     */
    public static boolean isFunction34Supported(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(34));
        }
        return false;
    }

    /**
     * Function 37 is list-only, with no id fallback.
     */
    public static boolean isFunction37Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(37));
        }
        return false;
    }

    /**
     * Functions 29 and 30, like 27, default to enabled when CollectionUtils.isNotEmpty(list) does not hold.
     */
    public static boolean isFunction29Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(29));
        }
        return true;
    }

    /**
     * Only a non-empty cached list can switch function 30 off, namely one that lacks 30. For
     * example, a list holding just 29 makes this false and isFunction29Enabled true.
     */
    public static boolean isFunction30Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(30));
        }
        return true;
    }

    /**
     * The fallback ids are 130 and 177. For example, with no cached list, id 138 gives false here
     * but true in isFunction7Enabled.
     */
    public static boolean isFunction8Enabled(int modelId) {
        List<FunctionData.Function> list = PermissionCache.getFunctions(modelId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.contains(new FunctionData.Function(8));
        }
        return 130 == modelId || 177 == modelId;
    }
}
