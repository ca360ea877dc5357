package com.valrevan.immediateposition.data.engine;

import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Device/group list engine of the list screens. This copy holds only what the map type screen
 * calls (stop and forget before the app restarts on the new map).
 */
public class DataEngine {
    private static volatile DataEngine instance;

    private boolean stopped = false;
    private long groupFilter = 0L;
    private long currentGroup = 0L;
    private String searchKeyword = "";
    private final List<Group> groups = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();

    private DataEngine() {
    }

    public static DataEngine getInstance() {
        if (instance == null) {
            synchronized (DataEngine.class) {
                if (instance == null) {
                    instance = new DataEngine();
                }
            }
        }
        return instance;
    }

    /** Drops late responses until the next request. */
    public void stopAll() {
        stopped = true;
    }

    /** Forgets every result, filter and keyword, e.g. when the map type changes. */
    public void clear() {
        groups.clear();
        devices.clear();
        groupFilter = 0L;
        currentGroup = 0L;
        searchKeyword = "";
    }
}
