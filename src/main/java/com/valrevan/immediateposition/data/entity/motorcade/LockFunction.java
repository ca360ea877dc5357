/*
 * Holds two lists of Integer codes, lockCar and waitCar, with getters and setters only; both stay
 * null until set.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import java.util.List;

public class LockFunction {
    private List<Integer> lockCar;

    public List<Integer> getWaitCar() {
        return waitCar;
    }

    public void setWaitCar(List<Integer> waitCar) {
        this.waitCar = waitCar;
    }

    private List<Integer> waitCar;

    public List<Integer> getLockCar() {
        return lockCar;
    }

    public void setLockCar(List<Integer> lockCar) {
        this.lockCar = lockCar;
    }
}
