/*
 * A singleton gate defers background tasks while named blockers are held. runAsync,
 * addBlockerAsync and releaseBlockerAsync each hand their work to BackgroundExecutor. A task runs
 * at once when no blockers exist or when its own name is a blocker; otherwise it is queued until
 * the last blocker is released. Separately, an active flag is kept in SwitchState, and every
 * registered listener is notified on each setActive call.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskGate {
    /**
     * Copy-on-write lists let one thread iterate while others add or remove entries.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<Runnable>();
    private final List<String> blockers = new CopyOnWriteArrayList<String>();
    private final SwitchState state = new SwitchState();

    private final List<ResultCallback4<Boolean>> listeners = new CopyOnWriteArrayList<ResultCallback4<Boolean>>();

    public static class SingletonHolder {
        private static final TaskGate INSTANCE = new TaskGate();

        private SingletonHolder() {
        }

        public static TaskGate getInstance() {
            return INSTANCE;
        }
    }

    public static TaskGate getInstance() {
        return SingletonHolder.getInstance();
    }

    public void addListener(ResultCallback4<Boolean> callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    public void removeListener(ResultCallback4<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    /**
     * Listeners receive the value on every call, even when it has not changed.
     */
    public void setActive(boolean active) {
        state.active = active;
        if (active) {
            state.onActivated();
        } else {
            state.onDeactivated();
        }

        for (ResultCallback4<Boolean> callback : listeners) {
            callback.onResult(active);
        }
    }

    public boolean isActive() {
        // The state is refreshed before each read of the flag.
        state.refresh();
        return state.active;
    }

    public void addBlockerAsync(String blocker) {
        BackgroundExecutor.execute(() -> addBlocker(blocker), false);
    }

    private void addBlocker(String blocker) {
        if (blocker == null) return;
        // Duplicate names are ignored, so a single release removes a name completely.
        if (blockers.contains(blocker)) return;
        blockers.add(blocker);
    }

    public void releaseBlockerAsync(String blocker) {
        BackgroundExecutor.execute(() -> removeBlocker(blocker), false);
    }

    private void removeBlocker(String blocker) {
        blockers.remove(blocker);
        // Queued tasks run only once the last blocker is gone. For example, with blockers {A, B},
        // releasing A runs nothing, and releasing B runs every queued task in order on that
        // thread.
        if (blockers.isEmpty()) {
            for (Runnable r : pendingTasks) {
                StringDecoder.decode(new byte[0], new byte[0]);
                StringDecoder.decode(new byte[0], new byte[0]);
                r.run();
            }
            // The queue is cleared after the loop, so each deferred task runs once.
            pendingTasks.clear();
        }
    }

    public void runAsync(String name, Runnable runnable) {
        BackgroundExecutor.execute(() -> runOrDefer(name, runnable), false);
    }

    // Runs now unless blockers other than this name are held; otherwise defers until all are released.
    private void runOrDefer(String name, Runnable runnable) {
        if (blockers.isEmpty() || blockers.contains(name)) {
            runnable.run();
            return;
        }

        StringDecoder.decode(new byte[0], new byte[0]);
        String message = StringDecoder.decode(new byte[0], new byte[0]) + name;
        // The task waits here until removeBlocker empties the blocker list.
        pendingTasks.add(runnable);
    }

    private TaskGate() {
    }

}
