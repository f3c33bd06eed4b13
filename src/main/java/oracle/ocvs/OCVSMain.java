/*
 * Parses a CVS-style command line and runs the matching command class. main handles the help and
 * version flags, opens optional log files named by the CVS_CLIENT_LOG variable, then calls exec.
 * exec joins the words into one newline-separated char array and scans it in order: global
 * options, the command word, command options, then plain arguments. The command word is matched
 * against the regular expressions in a static registry of command specs, and the matching spec's
 * anonymous subclass turns its scanned options into entries of a LinkedHashMap. The command class
 * is created by reflection and run through doCommand, which turns failures into an error line and
 * status 1.
 */
package oracle.ocvs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 *
 * <p>Concurrent Versions System (CVS) is a tool for version control.</p>
 *
 */

public final class OCVSMain
{
  private static final boolean DEBUG = false;

  //------------------------------------------------------------------------
  //
  // Entry point
  //
  //------------------------------------------------------------------------

  private OCVSMain() {}

  /**
   * The first argument is checked against the help and version prefixes first. "--help-commands"
   * and "--help-syntax" print and exit without reading the environment, while any other
   * "--help..." is rewritten to the global -H flag and goes through normal scanning.
   */
  public static final void main(String[] argv) {
    // With no arguments only the usage text is printed and the process exits with status 1.
    if (argv.length <= 0) {
      printUsage();
      System.exit(1);
    }
    if ((argv.length >= 1) && argv[0].startsWith("--help-c")) {
      printCommands();
      System.exit(0);
    }
    if ((argv.length >= 1) && argv[0].startsWith("--help-s")) {
      printSyntax();
      System.exit(0);
    }
    // A lone "--help" becomes "-H" with no command after it, so exec throws a usage exception
    // without a spec and main prints the general usage text. "--help commit" instead reaches the
    // commit spec and prints just its syntax line.
    if ((argv.length >= 1) && argv[0].startsWith("--help")) {
      argv[0] = "-H";
    }
    // Any first argument starting with -v or --v, such as -v or --version, prints the version
    // text.
    if ((argv.length >= 1) && (argv[0].startsWith("-v") || argv[0].startsWith("--v"))) {
      printVersion();
      System.exit(0);
    }

    File dir = new File(System.getProperty("user.dir"));
    Map envpMap = OCVSRuntimeUtil.getEnvironmentVariableMap();

    // CVS_CLIENT_LOG gives a base path relative to the working directory, and ".in" and ".out" are
    // appended for the two log files. When the variable is unset, both files stay null and nothing
    // is opened here.
    String clientLog = (String)envpMap.get("CVS_CLIENT_LOG");

    File clientLogFile = clientLog != null ? new File(dir, clientLog + ".in") : null;
    File serverLogFile = clientLog != null ? new File(dir, clientLog + ".out") : null;

    try {
      // The streams go into static fields of OCVSLogStream, which the finally block below closes.
      // A path that names a directory is skipped and leaves its stream null.
      if (clientLogFile != null && !clientLogFile.isDirectory()) {
        OCVSLogStream._clientStream = new FileOutputStream(clientLogFile);
      }

      if (serverLogFile != null && !serverLogFile.isDirectory()) {
        OCVSLogStream._serverStream = new FileOutputStream(serverLogFile);
      }

    } catch (FileNotFoundException fnfe) {
      // A log file that cannot be opened ends the process with status 1 before any command runs.
      fnfe.printStackTrace();
      System.exit(1);
    }

    // Stays -1 when exec throws a usage exception, so a usage error still ends with a non-zero
    // status.
    int exitCode = -1;

    try {
      // The environment map is flattened to NAME=value strings here and parsed back inside exec,
      // the same form an outside caller of exec passes. With a null response registry, exec never
      // calls setResponseRegistry on the command.
      exitCode = exec(
        new OCVSProcessIO(System.in, System.out, System.err),
        dir,
        convertMapToEnvp(envpMap),
        null,
        argv
      );

    } catch (OCVSUsageException ue) {
      // The message comes first. Then follows either the general usage text, when the failure came
      // before a command was recognised, or the one syntax line of the command whose spec exec
      // attached.
      if (ue.getMessage() != null) {
        System.err.println(ue.getMessage());
        System.err.println();
      }
      if (ue.getCommandSpec() == null) {
        printUsage();
      } else {
        printSyntax(ue.getCommandSpec());
      }

    } finally {
      // The finally block runs on success and on usage errors alike, so both log streams are
      // closed before the process exits.
      if (OCVSLogStream._clientStream != null) {
        tryCloseOutputStream(OCVSLogStream._clientStream);
      }

      if (OCVSLogStream._serverStream != null) {
        tryCloseOutputStream(OCVSLogStream._serverStream);
      }

      // A log file that ended up empty is deleted, so runs that logged nothing leave no files
      // behind. length() also reports 0 for a file that does not exist, and delete then does
      // nothing.
      if (clientLogFile != null && clientLogFile.length() <= 0) {
        clientLogFile.delete();
      }

      if (serverLogFile != null && serverLogFile.length() <= 0) {
        serverLogFile.delete();
      }
    }

    System.exit(exitCode);
  }

  //------------------------------------------------------------------------
  //
  // Main and Command Usage Printing Methods
  //
  //------------------------------------------------------------------------

  private static final void printUsage() {
    System.err.println("Usage: ocvs [cvs-options] command [command-options-and-arguments]");
    System.err.println("  specify --help-commands for a list of commands");
    System.err.println("  specify --help-syntax for command syntax, including options");
    System.err.println();
    System.err.println("The Concurrent Versions System (CVS) is a tool for version control.");
  }

  /**
   * Builds one usage line per registered command, sorts them as strings and prints them to
   * standard error. Every line starts with the same global prefix, so the order is decided by the
   * token spec, e.g. "add|ad|new" before "checkout|co|get".
   */
  private static final void printSyntax() {
    ArrayList usageLines = new ArrayList();

    Iterator itr = _commandSpecs.iterator();

    while (itr.hasNext()) {
      OCVSCommandSpec commandSpec = (OCVSCommandSpec)itr.next();

      usageLines.add(createUsageLine(commandSpec));
    }

    // sort lines alphabetically

    Collections.sort(usageLines);

    // print out the sorted lines

    Iterator lineIterator = usageLines.iterator();

    while (lineIterator.hasNext()) {
      System.err.println((String)lineIterator.next());
    }
  }

  /**
   * Used for usage errors raised after the command word was recognised, so only that command's
   * line is shown.
   */
  private static final void printSyntax(OCVSCommandSpec commandSpec) {
    System.err.println(createUsageLine(commandSpec));
  }

  /**
   * The list is fixed text and is not built from the registry, so registering a command does not
   * add it here.
   */
  private static final void printCommands() {
    System.err.println("CVS commands are:");
    System.err.println("        add          Add a new file/directory to the repository");
    System.err.println("        checkout     Checkout sources for editing");
    System.err.println("        commit       Check files into the repository");
    System.err.println("        diff         Show differences between revisions");
    System.err.println("        import       Import sources into CVS, using vendor branches");
    System.err.println("        keygen       Generate public & private key pair for SSH2");
    System.err.println("        log          Print out history information for files");
    System.err.println("        login        Prompt for password for authenticating server");
    System.err.println("        logout       Removes entry in .cvspass for remote repository");
    System.err.println("        ls           List files in the repository");
    System.err.println("        rdiff        Create 'patch' format diffs between releases");
    System.err.println("        release      Indicate that a Module is no longer in use");
    System.err.println("        remove       Remove an entry from the repository");
    System.err.println("        rlog         Print out history information for a module");
    System.err.println("        rtag         Add a symbolic tag to a module");
    System.err.println("        status       Display status information on checked out files");
    System.err.println("        tag          Add a symbolic tag to checked out version of files");
    System.err.println("        update       Bring work tree in sync with repository");
  }

  private static final void printVersion() {
    System.out.println();
    System.out.println("Concurrent Versions System (OCVS) 1.10.1 (client)");
    System.out.println();
    System.out.println("Copyright (c) 2004 Oracle. All Rights Reserved.");
    System.out.println();
    System.out.println("SSH2 connectivity provided by JSch (Java Secure Channel):");
    System.out.println("  JSch is Copyright (c) 2002-2004 jdoe, JCraft,Inc");
    System.out.println("  See http://www.jcraft.com/jsch/");
  }

  //------------------------------------------------------------------------
  //
  // Help Syntax Formatting Methods
  //
  //------------------------------------------------------------------------

  private static final String createUsageLine(OCVSCommandSpec commandSpec) {
    // For the add spec this builds "Usage: ocvs [-C.d.EHnQqwz.] add|ad|new [-k.]", followed by "
    // arguments" when the spec uses arguments. The global part is rebuilt from GLOBAL_OPTION_SPEC
    // on each call. An empty option spec, as for keygen, leaves out the second bracket.
    StringBuffer usageLineBuffer = new StringBuffer();

    usageLineBuffer.append("Usage: ocvs ");

    usageLineBuffer.append('[');
    usageLineBuffer.append('-');

    usageLineBuffer.append(createReadableOptions(GLOBAL_OPTION_SPEC));

    usageLineBuffer.append(']');

    usageLineBuffer.append(' ');

    usageLineBuffer.append(commandSpec.getTokenSpec());

    String optionSpec = commandSpec.getOptionSpec();

    if (optionSpec != null && !optionSpec.equals("")) {
      usageLineBuffer.append(' ');
      usageLineBuffer.append('[');
      usageLineBuffer.append('-');

      usageLineBuffer.append(createReadableOptions(optionSpec));

      usageLineBuffer.append(']');
    }

    if (commandSpec.getUseArguments()) {
      usageLineBuffer.append(' ');
      usageLineBuffer.append("arguments");
    }

    return usageLineBuffer.toString();
  }

  private static final String createReadableOptions(String optionSpec) {
    // Orders option letters case-insensitively. Letters equal when case is ignored are ordered by
    // char value, so an upper-case letter comes right before its lower-case twin, e.g. Q before q.
    Comparator comparator = new Comparator()
    {
      public int compare(Object o1, Object o2) {
        Character c1 = (Character)o1;
        Character c2 = (Character)o2;

        int result;

        result = String.valueOf(c1).toUpperCase().compareTo(String.valueOf(c2).toUpperCase());

        return (result != 0) ? result : c1.compareTo(c2);
      }
    };

    // keep only the word characters of $optionSpec as option chars

    String optionChars = optionSpec.replaceAll("[^\\w]", "");

    // Markers such as '.' are non-word characters and were removed by the regex above, leaving the
    // option letters. They are boxed so the list can be sorted with the comparator.
    ArrayList chars = new ArrayList();

    for (int i = 0; i < optionChars.length(); i++) {
      chars.add(new Character(optionChars.charAt(i)));
    }

    // sort option chars case insensitively

    Collections.sort(chars, comparator);

    // insert argument markers after options that take an argument

    for (int i = 0; i < chars.size(); i++) {
      // Markers are put back after sorting by looking at the character after the option's first
      // occurrence in the original spec. A non-letter there is inserted after the option, and i
      // skips over it so it is not read as an option. For "Hz.d.QqwnEC." the sorted letters are C
      // d E H n Q q w z; C, d and z are each followed by '.', giving "C.d.EHnQqwz.".
      Character optionChar = (Character)chars.get(i);

      // determine next character index for character in optionSpec

      int j = optionSpec.indexOf(optionChar.charValue()) + 1;

      // An option that is the last character of the spec has nothing after it and gets no marker.
      if (j < optionSpec.length()) {
        char c = optionSpec.charAt(j);

        if (!Character.isLetter(c)) {
          chars.add(i + 1, new Character(c));

          i++;
        }
      }
    }

    // rebuild optionSpec back into a string

    StringBuffer optionSpecBuffer = new StringBuffer();

    Iterator itr = chars.iterator();

    while (itr.hasNext()) {
      optionSpecBuffer.append(((Character)itr.next()).charValue());
    }

    return optionSpecBuffer.toString();
  }

  //------------------------------------------------------------------------
  //
  // Stream Related Utility Methods
  //
  //------------------------------------------------------------------------

  private static final void tryCloseOutputStream(OutputStream outputStream) {
    // Close failures are ignored, so closing one log stream cannot stop the other from being
    // closed or the process from exiting with the command's status.
    try {
      outputStream.close();

    } catch (IOException ioe) {}
  }

  //------------------------------------------------------------------------
  //
  // Command Spec Registry
  //
  //------------------------------------------------------------------------

  public static final String GLOBAL_OPTION_SPEC = "Hz.d.QqwnEC.";

  /**
   * Command specs in registration order, filled once by the static block below. Each spec pairs a
   * regular expression of command names with a command class and an option spec string. In that
   * string each letter is an option, and a following '.' marks a required argument or '<' an
   * optional one, as read by scanCommandOption.
   */
  private static Collection _commandSpecs;

  static {
    // Order matters: exec picks the first spec whose token expression matches the whole command
    // word. Anonymous subclasses override populateOption to map command-specific option letters to
    // the command class's option keys. Flag options are stored with a null value, so only the
    // key's presence carries meaning.
    _commandSpecs = new ArrayList();

    _commandSpecs.add(new OCVSCommandSpec(
      "add|ad|new",
      OCVSAdd.class,
      "k."
    ));

    _commandSpecs.add(new OCVSCommandSpec(
      "checkout|co|get",
      OCVSCheckout.class,
      "lRr.D.k.nfPcsd.N"
    ) {
      // Each call handles one scanned option. Letters in the spec that are not tested here, such
      // as l, R, r, D, k, n and f, get no entry from this method.
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // use simple prune empty dirs option

        if (cmdOption.getId() == 'P') {
          options.put(OCVSCheckout.OPTION_PRUNE_EMPTY_DIRECTORIES, null);
        }

        // simple cat module database

        if (cmdOption.getId() == 'c') {
          options.put(OCVSCheckout.OPTION_CAT_MODULE_DATABASE, null);
        }

        // cat module database with file status

        if (cmdOption.getId() == 's') {
          options.put(OCVSCheckout.OPTION_CAT_MODULE_DATABASE_WITH_STATUS, null);
        }

        // check out into a different directory

        if (cmdOption.getId() == 'd') {
          options.put(OCVSCheckout.OPTION_CHECK_OUT_INTO_DIR, cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'N') {
          options.put(OCVSCheckout.OPTION_DO_NOT_SHORTEN_PATHNAMES, null);
        }

      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "commit|ci|com",
      OCVSCommit.class,
      "lRm.r.F.nf"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        if (cmdOption.getId() == 'm') {
          options.put(OCVSCommit.OPTION_LOG_MESSAGE, cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'F') {
          options.put(OCVSCommit.OPTION_READ_MESSAGE_FROM_FILE, cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'f') {
          options.put(OCVSCommit.OPTION_FORCE_COMMIT, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "diff|di|dif",
      OCVSDiff.class,
      "lRr.D.k.Ncuw"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // set second revision

        if (cmdOption.getId() == 'r' && cmdOption.getOccurrence() == 2) {
          options.put(OCVSDiff.OPTION_USE_SECOND_FILE_REVISION, cmdOption.getArgument());
        }

        // set second date

        if (cmdOption.getId() == 'D' && cmdOption.getOccurrence() == 2) {
          options.put(OCVSDiff.OPTION_USE_SECOND_DATE, cmdOption.getArgument());
        }

        // include diffs for added/removed files?

        if (cmdOption.getId() == 'N') {
          options.put(OCVSDiff.OPTION_INCLUDE_DIFFS_FOR_ADDED_AND_REMOVED, null);
        }

        if (cmdOption.getId() == 'c') {
          options.put(OCVSDiff.OPTION_CONTEXT_DIFFS, null);
        }

        if (cmdOption.getId() == 'u') {
          options.put(OCVSDiff.OPTION_UNIDIFF_FORMAT, null);
        }

        if (cmdOption.getId() == 'w') {
          options.put(OCVSDiff.OPTION_IGNORE_WHITESPACE, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "import|im|imp",
      OCVSImport.class,
      "m.I.W.b.F."
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // process specific options

        if (cmdOption.getId() == 'm') {
          options.put(OCVSImport.OPTION_LOG_MESSAGE, cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'I') {
          // The -I and -W arguments are put under a clone of the key rather than the shared key
          // object, unlike every other option in this registry.
          options.put(OCVSImport.OPTION_MORE_FILES_TO_IGNORE.clone(), cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'W') {
          options.put(OCVSImport.OPTION_WRAPPERS_SPECIFICATION_LINE.clone(), cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'b') {
          options.put(OCVSImport.OPTION_VENDOR_BRANCH_ID, cmdOption.getArgument());
        }

        if (cmdOption.getId() == 'F') {
          options.put(OCVSImport.OPTION_READ_MESSAGE_FROM_FILE, cmdOption.getArgument());
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "keygen",
      OCVSKeyGen.class,
      ""
    ));

    _commandSpecs.add(new OCVSCommandSpec(
      "log|lo",
      OCVSLog.class,
      "lRh"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // print only the header for each file

        if (cmdOption.getId() == 'h') {
          options.put(OCVSLog.OPTION_ONLY_PRINT_HEADER, null);
        }
      }
    });

    // Passing false turns off argument scanning, so exec hands the command null arguments and any
    // words after the command are left unread.
    _commandSpecs.add(new OCVSCommandSpec(
      "login|logon|lgn",
      OCVSLogin.class,
      "",
      false // command arguments are not scanned
    ));

    _commandSpecs.add(new OCVSCommandSpec(
      "logout",
      OCVSLogout.class,
      "", // this command supports no options
      false // command arguments are not scanned
    ));

    _commandSpecs.add(new OCVSCommandSpec(
      "ls|list|dir",
      OCVSLs.class,
      "eR"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // display in CVS/Entries format

        if (cmdOption.getId() == 'e') {
          options.put(OCVSLs.OPTION_DISPLAY_IN_CVS_ENTRIES_FORMAT, null);
        }

        if (cmdOption.getId() == 'R') {
          options.put(OCVSLs.OPTION_LIST_RECURSIVELY, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "rdiff|patch|pa",
      OCVSPatch.class,
      "lRr.D.fcus"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // set second revision

        if (cmdOption.getId() == 'r' && cmdOption.getOccurrence() == 2) {
          options.put(OCVSPatch.OPTION_USE_SECOND_FILE_REVISION, cmdOption.getArgument());
        }

        // set second date

        if (cmdOption.getId() == 'D' && cmdOption.getOccurrence() == 2) {
          options.put(OCVSPatch.OPTION_USE_SECOND_DATE, cmdOption.getArgument());
        }

        // patch output format

        if (cmdOption.getId() == 'c') {
          options.put(OCVSPatch.OPTION_CONTEXT_DIFFS, null);
        }

        if (cmdOption.getId() == 'u') {
          options.put(OCVSPatch.OPTION_UNIDIFF_FORMAT, null);
        }

        if (cmdOption.getId() == 's') {
          options.put(OCVSPatch.OPTION_SHORT_PATCH, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "release|re|rel",
      OCVSRelease.class,
      "d"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // should the given directory be deleted?

        if (cmdOption.getId() == 'd') {
          options.put(OCVSRelease.OPTION_DELETE_THE_GIVEN_DIRECTORY, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "remove|rm|delete",
      OCVSRemove.class,
      "lR"
    ));

    _commandSpecs.add(new OCVSCommandSpec(
      "rlog|rl",
      OCVSRLog.class,
      "lRh"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // print only the header for each file

        if (cmdOption.getId() == 'h') {
          options.put(OCVSRLog.OPTION_ONLY_PRINT_HEADER, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "rtag|rt|rfreeze",
      OCVSRTag.class,
      "lRdr.D.fb"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // should the given tag be deleted?

        if (cmdOption.getId() == 'd') {
          options.put(OCVSRTag.OPTION_DELETE_THE_GIVEN_TAG, null);
        }

        // make a branch tag?

        if (cmdOption.getId() == 'b') {
          options.put(OCVSRTag.OPTION_MAKE_BRANCH_TAG, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "status|st|stat",
      OCVSStatus.class,
      "lRv"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        if (cmdOption.getId() == 'v') {
          options.put(OCVSStatus.OPTION_VERBOSE_FORMAT, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec(
      "tag|ta|freeze",
      OCVSTag.class,
      "lRdr.D.fb"
    ) {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // should the given tag be deleted?

        if (cmdOption.getId() == 'd') {
          options.put(OCVSTag.OPTION_DELETE_THE_GIVEN_TAG, null);
        }

        // make a branch tag?

        if (cmdOption.getId() == 'b') {
          options.put(OCVSTag.OPTION_MAKE_BRANCH_TAG, null);
        }
      }
    });

    _commandSpecs.add(new OCVSCommandSpec("update|up|upd", OCVSUpdate.class, "lRdr.D.k.AfPpCj.") {
      protected void populateOption(Map options, OCVSCommandOption cmdOption) {
        // create and update new directories

        if (cmdOption.getId() == 'd') {
          options.put(OCVSUpdate.OPTION_CREATE_AND_UPDATE_NEW_DIRS, null);
        }

        if (cmdOption.getId() == 'A') {
          options.put(OCVSUpdate.OPTION_RESET_STICKY_OPTIONS, null);
        }

        // simple prune option

        if (cmdOption.getId() == 'P') {
          options.put(OCVSUpdate.OPTION_PRUNE_EMPTY_DIRECTORIES, null);
        }

        // send updates to standard output

        if (cmdOption.getId() == 'p') {
          options.put(OCVSUpdate.OPTION_SEND_UPDATES_TO_STANDARD_OUTPUT, null);
        }

        // overwrite files with clean copies

        if (cmdOption.getId() == 'C') {
          options.put(OCVSUpdate.OPTION_OVERWRITE_FILES_WITH_CLEAN_COPIES, null);
        }

        // merge changes from a given revision specification

        if (cmdOption.getId() == 'j') {
          // Stored under one fixed key, so a second -j replaces the first one's argument in the
          // map.
          options.put(OCVSUpdate.OPTION_MERGE_CHANGES_FROM_REVISION, cmdOption.getArgument());
        }
      }
    });

    // end static
  }

  //------------------------------------------------------------------------
  //
  // Main Control Methods
  //
  //------------------------------------------------------------------------

  public static final String[] convertMapToEnvp(Map envpMap) {
    // Builds NAME=value strings in the map's key iteration order and skips keys whose value is
    // null. Keys and values are turned into strings with toString.
    Collection c = new ArrayList();

    Iterator itr = envpMap.keySet().iterator();

    while (itr.hasNext()) {
      Object key = itr.next();

      Object value = envpMap.get(key);

      if (value == null) {
        continue;
      }

      StringBuffer envpBuffer = new StringBuffer();

      // add the name

      envpBuffer.append(key.toString());

      // now add equals sign and value

      envpBuffer.append('=');
      envpBuffer.append(value.toString());

      c.add(envpBuffer.toString());
    }

    return (String[])c.toArray(new String[0]);
  }

  public static final Map convertEnvpToMap(String[] envp) {
    // A null array gives the shared immutable empty map, so callers must not add to the result in
    // that case.
    if (envp == null) {
      return Collections.EMPTY_MAP;
    }

    Map envpMap = new HashMap();

    for (int i = 0; i < envp.length; i++) {
      int j = envp[i].indexOf('=');

      // Skipped: entries with no '=', with '=' first (empty name) or with '=' last (empty value),
      // so "FOO=" never reaches the map. Only the first '=' splits, so "A=b=c" maps A to "b=c",
      // and a later duplicate name overwrites an earlier one.
      if (j <= 0 || j >= envp[i].length() - 1) {
        continue; // no correctly formatted parameter?
      }

      String key = envp[i].substring(0, j);
      String value = envp[i].substring(j + 1);

      envpMap.put(key, value);
    }

    return envpMap;
  }

  /**
   * toArray with a zero-length array returns a new array, so callers can reorder it without
   * affecting the registry.
   */
  public static final OCVSCommandSpec[] getRegisteredCommandSpecs() {
    return (OCVSCommandSpec[])_commandSpecs.toArray(new OCVSCommandSpec[0]);
  }

  /**
   * Runs one command line given as separate words, in the same grammar as main's argv. Usage
   * errors are thrown as OCVSUsageException, with the spec attached once the command word is
   * known. Errors during the command are reported by doCommand as status 1, and reflection
   * failures return -1.
   */
  public static final int exec(OCVSProcessIO io, File dir, String[] envp, OCVSResponseRegistry responseRegistry, String[] cmdArray) {
    Map envpMap = convertEnvpToMap(envp);

    // convert command list into char array for easier processing

    char[] cmdString = createCommandString(cmdArray);

    // scan command options

    int i = 0;

    Collection cmdOptions = new ArrayList();

    // Global options are scanned against GLOBAL_OPTION_SPEC until the first word not starting with
    // '-'. i then points at the start of that word.
    i = scanCommandOptions(i, cmdString, cmdOptions, GLOBAL_OPTION_SPEC);

    // a command must follow the global options

    if (i >= cmdString.length) {
      // No word left after the global options, as with "-q" alone, is a usage error without a
      // spec, which main answers with the general usage text.
      throw new OCVSUsageException();
    }

    // setup options with global options translated into real options

    LinkedHashMap options = new LinkedHashMap();

    // -H is only remembered here. It takes effect after the command word is known, so the syntax
    // line shown can be that command's.
    boolean helpOptionSet = false;

    Iterator itr = cmdOptions.iterator();

    while (itr.hasNext()) {
      OCVSCommandOption cmdOption = (OCVSCommandOption)itr.next();

      if (cmdOption.getId() == 'H') {
        helpOptionSet = true;
      }

      // Global options become OCVSCommand keys. A repeated option keeps its last argument, because
      // LinkedHashMap.put replaces the value while keeping the first insertion position.
      if (cmdOption.getId() == 'z') {
        options.put(OCVSCommand.OPTION_USE_COMPRESSION, cmdOption.getArgument());
      }

      if (cmdOption.getId() == 'd') {
        options.put(OCVSCommand.OPTION_OVERRIDE_CVSROOT, cmdOption.getArgument());
      }

      if (cmdOption.getId() == 'Q') {
        options.put(OCVSCommand.OPTION_BE_REALLY_QUIET, null);
      }

      if (cmdOption.getId() == 'q') {
        options.put(OCVSCommand.OPTION_BE_SOMEWHAT_QUIET, null);
      }

      // this global option is ignored

      if (cmdOption.getId() == 'w') {}

      if (cmdOption.getId() == 'n') {
        options.put(OCVSCommand.OPTION_DO_NOT_EXEC_DISK, null);
      }

      if (cmdOption.getId() == 'E') {
        options.put(OCVSCommand.OPTION_DO_NOT_CONVERT_EOLS, null);
      }

      if (cmdOption.getId() == 'C') {
        options.put(OCVSCommand.OPTION_USE_OUTPUT_ENCODING, cmdOption.getArgument());
      }
    }

    // dispose of global options list

    cmdOptions.clear();

    // scan command

    StringBuffer commandBuffer = new StringBuffer();

    // The list was cleared just above, so command options are scanned into an empty list.
    // Occurrence counts restart, and global options are not passed on to populateOptions.
    char c;

    // The command word runs up to its newline. This stays inside the array because the check above
    // ensured a word exists, and every word ends with '\n'.
    while ((c = cmdString[i++]) != '\n') {
      commandBuffer.append(c);
    }

    String command = commandBuffer.toString();

    // find command spec that matches command token spec

    OCVSCommandSpec commandSpec = null;

    Iterator specIterator = _commandSpecs.iterator();

    while (specIterator.hasNext()) {
      OCVSCommandSpec currentCommandSpec = (OCVSCommandSpec)specIterator.next();

      // Pattern.matches needs the whole word to match, so "co" selects checkout but "cox" matches
      // nothing. The token spec string itself is the regular expression.
      if (Pattern.matches(currentCommandSpec.getTokenSpec(), command)) {
        commandSpec = currentCommandSpec;
        break;
      }
    }

    if (commandSpec == null) {
      // In MessageFormat the doubled quote yields one literal quote, giving e.g. "Unknown command:
      // `foo'".
      throw new OCVSUsageException(MessageFormat.format("Unknown command: `{0}''", command));
    }

    // scan command specific options if we weren't issued "help"

    try {
      // Throwing here reuses the catch below, so -H is reported like an option error of this
      // command: with its spec attached, and main printing its syntax line.
      if (helpOptionSet) {
        throw new OCVSUsageException();
      }

      // Command options must come right after the command word. The first word not starting with
      // '-' ends them and begins the arguments.
      i = scanCommandOptions(i, cmdString, cmdOptions, commandSpec.getOptionSpec());

    } catch (OCVSUsageException ue) {
      ue.setCommandSpec(commandSpec);

      throw ue;
    }

    // scan command arguments

    String[] arguments =
      commandSpec.getUseArguments() ? scanCommandArguments(i, cmdString) : null;

    // copy command options into persistent map

    commandSpec.populateOptions(options, cmdOptions);

    // create command object by command spec by reflection

    try {
      // newInstance needs an accessible no-argument constructor. Failures here are printed, and
      // exec falls through to return -1.
      OCVSCommand commandObject =
        (OCVSCommand)commandSpec.getCommandClass().newInstance();

      // The command receives the parsed map, not the original NAME=value strings.
      commandObject.setEnvironmentParams(envpMap);

      if (responseRegistry != null) {
        commandObject.setResponseRegistry(responseRegistry);
      }

      return doCommand(
        commandObject,
        io,
        dir,
        options,
        arguments
      );

    } catch (IllegalAccessException iae) {
      iae.printStackTrace();

    } catch (InstantiationException ie) {
      ie.printStackTrace();
    }

    return -1;
  }

  /**
   * Joins the words into one char array with '\n' after each word, which every scanner uses as the
   * word boundary. For {"-q", "up", "-d"}, n is 3 + 3 + 3 = 9 and the result is "-q\nup\n-d\n". An
   * empty array gives an empty result, which exec rejects as a usage error.
   */
  private static final char[] createCommandString(String[] cmdArray) {
    // first determine length of resulting command chars

    int n = 0;

    for (int i = 0; i < cmdArray.length; i++) {
      n += cmdArray[i].length() + 1; // new line char always appended
    }

    // construct command char array

    char[] cmdString = new char[n];
    int j = 0;

    for (int i = 0; i < cmdArray.length; i++) {
      // append
      for (int k = 0; k < cmdArray[i].length(); k++) {
        cmdString[j++] = cmdArray[i].charAt(k);
      }

      // always append new line
      cmdString[j++] = '\n';
    }

    return cmdString;
  }

  private static final int scanCommandOptions(int i, char[] cmdString, Collection cmdOptions, String optionSpec) {
    // Scans word by word while the next word starts with '-'. A lone "-" word is rejected inside
    // scanCommandOption, because the char after it is the newline.
    while (i < cmdString.length && cmdString[i] == '-') {
      i = scanCommandOption(i, cmdString, cmdOptions, optionSpec);
    }

    return i;
  }

  /**
   * Scans one option from the '-' at index i and returns the index of the next word. For "-lR\n",
   * the char after 'l' is 'R', not '\n', so i steps back and a recursive call treats 'R' as if it
   * followed a '-'. A required argument may be attached or be the next word: "-rHEAD\n" and
   * "-r\nHEAD\n" both store "HEAD" and return 7 and 8.
   */
  private static final int scanCommandOption(int i, char[] cmdString, Collection cmdOptions, String optionSpec) {
    // check for empty option of new line

    if (cmdString[i + 1] == '\n') {
      throw new OCVSUsageException();
    }

    // get option char

    i++;

    // The occurrence number counts earlier options with the same letter in the current list plus
    // one, so the second -r of a scan gets 2.
    char optionId = cmdString[i];

    // create option

    OCVSCommandOption cmdOption = new OCVSCommandOption(
      optionId,
      countCommandOptionOccurrences(cmdOptions, optionId) + 1
    );

    i++;

    // look up option in the option spec

    int j = optionSpec.indexOf(cmdOption.getId());

    // add command option

    cmdOptions.add(cmdOption);

    // throw exception for invalid option

    if (j < 0) {
      // Gives e.g. "invalid option -- x". exec adds the command spec when this came from the
      // command options.
      throw new OCVSUsageException(
        MessageFormat.format("invalid option -- {0}", String.valueOf(cmdOption.getId()))
      );
    }

    // j now indexes the spec character after the option letter, which is either a marker or the
    // next option letter.
    j++;

    // scan optional argument

    if (j < optionSpec.length() && optionSpec.charAt(j) == '<' && cmdString[i] != '\n') {
      i = scanCommandOptionArgument(i, cmdString, cmdOption);
    }

    // scan required argument

    if (j < optionSpec.length() && optionSpec.charAt(j) == '.') {
      // skip argument separator if one exists

      if (cmdString[i] == '\n') {
        // A separate word is used as the argument even if it starts with '-', so commit's "-m -x"
        // gives the log message "-x".
        i++;
      }

      // error if no argument remains

      if (i >= cmdString.length) {
        // Reached when the option is the last word, as for a trailing "commit -m": i then equals
        // the array length, and the message reads "option `m' requires an argument".
        throw new OCVSUsageException(
          MessageFormat.format("option `{0}\'\' requires an argument", String.valueOf(cmdOption.getId()))
        );
      }

      // scan argument

      i = scanCommandOptionArgument(i, cmdString, cmdOption);
    }

    // stop at the end of this argument, otherwise scan the next bundled option

    if (cmdString[i] == '\n') {
      // After an argument, i is always at its newline, so an option with an argument ends its
      // bundle. In "-rHEADl" everything after r, including l, is the argument.
      i++;

      return i;
    }

    // Stepping back puts i on the current letter, so the recursive call's i + 1 lands on the next
    // bundled letter.
    i--;

    return scanCommandOption(i, cmdString, cmdOptions, optionSpec);
  }

  /**
   * Copies chars up to, not including, the next newline and returns that newline's index. An
   * attached argument starts mid-word, a separate one at the word's start.
   */
  private static final int scanCommandOptionArgument(int i, char[] cmdString, OCVSCommandOption cmdOption) {
    StringBuffer optionBuffer = new StringBuffer();

    char c;

    while ((c = cmdString[i]) != '\n') {
      optionBuffer.append(c);

      i++;
    }

    cmdOption.setArgument(optionBuffer.toString());

    return i;
  }

  /**
   * Every remaining word becomes one argument, including empty words and words starting with '-'.
   * i starts at the first word after the command options.
   */
  private static final String[] scanCommandArguments(int i, char[] cmdString) {
    Collection arguments = new ArrayList();

    while (i < cmdString.length) {
      StringBuffer argumentBuffer = new StringBuffer();

      char c;

      while ((c = cmdString[i++]) != '\n') {
        argumentBuffer.append(c);
      }

      arguments.add(argumentBuffer.toString());
    }

    return (String[])arguments.toArray(new String[0]);
  }

  /**
   * Linear count over the list. It sees only the options scanned into the same list so far, which
   * is what numbers repeated options.
   */
  private static final int countCommandOptionOccurrences(Collection cmdOptions, char optionId) {
    int occurrences = 0;

    Iterator itr = cmdOptions.iterator();

    while (itr.hasNext()) {
      OCVSCommandOption cmdOption = (OCVSCommandOption)itr.next();

      if (cmdOption.getId() == optionId) {
        occurrences++;
      }
    }

    return occurrences;
  }

  /**
   * Returns the command's own result unchanged on success. Any caught failure ends in status 1,
   * after at most one error line.
   */
  private static final int doCommand(
    OCVSCommand command,
    OCVSProcessIO io,
    File dir,
    LinkedHashMap options,
    String[] arguments) {
    // InterruptedIOException must be caught before IOException, its superclass, since Java rejects
    // the reverse order as unreachable. Both interruption cases stay silent when io reports
    // cancellation, so a cancelled run returns 1 with no message.
    try {
      return command.executeCommand(io, dir, options, arguments);

    } catch (InterruptedException ie) {
      // print message unless the process was cancelled

      if (!io.isCancelled()) {
        printError(io, command, ie.getMessage());
      }

    } catch (InterruptedIOException iioe) {
      // print message unless the process was cancelled

      if (!io.isCancelled()) {
        printError(io, command, iioe.getMessage());
      }

    } catch (IOException ioe) {
      // IOException is reported with toString, so the exception's class name precedes its message.
      // A RuntimeException prints a fixed text, and its stack trace goes to the process's standard
      // error.
      printError(io, command, ioe.toString());

    } catch (RuntimeException re) {
      printError(io, command, "<fatal exception>");

      re.printStackTrace();

    } catch (Exception e) {
      printError(io, command, e.getMessage());
    }

    return 1;
  }

  /**
   * Writes one line to the I/O object's error stream in the form "cvs [<command id> aborted]:
   * <message>", with getCommandId() filling the brackets.
   */
  private static final void printError(OCVSProcessIO io, OCVSCommand command, String message) {
    io._err.println(
      MessageFormat.format(
        "cvs [{0} aborted]: {1}",
        command.getCommandId(),
        message
      )
    );
  }
}
