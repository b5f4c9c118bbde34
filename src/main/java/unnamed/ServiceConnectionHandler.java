/*
 * Handles two message codes for a supervisor's service connections, which are keyed by
 * ConnectionKey. Code 0 is a delayed unbind: if the keyed connection still has no clients, it is
 * unbound when bound and then removed from the map. Code 1 is a connect timeout: if the connection
 * is still in state 3, the error is logged and the connection receives a disconnect callback. Both
 * branches hold the lock on the supervisor's connections map while they work.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceConnectionHandler implements Handler.Callback {
    public ConnectionSupervisor supervisor;

    @Override
    public final boolean handleMessage(Message message) {
        int msgWhat = message.what;
        if (msgWhat == 0) {
            // Delayed unbind: drop the connection once it has no clients left.
            synchronized (supervisor.connections) {
                ConnectionKey locKey = (ConnectionKey) message.obj;
                ServiceConnectionRecord connection = (ServiceConnectionRecord) supervisor.connections.get(locKey);
                if (connection != null) {
                    if (connection.clients.isEmpty()) {
                        if (connection.bound) {
                            ConnectionKey key = connection.key;
                            // Any pending timeout message for this key is cancelled first, so it
                            // cannot fire against a connection that is being torn down.
                            connection.supervisor.handler.removeMessages(1, key);
                            ConnectionSupervisor owner = connection.supervisor;
                            owner.tracker.unbind(owner.context, connection);
                            connection.bound = false;
                            // State 2 marks the record as unbound; state 3 is the one the timeout
                            // branch checks.
                            connection.state = 2;
                        }
                        // The record is removed whenever it has no clients, even if it was never
                        // bound. A record that gained clients before this message arrived is kept.
                        supervisor.connections.remove(locKey);
                    }
                }
            }
            return true;
        } else if (msgWhat == 1) {
            synchronized (supervisor.connections) {
                ConnectionKey locKey = (ConnectionKey) message.obj;
                ServiceConnectionRecord connection = (ServiceConnectionRecord) supervisor.connections.get(locKey);
                if (connection != null) {
                    // Only a connection still in state 3 counts as timed out. In any other state
                    // the message is ignored.
                    if (connection.state == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(locKey)), new Exception());
                        ComponentName cn = connection.componentName;
                        if (cn == null) {
                            locKey.getClass();
                            cn = null;
                        }
                        final ComponentName bc = cn;
                        // If the record has no component name, a placeholder component in the
                        // Google Play services package is used, so the disconnect callback always
                        // receives a non-null name.
                        if (bc == null) {
                            locKey.getClass();
                            cn = new ComponentName("com.google.android.gms", "unknown");
                        }
                        final ComponentName bc2 = cn;
                        connection.onServiceDisconnected(bc2);
                    }
                }
            }
            return true;
        } else {
            // Returning false lets the Handler deal with any other message code itself.
            return false;
        }
    }
}
