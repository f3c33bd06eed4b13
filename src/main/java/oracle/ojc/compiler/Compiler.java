/*
 * Turns compiler arguments into an exit code. parseCommandLine walks the arguments, expanding
 * @argument files and wildcard patterns into SourcePackageRecord entries, while Options consumes
 * every other flag. A main overload then hands the list to main_internal. main_internal resolves
 * the boot, extension, class and source paths, splits the entries into .java files to compile and
 * other files to deploy, parses, copies deployables under the destination directory and prints
 * statistics. Static tables in Identifier, Symbol, Expression and Annotation are initialised at
 * the start of each main_internal run and released in its finally block, and loadBuffer is a
 * static buffer shared by all loads.
 */
package oracle.ojc.compiler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.ojc.interfaces.IdeEnv;
import oracle.ojc.interfaces.Log;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.DirectoryStorage;
import oracle.ojc.storage.FileStorage;

/**
 * Per-run state is only the parser built from the options and a flag set during deployment; all
 * other state used by a compilation lives in static fields of this and other classes.
 */
public final class Compiler {
    /**
     * Built from the options in the constructor. main_internal reads it back to parse and report
     * messages, and deployFiles reports directory-creation errors through it.
     */
    private Parser parser;
    /**
     * Set by deployFiles whenever a file matches a deploy extension, even if its copy is then
     * skipped as up to date. main_internal uses it to tell "nothing usable given" (print usage)
     * from "nothing needed doing".
     */
    private boolean foundDeployables;
    /**
     * Reusable byte buffer filled by loadFile. Only the first size bytes returned by the latest
     * loadFile are meaningful, because the next load overwrites it.
     */
    static byte[] loadBuffer;

    /**
     * Prints the current thread's stack trace and terminates the whole JVM with status -1, so it
     * never returns to the caller.
     */
    static void notImplemented() {
        Thread.dumpStack();
        System.exit(- 1);
    }

    Compiler(Options options) { parser = new Parser(options);
                                foundDeployables = false; }

    /**
     * Reads a whole storage into the static loadBuffer and returns its byte count. When the buffer
     * is too small it is replaced with one 1024 bytes larger than needed. For example, a 5000-byte
     * file allocates 6024 bytes, a 6000-byte file then reuses that buffer, and a 7000-byte file
     * allocates 8024. On any exception it reports errorCannotReadSource through the parser and
     * returns 0.
     */
    static int loadFile(Parser parser, Storage sourceFile) {
        try {
            sourceFile.open();
            int size = sourceFile.size();
            byte[] buffer = loadBuffer;
            if (buffer == null || buffer.length < size)
                buffer = loadBuffer = new byte[size + 1024];
            sourceFile.read(buffer);
            sourceFile.close();
            return size;
        } catch (Exception ex) {
            Error error = new Error(null, Error.errorCannotReadSource, 0,
                                      sourceFile.getPath());
            parser.error(error);
            // Keeps loadBuffer non-null after a failed first load, so callers that index it with
            // the returned size of 0 still have an array.
            if (loadBuffer == null)
                loadBuffer = new byte[0];
            return 0;
        }
    }

    /**
     * Reads the whole source into memory and writes it to a same-named file created in targetDir.
     * Failures are printed to the log as errorCannotCopy rather than thrown, so deployFiles
     * carries on with the next file.
     */
    private static void copyFile(Storage sourceFile,
                                 Storage targetDir,
                                 Log2 log) {
        try {
            sourceFile.open();
            byte[] buffer = sourceFile.read();
            sourceFile.close();
            Storage targetFile = targetDir.create(sourceFile.getName());
            targetFile.write(buffer, 0, buffer.length);
            targetFile.close();
            // With the resetClassTimestampToSource system property set to any value, the copy
            // takes the source's modification time. deployFiles' later check (source modDate <=
            // target modDate) then treats the copy as current.
            if (System.getProperty("resetClassTimestampToSource") != null &&
                targetFile instanceof FileStorage)
                ((FileStorage)targetFile).setLastModified(sourceFile.modDate());
        } catch (Exception ex) {
            Error error = new Error(null, Error.errorCannotCopy, 0,
                                      sourceFile.getPath(),
                                      targetDir.getPath());
            log.printError(error.message.getMessage());
        }
    }

    /**
     * Only on platforms whose file separator is a backslash is every '/' replaced by '\\';
     * elsewhere, and for null, the path comes back unchanged.
     */
    private static String changeForwardSlashesToBackwardSlashes(String path) {
        if (path != null && File.separator.charAt(0) == '\\')
            path = path.replace('/', '\\');
        return path;
    }
        
    private static String[] expandFile(String[] argv, int curIndex, Log2 log) {
        try {
            // Drops the leading '@' to get the file name.
            String fileName = argv[curIndex].substring(1);
            if (!new File(fileName).exists()) {
                // unable to read @filename
                Error error = new Error(null, Error.errorCannotReadSource, 0,
                                        fileName);
                log.printError(error.message.getMessage());
                return null;
            }
            FileInputStream argFile = new FileInputStream(fileName);
            // The file size is taken from available() and the contents are read with a single read
            // call.
            int fileSize = argFile.available(), i;
            byte[] buf = new byte[fileSize];
            argFile.read(buf, 0, fileSize);
            argFile.close();
            // firstChar is true while inside an argument, so only the first byte of each argument
            // bumps argCnt. inString flips on each double quote so that whitespace between quotes
            // stays part of the argument.
            boolean firstChar = false, inString = false;
            int argCnt = 0;
            // loop counts the number of argument in the argument file and also
            // removes the quote characters.
            for (i = 0; i < fileSize; i++) {            
                // A backquote directly before LF or CRLF continues the argument on the next line.
                // All of those bytes become 1, which the second pass drops, so "abc`" followed by
                // a newline and "def" yields the single argument abcdef.
                if (buf[i] == '`') {
                    if (i + 1 < fileSize && buf[i + 1] == '\n') {
                        buf[i++] = 1; 
                        buf[i] = 1;
                        continue;
                    } else if (i + 2 < fileSize && buf[i + 1] == '\r' && 
                               buf[i + 2] == '\n') {
                        buf[i++] = 1; 
                        buf[i++] = 1;
                        buf[i] = 1;
                        continue;
                    }
                }
                // Inside quotes every byte, whitespace included, counts as argument content.
                if (inString || !Character.isWhitespace((char) buf[i])) {
                    if (!firstChar) {
                        // skip to the new line if a comment is found
                        if (buf[i] == '#') {
                            for (; i < fileSize; i++) {
                                byte b = buf[i];
                                buf[i] = 0;
                                if (b  == '\n') {
                                    break;
                                }
                            }
                            continue;
                        }
                        firstChar = true;
                        argCnt++;
                    }
                    // Quote bytes are zeroed, so the quoted text "my dir/A.java" reaches the
                    // second pass as the byte run my dir/A.java.
                    if (buf[i] == '\"') {
                        buf[i] = 0;
                        inString = !inString;
                    }
                } else {
                    // Whitespace outside quotes becomes a 0 separator and ends the current
                    // argument.
                    buf[i] = 0;
                    firstChar = false;
                }
            }
            if (argCnt == 0) {
                // the file holds no arguments - move on.
                return argv;
            }
            // Arguments before curIndex keep their places, the file's argCnt arguments follow, and
            // the entries after the @file are shifted past them; the @file entry itself is
            // dropped. For example, {-g, @a, X.java} with two arguments in a gives {-g, a1, a2,
            // X.java}.
            String[] newArgv = new String[argCnt + argv.length - 1];
            if (curIndex > 0) {
                System.arraycopy(argv, 0, newArgv, 0, curIndex);
            }
            if (curIndex + 1 < argv.length) {
                System.arraycopy(argv, curIndex + 1, newArgv,
                                 curIndex + argCnt,
                                 argv.length - (curIndex + 1));
            }
            // add arguments one-by-one
            for (i = 0; i < fileSize; i++) {
                // Each maximal run of non-zero bytes is one argument; 1 bytes inside a run are
                // continuation markers, not terminators.
                if (buf[i] != 0) {
                    // determine the number of chars in this argument
                    // leave out the line continuation markers
                    int len = 0;
                    // Counts the bytes first so tmpbuf is sized exactly, without the continuation
                    // markers.
                    for (int j = i; j < fileSize && buf[j] != 0; j++) {
                        if (buf[j] != 1) {
                            len++;
                        }
                    }
                    byte[] tmpbuf = new byte[len];
                    len = 0;
                    for (; i < fileSize && buf[i] != 0; i++) {
                        if (buf[i] != 1) {
                            tmpbuf[len++] = buf[i];
                        }
                    }
                    // curIndex now serves as the write position, starting at the slot the @file
                    // entry occupied.
                    newArgv[curIndex++] = 
                        changeForwardSlashesToBackwardSlashes(new String(tmpbuf));
                }
            }
            return newArgv;
        } catch (Throwable tt) {
            // if there is an exception _in the expandFile method_ 
            // return same arguments
            return argv;
        }
    }

    private static void banner(Log log) {
        log.println("Acme Java Compiler " + 
                    11 + "." +
                    1 + "." + 
                    1);
        log.println("Copyright (c) 1997-2008 Acme Inc." +
                    " All Rights Reserved.");
    }

    static void standardUsage(Log log) {
        banner(log);
        log.println(Message.usageString + ": ojc <" + Message.optionsString +
                    "> <" + Message.sourceFilesString + "> <@" + 
                    Message.argumentFilesString + ">");
        log.println(Message.standardUsageScreen);
    }

    static void nonstandardUsage(Log log) {
        banner(log);
        log.println(Message.nonStandardUsageScreen);
    }

    /**
     * Looks up an option's help text, with any leading '-' stripped, in a locale-specific resource
     * bundle. A value that itself starts with '-' is an alias, and the key it names (without the
     * '-') is looked up instead. Each "%%" becomes the platform path separator. loaded tells a
     * missing bundle apart from a missing key, since both surface as exceptions.
     */
    static void help(Log2 log, String option) {
        boolean loaded = false;
        if (option.startsWith("-"))
            option = option.substring(1);
        try {
            Locale locale = Locale.getDefault();
            ResourceBundle rb = ResourceBundle.getBundle("oracle.ojc.ojchelp",
                                                         locale);
            loaded = true;
            String value = rb.getString(option);
            // Only one level of aliasing is followed; an alias pointing to another alias prints
            // that alias text.
            if (value.charAt(0) == '-')
                value = rb.getString(value.substring(1));
            int index = value.indexOf("%%");
            if (index >= 0)
                value = value.replaceAll("%%", File.pathSeparator);
            banner(log);
            log.println(value);
        } catch (Exception ex) {
            if (!loaded)
                log.printError("can't load OJC resource file");
            else
                log.printError("option not found in OJC resource file");
        }
    }

    /**
     * A '*' or '?' in an argument marks it as a pattern that parseCommandLine expands through
     * expandSourceFiles.
     */
    private static boolean containsWildcardCharacters(String str) {
        assert str != null;
        return str.indexOf('*') >= 0 || str.indexOf('?') >= 0;
    }

    /**
     * Recursive glob match of s from soffset against p from poffset. A '*' tries first to match
     * nothing and then to consume one character of s while staying on the '*'. A '?' matches any
     * one character, and other characters compare case-insensitively, with '/' and '\\' treated as
     * equal. For example, matches("Foo.java", 0, "*.JAVA", 0) is true.
     */
    static boolean matches(String s, 
                           int soffset, 
                           String p, 
                           int poffset) {
        // Once the pattern is used up, the match succeeds only if the string is used up too.
        if (poffset >= p.length())
            return soffset >= s.length();
        else if (p.charAt(poffset) == '*')
            return matches(s, soffset, p, poffset + 1) ||
                (soffset < s.length() &&
                 matches(s, soffset + 1, p, poffset));
        else if (soffset >= s.length())
            return false;
        else {
            char sc = s.charAt(soffset);
            char pc = p.charAt(poffset);
            return (pc == '?' ||
                    Character.toUpperCase(sc) == Character.toUpperCase(pc) ||
                    (sc == '/' && pc == '\\') ||
                    (sc == '\\' && pc == '/')) &&
                matches(s, soffset + 1, p, poffset + 1);
        }
    }

    /**
     * A directory is ignored when its name ends with any -rx entry, because each entry is matched
     * with a '*' in front. For example, {"CVS"} ignores ./src/CVS. A null list ignores nothing.
     */
    private static boolean ignoreDirectory(String[] ignoreDirs, String name) {
        if (ignoreDirs != null) {
            for (int i = 0; i < ignoreDirs.length; i++)
                if (matches(name, 0, "*" + ignoreDirs[i], 0))
                    return true;
            return false;
        } else
            return false;
    }

    private static void expandSourceFiles(ArrayList sourceFiles,
                                          int curRecurseLevel,
                                          int maxRecurseLevel,
                                          String[] ignoreDirs,
                                          String str) {
        File file = new File(str);
        String pathName = file.getParent();
        String fileName = file.getName();
        if (pathName == null) {
            // With no parent, a path starting with the separator lists the root directory (the
            // empty name plus the separator), and anything else lists the current directory.
            pathName = str.indexOf(File.separator) == 0 ? "" : ".";
        }
        File dir = new File(pathName + File.separator);
        if (dir == null) {
            sourceFiles.add(new Compiler.SourcePackageRecord(str, false));
        } else {
            // list returns null for a non-directory or an I/O failure, in which case nothing is
            // added.
            String[] files = dir.list();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    String fullName = pathName + File.separator + files[i];
                    // Once the recursion limit is reached, a directory is tested against the file
                    // pattern like any other entry.
                    if (new File(fullName).isDirectory() &&
                        curRecurseLevel < maxRecurseLevel) {
                        if (!ignoreDirectory(ignoreDirs, fullName))
                            expandSourceFiles(sourceFiles,
                                              curRecurseLevel + 1,
                                              maxRecurseLevel,
                                              ignoreDirs,
                                              fullName + File.separator +
                                              fileName);
                    } else if (matches(files[i], 0, fileName, 0)) {
                        sourceFiles.add(new SourcePackageRecord(fullName,
                                                                false));
                    }
                }
            }
        }
    }

    public static ArrayList parseCommandLine(Log log, String[] args,
                                             Options options) {
        LogProxy logProxy = new LogProxy(log);
        int i;

        if (args.length == 0) {
            standardUsage(log);
            return null;
        }

        // Warnings go back to their defaults before any option is parsed, so warning flags in
        // these arguments override them.
        Warning.defaultAllWarnings();

        ArrayList sourceFiles = new ArrayList();
        String[] ignoreDirs = null;
        int recurseLevel = 0;
        i = 0;
        while (i < args.length) {
            if (args[i] == null) {
                // has already been processed as an arguments to another
                // option.
                i++;
            } else if (args[i].startsWith("-")) {
                // -recurse N clamps negative values to 0. A non-numeric next argument sets
                // unlimited depth and is not consumed, so "-recurse *.java" recurses without limit
                // and then expands *.java. The depth only affects wildcard arguments that come
                // after it.
                if (args[i].equals("-recurse")) {
                    if (i + 1 < args.length) { 
                        try {
                            recurseLevel = Integer.parseInt(args[i + 1]);
                            if (recurseLevel < 0)
                                recurseLevel = 0;
                            ++i;
                        } catch (NumberFormatException ex) {
                            recurseLevel = Integer.MAX_VALUE; 
                        }
                    }
                    i++;
                } else if (args[i].equals("-rx")) {
                    if (i + 1 < args.length) {
                        ignoreDirs = 
                            Options.stringToArray(args[++i], ",");
                    }
                    i++;
                } else if (args[i].equals("-s")) {
                    ++i;
                    while (i < args.length && !args[i].startsWith("-"))
                        sourceFiles.add(new SourcePackageRecord(args[i++],
                                                                false));
                } else if (args[i].equals("-p")) {
                    ++i;
                    while (i < args.length && !args[i].startsWith("-"))
                        sourceFiles.add(new SourcePackageRecord(args[i++],
                                                                true));
                } else {
                    // parseOption returns how many arguments it consumed; 0 signals an error and
                    // aborts the whole parse.
                    int result = options.parseOption(args, i);
                    if (result == 0)
                        return null;
                    i += result;
                }
            } else if (args[i].startsWith("@")) {
                // the expanded arguments replace the @file entry and are
                // processed from the same index
                String[] expandedArgs = expandFile(args, i, logProxy);
                if (expandedArgs == null)
                    return null;
                // nothing was expanded; step over the @file entry
                if (expandedArgs == args)
                    i++;
                // The loop continues at the same index, so the first expanded argument, possibly
                // another @file, is processed next.
                args = expandedArgs;
            } else if (containsWildcardCharacters(args[i])) {
                // The pattern is expanded with the -recurse depth and -rx list in force at this
                // point, starting from depth 0.
                expandSourceFiles(sourceFiles, 0, recurseLevel,
                                  ignoreDirs, args[i++]);
            } else {
                sourceFiles.add(new SourcePackageRecord(args[i++], false));
            }
        }

        // unconditional turn off of dependency analysis unless
        // writing makefile.
        if (options.makeFile == null)
            options.addNameReferences = false;

        // A failed source/target version check yields null, which callers turn into exit code 1.
        if (! options.checkSourceTargetVersions())
            return null;

        // An empty list is still returned rather than null, so callers exit with 0. Usage is shown
        // here unless help text was already printed.
        if (sourceFiles.isEmpty()) {
            if (!options.helpPrinted)
                standardUsage(log);
        }

        return sourceFiles;
    }

    /**
     * Prints each entry's path, joined by separator, with no trailing newline.
     */
    private static void printStoragePath(Log log, Storage[] storagePath,
                                         String separator) {
        final int size = storagePath.length;
        for (int i = 0; i < size; i++) {
            if (i > 0)
                log.print(separator);
            log.print(storagePath[i].getPath());
        }
    }

    /**
     * Copies each deployable whose name ends with one of options.deployExtensions into
     * destination/package-directory and returns how many copies were attempted. It returns 0 when
     * no destination directory is set. Per-package DirectoryStorage objects are cached by File, so
     * each directory is created at most once per run.
     */
    private int deployFiles(Options options, ArrayList deployables) {
        long ms = System.currentTimeMillis();
        int deployCnt = 0;
        if (options.destinationDir == null)
            return deployCnt;
        
        File destFile;

        // When no destination storage exists yet, the directory tree is created and wrapped, and
        // the wrapper is stored back in options for later use. A failed mkdirs is reported through
        // the parser, but the run goes on.
        if (options.destinationFile == null) {
            destFile = new File(options.destinationDir);
            if (!destFile.exists() &&
                !destFile.mkdirs())
                parser.error(Message.errorUnableToCreateOutputDir,
                             0, false, options.destinationDir);
            options.destinationFile = new DirectoryStorage(destFile);
        }
        Storage targetFile;
        Storage targetBaseDir = options.destinationFile;
        Storage targetDir;
        Map storageCache = new HashMap();
        String packageDir;

        for (int i = 0; i < deployables.size(); i++) {
            DeployRecord dr = (DeployRecord)deployables.get(i);
            for (int j = 0; j < options.deployExtensions.length; j++) {
                if (dr.file.getName().endsWith(options.deployExtensions[j])) {
                    foundDeployables = true;
                    // now copy the file to the targetBaseDir
                    packageDir = dr.packageName.replace('.', File.separatorChar);
                    packageDir = targetBaseDir.getPath() + File.separator +
                        packageDir;
                    destFile = new File(packageDir);
                    targetDir = (Storage)storageCache.get(destFile);
                    if (targetDir == null) {
                        // A directory that can't be created sets errorFound and prints a message;
                        // the storage is still built and the copy attempted.
                        if (!destFile.exists() &&
                            !destFile.mkdirs()) {
                            options.getLog().printError("unable to create output directory " + packageDir);
                            options.errorFound = true;
                        }
                        targetDir = new DirectoryStorage(destFile);
                        storageCache.put(destFile, targetDir);
                    }
                    // Unless rebuild is set, an existing target at least as new as the source is
                    // left alone. The break leaves the extension loop, so that file is neither
                    // copied nor counted.
                    if (!options.rebuild &&
                        (targetFile = targetDir.open(dr.file.getName())) != null) {
                        if (dr.file.modDate() <= targetFile.modDate()) {
                            // source file has not been touched.  No copy needed
                            break;
                        }
                    }
                    if (options.verbose || options.noquiet) {
                        options.getLog().println("[" + Message.deployingString +
                                                 " " + dr.file.getName() +
                                                 " " + Message.toString +
                                                 " " + targetDir + "]");
                    }
                    copyFile(dr.file, targetDir, options.getLog());
                    ++deployCnt;
                    // Stops checking extensions, so a name matching several extensions is copied
                    // only once.
                    break;
                }
            }
        }
        // Deployment time is printed only when something was copied and verbose or elapsed-time
        // output is on.
        if (deployCnt > 0 && (options.verbose || options.elapsedTime))
            options.getLog().println("[" + Message.deploymentTimeString +
                                     " " + (System.currentTimeMillis() - ms) +
                                     "ms]");
        return deployCnt;
    }

    /**
     * Prints the internal-error message, sets options.errorFound and writes a report to a fixed
     * file name in java.io.tmpdir (or the current directory when that property is missing). The
     * report holds the version, build, source paths, an options dump, a parser dump and the stack
     * trace. It returns the report text without the stack trace, which main_internal uses as the
     * message of the exception it throws. If the report can't be written, it prints that failure
     * and returns "Unknown compiler state".
     */
    private static String internalError(Log2 log, Throwable ex,
                                        ArrayList sourceFiles, Options options,
                                        Parser parser) {
        Error error = new Error(null, Error.errorInternalError, 0);
        log.printError(error.message.getMessage());
        if (options != null)
            options.errorFound = true;
        try {
            String fileName = "ojcInternalError.log";
            String tmpDirName = System.getProperty("java.io.tmpdir");
            if (tmpDirName != null) {
                if (!tmpDirName.endsWith(options.fileSeparator))
                    tmpDirName += options.fileSeparator;
                fileName = tmpDirName + fileName;
            }
            File f = new File(fileName);
            FileOutputStream fileOut = new FileOutputStream(f);
            // The report is built in memory so that the text before the stack trace can be
            // captured separately, and is then written to the file in one call.
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            PrintStream out = new PrintStream(bytesOut);
            out.println("OJC internal error log:");
            out.print("----------------------------------------------------");
            out.println("----------------------------");
            out.println("Compiler version: " + 11 + "." + 1 + "." + 
 1);
            out.println("Build number:     " + 4948);
            out.println("Source files:");
            if (sourceFiles != null && sourceFiles.size() != 0) {
                final int size = sourceFiles.size();
                for (int i = 0; i < size; i++) {
                    // Entries are cast to Storage, since main_internal passes its compilables
                    // list, which holds only Storage objects.
                    Storage storage = (Storage)sourceFiles.get(i);
                    out.println("\t" + storage.getPath());
                }
            } else {
                out.println("\t" + (sourceFiles == null ? "<null>!" : "None!"));
            }
            out.println();
            out.println("Options:");
            if (options == null) {
                out.println("<null>");
            } else {
                options.print(out);
            }
            out.println();
            out.println("Parser:");
            if (parser == null) {
                out.println("<null>");
            } else {
                parser.print(out);
            }
            out.println();
            bytesOut.flush();
            // Taken after flushing the PrintStream's buffer into bytesOut and before the trace is
            // appended, so the returned summary excludes the stack trace.
            String detailsWithoutStacktrace = bytesOut.toString();
            ex.printStackTrace(out);
            out.close();
            fileOut.write(bytesOut.toByteArray());
            fileOut.flush();
            fileOut.close();
            // Tells the user where the report file was written.
            log.println(Message.substitePercentArgument(Message.internalErrorLogString, f.getPath(), 1));
            return detailsWithoutStacktrace;
        } catch (Exception ex2) {
            // The compiler should never crash - even during an error log writing
            ex2.printStackTrace();
        }
        return "Unknown compiler state";
    }

    /**
     * Only prints the out-of-memory message; main_internal then returns 4 without writing a
     * report.
     */
    private static void outOfMemoryError(Log2 log) {
        Error error = new Error(null, Error.errorOutOfMemoryError, 0);
        log.printError(error.message.getMessage());
    }
    /**
     * See main(String[], Log, IdeEnv), except that it throws exceptions and
     * returns only exit codes
     */
    public static int main_throws_exceptions(ArrayList sourceFiles,
                                             Options options)
        throws Exception {
        // The message text must be set up on the log before anything can report. This entry point
        // takes an already built source list and skips parseCommandLine.
        Message.initializeMessages(options.getLog());
        options.sourceTargetJDKDefault = false;
        // An empty list does nothing and returns 0.
        if (sourceFiles.size() > 0)
            return main_internal(sourceFiles, options, options.getLog());
        else
            return 0;
    }
    /**
     * See main(String[], Log, IdeEnv), except that it returns only exit codes
     */
    public static int main(ArrayList sourceFiles, Options options) {
        // Any Exception, including the wrapped internal error main_internal rethrows, becomes exit
        // code 2 with nothing more printed.
        try {
            return main_throws_exceptions(sourceFiles, options);
        } catch (Exception ex) {
        }
        return 2;
    }
    /**
     * Run the OJC compiler.
     *
     * @param args arguments suitable for the command ojc
     * @param log output gets printed to this; only OJC specific messages 
     *            (stdout and stderr) are printed here
     * @return the exit code, zero means success
     */
    public static int main(String args[], Log log) {
        return main(args, log, null);
    }
    /**
     * Run the OJC compiler.
     *
     * @param args arguments suitable for the command ojc
     * @param log output gets printed to this; only OJC specific messages 
     *            (stdout and stderr) are printed here
     * @return the exit code, zero means success
     */
    public static int main(String args[], Log log, IdeEnv ideEnv) {
        // A null result from parseCommandLine means an error or usage was already printed, giving
        // 1; an empty list gives 0; anything thrown gives 2.
        try {
            Message.initializeMessages(log);
            Options options = new Options(log);
            options.ideEnv = ideEnv;
            ArrayList sourceFiles = parseCommandLine(options.getLog(), args,
                                                     options);
            if (sourceFiles == null)
                return 1;
            if (sourceFiles.size() > 0)
                return main_internal(sourceFiles, options, options.getLog());
            else
                return 0;
        } catch (Exception ex) {
        }
        return 2;
    }
    /**
     * Run the OJC compiler.
     *
     * @param args arguments suitable for the command ojc.  This
     *        array may be {@code null} or of zero length.
     * @param storages additional storages to use as input.  This List
     *        may be {@code null} or of zero length.
     * @param log output gets printed to this; only OJC specific messages 
     *            (stdout and stderr) are printed here
     * @return the exit code, zero means success
     */
    public static int main(String args[], List storages, Log log) {
        try {
            Message.initializeMessages(log);
            Options options = new Options(log);
            // Setting helpPrinted stops parseCommandLine from printing usage for an empty list, so
            // extra storages can still be compiled. Usage is printed below only when both args and
            // storages are empty.
            options.helpPrinted = true;
            ArrayList sourceFiles;
            if (args != null && args.length > 0) {
                sourceFiles = parseCommandLine(options.getLog(), args,
                                               options);
                if (sourceFiles == null)
                    return 1;
            } else {
                sourceFiles = new ArrayList();
            }
            // Storages are added as Storage objects; main_internal compiles them directly, with no
            // .java extension check.
            if (storages != null)
                sourceFiles.addAll(storages);
            if (sourceFiles.size() > 0)
                return main_internal(sourceFiles, options, options.getLog());
            else {
                standardUsage(log);
                return 0;
            }
        } catch (Exception ex) {
        }
        return 2;
    }
    /**
     * One source given on the command line: a file path (also the result of wildcard expansion)
     * when isPackage is false, or a package name from -p when it is true.
     */
    static class SourcePackageRecord {
        String source;
        boolean isPackage;

        SourcePackageRecord(String  source, boolean isPackage) {
            this.source = source;
            this.isPackage = isPackage;
        }
    }
    /**
     * A non-.java file to deploy, plus the dotted package name that chooses its target
     * subdirectory.
     */
    static class DeployRecord {
        String packageName;
        Storage file;

        DeployRecord(String packageName, Storage file) {
            this.packageName = packageName;
            this.file = file;
        }
    }

    /**
     * Runs one compilation in a fixed order. It initialises the static tables and resolves the
     * paths, then builds the Compiler and Parser and sorts entries into compilables and
     * deployables. Next come optional dependency analysis, duplicate trimming, parsing and
     * deployment, followed by printed messages, unused-archive warnings and statistics. It returns
     * 0 or 1 for errors or usage, 3 for "user aborted" and 4 for out of memory. Other throwables
     * are reported through internalError and rethrown as an Exception after the finally block has
     * released all static state.
     */
    private static int main_internal(ArrayList sourceFiles, Options options,
                                         Log2 log)
        throws Exception {
        Exception finalException = null;
        Parser parser = null;
        ArrayList compilables = null;
        int compileResult = 0;
        try {
            // The static tables must exist before the Compiler and its Parser are constructed;
            // they are torn down again in the finally block.
            Identifier.initializeIdentifiers(options.targetJDKVersion);
            Symbol.initializeSymbols();
            Expression.initializeExpressions();
            Annotation.initializeStatics();

            // The missing-directory warning counts as enabled either when its number lies beyond
            // the size of the warnings table or when its entry is set.
            boolean warnNonExistingPath = 
                Message.warningDirectoryDoesntExist.getNumber() >=
                Warning.warnings.size() ||
                Warning.warnings.get(Message.warningDirectoryDoesntExist.getNumber());
            // Endorsed directories taken from the system property rather than the options are not
            // warned about when missing.
            boolean warnEndorsedDir = true;
            if (options.endorseddirsStr == null) {
                options.endorseddirsStr =
                    System.getProperty("java.endorsed.dirs");
                warnEndorsedDir = false;
            }
            // The boot classpath falls back to sun.boot.class.path, then java.class.path. The
            // makeClassPath calls in this block only trigger missing-path warnings; their results
            // are discarded, and the real array is built later with warnings off.
            if (options.bootClasspathStr == null) {
                options.bootClasspathStr =
                    System.getProperty("sun.boot.class.path");
                if (options.bootClasspathStr == null)
                    options.bootClasspathStr = System.getProperty("java.class.path");
                if (options.bootClasspathStr == null && warnNonExistingPath)
                    options.makeClassPath(options.bootClasspathStr,
                                          Message.bootclasspathString,
                                          false, false);
            } else if (warnNonExistingPath) {
                options.makeClassPath(options.bootClasspathStr,
                                      Message.bootclasspathString,
                                      true, false);
            }
            // The prepend and append strings are joined directly onto the boot classpath string
            // with no separator added here. Each is first checked for missing entries when that
            // warning is on.
            if (options.prependBootClasspathStr != null) {
                if (warnNonExistingPath)
                    options.makeClassPath(options.prependBootClasspathStr,
                                          Message.bootclasspathString,
                                          true, false);
                if (options.bootClasspathStr == null)
                    options.bootClasspathStr = options.prependBootClasspathStr;
                else
                    options.bootClasspathStr =
                        options.prependBootClasspathStr + options.bootClasspathStr;
            }
            if (options.appendBootClasspathStr != null) {
                if (warnNonExistingPath)
                    options.makeClassPath(options.appendBootClasspathStr,
                                          Message.bootclasspathString,
                                          true, false);
                if (options.bootClasspathStr == null)
                    options.bootClasspathStr = options.appendBootClasspathStr;
                else
                    options.bootClasspathStr = options.bootClasspathStr +
                        options.appendBootClasspathStr;
            }
            boolean warnExtDir = true;
            if (options.extdirsStr == null) {
                options.extdirsStr = System.getProperty("java.ext.dirs");
                warnExtDir = false;
            }
            boolean warnClasspath = true;
            // env.class.path is used only when neither a classpath string nor a classpath storage
            // was given.
            if (options.classpathStr == null && options.classpathStorage == null) {
                options.classpathStr = System.getProperty("env.class.path");
            }
            boolean warnSourcepath = true;
            // The sourcepath falls back to env.source.path, then to the classpath. When borrowed
            // from the classpath, its missing entries aren't warned about a second time.
            if (options.sourcepathStr == null &&
                options.sourcepathStorage == null) {
                options.sourcepathStr = System.getProperty("env.source.path");
                if (options.sourcepathStr == null && 
                    options.classpathStr != null) {
                    options.sourcepathStr = options.classpathStr;
                    warnSourcepath = false;
                }
            }

            // Builds the Storage arrays from the final strings; the boolean after each message
            // chooses whether missing entries are warned about.
            if (options.endorseddirsStr != null)
                options.endorseddirs =
                    options.makeClassPath(options.endorseddirsStr,
                                          Message.endorsedDirectoryListString,
                                          warnEndorsedDir,
                                          true);

            if (options.bootClasspathStr != null)
                options.bootClasspath =
                    options.makeClassPath(options.bootClasspathStr,
                                          Message.bootclasspathString,
                                          false, false);

            if (options.extdirsStr != null)
                options.extdirs =
                    options.makeClassPath(options.extdirsStr,
                                          Message.extensionDirectoryListString,
                                          warnExtDir, true);

            if (options.classpathStr != null)
                options.classpath =
                    options.makeClassPath(options.classpathStr,
                                          Message.classpathString,
                                          warnClasspath, false);
            else if (options.classpathStorage != null) {
                options.classpath = options.classpathStorage;
            }

            // Wraps classpath archives so their use can be tracked. This has to happen before
            // parsing so reads go through the wrappers that checkUnusedZipFiles inspects.
            options.classpath = makeWrappedPath(options.classpath);

            if (options.sourcepathStr != null)
                options.sourcepath = 
                    options.makeClassPath(options.sourcepathStr,
                                          Message.sourcepathString,
                                          warnSourcepath, false);
            else if (options.sourcepathStorage != null)
                options.sourcepath = options.sourcepathStorage;

            if (options.verbosepath) {
                log.print("[endorsed dirs: ");
                if (options.endorseddirs != null)
                    printStoragePath(log, options.endorseddirs,
                                     options.pathSeparator);
                log.println(" ]");
                log.print("[boot classpath: ");
                if (options.bootClasspath != null)
                    printStoragePath(log, options.bootClasspath,
                                     options.pathSeparator);
                log.println(" ]");
                log.print("[ext dirs: ");
                if (options.extdirs != null)
                    printStoragePath(log, options.extdirs,
                                     options.pathSeparator);
                log.println(" ]");
                log.print("[classpath: ");
                if (options.classpath != null)
                    printStoragePath(log, options.classpath,
                                     options.pathSeparator);
                log.println(" ]");
                log.print("[sourcepath: ");
                if (options.sourcepath != null)
                    printStoragePath(log, options.sourcepath,
                                     options.pathSeparator);
                log.println(" ]");
            }
            if (options.verbose)
                log.println("[encoding: " + options.encoding + "]");

            // Building the Parser may already record errors; those are checked right away so
            // nothing is compiled on a bad setup.
            Compiler compiler = new Compiler(options);
            parser = compiler.parser;

            if (parser.errorFound || options.errorFound) {
                return 1;
            }
            // Publishes the parser's java.lang.Object symbol through a static field of
            // RawClassSymbol.
            RawClassSymbol.javaLangObjectSymbol =
                parser.javaLangObjectSymbol;

            ArrayList deployables = new ArrayList();
            Object obj;
            compilables = new ArrayList();
            for (int i = 0; i < sourceFiles.size(); i++) {
                obj = sourceFiles.get(i);
                // Storage entries, supplied through main(String[], List, Log), go straight to
                // compilation.
                if (obj instanceof Storage) {
                    compilables.add(obj);
                    continue;
                }
                SourcePackageRecord spr =
                    (SourcePackageRecord)obj;
                Storage sourceFile;
                // A package name expands to its files; .java files are compiled and every other
                // file is deployed under that package name.
                if (spr.isPackage) {
                    ArrayList sourceFilesInPackage =
                        options.findSourcesInPackage(parser, spr.source);
                    if (sourceFilesInPackage != null) {
                        for (int j = 0; j < sourceFilesInPackage.size(); j++) {
                            sourceFile = (Storage)sourceFilesInPackage.get(j);
                            if (sourceFile.getName().endsWith(".java")) {
                                compilables.add(sourceFile);
                            } else {
                                deployables.add(new DeployRecord(spr.source,
                                                                 sourceFile));
                            }
                        }
                    }
                } else {
                    // For a plain path, a non-.java file gets its package from the directory part
                    // with separators turned into dots. For example, com/x/res/a.png on a '/'
                    // platform gives com.x.res, and a bare file name gives the empty package.
                    sourceFile = new FileStorage(new File(spr.source));
                    if (spr.source.endsWith(".java")) {
                        compilables.add(sourceFile);
                    } else {
                        int index =
                            spr.source.lastIndexOf(File.separatorChar);
                        String packageName;
                        if (index < 0) {
                            packageName = "";
                        } else {
                            packageName = spr.source.substring(0, index);
                            packageName =
                                packageName.replace(File.separatorChar, '.');
                        }
                        deployables.add(new DeployRecord(packageName,
                                                         sourceFile));
                    }
                }
            }
            // Recorded before dependency analysis can change the list, so the usage decision below
            // reflects only what the user gave.
            boolean noCompilables = compilables.size() == 0;

            // With a makefile requested, dependency analysis may replace the compilables list, and
            // the name-reference output is started before parsing.
            if (options.makeFile != null) {
                compilables = parser.depInfo.analyzeSources(compilables,
                                                            options);
                parser.depInfo.startWritingNameRefFile(options.makeFile);
            }

            // Runs after dependency analysis, so duplicates it introduced are removed as well.
            compilables = trimDuplicates(compilables);

            long startTime = System.currentTimeMillis();

            parser.parse(compilables);

            long endTime = System.currentTimeMillis();

            int deployCnt = 0;

            // Deploys only when there are no errors (or classes are generated despite errors),
            // there is something to deploy, and both the extension list and the destination are
            // set.
            if ((!parser.errorFound ||
                 options.generateClassesDespiteErrors) &&
                deployables.size() > 0 &&
                options.deployExtensions != null &&
                options.destinationDir != null)
                deployCnt = compiler.deployFiles(options, deployables);

            compileResult = parser.errorFound ? 1 : 0;

            // When nothing was compiled or deployed and output isn't verbose, the run ends without
            // printing the parser's messages. It prints usage and returns 1 only if no .java input
            // was given and no deployable matched an extension.
            if (parser.sourceFileList.size() == 0 && deployCnt == 0 &&
                !options.verbose) {
                if (noCompilables && !compiler.foundDeployables) {
                    standardUsage(log);
                    return 1;
                } else {
                    return compileResult;
                }
            }
            parser.printMessages(log);

            // Runs after parsing, so each wrapper's record of I/O reflects what the compilation
            // actually read.
            checkUnusedZipFiles(parser, options.classpath);

            // Chooses each singular or plural word from its count (for example, 1 file versus 3
            // files) and appends the deploy count only when something was deployed.
            if (options.verbose || options.elapsedTime) {
                String lineString = parser.sourceLineCount == 1 ? Message.lineString : Message.linesString;
                String sfileString = parser.sourceFileList.size() == 1 ?
                    Message.fileString : Message.filesString;
                String cfileString = parser.classFileCount == 1 ?
                    Message.classString : Message.classesString;
                String dfileString = deployCnt == 1 ?
                    Message.fileString : Message.filesString;
                log.print("[" + parser.sourceLineCount + " " + lineString +
                          " " + Message.compiledString + " " +
                          Message.inString + " " +
                          (endTime - startTime) + "ms " +
                          Message.fromString + " " +
                          parser.sourceFileList.size() + " " +
                          sfileString + ", " +
                          Message.generatingString + " " +
                          parser.classFileCount + " " +
                          cfileString);
                if (deployCnt > 0) {
                    log.print(", " +
                              Message.deployingString + " " +
                              deployCnt + " " +
                              dfileString);
                }
                log.println("]");
            }
            return compileResult;
        } catch (OutOfMemoryError oome) {
            outOfMemoryError(options.getLog());
            return 4;
        } catch (RuntimeException ex) {
            // A RuntimeException whose message is exactly "user aborted" maps silently to 3. Any
            // other one has its stack printed and a report written, and the summary is wrapped
            // into finalException.
            String msg = ex.getMessage();
            if (msg != null &&
                msg.equals("user aborted"))
                return 3;
            ex.printStackTrace();

            String message = internalError(options.getLog(), ex, compilables,
                                           options, parser);
            finalException = new Exception(message, ex);
        } catch (AssertionError ae) {
            ae.printStackTrace();

            String message = internalError(options.getLog(), ae, compilables,
                                           options, parser);
            finalException = new Exception(message, ae);
        } catch (StackOverflowError soe) {
            soe.printStackTrace();

            String message = internalError(options.getLog(), soe, compilables,
                                           options, parser);
            finalException = new Exception(message, soe);
        } catch (Exception ex) {
            ex.printStackTrace();

            String message = internalError(options.getLog(), ex, compilables,
                                           options, parser);
            finalException = new Exception(message, ex);
        } catch (java.lang.Error err) {
            err.printStackTrace();

            String message = internalError(options.getLog(), err, compilables,
                                           options, parser);
            finalException = new Exception(message, err);
        } finally {
            // Release the static state so that it does not outlive this
            // compilation.
            options.releaseJars();
            Options.releaseStatics();
            Identifier.releaseIdentifiers();
            Symbol.releaseSymbols();
            Expression.releaseExpressions();
            Annotation.releaseStatics();
            OJCDEBUG.releaseStatics();
            if (parser != null) {
                parser.depInfo.clear();
                parser.depInfo = null;
            }
        }
        // The wrapped internal error is thrown only after cleanup has finished.
        if (finalException != null)
            throw finalException;
        else
            return compileResult;
    }
    
    /**
     * When the unused-archive warning is on, wraps each .jar or .zip entry in a WrappedStorage so
     * use can be tracked, leaving standard runtime jars under jre/lib unwrapped. A second pass
     * links each wrapped entry whose enclosing_storage property names another wrapped archive to
     * that archive's wrapper. With the warning off or a null path, the original array is returned.
     */
    private static Storage[] makeWrappedPath(Storage[] pathEntries) {
        if (Warning.warnings.get(Warning.warningZipFileNotUsed.getNumber()) &&
            pathEntries != null) {
            HashMap pathEntryMap = new HashMap(); 
            Storage[] newEntries = new Storage[pathEntries.length];
            for (int x = 0; x < pathEntries.length; x++) {
                String pathName = pathEntries[x].getName();
                if (pathName != null &&
                    (pathName.endsWith(".jar") || pathName.endsWith(".zip"))) {
                    // A jar bearing a standard runtime name stays unwrapped only if its path, with
                    // backslashes normalised, ends in jre/lib/<name>. For example,
                    // C:\jdk\jre\lib\rt.jar is kept as is, while a project's lib/rt.jar is
                    // wrapped.
                    if (pathName.equals("rt.jar") ||
                        pathName.equals("jsse.jar") ||
                        pathName.equals("jce.jar") ||
                        pathName.equals("charsets.jar")) {
                        // don't issue warnings about standard zip files
                        // that may not be used.
                        String fullName = pathEntries[x].getPath();
                        if (fullName != null) {
                            fullName = fullName.replace('\\', '/');
                            if (fullName.endsWith("jre/lib/rt.jar") ||
                                fullName.endsWith("jre/lib/jsse.jar") ||
                                fullName.endsWith("jre/lib/jce.jar") ||
                                fullName.endsWith("jre/lib/charsets.jar")) {
                                newEntries[x] = pathEntries[x];
                            } else {
                                newEntries[x] =
                                    new WrappedStorage(pathEntries[x]);
                                pathEntryMap.put(pathEntries[x], newEntries[x]);
                            }
                        }
                    } else {
                        newEntries[x] = new WrappedStorage(pathEntries[x]);
                        pathEntryMap.put(pathEntries[x], newEntries[x]);
                    }
                } else {
                    newEntries[x] = pathEntries[x];
                }
            }
            // Linking is a separate pass so the map is complete even when an enclosing archive
            // appears later in the path than its entry.
            for (int x = 0; x < newEntries.length; x++) {
                if (newEntries[x] instanceof WrappedStorage) {
                    Storage enclosingStorage = 
                        (Storage)((WrappedStorage)newEntries[x]).getProperty("enclosing_storage");
                    if (enclosingStorage != null) {
                        // this is an entry in a jar or zip file.  Look up the
                        // wrapper of the enclosing storage.
                        WrappedStorage enclosingWrappedStorage =
                            (WrappedStorage)pathEntryMap.get(enclosingStorage);
                        if (enclosingWrappedStorage != null) {
                            WrappedStorage newWrappedStorage =
                                (WrappedStorage)newEntries[x];
                            newWrappedStorage.setParent(enclosingWrappedStorage);
                        }
                    }
                }
            }
            pathEntryMap.clear();
            return newEntries;
        }
        return pathEntries;
    }

    /**
     * After parsing, warns about each top-level wrapped archive (one with no enclosing_storage)
     * that hasBeenUsedForIO reports as unread. Entries nested in archives are skipped, so only
     * whole archives are named.
     */
    private static void checkUnusedZipFiles(Parser parser, Storage[] pathEntries) {
        if (Warning.warnings.get(Warning.warningZipFileNotUsed.getNumber()) &&
            pathEntries != null) {
            for (int x = 0; x < pathEntries.length; x++) {
                if (pathEntries[x] instanceof WrappedStorage &&
                    pathEntries[x].getProperty("enclosing_storage") == null) {
                    WrappedStorage wrappedStorage =
                        (WrappedStorage)pathEntries[x];
                    if (!wrappedStorage.hasBeenUsedForIO())
                        parser.warning(new Warning(null,
                                                   Message.warningZipFileNotUsed,
                                                   0,
                                                   wrappedStorage.getPath()));
                }
            }
        }
    }

    /**
     * Removes entries whose getPath string repeats an earlier-seen one, editing the list in place
     * and returning it. Scanning from the end keeps each path's last occurrence: [A, B, A] becomes
     * [B, A]. Paths are compared as exact strings, so ./A.java and A.java both stay.
     */
    private static ArrayList trimDuplicates(ArrayList compilables) {
        Storage storage;
        String pathName;
        Set pathNames = new HashSet(compilables.size());
        for (int i = compilables.size() - 1; i >= 0; i--) {
            storage = (Storage)compilables.get(i);
            pathName = storage.getPath();
            if (pathNames.contains(pathName)) {
                compilables.remove(i);
            } else {
                pathNames.add(pathName);
            }
        }

        return compilables;
    }
}
