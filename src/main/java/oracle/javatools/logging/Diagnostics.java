package oracle.javatools.logging;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Files and banners for diagnostic logs.
 */
public final class Diagnostics {
  private Diagnostics() {
  }

  /**
   * Creates a new, empty log file in the temporary directory whose name starts with the prefix;
   * the name is unique, so no other log shares the file.
   */
  public static File newLockedFile(String prefix) {
    try {
      return File.createTempFile(prefix + "-", ".log");
    } catch (IOException e) {
      throw new IllegalStateException("cannot create a diagnostics file", e);
    }
  }

  public static void writeBanner(Writer writer, String text) {
    StringBuilder line = new StringBuilder();
    for (int i = 0; i < text.length() + 8; i++)
      line.append('=');
    write(writer, line + "\n=== " + text + " ===\n" + line + "\n");
  }

  public static void writeSystemConfiguration(Writer writer) {
    Runtime runtime = Runtime.getRuntime();
    StringBuilder text = new StringBuilder();
    String[] keys = { "java.version", "java.vendor", "java.vm.name", "os.name", "os.version", "os.arch" };
    for (String key : keys)
      text.append(key).append(": ").append(System.getProperty(key)).append('\n');
    text.append("processors: ").append(runtime.availableProcessors()).append('\n');
    text.append("max memory: ").append(runtime.maxMemory() / (1024 * 1024)).append("MB\n");
    write(writer, text.toString());
  }

  private static void write(Writer writer, String text) {
    try {
      writer.write(text);
      writer.flush();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
