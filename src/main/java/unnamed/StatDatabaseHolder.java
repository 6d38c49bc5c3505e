/*
 * Creates one Room StatDatabase per process, lazily, and hands out it and its StatEventDao. The
 * Context comes from the AppConfig2 in ServiceRegistry. The database file name is the process
 * name, or the package name as a fallback, after two regex replacements, with a fixed prefix.
 * getDatabase uses double-checked locking, so the constructor runs at most once per process unless
 * it throws.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    /**
     * volatile makes the fully built holder visible to threads that read it in the unlocked first
     * check.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ((AppConfig2) ServiceRegistry.get(AppConfig2.class)).getContext();
        String processName = AppUtils3.getProcessName(context);
        // Falls back to the package name when AppUtils3 cannot resolve the process name, so the
        // database name is never built from null.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // The database file name is derived from the sanitized process name
        this.database = (StatDatabase) Room.databaseBuilder(context, StatDatabase.class, StringDecoder.decode(new byte[]{}, new byte[]{}) + processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).build();
    }

    public static StatDatabase getDatabase() {
        long currentTimeMillis = System.currentTimeMillis();
        // The unlocked check keeps calls after creation free of locking. The second check inside
        // the lock stops two threads that passed it together from both building a database.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713753683857L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows after the timing check. instance is still null, so the next call
                    // tries construction again.
                    throw th;
                }
            }
        }
        StatDatabase statDatabase = instance.database;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753683857L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }

    public static StatEventDao getStatDao() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every call goes through getDatabase, so the first DAO request is what triggers creation
        // of the database.
        StatEventDao statDao = getDatabase().statDao();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683857L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
