/*
 * Both values are fixed at construction and exposed as final fields; the count is stored as given.
 */
package executors;

import java.util.concurrent.Executor;

/**
 * An executor together with the number of threads it runs.
 */
public final class ExecutorHolder {
    public final int threadCount;
    public final Executor executor;

    public ExecutorHolder(int threadCount, Executor executor) {
        this.threadCount = threadCount;
        this.executor = executor;
    }
}
