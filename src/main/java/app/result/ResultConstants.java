/*
 * Shared single instances of the success and in-progress results, reused instead of new
 * allocations.
 */
package app.result;

public interface ResultConstants {
    public static final Success SUCCESS_RESULT = new Success();
    public static final InProgress IN_PROGRESS_RESULT = new InProgress();
}
