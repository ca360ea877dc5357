/*
 * Wraps the integer result code returned for a car control command, readable through the field or
 * the getter.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class CarControlRes {
     /**
      * 0-成功 -1-发送指令过于频繁 -2-IP未校验，无发送权限 -3-指令下发失败 -4-该车辆已过期，无法发送指令
      */
     public int resCode;

     public int getResCode() {
          return resCode;
     }

     public void setResCode(int resCode) {
          this.resCode = resCode;
     }
}
