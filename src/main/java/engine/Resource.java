package engine;

/**
 * A decoded resource handed from one stage of a load to the next.
 */
public interface Resource {
}
