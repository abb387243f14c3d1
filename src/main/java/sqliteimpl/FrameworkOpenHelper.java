/*
 * Adapts the platform SQLiteOpenHelper to OpenHelper by forwarding its create and upgrade hooks to
 * the callback from OpenHelperConfig, and puts named databases in the no-backup directory when
 * asked.
 */
package sqliteimpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

/**
 * The framework's SQLiteOpenHelper, creating and upgrading through the config's callback.
 */
public final class FrameworkOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final OpenHelperConfig.Callback callback;

    public FrameworkOpenHelper(Context context, String name, OpenHelperConfig.Callback callback, boolean useNoBackupDirectory) {
        // A full path makes SQLiteOpenHelper use that file instead of its default databases
        // directory, while a null name stays in memory whatever the flag says. callback must be
        // non-null here, and its version at least 1, as SQLiteOpenHelper requires.
        super(context, useNoBackupDirectory && name != null ? new File(context.getNoBackupFilesDir(), name).getPath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The platform calls this only when the file has no schema yet.
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
