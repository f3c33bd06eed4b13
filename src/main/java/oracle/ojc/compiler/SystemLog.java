/*
 * Collects compiler diagnostics, counts errors and warnings, and writes them to a print stream
 * that starts as standard error and can be redirected to a file. Positioned messages go through
 * printMessage. It reads the source bytes, keeping the last source's bytes cached, walks them to
 * the reported line and column, and prints a header line, the source line and a caret under the
 * column. Messages without a position, and plain-string messages, print a single line. print
 * writes without flushing, println flushes after each line, and finalize flushes and closes a
 * redirected stream.
 */
package oracle.ojc.compiler;

import java.io.FileOutputStream;
import java.io.PrintStream;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

//:::::::::::::::::::::::::::::::::::
//::: System Log :::
//:::::::::::::::::::::::::::::::::::

public class SystemLog implements Log2
{
  // ============ Fields ===============

  private PrintStream ps = System.err;
  /**
   * Each printWarning or printError overload raises its counter before printing; nwarnings() and
   * nerrors() report the totals.
   */
  private int nwarnings;
  private int nerrors;
  /**
   * One-entry cache: the Storage read last, paired with its bytes in sourceBuffer, so consecutive
   * messages for the same source read it only once.
   */
  private Storage sourceStorage;
  private byte sourceBuffer[];

  // ========== Public Methods

  public void redirect(String f)
  {
    try
    {
      // If the file cannot be opened, output falls back to standard error instead of failing the
      // caller.
      ps = new PrintStream(new FileOutputStream(f));
    }
    catch (Exception e)
    {
      ps = System.err;
    }
  }

  /**
   * Flushes pending output; only a redirected file stream is closed, because standard error is
   * shared with the rest of the process.
   */
  protected void finalize()
  {
    ps.flush();
    if (ps != System.err)
      ps.close();
  }

  public void print(String s)
  {
    // No flush here, so a partial line stays buffered until the next println.
    ps.print(s);
  }

  public void println(String s)
  {
    ps.println(s);
    ps.flush();
  }

  private void printMessage(Storage source, int pos, ErrorInfo errorInfo, boolean isWarning)
  {
    if (pos != 0)
    {
      int linenumber;
      int column;
      byte bbuffer[] = sourceBuffer;
      // Reload only when the source differs from the cached one; close sits in finally so the
      // storage is released even when read throws.
      if (source != sourceStorage)
      {
        try
        {
          source.open();
          try
          {
            bbuffer = source.read();
          }
          finally
          {
            source.close();
          }
        }
        catch (Exception e)
        {
        }
        sourceStorage = source;
        sourceBuffer = bbuffer;
      }
      // Scanner decodes pos into a line counted from 1 and a column counted from 0, matching the
      // counters below; the walk recovers the byte offset where that line starts.
      linenumber = Scanner.positionToLine(pos);
      column = Scanner.positionToColumn(pos);

      // Locate the line with the error and print out error message, the line and
      // a pointer pointing at the column where the error is detected.

      int currentLine = 1, currentCol = 0, lineStartOff = 0;
      byte pb = 0, b;
      int off = 0;
      // Each pass consumes one logical character; lineStartOff always holds the offset just after
      // the most recent line terminator.
      while (currentLine != linenumber || currentCol != column)
      {
        b = bbuffer[off];
        switch (b)
        {
          case '\n':
            lineStartOff = off + 1;
            currentCol = 0;
            currentLine += 1;
            pb = bbuffer[off];
            break;

          // CR LF is consumed as one terminator by skipping the LF, so it counts as a single line;
          // a lone CR also ends a line.
          case '\r':
            if (off+1 < bbuffer.length && bbuffer[off+1] == '\n')
              off += 1;
            lineStartOff = off + 1;
            currentCol = 0;
            currentLine += 1;
            pb = bbuffer[off];
            break;

          case '\\':
            escape:
            {
              // An escaped backslash counts as a single column.
              if (off+1 < bbuffer.length && bbuffer[off+1] == '\\')
              {
                off += 1;
                break escape;
              }
              int numQuotes = 0;
              while (true)
              {
                if (off+numQuotes+1 < bbuffer.length && sourceBuffer[off+numQuotes+1] != 'u')
                  break escape;
                if (off+numQuotes+2 >= bbuffer.length || sourceBuffer[off+numQuotes+2] != 'u')
                  break;
                numQuotes++;
                pb = b;
              }
              if (off+numQuotes+5 < bbuffer.length
                  && Scanner.isHexDigit((char) bbuffer[off+numQuotes+5])
                  && Scanner.isHexDigit((char) bbuffer[off+numQuotes+4])
                  && Scanner.isHexDigit((char) bbuffer[off+numQuotes+3])
                  && Scanner.isHexDigit((char) bbuffer[off+numQuotes+2]))
              {
                char c = (char) (Scanner.hexDigitValue((char) bbuffer[off+numQuotes+2]) << 12);
                c |= (char) (Scanner.hexDigitValue((char) bbuffer[off+numQuotes+3]) << 8);
                c |= (char) (Scanner.hexDigitValue((char) bbuffer[off+numQuotes+4]) << 4);
                c |= (char) Scanner.hexDigitValue((char) bbuffer[off+numQuotes+5]);
                if (c == '\r' || c == '\n')
                {
                  // A unicode escape for a line terminator starts a new line.
                  off += numQuotes + 5;
                  lineStartOff = off + 1;
                  currentCol = 0;
                  // A CR immediately followed by an escaped LF was already counted as a new line
                  // at the CR, so the line count is not raised twice.
                  if (pb != '\r')
                    currentLine += 1;
                  pb = (byte) c;
                  // This break leaves the switch, so no column is added for an escaped line
                  // terminator.
                  break;
                }
                off += numQuotes + 5;
              }
            }
            // A plain backslash, an escaped backslash pair or a whole unicode escape each advance
            // the column by one.
            pb = b;
            currentCol += 1;
            break;

          default:
            pb = b;
            currentCol += 1;
            break;
        }
        off++;
      }

      // Print the line.

      while (off != bbuffer.length)
      {
        // Extend off to the next LF or the buffer end to find where the reported line stops.
        b = bbuffer[off];
        if (b == '\n')
          break;
        off++;
      }
      String str = new String(bbuffer, lineStartOff, off - lineStartOff);
      println(source.toString() + ":" + linenumber + ": "
        + (isWarning ? Message.warningString : Message.errorString) + " #" + errorInfo.getNumber() + ": " + errorInfo.getMessage());
      println(str);
      // Tabs in the source line are echoed as tabs so the caret stays aligned under tab-indented
      // code; every other byte becomes a space.
      for (int i=0; i < column; i++)
      {
        b = bbuffer[lineStartOff+i];
        if (b == '\t')
          print("\t");
        else
          print(" ");
      }
      println("^");
    }
    else
    {
      if (source != null)
        print(source.toString() + ":1: ");
      println((isWarning ? Message.warningString : Message.errorString) + " #" + errorInfo.getNumber() + ": " + errorInfo.getMessage());
    }
  }

  public void printError(Storage source, int pos, ErrorInfo errorInfo)
  {
    nerrors++;
    printMessage(source, pos, errorInfo, false);
  }

  public void printError(String s)
  {
    nerrors++;
    println(Message.errorColonString + s);
  }

  public void printWarning(Storage source, int pos, ErrorInfo errorInfo)
  {
    nwarnings += 1;
    printMessage(source, pos, errorInfo, true);
  }

  public void printWarning(String s)
  {
    nwarnings++;
    println(Message.warningColonString + s);
  }

  public int nerrors()
  {
    return nerrors;
  }

  public int nwarnings()
  {
    return nwarnings;
  }

}
