/*
 * An empty interface; it declares nothing, so implementing it adds no behaviour.
 */
package components;

public interface Component {
}
