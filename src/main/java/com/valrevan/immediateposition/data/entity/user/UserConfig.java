/*
 * Groups a menu list and a machine type list; both stay null until assigned.
 */
package com.valrevan.immediateposition.data.entity.user;

import com.valrevan.immediateposition.data.entity.MenuItem;
import com.valrevan.immediateposition.data.entity.car.MachineType;

import java.util.List;

public class UserConfig {
    public List<MenuItem> menuList;
    public List<MachineType> machineTypeList;
}
