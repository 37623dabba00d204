/*
 * Makes one call to the health data service over a Binder. The binder is resolved to a local
 * service object or wrapped in a proxy. Transaction 1 is sent carrying only the interface token,
 * the reply is checked for a remote exception, and one int is read from it. The dispatchers and
 * callbacks are held by the client, but invokeRemote only null-checks them.
 */
package health.service;

import aidl.HealthDataService;
import aidl.HealthDataServiceProxy;
import aidl.ServiceVersion;

import callback.Callbacks;

import dispatch.Dispatcher;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class HealthDataClient {
    public final Callbacks callbacks;
    public final Dispatcher readDispatcher;
    public final Dispatcher writeDispatcher;

    public HealthDataClient(Callbacks callbacks, Dispatcher readDispatcher, Dispatcher writeDispatcher) {
        this.callbacks = callbacks;
        this.readDispatcher = readDispatcher;
        this.writeDispatcher = writeDispatcher;
    }

    public final void invokeRemote(IBinder binder) throws RemoteException {
        Dispatcher dispatcher = this.writeDispatcher;
        dispatcher.getClass();
        int version = ServiceVersion.version;
        HealthDataService healthDataService = null;
        // A null binder leaves the service null, so the null check below throws
        // NullPointerException before any parcel is obtained.
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
            if (localInterface == null || !(localInterface instanceof HealthDataService)) {
                HealthDataServiceProxy proxy = new HealthDataServiceProxy();
                proxy.remote = binder;
                healthDataService = proxy;
            } else {
                healthDataService = (HealthDataService) localInterface;
            }
        }
        this.readDispatcher.getClass();
        // This cast needs a proxy: a local object that is a HealthDataService but not a
        // HealthDataServiceProxy fails here with ClassCastException.
        HealthDataServiceProxy serviceProxy = (HealthDataServiceProxy) healthDataService;
        serviceProxy.getClass();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
            // Transaction 1 replies with an int that is read and discarded.
            serviceProxy.remote.transact(1, data, reply, 0);
            // Any exception the remote side wrote into the reply is rethrown here, before the int
            // is read.
            reply.readException();
            reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
        this.callbacks.getClass();
    }
}
