/*
 * Each object returned by open is later handed back to close, and getDataClass names the class of
 * those objects.
 */
package loader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a file as the data a loader reads, and closes that data again.
 */
public interface FileOpener {
    Object open(File file) throws FileNotFoundException;

    void close(Object data) throws IOException;

    Class getDataClass();
}
