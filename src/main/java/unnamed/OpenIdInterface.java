/*
 * Client side of a Binder interface identified by a fixed descriptor string. Stub.asInterface
 * turns an IBinder into an OpenIdInterface, reusing a same-process object or wrapping the binder
 * in Proxy2. Proxy2.getIdentity sends three strings as transaction 1 and reads one string back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface{
    abstract class Stub extends Binder implements OpenIdInterface {

        public static OpenIdInterface asInterface(IBinder iBinder) {
            //如果传入的参数为null，返回null
            if (iBinder == null) {
                return null;
            }
            //生成一个查询结果
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // queryLocalInterface yields an object only for a binder in this process; the
            // instanceof check keeps any other type from being cast.
            if (queryLocalInterface != null && (queryLocalInterface instanceof OpenIdInterface)) {
                return (OpenIdInterface) queryLocalInterface;
            }
            // A new proxy is made on each call; none is cached.
            return new Proxy2(iBinder);
        }

        public static class Proxy2 implements OpenIdInterface {

            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getIdentity(String packageName, String className, String appId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(packageName);
                    obtain.writeString(className);
                    obtain.writeString(appId);
                    // Code 1 with flags 0 is a blocking two-way call; the argument order must
                    // match what the remote side reads.
                    remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    obtain2.readException();

                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
