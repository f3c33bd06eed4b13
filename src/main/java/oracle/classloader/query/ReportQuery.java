/*
 * Base for text-producing queries: execute either prints a wrapped help text or calls the
 * subclass's createQueryReport, then returns everything accumulated in one per-instance buffer.
 * Subclasses build that text through the protected append, appendln, indent and numbered-list
 * helpers, or write to the buffer directly via getReportBuffer. appendWrapped breaks long text at
 * whitespace near a column limit and turns embedded newlines into EOL.
 */
package oracle.classloader.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.classloader.SharedCodeSource;
import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.ClassLoadLogger;

/**
 *  Base class for queries that return a textual analysis of some sort.
 */

abstract public class ReportQuery implements Query
{
  static private final int
    WRAP_WHITESPACE_SLOP = 16;
  public static final String
    EOL = ClassLoadLogger.EOL,
    INDENT = "    ";

  /**
   * Created once per instance and never cleared, so each execute call appends to whatever earlier
   * calls wrote.
   */
  private StringBuffer
    report;

  public ReportQuery()
  {
    report = new StringBuffer();
  }

  /**
   *  Describes the purpose of the query and it's arguments.
   */

  abstract public String getDescription();

  public Serializable execute(String[] args)
    throws Exception
  {
    // Help is shown only when '-help' is the sole argument; alongside other arguments it is passed
    // to createQueryReport like any other.
    if ((args.length == 1) && (args[0].equals("-help")))
    {
      String description = getDescription();
      appendln();
      // An empty prefix and start column 0 wrap the description at 80 characters. Its own '\n'
      // characters become EOL breaks, so '\n\n' yields a blank line.
      appendWrapped("", 0, 80, description);
      appendln();
    }
    else
      createQueryReport(args);
    return getReport();
  }

  /**
   *  Creates the query report; the contents of the argument 
   *  list is up to the individual query.
   */

  abstract public void createQueryReport(String[] args)
       throws Exception;

  protected void append(char c)
  {
    report.append(c);
  }

  protected void append(int number)
  {
    report.append(number);
  }

  protected void appendln(char c)
  {
    report.append(c);
    report.append(EOL);
  }

  protected void appendln(int number)
  {
    report.append(number);
    report.append(EOL);
  }

  protected void append(Object message)
  {
    report.append(message);
  }

  protected void appendln(Object message)
  {
    report.append(message);
    report.append(EOL);
  }

  protected void appendln()
  {
    report.append(EOL);
  }

  protected void indent()
  {
    report.append(INDENT);
  }

  protected void indent(int count)
  {
    for (int i = 0; i < count; ++i)
      indent();
  }

  protected void appendSpaces(int numberOfSpaces)
  {
    for (int i = 0; i < numberOfSpaces; ++i)
      report.append(' ');
  }

  protected void appendNumberedList(Collection c)
  {
    int line = 1;
    for (Iterator iterator = c.iterator(); iterator.hasNext();)
    {
      indentLineNumber(line++);
      appendln(iterator.next());
    }
  }

  protected void appendNumberedList(Object[] list)
  {
    for (int i = 0; i < list.length; ++i)
    {
      indentLineNumber(i + 1);
      appendln(list[i]);
    }
  }

  protected void indentLineNumber(int lineNumber)
  {
    indent();
    appendLineNumber(lineNumber);
  }

  protected void appendLineNumber(int lineNumber)
  {
    // Pads one-digit numbers with a leading space so they right-align with two-digit ones: 7 gives
    // ' 7. ' and 12 gives '12. '. Three-digit numbers get no further padding.
    if (lineNumber < 10)
      report.append(' ');
    report.append(lineNumber);
    report.append(". ");
  }

  protected List sort(Collection c)
  {
    List result;
    // A List argument is sorted in place, so the caller's list is reordered; other collections are
    // copied first. Elements must be mutually Comparable.
    if (c instanceof List)
      result = (List)c;
    else
      result = new ArrayList(c);
    Collections.sort(result);
    return result;
  }

  protected static String getDisplayPath(SharedCodeSource cs)
  {
    return ClassLoadEnvironment.getDisplayPath(cs.getLocation().getPath());
  }

  protected void appendDisplayPath(SharedCodeSource cs)
  {
    append(getDisplayPath(cs));
  }

  protected void appendDisplayPath(String path)
  {
    append(ClassLoadEnvironment.getDisplayPath(path));
  }

  protected StringBuffer getReportBuffer()
  {
    return report;
  }

  protected String getReport()
  {
    return report.toString();
  }

  protected void appendWrapped(Object prefix, int messageStartColumn, int messageWrapColumn, Object message)
  {
    // For example, start 4 and wrap 80 give 76 message characters per line; zero or negative
    // widths are rejected.
    int charsPerLine = messageWrapColumn - messageStartColumn;
    if (charsPerLine <= 0)
      throw new IllegalArgumentException();
    String prefixText = prefix.toString();
    // The prefix fills columns on the first line only, so fewer padding spaces are written there.
    // Later lines reset startColumn to 0 and pad the full messageStartColumn.
    int startColumn = prefixText.length();
    String text = message.toString();
    int charLength = text.length();
    char[] chars = new char[charLength];
    text.getChars(0, charLength, chars, 0);
    int startChar = 0;
    report.append(prefix);
    for (; startChar < charLength; startColumn = 0)
    {
      for (int i = startColumn; i < messageStartColumn; ++i)
        report.append(' ');

      boolean wrap = false;
      int charCount = charLength - startChar;
      // Only a remainder longer than charsPerLine needs a break point; a shorter tail is written
      // as is, apart from newlines.
      if (charCount > charsPerLine)
      {
        charCount = charsPerLine;
        int position = charCount;
        // look backwards for whitespace to wrap at
        do
        {
          // Scans back from offset charsPerLine-1 down to 16. Whitespace at offset p ends the line
          // after p characters, and the whitespace itself is dropped.
          int i = position;
          position = i - 1;
          if (i <= 16)
            break;
          if (Character.isWhitespace(chars[startChar + position]))
          {
            charCount = position;
            wrap = true;
            break;
          }
        } while (true);
        // otherwise look a little past the wrap column
        if (!wrap)
          for (int i = charCount; i < charCount + 16 && startChar + i < charLength; ++i)
            if (Character.isWhitespace(chars[startChar + i]))
            {
              // Reached only when the backward scan found nothing. This forward scan lets a line
              // run up to 15 characters past the limit rather than split a word; failing that, the
              // line is cut hard at charsPerLine.
              charCount = i;
              wrap = true;
              break;
            }
      }
      // An embedded '\n' inside the chosen span takes priority over any whitespace break and ends
      // the line there.
      for (int i = 0; i < charCount; ++i)
      {
        if (chars[startChar + i] != '\n')
          continue;
        charCount = i;
        wrap = true;
        break;
      }

      report.append(chars, startChar, charCount);
      // Without a natural break point the text is split mid-word, and EOL is added only if text
      // remains, so no trailing EOL follows the last piece.
      if (wrap)
      {
        report.append(EOL);
        // Skips the whitespace or newline at the break so the next line does not start with it.
        ++charCount;
      }
      else if (startChar + charCount < charLength)
        report.append(EOL);
      startChar += charCount;
    }
  }
}
