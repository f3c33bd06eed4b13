/*
 * Checks that RemedySet counts two separately built remedies holding the same one-off patch as one
 * entry.
 */
package oracle.sysman.eml.ecm.patch.critical.remedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;

import org.junit.Test;

public class RemedySetTest
{
  @Test
  public void twoRemediesOfTheSamePatchAreOneRemedyInTheSet()
  {
    // Both remedies below get this same PatchDetails instance.
    PatchDetails patch = new PatchDetails("G1", 7150470, 9480, 10201, 226, 0, true, new ArrayList());
    Remedy first = new Remedy();
    first.addOneOffPatch(patch);
    Remedy second = new Remedy();
    second.addOneOffPatch(patch);
    RemedySet set = new RemedySet();
    set.addRemedy(first);
    set.addRemedy(second);
    // Adding the second remedy must not grow the set, yet contains still finds it.
    assertEquals(1, set.getRemedyCount());
    assertTrue(set.contains(second));
  }
}
