// Stand-in for the launch starter library (not public): one start-up task; runs on a background thread.
package com.eachann.launch.starter.task;

public abstract class Task {
    public abstract void run();
}
