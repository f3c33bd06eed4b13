/*
 * Runs OrderedSubSetGenerator.main with standard output captured and checks what it prints.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class OrderedSubSetGeneratorTest
{
  private static String run(String... args)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Output goes to a buffer until main returns or throws; the finally block restores the real
    // stdout either way.
    System.setOut(new PrintStream(out, true));
    try
    {
      OrderedSubSetGenerator.main(args);
    }
    finally
    {
      System.setOut(stdout);
    }
    return out.toString();
  }

  @Test
  public void mainListsTheOrderedSubsetsAndTheirCount()
  {
    // For 4 elements taken 2 at a time, main prints the subsets a,b through c,d in order and then
    // their count, 6. Line separators are normalised to \n.
    assertEquals("a,b\na,c\na,d\nb,c\nb,d\nc,d\n6\n", run("4", "2").replace(System.lineSeparator(), "\n"));
  }

  @Test(expected = NumberFormatException.class)
  public void aSizeThatIsNoNumberIsRefused()
  {
    // A size that isn't a number surfaces as NumberFormatException from main.
    run("four", "2");
  }
}
