/*
 * Holds compiler settings parsed from command-line arguments and turns path options into ordered
 * lists of Storage objects used to find packages, classes and sources. parseOption consumes one
 * option at a time and writes raw path strings, version numbers, debug flags, limits and the
 * static Warning switches. It returns how many arguments it used, or 0 after logging an error.
 * makeClassPath splits a path string into deduplicated jar, zip and directory storages, following
 * jar manifest Class-Path entries; every jar opened there is kept in a list that releaseJars
 * closes. The package lookup methods derive per-package storage arrays from the resolved path
 * arrays, and the find methods search those arrays in order, so the first match wins.
 */
package oracle.ojc.compiler;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import oracle.ojc.interfaces.IdeEnv;
import oracle.ojc.interfaces.Log;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.DirectoryStorage;
import oracle.ojc.storage.FileStorage;
import oracle.ojc.storage.JarStorage;

/**
 * The lookup methods read the resolved path arrays and the per-package arrays built from them;
 * while any of these is null it simply contributes no results.
 */
public class Options {
    /**
     * Versions are encoded as major.minor times 100, e.g. 1.5 is 150, so integer comparisons such
     * as targetJDKVersion >= JDK_1_2_0 follow release order; JDKVersionToString maps each value
     * back to text.
     */
    public static final int JDK_1_1_0 = 110;
    public static final int JDK_1_2_0 = 120;
    public static final int JDK_1_3_0 = 130;
    public static final int JDK_1_4_0 = 140;
    public static final int JDK_1_5_0 = 150;
    public static final int JDK_1_6_0 = 160;
    public static final int JDK_1_7_0 = 170;

    /**
     * Property key under which a jar found through another jar's manifest Class-Path records that
     * enclosing JarStorage; jars named directly on a path, or found by directory expansion, get no
     * such property.
     */
    static final String ENCLOSING_STORAGE = "enclosing_storage";


    public Log log;
    /**
     * Wraps log for the Log2 view returned by getLog; setLog keeps it in step with log, and getLog
     * rebuilds it if log is reassigned directly.
     */
    LogProxy logProxy;
    public IdeEnv ideEnv;

    // version/capabilities
    public int sourceJDKVersion;
    /**
     * Both default to 150 in the constructor. -source 1.4 and later also overwrite the target with
     * the same value, while -source 1.1 to 1.3 leave it alone, so the order of -source and -target
     * on the command line affects the final target.
     */
    public int targetJDKVersion;
    /**
     * True until parseOption accepts a -source or -target value; an unsupported version string
     * returns before clearing it.
     */
    boolean sourceTargetJDKDefault;
    int javaLangObjectJDKVersion;

    // path separators
    String fileSeparator;
    /**
     * Both are read from the running JVM's system properties in the constructor. pathSeparator
     * splits path options in makeClassPath and the -deploy list, and fileSeparator is appended to
     * -d values.
     */
    String pathSeparator;

    // raw paths
    String prependBootClasspathStr;
    /**
     * Unsplit option text as parseOption stored it, trimmed when taken from the following
     * argument; the lookups in this class do not read these strings, only the resolved Storage
     * arrays below.
     */
    public String bootClasspathStr;
    String appendBootClasspathStr;
    String endorseddirsStr;
    String extdirsStr;
    public String classpathStr;
    public Storage[] classpathStorage;
    public String sourcepathStr;
    public Storage[] sourcepathStorage;

    // resolved paths
    Storage[] bootClasspath;
    Storage[] endorseddirs;
    Storage[] extdirs;
    Storage[] classpath;
    Storage[] sourcepath;
    /**
     * Entries from -deploy, split on pathSeparator; null until that option is given, and a later
     * -deploy replaces the whole list.
     */
    String[] deployExtensions;

    // Excluded Classes
    public ArrayList excludeClasses;

    // Make file
    public Storage makeFile;
    /**
     * Set by -d; parseOption appends fileSeparator when it is missing, so a file name can be
     * concatenated directly. Null when -d was not given.
     */
    public String destinationDir;
    Storage destinationFile;

    // Character encoding, null means platform default
    public String encoding;

    // All the warning tags we're interested in
    char[][] tagNameList;

    // output limits
    int messageLimit;
    /**
     * Limits set by -msglimit:, -Xmaxerrors or -Xmaxerrs, and -Xmaxwarns. An option value of -1 is
     * stored as Integer.MAX_VALUE, meaning unlimited, and values below -1 are rejected.
     * messageLimit starts at 1000 and the other two start unlimited.
     */
    int errorLimit;
    int warningLimit;

    /**
     * Set by -nowrite.
     */
    boolean noCodeGeneration;
    /**
     * Set when -version, -help, -X or -Xhelp print their text; -Xhelp sets it even when its topic
     * argument is missing.
     */
    boolean helpPrinted;
    public boolean verbose;
    /**
     * Makes addClassPathItemToList log each new path entry, including those reached through
     * manifests or directory expansion; -verbose turns it on as well.
     */
    boolean verbosepath;
    public boolean noquiet;

    // debug options
    public boolean lineNumbers;
    public boolean sourceFile;
    public boolean localVariables;
    public boolean codecoach;           // we're running codecoach
    /**
     * Set by -Xomitasserts.
     */
    public boolean omitAssertions;

    /**
     * Set by any -deprecation option ending in :self.
     */
    public boolean selfDeprecation;
    /**
     * Set by -strictfp.
     */
    boolean strictfpmethods;

    // internal flags
    boolean elapsedTime;
    /**
     * Set by -nowarn and cleared by -warn or -warn:N; those options also change the static
     * per-number switches in Warning, which outlast this object.
     */
    boolean noWarnings;
    /**
     * Set by -Xwarnerror. In this class it only affects missing path entries, which then set
     * errorFound after the warning is printed.
     */
    boolean warningsAreErrors;
    /**
     * Set by -rebuild.
     */
    public boolean rebuild;
    /**
     * Set by -forcecodegen.
     */
    public boolean generateClassesDespiteErrors;
    public boolean lineColumnInfo;
    
    /**
     * Set by -namereferences.
     */
    public boolean addNameReferences;


    /**
     * Built lazily by isSupportedOption on first use and shared by all instances; releaseStatics
     * drops it so the next call rebuilds it.
     */
    private static Map supportedOptionsTable;

	/**
	 * Every JarStorage created while building paths, kept so that releaseJars can close them
	 * together.
	 */
	private List jarStorageList;
	/**
	 * Set only when a missing path entry is reported while warningsAreErrors is on; after the
	 * constructor nothing here resets it.
	 */
	boolean errorFound;

    /**
     * Set by -ignoremanifests; when true, jar and zip entries are added without reading their
     * manifest Class-Path.
     */
    private boolean ignoreManifests;

    /**
     * Establishes the defaults that parseOption later overrides: source and target 1.5,
     * line-number and source-file attributes on but local variables off, and the platform default
     * encoding. The message limit is 1000 and errors and warnings are unlimited. Path arrays stay
     * null here.
     */
    public Options(Log log) {
        this.log = log;
        this.logProxy = new LogProxy(log);

        // source/target JDK versions
        this.sourceTargetJDKDefault = true;
        this.targetJDKVersion = JDK_1_5_0;
        this.sourceJDKVersion = JDK_1_5_0;

        // path separators
        this.fileSeparator = System.getProperty("file.separator");
        this.pathSeparator = System.getProperty("path.separator");
        
        // encoding
        this.encoding = getDefaultEncoding();
        
        // debug attributes
        this.lineNumbers = true;
        this.sourceFile = true;
        this.localVariables = false;
        
        // limits
        this.messageLimit = 1000;
        // Integer.MAX_VALUE stands for no limit; it is the same value that -1 maps to on the
        // command line.
        this.warningLimit = Integer.MAX_VALUE;
        this.errorLimit = Integer.MAX_VALUE;

		this.jarStorageList = new ArrayList(60);
		this.errorFound = false;

        this.ignoreManifests = false;

    }

    /**
     * Appends the matching entries of one storage to al; a null extension matches every entry. In
     * storage mode the Storage itself is added. Otherwise the name is cut at its first dot and
     * interned through Identifier, so Foo.class gives Foo and Outer$Inner.class gives Outer$Inner.
     * The loop runs from the last entry down, so results come out in reverse listing order. A null
     * listing adds nothing.
     */
    private void listFiles(ArrayList al, Storage storage, String fileExtension, boolean returnStorage) {
        ArrayList files = storage.listStorage();
        if (files != null) {
            for (int size = files.size(); --size >= 0;) {
                Storage file = (Storage)files.get(size);
                String name = file.getName();
                if (fileExtension != null && !name.endsWith(fileExtension)) {
                    continue;
                }
                if (returnStorage) {
                    al.add(file);
                } else {
	                // Callers in this class that reach this branch always pass an extension, so
	                // the name contains a dot here; indexOf takes the first dot, so a.b.class
	                // becomes a.
	                name = name.substring(0, name.indexOf('.'));
	                al.add(Identifier.getIdentifier(name));
                }
            }
        }
    }

    /**
     * Gathers bare type names from every storage of a package, in storage order. It returns null
     * when the package has no storage at all, but an empty list when storages exist and hold no
     * matching files, so the two cases differ.
     */
    private ArrayList findInPackage(Storage[] storage, String fileExtension) {
        if (storage == null) {
            return null;
        }
        ArrayList al = new ArrayList(20);
        for (int i = 0; i < storage.length; i++) {
            listFiles(al, storage[i], fileExtension, false);
        }
        return al;
    }

    /**
     * Names of compiled types found in the package's class storages, taken from .class file names.
     */
    ArrayList findClassesInPackage(PackageSymbol packageSymbol) {
        return findInPackage(packageSymbol.classStorage, ".class");
    }

    /**
     * Names of source types found in the package's source storages, taken from .java file names.
     */
    ArrayList findSourcesInPackage(PackageSymbol packageSymbol) {
        return findInPackage(packageSymbol.sourceStorage, ".java");
    }

    /**
     * Resolves the package symbol by name through PackageSymbol.getPackageSymbol and returns the
     * Storage of every file in its source storages, with no extension filter. Unlike
     * findInPackage, an empty result is reported as null, so a non-null list always has at least
     * one entry.
     */
    ArrayList findSourcesInPackage(Parser parser, String packageName) {
        String pkgName = packageName;
        PackageSymbol packageSymbol = PackageSymbol.getPackageSymbol(parser, pkgName);
        Storage[] sourceStorage = packageSymbol.sourceStorage;
        if (sourceStorage == null) {
            return null;
        }
        ArrayList al = new ArrayList(20);
        for (int i = 0; i < sourceStorage.length; i++) {
            listFiles(al, sourceStorage[i], null, true);
        }
        return al.size() == 0 ? null : al;
    }

    Storage findStorageOfClass (String className) {
        return null;
    }    
    /**
     * Finds the .class file for a symbol by taking the last segment of its internal name plus
     * .class, e.g. java/util/Map$Entry gives Map$Entry.class. That name is opened in each class
     * storage of the symbol's package in array order, and the first storage that opens it wins;
     * this is how the order built by findClassStorageForPackage becomes precedence. A symbol whose
     * package scope has no package symbol is searched directly on classpath.
     */
    Storage findStorageOfClass (RawClassSymbol classSymbol) {
        String signature = new String(classSymbol.getInternalName());
        StringBuffer stringBuffer = new StringBuffer(50);
        String sourceName;
        int index = signature.lastIndexOf('/');
        // No slash means the whole internal name is the file stem.
        if (index < 0) {
	        sourceName = stringBuffer.append(signature).append(".class").toString();
        } else {
	        sourceName = stringBuffer.append(signature.substring(index + 1)).append(".class").toString();
        }
        PackageScope packageScope = (PackageScope)classSymbol.getPackageScope();
        PackageSymbol packageSymbol = packageScope.packageSymbol;
        Storage[] classStorage;
        if (packageSymbol == null) {
            classStorage = classpath;
        } else {
            classStorage = packageSymbol.classStorage;
        }
        // Null when no path held the package; this is reported as not found.
        if (classStorage == null) {
            return null;
        }
        int i, c;
        for (i = 0, c = classStorage.length; i < c; i++) {
            Storage storage = classStorage[i].open(sourceName);
            if (storage != null) {
                return storage;
            }
        }
        return null;
    }
    
    /**
     * Same search as findStorageOfClass but for the .java file, e.g. a/b/Foo becomes Foo.java. It
     * uses the package's source storages, or sourcepath for a symbol with no package symbol, and
     * again returns the first storage that opens the name.
     */
    Storage findStorageOfSource (RawClassSymbol classSymbol) {
        String signature = new String(classSymbol.getInternalName());
        StringBuffer stringBuffer = new StringBuffer(50);
        String sourceName;
        int index = signature.lastIndexOf('/');
        if (index < 0) {
	        sourceName = stringBuffer.append(signature).append(".java").toString();
        } else {
	        sourceName = stringBuffer.append(signature.substring(index + 1)).append(".java").toString();
        }
        PackageScope packageScope = (PackageScope)classSymbol.getPackageScope();
        PackageSymbol packageSymbol = packageScope.packageSymbol;
        Storage[] sourceStorage;
        if (packageSymbol == null) {
            sourceStorage = sourcepath;
        } else {
            sourceStorage = packageSymbol.sourceStorage;
        }
        if (sourceStorage == null) {
            return null;
        }
        int i, c;
        for (i = 0, c = sourceStorage.length; i < c; i++) {
            Storage storage = sourceStorage[i].open(sourceName);
            if (storage != null) {
                return storage;
            }
        }
        return null;
    }

    /**
     * Fills pkgSym.sourceStorage with each directory named after the package's identifier under
     * the parent's source storages. The parent is the sourcepath for a top-level package,
     * otherwise the outer package's own sourceStorage, so if that outer array is still null
     * nothing is found. Entries that are missing or not directories are skipped. If none qualify,
     * the field is left untouched rather than set to an empty array.
     */
    void findSourceStorageForPackage(PackageSymbol pkgSym) {
        ArrayList al = new ArrayList();
        String packageName = pkgSym.identifier.toString();
        Storage[] storage = null;
        PackageSymbol outerPackage = pkgSym.getOuterPackage();

        // find parent package
        if (outerPackage == null) {
            storage = sourcepath;
        } else {
            storage = outerPackage.sourceStorage;
        }

        // create list for every storage
        if (storage != null) {
            for (int c = 0; c < storage.length; c++) {
                Storage parentPackage = storage[c].open(packageName);
                if (parentPackage != null && parentPackage.isDirectory()) { 
                	al.add(parentPackage);
                }  
            }
        }

        // convert list to storage array in packageSymbol
        int size = al.size();
        if (size > 0) {
            pkgSym.sourceStorage = (Storage[]) al.toArray(new Storage[size]);
        }
    }

    /**
     * Builds pkgSym.classStorage the same way, but a top-level package gathers candidates from
     * several path arrays, and the name gets a trailing slash before it is opened. The order in
     * which the arrays are scanned is the lookup precedence for every class in the package, and
     * through nesting for its subpackages.
     */
    void findClassStorageForPackage(PackageSymbol pkgSym) {
        ArrayList al = new ArrayList();
        String packageName = pkgSym.identifier.toString() + '/';
        PackageSymbol outerPackage = pkgSym.getOuterPackage();

        // find parent package
        if (outerPackage == null) {
            // top-level package, get storage from classpath
            
            // endorseddirs
            if (targetJDKVersion >= JDK_1_2_0) {
                // For targets 1.2 and above the order is endorsed dirs, boot classpath, ext dirs,
                // then classpath. With a 1.5 target, a package present both in an endorsed jar and
                // on the boot classpath resolves to the endorsed copy first.
                if (endorseddirs != null) {
	                int c;
	                for (c = 0; c < this.endorseddirs.length; c++) {
	                    Storage parentPackage = this.endorseddirs[c].open(packageName);
	                    if (parentPackage != null && parentPackage.isDirectory()) { 
	                    	al.add(parentPackage);
	                    }  
	                }
                }
                // boot classpath
                if (bootClasspath != null) {
	                int c;
	                for (c = 0; c < this.bootClasspath.length; c++) {
	                    Storage parentPackage = this.bootClasspath[c].open(packageName);
	                    if (parentPackage != null && parentPackage.isDirectory()) { 
	                    	al.add(parentPackage);
	                    }  
	                }
                }
            }
            
            // extdirs
            if (extdirs != null) {
                int c;
                for (c = 0; c < this.extdirs.length; c++) {
                    Storage parentPackage = this.extdirs[c].open(packageName);
                    if (parentPackage != null && parentPackage.isDirectory()) { 
                    	al.add(parentPackage);
                    }  
                }
            }
            
            // classpath
            if (classpath != null) {
                int c;
                for (c = 0; c < this.classpath.length; c++) {
                    Storage parentPackage = this.classpath[c].open(packageName);
                    if (parentPackage != null && parentPackage.isDirectory()) { 
                    	al.add(parentPackage);
                    }                    
                }
            }
            // bootclasspath
            if (targetJDKVersion == JDK_1_1_0) {
                // Only a target of exactly 1.1 puts the boot classpath last, after ext dirs and
                // classpath, so for that target user classes come ahead of boot classes.
                if (bootClasspath != null) {
	                int c;
	                for (c = 0; c < this.bootClasspath.length; c++) {
	                    Storage parentPackage = this.bootClasspath[c].open(packageName);
	                    if (parentPackage != null && parentPackage.isDirectory()) { 
	                    	al.add(parentPackage);
	                    }
	                }
                }
            }
        } else {
            // Nested packages look only inside the storages already found for their outer package,
            // so they inherit its precedence order.
            Storage[] storage = outerPackage.classStorage;
            // create list for every storage
            if (storage != null) {
                for (int c = 0; c < storage.length; c++) {
                    Storage parentPackage = storage[c].open(packageName);
                    if (parentPackage != null && parentPackage.isDirectory()) { 
                    	al.add(parentPackage);
                    }  
                }
            }
        }

        // convert list to storage array in packageSymbol
        int size = al.size();
        // With no qualifying entry, classStorage keeps whatever value it had before this call.
        if (size > 0) {
            pkgSym.classStorage = (Storage[]) al.toArray(new Storage[size]);
        }
    }

    
    /**
     * Splits optItem at each occurrence of separator and keeps empty pieces: a first pass counts
     * occurrences plus one, and a second pass cuts the substrings. e.g. "a;b;;c" with ";" finds 3
     * separators, allocates 4 slots and yields a, b, an empty string and c. An empty input yields
     * one empty string, and only a null input gives null. The cut step moves one character past
     * each match, so the separator is expected to be a single character.
     */
    public static String[] stringToArray(String optItem, String separator) {
        if (optItem == null) {
            return null;
        }

        // cnt is bumped before each search, so when the search finally fails it equals the number
        // of separators found plus one.
        int i = 0, cnt = 0;
        while (true) {
            cnt += 1;
            i = optItem.indexOf(separator, i);
            if (i < 0) {
                if (cnt == 0) {
                    return null;
                }
                String[] optItems = new String[cnt];
                int j = 0;
                cnt = 0;
                while (true) {
                    i = optItem.indexOf(separator, j);
                    if (i < 0) {
                        optItems[cnt] = optItem.substring(j);
                        return optItems;
                    }
                    optItems[cnt++] = optItem.substring(j, i);
                    j = i+1;
                }
            }
            i += 1;
        }
    }
    
    /**
     * Turns a separator-joined path string into an array of storages in command-line order,
     * skipping empty and repeated entries. It returns null only for a null string; a string whose
     * entries all drop out gives an empty array. warn controls the missing-entry warning, and
     * expand replaces each listed directory with the jar and zip files directly inside it.
     */
    protected Storage[] makeClassPath(String optItem, String pathName, boolean warn, boolean expand) {
        String[] optItems = stringToArray(optItem, pathSeparator);
        
        if (optItems == null) {
            return null;
        }

        int numOptItems = optItems.length;
        int arraySize = numOptItems + 10;
        ArrayList classPath = new ArrayList(arraySize);
        // Shared across the recursive calls, so a path reached twice, directly or through a
        // manifest, is added once.
        HashSet pathItems = new HashSet(arraySize);

        for (int i = 0; i < numOptItems; i++) {
            String dirname = optItems[i];
            if (dirname == null || dirname.length() <= 0) {
                continue;
            }
            File dirfile = new File(dirname);

            addClassPathItemToList(pathName, warn, expand, classPath, pathItems, dirname, dirfile, null);
        }
        return (Storage[])classPath.toArray(new Storage[classPath.size()]);
    }
    
    /**
     * Adds one path entry and, recursively, whatever it pulls in. dirname is the string used for
     * the duplicate check and the suffix tests, while dirfile is the File actually tested and
     * opened. enclosingStorage is the jar whose manifest named this entry, or null for entries
     * from the path string or from directory expansion.
     */
    private void addClassPathItemToList(String pathName, boolean newWarn, boolean expand,
            ArrayList classPath, HashSet pathItems, 
            String dirname, File dirfile, Storage enclosingStorage) 
    {
        // Only names containing .. are canonicalized, so a/../lib/x.jar and b/../lib/x.jar
        // collapse to one canonical path; if canonicalization throws, the raw name is kept.
        if (dirname.indexOf("..") >= 0) {
            try {
                dirname = dirfile.getCanonicalPath();
            } catch (Exception e) {
            }
        }
        if (pathItems.contains(dirname)) {
            return;
        }
        if (verbosepath) {
            log.println("Dynamically adding entry to classpath: " + dirname);
        }
        // Recorded before the existence test, so a missing entry repeated on the path is reported
        // only once.
        pathItems.add(dirname);

        // missing path entries only produce a warning
        if (!dirfile.exists()) {
            // Manifest-derived entries pass false here, so only entries from the path string or
            // from expansion of a listed directory can warn.
            if (newWarn) {
                Warning warning = new Warning(null, Message.warningDirectoryDoesntExist, 0, dirname, pathName);
                int number = Message.warningDirectoryDoesntExist.getNumber();
                // Honours the per-number switches in Warning.warnings: a number inside that set's
                // range that is switched off suppresses the message, while a number beyond its
                // size is printed anyway.
                if (number < Warning.warnings.size() && !Warning.warnings.get(number)) {
                    return;
                }
                // The Warning object serves only to supply the number and text for this line. With
                // warningsAreErrors the entry is still skipped, but errorFound is raised.
                getLog().printWarning("#" + warning.message.getNumber() + " " + warning.message.getMessage());
                if (warningsAreErrors) {
	                errorFound = true;
                }
            }
            return;
        }
        
        // The kind is decided by the suffix of dirname, so a jar or zip is opened as an archive
        // whether or not expand is set. Case matters: a file named X.JAR does not match and is
        // then dropped, since it is not a directory.
        if (dirname.endsWith(".zip") || dirname.endsWith(".jar")) {
            JarStorage jarStorage = new JarStorage(dirfile);

            if (enclosingStorage != null) {
                jarStorage.setProperty(ENCLOSING_STORAGE, enclosingStorage);
            }
       		// Registered regardless of what the manifest step does, so releaseJars will close it.
       		jarStorageList.add(jarStorage);
        
            // The jar itself comes before every entry from its manifest in the result, because the
            // recursive calls below append after it.
            classPath.add(jarStorage);

            if (!ignoreManifests) {
                JarFile jarFile = null;
                try {
                    // A separate JarFile is opened only to read the manifest and is closed in the
                    // finally block.
                    jarFile = new JarFile(dirfile);
                    if (jarFile != null) {
                        // process manifest
                        Manifest manifest = jarFile.getManifest();
                        if (manifest != null) {
                            Attributes mainAttrs = manifest.getMainAttributes();
                            if (mainAttrs != null) {
                                String cp = mainAttrs.getValue(Attributes.Name.CLASS_PATH);
                                if (cp != null) {
                                    // Class-Path entries are whitespace-separated and relative to
                                    // the directory holding the jar, e.g. lib/app.jar listing
                                    // util.jar resolves to lib/util.jar, made absolute before the
                                    // recursion.
                                    File dir = dirfile.getParentFile();
                                    StringTokenizer st = new StringTokenizer(cp);
                                    while (st.hasMoreTokens()) {
                                        String cpItemStr = st.nextToken();
                                        File cpItem = new File(dir, cpItemStr);
                                        // The recursion passes warn as false and this jar as the
                                        // enclosing storage; a jar reached again through another
                                        // manifest is stopped by the pathItems check.
                                        addClassPathItemToList(pathName, false, expand, classPath, pathItems, 
                                                cpItem.getAbsolutePath(), cpItem, jarStorage);
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // An unreadable archive logs an error but stays on the path, since it was
                    // added above; errorFound is not set here.
                    getLog().printError(dirname + ": " + e.getLocalizedMessage());
                } finally {
                    if (jarFile != null) {
                        try {
                            jarFile.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            }
        } else if (expand) {
            // With expand, a directory contributes only the .jar and .zip files directly inside
            // it, not itself, and each goes through the full checks with the same warn flag. A
            // plain file given with expand adds nothing.
            if (dirfile.isDirectory()) {
                Storage storage = new DirectoryStorage(dirfile);
                ArrayList fileVector = storage.listStorage();
                for (int j = 0, fvLen = fileVector.size(); j < fvLen; ++j) {
                    Storage file = (Storage)fileVector.get(j);
                    String name = file.getPath();
                    if (name.endsWith(".zip") || name.endsWith(".jar")) {
                        File fl = new File(name);
                        addClassPathItemToList(pathName, newWarn, expand, classPath, pathItems,
                                name, fl, null);
                    }
                }
            }
        } else if (dirfile.isDirectory()) {
            // Without expand, a directory is added as it is; a plain file whose name lacks a jar
            // or zip suffix is dropped without a message.
            classPath.add(new DirectoryStorage(dirfile));
        }
    }

    /**
     * Resolves the name default through getEncoding, so the result may be null to mean the
     * platform default.
     */
    public static String getDefaultEncoding() {
        return getEncoding("default");
    }

    /**
     * Normalizes an encoding name, where null stands for the platform default. null or the literal
     * text null gives null. default, in any case, reads file.encoding, falling back to 8859_1 when
     * the property is unset, and maps ISO8859_1 to null. Any other name is returned unchanged and
     * unchecked, e.g. UTF-8 stays UTF-8.
     */
    public static String getEncoding(String encoding) {
        if (encoding == null || encoding.equals("null")) {
            return null;
        }

        if (encoding.equalsIgnoreCase("default")) {
            encoding = System.getProperty("file.encoding", "8859_1");
            if (encoding == null || encoding.equals("ISO8859_1")) {
                return null;
            }
        }

        return encoding;
    }
    
    /**
     * Inverse of the JDK_ constants for use in messages, e.g. 160 gives 1.6; any other value fails
     * the assertion when assertions are enabled and otherwise reads as 1.1.
     */
    static String JDKVersionToString(int versionNumber) {
        switch (versionNumber) {
            case JDK_1_1_0:
                return "1.1";
            case JDK_1_2_0:
                return "1.2";
            case JDK_1_3_0:
                return "1.3";
            case JDK_1_4_0:
                return "1.4";
            case JDK_1_5_0:
                return "1.5";
            case JDK_1_6_0:
                return "1.6";
            case JDK_1_7_0:
                return "1.7";
            default:
                assert false;
                return "1.1";
        }
    }
    
    /**
     * Only sources 1.4 to 1.7 are checked, and for them the target must be at least the source.
     * e.g. -source 1.6 followed by -target 1.5 leaves 160 and 150, logs the incompatible-versions
     * error and returns false; the reverse order ends with both at 160, since -source also sets
     * the target. Sources 1.1 to 1.3 accept any target.
     */
    boolean checkSourceTargetVersions() {
        switch (sourceJDKVersion) {
            case JDK_1_4_0:
            case JDK_1_5_0:
            case JDK_1_6_0:
            case JDK_1_7_0:
                if (targetJDKVersion >= sourceJDKVersion) {
                    // Breaking out of the switch reaches the common true result.
                    break;
                }
                // Incompatible target
                Error error = new Error(null, Message.errorIncompatibleSourceTargetVersion, 0, JDKVersionToString(targetJDKVersion), JDKVersionToString(sourceJDKVersion));
                getLog().printError(error.message.getMessage());
    
                return false;
        }

        return true;
    }

    /**
     * Parses the option at args[index] and returns how many arguments it consumed: 1 for a flag, 2
     * when the value is the next argument, or 0 after printing an error, including when a required
     * value is missing at the end of args. The chain is order sensitive: exact matches such as
     * -nowarn and -warn are tested before their colon forms, and prefix tests such as -g,
     * -deprecation and -et accept any longer spelling.
     */
    public int parseOption(String[] args, int index) {
        Error error;
        // The option is trimmed before matching; values taken from the next argument are trimmed
        // separately below.
        String arg = args[index].trim();
        
        // -g sets all three attributes and -g:none clears them. Any other -g form only switches on
        // the parts it names anywhere after its first character and keeps the constructor
        // defaults, which already have lines and source on; so -g:vars ends with all three on.
        if (arg.startsWith("-g")) {
            if (arg.equals("-g")) {
                this.localVariables = true;
                this.sourceFile = true;
                this.lineNumbers = true;
            } else if (arg.equals("-g:none")) {
                this.sourceFile = false;
                this.lineNumbers = false;
                this.localVariables = false;
            } else {
                if (arg.indexOf("lines") > 0) {
                    this.lineNumbers = true;
                }
                if (arg.indexOf("source") > 0) {
                    this.sourceFile = true;
                }
                if (arg.indexOf("vars") > 0) {
                    this.localVariables = true;
                }
            }
            return 1;
        } else if (arg.equals("-nowarn")) {
            this.noWarnings = true;
            // Warning.disableAllWarnings is a static call, so its effect is not tied to this
            // object.
            Warning.disableAllWarnings();
            return 1;
        } else if (arg.equals("-verbose")) {
            this.verbose = true;
            this.verbosepath = true;
            return 1;
        } else if (arg.startsWith("-deprecation")) {
            // Any -deprecation option ending in :self, not only -deprecation:self, also enables
            // self-deprecation; every form enables the deprecation warning.
            if (arg.endsWith(":self")) {
                this.selfDeprecation = true;
            }
            Warning.enableWarning(Message.warningIsDeprecated.getNumber());
            return 1;
        } else if (arg.equals("-classpath") || arg.equals("-cp")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // A later -classpath replaces an earlier one rather than joining it; the other path
            // options below behave the same way.
            classpathStr = args[index + 1].trim();
            return 2;
        } else if (arg.equals("-sourcepath")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            sourcepathStr = args[index + 1].trim();
            return 2;
        } else if (arg.equals("-bootclasspath") || arg.equals("-sysclasspath")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            bootClasspathStr = args[index + 1].trim();
            return 2;
        } else if (arg.equals("-extdirs")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            extdirsStr = args[index + 1].trim();
            return 2;
        } else if (arg.equals("-endorseddirs")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            endorseddirsStr = args[index + 1].trim();
            return 2;
        } else if (arg.equals("-d")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingDirectoryName, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            destinationDir = args[index + 1].trim();
            // Ensures the directory ends with the platform separator, e.g. out becomes out/ where
            // the separator is /.
            if (!destinationDir.endsWith(fileSeparator))
                destinationDir += fileSeparator;
            return 2;
        } else if (arg.equals("-encoding")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingEncoding, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // Passed through getEncoding, so -encoding default selects the platform encoding and
            // -encoding null clears it.
            encoding = getEncoding(args[index + 1].trim());
            return 2;
        } else if (arg.equals("-source")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingVersionNumber, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // Matching is by prefix, so 1.5.0 counts as 1.5, and plain 5, 6 or 7 are accepted from
            // 1.5 up.
            arg = args[index + 1].trim();
            if (arg.startsWith("1.1")) {
                sourceJDKVersion = JDK_1_1_0;
            } else if (arg.startsWith("1.2")) {
                sourceJDKVersion = JDK_1_2_0;
            } else if (arg.startsWith("1.3")) {
                sourceJDKVersion = JDK_1_3_0;
            } else if (arg.startsWith("1.4")) {
                // From 1.4 up the target is set to match the source, so a -target given before
                // -source is overwritten.
                targetJDKVersion = JDK_1_4_0;
                sourceJDKVersion = JDK_1_4_0;
            } else if (arg.startsWith("1.5") || arg.startsWith("5")) {
                targetJDKVersion = JDK_1_5_0;
                sourceJDKVersion = JDK_1_5_0;
            } else if (arg.startsWith("1.6") || arg.startsWith("6")) {
                targetJDKVersion = JDK_1_6_0;
                sourceJDKVersion = JDK_1_6_0;
            } else if (arg.startsWith("1.7") || arg.startsWith("7")) {
                targetJDKVersion = JDK_1_7_0;
                sourceJDKVersion = JDK_1_7_0;
            } else {
                error = new Error(null, Message.errorUnsupportedVersionNumber, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            this.sourceTargetJDKDefault = false;
            return 2;
        } else if (arg.equals("-target")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingVersionNumber, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            arg = args[index + 1].trim();
            if (arg.startsWith("1.1")) {
                targetJDKVersion = JDK_1_1_0;
            } else if (arg.startsWith("1.2")) {
                targetJDKVersion = JDK_1_2_0;
            } else if (arg.startsWith("1.3")) {
                targetJDKVersion = JDK_1_3_0;
            } else if (arg.startsWith("1.4")) {
                targetJDKVersion = JDK_1_4_0;
            } else if (arg.startsWith("1.5") || arg.startsWith("5")) {
                targetJDKVersion = JDK_1_5_0;
            } else if (arg.startsWith("1.6") || arg.startsWith("6")) {
                targetJDKVersion = JDK_1_6_0;
            } else if (arg.startsWith("1.7") || arg.startsWith("7")) {
                targetJDKVersion = JDK_1_7_0;
            } else {
                error = new Error(null, Message.errorUnsupportedVersionNumber, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            this.sourceTargetJDKDefault = false;
            return 2;
        } else if (arg.equals("-version")) {
            this.helpPrinted = true;
            log.println("ojc " + 11 + "." + 1 + "." + 1 + " build " + 4948);
            return 1;
        } else if (arg.equals("-help") || arg.equals("--help")) {
            this.helpPrinted = true;
            Compiler.standardUsage(log);
            return 1;
        } else if (arg.startsWith("-J-")) {
            // JVM options are accepted and ignored
            return 1;
        } else if (arg.equals("-X")) {
            this.helpPrinted = true;
            Compiler.nonstandardUsage(log);
            return 1;
        } else if (arg.startsWith("-et")) {
            this.elapsedTime = true;
            return 1;
        } else if (arg.equals("-exclude")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingClassnameList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            if (excludeClasses == null) excludeClasses=new ArrayList();
            // Class names are split on the platform path separator from File, not on commas; a
            // trailing separator adds an empty name too. Repeated -exclude options accumulate in
            // the same list.
            String[] clas = stringToArray(args[index+1].trim(),File.pathSeparator);
            for (int i=0; i<clas.length; i++) excludeClasses.add(clas[i]);
            return 2;
        } else if (arg.equals("-make")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingFilename, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // Only wraps the named file; nothing is read here or checked for existence.
            makeFile = new FileStorage(new File(args[index + 1].trim()));
            return 2;
        } else if (arg.equals("-rebuild")) {
            this.rebuild = true;
            return 1;
        } else if (arg.equals("-obfuscate") || arg.startsWith("-updateimports")) {
            {
                // These options are accepted and consume one argument; the obsolete-option message
                // is printed through printError with its number, yet the result is still success.
                error = new Error(null, Message.warningObsoleteCompilerOption, 0, arg);
                getLog().printError("#" + error.message.getNumber() + " " + error.message.getMessage());            
                return 1;
            }
        } else if (arg.startsWith("-msglimit:")) {
            // The limit may be attached, as in -msglimit:50, or follow as a separate argument
            // after a bare -msglimit:, in which case 2 is returned.
            int numArgsParsed = 1;
            String number = arg.substring(arg.indexOf(':') + 1).trim();
            if (number.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorInvalidMessageLimit, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                number = args[index + 1].trim();
                ++numArgsParsed;
            }
            try {
                int value = Integer.parseInt(number);
                // Values below -1 take the same error path as non-numbers, and -1 means no limit.
                if (value < -1)
                    throw new NumberFormatException();
                if (value == -1)
                    value = Integer.MAX_VALUE;
                this.messageLimit = value;
            } catch (NumberFormatException e) {
                error = new Error(null, Message.errorInvalidMessageLimit, 0, number);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            return numArgsParsed;
        } else if (arg.startsWith("-nowarn:")) {
            int numArgsParsed = 1;
            String number = arg.substring(arg.indexOf(':') + 1).trim();
            if (number.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorWarningNumberExpected, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                number = args[index + 1].trim();
                ++numArgsParsed;
            }
            try {
                // Any integer is accepted here, including zero or negative values, and passed
                // straight to Warning.disableWarning; isSupportedOption, by contrast, rejects
                // numbers below 1.
                Warning.disableWarning(Integer.parseInt(number));
            } catch (NumberFormatException e) {
                error = new Error(null, Message.errorWarningNumberExpected, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            return numArgsParsed;
        } else if (arg.equals("-O")) {
            // this is a nop
            return 1;
        } else if (arg.equals("-noquiet")) {
            this.noquiet = true;
            return 1;
        } else if (arg.equals("-nowrite")) {
            // no class files are generated
            this.noCodeGeneration = true;
            return 1;
        } else if (arg.equals("-strictfp")) {
            this.strictfpmethods = true;
            return 1;
        } else if (arg.equals("-verbosepath")) {
            this.verbosepath = true;
            return 1;
        } else if (arg.equals("-warn")) {
            // Clears noWarnings and enables every warning, undoing an earlier -nowarn.
            this.noWarnings = false;
            Warning.enableAllWarnings();
            return 1;
        } else if (arg.startsWith("-warn:")) {
            this.noWarnings = false;
            int numArgsParsed = 1;
            String number = arg.substring(arg.indexOf(':') + 1).trim();
            if (number.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorWarningNumberExpected, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                number = args[index + 1].trim();
                ++numArgsParsed;
            }
            try {
                Warning.enableWarning(Integer.parseInt(number));
            } catch (NumberFormatException e) {
                error = new Error(null, Message.errorWarningNumberExpected, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            return numArgsParsed;
        } else if (arg.equals("-warningtag")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingTagList, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // A later -warningtag replaces the whole list. Tags are split on commas and not
            // trimmed, so "a, b" keeps a leading space in the second tag.
            String[] tags = stringToArray(args[index + 1].trim(), ",");
            tagNameList = new char[tags.length][];
            for (int i = 0; i < tags.length; i++) {
                tagNameList[i] = tags[i].toCharArray();
            }
            return 2;
        } else if (arg.equals("-deploy")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorDeployExtensionsExpected, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            deployExtensions = stringToArray(args[index + 1].trim(), pathSeparator);
            return 2;
        } else if (arg.equals("-Xomitasserts")) {
            this.omitAssertions = true;
            return 1;
        } else if (arg.equals("-Xwarnerror")) {
            this.warningsAreErrors = true;
            return 1;
        } else if (arg.equals("-Xhelp")) {
            this.helpPrinted = true;
            // helpPrinted is set before the topic check, so a bare -Xhelp still marks help as
            // printed while returning 0.
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorOptionExpected, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            Compiler.help(getLog(), args[index + 1].trim());
            return 2;
        } else if (arg.startsWith("-Djava.endorsed.dirs=")) {
            int numArgsParsed = 1;
            // 21 is the length of the -Djava.endorsed.dirs= prefix. An attached value is taken
            // untrimmed, and an empty one makes the next argument the value.
            this.endorseddirsStr = arg.substring(21);
            if (this.endorseddirsStr.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                ++numArgsParsed;
                this.endorseddirsStr = args[index + 1].trim();
            }
            return numArgsParsed;
        } else if (arg.startsWith("-Djava.ext.dirs=")) {
            int numArgsParsed = 1;
            // 16 is the length of the -Djava.ext.dirs= prefix.
            this.extdirsStr = arg.substring(16);
            if (this.extdirsStr.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                ++numArgsParsed;
                this.extdirsStr = args[index + 1].trim();
            }
            return numArgsParsed;
        } else if (arg.startsWith("-Xbootclasspath/:")) {
            int numArgsParsed = 1;
            // 17 is the length of the -Xbootclasspath/: prefix; this replaces the boot classpath
            // string outright.
            bootClasspathStr = arg.substring(17);
            if (bootClasspathStr.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                ++numArgsParsed;
                bootClasspathStr = args[index + 1].trim();
            }
            return numArgsParsed;
        } else if (arg.startsWith("-Xbootclasspath/a:")) {
            int numArgsParsed = 1;
            // 18 is the length of the -Xbootclasspath/a: prefix. The value goes to the append
            // string, and the /p: branch below stores into the prepend string.
            appendBootClasspathStr = arg.substring(18);
            if (appendBootClasspathStr.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                ++numArgsParsed;
                appendBootClasspathStr = args[index + 1].trim();
            }
            return numArgsParsed;
        } else if (arg.startsWith("-Xbootclasspath/p:")) {
            int numArgsParsed = 1;
            prependBootClasspathStr = arg.substring(18);
            if (prependBootClasspathStr.length() == 0) {
                if (index + 1 >= args.length) {
                    error = new Error(null, Message.errorMissingPathnameList, 0, arg);
                    getLog().printError(error.message.getMessage());            
                    return 0;
                }
                ++numArgsParsed;
                prependBootClasspathStr = args[index + 1].trim();
            }
            return numArgsParsed;
        } else if (arg.startsWith("-Xlint")) {
            // -Xlint and -Xlint:none switch the same six warnings on or off together, and :path
            // covers two of them. A -Xlint spelling not listed here is accepted and consumed
            // without effect.
            if (arg.equals("-Xlint")) {
                Warning.enableWarning(Message.warningFallThrough.getNumber());
                Warning.enableWarning(Message.warningUnterminatedFinally.getNumber());
                Warning.enableWarning(Message.warningNoSerialVersionUID.getNumber());
                Warning.enableWarning(Message.warningUncheckedConversion.getNumber());
                Warning.enableWarning(Message.warningDirectoryDoesntExist.getNumber());
                Warning.enableWarning(Message.warningZipFileNotUsed.getNumber());
            } else if (arg.equals("-Xlint:none")) {
                Warning.disableWarning(Message.warningFallThrough.getNumber());
                Warning.disableWarning(Message.warningUnterminatedFinally.getNumber());
                Warning.disableWarning(Message.warningNoSerialVersionUID.getNumber());
                Warning.disableWarning(Message.warningUncheckedConversion.getNumber());
                Warning.disableWarning(Message.warningDirectoryDoesntExist.getNumber());
                Warning.disableWarning(Message.warningZipFileNotUsed.getNumber());
            } else if (arg.equals("-Xlint:fallthrough")) {
                Warning.enableWarning(Message.warningFallThrough.getNumber());
            } else if (arg.equals("-Xlint:-fallthrough")) {
                Warning.disableWarning(Message.warningFallThrough.getNumber());
            } else if (arg.equals("-Xlint:finally")) {
                Warning.enableWarning(Message.warningUnterminatedFinally.getNumber());
            } else if (arg.equals("-Xlint:-finally")) {
                Warning.disableWarning(Message.warningUnterminatedFinally.getNumber());
            } else if (arg.equals("-Xlint:path")) {
                Warning.enableWarning(Message.warningDirectoryDoesntExist.getNumber());
                Warning.enableWarning(Message.warningZipFileNotUsed.getNumber());
            } else if (arg.equals("-Xlint:-path")) {
                Warning.disableWarning(Message.warningDirectoryDoesntExist.getNumber());
                Warning.disableWarning(Message.warningZipFileNotUsed.getNumber());
            } else if (arg.equals("-Xlint:serial")) {
                Warning.enableWarning(Message.warningNoSerialVersionUID.getNumber());
            } else if (arg.equals("-Xlint:-serial")) {
                Warning.disableWarning(Message.warningNoSerialVersionUID.getNumber());
            } else if (arg.equals("-Xlint:unchecked")) {
                Warning.enableWarning(Message.warningUncheckedConversion.getNumber());
            } else if (arg.equals("-Xlint:-unchecked")) {
                Warning.disableWarning(Message.warningUncheckedConversion.getNumber());
            }
            return 1;
        } else if (arg.equals("-Xmaxerrors") || arg.equals("-Xmaxerrs")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingNumber, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // Follows the -msglimit rule: -1 means unlimited and anything below it is an error,
            // and the error reuses the message-limit text.
            String number = args[index + 1].trim();
            try {
                int value = Integer.parseInt(number);
                if (value < -1)
                    throw new NumberFormatException();
                if (value == -1)
                    value = Integer.MAX_VALUE;
                this.errorLimit = value;
            } catch (NumberFormatException e) {
                error = new Error(null, Message.errorInvalidMessageLimit, 0, number);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            return 2;
        } else if (arg.equals("-Xmaxwarns")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingNumber, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            String number = args[index + 1].trim();
            try {
                int value = Integer.parseInt(number);
                if (value < -1)
                    throw new NumberFormatException();
                if (value == -1)
                    value = Integer.MAX_VALUE;
                this.warningLimit = value;
            } catch (NumberFormatException e) {
                error = new Error(null, Message.errorInvalidMessageLimit, 0, number);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            return 2;
        } else if (arg.equals("-Xstdout")) {
            if (index + 1 >= args.length) {
                error = new Error(null, Message.errorMissingFilename, 0, arg);
                getLog().printError(error.message.getMessage());            
                return 0;
            }
            // Redirection happens immediately on the Log, so output from options parsed earlier
            // has already gone to the previous destination.
            log.redirect( args[index + 1].trim());
            return 2;
        } else if (arg.equals("-forcecodegen")) {
            this.generateClassesDespiteErrors = true;
            return 1;
        } else if (arg.equals("-namereferences")) {
            this.addNameReferences = true;
            return 1;
        } else if (arg.equals("-ignoremanifests")) {
            this.ignoreManifests = true;
            return 1;
        } else {
            // Anything unmatched is reported and returns 0, leaving the caller to decide whether
            // to stop.
            error = new Error(null, Message.errorUnknownCompilerOption, 0, arg);
            getLog().printError(error.message.getMessage());            
            return 0;
        }
    }

    /**
     * Checks an option without side effects and returns how many following arguments it takes, 0
     * or 1, or -1 when it is unsupported or malformed. Numeric colon forms must carry their number
     * attached: -msglimit:N needs N of at least -1, while -nowarn:N and -warn:N need N of at least
     * 1, so -warn:0 gives -1. The prefixed path forms report 0 even when their attached value is
     * empty, though parseOption would then read the next argument.
     */
    public static int isSupportedOption(String arg) {
        if (arg.startsWith("-msglimit:") || arg.startsWith("-nowarn:") || arg.startsWith("-warn:")) {
            String number = arg.substring(arg.indexOf(':') + 1);
            try {
                int value = Integer.parseInt(number);

                if (arg.startsWith("-msglimit:")) {
                    return (value < -1  ? -1 : 0);
                }
                return (value < 1  ? -1 : 0);
            } catch (NumberFormatException e) {
                return -1;
            }
        } else if (arg.startsWith("-Djava.endorsed.dirs=") ||
                arg.startsWith("-Xbootclasspath/:") ||
                arg.startsWith("-Xbootclasspath/a:") ||
                arg.startsWith("-Xbootclasspath/p:") ||
                arg.startsWith("-Djava.ext.dirs=")) {
            return 0;
        } else {
            // Built on first call; each entry maps an exact spelling to its count of value
            // arguments, e.g. -d to 1 and -g:none to 0.
            if (supportedOptionsTable == null) {
                supportedOptionsTable = new Hashtable();
                supportedOptionsTable.put("-bootclasspath", new Integer(1));
                supportedOptionsTable.put("-classpath", new Integer(1));
                supportedOptionsTable.put("-cp", new Integer(1));
                supportedOptionsTable.put("-d", new Integer(1));
                supportedOptionsTable.put("-deploy", new Integer(1));
                supportedOptionsTable.put("-deprecation", new Integer(0));
                supportedOptionsTable.put("-deprecation:self", new Integer(0));
                supportedOptionsTable.put("-encoding", new Integer(1));
                supportedOptionsTable.put("-endorseddirs", new Integer(1));
                supportedOptionsTable.put("-et", new Integer(0));
                supportedOptionsTable.put("-exclude", new Integer(1));
                supportedOptionsTable.put("-extdirs", new Integer(1));
                supportedOptionsTable.put("-forcecodegen", new Integer(0));
                supportedOptionsTable.put("-g", new Integer(0));
                supportedOptionsTable.put("-g:lines", new Integer(0));
                supportedOptionsTable.put("-g:none", new Integer(0));
                supportedOptionsTable.put("-g:source", new Integer(0));
                supportedOptionsTable.put("-g:vars", new Integer(0));
                supportedOptionsTable.put("-help", new Integer(0));
                supportedOptionsTable.put("-ignoremanifests", new Integer(0));
                supportedOptionsTable.put("-make", new Integer(1));
                supportedOptionsTable.put("-namereferences", new Integer(0));
                supportedOptionsTable.put("-noquiet", new Integer(0));
                supportedOptionsTable.put("-nowarn", new Integer(0));
                supportedOptionsTable.put("-nowrite", new Integer(0));
                supportedOptionsTable.put("-O", new Integer(0));
                supportedOptionsTable.put("-rebuild", new Integer(0));
                supportedOptionsTable.put("-source", new Integer(1));
                supportedOptionsTable.put("-sourcepath", new Integer(1));
                supportedOptionsTable.put("-strictfp", new Integer(0));
                supportedOptionsTable.put("-sysclasspath", new Integer(1));
                supportedOptionsTable.put("-target", new Integer(1));
                supportedOptionsTable.put("-verbose", new Integer(0));
                supportedOptionsTable.put("-verbosepath", new Integer(0));
                supportedOptionsTable.put("-version", new Integer(0));
                supportedOptionsTable.put("-warn", new Integer(0));
                supportedOptionsTable.put("-warningtag", new Integer(1));
                supportedOptionsTable.put("-X", new Integer(0));
                supportedOptionsTable.put("-Xhelp", new Integer(1));
                supportedOptionsTable.put("-Xlint", new Integer(0));
                supportedOptionsTable.put("-Xlint:fallthrough", new Integer(0));
                supportedOptionsTable.put("-Xlint:-fallthrough", new Integer(0));
                supportedOptionsTable.put("-Xlint:finally", new Integer(0));
                supportedOptionsTable.put("-Xlint:-finally", new Integer(0));
                supportedOptionsTable.put("-Xlint:none", new Integer(0));
                supportedOptionsTable.put("-Xmaxerrors", new Integer(1));
                supportedOptionsTable.put("-Xmaxerrs", new Integer(1));
                supportedOptionsTable.put("-Xmaxwarns", new Integer(1));
                supportedOptionsTable.put("-Xomitasserts", new Integer(0));
                supportedOptionsTable.put("-Xlint:path", new Integer(0));
                supportedOptionsTable.put("-Xlint:-path", new Integer(0));
                supportedOptionsTable.put("-Xlint:serial", new Integer(0));
                supportedOptionsTable.put("-Xlint:-serial", new Integer(0));
                supportedOptionsTable.put("-Xstdout", new Integer(1));
                supportedOptionsTable.put("-Xlint:unchecked", new Integer(0));
                supportedOptionsTable.put("-Xlint:-unchecked", new Integer(0));
                supportedOptionsTable.put("-Xwarnerror", new Integer(0));
            }
            // Lookup is exact, so option spellings not listed report -1 here even when
            // parseOption accepts them.
            Integer numArgs = (Integer) supportedOptionsTable.get(arg);
            return (numArgs == null ? -1 : numArgs.intValue());            
        }
    }

    /**
     * Prints each entry's path with separator between entries and returns whether a separator is
     * now needed. Passing the result into the next call puts a separator before that array's first
     * entry, so several arrays print as one list. An empty array returns the flag unchanged.
     */
    private static boolean printStoragePath(PrintStream out, Storage[] storagePath, String separator, boolean separatorRequired) {
        int size = storagePath.length;
        for (int i = 0; i < size; i++) {
            if (!separatorRequired) {
                separatorRequired = true;
            } else {
                out.print(separator);
            }
            out.print(storagePath[i].getPath());
        }
        return separatorRequired;
    }

    /**
     * Dumps settings for diagnostics. The classpath line joins endorsed, boot, ext and class paths
     * in that order, which matches the lookup order for targets 1.2 and later but not the 1.1
     * order. Versions print in numeric form, e.g. 150.
     */
    void print(PrintStream out) {
        out.println("\tsource:         " + sourceJDKVersion);
        out.println("\ttarget:         " + targetJDKVersion);
        out.println();

        out.print("\tclasspath:        ");
        boolean separatorRequired = false;
        if (endorseddirs != null) {
            separatorRequired = printStoragePath(out, endorseddirs, pathSeparator, separatorRequired);
        }
        if (bootClasspath != null) {
            separatorRequired = printStoragePath(out, bootClasspath, pathSeparator, separatorRequired);
        }
        if (extdirs != null) {
            separatorRequired = printStoragePath(out, extdirs, pathSeparator, separatorRequired);
        }
        if (classpath != null) {
            printStoragePath(out, classpath, pathSeparator, separatorRequired);
        }
        out.println();

        out.println();
        out.print("\tsourcepath:       ");
        if (sourcepath != null) {
            printStoragePath(out, sourcepath, pathSeparator, false);
        }
        out.println();
        out.println();

        out.println("\tencoding:       " + encoding);
        out.println();

        out.print("\texcluded cls:  ");
        // Each excluded class name goes on its own line, the first one directly after the label.
        if (excludeClasses != null)
            for (int i=0,size=excludeClasses.size();i<size;i++)
                out.println("\t" + (String)excludeClasses.get(i));
        out.println();
        out.println("\trebuild:        " + rebuild);
        out.println("\tnoCodeGen:      " + noCodeGeneration);

        out.println("\tlineNumbers:    " + lineNumbers);
        out.println("\tsourceFile:     " + sourceFile);
        out.println("\tlocalVars:      " + localVariables);
        out.println("\tomitAsserts:    " + omitAssertions);

    }

    /**
     * Replaces the log and its proxy together, so getLog returns a proxy for the new log without
     * rebuilding it.
     */
    public void setLog( Log alog) {
        this.log = alog;
        this.logProxy = new LogProxy( alog);
        
    }

	/**
	 * Returns the Log2 proxy, building a new one when none exists or when the public log field was
	 * reassigned without setLog; the check compares references, not equality.
	 */
	public Log2 getLog(){
	    if( this.logProxy == null || this.logProxy.getLog() != this.log) {
	        this.logProxy = new LogProxy( this.log);
	    }
	    return this.logProxy;
	}

    /**
     * Closes every jar opened while building paths, then swaps in an empty list, so a second call
     * closes nothing.
     */
    void releaseJars() {
        if (verbose) {
            log.println("***********  Closing " + jarStorageList.size() + " jars.");
        }
        for (int x=0;x<jarStorageList.size();x++) {
            JarStorage jarStorage = (JarStorage)jarStorageList.get(x);
            jarStorage.close();
        }
        jarStorageList = new ArrayList(0);
    }

    /**
     * Drops the shared option table; the next isSupportedOption call rebuilds it with the same
     * entries.
     */
    static void releaseStatics() {
        supportedOptionsTable = null;
    }
}
