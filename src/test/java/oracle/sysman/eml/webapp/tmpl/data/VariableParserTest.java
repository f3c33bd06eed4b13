/*
 * Runs the parser's main with output captured and error output discarded, and checks the variables
 * it printed and the expanded templates. Also checks that templatize marks a name containing a
 * space as malformed.
 */
package oracle.sysman.eml.webapp.tmpl.data;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.sysman.eml.chronos.data.TransactionData;

import org.junit.Test;

public class VariableParserTest
{
  /** main learns IS, ALL and COUNTRY from edited strings, then expands a template with them. */
  @Test
  public void mainExpandsTheVariablesItExtracted()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    PrintStream stderr = System.err;
    System.setOut(new PrintStream(out, true));
    // Error output goes to a throwaway buffer, and both streams are restored in finally.
    System.setErr(new PrintStream(new ByteArrayOutputStream(), true));
    try
    {
      VariableParser.main(new String[0]);
    }
    finally
    {
      System.setOut(stdout);
      System.setErr(stderr);
    }
    String text = out.toString();
    assertTrue(text, text.contains("IS:is\n") && text.contains("COUNTRY:country\n"));
    assertTrue(text, text.contains("Now is the {time} for all good men to {come to the aid} of their country\n"));
    // The doubled braces are expected back as written, with the trailing space kept.
    assertTrue(text, text.contains("this is {{ a test }} \n"));
  }

  @Test
  public void aNameWithASpaceIsMalformed()
  {
    assertTrue(VariableParser.templatize("this {a ll} a test", false) instanceof TransactionData.MalformedString);
  }
}
