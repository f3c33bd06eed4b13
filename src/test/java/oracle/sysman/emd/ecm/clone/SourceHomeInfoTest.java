package oracle.sysman.emd.ecm.clone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.eml.ecm.cloneHome.CloneVariableList;
import oracle.sysman.eml.ecm.cloneHome.SourceHomeInfoHandler;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SourceHomeInfoTest
{
  /** What the agent writes about a home, the console reads back. */
  @Test
  public void agentHomeInfoParsesOnTheConsole() throws Exception
  {
    oracle.sysman.emd.ecm.clone.CloneVariableList cvl = new oracle.sysman.emd.ecm.clone.CloneVariableList();
    cvl.addVariable(new CloneVariable("db", "10.2", "s_dbName", "String", "Name & <sid>", "F", "orcl"));
    cvl.addVariable(new CloneVariable("", "", "s_pwd", "String", "Password", "T", null));
    SourceHomeInfo info = new SourceHomeInfo();
    info.setVariableList(cvl);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XmlPrintWriter pw = new XmlPrintWriter(out);
    info.printXml(pw);
    pw.flush();

    MultiHandler mh = SourceHomeInfoHandler.createSourceHomeInfoHandler();
    XMLReader rdr = XmlUtil.createrXMLReader();
    rdr.setContentHandler(mh);
    rdr.parse(new InputSource(new ByteArrayInputStream(out.toByteArray())));
    oracle.sysman.eml.ecm.cloneHome.SourceHomeInfo read =
      (oracle.sysman.eml.ecm.cloneHome.SourceHomeInfo) mh.getParsedObjects().get("homeInfo");

    CloneVariableList vars = read.getVariableList().getVariables();
    assertEquals(2, vars.size());
    assertEquals("db:10.2:s_dbName", vars.getVariable(0).getFullyQualifiedName());
    assertEquals("Name & <sid>", vars.getVariable(0).getDescription());
    assertEquals("orcl", vars.getVariable(0).getValue());
    assertFalse(vars.getVariable(0).isSecure());
    assertTrue(vars.getVariable(1).isSecure());
    assertNull(vars.getVariable(1).getValue());
  }
}
