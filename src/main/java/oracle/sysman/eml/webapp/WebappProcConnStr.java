package oracle.sysman.eml.webapp;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**Utility class used to parse the proc connect strings.  Note that this uses
   string parsing to allow for the case that a valid remote instance is not
   running at time of parsing.*/
public class WebappProcConnStr
{
   //(ADDRESS=(PROTOCOL=tcp)(HOST=<host>)(PORT=1521))
   private final static String ADDRESS_START = "(ADDRESS=";
   private final static String HOST_START = "(HOST=";
   private String [] hostArray = null;
   private static final org.apache.log4j.Category s_log = org.apache.log4j
         .Category.getInstance(WebappProcConnStr.class);
 
   //(DESCRIPTION =(ADDRESS=(PROTOCOL=tcp)(HOST=<host1>)(PORT=1521))
   //(ADDRESS=(PROTOCOL=tcp)(HOST=<host2>)(PORT=1521))
   //Also of the form <host1>:<port>:<service1>, <host2>:<port>:<service2>,
   /**Constructor for WebappProcConnStr.  Will create hostArray containing all
      hosts for e2e process.  Current implementation will parse up to
      5 hosts.*/
   public WebappProcConnStr(String connStr)
   {
      //Check for 'address' format:
      int addrPos = connStr.indexOf(ADDRESS_START);

      //Process String based on if we have a description format or not:
      if (addrPos != -1)
         parseHostsFromDescriptionFormat(connStr);

      //If we don't have description format, check for host:port:service_name format:
      else
         parseHostFromColonFormat(connStr);
   }

   /**Get the host array represented by this string.*/
   public String [] getHostArray()
   {
      return hostArray;
   }

   //Parse out all hosts from e2e process format.  Note that this will parse at most
   //5 host values.
   private void parseHostsFromDescriptionFormat(String inputStr)
   {
      ArrayList addressIndx = new ArrayList();

      int pos;

      //Find all address location strings in inputStr:
      for (pos = inputStr.indexOf(ADDRESS_START);
         pos != -1; pos+=ADDRESS_START.length(), 
         pos = inputStr.indexOf (ADDRESS_START, pos))
         addressIndx.add(new Integer(pos));

      ArrayList addressList = new ArrayList();
      

      //Now iterate over each addressIndx location and look for host
      //name in that location.  Note that host name is between start and
      //end locations for each entry.  If we have no host name,
      //the entry is skipped.
      for (int indx = 0; indx < addressIndx.size(); indx++)
      {
         //Get address and endpoint of current string:
         int start = ((Integer)addressIndx.get(indx)).intValue();
         int end;

         if (indx == addressIndx.size()-1)
            end = inputStr.length();

         else
            end = ((Integer)addressIndx.get(indx+1)).intValue();

         String subStr = inputStr.substring(start, end);
       
         //Get actual host name from current substring:
         String hostName = locateParameter(HOST_START, subStr);

         //If hostName is null/empty, we don't add it to the list:
         if (hostName == null || hostName.trim().length() == 0)
            continue;

         //Uppercase each string that is entered in hostArray.
         String hostUpper = hostName.toUpperCase();

         //Don't add duplicates to the list.
         if (!addressList.contains(hostUpper))
            addressList.add(hostUpper);
      }

      //Update hostArray to process String:
      int arrayLength = Math.min(addressList.size(), 5);

      if (arrayLength > 0)
      {
         hostArray = new String[5];

         for (int i = 0; i < arrayLength; i++)
            hostArray[i] = (String)addressList.get(i);

      }
   }

   /**Returns the substring represented by parameter.*/
   private String locateParameter(String parameter,
         String target)
   {
      String upper = target.toUpperCase();
      String paramString = parameter.toUpperCase();
      int x = upper.indexOf(paramString);

      if (x > 0)
      {
         String result = target.substring(x + paramString.length(),
               target.length());

         return result.substring(0, result.indexOf(")"));
      }

      else
         return null;
   }

   /**Allow for case where connstr is in host:port:ServiceName format.**/
   //Allow for user string of form user/password@<tnsnames entry>
   //Note that we need to strip prefixes and retrieve just the tns name.
private void parseHostFromColonFormat(String connStr)
   {
     
     int x = connStr.indexOf("@");
     if (x != -1)
       connStr = connStr.substring(x + 1, connStr.length());
     
     //Allow for format where connect strings starts with slash: (/host:port:service)
      int pos = connStr.indexOf ("/");

      if (pos >= 0)
      {
         if (pos == 0)
            connStr = connStr.substring(1, connStr.length());
         connStr = connStr.replace('/', ':');
      }
      StringTokenizer hps = new StringTokenizer(connStr, ":");
      if (hps.hasMoreTokens())
      {
         hostArray = new String[5];
         String host = hps.nextToken();
         if ( (host != null) && (host.trim().length() != 0))
            hostArray[0] = host.toUpperCase();
      }

   }
}
