package oracle.sysman.emSDK.emd.dtd;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.junit.Test;
import org.xml.sax.SAXException;

public class CollectionXmlTest
{
  private static TargetCollection roundTrip(TargetCollection tc) throws Exception
  {
    StringWriter sw = new StringWriter();
    XmlPrintWriter pw = new XmlPrintWriter(sw);
    tc.printXml(pw);
    pw.flush();
    File f = File.createTempFile("coll", ".xml");
    f.deleteOnExit();
    FileWriter fw = new FileWriter(f);
    fw.write(sw.toString());
    fw.close();
    return new CollectionHandler(false).parseXML(f);
  }

  @Test
  public void collectionWithScheduleAndConditionSurvivesPrintAndParse() throws Exception
  {
    TargetCollection tc = new TargetCollection("host", "h1");
    CollectionItem item = new CollectionItem("host", "Load");
    Schedule s = new Schedule();
    IntervalSchedule iv = new IntervalSchedule();
    iv.setTimeLength(5);
    iv.setTimeUnit("Min");
    s.setScheduleable(iv);
    item.setSchedule(s);
    MetricColl mc = new MetricColl("host", "Load", "Load");
    ItemProperty p = new ItemProperty();
    p.setName("cmd");
    p.setValue("a < b & c");
    mc.addItemProperty(p);
    Condition c = new Condition();
    c.setColumnName("cpu");
    c.setOperator("GE");
    c.setCritical("90");
    KeyColumn k = new KeyColumn();
    k.setName("disk");
    k.setValue("sd%");
    c.addKeyColumn(k);
    mc.addCondition(c);
    item.addMetricColl(mc);
    tc.addCollectionItem(item);

    TargetCollection back = roundTrip(tc);
    CollectionItem bi = back.getCollectionItem("Load");
    assertEquals(300, ((IntervalSchedule)bi.getSchedule().getScheduleable()).getLengthInSec());
    MetricColl bm = bi.getDefaultMetricColl();
    assertEquals("a < b & c", bm.getItemProperty("cmd").getValue());
    Condition bc = (Condition)bm.getConditions().elementAt(0);
    assertEquals("GE", Condition.OPERATORS[bc.getOperator()]);
    assertEquals("sd%", ((KeyColumn)bc.getKeyColumns().elementAt(0)).getValue());
  }

  @Test(expected = SAXException.class)
  public void itemPropertyOutsideMetricCollIsRejected() throws Exception
  {
    File f = File.createTempFile("bad", ".xml");
    f.deleteOnExit();
    FileWriter fw = new FileWriter(f);
    fw.write("<TargetCollection TYPE='host' NAME='h'><CollectionItem NAME='x'><ItemProperty NAME='a'/></CollectionItem></TargetCollection>");
    fw.close();
    new CollectionHandler(false).parseXML(f);
  }

  @Test
  public void keyValueEncodingKeepsTheOperator()
  {
    String enc = KeyColumn.getEncodedKeyValue("50%_off", KeyColumn.EXACT);
    assertEquals(KeyColumn.EXACT, KeyColumn.parseInputForOperator(enc));
    assertEquals("50%_off", KeyColumn.getUnencodedKeyValue(enc));
    assertEquals(KeyColumn.LIKE, KeyColumn.parseInputForOperator("50%"));
  }

  @Test
  public void encryptedTargetPropertyRoundTripsUnderKey() throws Exception
  {
    TargetInstance t = new TargetInstance("host", "h1");
    t.getProperties().setValue("password", "secret", true);
    ((TargetProperty)t.getProperties().encryptedElements().nextElement()).setAutoEncrypt(true, "k1");
    String xml = "<Targets>" + XmlPrintWriter.getXmlStr(t) + "</Targets>";
    assertFalse(xml.contains("secret"));
    TargetInstance back = (TargetInstance)TargetsHandler.parseTargetsFromStream(
      new ByteArrayInputStream(xml.getBytes("UTF-8"))).elementAt(0);
    TargetProperty p = back.getProperties().findProperty("password");
    p.setAutoEncrypt(false, "k1");
    assertEquals("secret", p.getValue());
  }
}
