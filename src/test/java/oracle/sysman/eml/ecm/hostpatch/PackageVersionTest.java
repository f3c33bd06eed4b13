/*
 * Checks PackageVersion ordering, equality and hashing on epoch:version-release strings.
 */
package oracle.sysman.eml.ecm.hostpatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Package versions order and hash as rpm versions do.
 */
public class PackageVersionTest
{
  @Test
  public void aHigherEpochIsNewerWhateverItsLength()
  {
    // The epochs must compare as numbers. As text, '10' would sort before '9'.
    assertTrue(new PackageVersion("10:1.0-1").compareTo(new PackageVersion("9:1.0-1")) > 0);
  }

  @Test
  public void equalVersionsWrittenWithLeadingZerosHashAlike()
  {
    PackageVersion a = new PackageVersion("1.01-2");
    PackageVersion b = new PackageVersion("1.1-2");
    // The two strings differ only by a leading zero, so they must be equal and also share a hash
    // code.
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
  }

  @Test
  public void versionsEndingInASeparatorCompare()
  {
    // A trailing separator after the last number must still compare equal.
    assertEquals(0, new PackageVersion("1.01.").compareTo(new PackageVersion("1.1.")));
  }
}
