/*
 * An empty interface with no methods; it declares nothing to implement.
 */
package hooks;

public interface Hook {
}
