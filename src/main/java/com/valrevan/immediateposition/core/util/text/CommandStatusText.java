/*
 * Builds the text shown for a device command's status by choosing a string resource from three
 * codes: the data source, the status and the text style. It then fills in either the device name
 * or the command content. For styles 1 and 2, DeviceAppUtils.isFunctionBlocked() usually switches
 * to the "_en" variant of the resource, while style 0 never checks it. Every combination that no
 * case covers yields an empty string, so the result is never null for any int input.
 */
package com.valrevan.immediateposition.core.util.text;

import android.content.Context;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

public class CommandStatusText {
    /**
     * 格式化控制状态
     *
     * @param deviceName 设备名称
     * @param state      文案样式 0、1、2
     * @param from       数据来源 1:记录 2、3:回复状态 4、6:发送结果 5:正在处理 7:离线发送失败
     * @param status     状态 0:接收失败 1:非法指令 2:已接收 3:执行成功 4:执行失败 5:未响应（来源为 4、6 时 2:已发送）
     * @param type       指令内容
     */
    public static String formatStatus(String deviceName, int state, int from, int status, String type, Context context) {
        // Every branch, including each default, assigns this variable, which Java's
        // definite-assignment rule requires before the return.
        String cmdResult;
        switch (from) {
            // Source 1 is the only source that inserts deviceName; all formatted texts from the
            // other sources insert type instead.
            case 1: {
                switch (state) {
                    case 0: {
                        cmdResult = String.format(context.getString(R.string.record_command_show1), deviceName);
                        break;
                    }
                    case 1: {
                        // Example: state 1 with isFunctionBlocked() true formats
                        // record_command_show2_en with deviceName; with it false,
                        // record_command_show2 is used.
                        cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.record_command_show2_en : R.string.record_command_show2), deviceName);
                        break;
                    }
                    case 2: {
                        cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.record_command_show3_en : R.string.record_command_show3), deviceName);
                        break;
                    }
                    default:
                        cmdResult = "";
                        break;
                }
                break;
            }
            // Sources 2 and 3 share one branch, so they produce identical text. Here status
            // selects the message family and state selects the style.
            case 2:
            case 3: {
                switch (status) {
                    case 0: {
                        // Pre-set to empty so that a state outside 0 to 2 leaves an empty result.
                        // The same pattern repeats for statuses 1 to 4.
                        cmdResult = "";
                        switch (state) {
                            case 0: {
                                cmdResult = String.format(context.getString(R.string.receive_command_fail_show1), type);
                                break;
                            }
                            case 1: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.receive_command_fail_show2_en : R.string.receive_command_fail_show2), type);
                                break;
                            }
                            case 2: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.receive_command_fail_show3_en : R.string.receive_command_fail_show3), type);
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        cmdResult = "";
                        switch (state) {
                            case 0: {
                                // The invalid-command texts are read as-is and not passed through
                                // String.format, so type never appears in them.
                                cmdResult = context.getString(R.string.receive_command_invalid_show1);
                                break;
                            }
                            case 1: {
                                cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.receive_command_invalid_show2_en : R.string.receive_command_invalid_show2);
                                break;
                            }
                            case 2: {
                                cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.receive_command_invalid_show3_en : R.string.receive_command_invalid_show3);
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        cmdResult = "";
                        switch (state) {
                            case 0: {
                                cmdResult = String.format(context.getString(R.string.receive_command_received_show1), type);
                                break;
                            }
                            case 1: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.receive_command_received_show2_en : R.string.receive_command_received_show2), type);
                                break;
                            }
                            case 2: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.receive_command_received_show3_en : R.string.receive_command_received_show3), type);
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        cmdResult = "";
                        switch (state) {
                            case 0: {
                                cmdResult = String.format(context.getString(R.string.process_command_success_show1), type);
                                break;
                            }
                            case 1: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.process_command_success_show2_en : R.string.process_command_success_show2), type);
                                break;
                            }
                            case 2: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.process_command_success_show3_en : R.string.process_command_success_show3), type);
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        cmdResult = "";
                        switch (state) {
                            case 0: {
                                cmdResult = String.format(context.getString(R.string.process_command_fail_show1), type);
                                break;
                            }
                            case 1: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.process_command_fail_show2_en : R.string.process_command_fail_show2), type);
                                break;
                            }
                            case 2: {
                                cmdResult = String.format(context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.process_command_fail_show3_en : R.string.process_command_fail_show3), type);
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        // A status of 5 ignores state entirely: every style gets the same resource
                        // formatted with type.
                        cmdResult = String.format(context.getString(R.string.receive_command_unresponsed), type);
                        break;
                    }
                    default:
                        cmdResult = "";
                        break;
                }
                break;
            }
            // For sources 4 and 6, status 2 is read as "sent". Style 2 has no text in any of these
            // status cases and gives an empty string.
            case 4:
            case 6: {
                switch (status) {
                    case 2: {
                        if (state == 0) {
                            cmdResult = context.getString(R.string.record_command_sent_show1);
                        } else if (state == 1) {
                            cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.record_command_sent_show2_en : R.string.record_command_sent_show2);
                        } else {
                            cmdResult = "";
                        }
                        break;
                    }
                    case 3: {
                        if (state == 0) {
                            // Style 0 uses a separate resource, process_command_success, and needs
                            // no placeholder removal.
                            cmdResult = context.getString(R.string.process_command_success);
                        } else if (state == 1) {
                            cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.process_command_success_show2_en : R.string.process_command_success_show2);
                            // This template reuses a format string that expects type, but no
                            // argument is available here. The literal "%s" is therefore removed
                            // with replace instead of formatting. Only that exact two-character
                            // sequence is removed.
                            cmdResult = cmdResult.replace("%s", "");
                        } else {
                            cmdResult = "";
                        }
                        break;
                    }
                    case 4: {
                        if (state == 0) {
                            // Style 0 here reuses the formatted failure template
                            // process_command_fail_show1. Its slot is stripped the same way as in
                            // the style 1 branch.
                            cmdResult = context.getString(R.string.process_command_fail_show1);
                            cmdResult = cmdResult.replace("%s", "");
                        } else if (state == 1) {
                            cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.process_command_fail_show2_en : R.string.process_command_fail_show2);
                            cmdResult = cmdResult.replace("%s", "");
                        } else {
                            cmdResult = "";
                        }
                        break;
                    }
                    default:
                        cmdResult = "";
                        break;
                }
                break;
            }
            case 5: {
                // Source 5 ignores both status and state, so it shows the same processing text in
                // every case.
                cmdResult = context.getString(R.string.receive_command_processing);
                break;
            }
            // For offline send failures the texts are plain resources with nothing inserted. A
            // state outside 0 to 2 keeps the empty pre-set.
            case 7: {
                cmdResult = "";
                switch (state) {
                    case 0: {
                        cmdResult = context.getString(R.string.send_command_fail_offline_show1);
                        break;
                    }
                    case 1: {
                        cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.send_command_fail_offline_show2_en : R.string.send_command_fail_offline_show2);
                        break;
                    }
                    case 2: {
                        cmdResult = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.send_command_fail_offline_show3_en : R.string.send_command_fail_offline_show3);
                        break;
                    }
                }
                break;
            }
            default:
                cmdResult = "";
                break;
        }
        return cmdResult;
    }
}
