/*
 * Models an IPv4 subnet as an address plus prefix length, built from a string and an int, from two
 * strings, or from "address/prefix" text. Every constructor builds the normalized "address/prefix"
 * text and then calls setIpRange, so the getters return precomputed values. RegionDBHelper stores
 * that text and sends the two range bounds to the database. The static methods validate address,
 * prefix and dotted-mask strings and touch no instance.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.StringTokenizer;

/**
 * Helper class to represent a Subnet.
 */
public class Subnet 
{

  private String ip;
  private int    prefix;
  
  private String ipPlusPrefixNotation;
  private long   min_ip;
  private long   max_ip;
  
  public Subnet(String ip, int prefix)
  {
    this.ip     = ip;
    this.prefix = prefix;
    
    ipPlusPrefixNotation = ip.concat("/").
                              concat(String.valueOf(prefix));
                              
    setIpRange();
  }
  
  public Subnet(String ip, String prefix)
  {
    this.ip     = ip;
    // A non-numeric prefix makes Integer.parseInt throw NumberFormatException, so no Subnet is
    // created.
    this.prefix = Integer.parseInt(prefix);
    
    ipPlusPrefixNotation = ip.concat("/").
                              concat(String.valueOf(prefix));
    
    setIpRange();
  }

  public Subnet(String ipPlusPrefixNotation)
  {
    StringTokenizer stTok = new StringTokenizer(ipPlusPrefixNotation, "/");
    
    this.ip = stTok.nextToken();

    try
    {
      this.prefix = Integer.parseInt(stTok.nextToken());
    }
    catch (NumberFormatException nfe)
    {
      throw nfe;
    }
    
    this.ipPlusPrefixNotation = ip.concat("/").
                              concat(String.valueOf(prefix));
    
    setIpRange();
  }

  public String getIp()
  {
    return ip;
  }
  
  public String getPrefix()
  {
    return String.valueOf(prefix);
  }
  
  public long getMinIp()
  {
    return min_ip;
  }

  public long getMaxIp()
  {
    return max_ip;
  }

  public String getIpPlusPrefixNotation()
  {
    return ipPlusPrefixNotation;
  }
  
  private void setIpRange()
  {
    long ip = 0;

    StringTokenizer stTok = new StringTokenizer(this.ip, ".");
    
    int currToken = 0;
    
    while (stTok.hasMoreTokens())
    {
      try
      {
        // Octet n is shifted left by 24-8n. A non-numeric octet is skipped but still advances the
        // position, so it counts as 0.
        ip = ip + (Long.parseLong(stTok.nextToken()) << (24 - (8 * currToken)));
      }
      catch (NumberFormatException nfe)
      {
      }
      
      currToken++;
    }

    int nonprefix = 32 - prefix;

    min_ip = (ip >> nonprefix) << nonprefix;
    max_ip = (min_ip + (1L << nonprefix)) - 1;
  }

  public static boolean isValidIp(String ip)
  {
    boolean isValid = true;
    
    if (ip == null || ip.equals(""))
    {
      return false;
    }
    
    // StringTokenizer drops empty tokens, so "1..2.3" counts as three tokens and fails the count
    // check.
    StringTokenizer stTok = new StringTokenizer(ip, ".");
    
    int count = stTok.countTokens();
    
    if (count != 4)
    {
      // Just 4 tokens separated by 3 periods are allowed.
      return false;
    }
    
    boolean isFirstToken = true;
    
    while (stTok.hasMoreTokens())
    {
      String token = stTok.nextToken();

      int   intVal   = -1;
      
      boolean isNumber = false;
      
      try
      {
        intVal = Integer.parseInt(token);
        isNumber = true;
      }
      catch (NumberFormatException ex)
      {
      }
    
      if (!isNumber)
      {
        return false;
      }
          
      if (isFirstToken)
      {
        isFirstToken = false;
        
        if (! ((intVal > 0) && (intVal <= 255)))
        {
          return false;
        }
      }
      else
      {
        if ((intVal < 0) || (intVal > 255))
        {
          return false;
        }
      }
    }
    
    return isValid;
  }
  
  public static boolean isValidPrefix(String prefix)
  {
    int iPrefix = -1;
    boolean isNumber = false;
    try
    {
      iPrefix = Integer.parseInt(prefix);
      isNumber = true;
    }
    catch (NumberFormatException ex)
    {
    }

    if (!isNumber)
    {
      return false;
    }
    
    // Accepts 1 through 32. Both 0 and a null string, which parseInt rejects, return false.
    return ((iPrefix > 0) && (iPrefix <=32));
  }
  
  public static boolean isValidMask(String mask)
  {
    int prefix = getPrefixFromMask(mask);
    
    return (prefix != -1);
  }
  
  public static int getPrefixFromMask(String mask)
  {
    if (!isValidIp(mask))
    {
      return -1;
    }
    
    StringTokenizer stTok = new StringTokenizer(mask, ".");
    
    int[] octets = new int[4];
    
    int i = 0;
    while (stTok.hasMoreTokens())
    {
      String token = stTok.nextToken();
    
      try
      {
        octets[i++] = Integer.parseInt(token);
      }
      catch (NumberFormatException ex)
      {
      }
    }
    
    int iMask = (octets[0] << 24) + (octets[1] << 16) + (octets[2] << 8) + octets[3];
    
    // Count the trailing zero bits of the mask. A zero bit above
    // a one bit means the mask is not contiguous and is rejected.
    
    boolean oneFound = false;
    int prefix = 32;

    for (i = 0;i < 32; i++)
    {
      int lastBit = iMask & 1;
      
      if ((lastBit == 1) && !oneFound)
      {
        oneFound = true;
      }
      else if (lastBit == 0)
      {
        if (oneFound)
        {
          return -1;
        }
        else
        {
          prefix--;
        }
      }
      
      iMask >>= 1;
    }
    
    return prefix;
  }
  
  public static void main(String argv[])
  {
    // Prints sample parses; "x.18.129.0" shows an unparsable octet counted as 0 in the range while
    // isValidIp reports false.
    Subnet s = new Subnet("128.18.129.0", 16);
    
    System.out.println("ip + prefix notation: " + s.getIpPlusPrefixNotation());
    System.out.println("valid ip: " + isValidIp(s.getIp()));
    
    s = new Subnet("x.18.129.0", 16);

    System.out.println("ip + prefix notation: " + s.getIpPlusPrefixNotation());
    System.out.println("valid ip: " + isValidIp(s.getIp()));

    s = new Subnet("128.18.129", 16);

    System.out.println("ip + prefix notation: " + s.getIpPlusPrefixNotation());
    System.out.println("valid ip: " + isValidIp(s.getIp()));

    s = new Subnet("128.18.129.0/16");

    System.out.println("ip + prefix notation: " + s.getIpPlusPrefixNotation());
    System.out.println("valid ip: " + isValidIp(s.getIp()));
    
    s.setIpRange();
    
    System.out.println("min ip: " + s.getMinIp());
    System.out.println("max ip: " + s.getMaxIp());
  }
}
