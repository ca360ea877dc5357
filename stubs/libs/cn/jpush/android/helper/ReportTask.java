// Stand-in for the JPush client SDK's report task (not served here): a runnable that calls onReport.
package cn.jpush.android.helper;

public abstract class ReportTask implements Runnable {
    public abstract void onReport();

    @Override
    public void run() {
        onReport();
    }
}
