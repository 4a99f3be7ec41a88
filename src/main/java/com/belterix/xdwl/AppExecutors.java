/*
 * Runs background network work on three shared threads; tasks beyond three wait in the pool's
 * queue in submission order.
 */
package com.belterix.xdwl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
