/*
 * Pairs an integer tag with a content string, and equality and hashing both use the two fields, so
 * it can serve as a value key in sets and maps.
 */
package com.valrevan.immediateposition.data.entity.monitor;

import java.util.Objects;

public class MonitorCarInfoStatus {
    public int tag;
    public String content;

    public MonitorCarInfoStatus() {
    }

    public MonitorCarInfoStatus(int tag, String content) {
        this.tag = tag;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a base instance, even
        // with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        MonitorCarInfoStatus group = (MonitorCarInfoStatus) o;
        // Objects.equals treats two null contents as equal.
        return tag == group.tag && Objects.equals(content, group.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, content);
    }

}
