/*
 * Yields one value typed only as Object, which callers cast.
 */
package flags;

public interface FlagSupplier {
    Object readValue();
}
