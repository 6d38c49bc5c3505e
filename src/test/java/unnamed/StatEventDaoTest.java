package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.Stat;
import com.yao.guang.statistics.cache.repository.StatDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules of the local stat queue (the DAO's SQL, table_stat_event): an event waits until a batch takes it
 * (is_upload), a batch the server did not confirm goes back to the queue at the next start, a confirmed one
 * (uploaded) is deleted, and a batch holds 200 events at most. The queue is a database file: it outlives the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StatEventDaoTest {
    private static final String DB = "stat-queue-test";
    private final Context context = RuntimeEnvironment.getApplication();
    private StatDatabase database;
    private StatEventDao dao;

    @Before
    public void setUp() {
        open();
    }

    @After
    public void tearDown() {
        database.close();
        context.deleteDatabase(DB);
    }

    private void open() {
        database = Room.databaseBuilder(context, StatDatabase.class, DB).allowMainThreadQueries().build();
        dao = database.statDao();
    }

    private Stat event(String name) throws Exception {
        return StatHelper.createStat(name, new JSONObject().put("k", name));
    }

    @Test
    public void aQueuedEventOutlivesARestartUntilItsBatchIsConfirmed() throws Exception {
        Stat stat = event("click");
        dao.insertStat(stat);
        database.close();
        open();

        List<Stat> pending = dao.getPendingStats();
        assertEquals(1, pending.size());
        assertEquals(stat.sessionId, pending.get(0).sessionId);
        assertEquals(stat.content, pending.get(0).content);

        List<String> ids = Collections.singletonList(stat.sessionId);
        dao.markQueued(ids);
        assertEquals(0, dao.countPending());

        dao.resetUploadFlags();
        assertEquals(1, dao.countPending());

        dao.markQueued(ids);
        dao.markUploaded(ids);
        dao.resetUploadFlags();
        assertEquals(0, dao.countPending());
        dao.deleteUploaded();
        database.close();
        open();
        assertEquals(0, dao.countPending());
        assertTrue(dao.getPendingStats().isEmpty());
    }

    @Test
    public void aBatchHoldsAtMost200Events() throws Exception {
        List<Stat> stats = new ArrayList<>();
        for (int i = 0; i < 230; i++) {
            stats.add(event("e" + i));
        }
        dao.insertStats(stats);
        assertEquals(230, dao.countPending());
        assertEquals(200, dao.getPendingStats().size());
    }
}
