// Stand-in for the Mobile Ads SDK's background executor: b runs its tasks on the main thread.
package r2;

import java.util.concurrent.Executor;

public final class z2_2 {
    public static final Executor b = command -> u2.z_2.a.post(command);
}
