/*
 * Stand-in for the helper library's class of this name, which can't be had: only the members that
 * this project calls.
 */
package com.ai.ipu.basic.file;

import java.io.File;

/**
 * Walks a folder: files that pass fileFliter go to fileDo; folders that pass dirFliter go to
 * beforeDirDo, are walked, then go to dirDo. A missing folder walks nothing.
 */
public class FileRecursion {

    private final IFileOperation operation;

    public FileRecursion(IFileOperation operation) {
        this.operation = operation;
    }

    public void recursion(String path) throws Exception {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (operation.dirFliter(dir, file.getName())) {
                    operation.beforeDirDo(file);
                    recursion(file.getPath());
                    operation.dirDo(file);
                }
            } else if (operation.fileFliter(dir, file.getName())) {
                operation.fileDo(file);
            }
        }
    }
}
