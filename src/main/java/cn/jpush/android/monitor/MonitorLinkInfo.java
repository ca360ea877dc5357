/*
 * Mutable holder for a monitor link and its numeric type, with setters that return this so calls
 * chain; toString puts both fields on separate lines for logging.
 */
package cn.jpush.android.monitor;

public class MonitorLinkInfo {
    private int type;
    private String link;

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "\n MonitorLinkInfo{" +
                "\n linkType=" + type +
                ",\n monitorLink='" + link + "\n}";
    }

    public MonitorLinkInfo setType(int type) {
        this.type = type;
        return this;
    }

    public MonitorLinkInfo setLink(String link) {
        this.link = link;
        return this;
    }
}
