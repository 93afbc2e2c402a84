/*
 * Runnable that appends one line to a file, opening it per run and closing it in finally; any
 * exception is printed, not rethrown, so a failed write loses just that line.
 */
package logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 供 {@link AppLogger} 使用的内部辅助类，该类由 {@link app.thread.ThreadUtils} 管理，用于异步写日志行到文件中。
 */
final class LogWriter implements Runnable {

    private File file;

    private String line;

    LogWriter(File f, String msg) {
        file = f;
        line = msg;
    }

    @Override
    public void run() {
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(file,
                    true)));
            pw.println(line);
            pw.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

}
