/*
 * Reports a file's size in bytes for either a filesystem path or a content URI string, returning 0
 * instead of throwing.
 */
package com.ixvera.common.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 文件大小（字节），path 可为文件路径或 content:// 地址；取不到时为 0
     */
    public long getFileSizeL(Context context, String path) {
        if (path == null) {
            return 0;
        }
        if (path.startsWith("content://")) {
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                // getLength can return AssetFileDescriptor.UNKNOWN_LENGTH (-1), which Math.max
                // turns into 0.
                return fd == null ? 0 : Math.max(fd.getLength(), 0);
            } catch (Exception e) {
                return 0;
            }
        }
        // File.length returns 0 for a path that does not exist.
        return new File(path).length();
    }
}
