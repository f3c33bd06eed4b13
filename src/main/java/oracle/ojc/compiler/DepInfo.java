package oracle.ojc.compiler;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.DirectoryStorage;
import oracle.ojc.storage.FileStorage;

/**
 * Class describing dependent information about class and source files. It can
 * be stored to disk in form of compact index file (CDI). This data allow
 * discover dependencies between sources or between classes and source files.
 */
public class DepInfo {

  /** Size of file read/write buffer. */
  private static final int BUFFER_SIZE = 64 * 1024;

  /**
   * Flag used to indicate that integer variable takes 4 bytes during marshaling
   * process.
   */
  static final int REF_READ_4_BYTES_FLAG = 0xC0000000;

  /**
   * Flag used to indicate that integer variable takes 3 bytes during marshaling
   * process.
   */
  static final int REF_READ_3_BYTES_FLAG = 0x80000000;

  /**
   * Flag used to indicate that integer variable takes 2 bytes during marshaling
   * process.
   */
  static final int REF_READ_2_BYTES_FLAG = 0x40000000;

  /**
   * Flag used to indicate that integer variable takes 1 byte during marshaling
   * process.
   */
  static final int REF_READ_1_BYTE_FLAG = 0x00000000;

  /** Mask used to read size of data type. */
  static final int REF_READ_SIZE_FLAG = 0xC0000000;

  /** Indicates that reference to type or member is actually its declaration. */
  public static final int REF_DECLARATION_FLAG = 0x20000000;

  /** Flag used to indicate that refered object is type (class or interface). */
  public static final int REF_TYPE_FLAG = 0x10000000;

  /** Indicates that the referenced type or member has not been proven to exist. */
  static final int REF_MIGHT_NOT_EXIST = 0x01000000;

  /** Indicates that this construct occurred in the following reference. */
  static final int REF_OCCURRING_FLAG = 0x02000000;

  /**
   * Indicates that this reference is a super class relation instead of a general
   * reference
   */
  static final int REF_SUPER_FLAG = 0x04000000;

  /**
   * Indicates that this reference is an implements interface relation instead of
   * a general reference
   */
  static final int REF_IMPLEMENTS_FLAG = 0x08000000;

  /** Mask used to filter out any flags except of index value. */
  public static final int ALL_FLAGS = 0xFF000000;

  /** Keep object indices as read from the CDI file instead of renumbering them. */
  boolean rebaseCdi;

  /** Name references are written when this flag is <code>true</code>. */
  boolean writeNameReferences;

  /** Set when the format of the CDI file read carries name references. */
  boolean readNameReferences;

  /** Indicates that name references were read from the CDI helper file. */
  boolean hasNameReferences;

  /** Skip checking the storage name embedded in the CDI file. */
  boolean dontCheckEmbeddedFileName;

  /**
   * Hash map of source files based on source file path. Key: full path name,
   * value: {@link DepSourceFileInfo}.
   */
  Hashtable sources;

  /**
   * Hash map of class files based on class name. Key: fully qualified class
   * name, value: {@link DepClassFileInfo}.
   */
  Hashtable classes;

  /**
   * Hash map of member names found in a class. Key: hash code of a member name
   * (Integer value), value: {@link java.lang.String} of a member name.
   */
  Hashtable memberNames;

  /**
   * Hash map of members found in a class. Key: unique index of a member (Integer
   * value), value: {@link DepMemberInfo}.
   */
  Hashtable indexedMembers;

  /**
   * Hash map of classes found. Key: unique index of a class (Integer value),
   * value: {@link DepClassFileInfo}.
   */
  Hashtable indexedClasses;

  /**
   * Hash map of objects read from a CDI file. These IDs will be translated into
   * object pointers. Key: unique ID of an object (Integer value), value: the
   * object itself (class {@link DepSourceFileInfo}, {@link DepClassFileInfo} or
   * {@link DepMemberInfo}).
   */
  Hashtable newlyIndexedObjects;

  /**
   * List of newly added classes to DepInfo structure. They are grouped by source
   * file and added to {@link #sources} in {@link #writeFile}.
   */
  private ArrayList newAddedClasses;

  /**
   * Class references recorded during compilation. Key: referencing
   * {@link RawClassSymbol}, value: {@link java.util.HashSet} of referenced
   * {@link RawClassSymbol}.
   */
  private HashMap references;

  /** Last unique index given to a class or member. */
  private int objectCounter;

  /** Encoding of names read and written. */
  private String encoding;

  /** Unsupported (invalid) file format or DepInfo cannot be read or written. */
  static final int MAGIC_HEADER_INVALID = 0x00000000;

  /** Original file format, without an embedded storage name. */
  static final int MAGIC_HEADER = 0x12345679;

  /** DepInfo file format used in OJC 9.0.2. */
  static final int MAGIC_HEADER_9_0_2 = 0x09000200;

  /** DepInfo file format used in OJC 9.0.5. */
  static final int MAGIC_HEADER_9_0_5 = 0x09000500;

  /** DepInfo file format used in OJC 11.1.1, written by writeFirstGeneration. */
  static final int MAGIC_HEADER_11_1_1 = 0x11100100;

  /**
   * Second generation format. File starts with magic number, storage name and
   * string encoding.
   */
  static final int MAGIC_HEADER_11_1_102 = 0x11100102;

  /**
   * Second generation format which also stores super classes and implemented
   * interfaces.
   */
  static final int MAGIC_HEADER_11_1_103 = 0x11100103;

  /** Magic signature of file holding name references. */
  static final int MAGIC_REFS_HEADER_2 = 0xEFEF0002;

  /** Magic signature of file holding members and their names. */
  static final int MAGIC_MEMBER_HEADER_2 = 0xEBEB0002;

  /** Reader/writer temporary buffer. */
  private byte[] buffer;

  /** Pointer to actual parsed byte in buffer on read. */
  private int bufidx;

  /** Total written data count on write. */
  private int totalWritten;

  /** Remember I/O errors, disable all write operations. */
  private boolean invalidateOutput;

  /**
   * Temporary file storage used to write new name references. Close when closing
   * or validating the output.
   */
  private Storage tempNameRefStorage;

  /**
   * Actual file of a temporary file storage used to write new name references.
   * Delete when file format doesn't support name references or when DepInfo is
   * cleared.
   */
  private File tempNameRefStorageFile;

  /**
   * File for storing CDI information. Close when writing to it is done,
   * validating the output, closing or clearing this DepInfo instance.
   */
  private Storage cdiStorage;

  /**
   * Target of {@link #flushBuffer()}: the temporary name reference storage, the
   * CDI storage or the members storage.
   */
  private Storage writeToThisStorage;

  /**
   * Remember magic header to recognize file format and I/O operations to perform
   * on it.
   */
  private int magicHeader;

  /** Modification date of the CDI storage last read. */
  private long lastModified;

  /**
   * Keep tracking current occurring index. It is used to skip occurring indices
   * when waht we have occures to be the same as in the previous operation.
   */
  private int currentOccurring;

  /** Flag indicating that serious DepClassInfo consistency error has been found. */
  private boolean depInfoInvalid;

  /**
   * This number is written to name reference and member files along with CDI
   * file. This assures that all three files belong together.
   */
  private int uniqueNumber;

  private void initFields() {
    rebaseCdi = false;
    writeNameReferences = false;
    readNameReferences = false;
    hasNameReferences = false;
    dontCheckEmbeddedFileName = false;
    sources = new Hashtable(101);
    classes = new Hashtable(101 * 4 + 23);
    memberNames = new Hashtable(101 * 4 + 23);
    indexedMembers = null;
    indexedClasses = null;
    newlyIndexedObjects = new Hashtable(1000 + 3);
    newAddedClasses = new ArrayList();
    references = new HashMap();
    objectCounter = 0;
    lastModified = -1;
    currentOccurring = -1;
    depInfoInvalid = false;
  }

  public DepInfo() {
    initFields();
    uniqueNumber = (int)System.currentTimeMillis();
  }

  /**
   * Converts a Java String to lowercase.
   *
   * @param s String to convert
   * @return Modified string
   */
  private static String lowerCase(String s) {
    // Only A to Z are changed by hand. The first character at 128 or above sends the original
    // string to String.toLowerCase instead.
    char str[] = s.toCharArray();
    for (int i = 0; i < str.length; i++) {
      switch (str[i]) {
        case 'A':
          str[i] = 'a';
          break;
        case 'B':
          str[i] = 'b';
          break;
        case 'C':
          str[i] = 'c';
          break;
        case 'D':
          str[i] = 'd';
          break;
        case 'E':
          str[i] = 'e';
          break;
        case 'F':
          str[i] = 'f';
          break;
        case 'G':
          str[i] = 'g';
          break;
        case 'H':
          str[i] = 'h';
          break;
        case 'I':
          str[i] = 'i';
          break;
        case 'J':
          str[i] = 'j';
          break;
        case 'K':
          str[i] = 'k';
          break;
        case 'L':
          str[i] = 'l';
          break;
        case 'M':
          str[i] = 'm';
          break;
        case 'N':
          str[i] = 'n';
          break;
        case 'O':
          str[i] = 'o';
          break;
        case 'P':
          str[i] = 'p';
          break;
        case 'Q':
          str[i] = 'q';
          break;
        case 'R':
          str[i] = 'r';
          break;
        case 'S':
          str[i] = 's';
          break;
        case 'T':
          str[i] = 't';
          break;
        case 'U':
          str[i] = 'u';
          break;
        case 'V':
          str[i] = 'v';
          break;
        case 'W':
          str[i] = 'w';
          break;
        case 'X':
          str[i] = 'x';
          break;
        case 'Y':
          str[i] = 'y';
          break;
        case 'Z':
          str[i] = 'z';
          break;
        default:

          // if we have a non-ASCII char, just lowercase the whole string
          if ((int)str[i] >= 128) {
            return s.toLowerCase();
          }
          break;
      }
    }
    return new String(str);
  }

  static String fixKey(String fname) {
    // On a platform whose separator is a backslash, path keys are lowercased, so paths that differ
    // only in case map to the same entry.
    if (File.separatorChar == '\\') {
      // Keys are case-insensitive on Windows.
      return lowerCase(fname);
    }
    return fname;
  }

  /**
   * Adds a referrence to the data stored.
   *
   * @param dest
   * @param src
   */
  void addReference(RawClassSymbol dest, RawClassSymbol src) {
    if (dest == src) {
      return;
    }

    // The set for a class is created the first time a reference is added for it. Adding the same
    // source twice has no effect.
    HashSet set = (HashSet)references.get(dest);

    boolean noSet = set==null;

    if (noSet) {
      set = new HashSet();
    }

    if (!set.contains(src)) {
      set.add(src);
    }

    if (noSet) {
      references.put(dest,set);
    }
  }

  private static String qualName(RawClassSymbol rcs) {
    if (rcs == null) {
      return "";
    }
    return new String(rcs.getInternalName()).replace('/','.');
  }

  void addClass(RawClassSymbol rcs, ConstantPool cp, Parser parser) {
    if (rcs == null) {
      return;
    }
    String className = qualName(rcs);

    DepClassFileInfo cfi = (DepClassFileInfo)classes.get(className);
    if (cfi == null) {
      cfi = new DepClassFileInfo(className, rcs, -1);
      // New classes take the next index from objectCounter. A class already known keeps its index,
      // but its dependencies and date are reset so they are recorded again.
      cfi.index = ++objectCounter;
      classes.put(className, cfi);
    }
    else {
      cfi.depClasses.clear();
      cfi.modDate = -1;
      cfi.rcs = rcs;
    }

    // This list feeds writeFile, and addClassDate searches it from the newest entry backwards.
    newAddedClasses.add(cfi);

    HashSet refs = (HashSet)references.get(rcs);

    //Resolve all class constants used in the class to class info references,
    //then all remaining references recorded for it, and drop the reference record.

    references.remove(rcs);

    for (int i = 0; i < cp.constantPoolClassHashTable.length; i++) {
      ConstantPoolClass cpc = cp.constantPoolClassHashTable[i];

      while (cpc != null) {

        //Resolve class to source symbol
        String depClassName = new String(cpc.className);

        // Truncate the name after the dollar
        int dollarIdx = depClassName.indexOf('$');
        // Inner class names are cut at the first '$', so the dependency is recorded on the outer
        // class.
        if (dollarIdx >= 0) {
          depClassName = depClassName.substring(0, dollarIdx);
        }

        rcs = parser.globalScope.lookupClass(depClassName).getClassSymbol();

        if (rcs == null) {
          System.out.println("error in DepInfo.addClass(): can't lookup "+ depClassName +
                             " outerClassName is " + cfi.getClassName());
          assert(rcs != null);
        }

        String rcsString = qualName(rcs);

        // A class is never recorded as a dependency of itself.
        if (!rcsString.equals(cfi.getClassName())) {
          if (rcs != null) {
            addClassFileInfo(cfi, rcsString, rcs, classes);

            // Dependencies already found in the constant pool are taken out of the recorded
            // references, so only those not in the pool are added after the loop.
            if (refs != null) {
              if (refs.contains(rcs)) {
                refs.remove(rcs);
              }
            }
          }
        }

        cpc = cpc.nextHashed;
      }
    }

    if (refs != null) {
      Iterator it = refs.iterator();
      while (it.hasNext()) {
        rcs = (RawClassSymbol)it.next();

        addClassFileInfo(cfi, qualName(rcs), rcs, classes);
      }
    }
  }

  private void addClassFileInfo(DepClassFileInfo occurring,
                                String className,
                                RawClassSymbol rcs, Hashtable classes) {
    DepClassFileInfo cfi = (DepClassFileInfo)classes.get(className);
    if (cfi == null) {
      cfi = new DepClassFileInfo(className, rcs, -1);
      cfi.index = ++objectCounter;
      classes.put(className, cfi);
    }

    occurring.addClassFileInfo(cfi);
  }

  void addClassDate(RawClassSymbol rcs, long modDate) {
    for (int i = newAddedClasses.size()-1; i >= 0; i--) {
      DepClassFileInfo cfi = (DepClassFileInfo)newAddedClasses.get(i);
      if (cfi.rcs == rcs) {
        cfi.modDate = modDate;
        break;
      }
    }
  }

  /**
   * Determines which of the given sources need to be compiled.
   */
  ArrayList analyzeSources(ArrayList inputs, Options options) {
    try {
      readCdi(options.makeFile);
    }
    catch (Exception e) {
      clear();
    }

    if (!options.rebuild) {
      HashMap filesToMake = new HashMap(inputs.size());

      HashMap allFiles = new HashMap(inputs.size());

      for (int i = 0; i < inputs.size(); i++) {
        Storage s = (Storage)inputs.get(i);
        String pathName = fixKey(s.getPath());
        allFiles.put(pathName, s);

        // Each path is checked at most once. If the same path appears again, only the storage
        // stored first in allFiles is kept.
        if (i < inputs.size() && filesToMake.get(pathName) == null && needToMake(s, options)) {
          filesToMake.put(pathName, s);
        }
      }

      HashMap toRebuild = new HashMap();

      Iterator e = filesToMake.values().iterator();
      while (e.hasNext()) {
        findUsedByAndDepSources((Storage)e.next(), toRebuild, options);
      }

      e = toRebuild.values().iterator();
      while (e.hasNext()) {
        String n = (String)e.next();
        String pathName = fixKey(n);
        Storage s = (Storage)allFiles.get(pathName);
        // A dependent source not among the inputs is added only if it still exists on disk.
        if (s == null) {
          File f = new File(n);
          if (f.exists())
            s = new FileStorage(f);
        }

        if (s != null) {
          filesToMake.put(pathName, s);
        }
      }

      ArrayList toCompile = new ArrayList();

      e = filesToMake.values().iterator();
      while (e.hasNext()) {
        Storage s = (Storage)e.next();
        toCompile.add(s);
      }

      inputs = toCompile;
    }

    //Tell each class about whether or not it should be recompiled.

    for (int x = 0; x < inputs.size(); x++) {
      Storage s = (Storage)inputs.get(x);
      String n = fixKey(s.getPath());
      DepSourceFileInfo sfi = (DepSourceFileInfo)sources.get(n);
      if (sfi != null) {
        DepClassFileInfo[] classFiles = sfi.getClassFiles();
        for (int y = 0; y < classFiles.length; y++) {
          classFiles[y].recompileClass = true;
          classFiles[y].existenceProven = false;
        }
      }
    }

    // Members and name references are loaded only after recompileClass has been set above, because
    // both readers skip or discard data for classes that will be recompiled.
    if (readNameReferences && writeNameReferences) {
      try {
        readMembers(options.makeFile);
        readNameReferences(options.makeFile);
      }
      catch (Exception ex) {
        clear();
      }
    }
    return inputs;
  }

  /**
   * Writes the dependency data for the classes added since the last write.
   * @throws IOException if the output cannot be written.
   */
  int writeFile(Storage cdiStorage, String encoding) throws IOException {
    int classCnt = newAddedClasses.size();

    this.cdiStorage = cdiStorage;

    // With no new classes nothing is written, and the temporary name reference file is closed and
    // deleted.
    if (classCnt <= 0) {
      if (tempNameRefStorage != null) {
        tempNameRefStorage.close();
      }
      if (tempNameRefStorageFile != null) {
        tempNameRefStorageFile.delete();
      }
      return 0;
    }

    // The map gets a starting capacity of at least 3, and added classes are grouped by the
    // SourceFile of their declaration.
    HashMap sourceMap = new HashMap(classCnt < 3 ? 3 : classCnt);

    //Group the added classes by their source file.
    for (int i = 0; i < newAddedClasses.size(); i++) {
      DepClassFileInfo cfi = (DepClassFileInfo)newAddedClasses.get(i);
      SourceFile source = cfi.rcs.cd.ccd.sourceFile;
      ArrayList classes = (ArrayList)sourceMap.get(source);
      if (classes == null) {
        classes = new ArrayList();
      }
      classes.add(cfi);
      sourceMap.put(source, classes);
    }

    // Both lists are emptied before the new sources are stored and the data is written, so a
    // failed write does not keep them.
    newAddedClasses.clear();
    references.clear();

    Iterator it = sourceMap.keySet().iterator();

    while (it.hasNext()) {
      SourceFile sf = (SourceFile)it.next();

      addTopLevel(sf.storage, (ArrayList)sourceMap.get(sf));
    }

    //Now write our resulting data.
    return write(encoding);
  }

  private void addTopLevel(Storage sourceFileStore, ArrayList classSymbolList) {
    if (sourceFileStore == null) {
      return;
    }

    if (classSymbolList == null) {
      return;
    }

    String sourceFile = sourceFileStore.getPath();

    String sourceKey = fixKey(sourceFile);

    // Nuke any old top level inormation.
    DepSourceFileInfo sfi = (DepSourceFileInfo)sources.get(sourceKey);

    // Classes that belonged to the old entry for this source are unlinked from it before it is
    // replaced, so classes that have since disappeared end up with no source.
    if (sfi != null) {
      for (int i = 0; i < sfi.classFiles.size(); i++) {
        ((DepClassFileInfo)sfi.classFiles.elementAt(i)).sfi = null;
      }

      sources.remove(sourceKey);
    }

    // Now add all the new information.
    sfi = new DepSourceFileInfo(sourceFile, sourceFileStore.modDate(), classSymbolList, classes);
    sources.put(sourceKey, sfi);
  }

  /**
   * Finds the storage of a class file in the destination directory given by
   * the -d compiler option or on the classpath.
   */
  private static Storage findClass(DepClassFileInfo cfi, Options options) {
    Storage store = null;

    String className = cfi.getClassName();

    className = className.replace('.', File.separatorChar) + ".class";

    if (options.destinationDir != null) {
      // The destination directory is created and wrapped on first use, and the result is kept in
      // options for later lookups.
      if (options.destinationFile == null) {
        File destFile = new File(options.destinationDir);

        if (!destFile.exists()) {
          if (!destFile.mkdirs()) {
            System.out.println("error: unable to create directory " + options.destinationDir);
          }
        }
        options.destinationFile = new DirectoryStorage(destFile);
      }

      store = options.destinationFile.open(className);

      if (store != null) {
        return store;
      }
    }

    if (options.classpath != null) {
      store = options.findStorageOfClass(cfi.getClassName());
    }

    return store;
  }

  private int findUsedByAndDepSources(Storage s, HashMap map, Options options) {
    int count = 0;
    String n = fixKey(s.getPath());
    DepSourceFileInfo sfi = (DepSourceFileInfo)sources.get(n);
    if (sfi != null) {
      Enumeration e = classes.elements();
      while (e.hasMoreElements()) {
        DepClassFileInfo cfi = (DepClassFileInfo)e.nextElement();

        if (cfi.sfi != null && cfi.depClasses != null) {
          for (int i = 0; i < cfi.depClasses.size(); i++) {
            DepClassFileInfo depCls = (DepClassFileInfo)cfi.depClasses.get(i);

            // A source that uses a class of the changed source is added to the rebuild set. A
            // source whose class the changed source uses is added only if it needs rebuilding
            // itself.
            if ((cfi.sfi != sfi && depCls.sfi ==  sfi)) {
              // The map key is the normalized path and the value is the original path, so the
              // later lookup into allFiles matches and a File can still be opened.
              if (map.put(fixKey(cfi.sfi.fullName), cfi.sfi.fullName) == null) {
                count++;
              }
            }
            else if (cfi.sfi == sfi) {
              if (depCls.sfi != null && depCls.sfi != sfi) {
                String fn = depCls.sfi.fullName;

                if (map.get(fixKey(fn)) == null) {
                  File f = new File(fn);

                  if (f.exists() && needToMake(new FileStorage(f), options)) {
                    if (map.put(fixKey(fn), fn) == null) {
                      count++;
                    }
                  }
                }
              }
            }
          }
        }
      }

      return count;
    }
    return count;
  }

  private boolean needToMake(Storage s, Options options) {
    String n = fixKey(s.getPath());
    DepSourceFileInfo sfi = (DepSourceFileInfo)sources.get(n);
    if (sfi != null) {
      long sdate = s.modDate();

      for (int i = 0; i < sfi.classFiles.size(); i++) {
        DepClassFileInfo cfi = (DepClassFileInfo)sfi.classFiles.elementAt(i);

        long cdate = cfi.modDate;

        boolean cdateRetrieved = false;

        // A date of -1 means it is not known yet. It is fetched once from the class file and
        // stored in cfi.modDate.
        if (cdate == -1) {
          Storage store = findClass(cfi, options);
          // A class file that cannot be found forces the source to be rebuilt.
          if (store == null) {
            System.out.println("findClass: couldnt find: " + cfi.getClassName());
            return true;
          }

          cdate = store.modDate();
          cfi.modDate = cdate;
          cdateRetrieved = true;
        }

        // A source is rebuilt if any of its classes is older than the source, or if the source
        // date differs from the one recorded, whether it is newer or older.
        if ((cdate < sdate) || (sdate != sfi.modDate)) {
          return true;
        }
      }
    }
    else {
      return true;
    }

    return false;
  }

  /**
   * Delete all data: empty data structures, release all temporarily allocated
   * resources.
   */
  void clear() {
    classes.clear();
    sources.clear();
    newAddedClasses.clear();
    references.clear();
    memberNames.clear();
    newlyIndexedObjects.clear();

    if (cdiStorage != null) {
      cdiStorage.close();
    }

    if (tempNameRefStorage != null) {
      tempNameRefStorage.close();
    }

    if (tempNameRefStorageFile != null) {
      tempNameRefStorageFile.delete();
    }
  }

  /**
   * @param v Version of parsed file.
   * @param base Start compatible version.
   * @return true if <code>v</code> is not the original format and is at least
   * <code>base</code>.
   */
  private static boolean upVersion(long v, long base) {
    return v != MAGIC_HEADER && v >= base;
  }

  private byte peekByte() {
    return buffer[bufidx];
  }

  private int readByte() {
    // This keeps the top three bits of the byte and moves them to bits 31 to 29, and keeps the low
    // five bits as the index. A single byte can therefore carry only the declaration flag and an
    // index from 0 to 31.
    int v = (buffer[bufidx] & 0xE0) << 24;
    v += buffer[bufidx] & 0x1F;
    bufidx += 1;
    return v;
  }

  private int readShort() {
    // The high byte holds only flags and is moved to bits 31 to 24; the low byte is the index.
    // Bits 23 to 8 are always zero, so the two-byte form can hold an index of at most 255.
    int v = (buffer[bufidx] & 0xFF) << 24;
    v += buffer[bufidx+1] & 0xFF;
    bufidx += 2;
    return v;
  }

  private int read3Bytes() {
    // The first byte holds the flags and the next two hold a 16-bit index. Bits 23 to 16 are never
    // set by this form.
    int v = (buffer[bufidx] & 0xFF) << 24;
    v += (buffer[bufidx+1] & 0xFF) << 8;
    v += buffer[bufidx+2] & 0xFF;
    bufidx += 3;
    return v;
  }

  private int readInt() {
    int v =  (buffer[bufidx] & 0xFF) << 24;
         v += (buffer[bufidx+1] & 0xFF) << 16;
         v += (buffer[bufidx+2] & 0xFF) << 8;
         v += buffer[bufidx+3] & 0xFF;
    bufidx += 4;
    return v;
  }

  private long readLong() {
    long v = ((long)buffer[bufidx]   & 0xFF) << 56;
         v += ((long)buffer[bufidx+1] & 0xFF) << 48;
         v += ((long)buffer[bufidx+2] & 0xFF) << 40;
         v += ((long)buffer[bufidx+3] & 0xFF) << 32;
         v += ((long)buffer[bufidx+4] & 0xFF) << 24;
         v += ((long)buffer[bufidx+5] & 0xFF) << 16;
         v += ((long)buffer[bufidx+6] & 0xFF) << 8;
         v += ((long)buffer[bufidx+7] & 0xFF);
    bufidx += 8;
    return v;
  }

  //Read a length-prefixed string from the buffer. It is decoded with the
  //current encoding if one is set and supported, otherwise with the
  //platform default.
  private String readName() {
    int utfl = readInt();
    byte[] utf = new byte[utfl];
    for (int i = 0; i < utfl; i++) {
      utf[i] = buffer[bufidx++];
    }

    if (encoding != null) {
      try {
        return new String(utf, encoding);
      }
      catch (UnsupportedEncodingException ex) {
        // fall back to the default decoding
      }
    }
    return new String(utf);
  }

  /**
   * Read data file.
   * @param file Data file to read.
   * @throws IOException if the data cannot be read.
   */
  public void read(File file) throws IOException {
    FileStorage fileStorage = new FileStorage(file);
    read(fileStorage);
  }

  /**
   * Get all data from specified storage and from any helper file name reference
   * storage, if any.
   * @param storage Storage to retrieve CDI information from.
   */
  public void read(Storage storage) throws IOException {
    readCdi(storage);
    if (readNameReferences && !rebaseCdi) {
      readMembers(storage);
      readNameReferences(storage);
    }
  }

  /**
   * Read a storage and build a list of sources and classes found.
   *
   * @param storage Storage to read.
   * @throws IOException in case storage cannot be processed.
   */
  private void readCdi(Storage storage) throws IOException {
    byte[] cdiBuffer;
    try {
      clear();
      lastModified = storage.modDate();
      // read() throws IOException. Use try-finally to assure storage.close().
      storage.open();
      cdiBuffer = storage.read();
    }
    finally {
      storage.close();
    }

    readNameReferences = false;

    buffer = cdiBuffer;
    bufidx = 0;
    encoding = null;

    magicHeader = readInt(); // Detect CDI file versioning.

    // An invalid header, written after a failed write, loads nothing. The tables stay empty and
    // all sources are then seen as needing to be built.
    if (magicHeader == MAGIC_HEADER_INVALID) {
      return;
    }

    if (magicHeader != MAGIC_HEADER && magicHeader != MAGIC_HEADER_9_0_2 &&
        magicHeader != MAGIC_HEADER_9_0_5 && magicHeader != MAGIC_HEADER_11_1_1 &&
        magicHeader != MAGIC_HEADER_11_1_102 && magicHeader != MAGIC_HEADER_11_1_103) {
      throw new IOException("Missing magic header");
    }

    // Every format except the original one embeds the storage name. A file copied or renamed under
    // another name is rejected unless dontCheckEmbeddedFileName is set.
    if (magicHeader != MAGIC_HEADER) {
      String storageId = readName();

      if (!storage.toString().equals(storageId) && !dontCheckEmbeddedFileName) {
        throw new IOException("Invalid DepInfo name");
      }
    }

    switch (magicHeader) {
    case MAGIC_HEADER:
    case MAGIC_HEADER_9_0_2:
    case MAGIC_HEADER_9_0_5:
    case MAGIC_HEADER_11_1_1:
      readFirstGeneration(magicHeader);
      break;

    case MAGIC_HEADER_11_1_102:
    case MAGIC_HEADER_11_1_103:
      readNameReferences = true;
      readSecondGeneration(storage);
      break;

    default:
      throw new IOException("Invalid magic header");
    }

    buffer = null;
  }

  void readFirstGeneration(int magicHeader) throws IOException {
    Hashtable allObjects = new Hashtable(1000 + 3);

    Integer pos;

    // Classes and sources are keyed on their position in the file.
    // First index and read the table of all classes so we can point to them
    // Then go in second pass and index the classes/sources to those entries.

    int classCnt = readInt();
    for (int i = 0; i < classCnt; i++) {
      // Read in class file at given index.
      pos = bufidx;
      String className = readName();
      // The byte offset of the name is the index of the class in this format, matching how
      // writeFirstGeneration numbers them.
      DepClassFileInfo cfi = getDepClassFileInfo(newlyIndexedObjects, pos.intValue());
      cfi.setClassName(className);
      classes.put(cfi.getClassName(), cfi);
    }

    int sourceCnt = readInt();
    for (int i = 0; i < sourceCnt; i++) {
      pos = bufidx;

      String name = readName();
      // A modification date is stored only from format 9.0.5 onward. Older files get -1, which
      // needToMake treats as a date that differs.
      long modDate = upVersion(magicHeader, MAGIC_HEADER_9_0_5) ? readLong() : -1;

      DepSourceFileInfo sfi = new DepSourceFileInfo(name, modDate);
      sources.put(fixKey(sfi.fullName), sfi);
      allObjects.put(new Integer(pos), sfi);
      sfi.index = pos.intValue();
    }

    for (int i = 0; i < classCnt; i++) {
      pos = readInt(); // index of class file.
      DepClassFileInfo cfi = getDepClassFileInfo(newlyIndexedObjects, pos.intValue());

      if (cfi.getClassName() == null) {
        throw new IOException("DepInfo error, class file missing for index: " + pos.intValue());
      }

      cfi.modDate = readLong();

      // Read out the depClasses

      int depClassesCnt = readInt();
      cfi.depClasses = new ArrayList(depClassesCnt >= 0 ? depClassesCnt : 0);

      while (depClassesCnt-- > 0) {
        pos = readInt();

        if (pos.intValue() == 0) {
          throw new IOException("DepInfo error: " + cfi.getClassName() + ": dep class missing");
        }

        DepClassFileInfo d = getDepClassFileInfo(newlyIndexedObjects, pos.intValue());
        if (d.getClassName() == null) {
          throw new IOException("DepInfo error, dependent class missing for index: " + pos.intValue());
        }

        cfi.depClasses.add(d);
      }
    }

    // Read out the class files of each source file:

    while (sourceCnt-- > 0) {
      pos = readInt();

      // Resolve source file by pos.

      DepSourceFileInfo sfi = (DepSourceFileInfo)allObjects.get(pos);

      int depClassesCnt = readInt();

      sfi.classFiles = new Vector(depClassesCnt);

      // For each source file

      while (depClassesCnt-- > 0) {
        pos = readInt();
        if (pos.intValue() == 0) {
          throw new IOException("DepInfo error: " + sfi.fullName + ": class file missing");
        }
        // Resolve class by pos.

        DepClassFileInfo d = getDepClassFileInfo(newlyIndexedObjects, pos.intValue());

        if (d.getClassName() == null) {
          throw new IOException("DepInfo error: source file: " + sfi.fullName + " class not found at index " + pos.intValue());
        }

        d.sfi = sfi;
        sfi.classFiles.addElement(d);
      }
    }
    allObjects.clear();
  }

  private void readSecondGeneration(Storage cdiStorage) throws IOException {
    // clear() is called again here, but the buffer and position being read are left as they are;
    // only the tables are emptied before second-generation data is loaded.
    clear();
    encoding = readName();

    objectCounter = 0;
    int classCnt = readInt();
    for (int i = 0; i < classCnt; i++) {
      int index = readInt();
      DepClassFileInfo cfi = getDepClassFileInfo(newlyIndexedObjects, index);
      cfi.setClassName(readName());
      classes.put(cfi.getClassName(), cfi);
    }

    int sourceCnt = readInt();
    // Source indices are worked out again by counting down from Integer.MAX_VALUE in file order,
    // just as writeCdiFile gave them out.
    int sourceCounter = Integer.MAX_VALUE;
    for (int i = 0; i < sourceCnt; i++) {
      sourceCounter--;
      int index = sourceCounter;
      String name = readName();
      long modDate = readLong();

      DepSourceFileInfo sfi = new DepSourceFileInfo(name, modDate);
      sources.put(fixKey(sfi.fullName), sfi);
      newlyIndexedObjects.put(new Integer(index), sfi);
      sfi.index = index;
    }

    // read in the CDI file

    for (int i = 0; i < classCnt; i++) {
      int index = readInt();
      DepClassFileInfo cfi = getDepClassFileInfo(newlyIndexedObjects, index);
      if (cfi.getClassName() == null) {
        throw new IOException("DepInfo error, class file missing for index: " + index);
      }

      cfi.modDate = readLong();

      // read out class dependencies

      int depClassesCnt = readInt();
      cfi.depClasses = new ArrayList(depClassesCnt >= 0 ? depClassesCnt : 0);
      while (depClassesCnt-- > 0) {
        index = readInt();

        if (index == 0) {
          throw new IOException("DepInfo error: " + cfi.getClassName() + ": dep class missing");
        }

        DepClassFileInfo d = getDepClassFileInfo(newlyIndexedObjects, index);
        if (d.getClassName() == null) {
          throw new IOException("DepInfo error: " + cfi.getClassName() + ": class not found at index " + index);
        }

        cfi.depClasses.add(d);
      }

      if (getMagicHeader() == MAGIC_HEADER_11_1_103) {
        // Format 103 stores the super class index and the implemented
        // interface indices as well.

        int superIndex = readInt();
        // A negative super index means there is no recorded super class.
        if (superIndex >= 0) {
          DepClassFileInfo d = getDepClassFileInfo(newlyIndexedObjects, superIndex);
          if (d.getClassName() == null) {
            throw new IOException("DepInfo error: " + cfi.getClassName() + ": class not found at index " + superIndex);
          }
          cfi.superClass = d;
        }

        // Read out implemented interfaces, if present

        int implementsCount = readInt();

        if (implementsCount > 0) {
          // This list is created only when the count is positive, so implementedInterfaces stays
          // null for a class that has none.
          cfi.implementedInterfaces = new ArrayList();
        }

        for (int x = 0; x < implementsCount; x++) {
          int implementsIndex = readInt();

          DepClassFileInfo d = getDepClassFileInfo(newlyIndexedObjects, implementsIndex);
          if (d.getClassName() == null) {
            throw new IOException("DepInfo error: " + cfi.getClassName() + ": class not found at index " + implementsIndex);
          }

          cfi.implementedInterfaces.add(d);
        }
      }
    }

    // Read out the class files of each source file:

    while (sourceCnt-- > 0) {
      Integer pos = new Integer(readInt());
      DepSourceFileInfo sfi = (DepSourceFileInfo)newlyIndexedObjects.get(pos);
      int depClassesCnt = readInt();
      sfi.classFiles = new Vector(depClassesCnt);

      // For each source file

      while (depClassesCnt-- > 0) {
        int index = readInt();
        if (index == 0) {
          throw new IOException("DepInfo error: " + sfi.fullName + ": class file missing");
        }

        // For each source file: Resolve class by pos.
        DepClassFileInfo d = getDepClassFileInfo(newlyIndexedObjects, index);
        if (d.getClassName() == null) {
          throw new IOException("DepInfo error: source file: " + sfi.fullName + " class not found at index " + index);
        }

        d.sfi = sfi;
        sfi.classFiles.addElement(d);
      }
    }

    // Files without the trailing number keep the uniqueNumber set in the constructor, so their
    // helper files will not match.
    if (bufidx <= buffer.length - 4) {
      uniqueNumber = readInt();
    }
  }

  private void readMembers(Storage cdiStorage) throws IOException {
    Hashtable nameIndexTable = new Hashtable(400+7);

    String memberStorageFileName = getCdiHelperFileName(cdiStorage, "zyxm");
    File membersStorageFile = new File(memberStorageFileName);
    if (!membersStorageFile.exists()) {
      return;
    }

    Storage membersStorage = new FileStorage(membersStorageFile);

    byte[] memberNameBuffer;
    try {
      membersStorage.open();
      memberNameBuffer = membersStorage.read();
    }
    finally {
      membersStorage.close();
    }

    if (memberNameBuffer.length == 0) {
      return;
    }

    // The CDI buffer, position and encoding are saved here and put back in the finally block, so
    // the state of the caller is kept even when the method returns early.
    byte[] saveBuffer = buffer;
    buffer = memberNameBuffer;

    int saveBufidx = bufidx;
    bufidx = 0;

    String saveEncoding = encoding;
    encoding = null;

    try {
      int header = readInt();

      if (header != MAGIC_MEMBER_HEADER_2) {
        return;
      }

      encoding = readName();

      int byteOffset = readInt();

      // A members file is used only if its number matches the one at the end of the CDI file. A
      // mismatch means the two files come from different writes, and the members file is then left
      // unused.
      if (byteOffset != uniqueNumber) {
        return;
      }

      // read in member file

      while (true) {
        int classIndex = readInt();
        // The class list ends with a class index of -1, as writeMembers writes it.
        if (classIndex == -1) {
          break;
        }

        DepClassFileInfo cfi = getDepClassFileInfo(newlyIndexedObjects, classIndex);

        if (cfi.getClassName() == null) {
          throw new IOException("DepInfo error during readMembers: class not found for index: " + classIndex);
        }

        boolean skipMembers =  cfi.getClassName() == null || cfi.recompileClass;

        int memberCount = readInt();

        for (int x = 0; x < memberCount; x++) {
          int memberIndex = readInt();
          int nameIndex = readInt();

          DepMemberInfo dmi = getDepMemberInfo(newlyIndexedObjects, memberIndex);
          dmi.nameIndex = new Integer(nameIndex);
          dmi.definingClass = cfi;

          if (skipMembers) {
            dmi.existenceProven = false;
          }

          cfi.putMember(dmi.nameIndex, dmi);

          // lookup member name by hash

          nameIndexTable.put(dmi.nameIndex, dmi.nameIndex);
        }
      }

      // Read in all member names

      int nameCount = readInt();

      for (; nameCount > 0; nameCount--) {
        String name = readName();
        // A name is kept only if its hash code matches a member read above. The hash code is
        // worked out again from the string itself, which is why readName must decode with the same
        // encoding that was used to write it.
        Integer nameIndex = (Integer)nameIndexTable.get(new Integer(name.hashCode()));
        if (nameIndex != null) {
          memberNames.put(nameIndex, name);
        }
      }
    }
    finally {
      buffer = saveBuffer;
      bufidx = saveBufidx;
      encoding = saveEncoding;
    }
  }

  private void readNameReferences(Storage cdiStorage) throws IOException {
    String nameRefStorageName = getCdiHelperFileName(cdiStorage, "zyxr");
    File nameRefStorageFile = new File(nameRefStorageName);
    if (!nameRefStorageFile.exists()) {
      return;
    }

    Storage nameRefStorage = new FileStorage(nameRefStorageFile);
    byte[] nameRefBuffer;
    try {
      nameRefStorage.open();
      nameRefBuffer = nameRefStorage.read();
    }
    finally {
      nameRefStorage.close();
    }

    byte[] saveBuffer = buffer;
    buffer = nameRefBuffer;

    int saveBufidx = bufidx;
    bufidx = 0;

    DepClassFileInfo occurringCfi = null;
    int occurring = -1;

    try {
      int header = readInt();

      if (header != MAGIC_REFS_HEADER_2) {
        return;
      }

      int byteOffset = readInt();
      if (byteOffset != uniqueNumber) {
        return;
      }

      // read in reference file

      while (bufidx <= buffer.length - 12) {
        // The occurring marker and the -1 terminator are both read through the variable-width
        // decoder. Writing three ints of -1 at the end gives bytes of 0xFF, which decode as a
        // four-byte -1.
        int reference = readVariableSizedInt();
        if (reference == -1) {
          break;
        }

        // An occurring marker switches to a new referencing class, and a reference entry always
        // follows it directly. Any references that follow without a marker belong to the same
        // class.
        if ((reference & REF_OCCURRING_FLAG) != 0) {
          occurring = reference & ~ALL_FLAGS;
          reference = readVariableSizedInt();
          occurringCfi = getDepClassFileInfo(newlyIndexedObjects, occurring);
          if (occurringCfi.recompileClass) {
            occurringCfi.nameRefs = null;
          }
        }

        int pos = readInt();

        hasNameReferences = true;

        // A pair of -1 values after an occurring marker is written by getDepClassFileInfo when a
        // known class starts being recompiled. It drops every reference read so far for that
        // class.
        if (reference == -1) {
          occurringCfi.nameRefs = null;
          continue;
        }

        // References held by a class that is about to be recompiled are skipped, because new ones
        // will be recorded for it during this compilation.
        if (occurringCfi.recompileClass) {
          continue;
        }

        int lookupIndex = reference & ~ALL_FLAGS;
        DepMemberInfo dmi;
        DepClassFileInfo cfi;
        int finalIndex;

        if ((reference & REF_TYPE_FLAG) != 0) {

          // Lookup the defining class

          cfi = getDepClassFileInfo(newlyIndexedObjects, lookupIndex);
          // The index in the file is translated to the index given in this session.
          // REF_MIGHT_NOT_EXIST is added so that, when the references are written again, a target
          // that is not confirmed by this compilation can be held back.
          finalIndex = cfi.index | DepInfo.REF_TYPE_FLAG;

          if ((reference & REF_DECLARATION_FLAG) != 0) {
            finalIndex |= DepInfo.REF_DECLARATION_FLAG;
          }
          if (!cfi.existenceProven) {
            finalIndex |= REF_MIGHT_NOT_EXIST;
          }

          // add reference to the occurring class
          occurringCfi.addNameReference(finalIndex, pos);
        }
        else {
          // Lookup the defining member

          dmi = getDepMemberInfo(newlyIndexedObjects, lookupIndex);
          finalIndex = dmi.index;

          if ((reference & REF_DECLARATION_FLAG) != 0) {
            finalIndex |= DepInfo.REF_DECLARATION_FLAG;
          }
          if (!dmi.existenceProven) {
            finalIndex |= REF_MIGHT_NOT_EXIST;
          }

          // add reference to the occurring class

          occurringCfi.addNameReference(finalIndex, pos);
        }
      }
    }
    finally {
      buffer = saveBuffer;
      bufidx = saveBufidx;
    }
  }

  /**
   * Read integer with variable size flag.
   * @return Read integer.
   */
  private int readVariableSizedInt() {
    byte chunk = peekByte();
    // The top two bits of the first byte select the width: 11 means 4 bytes, 10 means 3, 01 means
    // 2 and 00 means 1. The byte is sign-extended before the shift, but only bits 31 and 30
    // survive the mask, so the four cases cover every value and the default branch cannot be
    // reached.
    switch (chunk << 24 & REF_READ_SIZE_FLAG) {
      case REF_READ_4_BYTES_FLAG:
        return readInt();
      case REF_READ_3_BYTES_FLAG:
        return read3Bytes();
      case REF_READ_2_BYTES_FLAG:
        return readShort();
      case REF_READ_1_BYTE_FLAG:
        return readByte();
      default:
        assert(false);
        break;
    }

    return readInt();
  }

  /**
   * Write variable sized integer. This integer has variable size.
   * @param v integer to write.
   * @throws IOException in case of I/O error.
   */
  private void writeVariableSizedInt(int v) throws IOException {
    // Only the flag bits from 0x20000000 down to 0x01000000 are kept here; the two size bits are
    // replaced below by the width actually chosen, so any size bits already set on v are dropped.
    int flags = (v & ALL_FLAGS & ~REF_READ_SIZE_FLAG);
    int value = v & ~ALL_FLAGS;
    // A type reference always takes at least two bytes, because the one-byte form keeps only the
    // declaration flag. Any index above 31 also needs the wider forms.
    if (((v & REF_TYPE_FLAG) != 0) || ((value & ~0x1F) != 0)) {
      if ((value & ~0xFF) == 0) {
        // Two-byte form: the flags are shifted into the high byte and the index fills the low
        // byte. For example, a type declaration with index 7 gives (0x30000000 | 0x40000000) >> 16
        // = 0x7000, so 0x7007 is written. The reader returns 0x70000007, which carries the same
        // flags and index.
        writeShort((flags | REF_READ_2_BYTES_FLAG) >> 16 | (value & 0xFF));
      }
      else if ((value & ~0xFFFF) == 0) {
        // The three-byte form holds the flags in the first byte and a 16-bit index. Index 0x1234
        // with the type flag becomes 0x901234 on disk.
        write3Bytes((flags | REF_READ_3_BYTES_FLAG) >> 8 | (value & 0xFFFF));
      }
      else {
        // The four-byte form leaves 24 bits for the index, so an index at or above 0x01000000
        // would overlap the flag bits.
        writeInt(flags | REF_READ_4_BYTES_FLAG | (value & ~ALL_FLAGS));
      }
    }
    else {
      // Small value without type flag: one byte, keeping only the declaration flag.

      if ((v & REF_DECLARATION_FLAG) == 0) {
        // A one-byte value has its top three bits clear, so readByte returns a bare member index
        // from 0 to 31.
        writeByte((byte)(value & 0x1F));
      }
      else {
        // Bit 0x20 in the single byte is moved to bit 29 by readByte, which is
        // REF_DECLARATION_FLAG again. Member 5 as a declaration is written as 0x25 and read back
        // as 0x20000005.
        writeByte((byte)(0x20 | (value & 0x1F)));
      }
    }
  }

  private void writeByte(byte b) throws IOException {
    if (bufidx + 1 > BUFFER_SIZE) {
      flushBuffer();
    }

    buffer[bufidx] = b;

    bufidx += 1;
  }

  private void writeShort(int v) throws IOException {
    if (bufidx + 2 > BUFFER_SIZE) {
      flushBuffer();
    }
    buffer[bufidx] = (byte)((v >> 8) & 0xFF);
    buffer[bufidx+1] = (byte)(v & 0xFF);
    bufidx += 2;
  }

  private void write3Bytes(int v) throws IOException {
    if (bufidx + 3 > BUFFER_SIZE) {
      flushBuffer();
    }
    buffer[bufidx] = (byte)((v >> 16) & 0xFF);
    buffer[bufidx+1] = (byte)((v >> 8) & 0xFF);
    buffer[bufidx+2] = (byte)(v & 0xFF);
    bufidx += 3;
  }

  private void writeInt(int v) throws IOException {
    if (bufidx + 4 > BUFFER_SIZE) {
      flushBuffer();
    }
    buffer[bufidx] = (byte)((v >> 24) & 0xFF);
    buffer[bufidx+1] = (byte)((v >> 16) & 0xFF);
    buffer[bufidx+2] = (byte)((v >> 8) & 0xFF);
    buffer[bufidx+3] = (byte)(v & 0xFF);
    bufidx += 4;
  }

  private void writeLong(long v) throws IOException {
    if (bufidx + 8 > BUFFER_SIZE) {
      flushBuffer();
    }
    buffer[bufidx] = (byte)((v >>> 56) & 0xFF);
    buffer[bufidx+1] = (byte)((v >>> 48) & 0xFF);
    buffer[bufidx+2] = (byte)((v >>> 40) & 0xFF);
    buffer[bufidx+3] = (byte)((v >>> 32) & 0xFF);
    buffer[bufidx+4] = (byte)((v >>> 24) & 0xFF);
    buffer[bufidx+5] = (byte)((v >>> 16) & 0xFF);
    buffer[bufidx+6] = (byte)((v >>> 8) & 0xFF);
    buffer[bufidx+7] = (byte)((v >>> 0) & 0xFF);
    bufidx += 8;
  }

  private byte[] encodeName(String name) {
    byte[] utf;
    try {
      if (encoding != null) {
        utf = name.getBytes(encoding);
      }
      else {
        utf = name.getBytes();
      }
    }
    catch (UnsupportedEncodingException ex) {
      utf = name.getBytes();
    }
    return utf;
  }

  private void writeName(String v) throws IOException {
    byte[] utf = encodeName(v);
    int utfl = utf.length;
    writeInt(utfl);
    int utfIndex = 0;
    while (utfIndex < utfl) {
      // Write not more than 64k and flush it to disk!
      while ((utfIndex < utfl) && (bufidx < BUFFER_SIZE)) {
        buffer[bufidx++] = utf[utfIndex++];
      }

      if (bufidx >= BUFFER_SIZE) {
        flushBuffer();
      }
    }
  }

  /**
   * Read all information from specified storage and validate it.
   * @param storage Storage to validate.
   *
   * @return true if validation succeeded and data is valid.
   */
  private boolean validate(Storage storage) throws IOException {
    try {
      readCdi(storage);
      if (writeNameReferences) {
        readMembers(storage);
        readNameReferences(storage);
      }
    }
    catch (Throwable t) {
      // Any failure during validation is reported as false; the storage is closed, but the tables
      // may be left partly filled.
      t.printStackTrace();
      storage.close();
      return false;
    }
    return true;
  }

  void startWritingNameRefFile(Storage storage) {
    invalidateOutput = false;

    if (!writeNameReferences) {
      return;
    }

    // The same number is written into the name reference file, the CDI file and the members file.
    // When they are read, a helper file whose number does not match is ignored.
    uniqueNumber = (int)System.currentTimeMillis();
    totalWritten = 0;

    tempNameRefStorageFile = new File(storage.getPath() + "newrefs");
    tempNameRefStorageFile.deleteOnExit();
    tempNameRefStorage = new FileStorage(tempNameRefStorageFile);

    writeToThisStorage = tempNameRefStorage;

    buffer = new byte[BUFFER_SIZE];
    bufidx = 0;

    try {
      // Reference file prolog.

      writeInt(MAGIC_REFS_HEADER_2);
      writeInt(uniqueNumber);

      // write out the name references read earlier

      currentOccurring = -1;

      Iterator iterator = classes.values().iterator();
      while (iterator.hasNext()) {
        Set danglingNameRefs = null;
        DepClassFileInfo cfi = (DepClassFileInfo)iterator.next();

        if (cfi.nameRefs != null) {
          Iterator refIter = cfi.nameRefs.iterator();
          while (refIter.hasNext()) {
            int[] details = (int[])refIter.next();

            // References whose target has not been proven yet are kept in memory instead of being
            // copied now. Their flag is cleared and writeNameReferences decides on them after
            // compilation, once existenceProven is known.
            if ((details[0] & REF_MIGHT_NOT_EXIST) != 0) {
              if (danglingNameRefs == null) {
                danglingNameRefs = new HashSet();
              }
              // remove the dangling flag
              details[0] = details[0] & ~REF_MIGHT_NOT_EXIST;
              danglingNameRefs.add(details);
              continue;
            }

            // An occurring marker is written only when the referencing class changes. This depends
            // on currentOccurring being kept in step with every path that writes to the same
            // stream.
            if (currentOccurring != cfi.index) {
              writeVariableSizedInt(cfi.index | REF_OCCURRING_FLAG | REF_TYPE_FLAG);
              currentOccurring = cfi.index;
            }
            writeVariableSizedInt(details[0]);
            writeInt(details[1]);
          }

          if (danglingNameRefs != null) {
            cfi.nameRefs = danglingNameRefs;
          }
          else {
            cfi.nameRefs = null;
          }
        }
      }
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  private void writeHeader(String newEncoding) throws IOException {
    magicHeader = MAGIC_HEADER_11_1_103;
    writeInt(magicHeader);
    writeName(cdiStorage.toString());
    writeName(newEncoding);
  }

  /**
   * Write the buffered data to the current output storage and empty the buffer.
   * @throws IOException in case output cannot be written.
   */
  private void flushBuffer() throws IOException {
    if (bufidx > 0) {
      totalWritten += bufidx;

      writeToThisStorage.write(buffer, 0, bufidx);
      bufidx = 0;
    }
  }

  /**
   * A helper suffix goes before the last dot. For example, a storage called deps.cdi gives
   * depszyxr.cdi, and a name with no dot, or whose only dot is its first character, gets the
   * suffix at the end.
   */
  private String getCdiHelperFileName(Storage cdiStorage, String helperSuffix) {
    String cdiStorageName = cdiStorage.getPath();
    int dotIndex = cdiStorageName.lastIndexOf('.');
    int separatorIndex = Math.max(cdiStorageName.lastIndexOf('/'), cdiStorageName.lastIndexOf(File.separatorChar));
    if (dotIndex > 0 && dotIndex > separatorIndex) {
      return cdiStorageName.substring(0, dotIndex) +helperSuffix+ cdiStorageName.substring(dotIndex);
    }
    else {
      return cdiStorageName + helperSuffix;
    }
  }

  private void writeNameReferences() throws IOException {

    Storage finalNameRefStorage = null;
    String finalNameRefStorageName = getCdiHelperFileName(cdiStorage, "zyxr");
    File finalNameRefStorageFile = new File(finalNameRefStorageName);

    try {
      assert(tempNameRefStorage != null);

      Iterator iterator = classes.values().iterator();
      while (iterator.hasNext()) {
        DepClassFileInfo cfi = (DepClassFileInfo)iterator.next();
        if (cfi.nameRefs != null) {
          Iterator refIter = cfi.nameRefs.iterator();
          while (refIter.hasNext()) {

            int[] details = (int[])refIter.next();

            int lookupIndex = details[0] & ~ALL_FLAGS;

            if ((details[0] & REF_TYPE_FLAG) != 0) {
              DepClassFileInfo typeCfi = getDepClassFileInfo(lookupIndex);

              if (typeCfi == null) {
                System.out.println("DepInfo error in writeNameReferences: can't find type for index: " + lookupIndex);
                continue;
              }
              else if (!typeCfi.existenceProven) {
                continue;
              }
            }
            else {
              DepMemberInfo dmi = getDepMemberInfo(lookupIndex);

              if (dmi == null) {
                System.out.println("DepInfo error in writeNameReferences: can't find member for index: " + lookupIndex);
                continue;
              }
              else if (!dmi.existenceProven) {
                continue;
              }
            }

            if (currentOccurring != cfi.index) {
              writeVariableSizedInt(cfi.index | REF_OCCURRING_FLAG | REF_TYPE_FLAG);
              currentOccurring = cfi.index;
            }
            writeVariableSizedInt(details[0]);
            writeInt(details[1]);
          }
        }
      }

      // Three ints of -1 end the stream. The reader needs 12 bytes left over before it reads this
      // entry and so reaches the terminator.
      writeInt(-1);
      writeInt(-1);
      writeInt(-1);

      flushBuffer();

      // The temporary file is closed and opened again so it can be read from the start. It is then
      // copied into the final helper file, which reuses the write buffer.
      tempNameRefStorage.close();

      finalNameRefStorage = new FileStorage(finalNameRefStorageFile);

      tempNameRefStorage.open();
      int count;
      while ((count = tempNameRefStorage.read(buffer)) > 0) {
        finalNameRefStorage.write(buffer, 0, count);
      }
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
    finally {
      if (finalNameRefStorage != null) {
        finalNameRefStorage.close();
      }
      tempNameRefStorage.close();
      tempNameRefStorageFile.delete();
    }

    // A failed copy deletes the final name reference file, so no half-written file is paired with
    // the CDI.
    if (invalidateOutput) {
      finalNameRefStorageFile.delete();
    }
  }

  private int writeCdiFile(String newEncoding) throws IOException {
    assert(cdiStorage != null);

    try {
      buffer = new byte[BUFFER_SIZE];
      bufidx = 0;
      writeToThisStorage = cdiStorage;
      invalidateOutput = false;
      // The storage name and the encoding name in the header are encoded with the platform
      // default. readCdi also decodes them with encoding set to null, so the two sides must stay
      // the same.
      encoding = null; // the header names are written with the default encoding

      if (newEncoding == null) {
        newEncoding = Options.getDefaultEncoding();
      }

      writeHeader(newEncoding);

      encoding = newEncoding;

      writeInt(classes.size());

      Enumeration e = classes.elements();
      while (e.hasMoreElements()) {
        DepClassFileInfo cfi = (DepClassFileInfo)e.nextElement();
        writeInt(cfi.index);
        writeName(cfi.getClassName());
      }

      writeInt(sources.size());

      e = sources.elements();
      // Source indices count down from Integer.MAX_VALUE, so they stay apart from class and member
      // indices, which count up from 1. readSecondGeneration works out the same numbers from the
      // order the entries are written in.
      int sourceCounter = Integer.MAX_VALUE;
      while (e.hasMoreElements()) {
        DepSourceFileInfo sfi = (DepSourceFileInfo)e.nextElement();
        sourceCounter--;
        sfi.index = sourceCounter;
        writeName(sfi.fullName);
        writeLong(sfi.modDate);
      }

      e = classes.elements();
      while (e.hasMoreElements()) {
        DepClassFileInfo cfi = (DepClassFileInfo)e.nextElement();
        writeInt(cfi.index);
        writeLong(cfi.modDate);
        writeInt(cfi.depClasses.size());

        for (int i = 0; i < cfi.depClasses.size(); i++) {
          DepClassFileInfo d = (DepClassFileInfo)cfi.depClasses.get(i);
          d = (DepClassFileInfo)classes.get(d.getClassName());
          // Index 0 stands for a class that is no longer in the table, and the reader rejects it
          // as an error.
          writeInt(d != null ? d.index : 0);
        }

        // write super class and implemented interfaces

        if (getMagicHeader() == MAGIC_HEADER_11_1_103) {
          int superIndex = -1;
          if (cfi.superClass != null) {
            cfi.superClass = (DepClassFileInfo)classes.get(cfi.superClass.getClassName());
            superIndex = cfi.superClass != null ? cfi.superClass.index : -1;
          }

          writeInt(superIndex);

          int interfaceCount = 0;
          ArrayList checkedInterfaces = new ArrayList();

          if (cfi.implementedInterfaces != null) {

            for (int x = 0; x < cfi.implementedInterfaces.size(); x++) {
              DepClassFileInfo interfaceCfi = (DepClassFileInfo)cfi.implementedInterfaces.get(x);
              interfaceCfi = (DepClassFileInfo)classes.get(interfaceCfi.getClassName());
              if (interfaceCfi != null) {
                checkedInterfaces.add(interfaceCfi);
              }
            }
            interfaceCount = checkedInterfaces.size();
          }

          writeInt(interfaceCount);

          for (int x = 0; x < checkedInterfaces.size(); x++) {
            DepClassFileInfo checkedCfi = (DepClassFileInfo)checkedInterfaces.get(x);
            writeInt(checkedCfi.index);
          }
        }
      }

      e = sources.elements();
      while (e.hasMoreElements()) {
        DepSourceFileInfo sfi = (DepSourceFileInfo)e.nextElement();
        writeInt(sfi.index);
        writeInt(sfi.classFiles.size());

        for (int i = 0; i < sfi.classFiles.size(); i++) {
          DepClassFileInfo d = (DepClassFileInfo)sfi.classFiles.elementAt(i);
          d = (DepClassFileInfo)classes.get(d.getClassName());
          writeInt(d != null ? d.index : 0);
        }
      }

      // This trailing number is optional for the reader, which reads it only when at least four
      // bytes remain.
      writeInt(uniqueNumber);

      flushBuffer();
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
    finally {
      cdiStorage.close();
    }

    // After a failed write the storage is overwritten with a single zero header, which readCdi
    // treats as empty data and not as an error.
    if (invalidateOutput) {
      // Clears output, marks the problem with an invalidated file.
      try {
        totalWritten = 0;
        bufidx = 0;
        writeToThisStorage = cdiStorage;
        writeInt(MAGIC_HEADER_INVALID);
        flushBuffer();
      }
      finally {
        cdiStorage.close();
      }
    }
    return totalWritten;
  }

  private void writeMembers() throws IOException {
    String memberStorageFileName = getCdiHelperFileName(cdiStorage, "zyxm");
    File memberStorageFile = new File(memberStorageFileName);

    // If the CDI write failed, the members file is deleted so no stale members are paired with the
    // invalid CDI.
    if (invalidateOutput) {
      // There was a problem, clean the CDI file by removing members file.
      // If name references file also should be removed, it has been deleted earlier.
      if (memberStorageFile.exists()) {
        memberStorageFile.delete();
      }
      return;
    }

    Storage memberStorage = new FileStorage(memberStorageFile);

    bufidx = 0;
    invalidateOutput = false;

    try {
      writeToThisStorage = memberStorage;

      // prolog

      writeInt(MAGIC_MEMBER_HEADER_2);
      String memberEncoding = encoding;
      encoding = null; // the encoding name is written with the default encoding
      writeName(memberEncoding);
      encoding = memberEncoding;

      writeInt(uniqueNumber);

      // write out members
      Enumeration e = classes.elements();
      while (e.hasMoreElements()) {
        DepClassFileInfo cfi = (DepClassFileInfo)e.nextElement();
        writeInt(cfi.index);

        int memberCount = 0;

        // Only members whose existence has been proven are counted and written, and the same
        // condition is used in both loops so the count matches the entries.
        Iterator iter = cfi.members.values().iterator();
        while (iter.hasNext()) {
          DepMemberInfo dmi = (DepMemberInfo)iter.next();
          if (dmi.existenceProven) {
            memberCount++;
          }
        }

        writeInt(memberCount);

        iter = cfi.members.values().iterator();
        while (iter.hasNext()) {
          DepMemberInfo dmi = (DepMemberInfo)iter.next();
          if (dmi.existenceProven) {
            writeInt(dmi.index);
            writeInt(dmi.nameIndex.intValue());
          }
        }
      }

      // A class index of -1 ends the class list, as readMembers expects.
      writeInt(-1);

      // write out names

      writeInt(memberNames.values().size());
      Iterator memberNameIter = memberNames.values().iterator();
      while (memberNameIter.hasNext()) {
        writeName((String)memberNameIter.next());
      }

      flushBuffer();
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
    finally {
      memberStorage.close();
    }

    if (invalidateOutput) {
      memberStorageFile.delete();
    }
  }

  private int write(String encoding) throws IOException {
    assert(cdiStorage != null);
    // Without name references, the older single-file format is written and no helper files are
    // touched.
    if (!writeNameReferences) {
      return writeFirstGeneration(cdiStorage);
    }
    writeNameReferences();
    int totalWritten = writeCdiFile(encoding);
    writeMembers();

    // Validation runs only when assertions are enabled, and it reads back all three files.
    assert(validate(cdiStorage));

    // All tables are cleared after writing, so this DepInfo has to be read again before it can be
    // used.
    clear();
    return totalWritten;
  }

  void addTypeReference(RawClassSymbol occurringClass, RawClassSymbol typeClass, int pos) {
    addTypeReference(occurringClass, typeClass, pos, false);
  }

  void addTypeDeclaration(RawClassSymbol occurringClass, RawClassSymbol typeClass, int pos) {
    addTypeReference(occurringClass, typeClass, pos, true);
  }

  private void addTypeReference(RawClassSymbol occurringClass, RawClassSymbol typeClass,
                                int pos, boolean isDeclaration) {
    try {
      DepClassFileInfo occurring = getDepClassFileInfo(occurringClass, true);
      DepClassFileInfo type = getDepClassFileInfo(typeClass, false);
      type.existenceProven = true;
      // If the current occurring class changes, a marker is written before the reference.
      if (occurring.index != currentOccurring) {
        writeVariableSizedInt(occurring.index | REF_OCCURRING_FLAG | REF_TYPE_FLAG);
        currentOccurring = occurring.index;
      }
      int index = type.index | REF_TYPE_FLAG;
      if (isDeclaration) {
        index |= DepInfo.REF_DECLARATION_FLAG;
      }
      writeVariableSizedInt(index);
      writeInt(pos);
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  /**
   * Add reference pointing to a method declaration.
   * @param occurringClass Occurring class symbol.
   * @param methodSymbol Method declaration symbol.
   * @param pos Source position.
   */
  void addMethodDeclaration(RawClassSymbol occurringClass, MethodSymbol methodSymbol, int pos) {
    addMethodReference(occurringClass, methodSymbol, pos, true);
  }


  void addMethodReference(RawClassSymbol occurringClass, MethodSymbol methodSymbol, int pos) {
    addMethodReference(occurringClass, methodSymbol, pos, false);
  }

  private void addMethodReference(RawClassSymbol occurringClass, MethodSymbol methodSymbol,
                                  int pos, boolean isDeclaration) {
    try {
      DepClassFileInfo occurring = getDepClassFileInfo(occurringClass, true);
      DepMemberInfo member = getDepMemberInfo(methodSymbol);
      addMemberReference(member, occurring.index, isDeclaration, pos);
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  void addFieldDeclaration(RawClassSymbol occurringClass, FieldSymbol fieldSymbol, int pos) {
    addFieldReference(occurringClass, fieldSymbol, pos, true);
  }

  void addFieldReference(RawClassSymbol occurringClass, FieldSymbol fieldSymbol, int pos) {
    addFieldReference(occurringClass, fieldSymbol, pos, false);
  }

  private void addFieldReference(RawClassSymbol occurringClass, FieldSymbol fieldSymbol, int pos,
                                 boolean isDeclaration) {
    try {
      DepClassFileInfo occurring = getDepClassFileInfo(occurringClass, true);
      DepMemberInfo member = getDepMemberInfo(fieldSymbol);
      addMemberReference(member, occurring.index, isDeclaration, pos);
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  private void addMemberReference(DepMemberInfo member, int occurringIndex, boolean isDeclaration, int pos) {
    try {
      // Recording a reference proves the member exists, so it is written to the members file and
      // its stored references are kept.
      member.existenceProven = true;
      if (occurringIndex != currentOccurring) {
        writeVariableSizedInt(occurringIndex | REF_OCCURRING_FLAG | REF_TYPE_FLAG);
        currentOccurring = occurringIndex;
      }
      if (isDeclaration) {
        writeVariableSizedInt(member.index | DepInfo.REF_DECLARATION_FLAG);
      }
      else {
        writeVariableSizedInt(member.index);
      }

      writeInt(pos);
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  /**
   * Adds information about the super class of a class.
   *
   * @param symbol A symbol of the class
   * @param superSymbol The symbol of its super.
   */
  void addSuperRelation(RawClassSymbol symbol, RawClassSymbol superSymbol) {
    try {
      DepClassFileInfo classSymbol = getDepClassFileInfo(symbol, false);
      DepClassFileInfo superClassSymbol = getDepClassFileInfo(superSymbol, false);
      classSymbol.superClass = superClassSymbol;
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  /**
   * Adds information about an implemented interface of a class declaration.
   *
   * @param symbol A symbol of the class
   * @param implementedSymbol The symbol of its interface as provided in an
   *     implements interface list.
   */
  void addImplementsRelation(RawClassSymbol symbol, RawClassSymbol implementedSymbol) {
    try {
      DepClassFileInfo cfi = getDepClassFileInfo(symbol, false);
      DepClassFileInfo implementedCfi = getDepClassFileInfo(implementedSymbol, false);

      if (cfi.implementedInterfaces == null) {
        cfi.implementedInterfaces = new ArrayList();
      }

      if (!cfi.implementedInterfaces.contains(implementedCfi)) {
        cfi.implementedInterfaces.add(implementedCfi);
      }
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
  }

  private DepClassFileInfo getDepClassFileInfo(RawClassSymbol rcs, boolean invalidatePrevNameRefs) throws IOException {

    String name = qualName(rcs);

    DepClassFileInfo cfi = (DepClassFileInfo)classes.get(name);
    if (cfi == null) {
      cfi = new DepClassFileInfo(name, rcs, -1);
      cfi.index = ++objectCounter;
      classes.put(name, cfi);

      // A class created now has no stored references, so it is marked already invalidated and no
      // reset marker is written for it.
      if (invalidatePrevNameRefs) {
        // a new class has no earlier references to invalidate
        cfi.invalidatedPrevNameRefs = true;
      }
    }
    else if (invalidatePrevNameRefs && !cfi.invalidatedPrevNameRefs) {
      // the class is known already: mark its earlier name references invalid
      cfi.invalidatedPrevNameRefs = true;
      // The first time a known class is seen as referencing during this compilation, a marker
      // followed by two -1 values is written. On the next read this drops the references stored
      // earlier for that class.
      writeVariableSizedInt(cfi.index | DepInfo.REF_OCCURRING_FLAG | DepInfo.REF_TYPE_FLAG);
      writeInt(-1);
      writeInt(-1);
    }

    return cfi;
  }

  private DepClassFileInfo getDepClassFileInfo(Map indexedObjects, int index) {

    Integer indexObject = new Integer(index);
    DepClassFileInfo cfi = (DepClassFileInfo)indexedObjects.get(indexObject);

    if (cfi == null) {
      cfi = new DepClassFileInfo(null, null, -1);
      // With rebaseCdi set, indices from the file are kept as they are. Otherwise each object gets
      // a new index from objectCounter, which the same counter continues for new objects.
      if (rebaseCdi) {
        cfi.index = index;
      }
      else {
        cfi.index = ++objectCounter;
      }
      indexedObjects.put(indexObject, cfi);
    }

    return cfi;
  }

  /**
   * Get class info by fully qualified class name.
   * @param name Fully qualified name of a class.
   */
  public DepClassFileInfo getDepClassFileInfo(String name) {
    return (DepClassFileInfo)classes.get(name);
  }

  /**
   * Get class info by unique index. The class must be known in advance.
   * @param index Unique index of a class.
   */
  public DepClassFileInfo getDepClassFileInfo(int index) {
    if (indexedClasses == null) {
      // This lookup table is built the first time it is needed and is never rebuilt afterwards, so
      // classes added later are not found by index.
      buildIndexedClasses();
    }
    return (DepClassFileInfo)indexedClasses.get(new Integer(index));
  }

  private void buildIndexedClasses() {
    indexedClasses = new Hashtable();
    Iterator classIter = classes.values().iterator();
    while (classIter.hasNext()) {
      DepClassFileInfo cfi = (DepClassFileInfo)classIter.next();
      indexedClasses.put(new Integer(cfi.index), cfi);
    }
  }

  private DepMemberInfo getDepMemberInfo(MethodSymbol methodSymbol) throws IOException {
    RawClassSymbol definingClassSymbol = methodSymbol.definingClass;
    return getDepMemberInfo(definingClassSymbol, methodSymbol, methodSymbol.depInfoName());
  }

  private DepMemberInfo getDepMemberInfo(FieldSymbol fieldSymbol) throws IOException {
    RawClassSymbol definingClassSymbol = fieldSymbol.definingClass;
    return getDepMemberInfo(definingClassSymbol, fieldSymbol, fieldSymbol.depInfoName());
  }

  private DepMemberInfo getDepMemberInfo(RawClassSymbol definingClass, Symbol memberSymbol, String memberName) throws IOException {
    DepClassFileInfo cfi = this.getDepClassFileInfo(definingClass, false);
    // Members are keyed by the hash code of their name, so two names that share a hash code become
    // the same member entry and share one name slot.
    Integer memberNameIndex = new Integer(memberName.hashCode());

    if (memberNames.get(memberNameIndex) == null) {
      // Add the member name into the hash table
      memberNames.put(memberNameIndex, memberName);
    }

    DepMemberInfo dmi = (DepMemberInfo)cfi.getMember(memberNameIndex);
    if (dmi == null) {
      dmi = new DepMemberInfo();
      dmi.index = ++objectCounter;
      dmi.nameIndex = memberNameIndex;
      dmi.definingClass = cfi;

      cfi.putMember(memberNameIndex, dmi);
    }

    return dmi;
  }

  private DepMemberInfo getDepMemberInfo(Map indexedObjects, int member) {

    Integer memberObject = new Integer(member);
    DepMemberInfo dmi = (DepMemberInfo)indexedObjects.get(memberObject);

    if (dmi == null) {
      dmi = new DepMemberInfo();
      if (rebaseCdi) {
        dmi.index = member;
      }
      else {
        dmi.index = ++objectCounter;
      }
      indexedObjects.put(memberObject, dmi);
    }

    return dmi;
  }

  /**
   * Get member info by unique index. The member must be known in advance.
   * @param memberIndex Unique index of a member.
   */
  public DepMemberInfo getDepMemberInfo(int memberIndex) {
    if (indexedMembers == null) {
      // This table is built once like indexedClasses, so members added after the first lookup are
      // missing from it.
      buildIndexedMembers();
    }
    return (DepMemberInfo)indexedMembers.get(new Integer(memberIndex));
  }

  private void buildIndexedMembers() {
    indexedMembers = new Hashtable();
    Iterator classIter = classes.values().iterator();
    while (classIter.hasNext()) {
      DepClassFileInfo cfi = (DepClassFileInfo)classIter.next();
      DepMemberInfo[] members = cfi.getMembers();
      for (int x = 0; x < members.length; x++) {
        indexedMembers.put(new Integer(members[x].index), members[x]);
      }
    }
  }

  /**
   * Get all information stored about source file.
   * @param path Path of source file.
   */
  public DepSourceFileInfo getSourceFileInfo(String path) {

    if (path == null) {
      return null;
    }

    DepSourceFileInfo sfi = (DepSourceFileInfo)sources.get(fixKey(path));

    if (sfi != null) {
      return sfi;
    }

    // If a lookup fails on a backslash-separator platform, forward slashes are also tried.
    if (File.separatorChar == '\\') {

      // On Windows, also try the path with slashes replaced by backslashes.

      String windowsPath = path.replace('/', '\\');
      return (DepSourceFileInfo)sources.get(fixKey(windowsPath));
    }

    return null;
  }

  /**
   * Get string encoding.
   *
   * @return String encoding.
   */
  String getEncoding() {
    return encoding;
  }

  /** Get magic header. */
  int getMagicHeader() {
    return magicHeader;
  }

  /** True if DepInfo object has been invalidated, False otherwise. */
  boolean isInvalid() {
    return depInfoInvalid;
  }

  /** Does this info have name references? */
  public boolean hasNameReferences() {
    return hasNameReferences;
  }

  /** Get last modification date of CDI file. */
  public long getLastModified() {
    return lastModified;
  }

  /**
   * Resolve member name reference.
   * @param memberNameIndex Index of the member name.
   * @return member name.
   */
  String getMemberName(Integer memberNameIndex) {
    return (String)memberNames.get(memberNameIndex);
  }

  /**
   * Rewrite the CDI data in the format it was read in.
   * @param store CDI file to be written.
   * @param encoding String encoding.
   * @throws IOException in case of I/O error.
   */
  void writeRebasedCdi(FileStorage store, String encoding) throws IOException {

    switch (magicHeader) {
      // Invalid data is not rewritten.
      case DepInfo.MAGIC_HEADER_INVALID:
        break;

      case DepInfo.MAGIC_HEADER:
      case DepInfo.MAGIC_HEADER_11_1_1:
      case DepInfo.MAGIC_HEADER_9_0_2:
      case DepInfo.MAGIC_HEADER_9_0_5:
        writeFirstGeneration(store);
        break;

      case DepInfo.MAGIC_HEADER_11_1_102:
      case DepInfo.MAGIC_HEADER_11_1_103:
        cdiStorage = store;
        writeCdiFile(encoding);
        break;

      default:
        throw new IOException("Invalid magic header");
    }

  }

  private int writeFirstGeneration(Storage storage) throws IOException {
    buffer = new byte[BUFFER_SIZE];
    bufidx = 0;

    writeFirstGenerationInt(MAGIC_HEADER_11_1_1);
    writeFirstGenerationName(storage.toString());
    writeFirstGenerationInt(classes.size());

    Enumeration e = classes.elements();
    while (e.hasMoreElements()) {
      DepClassFileInfo cfi = (DepClassFileInfo)e.nextElement();
      // In the first-generation format the index of a class is its byte offset in the buffer.
      // readFirstGeneration works out the same numbers from bufidx, and since every entry follows
      // the four-byte magic number the offset is never 0.
      cfi.index = bufidx;
      writeFirstGenerationName(cfi.getClassName());
    }

    writeFirstGenerationInt(sources.size());

    e = sources.elements();
    while (e.hasMoreElements()) {
      DepSourceFileInfo sfi = (DepSourceFileInfo)e.nextElement();
      // The byte offset of a source is also its index, and readFirstGeneration looks it up in
      // allObjects.
      sfi.index = bufidx;
      writeFirstGenerationName(sfi.fullName);
      writeFirstGenerationLong(sfi.modDate);
    }

    e = classes.elements();
    while (e.hasMoreElements()) {
      DepClassFileInfo cfi = (DepClassFileInfo)e.nextElement();
      writeFirstGenerationInt(cfi.index);
      writeFirstGenerationLong(cfi.modDate);
      writeFirstGenerationInt(cfi.depClasses.size());

      for (int i = 0; i < cfi.depClasses.size(); i++) {
        DepClassFileInfo d = (DepClassFileInfo)cfi.depClasses.get(i);
        d = (DepClassFileInfo)classes.get(d.getClassName());
        writeFirstGenerationInt(d != null ? d.index : 0);
      }
    }

    e = sources.elements();
    while (e.hasMoreElements()) {
      DepSourceFileInfo sfi = (DepSourceFileInfo)e.nextElement();
      writeFirstGenerationInt(sfi.index);
      writeFirstGenerationInt(sfi.classFiles.size());

      for (int i = 0; i < sfi.classFiles.size(); i++) {
        DepClassFileInfo d = (DepClassFileInfo)sfi.classFiles.elementAt(i);
        d = (DepClassFileInfo)classes.get(d.getClassName());
        writeFirstGenerationInt(d != null ? d.index : 0);
      }
    }

    try {
      storage.write(buffer, 0, bufidx);
    }
    catch (IOException ex) {
      invalidateOutput = true;
    }
    finally {
      storage.close();
    }

    if (invalidateOutput) {
      // Clears output, marks the problem with an invalidated file.
      try {
        bufidx = 0;
        writeFirstGenerationInt(MAGIC_HEADER_INVALID);
        storage.write(buffer, 0, bufidx);
      }
      finally {
        storage.close();
      }
    }
    else {
      assert(validate(storage));
    }

    clear();
    // bufidx is the number of bytes written. After a failure it is 4, the size of the invalid
    // header.
    return bufidx;
  }

  private void writeFirstGenerationInt(int v) {
    if (bufidx + 4 > buffer.length) {
      // The buffer doubles in size when it would overflow, so the first-generation file is built
      // whole in memory before one single write.
      byte[] newbuf = new byte[buffer.length * 2];
      System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
      buffer = newbuf;
    }
    buffer[bufidx] = (byte)((v >> 24) & 0xFF);
    buffer[bufidx+1] = (byte)((v >> 16) & 0xFF);
    buffer[bufidx+2] = (byte)((v >> 8) & 0xFF);
    buffer[bufidx+3] = (byte)(v & 0xFF);
    bufidx += 4;
  }

  private void writeFirstGenerationLong(long v) {
    if (bufidx + 8 > buffer.length) {
      byte[] newbuf = new byte[buffer.length * 2];
      System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
      buffer = newbuf;
    }

    buffer[bufidx] = (byte)((v >>> 56) & 0xFF);
    buffer[bufidx+1] = (byte)((v >>> 48) & 0xFF);
    buffer[bufidx+2] = (byte)((v >>> 40) & 0xFF);
    buffer[bufidx+3] = (byte)((v >>> 32) & 0xFF);
    buffer[bufidx+4] = (byte)((v >>> 24) & 0xFF);
    buffer[bufidx+5] = (byte)((v >>> 16) & 0xFF);
    buffer[bufidx+6] = (byte)((v >>> 8) & 0xFF);
    buffer[bufidx+7] = (byte)((v >>> 0) & 0xFF);

    bufidx += 8;
  }

  private void writeFirstGenerationName(String v) {
    byte[] utf = v.getBytes();
    int utfl = utf.length;
    // Space for the length and all the bytes is made at once, because the copy loop below does no
    // bounds check.
    while (bufidx + 4 + utfl > buffer.length) {
      byte[] newbuf = new byte[buffer.length * 2];
      System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
      buffer = newbuf;
    }
    writeFirstGenerationInt(utfl);
    for (int i = 0; i < utfl; i++) {
      buffer[bufidx++] = utf[i];
    }
  }

}
