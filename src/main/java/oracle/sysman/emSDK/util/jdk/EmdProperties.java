package oracle.sysman.emSDK.util.jdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Properties read from the agent's emd.properties: "name=value" lines, '#' comments. Unlike
 * java.util.Properties, backslashes are kept as they are, so Windows paths read right.
 */
public class EmdProperties extends Properties
{
  public EmdProperties()
  {
  }

  public synchronized void load(InputStream in) throws IOException
  {
    BufferedReader r = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
    String line;
    while ((line = r.readLine()) != null)
    {
      line = line.trim();
      if (line.length() == 0 || line.charAt(0) == '#' || line.charAt(0) == '!')
        continue;
      int eq = line.indexOf('=');
      if (eq <= 0)
        continue;
      setProperty(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
    }
  }
}
