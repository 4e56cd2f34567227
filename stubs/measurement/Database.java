// Stand-in for the Play services measurement local database.
package measurement;

import android.database.sqlite.SQLiteDatabase;

/**
 * open() makes an in-memory SQLite database.
 */
public class Database extends Component {
    private SQLiteDatabase database;

    public Database(MeasurementService service) {
        super(service);
    }

    public void open() {
        database = SQLiteDatabase.create(null);
    }

    public boolean isReady() {
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
