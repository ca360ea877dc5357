/*
 * Wraps a list of Group objects in one data field, without Parcelable support.
 */
package com.valrevan.immediateposition.data.entity.car;

import java.util.List;

public class GroupList {

    public List<Group> data;
}
