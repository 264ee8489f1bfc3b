/*
 * Runs one-click login work on a shared cached thread pool that creates threads on demand and
 * reuses idle ones.
 */
package com.raldeno.social.mytel.uitls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 一键登录用的后台线程池
 */
public class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
