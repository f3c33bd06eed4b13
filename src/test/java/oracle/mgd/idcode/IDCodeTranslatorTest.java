/*
 * Loads the EPC category of tag data schemes once, then checks IDCodeTranslator on one GID-96
 * identifier. It translates the identifier between its binary and tag URI levels, and formats it
 * from named field values. It also checks that extra categories loaded from edited copies of the
 * GID-96 scheme file do not disturb EPC, and that bad input fails with the expected exception
 * types. The last test feeds EPC scheme XML straight to epcToOracleScheme. Categories added by a
 * test are removed in finally blocks, since the loaded categories outlive each test.
 */
package oracle.mgd.idcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ResourceBundle;

import oracle.mgd.idcode.exceptions.TDTCategoryNotFound;
import oracle.mgd.idcode.exceptions.TDTFieldAboveMaximum;
import oracle.mgd.idcode.exceptions.TDTLevelNotFound;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

public class IDCodeTranslatorTest {
  // GID-96: header, general manager 95100000, object class 12345, serial 400
  static final String BINARY = "00110101" + "0101101010110001110001100000" + "000000000011000000111001"
                               + "000000000000000000000000000110010000";
  /**
   * The same identifier as BINARY, in tag URI form.
   */
  static final String TAG_URI = "urn:epc:tag:gid-96:95100000.12345.400";

  /**
   * Runs once before all tests; every test after it relies on the EPC category being loaded.
   */
  @BeforeClass
  public static void loadSchemes() throws Exception {
    // the schema and scheme files named by the oracle.mgd.idcode.config bundle
    IDCodeTranslator.refreshCategories("EPC");
  }

  @Test
  public void translatesBetweenLevels() throws Exception {
    // Translation works in both directions, binary to tag URI and back, and gives the exact
    // strings the other constant holds.
    assertEquals(TAG_URI, IDCodeTranslator.translate("EPC", BINARY, null, "TAG_ENCODING"));
    assertEquals(BINARY, IDCodeTranslator.translate("EPC", TAG_URI, null, "BINARY"));
    try {
      // The URI lacks its serial field, so no level of any scheme matches it and TDTLevelNotFound
      // is thrown.
      IDCodeTranslator.translate("EPC", "urn:epc:tag:gid-96:95100000.12345", null, "BINARY");
      fail("malformed code translated");
    } catch (TDTLevelNotFound expected) {
    }
  }

  @Test
  public void anotherCategoryLeavesThisCategorysSchemes() throws Exception {
    // a second category whose one scheme has another name
    String dir = ResourceBundle.getBundle("oracle.mgd.idcode.config").getString("xmlDirectory") + "/";
    // A temporary copy of the GID-96 scheme file, renamed so it can sit beside the original
    // without a name clash.
    File other = File.createTempFile("scheme", ".xml");
    Files.write(other.toPath(), new String(Files.readAllBytes(Paths.get(dir + "GID-96.xml")), "UTF-8")
                .replace("name=\"GID-96\"", "name=\"GID-96-OTHER\"").getBytes("UTF-8"));
    try {
      // Loads the category from the schema and the one scheme file given.
      IDCodeTranslator.refreshCategory("OTHER", dir + "TagDataTranslation.xsd", new String[] { other.getPath() });
      // EPC still translates after OTHER is loaded, so adding a category leaves the schemes of the
      // others in place.
      assertEquals(BINARY, IDCodeTranslator.translate("EPC", TAG_URI, null, "BINARY"));
    } finally {
      // Removal and deletion sit in finally so a failed assertion still leaves only EPC loaded for
      // the other tests.
      IDCodeTranslator.removeCategory("OTHER");
      other.delete();
    }
  }

  @Test
  public void aSchemeOfOneLevelFormatsItsNumbers() throws Exception {
    // a scheme with the binary level only, so each field is named in one option
    String dir = ResourceBundle.getBundle("oracle.mgd.idcode.config").getString("xmlDirectory") + "/";
    File one = File.createTempFile("scheme", ".xml");
    // (?s) lets "." match newlines, and the greedy ".*" removes everything from the TAG_ENCODING
    // level's start up to the last "</level>" in the file.
    Files.write(one.toPath(), new String(Files.readAllBytes(Paths.get(dir + "GID-96.xml")), "UTF-8")
                .replaceAll("(?s)<level type=\"TAG_ENCODING\".*</level>", "")
                .replace("name=\"GID-96\"", "name=\"GID-96-ONE\"").getBytes("UTF-8"));
    try {
      IDCodeTranslator.refreshCategory("ONE", dir + "TagDataTranslation.xsd", new String[] { one.getPath() });
      // Fields go in as name=value pairs joined by ";", the scheme is picked through the options
      // string, and the requested level is BINARY; the result must equal the same bits as BINARY.
      assertEquals(BINARY, IDCodeTranslator.format("ONE", "generalmanager=95100000;objectclass=12345;serial=400",
                                                   "scheme=GID-96-ONE", "BINARY"));
    } finally {
      IDCodeTranslator.removeCategory("ONE");
      one.delete();
    }
  }

  @Test
  public void rejectsFieldAboveMaximumAndUnknownCategory() throws Exception {
    assertEquals("urn:epc:id:gid:1.2.3", IDCodeTranslator.format("EPC",
        "generalmanager=1;objectclass=2;serial=3", "scheme=GID-96", "PURE_IDENTITY"));
    // a serial that needs more than its 36 bits
    try {
      // 68719476736 is 2^36, one more than the largest 36-bit value, 68719476735, so the field
      // cannot fit.
      IDCodeTranslator.format("EPC", "generalmanager=1;objectclass=2;serial=68719476736",
                              "scheme=GID-96", "BINARY");
      fail("serial above its maximum formatted");
    } catch (TDTFieldAboveMaximum expected) {
    }
    try {
      // "NONE" was never loaded as a category, so TDTCategoryNotFound is expected before any
      // scheme is looked at.
      IDCodeTranslator.translate("NONE", TAG_URI, null, "BINARY");
      fail("unknown category translated");
    } catch (TDTCategoryNotFound expected) {
    }
  }

  @Test
  public void epcSchemeConvertsToTheTranslatorsScheme() throws Exception {
    // The binary level carries a tagLength attribute and lists tagLength among its required
    // parameters; its field's decimalMaximum, 9223372036854775808, is one more than
    // Long.MAX_VALUE.
    String level = "<level type='BINARY' tagLength='96' requiredFormattingParameters='filter, tagLength'>"
                   + "<option grammar='x'><field seq='1' name='serial' characterSet='[01]*'"
                   + " decimalMaximum='9223372036854775808' decimalMinimum='0'/></option></level>";
    // In the converted document the field's parent is the option and the option's parent is the
    // level.
    Element field = (Element) convert("0.04", level).getElementsByTagName("field").item(0);
    Element converted = (Element) field.getParentNode().getParentNode();
    // Conversion drops tagLength both as an attribute and from the required parameter list,
    // leaving "filter" only.
    assertFalse(converted.hasAttribute("tagLength"));
    assertEquals("filter", converted.getAttribute("requiredFormattingParameters"));
    // The too-large maximum is dropped from the field, while the minimum of 0 is kept.
    assertFalse(field.hasAttribute("decimalMaximum"));
    assertEquals("0", field.getAttribute("decimalMinimum"));
    // A document of version 1.0 converts to an empty document: it has no first child at all.
    assertNull(convert("1.0", level).getFirstChild());
  }

  /**
   * Wraps one level in a one-scheme epcTagDataTranslation document with the given version, parses
   * it with the Oracle DOM parser and returns what epcToOracleScheme makes of it.
   */
  private static XMLDocument convert(String version, String level) throws Exception {
    String epc = "<epcTagDataTranslation version='" + version + "'><scheme name='GID-96'>" + level
                 + "</scheme></epcTagDataTranslation>";
    DOMParser parser = new DOMParser();
    parser.parse(new ByteArrayInputStream(epc.getBytes("UTF-8")));
    return IDCodeTranslator.epcToOracleScheme(parser.getDocument());
  }
}
