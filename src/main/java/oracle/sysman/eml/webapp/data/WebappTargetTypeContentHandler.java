/*
 * Builds, while a SAX parse runs, a table that maps each targetType element's id attribute to a
 * list of WebappKeyMetric objects. Each metric element is turned into one metric and added to the
 * list of the most recent targetType, so the handler depends on document order. Warnings and
 * recoverable errors are only logged.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the webappTargetTypes.xml config into a table of key metrics
 * per target type.
 */

class WebappTargetTypeContentHandler extends DefaultHandler
{
   private static final Category s_log = 
      Category.getInstance( WebappTargetTypeContentHandler.class );

  /**
   * Stays null until the first targetType element, so getKeyMetricTable returns null for a
   * document without one.
   */
  private HashMap m_metricTable;

  private String m_type;
  private ArrayList m_metrics;

  public WebappTargetTypeContentHandler() 
  {
  }

  public HashMap getKeyMetricTable() 
  {
     return m_metricTable;
  }

  @Override
  public void startElement(String uri, String name,
                           String qName, Attributes atts) {

      if ( qName.equals( "targetType" ) ) {
         m_type = atts.getValue( "id" );
         m_metrics = new ArrayList();
         if ( m_metricTable == null ) {
            m_metricTable = new HashMap();
         }
         // A repeated id replaces the earlier list in the table.
         m_metricTable.put( m_type, m_metrics );
      }
      else if ( qName.equals( "metric" ) ) {
         String metName = atts.getValue( "name" );
         String colName = atts.getValue( "column" );
         String catName = atts.getValue( "category" );
         String compSumm = atts.getValue( "componentSummary" );
         boolean isCompSumm = false;
         if ( compSumm != null ) {
            // Boolean.valueOf is true only for "true", ignoring case, so a value such as "yes"
            // gives false.
            isCompSumm = Boolean.valueOf( compSumm ).booleanValue();
         }

         WebappKeyMetric metric = new WebappKeyMetric( 
            m_type, metName, colName, catName, isCompSumm );

         m_metrics.add( metric );
      }
  }

  @Override
  public void endElement(String uri, String name, String qName) {
  }

  public void warning(SAXException e) {
	  s_log.error(e);
  }

  public void error(SAXException e) {
	  s_log.error(e);
  }

  @Override
  public void warning(SAXParseException e) {
	  // Routes to the SAXException overload, which only logs, so parsing goes on.
	  warning( (SAXException) e );
  }

  @Override
  public void error(SAXParseException e) {
	  error( (SAXException) e );
  }

  public void fatalError(SAXException e) {
	  s_log.error(e);
  }

}
