/*
 * Coordinates service sessions on one Handler thread, where each operation arrives as a message
 * and handleMessage dispatches on its what code. Message 3 registers a client: it fetches or
 * creates the ServiceSession cached for the service key, then either registers the client at once
 * or queues it and reconnects. Message 1 handles a connected session by re-registering its
 * listeners and draining its pending queue, and message 2 reconnects only if listeners remain.
 * Messages 1 and 3 re-arm a 15-second message 6, which closes the session once it has no pending
 * clients and no listeners.
 */
package health.connection;

import binding.ServiceInfo;

import callback.Callbacks;

import health.service.HealthDataClient;

import logging.DebugLog;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionManager implements Handler.Callback {
    public final Context context;
    public final Handler handler;
    /**
     * Maps ServiceInfo.getKey() to one ServiceSession per key. Entries are added in message 3 and
     * are never removed in this class.
     */
    public final HashMap sessions = new HashMap();

    public ConnectionManager(Context context, Looper looper) {
        this.context = context;
        // The manager is its own callback, so every message posted to this handler runs
        // handleMessage on the given looper's thread.
        this.handler = new Handler(looper, this);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        Handler handler = this.handler;
        switch (msg.what) {
            case 1:
                ServiceSession connected = (ServiceSession) msg.obj;
                for (Map.Entry entry : (Set<Map.Entry>) connected.listeners.entrySet()) {
                    DebugLog.log("Re-registering listener: " + entry.getKey());
                    connected.register((HealthDataClient) entry.getValue());
                }
                ConcurrentLinkedQueue pendingQueue = connected.pending;
                // The session's own client joins the pending queue, so it is registered together
                // with any clients already queued.
                pendingQueue.add((HealthDataClient) connected.info.client);
                // The loop walks a snapshot and registers a client only when remove succeeds, so a
                // client already taken off the queue is not registered a second time.
                for (Object pending : new ArrayList(pendingQueue)) {
                    HealthDataClient pendingClient = (HealthDataClient) pending;
                    if (pendingQueue.remove(pendingClient)) {
                        connected.register(pendingClient);
                    }
                }
                // Clearing earlier idle checks for this session before posting a new one leaves a
                // single timeout and pushes the close back by 15 seconds.
                handler.removeMessages(6, connected);
                handler.sendMessageDelayed(handler.obtainMessage(6, connected), 15000L);
                return true;
            case 2:
                ServiceSession disconnected = (ServiceSession) msg.obj;
                // With no listeners, the session stays disconnected; otherwise the attempt counter
                // is increased before reconnecting.
                if (disconnected.listeners.isEmpty()) {
                    disconnected.info.getClass();
                    DebugLog.log("No listeners registered, service HealthData is not automatically reconnected.");
                    return true;
                }
                disconnected.reconnectAttempts++;
                disconnected.info.getClass();
                DebugLog.log("Listeners for service HealthData are registered, reconnecting.");
                disconnected.reconnect();
                return true;
            case 3:
                HealthDataClient client = (HealthDataClient) msg.obj;
                ServiceInfo serviceInfo = (ServiceInfo) client.callbacks.info;
                String key = serviceInfo.getKey();
                HashMap map = this.sessions;
                ServiceSession session = (ServiceSession) map.get(key);
                if (session == null) {
                    Callbacks callbacks = new Callbacks(11);
                    Context sessionContext = this.context;
                    session = new ServiceSession(sessionContext, serviceInfo, callbacks, this);
                    map.put(key, session);
                }
                IBinder binder = session.binder;
                // A missing or dead binder puts the client in the pending queue until message 1
                // drains it.
                if (binder == null || !binder.isBinderAlive()) {
                    session.pending.add(client);
                    session.reconnect();
                } else {
                    session.register(client);
                }
                handler.removeMessages(6, session);
                handler.sendMessageDelayed(handler.obtainMessage(6, session), 15000L);
                return true;
            case 4:
                // Any payload for this message is rejected.
                msg.obj.getClass();
                throw new ClassCastException();
            case 5:
                // Any payload for this message is rejected.
                msg.obj.getClass();
                throw new ClassCastException();
            case 6:
                ServiceSession idleSession = (ServiceSession) msg.obj;
                // While a 3, 4 or 5 message is still queued, this check returns without closing
                // the session or rescheduling itself.
                if (handler.hasMessages(3) || handler.hasMessages(4) || handler.hasMessages(5)) {
                    return true;
                }
                // For example, once the last listener is gone and the queue is empty, the check 15
                // s after the last event closes the session; otherwise the check re-arms for
                // another 15 s.
                if (idleSession.pending.isEmpty() && idleSession.listeners.isEmpty()) {
                    idleSession.close();
                    return true;
                }
                handler.removeMessages(6, idleSession);
                handler.sendMessageDelayed(handler.obtainMessage(6, idleSession), 15000L);
                return true;
            default:
                // Unknown codes are logged and reported as unhandled by returning false.
                Log.e("ConnectionManager", "Received unknown message: " + msg.what);
                return false;
        }
    }
}
