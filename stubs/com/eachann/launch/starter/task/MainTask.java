// Stand-in for the launch starter library (not public): a start-up task that runs on the calling (main) thread.
package com.eachann.launch.starter.task;

public abstract class MainTask extends Task {
}
