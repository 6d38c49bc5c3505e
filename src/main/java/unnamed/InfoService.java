/*
 * Defines a Binder interface with two calls, one returning a string and one returning a boolean,
 * plus the stub and proxy that carry them between processes. A caller turns an IBinder into an
 * InfoService with asInterface, which gives the local object when it is in the same process and
 * otherwise wraps it in InfoServiceProxy. Each proxy call writes the interface token into a
 * Parcel, transacts with a fixed code, and reads the reply. The stub's onTransact checks that
 * token, runs the matching local method, and writes the result back. Descriptor strings are
 * decoded at run time by decodeText.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InfoService extends IInterface {
    abstract class InfoServiceStub

            extends Binder

            implements InfoService {
        static {
            // Runs the decoder once when the class loads and discards the result.
            decodeText("", 17);
        }

        /**

         * Cast an IBinder object into an InfoService interface,

         * generating a proxy if needed.

         */

        public static InfoService asInterface(IBinder obj) {

            // A null binder yields null rather than a proxy, so callers must check the result.
            if ((obj == null)) {

                return null;

            }

            // queryLocalInterface returns the local object only when the binder lives in this
            // process and was registered under the same descriptor.
            IInterface iin = obj.queryLocalInterface(decodeText("", 69));

            if (((iin != null) && (iin instanceof InfoService))) {

                return ((InfoService) iin);

            }

            // Remote or unmatched binders are wrapped so each method call becomes a transact on
            // the binder.
            return new InfoService.InfoServiceStub.InfoServiceProxy(obj);

        }

        public static InfoService getDefaultImpl() {

            // Always null, so the proxies' fallback when transact reports no handler is never
            // taken.
            return null;

        }

        /**
         * Decodes a hex string whose bytes are chained by XOR with the given mask.
         */
        private static String decodeText(final String str, final int mask) {
            // Each pair of characters becomes one byte, its two nibbles looked up by position in a
            // table string. The first byte is XORed with a fixed constant, and every later byte
            // with the byte decoded before it and with proc. For mask 17, proc is 0x11 ^ 0x26 =
            // 0x37. Any exception is printed and turned into an empty string.
            try {
                final int length = str.length() / 2;
                final char[] chars = str.toCharArray();
                final byte[] bytes = new byte[length];
                for (int i = 0; i < length; ++i) {
                    final int pos = i << 1;
                    final int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                final byte proc = (byte) (mask ^ 0x26);
                bytes[0] ^= 0x7c;
                byte prev = bytes[0];
                for (int j = 1; j < length; ++j) {
                    bytes[j] = (byte) (prev ^ bytes[j] ^ proc);
                    prev = bytes[j];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // The descriptor is decoded again on every transaction and must equal the token the
            // proxy writes, or enforceInterface throws.
            String descriptor = decodeText("", 121);

            switch (code) {

                // Answers the framework's descriptor query without calling any service method.
                case INTERFACE_TRANSACTION: {

                    reply.writeString(descriptor);

                    return true;

                }

                case TRANSACTION_fetchText: {

                    // Rejects a Parcel whose interface token does not match the descriptor before
                    // running the method.
                    data.enforceInterface(descriptor);

                    String _result = this.fetchText();

                    // Writes a "no exception" header first, which the proxy's readException
                    // consumes before reading the value.
                    reply.writeNoException();

                    reply.writeString(_result);

                    return true;

                }

                case TRANSACTION_checkFlag: {

                    data.enforceInterface(descriptor);

                    boolean _result = this.checkFlag();

                    reply.writeNoException();

                    // The boolean travels as an int, 1 for true and 0 for false, matching the
                    // proxy's readInt.
                    reply.writeInt(((_result) ? (1) : (0)));

                    return true;

                }

                default: {

                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not handle.
                    return super.onTransact(code, data, reply, flags);

                }

            }

        }

        public static final class InfoServiceProxy

                implements InfoService {
            /**
             * Decodes a hex string whose bytes are chained by XOR with the given mask.
             */
            private static String decodeText(final String str, final int mask) {
                try {
                    final int length = str.length() / 2;
                    final char[] chars = str.toCharArray();
                    final byte[] bytes = new byte[length];
                    for (int i = 0; i < length; ++i) {
                        final int pos = i << 1;
                        final int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Same scheme as the stub's decoder but with its own constants: here proc is
                    // mask ^ 0x38 and the first byte is XORed with 0x7a.
                    final byte proc = (byte) (mask ^ 0x38);
                    bytes[0] ^= 0x7a;
                    byte prev = bytes[0];
                    for (int j = 1; j < length; ++j) {
                        bytes[j] = (byte) (prev ^ bytes[j] ^ proc);
                        prev = bytes[j];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            /**
             * The binder every call is sent through; asBinder returns it unchanged.
             */
            private IBinder remote;


            @Override

            public final IBinder asBinder() {

                return remote;

            }

            public InfoServiceProxy(IBinder remote) {

                this.remote = remote;

            }


            @Override

            public final String fetchText() throws RemoteException {

                Parcel _data = Parcel.obtain();

                Parcel _reply = Parcel.obtain();

                String _result;

                try {

                    _data.writeInterfaceToken(decodeText("", 124));

                    // Flags 0 make this a blocking two-way call, so _reply is filled before
                    // transact returns.
                    boolean _status = remote.transact(TRANSACTION_fetchText, _data, _reply, 0);

                    if (!_status && getDefaultImpl() != null) {

                        return getDefaultImpl().fetchText();

                    }

                    // Rethrows on this side any exception the stub recorded in the reply.
                    _reply.readException();

                    _result = _reply.readString();

                } finally {

                    // Both Parcels are recycled even when transact or a read throws.
                    _reply.recycle();

                    _data.recycle();

                }

                return _result;

            }


            @Override

            public final boolean checkFlag() throws RemoteException {

                Parcel _data = Parcel.obtain();

                Parcel _reply = Parcel.obtain();

                boolean _result;

                try {

                    _data.writeInterfaceToken(decodeText("", 27));

                    boolean _status = remote.transact(TRANSACTION_checkFlag, _data, _reply, 0);

                    if (!_status && getDefaultImpl() != null) {

                        return getDefaultImpl().checkFlag();

                    }

                    _reply.readException();

                    // Any nonzero int is read as true.
                    _result = (0 != _reply.readInt());

                } finally {

                    _reply.recycle();

                    _data.recycle();

                }

                return _result;

            }

        }

        /**
         * Codes are offset from FIRST_CALL_TRANSACTION, and the stub's switch and both proxy calls
         * must use the same values.
         */
        static final int TRANSACTION_fetchText = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_checkFlag = (IBinder.FIRST_CALL_TRANSACTION + 1);

    }


    String fetchText() throws RemoteException;


    boolean checkFlag() throws RemoteException;

}
