package threads;

/**
 * The state one thread keeps for itself; each thread gets a new one.
 */
public final class ThreadState {
}
