package oracle.sysman.eml.ecm.hostpatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Package names are matched against comma-separated lists that may use * and ? wildcards.
 */
public class PackageTest
{
  @Test
  public void aNameWithPlusSignsMatchesOnlyItself()
  {
    Package pkg = new Package("libstdc++", "x86_64", new PackageVersion("4.1.2-14"));
    assertTrue(pkg.isInList("kernel*, libstdc++"));
    assertFalse(new Package("libstdcc", "x86_64", new PackageVersion("4.1.2-14")).isInList("libstdc++"));
  }
}
