package com.valrevan.immediateposition.map.callback

/** 切换设备 */
interface SwitchDeviceCallback
