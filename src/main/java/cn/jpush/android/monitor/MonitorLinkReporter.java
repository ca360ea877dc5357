/*
 * Sends monitor links as HTTP GET requests from a background task. Each link is first resolved by
 * its type: type 1 is sent unchanged, type 2 has its placeholders filled, and other types resolve
 * to an empty string and are skipped. Errors are logged, never thrown.
 */
package cn.jpush.android.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.ReportTask;
import cn.jpush.android.http.HttpHelper;
import cn.jpush.android.thread.TaskExecutor;

public class MonitorLinkReporter {

    public static void reportLink(Context context, MonitorLinkAction linkReport) {
        try {
            String originLink = linkReport.getLink();
            int type = linkReport.getType();
            String reportLink = "";
            // An action id of zero or less leaves the __ACTION_ID__ placeholder in the link as it
            // is, while the duration and touch placeholders are always replaced.
            if (type == 1) {
                reportLink = originLink;
            } else if (type == 2) {
                // fill the link's placeholders with the recorded action and touch values
                reportLink = originLink.replace("__ACTION_ID__", linkReport.getActionId() > 0 ? "" + linkReport.getActionId(): "__ACTION_ID__")
                        .replace("__IMPRESSION_DURATION__", "" + linkReport.getImpressionDuration())
                        .replace("__DOWN_X__", "" + linkReport.getTouchPoints().getDownX())
                        .replace("__DOWN_Y__", "" + linkReport.getTouchPoints().getDownY())
                        .replace("__UP_X__", "" + linkReport.getTouchPoints().getUpX())
                        .replace("__UP_Y__", "" + linkReport.getTouchPoints().getUpY());
            }
            Logger.debug("JMonitorLinkReporter", "monitor link report, type: " + type + ", link: "+ originLink+ ", reportLink: " + reportLink);
            if (!TextUtils.isEmpty(reportLink)) {
                // Copied into its own variable because reportLink is reassigned above and so
                // cannot be captured by the anonymous task.
                String finalReportLink = reportLink;
                TaskExecutor.execute(context, new ReportTask() {
                    @Override
                    public void onReport() {
                        // This runs later on the executor, so failures here are caught and logged
                        // inside the task and not by the outer handler.
                        try {
                            Object responseObj = HttpHelper.get(finalReportLink, 3, 5000L);
                            Logger.debug("JMonitorLinkReporter", "onReport response: " + responseObj);
                        } catch (Throwable e) {
                            Logger.warn("JMonitorLinkReporter", "monitor link report failed, error: " + e.getMessage());
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Logger.warn("JMonitorLinkReporter", "report failed, error: " + e.getMessage());
        }
    }

    public static void reportLinks(Context context, ArrayList<MonitorLinkInfo> linkInfos) {
        if (linkInfos == null || linkInfos.isEmpty()) {
            return;
        } else {
            for (MonitorLinkInfo linkInfo : linkInfos) {
                // Each info becomes an action carrying only its type and link, so no action id,
                // duration or touch values are set on it.
                reportLink(context, new MonitorLinkAction().setType(linkInfo.getType()).setLink(linkInfo.getLink()));
            }
        }
    }
}
