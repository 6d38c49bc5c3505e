package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the device-id (OAID) SDK's answer callback: whether the device supports the id, and the ids.
 */
public interface IdSupplierListener {
    void onSupport(boolean isSupported, IdSupplier supplier);
}
