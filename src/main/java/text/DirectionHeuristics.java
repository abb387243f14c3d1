package text;

public final class DirectionHeuristics {
    /** The heuristic used when a text names none. */
    public static final DirectionHeuristic DEFAULT = new DirectionHeuristic() {
    };

    private DirectionHeuristics() {
    }
}
