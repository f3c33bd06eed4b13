/*
 * Parses a chart-description XML document with SAX and turns it into the data for a chart
 * description page. startElement stores the emChart attributes, the column header labels and each
 * row's values in shared fields as the elements arrive. After parsing, getChartDescTable builds a
 * TableBean over the collected rows and returns it in a DictionaryData together with localized
 * title, chart type and orientation texts. getChartDescTable must only be called after the emChart
 * element has been seen, since it reads the dataAvailable, chartType and orientation values
 * without null checks.
 */
package oracle.sysman.emSDK.chart;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

class EmChartBeanContentHandler extends DefaultHandler implements EmChartConstants
{
  private static final Category s_log = Category.getInstance(EmChartBeanContentHandler.class);

  private ArrayList m_headers = new ArrayList();
  private ArrayList m_data = new ArrayList();
  private String m_title;
  private String m_subtitle;
  private String m_chartType;
  private String m_orientation;
  private String m_dataAvailable;
  /**
   * Row being filled by the current rowData element; m_colIndex is the next slot to write in it.
   */
  private Object[] m_row;
  private int m_colIndex;
  private Locale m_locale;

  public EmChartBeanContentHandler(Locale locale)
  {
    m_locale = locale;
  }

  public DictionaryData getChartDescTable()
  {
    DictionaryData dd[] = null;
    // The localized labels come from the ChartMsg bundle for the locale given to the constructor.
    ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(),m_locale);

    if ((m_data == null) || (m_data.size() == 0))
    {
      // With no rows, a one-slot array is used whose only entry stays null.
      dd = new DictionaryData[1];
    }
    else
    {
      dd = new DictionaryData[m_data.size()];
      for (int i = 0; i < m_data.size(); i++)
      {
        dd[i] = new DictionaryData();
        Object[] row = (Object[])m_data.get(i);
        for (int j = 0; j < row.length; j++)
        {
          if (row[j] == null)
          {
            // A missing value is stored as a single space so the cell renders blank.
            dd[i].put("col" + j, " ");
          }
          else
          {
            dd[i].put("col" + j, row[j]);
          }
        }
      }
    }

    ArrayDataSet tableData = new ArrayDataSet(dd);

    TableBean table = new TableBean("chartDataTable", tableData);
    TableStyle numberFormat = TableStyle.getNumberFormat();
    TableStyle textFormat = TableStyle.getTextFormat();

    // Use the headers as column and column header labels
    String[] headers = new String[m_headers.size()];
    DataObject[] columnFormatArray = new DataObject[m_headers.size()];
    for (int i = 0; i < m_headers.size(); i++)
    {
      headers[i] = (String)m_headers.get(i);
      // The first column is formatted as text and every later column as a number, e.g. headers
      // [Time, CPU, Memory] give text, number, number.
      if (i > 0)
      {
        columnFormatArray[i] = numberFormat;
      }
      else
      {
        columnFormatArray[i] = textFormat;
      }
      // Each column stamps the key "col" + i, which matches the keys written into each row's
      // DictionaryData above.
      table.addIndexedChild(new DataTextNode("col" + i));
    }
    ArrayDataSet columnHeaderData = new ArrayDataSet(headers, "text");

    // Initialize the beans columnData and formatting properties.
    table.setSummary(rb.getString("CHART_DATA"));
    table.setColumnHeaderData(columnHeaderData);
    table.setColumnHeaderStamp(new DataTextNode("text"));
    ArrayDataSet allColumnFormatSet = new ArrayDataSet(columnFormatArray);
    table.setColumnFormats(allColumnFormatSet);

    // Create a dictionary with the table and other data to be passed to the chartDesc page.
    DictionaryData data = new DictionaryData();
    // The table is stored under the key "chartDataTable"; the other entries are strings for the
    // page.
    data.put("chartDataTable", table);

    if (m_title == null)
    {
      data.put("title", " ");
    }
    else
    {
      data.put("title", m_title);
    }

    if (m_subtitle == null)
    {
      data.put("subtitle", " ");
    }
    else
    {
      data.put("subtitle", m_subtitle);
    }

    // Tell the chartDesc page whether or not the data is available.
    if (m_dataAvailable.equalsIgnoreCase("false"))
    {
      data.put("dataAvailable", "false");
    }
    else
    {
      data.put("dataAvailable", "true");
    }

    if (m_chartType.equals("timeSeriesChart"))
    {
      data.put("chartType", rb.getString("TIME_SERIES_CHART"));
    }
    else if (m_chartType.equals("barChart"))
    {
      data.put("chartType", rb.getString("BAR_CHART"));
    }
    else if (m_chartType.equals("pieChart"))
    {
      data.put("chartType", rb.getString("PIE_CHART"));
    }
    else if (m_chartType.equals("timeSeriesBarChart"))
    {
      data.put("chartType", rb.getString("TIME_SERIES_BAR_CHART"));
    }
    else
    {
      data.put("chartType", " ");
    }

    // Any orientation other than "horizontal" is shown as vertical.
    if (m_orientation.equals("horizontal"))
    {
      data.put("orientation", rb.getString("HORIZONTAL"));
    }
    else
    {
      data.put("orientation", rb.getString("VERTICAL"));
    }

    // The page header uses a separate no-title message when there is no title; otherwise the title
    // fills the first placeholder of message "5005".
    if (m_title == null)
    {
      data.put("pageHeaderText", rb.getString("TEXT_DESCRIPTION_NO_TITLE"));
    }
    else
    {
      data.put("pageHeaderText", MessageFormat.format(rb.getString("5005"),
                                                      (Object[])(new String[] {m_title})));
    }


    return data;
  }

  public void startElement(String uri,
                           String name,
                           String qName,
                           Attributes atts)
  {
    if (qName.equals("emChart"))
    {
      m_title = atts.getValue("title");
      m_subtitle = atts.getValue("subtitle");
      m_chartType = atts.getValue("chartType");
      m_orientation = atts.getValue("orientation");
      m_dataAvailable = atts.getValue("dataAvailable");
    }
    else if (qName.equals("chartColumn"))
    {
      // Ignored.
    }
    else if (qName.equals("columnHeader"))
    {
      m_headers.add(atts.getValue("displayLabel"));
    }
    else if (qName.equals("rowData"))
    {
      // The row is sized by the headers seen so far, so all columnHeader elements must come before
      // the first rowData.
      m_row = new Object[m_headers.size()];
      m_colIndex = 0;
    }
    else if (qName.equals("columnData"))
    {
      // The displayLabels of the fields are ignored; only the values are stored.
      // A row is complete once it has a value for every column header.
      m_row[m_colIndex] = atts.getValue("value");
      m_colIndex++;

      // A row is kept only when its value count reaches the header count; a rowData element with
      // fewer columnData values is never added to m_data.
      if (m_colIndex == m_headers.size())
      {
        m_data.add(m_row);
      }
    }
    else if (qName.equals("threshold"))
    {
      // Thresholds are only logged.
      s_log.info(atts.getValue("displayLabel"));
      s_log.info(atts.getValue("value"));
    }
  }

  /**
   * Nothing is done at element end; all state changes happen in startElement.
   */
  public void endElement(String uri,
                         String name,
                         String qName)
  {
  }

  public void warning(SAXException e)
  {
    s_log.error("EmChartBeanContentHandler.warning: EXCEPTION = " + e.toString(), e);
  }

  public void error(SAXException e)
  {
    s_log.error("EmChartBeanContentHandler.error: EXCEPTION = " + e.toString(), e);
  }

  @Override
  public void warning(SAXParseException e)
  {
    // The SAXParseException callbacks from DefaultHandler forward to the SAXException overloads,
    // so parse warnings and errors are logged the same way as any other SAX exception.
    warning((SAXException)e);
  }

  @Override
  public void error(SAXParseException e)
  {
    error((SAXException)e);
  }

  public void fatalError(SAXException e)
  {
    s_log.error("EmChartBeanContentHandler.fatalError: EXCEPTION = " + e.toString(), e);
  }
}
