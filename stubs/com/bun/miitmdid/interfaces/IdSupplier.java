package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the device-id (OAID) SDK's id holder (the SDK is not served by any registry).
 */
public interface IdSupplier {
    String getOAID();
}
