/*
 * Parser variant for target metadata files: it reports TargetMetadata as its root, takes a
 * ready-made MultiHandler from TargetMetadataHandler, and labels messages with the file being
 * read. While logging is started, output of the emd.targets log4j category is written as level and
 * message to an ErrorWriter around the parser's error handler; stopErrorLogging needs a prior
 * startErrorLogging.
 */
package oracle.sysman.emx.telint;

import java.io.File;

import oracle.sysman.emSDK.emd.dtd.TargetMetadataHandler;
import oracle.sysman.emSDK.xml.MultiHandler;

import org.apache.log4j.Category;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;

/**
 * This class represents the xml parser for the target metadata
 * file.
 */

public class XmlParserTargetMetadata extends XmlParser {

  private WriterAppender m_appender;
  private Category m_categoryTargets;
  
  public XmlParserTargetMetadata ()
  {
  }

  public void startErrorLogging()
  {
    m_categoryTargets = Category.getInstance("emd.targets");
    m_appender =
      new WriterAppender(new PatternLayout("%p - %m"), new ErrorWriter( getErrorHandler() ));
    m_categoryTargets.addAppender(m_appender);
  }

  public void stopErrorLogging()
  {
    m_categoryTargets.removeAppender(m_appender);
  }
  
  public String getDtdRootName()
  {
    return (XmlParserFactory.DTD_ROOT_TARGET_METADATA);
  }


  public MultiHandler getMultiHandler()
  {
      MultiHandler handler = null;
      handler = TargetMetadataHandler.createMetaDataHandler();
      return (handler);
  }


  /**
   * Both labels end in ": ", matching the way XmlParserErrorHandler prepends its context with no
   * separator.
   */
  public String getXmlContext(File xmlFile)
  {
      if (xmlFile == null)
      {
        return ("<target metadata xml file>: ");
      }
      else
      {
        return ("<xml_file=" + xmlFile  + ">: ");
      }
  }

}
