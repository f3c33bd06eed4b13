package oracle.ocvs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;

/**
 * File helpers for the administrative files and the files sent over the connection.
 */
public final class OCVSFileUtil {
    /**
     * True where text files end their lines with a single line feed, as the server does.
     */
    public static final boolean IS_LF_PLATFORM = System.getProperty("line.separator").equals("\n");

    private OCVSFileUtil() {
    }

    /**
     * @return the lines of the file, or null if it does not exist
     */
    public static String[] readFileLines(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        Collection lines = new ArrayList();
        BufferedReader br = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = br.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            br.close();
        }
        return (String[])lines.toArray(new String[0]);
    }

    public static void writeFileLines(File file, String[] lines) throws IOException {
        BufferedWriter bw = new BufferedWriter(new FileWriter(file));
        try {
            for (int i = 0; i < lines.length; ++i) {
                bw.write(lines[i]);
                bw.newLine();
            }
        } finally {
            bw.close();
        }
    }

    /**
     * @param extension file name extension without the dot, or null
     */
    public static File createTempFile(String extension) throws IOException {
        return File.createTempFile("ocvs", extension != null ? '.' + extension : null);
    }

    /**
     * Moves a file, replacing the target; works across file systems.
     * 
     * @return false if the file could not be moved
     */
    public static boolean renameTo(File from, File to) {
        try {
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException ioe) {
            return false;
        }
    }

    public static boolean isFileSystemCaseSensitive() {
        return !new File("A").equals(new File("a"));
    }

    /**
     * @return a temporary copy of a text file with the server's line ends (line feeds)
     */
    public static File createServerEOLFile(File file) throws IOException {
        return convertEOLs(file, "\n");
    }

    /**
     * @return a temporary copy of a text file with this platform's line ends
     */
    public static File createPlatformEOLFile(File file) throws IOException {
        return convertEOLs(file, System.getProperty("line.separator"));
    }

    private static File convertEOLs(File file, String eol) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        File eolFile = createTempFile(null);
        Files.write(eolFile.toPath(), text.replaceAll("\r?\n", eol).getBytes("ISO-8859-1"));
        return eolFile;
    }
}
