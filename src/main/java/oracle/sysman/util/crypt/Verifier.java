package oracle.sysman.util.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import oracle.sysman.util.jdk.StringUtil;

/**
 * Cyphers the keys that the console keeps in its configuration files (the
 * repository key, the agent key), makes random seed strings for session
 * and internal ids, and computes MD5 hashes.
 * A cyphered value is the hex text of the key enciphered by Crypt under the
 * verifier's pass key.
 */
public class Verifier
{
  private static final String PASS_KEY = "EmVerify";
  private static final SecureRandom s_random = new SecureRandom();

  private Verifier()
  {
  }

  /**
   * Returns the hex text of the value enciphered under the pass key.
   */
  public static String cypher(String value)
  {
    return new Crypt().encrypt(value, PASS_KEY);
  }

  /**
   * Returns the value that cypher turned into the given hex text.
   */
  public static String decypher(String cyphered)
  {
    return new Crypt().decrypt(cyphered, PASS_KEY);
  }

  /**
   * Returns the value whose enciphered bytes are given (the hex text of a
   * cyphered value, already turned back into bytes).
   */
  public static String decypherBytes(byte[] cyphered)
  {
    return new String(new Crypt().decryptAsByteArray(cyphered, PASS_KEY.getBytes())).trim();
  }

  /**
   * Returns 16 random bytes as 32 hex characters.
   */
  public static String generateSeedStr()
  {
    byte[] seed = new byte[16];
    s_random.nextBytes(seed);
    return StringUtil.byteArrayToAsciiString(seed);
  }

  /**
   * Returns the MD5 hash of the elements, taken in order, as hex text.
   */
  public static String getMD5String(String[] elements)
    throws NoSuchAlgorithmException
  {
    MessageDigest md = MessageDigest.getInstance("MD5");
    for (int i = 0; i < elements.length; i++)
    {
      if (elements[i] != null)
      {
        md.update(elements[i].getBytes());
      }
    }
    return StringUtil.byteArrayToAsciiString(md.digest());
  }
}
