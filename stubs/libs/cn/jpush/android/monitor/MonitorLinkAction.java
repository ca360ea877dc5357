// Stand-in for the JPush client SDK's monitor-link action (not served here): the link, its type and the values its placeholders take.
package cn.jpush.android.monitor;

public class MonitorLinkAction {
    private int type;
    private String link;
    private long actionId;
    private long impressionDuration;
    private final TouchPoints touchPoints = new TouchPoints();

    public int getType() {
        return type;
    }

    public MonitorLinkAction setType(int type) {
        this.type = type;
        return this;
    }

    public String getLink() {
        return link;
    }

    public MonitorLinkAction setLink(String link) {
        this.link = link;
        return this;
    }

    public long getActionId() {
        return actionId;
    }

    public long getImpressionDuration() {
        return impressionDuration;
    }

    public TouchPoints getTouchPoints() {
        return touchPoints;
    }

    public static class TouchPoints {
        private int downX;
        private int downY;
        private int upX;
        private int upY;

        public int getDownX() {
            return downX;
        }

        public int getDownY() {
            return downY;
        }

        public int getUpX() {
            return upX;
        }

        public int getUpY() {
            return upY;
        }
    }
}
