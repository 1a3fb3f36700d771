/*
 * Pairs a file path with its FileCategory, both held in public mutable fields.
 */
package com.fenletor.android.tools;

import com.fenletor.android.api.requests.FileCategory;

public class FileInfo {
    public String path;
    public FileCategory fileCategory;

    public FileInfo(String path, FileCategory fileCategory) {
        this.path = path;
        this.fileCategory = fileCategory;
    }
}
