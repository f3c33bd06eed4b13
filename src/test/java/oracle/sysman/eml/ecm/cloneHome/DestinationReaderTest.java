/*
 * Tests two readers that parse one ';'-separated destination line into a CloneHomeObject.
 * ClusterDestReader fills the RAC destination table and the colon-joined table list.
 * GenericDestReader fills the clone destination table. Each test expects setDestinationInfo to
 * return 0 for the line.
 */
package oracle.sysman.eml.ecm.cloneHome;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;

import org.junit.Test;

/**
 * The clone destinations read from their ';'-separated lines into the clone object.
 */
public class DestinationReaderTest
{
  private static final ResourceBundle RB = ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName());

  @Test
  public void aClusterNodeWithNoWorkingDirectoryKeepsItsInterconnectAndVip()
  {
    CloneHomeObject cho = new CloneHomeObject();
    // The third field is empty, so workingDir reads back as an empty string, while the
    // interconnect and VIP are still taken from the fourth and fifth fields.
    assertEquals(0, new ClusterDestReader(RB).setDestinationInfo("host2;node2;;node2-priv;node2-vip", cho));
    DataObject row = cho.getRacCloneDestTableDOL().getItem(0);
    assertEquals("|node2-priv|node2-vip", row.selectValue(null, "workingDir") + "|" + row.selectValue(null, "pvtIC") + "|"
                 + row.selectValue(null, "vip"));
    // The table list joins node, interconnect and VIP with ':' and then two flags, N and Y here.
    assertEquals("node2:node2-priv:node2-vip:N:Y", cho.getTableList());
  }

  @Test
  public void aClusteredDestinationLeavingOutLocationAndHomeKeepsTheSharedOnes()
  {
    CloneHomeObject cho = new CloneHomeObject();
    // The object is clustered and given a shared location and home first, because the line below
    // leaves those two fields empty.
    cho.setIsClustered(true);
    cho.setCloneToLoc("/u01/app/db");
    cho.setCloneToHome("OraDb");
    assertEquals(0, new GenericDestReader(RB).setDestinationInfo("node2;;;/tmp/wd", cho));
    DataObject row = cho.getCloneDestTableDOL().getItem(0);
    // The row takes the directory and home set above and the working directory from the line's
    // last field.
    assertEquals("/u01/app/db|OraDb|/tmp/wd", row.selectValue(null, "directory") + "|" + row.selectValue(null, "home") + "|"
                 + row.selectValue(null, "workingDir"));
  }
}
