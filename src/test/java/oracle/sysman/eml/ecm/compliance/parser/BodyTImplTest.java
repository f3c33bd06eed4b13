/*
 * Unmarshals a small standard with JAXB and checks that its body elements come back as typed
 * objects in document order. The rule inside the folder must appear under that folder.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * A standard's body as the parser reads it.
 */
public class BodyTImplTest
{
  @Test
  public void aParsedBodysFolderRuleAndIncludeAreItsBodyElements() throws Exception
  {
    String xml = "<Standard name=\"checks\" xmlns=\"http://www.oracle.com/DataCenter/ConfigStd\"><DisplayName>checks</DisplayName>"
        + "<TargetType>host</TargetType><Author>SYSMAN</Author><Version>1</Version><Body>"
        + "<RuleFolder name=\"access\"><Rule name=\"root_login\"><Importance>High</Importance></Rule></RuleFolder>"
        + "<Rule name=\"max_days\"><Importance>Normal</Importance></Rule>"
        + "<Include name=\"base\" author=\"SYSMAN\" version=\"1\"/></Body></Standard>";
    // The JAXB context covers the parser package and uses the test's class loader. The root
    // element must map to Standard.
    Standard std = (Standard) JAXBContext.newInstance("oracle.sysman.eml.ecm.compliance.parser", getClass().getClassLoader())
        .createUnmarshaller().unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    // The raw list holds the elements in document order: the folder, the top-level rule, then the
    // include.
    List body = std.getBody().getBodyElement();
    BodyElementRuleFolder folder = (BodyElementRuleFolder) body.get(0);
    // The nested rule is on the folder's own body element list, not the standard's.
    assertTrue(folder.getBodyElement().get(0) instanceof BodyElementRule);
    assertTrue(body.get(1) instanceof BodyElementRule);
    assertTrue(body.get(2) instanceof BodyElementInclude);
  }
}
