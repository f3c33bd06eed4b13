/*
 * Runs RegCRSCloneTgt against a temporary agent home that holds a hand-written targets.xml, then
 * inspects the file. With a host target present, the tool must exit 0 and keep the root element
 * with its AGENT_TOKEN attribute first. It must also add a cluster target named by CRS_TARGET_NAME
 * and a MemberOf link to it. With no host target, it must exit non-zero.
 */
package oracle.sysman.emd.ecm.clone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * RegCRSCloneTgt: a cloned cluster registered in the agent's targets file (AGENT_HOME/sysman/emd/targets.xml), the
 * host its member.
 */
public class RegCRSCloneTgtTest
{
  @Test
  public void theClusterIsAddedToTheAgentsTargetsWhichKeepTheirToken() throws Exception
  {
    File home = Files.createTempDirectory("ah").toFile();
    File targets = new File(home, "sysman/emd/targets.xml");
    targets.getParentFile().mkdirs();
    // The tool reads AGENT_HOME/sysman/emd/targets.xml, so the folders are made first and the file
    // is written with a single host target.
    Files.write(targets.toPath(), "<Targets AGENT_TOKEN=\"0f1e2d3c\"><Target TYPE=\"host\" NAME=\"node1\"/></Targets>".getBytes());

    ToolRun r = new ToolRun(home).run(RegCRSCloneTgt.class, "AGENT_HOME=" + home, "CRS_TARGET_NAME=crs1", "CRS_HOME=/u01/crs");
    assertEquals(r.output, 0, r.exit);
    String xml = new String(Files.readAllBytes(targets.toPath()));
    // startsWith checks that the rewritten root keeps the same token attribute in first place, not
    // only somewhere in the file.
    assertTrue(xml, xml.startsWith("<Targets AGENT_TOKEN=\"0f1e2d3c\">") && xml.contains("<Target TYPE=\"cluster\" NAME=\"crs1\">")
               && xml.contains("<MemberOf TYPE=\"cluster\" NAME=\"crs1\""));
  }

  @Test
  public void withoutTheHostTargetNothingIsRegisteredAndItFails() throws Exception
  {
    File home = Files.createTempDirectory("ah").toFile();
    File targets = new File(home, "sysman/emd/targets.xml");
    targets.getParentFile().mkdirs();
    // Same layout, but the root has no Target children.
    Files.write(targets.toPath(), "<Targets AGENT_TOKEN=\"0f1e2d3c\"></Targets>".getBytes());

    ToolRun r = new ToolRun(home).run(RegCRSCloneTgt.class, "AGENT_HOME=" + home, "CRS_TARGET_NAME=crs1", "CRS_HOME=/u01/crs");
    assertTrue(r.output, r.exit != 0);
  }
}
