package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.interfaces.IdSupplierListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the device-id (OAID) SDK (not served by any registry): it answers at once, with an OAID
 * derived from the device's Android id, and returns 0 (started).
 */
public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean debug, IdSupplierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
        IdSupplier supplier = () -> oaid;
        listener.onSupport(true, supplier);
        return 0;
    }
}
