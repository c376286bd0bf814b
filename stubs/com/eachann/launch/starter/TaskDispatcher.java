// Stand-in for the launch starter library (not public): runs main tasks in order, then the rest on one worker thread.
package com.eachann.launch.starter;

import android.content.Context;
import android.util.Log;

import com.eachann.launch.starter.task.MainTask;
import com.eachann.launch.starter.task.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDispatcher {
    private static Context context;
    private final List<Task> tasks = new ArrayList<>();
    private CountDownLatch latch = new CountDownLatch(0);

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        TaskDispatcher.context = context;
    }

    public static TaskDispatcher createInstance() {
        if (context == null) throw new IllegalStateException("TaskDispatcher.init() has not been called");
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) tasks.add(task);
        return this;
    }

    public void start() {
        List<Task> background = new ArrayList<>();
        for (Task task : tasks) {
            if (task instanceof MainTask) task.run();
            else background.add(task);
        }
        latch = new CountDownLatch(background.size());
        if (background.isEmpty()) return;
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "TaskDispatcher");
            thread.setDaemon(true);
            return thread;
        });
        for (Task task : background) {
            executor.execute(() -> {
                try {
                    task.run();
                } catch (Throwable t) {
                    Log.e("TaskDispatcher", "task failed: " + task.getClass().getName(), t);
                } finally {
                    latch.countDown();
                }
            });
        }
        executor.shutdown();
    }

    public void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
