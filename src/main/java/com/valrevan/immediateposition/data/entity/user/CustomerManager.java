package com.valrevan.immediateposition.data.entity.user;

/**
 * A member of the user's enterprise (customer manager list).
 */
public class CustomerManager {

    public String nickName;
}
