/*
 * Copies the bundled drugs.db asset into the app's database folder when no copy is there yet,
 * opens that copy read-only and turns rows of the drug table into Drug objects. Calls must go
 * createDatabase, open, the getters, then close. db stays null until open, so a getter called
 * earlier throws. Both getters run through query, which builds one Drug per row.
 */
package sala.x9.drugdictionary.offline.forfree.Datalocal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import sala.x9.drugdictionary.offline.forfree.Model.Drug;

/**
 * Reads the drugs of the SQLite database bundled in the assets, copied to the app's database path
 * on first use.
 */
public class Drug_DataAdapter {
    private static final String DB_NAME = "drugs.db";
    private static final String SELECT = "SELECT * FROM drug";
    private final Context context;
    private SQLiteDatabase db;

    public Drug_DataAdapter(Context context) {
        this.context = context;
    }

    public void createDatabase() {
        File file = context.getDatabasePath(DB_NAME);
        // An existing copy is kept as it is, so a changed asset does not replace it.
        if (!file.exists()) {
            // Files.copy needs the parent folder to exist.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void open() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** The drug with that id, or null when none has it. */
    public Drug getDrug(String id) {
        // The id is bound as a parameter, not pasted into the SQL; if several rows shared it, the
        // first one returned wins.
        ArrayList<Drug> drugs = query(SELECT + " WHERE id = ?", id);
        return drugs.isEmpty() ? null : drugs.get(0);
    }

    public ArrayList<Drug> getAllDrugs() {
        return query(SELECT + " ORDER BY name");
    }

    public void close() {
        db.close();
    }

    private ArrayList<Drug> query(String sql, String... args) {
        ArrayList<Drug> drugs = new ArrayList<>();
        // Try-with-resources closes the cursor even when a Drug constructor throws partway through
        // the rows.
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                drugs.add(new Drug(c));
            }
        }
        return drugs;
    }
}
