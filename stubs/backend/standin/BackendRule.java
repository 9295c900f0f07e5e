/*
 * JUnit rule for tests that talk to the stand-in backend (Backend): before each test the server answers from a
 * fresh store read from the test's data file, so what one test posts never reaches the next.
 *   @Rule public BackendRule backend = new BackendRule("src/test/resources/<area>/data.json");
 * await(condition) runs the app's main looper until the condition holds (the stand-in answers on its own threads);
 * settle() runs it until no request came for a while, none is still with the app's HTTP pools and the looper is empty.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.xutils.common.task.PriorityExecutor;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

public class BackendRule extends ExternalResource {

    private final File dataFile;
    private Backend backend;

    /** dataFile: a path from the project's folder. */
    public BackendRule(String dataFile) {
        this.dataFile = new File(dataFile);
    }

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(dataFile);
    }

    /** The records of an entity as the stand-in keeps them now. */
    public List<JsonObject> records(String entity) {
        return backend.records(entity);
    }

    /** The first record of entity whose field equals value, or null. */
    public JsonObject find(String entity, String field, String value) {
        return backend.find(entity, field, value);
    }

    /** Idles the main looper until condition holds; false after 20 s. */
    public boolean await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Idles the main looper until no request is open, none came for 700 ms, xUtils' request pools hold none (a request
     * still in its TLS handshake, or whose answer is not yet handed to the looper, has not reached or left the stand-in)
     * and the looper is empty.
     */
    public void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        await(() -> backend.quietSince(start) > 700 && idle("HTTP_EXECUTOR") && idle("CACHE_EXECUTOR")
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits, leaving the main looper alone, until every request sent so far is answered and its answer waits on the
     * looper, so the answers run in the order they came when the looper next runs; false after 20 s.
     */
    public boolean answered() throws InterruptedException {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() < start + 20000) {
            if (backend.quietSince(start) > 200 && idle("HTTP_EXECUTOR") && idle("CACHE_EXECUTOR")) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Whether xUtils' request pool of that name (a static field of HttpTask) neither runs nor queues a request. */
    private static boolean idle(String pool) {
        try {
            Field field = Class.forName("org.xutils.http.HttpTask").getDeclaredField(pool);
            field.setAccessible(true);
            ThreadPoolExecutor executor = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
            return executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
