/*
 * Converts one Resource into another, guided by the load's Options.
 */
package transcode;

import engine.Resource;
import options.Options;

public interface Transcoder {
    Resource transcode(Resource resource, Options options);
}
