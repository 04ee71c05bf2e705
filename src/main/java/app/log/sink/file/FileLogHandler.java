/*
 * Runs on a supplied Looper and appends log text to dated files in one directory. The constructor
 * queues a what=100 message, so the first message handled trims the directory; any other message
 * with a non-null obj is written as one append. Files are named date_index.txt, and writeLine
 * picks the file by starting from an index derived from the directory's file count, moving to a
 * higher index while the current file exists and exceeds the size limit. The date stamp is fixed
 * on first use, so a long-running handler keeps that day's name.
 */
package app.log.sink.file;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.logger.core.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>输出到本地文件</p>
 * <p>启动时文件数>=10则全部删除</p>
 * <p>文件名: 日期_log文件总条数(从0开始).txt, 每个文件1.5M</p>
 */

public class FileLogHandler extends Handler {


    private final File logDir;

    private String dateStamp;

    /**
     * Starts at 0; initFileCount sets it from the directory listing on the first write, and
     * nextFile raises it for each full file it skips.
     */
    private int fileIndex;// 用于生成文件名

    public FileLogHandler(Looper looper, String logDir) {
        super(looper);
        this.logDir = new File(logDir);
        sendEmptyMessage(100);
    }

    private void deleteFiles(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    file.delete();
                }
            }
        }
    }

    private void trimOldLogs(File root) {
        if (root != null) {
            File[] files = root.listFiles();
            // With ten or more entries every listed file is deleted, not only the older ones.
            if (files != null && files.length >= 10) {
                deleteFiles(files);
            }
        }
    }

    private String buildFileName(int fileIndex) {
        // Negative indices clamp to 0, so with an empty directory nextFile's index -1 still names
        // date_0.txt.
        return String.format("%s_%s.txt", getDateStamp(), Math.max(fileIndex, 0));
    }

    private File nextFile(File root) {
        // Starts one below the count: with 3 files in the directory the first candidate is index
        // 2.
        int i = fileIndex - 1;
        File file = new File(root, buildFileName(i));
        // Only files over 1501024 bytes are skipped; a missing or smaller file is appended to.
        while (file.exists() && file.length() > 1501024L) {
            file = new File(root, buildFileName(++i));
            fileIndex++;
        }
        return file;
    }

    private String getDateStamp() {
        if (dateStamp == null) {
            dateStamp = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date());
        }
        return dateStamp;
    }

    private void initFileCount(File root) {
        if (root == null) {
            fileIndex = 0;
            return;
        }
        // Only a write made while fileIndex is still 0 counts the directory; an empty directory
        // leaves it at 0, so the listing repeats on the next write.
        if (fileIndex == 0) {
            File[] files = root.listFiles();
            if (files != null) {
                fileIndex = files.length;
            }
        }
    }

    private boolean canWrite(String message) {
        return LogUtils.isExternalStorageMounted() && message != null && message.length() > 0;
    }

    private void writeLine(String content) {
        FileWriter writer = null;
        try {
            if (canWrite(content)) {
                initFileCount(logDir);
                File file = nextFile(logDir);
                writer = new FileWriter(file, true);
                writer.append(content);
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The 100 code queued by the constructor triggers trimming, never a write.
        if (msg.what == 100) {
            trimOldLogs(logDir);
        } else if (msg.obj != null) {
            writeLine(msg.obj.toString());
        }
    }
}
