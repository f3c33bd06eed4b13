package oracle.sysman.util.jdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilTest
{
  @Test
  public void versionsCompareByNumericComponents()
  {
    assertEquals(-1, VersionUtil.compareVersion("9.2.0", "10.1"));
    assertEquals(0, VersionUtil.compareVersion("10.1", "10.1.0.0"));
    assertEquals(1, VersionUtil.compareVersion("10.2.0.1", "10.2"));
    assertEquals(-1, VersionUtil.compareVersion(null, "1"));
    assertTrue(new Version("10.1.0").equals(new Version("10.1")));
  }
}
