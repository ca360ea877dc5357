package com.valrevan.immediateposition.data.engine;

/**
 * Device/group list engine of the list screens (owned by the list part; this copy holds only the
 * members the device contact screen uses).
 */
public class DataEngine {
    private static volatile DataEngine instance;

    /** Cleared by the device contact screen when it resumes the engine. */
    public boolean paused;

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
}
