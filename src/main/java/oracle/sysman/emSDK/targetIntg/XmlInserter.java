package oracle.sysman.emSDK.targetIntg;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Adds a fragment of XML to a file in place, just before the end tag of its root element, and
 * leaves the rest of the file as it was.
 */
public class XmlInserter
{
  /**
   * @param xmlFile path of the XML file to change
   * @param fragmentFile path of the file whose content is inserted
   * @param rootTag name of the root element of <code>xmlFile</code>
   * @exception IOException if a file cannot be read or written, or the end tag is missing
   */
  public static void insert(String xmlFile, String fragmentFile, String rootTag)
    throws IOException
  {
    File target = new File(xmlFile);
    String doc = new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
    String fragment = new String(Files.readAllBytes(new File(fragmentFile).toPath()),
                                 StandardCharsets.UTF_8);

    String endTag = "</" + rootTag + ">";
    int pos = doc.lastIndexOf(endTag);
    if (pos < 0)
    {
      ResourceBundle rb = ResourceBundle.getBundle(CoreConfigMsg.class.getName(),
                                                   Locale.getDefault());
      throw new IOException(MessageFormat.format(rb.getString(CoreConfigMsgID.NO_END_TAG),
                                                 new Object[] {endTag, xmlFile}));
    }

    StringBuilder sb = new StringBuilder(doc.length() + fragment.length());
    sb.append(doc, 0, pos).append(fragment).append(doc.substring(pos));
    Files.write(target.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
  }
}
