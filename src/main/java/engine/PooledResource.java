package engine;

/**
 * A resource that a pool hands out anew each time it has none to reuse.
 */
public class PooledResource implements Resource {
}
