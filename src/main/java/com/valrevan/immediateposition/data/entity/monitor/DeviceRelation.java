/*
 * Carries a single entity name string as a public mutable field.
 */
package com.valrevan.immediateposition.data.entity.monitor;

public class DeviceRelation {
    public String entName;
}
