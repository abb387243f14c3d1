/*
 * A single no-argument callback; any detail comes from the implementing object.
 */
package events;

public interface EventListener {
    void onEvent();
}
