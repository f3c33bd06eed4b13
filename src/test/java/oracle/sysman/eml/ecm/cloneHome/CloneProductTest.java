package oracle.sysman.eml.ecm.cloneHome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;

import org.junit.Test;

public class CloneProductTest
{
  /** The first product the clone descriptor supports at its version names the home; else Generic. */
  @Test
  public void productAndVersionFromTheProductList() throws Exception
  {
    System.setProperty("ORACLE_HOME",
        new File(getClass().getResource("clone/clonehome.xml").toURI()).getParentFile().getParent());
    XMLUtility xml = XMLUtility.getInstance();
    assertArrayEquals(new String[] { "Database", "10.2.0.1.0" },
        CloneHomeHandler.getProductAndVersion(xml, "Clusterware 9.2.0.1.0, Database 10.2.0.1.0"));
    assertArrayEquals(new String[] { "Generic", "1.0.0.0.0" },
        CloneHomeHandler.getProductAndVersion(xml, "Application Server 10.1.2.0.0"));
  }

  /** An application server clone hands other homes back (4) but stops on its own errors (10). */
  @Test
  public void appServerSettings()
  {
    Hashtable params = new Hashtable();
    ASCloneProcessor as = new ASCloneProcessor(params, Locale.US);
    as.cho.setSourceType("SoftwareLibrary");
    as.cho.setProduct("Database");
    assertEquals(4, as.setProductSpecificParams());
    as.cho.setProduct("Application Server");
    params.put("joinCluster", "on");
    assertEquals(10, as.setProductSpecificParams());
    params.put("ClusterName", "c1");
    params.put("iasInstanceDest", "ias2");
    assertEquals(0, as.setProductSpecificParams());
    assertEquals("ias2", as.cho.getIASInstance());
  }
}
