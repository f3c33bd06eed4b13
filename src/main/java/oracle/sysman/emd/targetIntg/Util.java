package oracle.sysman.emd.targetIntg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Helpers for the target integration of a software home: properties files
 * and formatted messages.
 */
public class Util
{
  /**
   * The messages of target integration itself.
   */
  public static class Messages extends ListResourceBundle
  {
    public Object[][] getContents()
    {
      return new Object[][] {
        { "FILE_NOT_FOUND", "File not found: {0}" },
        { "NO_ACTIVE_ORAHOME", "No active software home is recorded in {0}" },
        { "TGT_PARSE_ERR", "Could not parse {0}: {1}" },
      };
    }
  }

  private static final ResourceBundle s_messages = new Messages();

  private Util()
  {
  }

  /**
   * The message of the key in the bundle, with {0} replaced by arg.
   */
  public static String getMessage(ResourceBundle bundle, String key, String arg)
  {
    return MessageFormat.format(bundle.getString(key), new Object[] { arg });
  }

  /**
   * A message of target integration (see Messages), with {0} replaced by arg.
   */
  public static String getMessage(String key, String arg)
  {
    return getMessage(s_messages, key, arg);
  }

  /**
   * A message of target integration (see Messages), with {0} and {1} replaced
   * by arg1 and arg2.
   */
  public static String getMessage(String key, String arg1, String arg2)
  {
    return MessageFormat.format(s_messages.getString(key), new Object[] { arg1, arg2 });
  }

  public static Properties loadPropsFromFile(File file) throws IOException
  {
    Properties props = new Properties();
    InputStream in = new FileInputStream(file);
    try
    {
      props.load(in);
    }
    finally
    {
      in.close();
    }
    return props;
  }

  public static void storePropsToFile(File file, Properties props) throws IOException
  {
    OutputStream out = new FileOutputStream(file);
    try
    {
      props.store(out, null);
    }
    finally
    {
      out.close();
    }
  }
}
