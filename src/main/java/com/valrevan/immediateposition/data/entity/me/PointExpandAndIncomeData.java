/*
 * Holds two int totals, an income count and a spending count.
 */
package com.valrevan.immediateposition.data.entity.me;

public class PointExpandAndIncomeData {

    public int incomeCount;
    public int spendingCount;
}
