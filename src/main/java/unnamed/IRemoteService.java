/*
 * Defines a Binder IPC contract of five calls, four returning strings and one a boolean, with the
 * usual Stub and proxy pair. A client passes an IBinder to Stub.asInterface and gets either the
 * local implementation or a Proxy2. Each proxy method writes the interface token and its arguments
 * into a Parcel, sends it under a transaction code and reads the reply. Stub.onTransact matches
 * the code, checks the token, reads the arguments in the same order, calls the implementation and
 * writes back the result, so codes, token and argument order must agree on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    String getVersion() throws RemoteException;

    String getToken() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String fetchValue(String key) throws RemoteException;

    String lookupName(String hash) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        static {
            // Runs the decoder once when the class loads and discards the result.
            decodeText("", 92);
        }

        /**
         * Turns each pair of characters into one byte: the first character's index in a lookup
         * string gives the high four bits and the second's gives the low four. The first byte is
         * XORed with 0x10, and each later byte with the previous decoded byte and k = seed ^ 0x02.
         * With seed 92, k is 94, so byte 1 becomes raw1 ^ byte0 ^ 94. Any exception is printed and
         * yields an empty string.
         */
        private static String decodeText(String encoded, int seed) {
            try {
                int len = encoded.length() / 2;
                byte[] data = new byte[len];
                char[] chars = encoded.toCharArray();
                for (int i = 0; i < len; i++) {
                    data[i] = (byte) ((("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1]))));
                }
                byte k = (byte) (seed ^ 0x02);
                data[0] = (byte) (data[0] ^ 0x10);
                byte prev = data[0];
                for (int i = 1; i < len; i++) {
                    data[i] = (byte) (data[i] ^ prev ^ k);
                    // Chaining uses the decoded byte, not the raw one, so one changed input byte
                    // alters every byte after it.
                    prev = data[i];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns null for a null binder. If the binder lives in this process, queryLocalInterface
         * returns its own implementation and calls run directly without parceling; otherwise the
         * binder is wrapped in a new Proxy2.
         */
        public static IRemoteService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeText("", 12));
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return ((IRemoteService) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call must carry this descriptor, and INTERFACE_TRANSACTION returns it so a
            // caller can learn which interface this binder serves.
            String descriptor = decodeText("", 15);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so a mismatched client fails before the implementation
                    // runs.
                    data.enforceInterface(descriptor);
                    String _result = this.getVersion();
                    // The no-exception marker must come before the result because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(descriptor);
                    String _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 or 0; the proxy reads any nonzero int as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_fetchValue: {
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the proxy wrote them, here a single string
                    // after the token.
                    String _arg0 = data.readString();
                    String _result = this.fetchValue(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_lookupName: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _result = this.lookupName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which answers its system codes
                    // and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper for a remote binder: each method packs its call into a Parcel, sends
         * it and unpacks the reply.
         */
        public static final class Proxy2 implements IRemoteService {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Uses the same pair-to-byte and chaining decode as Stub.decodeText, but XORs the
             * first byte with 0x3a and sets k = seed ^ 0x07; for seed 96, k is 103.
             */
            private static String decodeText(String encoded, int seed) {
                try {
                    int len = encoded.length() / 2;
                    byte[] data = new byte[len];
                    char[] chars = encoded.toCharArray();
                    for (int i = 0; i < len; i++) {
                        data[i] = (byte) ((("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1]))));
                    }
                    byte k = (byte) (seed ^ 0x07);
                    data[0] = (byte) (data[0] ^ 0x3a);
                    byte prev = data[0];
                    for (int i = 1; i < len; i++) {
                        data[i] = (byte) (data[i] ^ prev ^ k);
                        prev = data[i];
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getVersion() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally on every
                // path, including the early return to the default implementation and a thrown
                // RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    // This token must equal the descriptor that Stub.onTransact decodes, or the
                    // call is rejected there.
                    data.writeInterfaceToken(decodeText("", 96));
                    // Flags 0 make the call two-way, so the thread blocks until the service has
                    // filled reply. A false status means the code was not handled.
                    boolean _status = remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
                    // getDefaultImpl returns null, so this branch is not taken and a false status
                    // falls through to reading the reply.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getVersion();
                    }
                    // Rethrows any exception the service wrote into the reply; only after that is
                    // the result read.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeText("", 83));
                    boolean _status = remote.transact(Stub.TRANSACTION_getToken, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getToken();
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(decodeText("", 113));
                    boolean _status = remote.transact(Stub.TRANSACTION_isEnabled, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String fetchValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeText("", 101));
                    // The key is written after the token, which is the order onTransact reads them
                    // in.
                    data.writeString(key);
                    boolean _status = remote.transact(Stub.TRANSACTION_fetchValue, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchValue(key);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String lookupName(String hash) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeText("", 62));
                    data.writeString(hash);
                    boolean _status = remote.transact(Stub.TRANSACTION_lookupName, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().lookupName(hash);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

        /**
         * Returns null, so no fallback implementation exists for unhandled transactions.
         */
        public static IRemoteService getDefaultImpl() {
            return null;
        }

        /**
         * Codes start at 1, which is Binder's FIRST_CALL_TRANSACTION, and both Stub and Proxy2 use
         * these same constants.
         */
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_getToken = 2;
        static final int TRANSACTION_isEnabled = 3;
        static final int TRANSACTION_fetchValue = 4;
        static final int TRANSACTION_lookupName = 5;
    }
}
