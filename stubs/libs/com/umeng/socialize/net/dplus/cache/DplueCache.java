// Stand-in for the Umeng share SDK's cache helper (not served here): deletes a file or a whole folder.
package com.umeng.socialize.net.dplus.cache;

import java.io.File;

public class DplueCache {
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
