// Stand-in for the JPush client SDK's task executor (not served here): runs each task on its own background thread.
package cn.jpush.android.thread;

import android.content.Context;

public class TaskExecutor {
    public static void execute(Context context, Runnable task) {
        new Thread(task, "jpush-task").start();
    }
}
