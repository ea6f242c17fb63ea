/*
 * Routes download snapshots to a single receiver. Snapshots marked IFlowDirectly are delivered on
 * the caller's thread. All others are queued to one daemon thread, which delivers them in arrival
 * order. The receiver field is volatile, so a setReceiver on one thread is seen by inflow on
 * another.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** Carries download-status notices to their receiver: flow-directly ones at once, others in order on one thread. */
public class MessageSnapshotFlow {
    /**
     * A daemon thread, so this worker does not keep the JVM alive.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DownloadNotice");
        t.setDaemon(true);
        return t;
    });
    private volatile Consumer<MessageSnapshot> receiver;

    public void setReceiver(Consumer<MessageSnapshot> receiver) {
        this.receiver = receiver;
    }

    public void inflow(MessageSnapshot snapshot) {
        // The receiver is read once into a local. A queued snapshot goes to the receiver present
        // at inflow time, even if setReceiver changes it first. With no receiver the snapshot is
        // dropped.
        Consumer<MessageSnapshot> target = receiver;
        if (target == null) {
            return;
        }
        if (snapshot instanceof MessageSnapshot.IFlowDirectly) {
            target.accept(snapshot);
        } else {
            thread.execute(() -> target.accept(snapshot));
        }
    }

    /** The one flow. */
    public static class HolderClass {
        public static final MessageSnapshotFlow INSTANCE = new MessageSnapshotFlow();
    }
}
