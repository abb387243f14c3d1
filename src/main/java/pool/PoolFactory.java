/*
 * Supplies a new Object on each call to newInstance.
 */
package pool;

public interface PoolFactory {
    Object newInstance();
}
