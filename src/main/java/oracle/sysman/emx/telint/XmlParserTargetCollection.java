/*
 * Parser variant for target collection files: it names TargetCollection as its root, builds a
 * MultiHandler holding a collection handler and a schedule handler, and labels messages with the
 * file being read. While logging is started, output of the emd.collector and emd.scheduler log4j
 * categories is formatted as level and message and written to an ErrorWriter built on the parser's
 * error handler. stopErrorLogging uses the fields that startErrorLogging creates, so it must come
 * after it.
 */
package oracle.sysman.emx.telint;

import java.io.File;

import oracle.sysman.emSDK.emd.dtd.CollectionHandler;
import oracle.sysman.emSDK.emd.dtd.ScheduleHandler;
import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.MultiHandler;

import org.apache.log4j.Category;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;

/**
 * This class represents the xml parser for the target collection
 * file.
 */

public class XmlParserTargetCollection extends XmlParser {

  private WriterAppender m_appender;
  private Category m_categoryCollector;
  private Category m_categoryScheduler;
  
  
   public XmlParserTargetCollection ()
   {
   }

   public void startErrorLogging()
   {
     m_categoryCollector = Category.getInstance("emd.collector");
     m_categoryScheduler = Category.getInstance("emd.scheduler");
     // One appender is shared by both categories, so stopErrorLogging detaches it from each with
     // the same reference.
     m_appender =
       new WriterAppender(new PatternLayout("%p - %m"), new ErrorWriter( getErrorHandler() ));
     m_categoryCollector.addAppender(m_appender);
     m_categoryScheduler.addAppender(m_appender);
   }

   public void stopErrorLogging()
   {
     m_categoryCollector.removeAppender(m_appender);
     m_categoryScheduler.removeAppender(m_appender);
   }
   

  public String getDtdRootName()
  {
     return (XmlParserFactory.DTD_ROOT_TARGET_COLLECTION);
  }


  public MultiHandler getMultiHandler()
  {
      MultiHandler handler =  new MultiHandler();
      try 
      {
          handler.registerHandler(new CollectionHandler( true ));
          handler.registerHandler(new ScheduleHandler());
      } 
      catch (AlreadyRegisteredException e) 
      {
          // The handler is still returned, holding whatever was registered before the exception.
          m_errHdlr.nonParseError("INTERNAL ERROR: handler already registered in getMultiHandler");
      }
      return (MultiHandler) handler;

  }



  /**
   * A null file gets the default collection label; both labels end in ": " so they read correctly
   * when used as an error-handler context prefix.
   */
  public String getXmlContext(File xmlFile)
  {
    if (xmlFile == null)
    {
      return ("<default collection xml file>: ");
    }
    else
    {
      return ("<xml_file=" + xmlFile  + ">: ");
    }
  }

  
  

}
