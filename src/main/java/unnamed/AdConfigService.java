/*
 * Declares a Binder IPC contract with three string-returning queries: one takes no argument and
 * two take one string. Stub runs on the serving side and maps transaction codes 1, 2 and 3 in
 * onTransact to queryDefault, queryPrimary and queryFallback. Proxy2 runs on the calling side and
 * packs each call into a Parcel sent with the same code. asInterface connects the two by returning
 * a same-process implementation directly or wrapping a remote binder in Proxy2. Each side builds
 * its interface token through its own decode at call time, and the token the proxy writes must
 * equal the descriptor the stub enforces.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdConfigService extends IInterface {
    String queryDefault() throws RemoteException;
    String queryPrimary(String value) throws RemoteException;
    String queryFallback(String value) throws RemoteException;

    public static abstract class Stub extends Binder implements AdConfigService {
        static {
            decode("", 116);
        }

        /**
         * Always returns null, so the proxy branches that defer to a default implementation when
         * transact returns false never run.
         */
        public static AdConfigService getDefaultImpl() {
            return null;
        }


        /**
         * A null binder gives null. A binder whose local interface is already an AdConfigService,
         * which happens in the same process, is cast and returned. Any other binder is wrapped so
         * calls go through transact.
         */
        public static AdConfigService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(decode("", 104));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AdConfigService)) {
                return new Proxy2(binder);
            }
            return (AdConfigService) queryLocalInterface;
        }

        // 按字母表还原字节，再逐字节异或解码字符串
        private static String decode(String encoded, int key) {
            // The output length is half the input length, with each character pair giving one
            // byte: the first character's alphabet position becomes the high nibble and the
            // second's becomes the low nibble. Byte 0 is then XORed with a fixed 0x7a, and each
            // later byte is XORed with the previous decoded byte and with a mask derived from key.
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // For example, key 116 gives 0x74 ^ 0x71 = 0x05. With encoded bytes 0x7b, 0x10 the
                // result is 0x01, then 0x01 ^ 0x10 ^ 0x05 = 0x14.
                byte mask = (byte) (key ^ 0x71);
                bytes[0] ^= 0x7a;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    // Each byte depends on the byte already decoded before it, so the loop must
                    // run left to right from index 1.
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }


        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded on every transaction. enforceInterface throws a
            // SecurityException when the caller's token differs from it.
            String descriptor = decode("", 30);
            // Code 1 carries no argument after the token; code 2 is handled in the final else
            // branch.
            if (code == 1) {
                data.enforceInterface(descriptor);
                String queryDefault = queryDefault();
                reply.writeNoException();
                reply.writeString(queryDefault);
                return true;
            } else if (code != 2) {
                if (code == 3) {
                    data.enforceInterface(descriptor);
                    String queryFallback = queryFallback(data.readString());
                    reply.writeNoException();
                    reply.writeString(queryFallback);
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                String queryPrimary = queryPrimary(data.readString());
                reply.writeNoException();
                reply.writeString(queryPrimary);
                return true;
            }
        }


        /**
         * Client-side proxy that forwards each interface call to the remote binder it wraps.
         */
        public static final class Proxy2 implements AdConfigService {
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            // 按字母表还原字节，再逐字节异或解码字符串
            private static String decode(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Uses constants 0x26 and 0x11 instead of the Stub's 0x71 and 0x7a, so the
                    // same key gives different output here than in Stub.decode.
                    byte mask = (byte) (key ^ 0x26);
                    bytes[0] ^= 0x11;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final String queryDefault() throws RemoteException {
                // Both parcels are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 100));
                    // Flags 0 make this a blocking call. A false result only matters when a
                    // default implementation exists, which getDefaultImpl never supplies.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryDefault();
                    }
                    // Rethrows an exception the stub recorded; otherwise it reads the string the
                    // stub wrote after writeNoException.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public final String queryPrimary(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 54));
                    // The argument is written after the token, matching the stub, which reads it
                    // right after enforceInterface.
                    data.writeString(value);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryPrimary(value);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryFallback(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 45));
                    data.writeString(value);
                    // Code 3 must match the branch in onTransact that calls queryFallback.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryFallback(value);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
