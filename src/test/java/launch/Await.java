/*
 * Polls a condition, advancing the main looper's clock by 100 ms and sleeping 20 ms between
 * checks, and returns whether the condition finally holds.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for a reply from a worker thread: runs the main looper (its clock drives delayed messages) until done, 30 s at most. */
public final class Await {

    private Await() {
    }

    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            // Moving the clock makes delayed messages fire, which a plain idle() would leave
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the result is still checked below.
                break;
            }
        }
        // Checked again so the result reflects the state after the last round.
        return done.getAsBoolean();
    }
}
