package text;

/**
 * Decides the direction of a text.
 */
public interface DirectionHeuristic {
}
