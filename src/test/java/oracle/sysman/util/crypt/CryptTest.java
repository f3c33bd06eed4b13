package oracle.sysman.util.crypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import oracle.sysman.util.jdk.StringUtil;

import org.junit.Test;

public class CryptTest
{
  @Test
  public void credentialRoundTripsThroughDes()
  {
    Crypt crypt = new Crypt();
    String enc = crypt.encrypt("secret pwd", "guid1234abcd");
    assertFalse(enc.contains("secret"));
    assertEquals(0, enc.length() % 16);
    assertEquals("secret pwd", new Crypt().decrypt(enc, "guid1234abcd"));
    assertNotEquals("secret pwd", new Crypt().decrypt(enc, "otherkey"));
  }

  @Test
  public void verifierCyphersKeysBothWays()
  {
    String cyphered = Verifier.cypher("repository key");
    assertEquals("repository key", Verifier.decypher(cyphered));
    assertEquals("repository key",
                 Verifier.decypherBytes(StringUtil.asciiStringToByteArray(cyphered)));
    assertEquals(32, Verifier.generateSeedStr().length());
  }

  @Test
  public void md5OfElementsIsHex() throws Exception
  {
    assertEquals("900150983cd24fb0d6963f7d28e17f72", Verifier.getMD5String(new String[] {"a", "bc"}));
  }
}
