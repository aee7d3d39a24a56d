/*
 * Holds one row of the drug table as eleven strings, read once from a cursor, never changed and
 * exposed through getters.
 */
package sala.x9.drugdictionary.offline.forfree.Model;

import android.database.Cursor;

/** One drug of the offline database; a section may be empty. */
public class Drug {
    private final String id, name, about, use, how, side, precaution, interaction, missed, storage, parent;

    /** Reads a row whose columns stand in the order of these fields. */
    public Drug(Cursor c) {
        // Columns are read by position, not by name. With the adapter's SELECT *, the table must
        // list id, name, about, use, how, side, precaution, interaction, missed, storage and
        // parent in that order, or sections land in the wrong fields; a NULL cell gives null.
        id = c.getString(0);
        name = c.getString(1);
        about = c.getString(2);
        use = c.getString(3);
        how = c.getString(4);
        side = c.getString(5);
        precaution = c.getString(6);
        interaction = c.getString(7);
        missed = c.getString(8);
        storage = c.getString(9);
        parent = c.getString(10);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getUse() {
        return use;
    }

    public String getHow() {
        return how;
    }

    public String getSide() {
        return side;
    }

    public String getPrecaution() {
        return precaution;
    }

    public String getInteraction() {
        return interaction;
    }

    public String getMissed() {
        return missed;
    }

    public String getStorage() {
        return storage;
    }

    public String getParent() {
        return parent;
    }
}
