/*
 * A contract option, Serializable so it can be carried inside BookingInfo.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 优惠购的合约
 */
public class ContractsBeans implements Serializable {

    public String contractId;
    public String contractName;
    public String contractDesc;
}
