/*
 * Base type that stores a task's UUID, a state of type k_2 and a tag set, each assigned once by
 * the constructor.
 */
package app.result;

import a2.k_2;

import java.util.Set;
import java.util.UUID;

public abstract class BaseTask {
    public final UUID id;
    public final k_2 state;
    public final Set tags;

    public BaseTask(UUID id, k_2 state, Set tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
