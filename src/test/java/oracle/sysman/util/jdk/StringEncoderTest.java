/*
 * Tests StringEncoder in two ways: the comparison results its main prints, captured from
 * System.out, and concatStrings refusing a null separator.
 */
package oracle.sysman.util.jdk;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StringEncoderTest
{
  /** main compares SQL text: case and spacing count only inside quotes, double quotes drop out. */
  @Test
  public void mainComparesSqlTextLogically()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // System.out is swapped for a buffer and restored in finally, so a main that throws still
    // leaves the real stream in place.
    System.setOut(new PrintStream(out, true));
    try
    {
      StringEncoder.main(new String[0]);
    }
    finally
    {
      System.setOut(stdout);
    }
    StringBuilder results = new StringBuilder();
    // Only the result lines count, and substring(13) drops exactly the 13-character prefix,
    // leaving one word per comparison.
    for (String line : out.toString().split("\n"))
      if (line.startsWith("    Result = "))
        results.append(line.substring(13)).append(' ');
    assertEquals("true true true true true false ", results.toString());
  }

  @Test(expected = IllegalArgumentException.class)
  public void aNullSeparatorIsRefused()
  {
    StringEncoder.concatStrings(new String[] {"a", "b"}, null);
  }
}
