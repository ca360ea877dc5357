package com.valrevan.immediateposition.data.entity.car;

import java.util.List;

/**
 * One customer (enterprise) with the devices that a fence can be bound to.
 */
public class CorrelationCarBean {

    public String objectId;
    public String name;
    public int carNum;
    public List<BoundCarsBean> boundCars;

    /** A device of the customer and whether it is bound to the fence. */
    public static class BoundCarsBean {
        public long carId;
        public String machineName;
        public Status carStatus;
        public String activeTime;
        public String serviceTime;
        public int serviceState;
        public String customExpireTime;
        public boolean isCorrelation;
    }
}
