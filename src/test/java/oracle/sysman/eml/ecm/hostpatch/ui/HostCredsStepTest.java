package oracle.sysman.eml.ecm.hostpatch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.junit.Test;

public class HostCredsStepTest
{
  private static String save(Steps steps, String... params)
  {
    Map query = new HashMap();
    for (int i = 0; i < params.length; i += 2)
      query.put(params[i], params[i + 1]);
    return HostCredsStep.save(new PageInfo("ecm/hostpatch/ePatchSetCredentials", new HashMap(), query,
                                           null, null, null), steps);
  }

  /** One username and password for all hosts: a single record without a target. */
  @Test
  public void overrideForAllHosts()
  {
    Steps steps = new Steps();
    assertNull(save(steps, "credsToUse", "2", "overridenCredType", "allHosts",
                    "userName", "root", "password", "pw", "cfmPassword", "pw"));
    assertEquals(Integer.valueOf(2), steps.getData("credsToUse"));
    assertEquals(Boolean.FALSE, steps.getData("isEachHostSelected"));
    JobCredRecord[] jcr = (JobCredRecord[])steps.getData("jobCredRecord");
    assertEquals(1, jcr.length);
    assertNull(jcr[0].getTargetName());
    assertEquals("HostCredsNormal", jcr[0].getSetName());
    assertEquals("root", jcr[0].getValues()[0].getCredentialValue());

    assertEquals("PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL",
                 save(steps, "credsToUse", "2", "userName", "root", "password", "pw", "cfmPassword", "px"));
    assertNull(steps.getData("jobCredRecord"));
    assertNull(save(steps, "credsToUse", "1"));
    assertEquals(Integer.valueOf(1), steps.getData("credsToUse"));
    assertNull(steps.getData("jobCredRecord"));
  }

  /** Per host: the rows shown are taken from the form, every host needs its own credentials. */
  @Test
  public void overrideForEachHost()
  {
    Steps steps = new Steps();
    GenDataObjectList setCred = new GenDataObjectList(true, 1);
    for (String host : new String[] { "h1", "h2" })
    {
      DictionaryData row = new DictionaryData();
      row.put("hostName", host);
      row.put("userName", "");
      row.put("password", "");
      setCred.addItem(row);
    }
    steps.setData("setCred", setCred);
    String[] each = { "credsToUse", "2", "overridenCredType", "eachHost" };

    assertEquals("USERNAME_IS_EMPTY", save(steps, each[0], each[1], each[2], each[3],
                                           "setCred:userName:0", "u1", "setCred:password:0", "p1"));
    setCred.setStart(1);
    assertEquals("PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL",
                 save(steps, each[0], each[1], each[2], each[3], "setCred:userName:0", "u2",
                      "setCred:password:0", "p2", "setCred:cfmPassword:0", "p3"));
    assertNull(save(steps, each[0], each[1], each[2], each[3], "setCred:userName:0", "u2",
                    "setCred:password:0", "p2", "setCred:cfmPassword:0", "p2"));
    JobCredRecord[] jcr = (JobCredRecord[])steps.getData("jobCredRecord");
    assertEquals(2, jcr.length);
    assertEquals("h1", jcr[0].getTargetName());
    assertEquals("u1", jcr[0].getValues()[0].getCredentialValue());
    assertEquals("h2", jcr[1].getTargetName());
    assertEquals("p2", jcr[1].getValues()[1].getCredentialValue());
  }
}
