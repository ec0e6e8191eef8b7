/*
 * Stand-in for the helper library's class of this name, which can't be had: only the members that
 * this project calls.
 */
package com.ai.ipu.basic.file;

import java.io.File;

public class FileUtil {

    /**
     * Joins two path parts with the platform's separator.
     */
    public static String connectFilePath(String parent, String child) {
        return new File(parent, child).getPath();
    }
}
