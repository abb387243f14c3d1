/*
 * The result type is up to each implementation; failures surface as JsonReadException.
 */
package parser;

import json.JsonReadException;
import json.JsonReader;

/**
 * Reads one value at the reader's position, scaling what it reads.
 */
public interface ValueParser {
    Object parse(JsonReader jsonReader, float scale) throws JsonReadException;
}
