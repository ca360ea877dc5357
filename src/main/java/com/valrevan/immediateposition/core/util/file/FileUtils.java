package com.valrevan.immediateposition.core.util.file;

/**
 * File path helpers.
 */
public final class FileUtils {
    private static final String FILE_SCHEME = "file://";

    private FileUtils() {
    }

    /**
     * Turns a file URI string into a plain path; a plain path comes back unchanged.
     */
    public static String resolvePath(String path) {
        if (path != null && path.startsWith(FILE_SCHEME)) {
            return path.substring(FILE_SCHEME.length());
        }
        return path;
    }
}
