/*
 * Reports code-sources that look duplicated in up to three ways: shared by more than one
 * subscribing loader, having the same file name at the end of their location path, and, with
 * -digest, having equal SHA digests. createQueryReport calls processArgs first, so doDigestCheck
 * is set before the optional digest pass. Each static find method scans getAllCodeSources and
 * returns a list for the matching report method. The name and digest finders return one List of
 * code-sources per group.
 */
package oracle.classloader.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.SharedJar;
import oracle.classloader.util.ClassLoadLogger;

/**
 * Query that lists code-sources with more than one subscriber or the same name.
 */
public class DuplicateCodeSources extends ClassLoaderQuery
{
  /**
   * Set by processArgs only on an exact, case-sensitive -digest argument.
   */
  private boolean doDigestCheck;

  public DuplicateCodeSources()
  {
  }

  public String getDescription()
  {
    return "List code-sources that have more than 1 subscriber, or the same name.\n" +
           "The -digest option can be specified for bit-wise comparisons.";
  }

  public void createQueryReport(String[] args) throws Exception
  {
    processArgs(args);
    reportMultipleSubscribers(findMultipleSubscribers());
    reportDuplicateFileNames(findDuplicateFileNames());
    if (doDigestCheck) reportDuplicateDigests(findDuplicateDigests());
  }

  public static List findMultipleSubscribers()
  {
    ArrayList result = new ArrayList();
    for(Iterator i = getAllCodeSources().iterator(); i.hasNext();)
    {
      SharedCodeSource source = (SharedCodeSource)i.next();
      if(source.getSubscribers().getCount() > 1)
        result.add(source);
    }

    return result;
  }

  /**
   * names maps each file name to its first code-source, then to a List from the second match on.
   * That same List is added once to result, so later matches show up in it too. Example: /a/x.jar,
   * /b/x.jar and /c/x.jar give one result entry [a, b, c]. Locations ending in '/' are skipped.
   */
  public static List findDuplicateFileNames()
  {
    ArrayList result = new ArrayList();
    HashMap names = new HashMap();
    for(Iterator i = getAllCodeSources().iterator(); i.hasNext();)
    {
      SharedCodeSource source = (SharedCodeSource)i.next();
      String fileName = source.getLocation().getPath();

      // skip directories
      if (fileName.endsWith("/")) continue;

      //assume the path separator is '/'
      int index = fileName.lastIndexOf('/');
      if (index>=0) {
        fileName = fileName.substring(index+1);
      }
      Object existing = names.get(fileName);
      if(existing != null)
      {
        if(existing instanceof List)
          ((List)existing).add(source);
        else
        {
          ArrayList list = new ArrayList();
          list.add(existing);
          list.add(source);
          result.add(list);
          names.put(fileName, list);
        }
      }
      else
        names.put(fileName, source);
    }

    return result;
  }

  /**
   * Only SharedJar code-sources are digested; the others are printed as skipped. Progress lines go
   * to standard output, not the report. A failing digest is logged at SEVERE and that code-source
   * is left out of grouping, while current still advances.
   */
  public static List findDuplicateDigests()
  {
    ArrayList result = new ArrayList();
    HashMap names = new HashMap();
    List allCodeSources = getAllCodeSources();
    int current = 1;
    int total = allCodeSources.size();
    for(Iterator i = getAllCodeSources().iterator(); i.hasNext();)
    {
      SharedCodeSource source = (SharedCodeSource)i.next();

      if (source instanceof SharedJar) {
        System.out.println("Computing digest "+(current++)+" of "+total+": "+source.getLocation());
        try {
          // The string serves only as a map key, grouped the same way as file names above.
          String digest = digestToString(source.getSHADigest());
          Object existing = names.get(digest);
          if (existing != null) {
            if (existing instanceof List) {
              ((List)existing).add(source);
            }
            else {
              ArrayList list = new ArrayList();
              list.add(existing);
              list.add(source);
              result.add(list);
              names.put(digest, list);
            }
          }
          else {
            names.put(digest, source);
          }

        } catch(Exception e) {
          ClassLoadLogger.log(Level.SEVERE, e.getMessage());
        }
      }
      else {
        System.out.println("Skipping "+(current++)+" of "+total+": "+source.getLocation());
        continue;
      }
    }
    return result;
  }

  /**
   * Widens each byte to one char. Negative bytes sign-extend to high char values, but distinct
   * bytes still give distinct chars, so equal digests give equal strings and different ones
   * differ. The result is not meant to be read.
   */
  public static String digestToString(byte[] digest)
  {
    int count = digest.length;
    char[] chars = new char[count];
    for (int i=0; i<digest.length; i++) {
      chars[i] = (char)digest[i];
    }

    return new String(chars);
  }

  private void processArgs(String[] args)
  {
    for (int i=0; i<args.length; i++) {
      if (args[i].equals("-digest")) doDigestCheck = true;
    }
  }

  /**
   * Prints each code-source with its subscriber count, then each subscriber's unique name on an
   * indented line.
   */
  private void reportMultipleSubscribers(List list)
  {
    if(list.isEmpty())
    {
      appendln("No code-sources found with multiple subscribers.");
    } else
    {
      for(Iterator iterator = list.iterator(); iterator.hasNext();)
      {
        SharedCodeSource source = (SharedCodeSource)iterator.next();
        append(source);
        append(" has ");
        append(source.getSubscribers().getCount());
        appendln(" subscribers: ");
        PolicyClassLoader[] subscribers = source.getSubscribers().getSubscribers();
        for(int i = 0; i < subscribers.length; i++)
        {
          PolicyClassLoader subscriber = subscribers[i];
          indent();
          appendln(subscriber.getUniqueName());
        }

        appendln();
      }

    }
  }

  /**
   * Each element is one group of code-sources sharing a file name, as built by
   * findDuplicateFileNames.
   */
  private void reportDuplicateFileNames(List list)
  {
    if(list.isEmpty())
    {
      appendln("No code-sources found with the same file-name.");
      return;
    }
    for(Iterator iterator = list.iterator(); iterator.hasNext();)
    {
      List duplicates = (List)iterator.next();
      appendln("The following code-sources have the same file-name:");
      for(Iterator iterator1 = duplicates.iterator(); iterator1.hasNext();)
      {
        SharedCodeSource source = (SharedCodeSource)iterator1.next();
        indent();
        appendln(source);
      }

      appendln();
    }
  }

  private void reportDuplicateDigests(List list)
  {
    if(list.isEmpty())
    {
      appendln("No code-sources found with the same digest.");
      return;
    }
    for(Iterator iterator = list.iterator(); iterator.hasNext();)
    {
      List duplicates = (List)iterator.next();
      appendln("The following code-sources have the same digest:");
      for(Iterator iterator1 = duplicates.iterator(); iterator1.hasNext();)
      {
        SharedCodeSource source = (SharedCodeSource)iterator1.next();
        indent();
        appendln(source);
      }

      appendln();
    }
  }
}
