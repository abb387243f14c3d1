/*
 * Checks two behaviours of the shared AesCmacKeyParser instance: getTextDirection over a prefix of
 * a string, and create, which builds a SQLiteOpenHelper from an OpenHelperConfig. The database
 * test opens the same file twice with rising callback versions. The second open must therefore
 * find the first one's file and run an upgrade, not a create.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.OpenHelperConfig;

@RunWith(RobolectricTestRunner.class)
public class AesCmacKeyParserTest {
    private final AesCmacKeyParser parser = AesCmacKeyParser.instance;

    @Test
    public void firstStrongCharacterSetsTheDirection() {
        // Only the first len characters are scanned. Length 5 reaches the Latin 'a' and yields 1;
        // length 2 sees only digits and yields 2.
        assertEquals(1, parser.getTextDirection("12abc", 5));
        assertEquals(2, parser.getTextDirection("12abc", 2));
        // Length 8 ends just before 'a', so the Hebrew letters are the first strong characters and
        // yield 0.
        assertEquals(0, parser.getTextDirection("12 \u05e9\u05dc\u05d5\u05dd abc", 8));
        // Unicode embedding controls count as strong: U+202B yields 0 before Latin text, and
        // U+202A yields 1 before a Hebrew letter.
        assertEquals(0, parser.getTextDirection("\u202babc", 4));
        assertEquals(1, parser.getTextDirection("\u202a\u05e9", 2));
        // Length 0 scans nothing and yields 2, like a digits-only prefix.
        assertEquals(2, parser.getTextDirection("abc", 0));
    }

    @Test
    public void openHelperCreatesAndUpgradesItsDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder calls = new StringBuilder();
        // Both passes use the same file name, so version 2 reopens the file that version 1
        // created.
        for (int version = 1; version <= 2; version++) {
            OpenHelperConfig.Callback callback = new OpenHelperConfig.Callback(version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE events (name TEXT)");
                    calls.append("create ");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    calls.append("upgrade ").append(oldVersion).append(newVersion);
                }
            };
            // The path assertion below shows the helper places the database under
            // getNoBackupFilesDir.
            SQLiteOpenHelper helper = (SQLiteOpenHelper) parser.create(new OpenHelperConfig(context, "events.db", callback, true));
            SQLiteDatabase db = helper.getWritableDatabase();
            // The insert only works if the events table exists; on the second pass it comes from
            // the file kept by the first.
            db.execSQL("INSERT INTO events VALUES (?)", new Object[]{"open"});
            assertEquals(new File(context.getNoBackupFilesDir(), "events.db").getPath(), db.getPath());
            helper.close();
        }
        // The first open creates the table; the second finds version 1 on disk and upgrades from 1
        // to 2, with no second create.
        assertEquals("create upgrade 12", calls.toString());
        assertTrue(new File(context.getNoBackupFilesDir(), "events.db").exists());
    }
}
