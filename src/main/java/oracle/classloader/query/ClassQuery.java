/*
 * Base for queries that scan class files in code sources. createQueryReport runs a fixed sequence:
 * parse the arguments (each non-loader argument goes to visitArgument, then prepare is called),
 * gather the code sources and pass the bytes of each .class entry that shouldVisitClass accepts to
 * visitClass. It then sorts the hits and calls buildReport. Subclasses share results through the
 * hits and errors sets and the protected counters, which the scan fills before buildReport runs.
 * One byte buffer is reused across reads and released at the end.
 */
package oracle.classloader.query;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.ClassLoaderScope;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.RecoverableByteBuffer;
import oracle.classloader.SharedCodeSource;

public abstract class ClassQuery extends ClassLoaderQuery
{

  public ClassQuery()
  {
    super();
    hits = new HashSet();
    errors = new HashSet();
  }

  public void
  createQueryReport(String [] args) throws Exception
  {
    startTime = System.currentTimeMillis();
    parseArgs(args);
    final List sources = collectCodeSources();
    collectHits(sources);
    sortHits();
    buildReport();

    // The buffer stays null when no class was read, so it is released only if one was obtained.
    if (buffer != null)
    {
      buffer.recover(0, true);
    }
  }
  
  protected abstract void 
  visitArgument(String arg);
  
  protected abstract void
  prepare();
  
  protected abstract boolean
  shouldVisitClass(String className);
  
  protected abstract void 
  visitClass(String className, byte [] data, int size) throws Exception;

  protected abstract void
  buildReport();
  
  /**
   * The set has already collapsed duplicates; the sorted array uses natural string order.
   */
  protected void
  sortHits()
  {
    this.sortedHits = new String[hits.size()];
    this.hits.toArray(sortedHits);
    Arrays.sort(this.sortedHits);
  }
  
  /**
   * A failure in one code source becomes a parenthesised hit naming that source, and scanning
   * moves on to the next source.
   */
  private void
  collectHits(List sources)
  {
    for (Iterator iter = sources.iterator(); iter.hasNext();)
    {
      SharedCodeSource cs = (SharedCodeSource) iter.next();
      try
      {
        check(cs);
      }
      catch (Exception e)
      {
        hits.add("(Caught " + 
                 e + 
                 " checking " + 
                 getDisplayPath(cs) + 
                 ")");
      }
    }
  }
  
  private void
  check(SharedCodeSource source) throws Exception
  {
    codeSourcesCount++;
    currentSource = source;
    String [] paths = source.listFilePaths();
    for (int i = 0; i < paths.length; i++)
    {
      String path = paths[i];
      if (path.endsWith(".class"))
      {
        // Strips the 6-character .class suffix and turns slashes into dots, so a/b/Foo.class
        // becomes a.b.Foo.
        currentClassName = path.replace('/', '.').substring(0, path.length() - 6);
        if (this.shouldVisitClass(currentClassName))
        {
          // The previous buffer is passed in and the returned one is kept, so a single buffer
          // serves every class read.
          RecoverableByteBuffer buf = source.getResourceBytes(path, buffer);
          if (buf == null)
          {
            throw new InternalError("buffer was null!");
          }
          buffer = buf;
          byte [] classData = buf.getArray();
          int classSize = buf.getBytesUsed();
          classesCount++;
          totalClassSize += classSize;
          if (classSize > maxClassSize)
          {
            maxClassSize = classSize;
            maxClassName = currentClassName;
          }
          
          try
          {
            visitClass(currentClassName,
                       classData,
                       classSize);
          }
          catch (Exception e)
          {
            // Per-class failures go into errors rather than hits, so one bad class does not stop
            // the rest of its source.
            errors.add("Caught " + 
                       e + 
                       " checking " + 
                       currentClassName + 
                       " in " + 
                       getDisplayPath(source));
          }
          
        }
      }
    }
  }
  
  private List
  collectCodeSources()
  {
    // Without a start loader every global-scope source is scanned; otherwise only the sources
    // visible to it, minus those above global scope.
    if (start == null)
    {
      return getAllCodeSourcesInScope(ClassLoaderScope.GLOBAL);
    }
    else
    {
      List sources = getCodeSourcesVisibleTo(start, true);
      removeCodeSourcesAboveScope(ClassLoaderScope.GLOBAL, sources);
      return sources;
    }
  }

  private void
  parseArgs(final String [] args)
  {
    for (int i = 0; i < args.length; i++)
    {
      final String arg = args[i];
      // A leading dash marks a loader name, so -x selects loader x; the error message keeps the
      // dash.
      if (arg.startsWith("-"))
      {
        this.start = findLoader(arg.substring(1));
        if (this.start == null)
        {
          throw new IllegalArgumentException("Loader \"" + arg + "\" not found.");
        }
      }
      else
      {
        visitArgument(arg);
      }
    }
    prepare();
  }
    
  private RecoverableByteBuffer   buffer;  
  private PolicyClassLoader       start;
  protected long                  startTime;
  protected int                   codeSourcesCount;
  protected int                   classesCount;
  protected int                   maxClassSize;
  protected int                   totalClassSize;
  protected String                maxClassName;
  protected Set                   hits;
  protected String[]              sortedHits;
  protected Set                   errors;
  protected SharedCodeSource      currentSource;
  protected String                currentClassName;
}
