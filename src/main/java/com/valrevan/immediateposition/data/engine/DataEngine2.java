package com.valrevan.immediateposition.data.engine;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Selection state shared by the fence screens and the device pickers they open.
 */
public class DataEngine2 {

    private static final DataEngine2 instance = new DataEngine2();

    /** Car ids picked to be linked to the fence being edited. */
    public static Set<String> selectedCarIds = new LinkedHashSet<>();

    /** Name of the account whose devices are picked, shown by the picker. */
    public String currentUser;

    public static DataEngine2 getInstance() {
        return instance;
    }
}
