/*
 * Being an IOException, it still reaches existing IOException handlers.
 */
package json;

import java.io.IOException;

/**
 * A JSON text that could not be read.
 */
public final class JsonReadException extends IOException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
