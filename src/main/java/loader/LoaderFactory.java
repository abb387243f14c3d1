/*
 * Builds one loader, with access to the registry of loaders it can build on.
 */
package loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
