/*
 * Measures storage: formats byte counts as KB, MB or GB text, reads free and total external
 * storage through StatFs, and sums file sizes below a path recursively.
 */
package com.cylatra.mobile.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public final class StorageUtils {

    public static String getFileSizeString(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;

        // Anything under 1 MB, including 0, is shown in KB with two decimals; e.g. 1536 bytes
        // gives 1536 / 1024 = "1.50 KB".
        if (bytes < sizeMb) {
            return df.format(bytes / sizeKb) + " KB";
        } else if (bytes < sizeGb) {
            return df.format(bytes / sizeMb) + " MB";
        } else if (bytes < sizeGb * sizeKb) {
            return df.format(bytes / sizeGb) + " GB";
        }

        // Sizes of 1024^4 bytes or more match no branch and yield an empty string.
        return "";
    }

    public static long getAvailableExternalStorage() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize;
        long availableBlocks;
        // Below API 18 only the int-returning StatFs getters exist; from 18 the long variants are
        // used so large volumes do not overflow.
        if (Build.VERSION.SDK_INT < 18) {
            availableBlocks = stat.getAvailableBlocks();
            blockSize = stat.getBlockSize();
        } else {
            availableBlocks = stat.getAvailableBlocksLong();
            blockSize = stat.getBlockSizeLong();
        }
        return availableBlocks * blockSize;
    }

    public static long getTotalExternalStorage() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize;
        long totalBlocks;
        if (Build.VERSION.SDK_INT < 18) {
            totalBlocks = stat.getBlockCount();
            blockSize = stat.getBlockSize();
        } else {
            totalBlocks = stat.getBlockCountLong();
            blockSize = stat.getBlockSizeLong();
        }
        return totalBlocks * blockSize;
    }

    public static long getDirectorySize(File path) {
        // Non-directories report length(), which is 0 for a missing file; an unreadable directory,
        // where listFiles gives null, counts as 0.
        if (path.isDirectory()) {
            long dirSize = 0;
            File[] files = path.listFiles();
            if (files != null) {
                for (File f : files) {
                    dirSize += getDirectorySize(f);
                }
            }
            return dirSize;
        } else {
            return path.length();
        }
    }
}
