/*
 * Maps numeric alarm type codes to display resources and behavior flags, and answers lookups with
 * fallbacks for unknown codes. At class load the static block fills one private map through
 * register, and after that the map is only read. Each entry bundles a name string, an SVG
 * drawable, an icon and four flags. Every public method looks up the code and returns a default
 * resource, an unknown-alert name or false when the code is not registered. isRepeatable combines
 * two flags, so a type repeats only when it is also pushable.
 */
package com.valrevan.immediateposition.data.constant;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlarmTypes {

    /**
     * Keyed by alarm code and written only from the static block. LinkedHashMap keeps registration
     * order, though no method here iterates it. Registering an existing id would replace that id's
     * entry.
     */
    private static final Map<Integer, AlarmTypeInfo> alarmTypes = new LinkedHashMap<>();
    // 静态代码块，类首次加载时执行
    static {
        // After the code, the arguments are the name, the SVG drawable and the icon, then
        // pushable, alertable, fenceRelated and repeatable, in that order. For example, type 3 is
        // pushable, alertable, not fence-related and repeatable.
        register(1, R.string.vibration_alarm, R.drawable.svg_alarm_vibration, R.drawable.icon_alarm_vibration, true, true, false, false);
        register(2, R.string.power_failure_alarm, R.drawable.svg_alarm_power_failure, R.drawable.icon_alarm_power_failure, true, true, false, false);
        register(3, R.string.low_power_alarm, R.drawable.svg_alarm_low_power, R.drawable.icon_alarm_low_battery, true, true, false, true);
        register(4, R.string.sos_alarm, R.drawable.svg_alarm_sos, R.drawable.icon_alarm_sos, true, true, false, false);
        register(5, R.string.over_speed_alarm, R.drawable.svg_alarm_over_speed, R.drawable.icon_alarm_speeding, true, true, false, false);
        // Type 6 is fence-related and repeatable but not pushable, so isRepeatable(6) returns
        // false despite its repeatable flag.
        register(6, R.string.fence_alarm, R.drawable.svg_alarm_out, R.drawable.icon_alarm_out_of_fence, false, true, true, true);
        register(7, R.string.move_alarm, R.drawable.svg_alarm_displacement, R.drawable.icon_alarm_displacement, true, true, false, false);
        // Codes 3 and 8 share the low_power_alarm name but differ in drawables and push flag, so
        // the name alone does not identify a code.
        register(8, R.string.low_power_alarm, R.drawable.alarm_failure_low_power, R.drawable.icon_alarm_low_external_power, false, true, false, false);
        register(9, R.string.out_of_area_alarm, R.drawable.alarm_out_of_area, R.drawable.icon_alarm_out_of_zone, false, true, false, false);
        register(10, R.string.disassemble_alarm, R.drawable.svg_alarm_disassemble, R.drawable.icon_alarm_disassembly, true, true, false, false);
        register(11, R.string.disassemble_alarm, R.drawable.alarm_light_sensitive, R.drawable.icon_alarm_light, false, true, false, false);
        register(12, R.string.magnetic_alarm, R.drawable.alarm_magnetic_induction, R.drawable.icon_alarm_magnetic_induction, false, true, false, false);
        register(13, R.string.tamper_alert, R.drawable.alarm_tamper, R.drawable.icon_alarm_anti_removal, false, true, false, false);
        register(14, R.string.bluetooth_alert, R.drawable.alarm_bluetooth, R.drawable.icon_alarm_bluetooth, false, true, false, false);
        register(15, R.string.signal_shielding_alert, R.drawable.alarm_signal_shielding, R.drawable.icon_alarm_signal_shielding, false, true, false, false);
        register(16, R.string.psedudo_base_satation_alarm, R.drawable.alarm_pseudo_base_station, R.drawable.icon_alarm_pseudo_base_station, false, true, false, false);

        // Codes 17, 18 and 19 are neither pushable nor alertable, so isPushable and isAlertable
        // return false for them while isFenceRelated returns true.
        register(17, R.string.alarm_type5, R.drawable.svg_alarm_in, R.drawable.icon_alarm_enter_fence, false, false, true, true);
        register(18, R.string.alarm_type5, R.drawable.svg_alarm_in, R.drawable.icon_alarm_enter_fence, false, false, true, true);
        register(19, R.string.fence_alarm, R.drawable.svg_alarm_out, R.drawable.icon_alarm_out_of_fence, false, false, true, true);

        register(20, R.string.door_open_alert, R.drawable.alarm_open_door, R.drawable.icon_alarm_car_door_open, false, true, false, false);
        register(21, R.string.alarm_type7, R.drawable.svg_alarm_fatigue, R.drawable.icon_alarm_fatigue_driving, true, true, false, false);
        register(22, R.string.mortgage_in_alarm, R.drawable.alarm_in_erya, R.drawable.icon_alarm_offline, false, true, false, false);
        register(23, R.string.mortgage_out_alarm, R.drawable.alarm_erya, R.drawable.icon_alarm_offline, false, true, false, false);
        register(24, R.string.mortgage_stay_alarm, R.drawable.alarm_stop, R.drawable.icon_alarm_offline, false, true, false, false);
        register(25, R.string.offline_alarm, R.drawable.svg_alarm_offline, R.drawable.icon_alarm_offline, true, true, false, false);
        // Codes 26 and 27 repeat the enter/exit pairing of 17 and 19 but are alertable. Codes 28
        // and 29 below are the only fence codes that are also pushable, which makes them the only
        // repeatable ones.
        register(26, R.string.alarm_type5, R.drawable.svg_alarm_in, R.drawable.icon_alarm_enter_fence, false, true, true, true);
        register(27, R.string.fence_alarm, R.drawable.svg_alarm_out, R.drawable.icon_alarm_out_of_fence, false, true, true, true);

        register(28, R.string.alarm_type5, R.drawable.svg_alarm_in, R.drawable.icon_alarm_enter_fence, true, true, true, true);
        register(29, R.string.fence_alarm, R.drawable.svg_alarm_out, R.drawable.icon_alarm_out_of_fence, true, true, true, true);
        // Code 30 takes its SVG slot from an R.mipmap resource rather than R.drawable.
        // getAlarmSvgIcon returns it the same way, because both are plain int ids.
        register(30, R.string.alarm_type4, R.mipmap.ic_img_alarm_oil, R.drawable.icon_alarm_oil, true, true, false, false);
        register(31, R.string.alarm_type8, R.drawable.svg_alarm_acc_open, R.drawable.icon_alarm_acc_open, true, true, false, false);
        register(32, R.string.alarm_type9, R.drawable.svg_alarm_acc_off, R.drawable.icon_alarm_acc_close, true, true, false, false);
        register(33, R.string.alarm_type2, R.drawable.svg_img_alarm_collision, R.drawable.icon_alarm_collision, true, true, false, false);

        // Codes are not contiguous. Gaps such as 34 to 39 or 41 to 44 are unregistered and fall
        // through to the defaults in every getter.
        register(40, R.string.high_temperature_alarm, R.drawable.svg_img_alarm_high_temperature, R.drawable.icon_alarm_high_temperature, true, true, false, false);
        register(45, R.string.low_temperature_alarm, R.drawable.svg_img_alarm_low_temperature, R.drawable.icon_alarm_low_temperature, true, true, false, false);

        register(50, R.string.pop_string_alarm_collection_overpressure_alarm, R.drawable.svg_img_alarm_over_voltage, R.drawable.icon_alarm_over_voltage, true, true, false, false);
        register(55, R.string.pop_string_alarm_collection_undervoltage_alarm, R.drawable.svg_img_alarm_under_voltage, R.drawable.icon_alarm_under_voltage, true, true, false, false);
        register(60, R.string.alarm_type1, R.drawable.svg_img_alarm_parking, R.drawable.icon_alarm_parking, true, true, false, false);
        register(70, R.string.rapid_acceleration_alarm, R.drawable.svg_speed_up_alarm, R.drawable.icon_alarm_speed_up, true, true, false, false);
        register(71, R.string.rapid_deceleration_alarm, R.drawable.svg_speed_down_alarm, R.drawable.icon_alarm_speed_down, true, true, false, false);
        register(72, R.string.sharp_turn_alarm, R.drawable.svg_turn_around_alarm, R.drawable.icon_alarm_turn_around, true, true, false, false);

        // Code 141 is registered out of numeric order. Lookup is by key, so its position affects
        // only iteration order.
        register(141, R.string.alarm_141, R.drawable.icon_alarm_141, R.drawable.icon_alarm_switch_141, true, true, false, false);
        register(73, R.string.line_deviation_alarm, R.drawable.svg_line_deviation_alarm, R.drawable.icon_alarm_line_deviation, true, true, false, false);
        register(74, R.string.line_over_speed_alarm, R.drawable.svg_line_overspeed_alarm, R.drawable.icon_alarm_line_overspeed, true, true, false, false);
        register(76, R.string.voice_alarm, R.drawable.icon_alarm_voice_control, R.drawable.icon_alarm_setting_voice_control, true, true, false, false);

        register(77, R.string.terminal_pull_out_alert, R.drawable.icon_alarm_terminal_pull_out, R.drawable.icon_alarm_terminal_pull_out_grey, true, true, false, false);
        register(78, R.string.terminal_insertion_alert, R.drawable.icon_alarm_terminal_insertion, R.drawable.icon_alarm_terminal_insertion_grey, true, true, false, false);

        register(79, R.string.trailer_alert, R.drawable.icon_alarm_79, R.drawable.icon_alarm_switch_79, true, true, false, false);
        register(80, R.string.alarm_80, R.drawable.icon_alarm_80, R.drawable.icon_alarm_switch_80, true, true, false, false);
        register(81, R.string.alarm_81, R.drawable.icon_alarm_81, R.drawable.icon_alarm_switch_81, true, true, false, false);
        register(82, R.string.alarm_82, R.drawable.icon_alarm_82, R.drawable.icon_alarm_switch_82, true, true, false, false);
        // Code 113 reuses code 82's name and both drawables, so the two codes look identical
        // wherever these resources are shown.
        register(113, R.string.alarm_82, R.drawable.icon_alarm_82, R.drawable.icon_alarm_switch_82, true, true, false, false);

        register(83, R.string.alarm_83, R.drawable.icon_alarm_83, R.drawable.icon_alarm_switch_83, true, true, false, false);
        // Code 84 likewise shares its name and both drawables with code 91.
        register(84, R.string.alarm_91, R.drawable.icon_alarm_91, R.drawable.icon_alarm_switch_91, true, true, false, false);
        register(91, R.string.alarm_91, R.drawable.icon_alarm_91, R.drawable.icon_alarm_switch_91, true, true, false, false);
        register(85, R.string.alarm_85, R.drawable.icon_alarm_85, R.drawable.icon_alarm_switch_85, true, true, false, false);
        register(86, R.string.alarm_86, R.drawable.icon_alarm_86, R.drawable.icon_alarm_switch_86, true, true, false, false);
        register(87, R.string.alarm_87, R.drawable.icon_alarm_87, R.drawable.icon_alarm_switch_87, true, true, false, false);
        register(88, R.string.alarm_88, R.drawable.icon_alarm_88, R.drawable.icon_alarm_switch_88, true, true, false, false);
        register(89, R.string.alarm_89, R.drawable.icon_alarm_89, R.drawable.icon_alarm_switch_89, true, true, false, false);
        // Code 90 reuses the fatigue-driving drawables of code 21 under a different name string.
        register(90, R.string.alarm_type90, R.drawable.svg_alarm_fatigue, R.drawable.icon_alarm_fatigue_driving, true, true, false, false);
        register(92, R.string.alarm_92, R.drawable.icon_alarm_92, R.drawable.icon_ac, true, true, false, false);
        register(93, R.string.alarm_93, R.drawable.icon_alarm_93, R.drawable.icon_alarm_switch_93, true, true, false, false);
        register(94, R.string.alarm_94, R.drawable.icon_alarm_94, R.drawable.icon_door, true, true, false, false);
        register(95, R.string.alarm_95, R.drawable.icon_alarm_95, R.drawable.icon_alarm_switch_95, true, true, false, false);
        register(96, R.string.alarm_96, R.drawable.icon_alarm_96, R.drawable.icon_alarm_switch_96, true, true, false, false);
        register(97, R.string.idle_speed_alarm, R.drawable.icon_alarm_97, R.drawable.icon_alarm_switch_97, true, true, false, false);
        register(101, R.string.restricted_drive, R.drawable.icon_alarm_101, R.drawable.icon_alarm_switch_101, true, true, false, false);
        register(107, R.string.alarm_107, R.drawable.icon_alarm_107, R.drawable.icon_alarm_switch_107, true, true, false, false);
        register(108, R.string.alarm_108, R.drawable.icon_alarm_108, R.drawable.icon_alarm_switch_108, true, true, false, false);
        register(109, R.string.alarm_109, R.drawable.icon_alarm_109, R.drawable.icon_alarm_switch_109, true, true, false, false);
        register(111, R.string.alarm_111, R.drawable.icon_alarm_111, R.drawable.icon_alarm_switch_111, true, true, false, false);
        register(114, R.string.alarm_114, R.drawable.icon_alarm_114, R.drawable.icon_alarm_switch_114, true, true, false, false);
        // Codes 116 and 117 reuse the high- and low-temperature drawables of codes 40 and 45 under
        // their own names.
        register(116, R.string.alarm_116, R.drawable.svg_img_alarm_high_temperature, R.drawable.icon_alarm_high_temperature, true, true, false, false);
        register(117, R.string.alarm_117, R.drawable.svg_img_alarm_low_temperature, R.drawable.icon_alarm_low_temperature, true, true, false, false);
        register(118, R.string.alarm_118, R.drawable.icon_alarm_118, R.drawable.icon_alarm_switch_118, true, true, false, false);
        register(121, R.string.alarm_121, R.drawable.icon_alarm_121, R.drawable.icon_alarm_switch_121, true, true, false, false);
        register(122, R.string.alarm_122, R.drawable.icon_alarm_122, R.drawable.icon_alarm_switch_122, true, true, false, false);
        register(123, R.string.alarm_123, R.drawable.icon_alarm_123, R.drawable.icon_alarm_switch_123, true, true, false, false);
        register(124, R.string.alarm_124, R.drawable.icon_alarm_124, R.drawable.icon_alarm_switch_124, true, true, false, false);
        register(125, R.string.alarm_125, R.drawable.icon_alarm_125, R.drawable.icon_alarm_switch_125, true, true, false, false);
        register(127, R.string.alarm_127, R.drawable.icon_alarm_127, R.drawable.icon_alarm_switch_127, true, true, false, false);
        register(128, R.string.alarm_128, R.drawable.icon_alarm_128, R.drawable.icon_alarm_switch_128, true, true, false, false);
        register(132, R.string.parking_overtime_alert, R.drawable.icon_alarm_132, R.drawable.icon_alarm_switch_132, true, true, false, false);
        register(134, R.string.alarm_134, R.drawable.icon_alarm_134, R.drawable.icon_alarm_switch_134, true, true, false, false);
        register(136, R.string.alarm_136, R.drawable.icon_alarm_136, R.drawable.icon_alarm_switch_136, true, true, false, false);
        register(137, R.string.alarm_137, R.drawable.icon_alarm_137, R.drawable.icon_alarm_switch_137, true, true, false, false);
        register(138, R.string.alarm_138, R.drawable.icon_alarm_138, R.drawable.icon_alarm_switch_138, true, true, false, false);
        register(139, R.string.alarm_139, R.drawable.icon_alarm_139, R.drawable.icon_alarm_switch_139, true, true, false, false);
        register(140, R.string.alarm_140, R.drawable.icon_alarm_140, R.drawable.icon_alarm_switch_140, true, true, false, false);
    }

    /**
     * 获取报警图标
     */
    public static int getAlarmIcon(Context context, int alarmType) {
        // Example: getAlarmIcon(ctx, 5) returns icon_alarm_speeding. An unregistered code such as
        // 35, or an entry whose iconRes is 0, yields icon_alarm_offline.
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        return (info != null && info.iconRes != 0) ? info.iconRes : R.drawable.icon_alarm_offline;
    }

    /**
     * 获取报警 Svg 图标
     */
    public static int getAlarmSvgIcon(@Nullable Context context, int alarmType) {
        // Same lookup as getAlarmIcon but on the SVG slot: code 6 gives svg_alarm_out and code 35
        // gives svg_alarm_offline.
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        return (info != null && info.svgRes != 0) ? info.svgRes : R.drawable.svg_alarm_offline;
    }

    public static String getAlarmName(@Nullable Context context, int alarmType) {
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        // No string can be resolved without a context, so a null context always yields an empty
        // string. With a context, an unknown code such as 35 yields the unknow_alert text and a
        // known code yields its own name.
        return (context != null && info != null && info.nameRes != 0) ? context.getString(info.nameRes)
                : context != null ? context.getString(R.string.unknow_alert) : "";
    }

    /**
     * 是否可以弹窗
     */
    public static boolean isAlertable(int alarmType) {
        // Reads the flag passed as isShow to register, and unknown codes are never alertable.
        // Among registered codes, only 17, 18 and 19 are not alertable.
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        return info != null && info.alertable;
    }

    /**
     * 是否可以推送
     */
    public static boolean isPushable(int alarmType) {
        // Reads the isPush argument. For example, code 1 returns true, code 6 returns false, and
        // any unregistered code returns false.
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        return info != null && info.pushable;
    }

    /**
     * 是否为围栏报警
     */
    public static boolean isFenceRelated(int alarmType) {
        // True only for the fence codes 6, 17, 18, 19, 26, 27, 28 and 29.
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        return info != null && info.fenceRelated;
    }

    /**
     * 是否重复报警
     */
    public static boolean isRepeatable(int alarmType) {
        AlarmTypeInfo info = alarmTypes.get(alarmType);
        // Both flags must be set. Code 3 (pushable and repeatable) gives true, code 6 (repeatable
        // but not pushable) gives false, and code 1 (pushable only) gives false.
        return info != null && info.repeatable && info.pushable;
    }

    /**
     * 注册报警类型
     */
    private static void register(int id, int nameRes, int svgRes, int iconRes, boolean isPush, boolean isShow, boolean isFence, boolean isRepeatable) {
        // Called only from the static block, and put overwrites any earlier entry for the same id.
        // The isShow argument is stored as alertable, and every argument passes to the constructor
        // in the same position.
        alarmTypes.put(id, new AlarmTypeInfo(nameRes, svgRes, iconRes, isPush, isShow, isFence, isRepeatable));
    }

    /**
     * 报警类型信息类
     */
    private static class AlarmTypeInfo {
        /**
         * Resource ids read by the getters. A 0 in any of them makes the matching getter fall back
         * to its default.
         */
        int nameRes;
        int svgRes;
        int iconRes;
        /**
         * Behavior flags read by isPushable, isAlertable, isFenceRelated and isRepeatable. The
         * repeatable flag counts only when pushable is also true.
         */
        boolean pushable;
        boolean alertable;
        boolean fenceRelated;
        boolean repeatable;

        /**
         * Instances are built only inside register, and no code here writes their fields after
         * construction.
         */
        public AlarmTypeInfo(int nameRes, int svgRes, int iconRes, boolean pushable, boolean alertable, boolean fenceRelated, boolean repeatable) {
            this.nameRes = nameRes;
            this.svgRes = svgRes;
            this.iconRes = iconRes;
            this.pushable = pushable;
            this.alertable = alertable;
            this.fenceRelated = fenceRelated;
            this.repeatable = repeatable;
        }
    }

}
