/*
 * Stand-in for the helper library's interface of this name, which can't be had: only the members
 * that this project calls.
 */
package com.ai.ipu.basic.file;

import java.io.File;

/**
 * What a FileRecursion walk does with the files and folders it visits.
 */
public interface IFileOperation {

    void fileDo(File file) throws Exception;

    void dirDo(File file) throws Exception;

    void beforeDirDo(File file) throws Exception;

    boolean fileFliter(File dir, String name);

    boolean dirFliter(File dir, String name);
}
