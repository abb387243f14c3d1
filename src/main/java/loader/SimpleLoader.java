/*
 * Holds one int kind, fixed at construction; it has no behaviour of its own.
 */
package loader;

/**
 * A loader of the given kind that needs no other loader.
 */
public final class SimpleLoader implements Loader {
    public final int kind;

    public SimpleLoader(int kind) {
        this.kind = kind;
    }
}
