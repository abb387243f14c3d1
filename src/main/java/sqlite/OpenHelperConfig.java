/*
 * Immutable set of inputs for opening one database; Callback carries the schema version together
 * with the create and upgrade steps run against it.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database to open: its file name (null for one in memory), the callback that creates and
 * upgrades it, and whether its file goes in the no-backup directory.
 */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;

    public OpenHelperConfig(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }

    /**
     * Subclassed per schema; its version is the one FrameworkOpenHelper hands to SQLiteOpenHelper
     * to compare with the version stored in the file.
     */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        /**
         * oldVersion is the version found in the file and newVersion the callback's version.
         */
        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
