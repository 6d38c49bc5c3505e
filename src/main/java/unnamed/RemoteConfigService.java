/*
 * Defines a Binder interface of six remote queries together with its call plumbing. Stub receives
 * transactions and dispatches them to a concrete implementation. Proxy2 packs a client's calls
 * into Parcels and sends them through an IBinder. Clients obtain an instance through
 * Stub.asInterface. Every call writes an interface token and then its string argument, if it has
 * one. The reply carries an exception marker followed by a String, or by an int standing for a
 * boolean. Proxy and stub must agree on the TRANSACTION_ codes at the bottom of Stub and on the
 * descriptor string, which each side rebuilds at runtime with its own decoder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteConfigService extends IInterface {
    /**
     * String arguments and results cross the process boundary as Parcel strings, so a null sent by
     * one side arrives as null on the other.
     */
    String queryAlpha(String packageName) throws RemoteException;
    String queryBeta(String userId) throws RemoteException;
    String queryDelta(String userId) throws RemoteException;
    String queryGamma(String userId) throws RemoteException;
    /**
     * On the wire this is an int: onTransact writes 1 or 0.
     */
    boolean hasCapability() throws RemoteException;
    String queryStatus() throws RemoteException;

    /**
     * Implementations extend Stub and supply the six query methods. Binder delivers incoming calls
     * to onTransact.
     */
    public static abstract class Stub extends Binder implements RemoteConfigService {
        static {
            decodeString("", 108);
        }
        public Stub() {}
        /**
         * A null binder yields null. If queryLocalInterface returns an object implementing this
         * interface, the caller gets it directly and no Parcels are used. Otherwise the binder is
         * wrapped in a new Proxy2.
         */
        public static RemoteConfigService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iin = binder.queryLocalInterface(decodeString("", 76));
            if (iin != null && iin instanceof RemoteConfigService)
                return (RemoteConfigService) iin;
            return new Proxy2(binder);
        }
        // Hex pairs are unpacked, then each byte is chained with the previous decoded byte and the seed.
        private static String decodeString(String data, int seed) {
            try {
                // Integer division means an odd-length input ignores its last character.
                int len = data.length() / 2;
                char[] chars = data.toCharArray();
                byte[] bytes = new byte[len];
                // Two input characters form one byte: the first supplies the high four bits and
                // the second the low four.
                for (int i = 0; i < len; i++) {
                    bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                }
                byte key = (byte) (seed ^ 0x32);
                bytes[0] ^= 0x71;
                byte prev = bytes[0];
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                    prev = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        /**
         * INTERFACE_TRANSACTION answers descriptor queries without a token check. Every other
         * known code first calls enforceInterface, which throws SecurityException when the
         * caller's token differs from the descriptor. It then reads arguments in the order the
         * proxy wrote them, calls the implementation, and writes the no-exception marker before
         * the result. Codes not listed fall through to Binder's own handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 82);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_queryBeta: {
                    data.enforceInterface(descriptor);
                    String userId = data.readString();
                    String result = this.queryBeta(userId);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_queryGamma: {
                    data.enforceInterface(descriptor);
                    String userId = data.readString();
                    String result = this.queryGamma(userId);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_queryAlpha: {
                    data.enforceInterface(descriptor);
                    String packageName = data.readString();
                    String result = this.queryAlpha(packageName);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_queryDelta: {
                    data.enforceInterface(descriptor);
                    String userId = data.readString();
                    String result = this.queryDelta(userId);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_hasCapability: {
                    data.enforceInterface(descriptor);
                    boolean result = this.hasCapability();
                    reply.writeNoException();
                    // The boolean goes out as 1 or 0. Proxy2.hasCapability treats any non-zero int
                    // as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_queryStatus: {
                    data.enforceInterface(descriptor);
                    String result = this.queryStatus();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side forwarder that holds only the remote binder. asBinder hands that binder back
         * so the proxy can be passed to Binder APIs.
         */
        public static final class Proxy2 implements RemoteConfigService {
            private android.os.IBinder mRemote;
            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }
            // Same scheme as the stub's decoder, with different constants.
            private static String decodeString(String data, int seed) {
                try {
                    int len = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                    }
                    byte key = (byte) (seed ^ 0x42);
                    bytes[0] ^= 0x53;
                    byte prev = bytes[0];
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                        prev = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
            /**
             * Each proxy call takes two Parcels from the pool, writes the token and any argument,
             * and calls transact with flags 0. Flags 0 means the call waits for the reply. Both
             * Parcels are recycled in finally, even when transact or readException throws or the
             * fallback branch returns early.
             */
            @Override
            public java.lang.String queryAlpha(String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // The token written here must equal the descriptor that onTransact enforces,
                    // or the server rejects the call with SecurityException.
                    _data.writeInterfaceToken(decodeString("", 22));
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryAlpha, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. Only
                    // then is getDefaultImpl consulted.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryAlpha(packageName);
                    }
                    // readException rethrows an exception the server recorded in the reply. On
                    // success it consumes the marker written by writeNoException, so readString
                    // lines up with the result.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public java.lang.String queryBeta(java.lang.String userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // Each proxy method decodes its token with its own seed, and every one must
                    // still match the stub's descriptor.
                    _data.writeInterfaceToken(decodeString("", 69));
                    _data.writeString(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryBeta, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryBeta(userId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public boolean hasCapability() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 5));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hasCapability, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hasCapability();
                    }
                    _reply.readException();
                    // Any non-zero int counts as true, not just 1.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public String queryDelta(String userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 21));
                    _data.writeString(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryDelta, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryDelta(userId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public String queryStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 45));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryStatus, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryStatus();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public String queryGamma(java.lang.String userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 84));
                    _data.writeString(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryGamma, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryGamma(userId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION and need not follow the order
         * the methods are declared in. Proxy and stub both read these constants, so changing one
         * breaks any peer built with the old number.
         */
        static final int TRANSACTION_queryBeta = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_queryGamma = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_queryAlpha = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_queryDelta = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_hasCapability = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_queryStatus = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        /**
         * Returns null, so when transact reports false each proxy goes on to readException instead
         * of delegating.
         */
        public static RemoteConfigService getDefaultImpl() {
            return null;
        }
    }
}
