/*
 * Reports duplicate classes in two ways: classes already loaded under the same name by more than
 * one loader, and file paths found in more than one code-source. createQueryReport must call
 * parseArgs first, because parseArgs fills the loader, includeSystem, loaders and codeSources
 * fields that the collection and header steps read. collectResourcePathInfo then builds a path
 * index plus per-code-source duplicate counts and lists of duplicate class and resource paths. The
 * report methods read these results in a fixed order and write through the append helpers
 * inherited from ClassLoaderQuery.
 */
package oracle.classloader.query;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import oracle.classloader.ClassLoaderFilter;
import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.ClassLoaderVisitor;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;

/**
 * Query that lists duplicate classes, both loaded and in code-sources.
 */
public class DuplicateClasses extends ClassLoaderQuery
{
  /**
   * Set only when a loader name is given; the loop in parseArgs overwrites it, so with several
   * names the last one wins.
   */
  private PolicyClassLoader loader;
  /**
   * Becomes true when -systemCodeSources appears in any letter case, and widens which code-sources
   * are scanned.
   */
  private boolean includeSystem;
  /**
   * Holds every loader from getAllLoaders whatever the arguments; it is used for loaded-class
   * duplicates and for the header's loader count.
   */
  private List loaders;
  /**
   * Code-sources whose file paths are scanned, chosen by parseArgs from the arguments.
   */
  private List codeSources;

  /**
   * Accepts only loaders that report themselves as application loaders.
   */
  public static final ClassLoaderFilter APPLICATION_FILTER = new ClassLoaderFilter(){
    public boolean match(PolicyClassLoader loader){
      return loader.isApplicationLoader();
    }
  };

  /**
   * Collects the visited loaders, keeping a loader only if includeSystem is set or the loader is
   * an application loader.
   */
  private static class LoaderVisitor implements ClassLoaderVisitor{
    private List loaders = new ArrayList();
    private boolean includeSystem;

    public LoaderVisitor(boolean includeSystem){
      this.includeSystem = includeSystem;
    }

    public boolean visit(PolicyClassLoader loader){
      if (includeSystem || loader.isApplicationLoader()){
        loaders.add(loader);
      }
      return true;
    }

    public List getLoaders(){
      return loaders;
    }
  }

  public DuplicateClasses()
  {
  }

  public String getDescription()
  {
    return "List duplicate classes, both loaded and in code-sources.\n\n" +
           "Args: [loaderName] [-systemCodeSources]\n\n" +
           "By default, all loaders and all application code-sources are checked. " +
           "Use loaderName to limit the code-source search to a specific search path. " +
           "Use -systemCodeSources to include system code-sources.";
  }

  public void createQueryReport(String[] args) throws Exception
  {
    parseArgs(args);

    // These collections start empty and are filled in place by collectResourcePathInfo.
    Map csIndex = new HashMap();
    Map csDuplicateCounts = new HashMap();
    List csDuplicateResources = new ArrayList();
    List csDuplicateClasses = new ArrayList();
    List csRedundantCodeSources = new ArrayList();

    // Loaded-class duplicates are searched across all loaders, not just the selected search path,
    // so a loaderName argument does not narrow this section.
    Map loadedDuplicates = collectDuplicateClassesFrom(loaders);
    collectResourcePathInfo(codeSources,
                            csIndex,
                            csDuplicateCounts,
                            csDuplicateResources,
                            csDuplicateClasses,
                            csRedundantCodeSources);

    reportHeader(loadedDuplicates.size());
    reportLoadedDuplicates(loadedDuplicates);
    reportCodeSourcesWithDuplicates(csDuplicateCounts);
    reportRedundantCodeSources(csRedundantCodeSources);
    // Both path sections need csIndex to look up which code-sources hold each path.
    reportDuplicateResources(csDuplicateResources, csIndex);
    reportDuplicateClasses(csDuplicateClasses, csIndex);
  }

  /**
   * An unknown loader name throws IllegalArgumentException before any report text is written.
   */
  private void parseArgs(String[] args)
  {
    for(int i=0;i<args.length;i++){
      String arg = args[i];
      if (arg.equalsIgnoreCase("-systemCodeSources")){
        includeSystem = true;
      }else{
        loader = findLoader(arg);
        if (loader == null){
          throw new IllegalArgumentException("Loader \"" + arg + "\" not found.");
        }
      }
    }

    this.loaders = getAllLoaders();

    // With no loader and the flag, every code-source is scanned; with no loader and no flag, only
    // the code-sources of application loaders; with a loader, the code-sources of loaders reached
    // from it in search order, limited to application loaders unless the flag is set.
    if (loader == null && includeSystem){
      // All code-sources are to be checked.
      codeSources = getAllCodeSources();
    }else if (loader == null){
      // If no loader, include system if requested,
      // otherwise only include application code-sources.
      ClassLoaderFilter filter = (includeSystem ? null : APPLICATION_FILTER);
      List loaders = getAllLoaders(filter);
      codeSources = getCodeSourcesOf(loaders);
    }else{
      // Only checking one search path, choose code-sources accordingly.
      LoaderVisitor visitor = new LoaderVisitor(includeSystem);
      visitLoadersInSearchOrder(loader, visitor);
      List loaders = visitor.getLoaders();
      codeSources = getCodeSourcesOf(loaders);
    }
  }

  /**
   * Keeps the first Class seen for each name; a second sighting starts a list holding the first
   * and the new one, and later sightings are appended. Example: com.x.Foo loaded by A, B and C
   * gives {com.x.Foo=[A's, B's, C's]}, while a name loaded once never appears.
   */
  private static Map collectDuplicateClassesFrom(List loaders)
  {
    Map names = new HashMap();
    Map duplicates = new HashMap();
    for(Iterator iterator = loaders.iterator(); iterator.hasNext();)
    {
      PolicyClassLoader loader = (PolicyClassLoader)iterator.next();
      List list = getLoadedClasses(loader);
      for(Iterator iterator1 = list.iterator(); iterator1.hasNext();)
      {
        Class cls = (Class)iterator1.next();
        String name = cls.getName();
        Object prev = names.get(name);
        if(prev == null)
        {
          names.put(name, cls);
          continue;
        }
        List dups = (List)duplicates.get(name);
        if(dups == null)
        {
          dups = new ArrayList();
          dups.add(prev);
          duplicates.put(name, dups);
        }
        dups.add(cls);
      }

    }

    return duplicates;
  }

  /**
   * Merges the code-sources of the given loaders; the HashSet drops repeats while the list keeps
   * first-seen order, so a code-source shared by several loaders is scanned once.
   */
  private static List getCodeSourcesOf(List loaders)
  {
    HashSet set = new HashSet();
    List result = new ArrayList();
    for(Iterator iterator = loaders.iterator(); iterator.hasNext();)
    {
      PolicyClassLoader loader = (PolicyClassLoader)iterator.next();
      SharedCodeSource sources[] = loader.getCodeSources(true);
      for(int i = 0; i < sources.length; i++)
      {
        SharedCodeSource source = sources[i];
        if(!set.contains(source))
        {
          set.add(source);
          result.add(source);
        }
      }

    }

    return result;
  }

  /**
   * The code-source count includes native-only code-sources, even though collectResourcePathInfo
   * later skips them.
   */
  private void reportHeader(int loadedDuplicatesFound){
    appendln("-------- Duplicate Classes Query Results -------------");
    appendln();
    append("          Loaders checked: ");
    appendln(loaders.size());
    append("  Loaded duplicates found: ");
    appendln(loadedDuplicatesFound);
    append("     Code-sources checked: ");
    appendln(codeSources.size());
    appendln();
  }

  /**
   * Each value is an int pair: index 0 counts duplicate class paths and index 1 counts duplicate
   * resource paths for that code-source. HashMap iteration leaves the line order unfixed.
   */
  private void reportCodeSourcesWithDuplicates(Map duplicateCounts){
    append("Code-sources containing duplicates: ");
    appendln(duplicateCounts.size());
    appendln();
    int lineNumber = 1;
    for(Iterator iterator = duplicateCounts.entrySet().iterator(); iterator.hasNext();)
    {
      Entry e = (Entry)iterator.next();
      SharedCodeSource cs = (SharedCodeSource)e.getKey();
      int[] counts = (int[])e.getValue();
      indentLineNumber(lineNumber++);
      appendDisplayPath(cs);
      append(". Duplicate classes: ");
      append(counts[0]);
      append(", resources: ");
      appendln(counts[1]);
    }
    appendln();
  }

  private void reportDuplicateResources(List duplicateResources, Map index){
    append("Duplicate resources by resource path: ");
    reportDuplicatesByPath(duplicateResources, index);
  }

  private void reportDuplicateClasses(List duplicateClasses, Map index){
    append("Code-source sets containing duplicate classes: ");
    reportDuplicatesByCodeSource(duplicateClasses, index);
  }

  /**
   * Lists code-sources in which every checked path had already been seen in an earlier
   * code-source.
   */
  private void reportRedundantCodeSources(List redundantCodeSources){
    append("Code-sources containing identical resource paths: ");
    int duplicateCount = redundantCodeSources.size();
    appendln(duplicateCount);
    appendln();
    for(int i=0;i<duplicateCount;i++){
      indentLineNumber(i + 1);
      SharedCodeSource cs = (SharedCodeSource)redundantCodeSources.get(i);
      appendCodeSourceAndLoaders(cs);
      appendln();
    }
    appendln();
  }

  /**
   * Writes the display path, then the comma-separated display names of all subscribing loaders,
   * with no line break.
   */
  private void appendCodeSourceAndLoaders(SharedCodeSource cs){
    appendDisplayPath(cs);
    append(", in use by: ");
    PolicyClassLoader[] subscribers = cs.getSubscribers().getSubscribers();
    for(int i=0; i < subscribers.length; i++)
    {
      if(i > 0)
        append(", ");
      append(subscribers[i].getDisplayName());
    }
  }

  /**
   * Only paths that reached a second code-source are in duplicatePaths, so the index lookup below
   * always yields a List.
   */
  private void reportDuplicatesByPath(List duplicatePaths, Map index){
    int duplicateCount = duplicatePaths.size();
    appendln(duplicateCount);
    appendln();
    for(int i=0;i<duplicateCount;i++){
      String key = (String)duplicatePaths.get(i);
      indentLineNumber(i + 1);
      append(key);
      append(", found in: ");
      appendln();
      List sources = (List)index.get(key);
      for(Iterator iterator1 = sources.iterator(); iterator1.hasNext();)
      {
        SharedCodeSource cs = (SharedCodeSource)iterator1.next();
        indent();
        indent();
        if(i+1 < 10) {
          append(" ");
        }
        appendCodeSourceAndLoaders(cs);
        appendln();
      }
    }
    appendln();
  }

  /**
   * The List taken from index serves as a HashMap key, and List equality compares elements in
   * order, so paths held by the same code-sources in the same scan order form one group. Example:
   * Foo.class and Bar.class both in [a.jar, b.jar] print as one group listing both jars, then both
   * paths.
   */
  private void reportDuplicatesByCodeSource(List duplicatePaths, Map index){
    // Group resource paths by code-source list.
    HashMap codeSources = new HashMap();
    for(int i=0;i<duplicatePaths.size();i++){
      String key = (String)duplicatePaths.get(i);
      List sources = (List)index.get(key);
      List paths = (List)codeSources.get(sources);
      if (paths == null){
        paths = new ArrayList();
        codeSources.put(sources, paths);
      }
      paths.add(key);
    }

    int duplicateCount = codeSources.size();
    appendln(duplicateCount);
    appendln();
    int lineNumber = 1;
    for(Iterator iterator = codeSources.entrySet().iterator(); iterator.hasNext();)
    {
      Entry e = (Entry)iterator.next();
      List sources = (List)e.getKey();
      List paths = (List)e.getValue();
      int indentCount = 0;
      for(Iterator iterator1 = sources.iterator(); iterator1.hasNext();)
      {
        SharedCodeSource cs = (SharedCodeSource)iterator1.next();
        // The first code-source of a group gets the line number. The buffer length before and
        // after measures how many characters that took, and later code-sources are indented by the
        // same width so they line up.
        if (indentCount == 0){
          StringBuffer buffer = getReportBuffer();
          int startLength = buffer.length();
          indentLineNumber(lineNumber++);
          int endLength = buffer.length();
          indentCount = endLength - startLength;
        }else{
          appendSpaces(indentCount);
        }
        appendCodeSourceAndLoaders(cs);
        appendln();
      }
      appendln();
      for(Iterator iterator11 = paths.iterator(); iterator11.hasNext();)
      {
        String path = (String)iterator11.next();
        indent();
        indent();
        append(path);
        appendln();
      }
      appendln();
    }
    appendln();
  }

  // Looks for duplicate files.
  // Duplicate class files are returned as List of
  // class file paths.
  // Duplicate resource paths are returned as List of
  // resource path strings.
  // Returns the number of class files found.
  public static int collectResourcePathInfo(List codeSources,
                                             Map index,
                                             Map duplicateCounts,
                                             List duplicateResources,
                                             List duplicateClasses,
                                             List redundantCodeSources) throws IOException{
    // Native-only code-sources, and directory or manifest entries, are skipped before any
    // counting.
    int classesFound = 0;
    for(Iterator iterator = codeSources.iterator(); iterator.hasNext();)
    {
      SharedCodeSource cs = (SharedCodeSource)iterator.next();
      if (!shouldInclude(cs)) continue;
      int checkedCount = 0;
      int duplicateCount = 0;
      String[] paths = cs.listFilePaths();
      for(int i=0;i<paths.length;i++){
        String key = paths[i];
        if (!shouldInclude(key)) continue;
        checkedCount++;
        boolean isClass = key.endsWith(".class");
        if (isClass){
          classesFound++;
        }
        // The index value is null for a new path, a single SharedCodeSource at the second
        // sighting, and a List after that. A path enters duplicateClasses or duplicateResources
        // only when the value changes from a single code-source to a List, so each path is listed
        // once. Example: Foo.class in a.jar, b.jar, c.jar stores a.jar, then b.jar builds [a.jar,
        // b.jar] and records Foo.class, then c.jar is appended.
        Object value = index.get(key);
        boolean isDuplicate = false;
        if (value == null){
          index.put(key, cs);
        }else if (value instanceof List){
          isDuplicate = true;
          List list = (List)value;
          list.add(cs);
        }else{
          isDuplicate = true;
          if (isClass){
            duplicateClasses.add(key);
          }else{
            duplicateResources.add(key);
          }
          List list = new ArrayList();
          list.add(value);
          list.add(cs);
          index.put(key, list);
        }
        // Counts go only to the later code-sources, so in the example a.jar gets no count for
        // Foo.class.
        if (isDuplicate){
          duplicateCount++;
          int[] counts = (int[])duplicateCounts.get(cs);
          if (counts == null){
            counts = new int[]{0,0};
            duplicateCounts.put(cs, counts);
          }
          if (isClass){
            counts[0]++;
          }else{
            counts[1]++;
          }
        }
      }
      // A code-source with no checked paths also lands here, since 0 equals 0.
      if (duplicateCount == checkedCount){
        redundantCodeSources.add(cs);
      }
    }
    return classesFound;
  }

  private static boolean shouldInclude(SharedCodeSource cs){
    // Ignore native only code-sources.
    return !cs.nativeOnly();
  }

  /**
   * Rejects paths ending in '/' and paths whose last segment is manifest.mf in any case. A bare
   * name with no slash skips the manifest check and stays included.
   */
  private static boolean shouldInclude(String path){
    // Filter out path entries that end with slashes
    // and manifest files.
    if (path.endsWith("/")) return false;
    int index = path.lastIndexOf("/");
    if (index >= 0){
      String fileName = path.substring(index + 1);
      if (fileName.equalsIgnoreCase("manifest.mf")) return false;
    }
    return true;
  }

  /**
   * Each list holds the Class objects in the order collectDuplicateClassesFrom met them; each
   * entry prints its loader name and code-source.
   */
  private void reportLoadedDuplicates(Map duplicates){
    append("Loaded duplicates: ");
    appendln(duplicates.size());
    appendln();
    int lineNumber = 1;
    for(Iterator iterator = duplicates.entrySet().iterator(); iterator.hasNext();)
    {
      Entry e = (Entry)iterator.next();
      String name = (String)e.getKey();
      List dups = (List)e.getValue();
      indentLineNumber(lineNumber++);
      append(name);
      append(", by: ");
      appendln();
      for(Iterator iterator1 = dups.iterator(); iterator1.hasNext();)
      {
        Class cls = (Class)iterator1.next();
        indent(2);
        append(getLoaderNameFor(cls));
        append(" (from ");
        append(getCodeSourceFor(cls));
        appendln(").");
      }
      appendln();
    }
    appendln();
  }
}
