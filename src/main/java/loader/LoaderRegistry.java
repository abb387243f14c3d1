package loader;

/**
 * The loaders known to a load, which a factory may build on.
 */
public final class LoaderRegistry {
}
