package oracle.sysman.eml.ecm.test.testCSA;

import oracle.sysman.eml.ecm.csa.applet.CSA;

public class PostTester extends CSA
{
  /**
   * These tables are not read anywhere in this class.
   */
  private static String [] s_browsers =   {"MSIE", "FireFox", "Mozilla", "Netscape"};
  private static String [] s_CPU_Impls =  {"Celeron", "Centrino", "Pentium", "Xeon"};
  private static String [] s_OS =         {"Windows XP", "Windows NT", "Windows 2000", "Windows 2003", 
      "Windows NT Terminal Server"};

  private static final String s_sessionIDPattern = "sessionID";

  /**
   * Generates a specified number of client side analyzer/collector POST requests for load testing
   * 
   * @param args[] parameters:
   * 0. filename for configuration data file
   * 1. URL to send the POSTs to
   * 2. number (integer) of clients to simulate
   * 3. replacement name/string of data point to replace in data file. Should be the application
   * name, since it appears multiple times.
   * 4. replacement pattern. Should be Default, or whatever application name was used in
   * the data file.
   * 
   * These 5 arguments must be in the listed order. The number of clients must be
   * a numeric.
   */
  public static void main(String[] args)
  {
    // All five arguments are needed. The fourth and fifth are read before the count is parsed.
    if (args.length < 5)
    {
      System.out.println("wrong number of args");
      System.exit(-1);
    }
    System.out.println("starting");
    String dataFile = args[0];
    String urlSpec = args[1];
    int numClients = 0;
    String replaceName = args[3];
    String replacePattern = args[4];

    try
    {
      // A non-numeric count ends the run. Zero or a negative count starts no clients.
      numClients = Integer.parseInt(args[2]);
    }
    catch (Exception e)
    {
      System.out.println("can't get number of clients");
      System.exit(-1);
    }
    String sessionIDPattern = PostTester.s_sessionIDPattern;
    
    // One thread per simulated client. The index makes each client's sessionID and replaced names
    // unique.
    for (int i = 0; i < numClients; i++)
    {
      Poster poster = new Poster(i, replaceName, replacePattern, dataFile, urlSpec);
      poster.start();
    }
  }
}
