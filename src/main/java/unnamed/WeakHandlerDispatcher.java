/*
 * Keeps Handlers per integer action through weak references and sends each one a copy of a
 * dispatched Message. Handlers registered under Integer.MIN_VALUE receive every action. Both
 * methods lock on the instance, so registration and dispatch do not interleave. References whose
 * handler was collected are skipped at dispatch but stay in the lists.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public class WeakHandlerDispatcher {

    /**
     * Created lazily by addListener and null until the first registration, so dispatchMessage
     * returns early when nothing is registered.
     */
    public SparseArray<ArrayList<WeakReference>> listeners;

    public void dispatchMessage(int action, Object msg) {
        synchronized (this) {
            if (listeners == null) {
                return;
            }
            // Keeps insertion order: handlers for the specific action come first, then the
            // catch-all ones.
            LinkedHashSet<WeakReference> hashSet = new LinkedHashSet<>();
            ArrayList<WeakReference> templates = listeners.get(action);
            if (templates != null) {
                hashSet.addAll(templates);
            }
            // Integer.MIN_VALUE 下注册的监听者接收所有消息
            if (action != Integer.MIN_VALUE) {
                templates = listeners.get(Integer.MIN_VALUE);
                if (templates != null) {
                    hashSet.addAll(templates);
                }
            }
            for (WeakReference reference : hashSet) {
                if (reference == null) {
                    continue;
                }
                Object object = reference.get();
                if (object == null) {
                    continue;
                }
                // Registered listeners are cast to Handler and msg to Message; anything else fails
                // with ClassCastException.
                Handler handler = (Handler) object;
                Message message = (Message) msg;
                // Each handler gets its own copy because a single Message can be queued only once.
                Message msgOne = new Message();
                msgOne.copyFrom(message);
                handler.sendMessage(msgOne);
            }
        }
    }

    public void addListener(int action, Object listener) {
        synchronized (this) {
            // Null listeners are ignored.
            if (listener == null) {
                return;
            }
            if (listeners == null) {
                listeners = new SparseArray<>();
            }
            ArrayList<WeakReference> templates = listeners.get(action);
            if (templates == null) {
                templates = new ArrayList<>();
                listeners.put(action, templates);
            }
            // Duplicates are not checked, so registering the same handler twice makes it receive
            // each message twice.
            templates.add(new WeakReference<>(listener));
        }
    }
}
