/*
 * Holds one node of a recursive tree. Each node carries its own ids, name, device counts, depth
 * level and user and entity type codes, and nests its children in subList, which holds more
 * ChildStruc nodes.
 */
package com.valrevan.immediateposition.data.entity.custom;

import java.io.Serializable;
import java.util.List;

public class ChildStruc implements Serializable {
    public String parentId;
    public String id;
    public String name;
    public String allDeviceCount;
    public String deviceCount;
    //是否有子列表
    public boolean hasChild;
    //当前节点在树上的层级
    public int level;
    public int entType;
    //是否是普通登录用户，0=不是，1=是
    public int userType;
    public List<ChildStruc> subList;

    //展示类型   1：车辆   2:无车辆
    public int getObjectType() {
        // Only entType 0 or 1 gives 1. Every other value gives 2: for example 2 or -1 both return
        // 2.
        if (entType == 0 || 1 == entType) {
            //车辆
            return 1;
        } else {
            //无车辆（说明该节点下没有车，但是不建议加车，一般说的是手机用户）
            return 2;
        }
    }
}
