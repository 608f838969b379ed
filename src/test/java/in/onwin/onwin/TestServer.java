package in.onwin.onwin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server once, points the app's base URLs at it, and waits for the app's
 * asynchronous calls by idling the main looper (Retrofit posts its callbacks there).
 */
public final class TestServer {
    private static StubServer server;
    private static final java.util.Map<String, Integer> awaited = new java.util.HashMap<>();

    /**
     * The running stand-in, with its state put back to the data file's. The VM is named as a
     * device's, so that Retrofit posts its callbacks to the main looper as it does on Android.
     */
    public static StubServer start() {
        // Retrofit picks its platform when it is first loaded, so this must run before any
        // Retrofit use.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // ButterKnife re-enables clicks from a main-looper task that an earlier test may have left unrun.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target.
            enabled.setBoolean(null, true);
            // One server serves the whole run. Later tests reset it instead of starting another.
            if (server == null) {
                server = new StubServer().start();
            } else {
                server.reset();
            }
            awaited.clear();
            return server;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        throw new AssertionError("timed out waiting on the main looper");
    }

    /** Waits until the app calls the path once more than at the last wait, then lets its callback run. */
    public static void awaitCall(String path) {
        // This counts its own waits per path. After one awaitCall("user"), before is 1, and the
        // next wait needs a second request. If two requests arrive before the first wait, the
        // second wait returns at once.
        int before = awaited.getOrDefault(path, 0);
        idleUntil(() -> count(path) > before);
        awaited.put(path, before + 1);
        // About 300 ms more, because a request reaching the server comes before its response and
        // the callback.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /**
     * Lets every call that the app started be answered and its callback run: idles the main looper
     * until the stand-in has received no new request, and no OkHttp call is running (OkHttp names
     * its thread after the URL while it does), for a quiet spell of 300 ms. Each test class that
     * uses the stand-in calls it after each test, so that no callback runs in the next test's set-up.
     */
    public static void settle() {
        if (server == null) {
            return;
        }
        // -1 makes the first pass count as activity.
        int seen = -1;
        long quietSince = 0;
        // After 30 s this returns without failing.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.requestedPaths().size();
            long time = System.currentTimeMillis();
            if (now != seen || callsRunning()) {
                seen = now;
                quietSince = time;
            } else if (time - quietSince >= 300) {
                return;
            }
            sleep(20);
        }
    }

    private static boolean callsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    private static int count(String path) {
        int n = 0;
        for (String p : server.requestedPaths()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
