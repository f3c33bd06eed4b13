package oracle.sysman.emSDK.emd;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the GUIDs of targets, metrics and columns: 32 upper case hex digits of the MD5 hash of
 * the identifying text, so the same text always gives the same GUID.
 */
public class GUIDGen
{
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  private GUIDGen()
  {
  }

  public static String generateGUID(String text)
  {
    try
    {
      byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      char[] out = new char[d.length * 2];
      for (int i = 0; i < d.length; i++)
      {
        out[2 * i] = HEX[(d[i] >> 4) & 0xf];
        out[2 * i + 1] = HEX[d[i] & 0xf];
      }
      return new String(out);
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
