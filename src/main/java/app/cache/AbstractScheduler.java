package app.cache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An executor with one worker thread named after the scheduler. Records waiting in the queue run
 * in the queue comparator's order. Use execute(): submit() wraps them in FutureTasks the comparator
 * cannot order.
 */
public abstract class AbstractScheduler<T extends Runnable> extends ThreadPoolExecutor {

    @SuppressWarnings("unchecked")
    public AbstractScheduler(final String name, TimeUnit unit, PriorityBlockingQueue<T> queue) {
        super(1, 1, 0L, unit, (BlockingQueue<Runnable>) (BlockingQueue<?>) queue,
                runnable -> new Thread(runnable, name));
    }
}
