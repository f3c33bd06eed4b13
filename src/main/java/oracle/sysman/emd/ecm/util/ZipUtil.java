package oracle.sysman.emd.ecm.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * This class is a way to create and update archives, and to extract, list,
 * and test files from an archive. The first command line argument may be
 * 'zip' or 'unzip' to select the mode; 'unzip' is the default.
 */
  
public class ZipUtil {

  /*-------------------------------------------------------------------------*\
   * Define static strings for usage, error messages, etc
  \*-------------------------------------------------------------------------*/

  private static String EM_S_PROGNAME = "emunzip";

  private static final String EM_S_VERSION = "4.1.0";

  private static final String EM_S_COPYRIGHT = "Copyright \u00A9 2003, Example Software Inc.  All rights reserved.";

  private static final String EM_S_ZIPEXT = ".zip";

  private static String[] EM_A_SUFFIXES = new String[] { ".Z", ".zip",
      ".zoo", ".arc", ".lzh", ".arj", ".gz", ".gif", ".jar" };

  // Width of right-justified numbers in listings
  private static final int EM_I_MAXJUSTIFY = 9;

  // Maximum allocation buffer
  private static final int EM_I_MAXBUFFER = 1024 * 1024;

  // Buffer in which zip byte streams are accumulated
  private static byte[] EM_A_BUFFER = new byte[EM_I_MAXBUFFER];

  // Define strings displayed at the terminal prompt
  private static final String EM_S_ARCHIVE = "Archive:  ";

  private static final String EM_S_ADDING = "     adding: ";

  private static final String EM_S_CREATING = "   creating: ";

  private static final String EM_S_DELETING = "   deleting: ";

  private static final String EM_S_EXTRACTING = " extracting: ";

  private static final String EM_S_FRESHENING = " freshening: ";

  private static final String EM_S_INFLATING = "  inflating: ";

  private static final String EM_S_TESTING = "    testing: ";

  private static final String EM_S_UPDATING = "   updating: ";

  private static final String EM_S_NOERRORS = "No errors detected in compressed data of ";

  private static final String EM_S_HEADER = "  Length     Date   Time    Name";

  private static final String EM_S_UNDERLINE = " --------    ----   ----    ----";

  private static final String EM_S_TOTALLINE = " --------                   -------";

  private static final String EM_S_PADDING = "                   ";

  private static final String EM_S_FILES = " files";

  private static final String EM_S_NOZIPFILE = "cannot find either ";

  private static final String EM_S_OR = " or ";

  private static final String EM_S_STORED = " (stored)";

  private static final String EM_S_DEFLATED = " (deflated)";

  private static final String EM_S_NOSUCHFILE = "no such file or directory: ";

  private static final String EM_S_NOACCESSZIP = "cannot open zipfile ";

  private static final String EM_S_NOACCESSFILE = "cannot open file ";

  private static final String EM_S_SKIPPING = "skipping ";

  private static final String EM_S_TOO_BIG = ": too big";

  private static final String EM_S_NOTHING = "Nothing to do! ";

  private static final String EM_S_INVALID = "invalid command";

  private static final String EM_S_INVALIDARG = "invalid argument: ";

  private static final String EM_S_UNKNOWNOPT = "unrecognized option: ";

  private static final String EM_S_UNKNOWNARG = "unrecognized argument: ";

  private static final String EM_S_ERROR = ": Error: ";

  private static final String EM_S_FATAL_ERROR = ": Fatal error: ";

  private static final String EM_S_EXCEPTION = "unknown exception";

  // Display help messages for each utility
  private static final String EM_S_USAGE_UNZIP = "Usage: emunzip [-opts[modifiers]] file[.zip] [list] [-x xlist] [-d exdir]\n"
      + "  Default action is to extract files in list, except those in xlist, to exdir\n"
      + "\n"
      + "  -f  freshen existing files, create none   -l  list files (short format)\n"
      + "  -u  update files, create if necessary     -t  test compressed archive data\n"
      + "  -x  exclude files that follow (in xlist)  -d  extract files into exdir\n"
      + "\n"
      + "modifiers:\n"
      + "  -n  never overwrite existing files        -q  quiet mode (-qq => quieter)\n"
      + "  -o  overwrite files WITHOUT prompting     -s  spaces in filenames => '_'\n"
      + "  -j  junk paths (do not make directories)\n"
      + "  -C  match filenames case-insensitively\n";

  private static final String EM_S_USAGE_ZIP = "Usage: emzip [-opts[modifiers]] [-n suffixes] file[.zip] [list] [-x xlist]\n"
      + "  Default action is to add or replace zipfile entries from list\n"
      + "\n"
      + "  -f  freshen: only changed files           -u  update: only changed or new files\n"
      + "  -d  delete entries in zipfile             -r  recurse into directories\n"
      + "  -x  exclude files that follow (in xlist)  -n  don't compress these suffixes\n"
      + "\n"
      + "modifiers:\n"
      + "  -0  store only                            -j  junk (don't record) directory names\n"
      + "  -1  compress faster                       -9  compress better\n"
      + "  -D  do not add directory entries          -q  quiet mode (-qq => quieter)\n";

  /*-------------------------------------------------------------------------*\
   * Define bitfields for options
  \*-------------------------------------------------------------------------*/

  private static final long EM_B_ADDONLY = 0x00000001;

  private static final long EM_B_CVTSPACES = 0x00000002;

  private static final long EM_B_DEFLATED = 0x00000004;

  private static final long EM_B_DELETE = 0x00000008;

  private static final long EM_B_EXDIR = 0x00000010;

  private static final long EM_B_FRESHEN = 0x00000020;

  private static final long EM_B_JUNKPATH = 0x00000040;

  private static final long EM_B_LISTONLY = 0x00000080;

  private static final long EM_B_NOCASECMP = 0x00000100;

  private static final long EM_B_OVERWRITE = 0x00000200;

  private static final long EM_B_QUIET = 0x00000400;

  private static final long EM_B_RECURSE = 0x00000800;

  private static final long EM_B_STORED = 0x00001000;

  private static final long EM_B_TESTING = 0x00002000;

  private static final long EM_B_UPDATE = 0x00004000;

  private static final long EM_B_VERBOSE = 0x00008000;

  private static final long EM_B_XLIST = 0x00010000;

  private static final long EM_B_ZIP = 0x00020000;

  private static final long EM_B_ZIPINFO = 0x00040000;

  private static final long EM_B_OMITDIRS = 0x00080000;

  /**
   * Define a constant for sub list
   */
  private static final long EM_B_ILIST = 0x00100000;

  /**
   * Define a constant for modified time
   */
  private static final long EM_B_MODTIME = 0x00200000;

  private static final long EM_B_SUFFIXES = 0x00400000;

  private static final long EM_B_TMPZIP = 0x00800000;

  /*-------------------------------------------------------------------------*\
   * Indices into params ArrayList; the 1st position (index=0) holds the
   * options
  \*-------------------------------------------------------------------------*/

  private static final int EM_I_OPTIONS = 0;

  private static final int EM_I_ZIPFILE = 1;

  private static final int EM_I_EXDIR = 2;

  private static final int EM_I_FILELIST = 3;

  private static final int EM_I_XLIST = 4;

  /**
   * Define a constant for sub list
   */
  private static final int EM_I_ILIST = 5;

  /**
   * Define a constant for modified time
   */
  private static final int EM_I_MODTIME = 6;

  private static final int EM_I_TMPZIP = 7;

  /*-------------------------------------------------------------------------*\
   * Define date/time strings
  \*-------------------------------------------------------------------------*/

  // Define static formatters once for all date/time instances
  private static SimpleDateFormat EM_SD_MM_DD_YY_HH_MM = new SimpleDateFormat(
      "MM-dd-yy HH:mm", Locale.US);

  private static SimpleDateFormat EM_SD_MMDDYYYY = new SimpleDateFormat(
      "MMddyyyy", Locale.US);

  private static SimpleDateFormat EM_SD_YYYY_MM_DD = new SimpleDateFormat(
      "yyyy-MM-dd", Locale.US);

  /*-------------------------------------------------------------------------*\
   * Define I/O streams once for all method calls
  \*-------------------------------------------------------------------------*/

  // Handle to sdtout
  private static PrintStream stdout = System.out;

  // Handle to sdterr
  private static PrintStream stderr = System.err;

  //---------------------------------------------------------------------------
  // P R I V A T E
  //---------------------------------------------------------------------------

  /**
   * Print the banner and the usage text for the current mode (zip or unzip)
   * to stdout.
   */
  private static void usage(long options) {
    output(stdout, EM_S_PROGNAME + " " + EM_S_VERSION + " "
        + EM_S_COPYRIGHT + "\n");
    if (isPresent(options, EM_B_ZIP))
      output(stdout, EM_S_USAGE_ZIP);
    else
      output(stdout, EM_S_USAGE_UNZIP);
  }

  /**
   * <p>
   * Driver the implements the 'unzip' command (uses java.util.zip.ZipFile).
   * Throws a IOException.
   * 
   * @param zipFile
   *          the full-pathed file name of the archive containing the files
   * @param outDir
   *          directory to output zip entries
   * @param options
   *          EM_B_XXXXXXX bit options
   * @param fileList
   *          optional list of files to extract; null means all or 0 length
   * @param xList
   *          optional list of files to exclude; null or 0 length means none
   */
  private static void unzip(File zipFile, File outDir, long options,
      ArrayList fileList, ArrayList xList) throws IOException {
    /*-----------------------------------------------------------------------*\
     * Define local variables
    \*-----------------------------------------------------------------------*/
    long totalSizes = 0, totalFiles = 0;
    int filesSize = (fileList != null ? fileList.size() : 0), exclsSize = (xList != null ? xList
        .size() : 0);
    ZipFile zip = null;
    Enumeration theEnum = null;
    String inName = null;
    File inFile = null;
    DataInputStream in = null;
    String outName = null;
    File outFile = null;
    FileOutputStream out = null;

    /*-----------------------------------------------------------------------*\
     * Print header (name of zipfile) if option is set
    \*-----------------------------------------------------------------------*/
    if (isPresent(options, EM_B_VERBOSE))
      output(stdout, EM_S_ARCHIVE + zipFile.getName());
    if (isPresent(options, EM_B_LISTONLY) && !isPresent(options, EM_B_QUIET)) {
      output(stdout, EM_S_HEADER);
      output(stdout, EM_S_UNDERLINE);
    }

    /*-----------------------------------------------------------------------*\
     * Get an enumeration of ZipEntry objects [input] contained in zipFile
    \*-----------------------------------------------------------------------*/
    if (zipFile.exists()) {
      zip = new ZipFile(zipFile);
      theEnum = zip.entries();
    }

    /*-----------------------------------------------------------------------*\
     * Loop through each entry in the archive and extract the next [input]
     * entry
    \*-----------------------------------------------------------------------*/
    while (theEnum != null && theEnum.hasMoreElements()) {
      // Get the next ZipEntry; determine if we want to use it
      ZipEntry entry = (ZipEntry) theEnum.nextElement();
      String entryName = entry.getName();
      long size = entry.getSize();

      // If option is present, then replace spaces in the name with '_'
      if (isPresent(options, EM_B_CVTSPACES))
        entryName = entryName.replace(' ', '_');

      // If we are excluding this entry, then skip it; otherwise, if the
      // fileList is present, and the entry is not in it, then skip it; if
      // no lists are present, then extract the entry
      if (exclsSize > 0
          && isFound(entryName, xList, isPresent(options, EM_B_NOCASECMP)))
        continue;
      else if (filesSize > 0
          && !isFound(entryName, fileList, isPresent(options, EM_B_NOCASECMP)))
        continue;

      // If option is present, then output <name>
      if (isPresent(options, EM_B_ZIPINFO)) {
        output(stdout, entryName);
        continue;
      }

      // If option is present, then list the [input] entry and continue
      if (isPresent(options, EM_B_LISTONLY)) {
        // List inflated file size and corresponding deflated timeStamp
        output(stdout, justify(size, EM_I_MAXJUSTIFY, true) + "  "
            + format(entry.getTime(), EM_SD_MM_DD_YY_HH_MM) + "   "
            + entryName);

        // If option is not set, then tally files, sizes, etc
        if (!isPresent(options, EM_B_QUIET)) {
          totalFiles += 1;
          totalSizes += size;
        }

        continue;
      }

      // If option is present, then add the exdir path to the zipEntry
      outName = entryName;
      outFile = new File(outDir, outName);
      if (isPresent(options, EM_B_EXDIR))
        outName = outDir + "/" + entryName;

      // Entries must resolve to a location inside outDir
      if (!isWithin(outDir, outFile)) {
        errMessage(EM_S_SKIPPING + entryName);
        continue;
      }

      // If the zipEntry is a directory, then create, if necessary, in
      // outName. Note the delimeter is always '/' even on Windows
      if (entry.isDirectory()) {
        if (isPresent(options, EM_B_TESTING)) {
          if (isPresent(options, EM_B_VERBOSE))
            output(stdout, EM_S_TESTING + entryName);
          continue;
        } else if (!outFile.exists()
            && !isPresent(options, EM_B_JUNKPATH + EM_B_FRESHEN)) {
          if (isPresent(options, EM_B_VERBOSE))
            output(stdout, EM_S_CREATING + outName);
          outFile.mkdirs();
          outFile.setLastModified(entry.getTime());
        }

        continue;
      }

      // If option is present, then extract only the file names, not paths
      if (isPresent(options, EM_B_JUNKPATH)) {
        int index = entryName.lastIndexOf('/');
        if (index != -1) {
          entryName = entryName.substring(index + 1);
          if (isPresent(options, EM_B_EXDIR))
            outName = outDir + "/" + entryName;
          else
            outName = entryName;
          outFile = new File(outDir, entryName);
          // Stripping the path gives a new target, so the containment check runs again on it.
          if (!isWithin(outDir, outFile)) {
            errMessage(EM_S_SKIPPING + entryName);
            continue;
          }
        }
      }

      // Handle the case of testing zip archive
      if (!isPresent(options, EM_B_TESTING)) {
        // If the [output] file exists, then determine what we want to do with
        // it: -n ==> no overwrite; -f or -u && timeStamp-in <= timeStamp-out
        // ==> skip; otherwise, overwrite only if -o is set
        if (outFile.exists()) {
          if (isPresent(options, EM_B_ADDONLY))
            continue;
          // Under -u or -f an output file at least as new as the entry is kept as it is; a newer
          // entry is still written only when -o is set.
          if (isPresent(options, EM_B_UPDATE + EM_B_FRESHEN)) {
            long modTime = outFile.lastModified();
            if (modTime >= entry.getTime())
              continue;
          }
          // An existing file is overwritten only with -o; the default, with no -o, leaves it
          // alone.
          if (!isPresent(options, EM_B_OVERWRITE))
            continue;

          // Delete the outFile if it exists, then update will recreate it
          outFile.delete();
        } else {
          // Freshen only replaces files that already exist, so a missing output file is skipped.
          if (isPresent(options, EM_B_FRESHEN))
            continue;

          // If the [output] file is needed, but there's no parent sub-
          // directory(directories), then create it
          File parent = outFile.getParentFile();
          // getParentFile is not null here because outFile is always built from outDir.
          parent.mkdirs();
        }

        // Inform the user that we're extracting
        if (isPresent(options, EM_B_VERBOSE)) {
          if (entry.getMethod() == ZipEntry.DEFLATED) {
            output(stdout, EM_S_INFLATING + outName);
          } else {
            output(stdout, EM_S_EXTRACTING + outName);
          }
        }
      } else
        // testing
        // Inform the user that we're testing
        if (isPresent(options, EM_B_VERBOSE))
          output(stdout, EM_S_TESTING + entryName);

      // Get an input stream corresponding to the next ZipEntry; and, if
      // needed, create output stream for outFile
      in = new DataInputStream(new BufferedInputStream(
          zip.getInputStream(entry)));
      // In test mode out is not opened, so writeFile gets a null file stream and only reads the
      // entry, which makes a corrupt entry throw.
      if (!isPresent(options, EM_B_TESTING))
        out = new FileOutputStream(outFile);

      // Call writeFile to read the entry and, unless testing, write it to
      // outFile
      writeFile(entryName, size, in, out, (ZipOutputStream) null,
          (ZipEntry) null);

      // Set the last modified timeStamp of the [output] entry to that of the
      // [input] entry
      if (!isPresent(options, EM_B_TESTING))
        outFile.setLastModified(entry.getTime());
    }

    // Close zipFile
    if (zip != null)
      zip.close();

    // If no problems encountered so far, then output list line with totals
    // columns
    if (isPresent(options, EM_B_LISTONLY) && !isPresent(options, EM_B_QUIET)) {
      output(stdout, EM_S_TOTALLINE);
      output(stdout,
          justify(totalSizes, EM_I_MAXJUSTIFY, true) + EM_S_PADDING
              + totalFiles + EM_S_FILES);
    } else if (isPresent(options, EM_B_TESTING))
      output(stdout, EM_S_NOERRORS + zipFile.getName());
  }

  /**
   * Driver the implements the 'zip' command (uses java.util.zip.ZipFile and
   * java.util.zip.ZipEntry).
   * 
   * @param zipFile
   *          the full-pathed file name of the archive containing the files
   * @param outDir
   *          directory corresponding to zipFile
   * @param options
   *          EM_B_XXXXXXX bit options
   * @param fileList
   *          required list of files to include; cannot be null or have 0
   *          length
   * @param xList
   *          optional list of files to exclude; null or 0 length means none
   * @param iList
   *          optional list of files to include; null or 0 length means none
   * @param modDate
   *          optional date/time stamp that indicates only to zip files with a
   *          lastModified timeStamp after this date-time
   */
  private static void zip(File zipFile, File outDir, long options,
      ArrayList fileList, ArrayList xList, ArrayList iList, Date modDate,
      String tmpzip) throws IOException {

    /*-----------------------------------------------------------------------*\
     * Define local variables needed while processing
    \*-----------------------------------------------------------------------*/
    int filesSize = (fileList != null ? fileList.size() : 0), exclsSize = (xList != null ? xList
        .size() : 0), inclsSize = (iList != null ? iList.size() : 0);
    String regex = null;
    ZipFile zip = null;
    Enumeration theEnum = null;
    String inName = null;
    File inFile = null;
    DataInputStream in = null;
    // The new archive is built in "<name>.$$" and put in place of the old one only after the whole
    // copy has finished.
    String outName = zipFile.getAbsolutePath() + ".$$";
    File outFile = new File(outName);
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFile));
    ZipEntry outEntry = null;

    /*-----------------------------------------------------------------------*\
     * Get an enumeration of ZipEntry objects [input] contained in zipFile
    \*-----------------------------------------------------------------------*/
    if (zipFile.exists()) {
      zip = new ZipFile(zipFile);
      theEnum = zip.entries();
    }

    /*-----------------------------------------------------------------------*\
     * Contract filesList based both on xList and iList
    \*-----------------------------------------------------------------------*/

    // If the exclude option is present, then contract filesList to retain only
    // those members that are not in the xList
    if (exclsSize > 0 && filesSize > 0)
      filesSize = pruneList(xList, fileList, true);

    // If the sub list is present, then contract filesList to retain only those
    // members that are in the subList
    if (inclsSize > 0 && filesSize > 0)
      filesSize = pruneList(iList, fileList, false);

    /*-----------------------------------------------------------------------*\
     * Loop through each entry in the [input] zip archive and write it out to
     * the [output] zip archive
    \*-----------------------------------------------------------------------*/
    while (theEnum != null && theEnum.hasMoreElements()) {
      // Get the next ZipEntry; determine if we want update or replace it
      ZipEntry entry = (ZipEntry) theEnum.nextElement();
      String entryName = entry.getName();
      long size = entry.getSize();
      boolean found = false;

      // Loop through filesList looking for a match to entryName; when
      // deleting, a match means we are not going to include this entry
      if (filesSize > 0) {
        // Entries are matched against the names that remain; a matched name is removed, so when
        // the loop ends the list holds only the names that still have to be added.
        for (int i = 0; i < filesSize; i++) {
          // For delete, we need to match a zip entry end-string (ie we match
          // the terminating subKey in the entry)
          if (isPresent(options, EM_B_DELETE)) {
            // For delete, each name only has to match the end of the entry name, ignoring case; so
            // "a.txt" also deletes "dir/a.txt" and "data.txt".
            regex = ((String) fileList.get(i)).toLowerCase();
            found = entryName.toLowerCase().endsWith(regex);
          }
          // Else we need to match the entry exactly
          else {
            inName = (String) fileList.get(i);
            found = entryName.equalsIgnoreCase(inName);
          }

          // Test for a match to the [input] entry name
          if (found) {
            // If we're not deleting, then remove from filesList the matching
            // member and log if not readable; note that filesList is reduced in
            // size so that, at the end, fileList will contain only those files
            // that are to be added
            if (!isPresent(options, EM_B_DELETE)) {
              filesSize -= 1;
              // Removing at i while filesSize drops keeps the two in step; the break right after
              // it means the shifted list is not walked any further.
              inName = (String) fileList.remove(i);
              inFile = new File(outDir, inName);
              if (!inFile.exists()) {
                errMessage(EM_S_NOSUCHFILE + inName);
                found = false;
              }
              if (!inFile.canRead()) {
                errMessage(EM_S_NOACCESSFILE + "[ " + inName + " ]");
                found = false;
              }
            }

            break;
          }
        }

        // if we're deleting, then skip to the next [input] entry
        if (found && isPresent(options, EM_B_DELETE)) {
          output(stdout, EM_S_DELETING + entryName);

          continue;
        }
      }

      // Directory entries are copied to the output archive as they are
      if (entry.isDirectory()) {
        // inFile is set only when a name matched and delete is off; with delete on, a match has
        // already led to continue.
        if (found)
          entry.setTime(inFile.lastModified());
        out.putNextEntry(entry);
        continue;
      }

      // If the found, then compare timeStamps of in and out [input] files;
      // note that this corresponds to -f (freshen) and -u (update)
      if (found) {
        long modTime = inFile.lastModified();
        // Either -f or -u keeps the copy in the archive when the file on disk is no newer than the
        // entry.
        if (isPresent(options, EM_B_FRESHEN + EM_B_UPDATE)
            && modTime <= entry.getTime()) {
          found = false;
        }

        // If the -t flag is present, then do not update files that are older
        // than the specified date
        if (isPresent(options, EM_B_MODTIME) && modTime < modDate.getTime())
          found = false;
      }

      // Open file corresponding to entryName and add to current entry
      if (found) {
        // Open a data stream for the current outName and update outEntry when
        // we want to update the current file
        in = new DataInputStream(new BufferedInputStream(new FileInputStream(
            inFile)));
        // available() gives the size only while the stream is unread; it is read before getCRC32
        // or writeFile touches the stream, and every later size and CRC check uses this value.
        size = (long) in.available();
        outEntry = new ZipEntry(inName);
        outEntry.setSize(size);
        outEntry.setTime(inFile.lastModified());
        outEntry.setComment(entry.getComment());
        outEntry.setExtra(entry.getExtra());

        // If we're storing, or inName ends with one of EM_A_SUFFIXES, then
        // store the file; otherwise deflate
        if (!isPresent(options, EM_B_STORED) && !isCompressed(inName))
          outEntry.setMethod(ZipEntry.DEFLATED);
        else {
          outEntry.setMethod(ZipEntry.STORED);
          outEntry.setCompressedSize(size);
          // A STORED entry must have its size, compressed size and CRC set before putNextEntry, or
          // ZipOutputStream rejects it; a DEFLATED entry gets these filled in as it is written.
          outEntry.setCrc(getCRC32(size, in));
        }

        // Print message about what we marked for updating
        if (isPresent(options, EM_B_VERBOSE)) {
          output(stdout, EM_S_UPDATING + inName
              + (outEntry.getMethod() == ZipEntry.STORED ? EM_S_STORED
                  : EM_S_DEFLATED));
        }
      }
      // If !found, then simply copy the [input] entry from the current archive
      // to the outarchive
      else {
        // Open a data stream for the current inName and update outEntry when
        // we want to replace the current file
        in = new DataInputStream(new BufferedInputStream(
            zip.getInputStream(entry)));
        outEntry = new ZipEntry(entryName);
        outEntry.setSize(size);
        outEntry.setTime(entry.getTime());
        outEntry.setComment(entry.getComment());
        outEntry.setExtra(entry.getExtra());
        // Iff the [input] is not compressed, then set the crc valiue
        outEntry.setMethod(entry.getMethod());
        if (outEntry.getMethod() == ZipEntry.STORED) {
          outEntry.setCompressedSize(size);
          // The copied entry keeps its method, so a STORED entry needs its old CRC and compressed
          // size carried over to pass ZipOutputStream's checks.
          outEntry.setCrc(entry.getCrc());
        }
      }

      // Call writeFile to copy the data into the new entry of the output
      // archive
      writeFile(inName, size, in, (FileOutputStream) null, out, outEntry);
    }

    /*-----------------------------------------------------------------------*\
     * All swapping has been done. Any remain fileList members are ones to be
     * added to the zip output
    \*-----------------------------------------------------------------------*/
    if (filesSize > 0 && !isPresent(options, EM_B_DELETE + EM_B_FRESHEN)) {
      long size = 0;
      for (int i = 0; i < filesSize; i++) {
        // Get the next file from fileList; check if it exists amd it is
        // readable; if not we skip it
        inName = (String) fileList.get(i);
        inFile = new File(outDir, inName);
        if (!inFile.exists()) {
          errMessage(EM_S_NOSUCHFILE + inName);
          continue;
        } else if (!inFile.canRead()) {
          errMessage(EM_S_NOACCESSFILE + "[ " + inName + " ]");
          continue;
        }

        // If the -t flag is present, then do not update files that are older
        // than the specified date
        long modTime = inFile.lastModified();
        // Files modified before the -t date are skipped; with the flag off, modDate may be null
        // and is never read.
        if (isPresent(options, EM_B_MODTIME) && modTime < modDate.getTime())
          continue;

        // Name the outEntry after the file as listed (inFile could be a
        // directory)
        outEntry = new ZipEntry(inFile.isDirectory() && !inName.endsWith("/")
            ? inName + "/" : inName);
        outEntry.setTime(modTime);

        // If the [input] file is a directory, then set the output size and crc
        // values; otherwise, open inFile and check if we want to skip or store
        // or deflate the file
        if (inFile.isDirectory()) {
          // If the -D flag is present, then skip adding directory entries
          if (isPresent(options, EM_B_OMITDIRS))
            continue;

          // Directory entries carry no data, so zero size, zero compressed size and a CRC of 0
          // meet the rules for a STORED entry.
          outEntry.setSize(0);
          outEntry.setMethod(ZipEntry.STORED);
          outEntry.setCompressedSize(0);
          outEntry.setCrc(0);
        } else {
          // Open a data stream for the current inName and update outEntry
          in = new DataInputStream(new BufferedInputStream(new FileInputStream(
              inFile)));
          // Same rule as for updated entries: the size comes from available() on the new stream,
          // before anything is read from it.
          size = (long) in.available();
          outEntry.setSize(size);

          // If we're storing, or inName ends with one of EM_A_SUFFIXES, then
          // store the file; otherwise deflate
          if (!isPresent(options, EM_B_STORED) && !isCompressed(inName))
            outEntry.setMethod(ZipEntry.DEFLATED);
          else {
            outEntry.setMethod(ZipEntry.STORED);
            outEntry.setCompressedSize(size);
            outEntry.setCrc(getCRC32(size, in));
          }
        }

        // Print message about what we added
        if (isPresent(options, EM_B_VERBOSE)) {
          output(stdout, EM_S_ADDING + inName
              + (outEntry.getMethod() == ZipEntry.STORED ? EM_S_STORED
                  : EM_S_DEFLATED));
        }

        // Now add the entry to outfile
        if (inFile.isDirectory())
          out.putNextEntry(outEntry);
        else
          writeFile(inName, size, in, (FileOutputStream) null, out, outEntry);
      }
    }

    // Close the output zipFile
    out.close();

    // Rename the saved zipfile to the original name if no errors occurred
    if (zip != null) {
      zip.close();
    }

    // The old archive is deleted only when renameTo fails, as it may when the target exists; if
    // the rename still fails, the new archive stays under its temporary name and an error is raised.
    if (!outFile.renameTo(zipFile)
        && (!zipFile.delete() || !outFile.renameTo(zipFile)))
      throw new IOException(EM_S_NOACCESSZIP + "[ " + zipFile.getName() + " ]");
  }

  /**
   * <p>
   * Copy an archive entry from the input stream to a file or into a new entry
   * of an output archive.
   * 
   * @param entryName
   *          the name of the entry, used in messages
   * @param fin
   *          the input stream of the entry data
   * @param fout
   *          the output file stream, or null
   * @param zout
   *          the output archive stream, or null
   */
  private static void writeFile(String entryName, long size,
      DataInputStream fin, FileOutputStream fout, ZipOutputStream zout,
      ZipEntry zentry) throws IOException {
    // Entries larger than Integer.MAX_VALUE are skipped
    if (size > 2147483647) {
      errMessage(EM_S_SKIPPING + entryName + EM_S_TOO_BIG);
      fin.close();
      if (fout != null)
        fout.close();
      return;
    }

    // Start the next entry in the output archive
    if (zout != null)
      zout.putNextEntry(zentry);

    int nr = 0;
    long remaining = size;
    // An entry whose size is 0 or unknown (-1) copies no bytes; a negative read count stops the
    // loop early.
    while (remaining > 0) {
      nr = fin.read(EM_A_BUFFER, 0, EM_I_MAXBUFFER);
      if (nr < 0)
        break;

      remaining -= (long) nr;
      if (zout != null)
        zout.write(EM_A_BUFFER, 0, nr);
      else if (fout != null)
        fout.write(EM_A_BUFFER, 0, nr);
    }

    // Close the current file and continue
    fin.close();
    if (fout != null)
      fout.close();
  }

  /**
   * <p>
   * Get the crc corresponding to this entry.
   * 
   * @param fin
   *          the input stream of the entry data; it is reset afterwards
   */
  private static long getCRC32(long size, DataInputStream fin)
      throws IOException {
    CRC32 crc = new CRC32();

    int nr = 0;
    long remaining = size;
    // mark() takes an int read limit, so the stream can rewind over at most 2147483647 bytes; the
    // size check in writeFile uses the same bound, and reset() below lets the caller read the same
    // bytes again to write them.
    fin.mark((int) size);
    while (remaining > 0) {
      nr = fin.read(EM_A_BUFFER, 0, EM_I_MAXBUFFER);
      if (nr < 0)
        break;

      remaining -= (long) nr;
      crc.update(EM_A_BUFFER, 0, nr);
    }

    // Rewinds to the mark so that writeFile reads the data from its start; without this the STORED
    // entry would be written empty while its CRC and size describe the whole file.
    fin.reset();
    return crc.getValue();
  }

  //---------------------------------------------------------------------------
  // P R I V A T E
  //---------------------------------------------------------------------------

  /**
   * <p>
   * Define a driver to test if a bitfield is set.
   * 
   * @param options
   *          bitfield of options
   * @param mod
   *          one or more bits to be tested in option
   */
  private static boolean isPresent(long options, long mod) {
    return (options & mod) != 0;
  }

  /**
   * <p>
   * Determine if file resolves to dir itself or to a location below dir.
   * 
   * @param dir
   *          the base directory
   * @param file
   *          the file to be checked
   */
  private static boolean isWithin(File dir, File file) throws IOException {
    String base = dir.getCanonicalPath();
    String path = file.getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base
        + File.separator;
    // The separator is added before startsWith, so with base "/a/b" the path "/a/bc" does not
    // match while "/a/b/c" does.
    return path.equals(base) || path.startsWith(prefix);
  }

  /**
   * <p>
   * Determine if filename ends with one of the EM_A_SUFFIXES suffixes.
   * 
   * @param filename
   *          the name of the file to be checked for suffix
   */
  private static boolean isCompressed(String filename) {
    for (int i = 0; i < EM_A_SUFFIXES.length; i++)
      if (filename.endsWith(EM_A_SUFFIXES[i]))
        return true;

    return false;
  }

  /**
   * <p>
   * Determine if name ends with a member of list, cased properly.
   * 
   * @param name
   *          the string to be checked for in list
   * @param list
   *          the list of endings to match
   * @param nocase
   *          if true, then compare ignoring case; otherwise compare exactly
   */
  private static boolean isFound(String name, ArrayList list,
      boolean nocase) {
    boolean found = false;
    String regex = null;

    for (int i = 0; i < list.size(); i++) {
      regex = (String) list.get(i);
      if (nocase)
        found = name.toLowerCase().endsWith(regex.toLowerCase());
      else
        found = name.endsWith(regex);
      if (found)
        break;
    }

    return found;
  }

  /**
   * <p>
   * Contract fileList based on xList. For each member of xList, the fileList
   * members whose names end with it (ignoring case) are removed if exclude is
   * true; otherwise the members whose names end with no member of xList are
   * removed.
   * 
   * @param xList
   *          list of name endings
   * @param fileList
   *          list to be contracted
   * @param exclude
   *          if true, remove matching members; otherwise remove the others
   * @return the new size of fileList
   */
  private static int pruneList(ArrayList xList, ArrayList fileList,
      boolean exclude) {
    boolean found = false;
    String regex = null, name = null;

    for (int j = 0; j < xList.size(); j++) {
      regex = ((String) xList.get(j)).toLowerCase();
      // Walking backwards lets remove(i) run without skipping the next element.
      for (int i = fileList.size() - 1; i >= 0; i--) {
        name = ((String) fileList.get(i)).toLowerCase();
        found = exclude ? name.endsWith(regex) : isFound(name, xList, true);
        // With exclude true a match is removed; with it false a name matching no pattern in
        // iList is removed.
        if (found == exclude)
          fileList.remove(i);
      }

    }

    return fileList.size();
  }

  /**
   * <p>
   * Format a time stamp object into a String corresponding to the input
   * SimpleDateformat.
   * 
   * @param t
   *          the Timestamp variable to be formatted
   * @param formatter
   *          the input SimpleDateformat
   */
  private static String format(Timestamp t, SimpleDateFormat formatter) {
    return formatter.format(t);
  }

  /**
   * <p>
   * Format a long into a Timestamp object, and then into a String
   * corresponding to the input SimpleDateformat.
   * 
   * @param l
   *          the long variable to be formatted
   * @param formatter
   *          the input SimpleDateformat
   */
  private static String format(long l, SimpleDateFormat formatter) {
    return format(new Timestamp(l), formatter);
  }

  /**
   * <p>
   * Trim the input line and fill it with blanks if needed
   * 
   * @param s
   *          the String to be justified
   * @param n
   *          bytes to allow for String variabe
   * @param right
   *          justfy to the right if true; otherwise, justify to the left
   */
  private static String justify(String s, int n, boolean right) {
    // Trim the input string and check its size; if size >= n, then return
    // input; otherwise pad the input to one side
    String line = s.trim();
    int size = line.length();
    if (size >= n)
      return line;

    // First, get a pad of blanks, and resize it to max n; then line the pad
    // against the string (right or left) and extract only n characters from
    // the result
    String pad = EM_S_PADDING.substring(0, n);
    if (right) {
      line = pad + line;
      // pad + line is n + size long, so cutting off the first size characters leaves n; for
      // example "123" at n=9 becomes six spaces then "123".
      return line.substring(size);
    } else {
      line = line + pad;
      return line.substring(0, n);
    }
  }

  /**
   * <p>
   * Justify the input number.
   * 
   * @param l
   *          the long number to be justified
   * @param n
   *          bytes to allow for this number
   * @param right
   *          justfy to the right if true; otherwise, justify to the left
   */
  private static String justify(long l, int n, boolean right) {
    return justify(new Long(l).toString(), n, right);
  }

  /**
   * <p>
   * Replace each directory delimiter of type '\\' by '/'.
   * 
   * @param path
   *          the filename whose directory delimeters are to be normalized
   */
  private static String normalizePath(String path) {
    return path.replace('\\', '/');
  }

  /**
   * Normalize a match string: its delimiters become '/' and each '*' is
   * dropped, so that it can be matched against the end of a name.
   * 
   * @param match
   *          the match string to be normalized
   */
  private static String normalizeRegex(String match) {
    StringBuffer original = new StringBuffer(normalizePath(match));
    StringBuffer normalized = new StringBuffer();
    String regex = null;

    // Each '*' is dropped, so "*.txt" becomes ".txt" and matches by name ending.
    for (int i = 0; i < original.length(); i++)
      if (original.charAt(i) != '*') {
        if (original.charAt(i) == '.') {
        }
        normalized.append(original.charAt(i));
      }
    try {
      regex = normalized.toString();
    } catch (Throwable re) {
    }

    return regex;
  }

  /**
   * <p>
   * Output message
   * 
   * @param ps
   *          the stream to which the message will be sent
   * @param message
   *          the formatted message String to be set to stdout
   */
  private static void output(PrintStream ps, String message) {
    ps.println((message == null ? "" : message));
    ps.flush();
  }

  /**
   * <p>
   * Write err message text to stderr.
   * 
   * @param message
   *          the message String to be set to stderr
   */
  private static void errMessage(String message) {
    output(stderr, EM_S_PROGNAME + EM_S_ERROR + message);
  }

  /**
   * <p>
   * Get an error message from input throwable
   * 
   * @param t
   *          the throwable object; typically type Exception or type Error
   */
  private static String getMessage(Throwable t) {
    // Get the message String for this Throwable object; if null message, then
    // set it to the Throwable exception itself
    String msg = t.getMessage();
    if (msg == null)
      msg = t.toString();
    else
      msg = msg.replace('\r', '.').replace('\n', '.');

    return msg.trim();
  }

  // Add files (recursive) to the list
  private static void addFile(ArrayList fileList, String fileName) {
    File dirFile = new File(fileName);
    if (dirFile.isDirectory()) {
      String[] fileNames = dirFile.list();
      if (fileNames != null) {
        // Directory names get a trailing '/' so they become directory entries; "." itself adds no
        // entry and gives no prefix to its children.
        String dirName = fileName + "/";
        if (dirName.equals("./"))
          dirName = "";
        else
          fileList.add(normalizePath(dirName));

        for (int i = 0; i < fileNames.length; i++)
          addFile(fileList, dirName + fileNames[i]);
      }
    } else
      fileList.add(normalizePath(fileName));
  }

  /**
   * <p>
   * Parse date into a Date object of a given SimpleDateFormat pattern.
   * 
   * @param arg
   *          a String containing a date string of pattern formatter
   * @param formatter
   *          the date/time parsing format of arg (SimpleDateFormat; must have
   *          format "yyyy-MM-dd" or "MMddyyyy"
   * @return Date object that corresponds to arg; null if arg can not be
   *         formatted error
   */
  private static Date parseDate(String arg, SimpleDateFormat formatter) {
    Date modDate = null;
    try {
      modDate = formatter.parse(arg);
    } catch (ParseException e) {
      modDate = null;
    }

    return modDate;
  }

  /**
   * <p>
   * Get an array of delimited args from input string
   * 
   * @param arg
   *          an ordered list of delimeted strings
   * @param delim
   *          the delimiters to be used to parse arg
   */
  private static String[] parseTokens(String arg, String delim) {
    StringTokenizer st = new StringTokenizer(arg.trim(), delim);
    String[] tokens = new String[st.countTokens()];
    for (int i = 0; st.hasMoreTokens(); i++)
      tokens[i] = st.nextToken().trim();

    return tokens;
  }

  /**
   * <p>
   * Parse named options. If an illegal arg is encountered, echo an error and
   * exit
   * 
   * @param args
   *          the command line arguments
   */
  private static ArrayList parseOpts(String[] args) {
    // Define a ArrayList for returning multiple input parameters
    ArrayList params = new ArrayList();

    // Define local variables with defaults
    long options = EM_B_VERBOSE;
    String zipName = null, exdir = System.getProperty("user.dir"), tmpzip = null;
    ArrayList fileList = new ArrayList(), xList = new ArrayList(), iList = new ArrayList();
    Date modDate = null;

    // Get ready to parse the command line arguments one at a time...
    String arg = null;
    int nargs = args.length, i = 0;

    // Skip the first argument if one of 'zip' or 'unzip' was specified
    if (nargs > 0 && (args[0].equals("zip") || args[0].equals("unzip"))) {
      if (args[0].equals("zip")) {
        EM_S_PROGNAME = "emzip";
        options |= EM_B_ZIP;
      }

      i = 1;
    }

    // Parse the remaining arguments
    for (; i < nargs; i++) {
      // Get and trim the next argument
      arg = args[i].trim();

      // If argument is an option, then process it; otherwise it is the zip
      // file name or a member of the file list
      if (arg.startsWith("-")) {
        // If we encountered -h or -help, then output usage and exit
        if (arg.equalsIgnoreCase("-h") || arg.equalsIgnoreCase("-help")) {
          usage(options);
          System.exit(0);
        }

        // If option is -x, then put the excluded file names into xList
        if (arg.equals("-x")) {
          // Add files to xList; continue looping unless nargs is > i and
          // args[i] does not start with '-'; in that case we found the start
          // of a new argument ==> bleed
          for (i += 1; i < nargs; i++) {
            arg = args[i].trim();
            // A '-' ends the list; the outer loop then steps back one so that it reads this
            // option.
            if (arg.startsWith("-"))
              break;

            String regex[] = parseTokens(arg, ",");
            for (int j = 0; j < regex.length; j++)
              xList.add(normalizeRegex(regex[j]));

          }

          // Step back so that the outer loop sees the next option
          if (i < nargs)
            i -= 1;

          // Set the option bit
          options |= EM_B_XLIST;
          continue;
        }

        if (isPresent(options, EM_B_ZIP)) {
          // If the inclusive option is specified, then put the included file
          // names into iList using the same algorithm is adding to xList
          if (arg.equals("-i")) {
            for (i += 1; i < nargs; i++) {
              arg = args[i].trim();
              if (arg.startsWith("-"))
                break;

              String regex[] = parseTokens(arg, ",");
              for (int j = 0; j < regex.length; j++)
                iList.add(normalizeRegex(regex[j]));

            }

            if (i < nargs)
              i -= 1;

            options |= EM_B_ILIST;
            continue;
          }
          if (arg.equals("-b")) {
            i += 1;
            if (i < nargs) {
              options |= EM_B_TMPZIP;
              tmpzip = args[i].trim();
              continue;
            }
            // Illegal argument; output error and bleed
            errMessage(EM_S_INVALIDARG + arg);
            System.exit((isPresent(options, EM_B_ZIP) ? 16 : 10));
            continue;
          }
          if (arg.equals("-n")) {
            i += 1;
            if (i < nargs) {
              options |= EM_B_SUFFIXES;
              // This replaces the list of suffixes that are stored without compression; suffix
              // matching is case-sensitive.
              EM_A_SUFFIXES = parseTokens(args[i], ":");
              continue;
            }
            // Illegal argument; output error and bleed
            errMessage(EM_S_INVALIDARG + arg);
            System.exit((isPresent(options, EM_B_ZIP) ? 16 : 10));
            continue;
          }
          if (arg.equals("-t")) {
            i += 1;
            if (i < nargs) {
              options |= EM_B_MODTIME;

              // Parse args[i] to get a Date that specifies the minimum lastMod-
              // ified time-stamp for files to be zipped; try yyyy-MM-dd first,
              // then MMddyyyy
              modDate = parseDate(args[i], EM_SD_YYYY_MM_DD);
              // yyyy-MM-dd is tried first, then MMddyyyy.
              if (modDate == null)
                modDate = parseDate(args[i], EM_SD_MMDDYYYY);
            }

            // If the date could not be parsed, the fail with an error
            if (modDate == null) {
              errMessage(EM_S_INVALIDARG + arg);
              System.exit((isPresent(options, EM_B_ZIP) ? 16 : 10));
            }
            continue;
          }
        } else {
          // If option is -Z, then only list the entry names
          if (arg.equals("-Z") || arg.equals("-Z1")) {
            options &= ~(EM_B_VERBOSE + EM_B_UPDATE + EM_B_LISTONLY + EM_B_FRESHEN);
            options |= EM_B_ZIPINFO;
            continue;
          }
          // If option is -d, then set the option bit; use exdir for
          // extractPath
          if (arg.equals("-d")) {
            // Get the next input argument which is the extracted directory
            if (++i < nargs) {
              options |= EM_B_EXDIR;
              exdir = args[i].trim();
              continue;
            }
            // Illegal argument; output error and bleed
            errMessage(EM_S_INVALIDARG + arg);
            System.exit((isPresent(options, EM_B_ZIP) ? 16 : 10));
            continue;
          }
        }

        // These tar-style forms set zip mode only for -c and -u; -x keeps unzip mode. All of them
        // turn on overwrite, and without 'v' they are quiet.
        if (arg.equals("-cf") || arg.equals("-cvf") || arg.equals("-xf")
            || arg.equals("-xvf") || arg.equals("-uf") || arg.equals("-uvf")
            || arg.equals("-uf0") || arg.equals("-uvf0")) {
          // If we're setting options that correspond to the 'zip' utility,
          // then we better be using the 'zip' utility right now
          if (!arg.startsWith("-x")) {
            EM_S_PROGNAME = "emzip";
            options |= EM_B_ZIP;

            // Turn on stored option if last character of command is '0'
            if (arg.endsWith("0")) {
              options &= ~EM_B_DEFLATED;
              options |= EM_B_STORED;
            }

            // If command contains a -c, then turn on option to recurse into
            // directories
            if (arg.startsWith("-c"))
              options |= EM_B_RECURSE;
          }

          // Set other options corresponding to streams to files
          options |= EM_B_OVERWRITE;
          if (arg.indexOf('v') == -1) {
            options &= ~EM_B_VERBOSE;
            options |= EM_B_QUIET;
          }
        } else {
          // Process an option; first get an object from which to traverse the
          // argument one character at a time
          StringBuffer option = new StringBuffer(arg);

          // Loop through each option character after the '-'
          for (int j = 1; j < option.length(); j++)
            // If the argument is not one of the standard options, then check
            // the options of the current mode
            switch (option.charAt(j)) {
            // If the option starts with 'f' then freshen only files
            case 'f':
              options &= ~EM_B_UPDATE;
              options |= EM_B_FRESHEN;
              break;
            // If option is j, then turn on strip path option
            case 'j':
              options |= EM_B_JUNKPATH;
              break;
            // If option is q, then make quiet; note we cannot be verbose and
            // quiet
            case 'q':
              // -q only turns on quiet when verbose was already off; so on the default verbose
              // setting the first 'q' just turns verbose off, and "-qq" gives quiet.
              if (!isPresent(options, EM_B_VERBOSE))
                options |= EM_B_QUIET;
              options &= ~EM_B_VERBOSE;
              break;
            // If option is u, then we are updating files (new & changed files
            // created); freshen is turned off
            case 'u':
              options &= ~EM_B_FRESHEN;
              options |= EM_B_UPDATE;
              break;
            // If option is v, then we request verbosity
            case 'v':
              options &= ~EM_B_QUIET;
              options |= EM_B_VERBOSE;
              break;
            // Options that depend on the mode
            default:
              if (isPresent(options, EM_B_ZIP)) {
                switch (option.charAt(j)) {
                // If option is 0 then we have a store command
                case '0':
                  options &= ~EM_B_DEFLATED;
                  options |= EM_B_STORED;
                  break;
                // Compression ratios ignored for now
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                  options &= ~EM_B_STORED;
                  options |= EM_B_DEFLATED;
                  break;
                // If option is D, then we will omit directories
                case 'D':
                  options |= EM_B_OMITDIRS;
                  break;
                // If option is d, then we are deleting files
                case 'd':
                  options |= EM_B_DELETE;
                  break;
                // If option is r, then recurse to lower directories
                case 'r':
                  options |= EM_B_RECURSE;
                  break;
                // Anything else is an unrecognized option
                default:
                  errMessage(EM_S_UNKNOWNOPT + "-" + option.charAt(j));
                  System.exit((isPresent(options, EM_B_ZIP) ? 16 : 10));
                  break;
                } // End of switch --
              } // End of if (isPresent(options, EM_B_ZIP))
              else
                switch (option.charAt(j)) {
                // Throw away those flags that are there to be compatiable with
                // zip but are not placed in EM_S_USAGE_UNZIP
                case '1':
                  break;
                // If option is C, then neglect case when comparing lists of
                // filenames
                case 'C':
                  options |= EM_B_NOCASECMP;
                  break;
                // If option is l, then turn on list option; turn off -f, -u
                // and -t
                case 'l':
                  options &= ~(EM_B_UPDATE + EM_B_TESTING + EM_B_FRESHEN);
                  options |= EM_B_LISTONLY;
                  break;
                // If option is n, then we will not overwrite existing files
                case 'n':
                  options &= ~EM_B_OVERWRITE;
                  options |= EM_B_ADDONLY;
                  break;
                // If option is o, then we will overwrite existing files; -n
                // is canceled
                case 'o':
                  options &= ~(EM_B_ADDONLY);
                  options |= EM_B_OVERWRITE;
                  break;
                // If option is s, then replace spaces in filenames with '_'
                case 's':
                  options |= EM_B_CVTSPACES;
                  break;
                // If option is t, then we will test archive; turn off -f, -u
                // and -l
                case 't':
                  options &= ~(EM_B_UPDATE + EM_B_LISTONLY + EM_B_FRESHEN);
                  options |= EM_B_TESTING;
                  break;
                // Anything else is an unrecognized option; echo error and bleed
                default:
                  errMessage(EM_S_UNKNOWNOPT + "-" + option.charAt(j));
                  System.exit((isPresent(options, EM_B_ZIP) ? 16 : 10));
                  break;
                }
              break;
            }
        }
      }
      // The first non-option argument is the zip file name
      else if (zipName == null) {
        // The first argument that is not an option is the archive; every later one is a file or a
        // pattern.
        zipName = arg;
      } else
      // We have a valid entry to add to fileList
      if (isPresent(options, EM_B_RECURSE))
        addFile(fileList, arg);
      else if (isPresent(options, EM_B_ZIP) && !isPresent(options, EM_B_DELETE))
        fileList.add(normalizePath(arg));
      else
        fileList.add(normalizeRegex(arg));
    }

    // Update the variable argument list
    params.add(EM_I_OPTIONS, new Long(options));
    params.add(EM_I_ZIPFILE, zipName);
    params.add(EM_I_EXDIR, exdir);
    params.add(EM_I_FILELIST, fileList);
    params.add(EM_I_XLIST, xList);
    params.add(EM_I_ILIST, iList);
    params.add(EM_I_MODTIME, modDate);
    params.add(EM_I_TMPZIP, tmpzip);
    return params;
  }

  /**
   * <p>
   * Create, update, extract, list or test the input zip file
   */
  public static void main(String[] args) {
    /*-----------------------------------------------------------------------*\
     * Parse input arguments; echo usage and bleed if any invalid options--
     * printed by parseOpts itself
    \*-----------------------------------------------------------------------*/

    // Get the input parameters and initialize input zipfile and exdir
    ArrayList params = parseOpts(args);
    long options = ((Long) params.get(EM_I_OPTIONS)).longValue();
    String zipName = (String) params.get(EM_I_ZIPFILE);
    String exdir = (String) params.get(EM_I_EXDIR);
    ArrayList fileList = (ArrayList) params.get(EM_I_FILELIST);
    ArrayList xList = (ArrayList) params.get(EM_I_XLIST);
    ArrayList iList = (ArrayList) params.get(EM_I_ILIST);
    Date modDate = (Date) params.get(EM_I_MODTIME);
    String tmpzip = (String) params.get(EM_I_TMPZIP);

    /*-----------------------------------------------------------------------*\
     * If zipName is null, then echo usage and bleed; then check if zipName
     * exists or add '.zip' and leave if !ZIP mode
    \*-----------------------------------------------------------------------*/

    if (zipName == null) {
      usage(options);
      System.exit(0);
    }

    File zipFile = new File(zipName);
    if (!zipFile.exists()) {
      zipFile = new File(zipName + EM_S_ZIPEXT);
      if (!zipFile.exists()) {
        // If we are not in zip mode ==> can't find ==> unrecoverable error;
        // otherwise, if given zipName does not end with ".zip", add it
        if (!isPresent(options, EM_B_ZIP)) {
          errMessage(EM_S_NOZIPFILE + zipName + EM_S_OR + zipName
              + EM_S_ZIPEXT);
          System.exit(9);
        } else {
          // The ".zip" extension is added only when the name has none anywhere in it.
          if (zipName.lastIndexOf(EM_S_ZIPEXT) == -1)
            zipName += EM_S_ZIPEXT;
          zipFile = new File(zipName);
        }
      } else {
        zipName = zipFile.getName();
      }
    }

    // If the zipfile is not readable, after adding .zip perhaps, and we are not
    // in zip mode, then complain and bleed
    if (!zipFile.canRead() && !isPresent(options, EM_B_ZIP)) {
      errMessage(EM_S_NOACCESSZIP + "[ " + zipName + " ]");
      System.exit(11);
    }

    // If the fileList List is still empty and we are in zip mode, then there
    // is nothing to do; complain and bleed
    if (fileList.size() == 0 && isPresent(options, EM_B_ZIP)) {
      errMessage(EM_S_NOTHING + "(" + zipName + ")");
      System.exit(12);
    }

    /*-----------------------------------------------------------------------*\
     * Call zip() or unzip() depending on the mode
    \*-----------------------------------------------------------------------*/

    File outDir = new File(exdir);
    try {
      // Call zip only if in zip mode
      if (isPresent(options, EM_B_ZIP))
        zip(zipFile, outDir, options, fileList, xList, iList, modDate, tmpzip);
      else
        unzip(zipFile, outDir, options, fileList, xList);
    } catch (IOException e) {
      // Output an error message indicating there was a problem
      errMessage(getMessage(e));

      // ==> fatal error
      System.exit((isPresent(options, EM_B_ZIP) ? 3 : 2));
    } catch (Throwable t) {
      // Output an error message indicating there was a problem
      errMessage(getMessage(t));

      // We will exit with a fatal error
      System.exit((isPresent(options, EM_B_ZIP) ? 5 : 3));
    }

    // If we get to this point, then all went well...
    System.exit(0);
  }
}
