/*
 * Checks the printed form of each result: success and in-progress print their state name, while a
 * failure adds its exception's message in parentheses, or null when there is none.
 */
package app.result;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultTest {
    @Test
    public void eachResultPrintsItsState() {
        assertEquals("SUCCESS", ResultConstants.SUCCESS_RESULT.toString());
        assertEquals("IN_PROGRESS", ResultConstants.IN_PROGRESS_RESULT.toString());
        assertEquals("FAILURE (disk full)", new Failure(new IllegalStateException("disk full")).toString());
        assertEquals("FAILURE (null)", new Failure(new IllegalStateException()).toString());
    }
}
