/*
 * Reports class-search metrics for the loaders named in the arguments, or for every loader when
 * none is named. createQueryReport first checks that metrics collection is enabled. It then sets
 * the clock and tick conversion that all later time figures rely on, resolves the loader list and
 * hands it to reportMetricsFor. For several loaders it writes merged totals, a percentage
 * breakdown of search time and each loader's own lines; for one loader it writes only that
 * loader's lines. All output is appended to the inherited report buffer.
 */
package oracle.classloader.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SearchMetrics;
import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.ClassLoadTracing;
import oracle.classloader.util.Clock;

public class ClassLoadMetrics extends ClassLoaderQuery
{
  /**
   * Width that per-type labels are right-aligned to; starts at DESCRIPTION_COLUMN and grows by 4
   * when several loaders are reported.
   */
  private int descriptionColumn;
  /**
   * Set by -verbose or by any argument starting with -detail; adds the per-type lines under each
   * summary line.
   */
  private boolean verbose;
  private Clock clock;
  /**
   * Clock ticks per millisecond, taken as the clock frequency divided by 1000; used only for
   * average times.
   */
  private long ticksToMillis;
  
  
  public ClassLoadMetrics()
  {
    super();
    descriptionColumn = DESCRIPTION_COLUMN;
  }
  
  public String
  getDescription()
  {
    return "Report metrics from specified loader(s) or all if none specified." +
           "\n\nArgs: [-verbose] [<loadername>] ...";
  }
  
  public void
  createQueryReport(String [] args) throws Exception
  {
    if (SearchMetrics.enabled())
    {
      // Both fields must be set before reporting, because getTime, getAverageMillis and
      // appendMetrics all read them.
      clock = Clock.getInstance();
      ticksToMillis = clock.getFrequency() / 1000;
      final List loaders = getLoaderList(args);
      reportMetricsFor(loaders);
    }
    else
    {
      // With collection disabled there is nothing to report, so only the system property that
      // enables it is printed.
      appendln();
      appendln("Metrics collection for class loading is disabled. To enable, specify:");
      appendln();
      append("    -D");
      append(ClassLoadEnvironment.getMetricsKey());
      appendln("=true");
      appendln();
    }
  }
  
  /**
   * Flags and loader names may be mixed in any order, and each name must resolve or an
   * IllegalArgumentException stops the query. If only flags are given, such as just -verbose, the
   * list falls back to all loaders.
   */
  private List
  getLoaderList(String [] args)
  {
    if (args.length > 0)
    {
      List result = new ArrayList();
      for (int i = 0; i < args.length; i++)
      {
        final String arg = args[i];
        if (arg.startsWith("-detail") || arg.equals("-verbose"))
        {
          verbose = true;
        }
        else
        {
          PolicyClassLoader loader = findLoader(arg);
          if (loader == null)
          {
            throw new IllegalArgumentException("Loader \"" + arg + "\" not found.");
          }
          
          result.add(loader);
        }
      }
      if (result.isEmpty())
      {
        result = getAllLoaders();
      }
      return result;
    }
    else
    {
      return getAllLoaders();
    }
  }
  
  private SearchMetrics
  accumulateMetricsFor(List loaders)
  {
    // Merges every loader's metrics into one fresh instance labelled Totals through addMetrics.
    final SearchMetrics accumulator = SearchMetrics.getInstance("Totals");
    for (Iterator i = loaders.iterator(); i.hasNext();)
    {
      PolicyClassLoader loader = (PolicyClassLoader) i.next();
      loader.addMetrics(accumulator);
    }
    return accumulator;
  }
  
  private void
  reportMetricsFor(List loaders)
  {
    appendln();
    final int count = loaders.size();
    if (count > 1)
    {
      descriptionColumn += 4;
      SearchMetrics totals = accumulateMetricsFor(loaders);
      appendMetrics("Loader search metrics summary", totals, verbose);
      appendln();
      
      final long upTime = ClassLoadTracing.getUpTime();
      final long totalLoaderTime = totals.getTotalMillis(-1);
      final long classLoadTime = getTime(totals, 0, 5);
      final long findCachedTime = totals.getTotalMillis(10);
      final long findJRETime = totals.getTotalMillis(9);
      final long findLocalClassTime = totals.getTotalMillis(11);
      final long definePackageTime = totals.getTotalMillis(12);
      final long defineClassTime = totals.getTotalMillis(13);
      
      // Search time not covered by the five measured components is attributed to loader traversal:
      // 100ms minus 10, 20, 30, 5 and 15ms leaves 20ms, reported as 20.0%.
      final long remainderTime = classLoadTime 
        - findCachedTime 
        - findJRETime 
        - findLocalClassTime 
        - definePackageTime 
        - defineClassTime;
      
      append("System uptime: ");
      appendMillis(upTime, "");
      appendln();
      appendln();
      appendPercentage("Class and resource loading portion of uptime: ", totalLoaderTime, upTime);
      appendln();
      append("Total class search time: "); 
      appendMillis(classLoadTime, "");
      appendln();
      appendln();
      appendPercentage("  findCachedClass() class search component: ", findCachedTime, classLoadTime);
      appendPercentage("     findJREClass() class search component: ", findJRETime, classLoadTime);
      appendPercentage("   findLocalClass() class search component: ", findLocalClassTime, classLoadTime);
      appendPercentage("    definePackage() class search component: ", definePackageTime, classLoadTime);
      appendPercentage("      defineClass() class search component: ", defineClassTime, classLoadTime);
      appendPercentage("   loader traversal class search component: ", remainderTime, classLoadTime);
      
      appendln();
      appendln("Loader search metrics detail: ");
      appendln();
      for (int i = 0; i < count; i++)
      {
        indentLineNumber(i + 1);
        appendMetrics(loaders, i);
      }
    }
    else
    {
      // A single loader gets only its own block, with no totals or breakdown.
      appendMetrics(loaders, 0);
    }
  }
  
  /**
   * Adds the raw ticks of every result type from firstIndex to lastIndex inclusive, so 0 to 5
   * covers six types, then converts the sum to milliseconds with one clock call.
   */
  private long
  getTime(SearchMetrics metrics, final int firstIndex, final int lastIndex)
  {
    long result = 0L;
    for (int i = firstIndex; i <= lastIndex; i++)
    {
      result += metrics.getTotalTicks(i);
    }
    return clock.toMillis(result);
  }
  
  private void
  appendPercentage(String message, long componentTime, long totalTime)
  {
    final String percent = getPercent(componentTime, totalTime);
    append(message);
    append(percent);
    append("% (");
    appendMillis(componentTime, ")");
    appendln();
  }
  
  /**
   * Rounds the share to two decimals: 37 of 120 gives 0.30833, which is scaled to 3083.3, rounded
   * to 3083 and divided back to 30.83.
   */
  private String
  getPercent(long componentTime, long totalTime)
  {
    final float fraction = (float) componentTime / totalTime;

    /* round to two decimal places */
    final int percentTo2DecimalPlaces = Math.round(fraction * 10000f);
    final float percent = (float) percentTo2DecimalPlaces / 100f;
    final String percentStr = Float.toString(percent);
    return percentStr;
  }
  
  /**
   * Average per event in milliseconds to two decimals: 5000 ticks over 4 events at 1000 ticks per
   * ms gives 1250 ticks, which is 1.25ms. Zero events returns "0" instead of dividing.
   */
  private String
  getAverageMillis(long totalTicks, int count)
  {
    if (count == 0)
    {
      return "0";
    }
    
    final double fraction = (double) totalTicks / count;
    final double millis = fraction / ticksToMillis;
    final long percentTo2DecimalPlaces = Math.round( millis * 100.0f);
    final float percent = (float) percentTo2DecimalPlaces / 100f;
    final String percentStr = Float.toString(percent);
    return percentStr;
  }

  private void
  appendMetrics(List loaders, int index)
  {
    PolicyClassLoader loader = (PolicyClassLoader) loaders.get(index);
    appendMetrics("Loader " + loader.getDisplayName(),
                  loader.getMetrics(), verbose);
  }
    
  /**
   * Writes the summary line under the given description and, when detailed, one line for each of
   * the 14 result types 0 to 13.
   */
  private void
  appendMetrics(String description, SearchMetrics metrics, boolean detailed)
  {
    appendMetrics(description, -1, metrics);
    if (detailed)
    {
      appendln();
      for (int i = 0; i < 14; i++)
      {
        appendMetrics(null, i, metrics);
      }
      appendln();
    }
  }
  
  private void
  appendMetrics(String description, int resultType, SearchMetrics metrics)
  {
    final int eventCount = metrics.getCount(resultType);
    final long totalTicks = metrics.getTotalTicks(resultType);
    final long maxTime = metrics.getMaximumMillis(resultType);
    final String average = getAverageMillis(totalTicks, eventCount);
    
    // A null description marks a per-type line: the type's own label is used, left-padded so it
    // ends at descriptionColumn. A 20-character label gets 5 spaces at column 25, and longer
    // labels get none.
    if (description == null)
    {
      description = SearchMetrics.getResultDescription(resultType);
      int length = description.length();
      for (int i = length; i < descriptionColumn; i++)
      {
        append(' ');
      }
    }
    
    append(description);
    append(": ");
    append(eventCount);
    append(" events, ");
    // The total is kept in ticks and converted here, while the maximum already arrives in
    // milliseconds.
    appendMillis(clock.toMillis(totalTicks), " total, ");
    appendMillis(maxTime, " max, ");
    append(average);
    append("ms avg.");
    appendln();
  }
  
  /**
   * Writes the value, the ms unit and the given suffix straight into the report buffer, with no
   * line break.
   */
  private void
  appendMillis(long l, String description)
  {
    final StringBuffer buf = getReportBuffer();
    buf.append(l);
    buf.append("ms");
    buf.append(description);
  }

  private static final int DESCRIPTION_COLUMN = 25;

}
