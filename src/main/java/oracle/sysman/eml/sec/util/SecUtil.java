package oracle.sysman.eml.sec.util;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the security pages and tools: password hashing and reading a
 * password typed at the console.
 */
public class SecUtil
{
  private SecUtil()
  {
  }

  private static final BufferedReader STDIN =
    new BufferedReader(new InputStreamReader(System.in));

  /**
   * The MD5 hash of the text (its UTF-8 bytes) as 32 lower-case hex digits.
   */
  public static String getMD5Str(String text)
  {
    try
    {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] digest = md.digest(text.getBytes("UTF-8"));
      StringBuffer sb = new StringBuffer(digest.length * 2);
      for (int i = 0; i < digest.length; i++)
      {
        sb.append(Character.forDigit((digest[i] >> 4) & 0x0F, 16));
        sb.append(Character.forDigit(digest[i] & 0x0F, 16));
      }
      return sb.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException("MD5 is not available: " + e);
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new IllegalStateException("UTF-8 is not available: " + e);
    }
  }

  /**
   * Shows the prompt and reads a password from the console without echoing
   * it; with no console (input redirected) a line of standard input is read.
   *
   * @return the password, or null at end of input
   */
  public static String passwdRead(String prompt) throws IOException
  {
    Console console = System.console();
    if (console != null)
    {
      char[] pwd = console.readPassword("%s", prompt);
      return (pwd == null) ? null : new String(pwd);
    }
    System.out.print(prompt);
    System.out.flush();
    return STDIN.readLine();
  }
}
