package oracle.sysman.emSDK.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

import org.junit.Test;

public class TargetInstallerTest
{
  @Test
  public void targetsAreAddedOnceAndModifiedInTheAgentsFile() throws Exception
  {
    File home = File.createTempFile("agent", "");
    home.delete();
    File emd = new File(home, "sysman/emd");
    emd.mkdirs();
    FileWriter w = new FileWriter(new File(emd, "targets.xml"));
    w.write("<Targets><Target TYPE=\"host\" NAME=\"h1\"/></Targets>");
    w.close();

    assertEquals(1, TargetInstaller.listTargets("host", home.getPath(), false).length);
    assertNull(TargetInstaller.listTargets("cluster", home.getPath(), false));

    TargetInstance cluster = new TargetInstance("cluster", "crs");
    TargetInstaller.addTarget(cluster);
    try
    {
      TargetInstaller.addTarget(cluster);
      fail("added twice");
    }
    catch (Exception expected)
    {
    }
    cluster.getProperties().setValue("OracleHome", "/crs");
    TargetInstaller.modifyTarget(cluster);

    TargetInstance[] back = TargetInstaller.listTargets("cluster", home.getPath(), false);
    assertEquals(1, back.length);
    assertEquals("/crs", back[0].getProperty("OracleHome"));
    assertEquals(1, TargetInstaller.listTargets("host", home.getPath(), false).length);
  }
}
