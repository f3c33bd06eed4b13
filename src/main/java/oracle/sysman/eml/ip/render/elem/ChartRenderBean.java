package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Render bean for chart content.
 */
public class ChartRenderBean extends RenderBean
{
  /**
   * Constructor.
   */
  public ChartRenderBean( HttpServletRequest request )
  {
    m_rb = NLSUtil.getBundle( IPMsg.class.getName(), request );
  }

  /**
   * @see RenderBean#getDataToStore
   */
  public Serializable getDataToStore()
  {
    return m_elemData;
  }

  /**
   * @see RenderBean#setDataFromStore
   */
  public void setDataFromStore( Object obj, String savingOMSTimezone )
  {
    if ( obj instanceof HashMap )
    {
      m_elemData = (HashMap) obj;

      ArrayList chartData = (ArrayList) m_elemData.get( CHART_DATA );
      // the copy's data, drawn as it was generated
      m_chartData = chartData;
      m_columnData = (ArrayList) m_elemData.get( COLUMNS );
      for ( int row = 0; row < chartData.size(); row++ )
      {
        Object[] objects = (Object[]) chartData.get( row );
        for ( int col = 0; col < objects.length; col++ )
        {
          // if object[col] instanceof Date, we need to convert from saving
          // oms timezone to reproducing oms timezone
          if ( objects[col] instanceof Date )
          {
            objects[col] = IPUtils.normalizeDate((Date)objects[col], savingOMSTimezone);
          }
        }
      }
    }
  }

  /**
   * @see RenderBean#setParameters
   */
  public void setParameters( ServletContext context, HttpServletRequest request,
                             HashMap paramMap )
  {
    String s = null;

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.chartType" );
    if ( s != null )
    {
      setChartType( s );
    }

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.sqlStatement" );
    if ( s != null )
    {
      setSqlStatement( s );
    }

    // A SQL entry may be referenced by name instead of its full text; the
    // text is then looked up by that name. If no named statement is given,
    // the fully specified sqlStatement value is used.
    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.NamedSqlStatement" );
    if ( s != null )
    {
      setSqlNamedStatementName( s );
    }

    if ( paramMap.get( "oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql" ) != null &&
         "true".equalsIgnoreCase( (String) paramMap.get(
                                      "oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql" ) ) )
    {
      setSqlStatementType( "sqlStatementTypePLSQL" );
    }
    else
    {
      setSqlStatementType( "sqlStatementTypeSQL" );
    }

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.height" );
    if ( s != null )
    {
      setHeight( s );
    }

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.legendPosition" );
    if ( s != null )
    {
      setLegendPosition( s );
    }

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.width" );
    if ( s != null )
    {
      setWidth( s );
    }

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.fill" );
    if ( s != null )
    {
      setFill( s );
    }

    s = (String) paramMap.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.stacked" );
    if ( s != null )
    {
      setStacked( s );
    }
    if (context != null && request != null)
    {
      // set the named SQL statement text if one exists
      m_sqlNamedStatementValue = ElemUtil.getNamedSqlStatementValue(context, request, m_sqlNamedStatementName);
    }
  }

  public void setParameters ( HashMap paramMap )
  {
    setParameters(null, null, paramMap);
  }

  protected String getQueryString( ServletContext context, HttpServletRequest request,
                                   HashMap params, IPTarget[] targets )
  {
    // For charts, the sql statement to be used is the one specified
    // in the element parameters, not that passed in as a parameter.
    return getSqlStatement();
  }

  protected boolean validateParameters( ServletContext context,
                                        HttpServletRequest request, HashMap params, IPTarget[] targets )
  {
    String query = getQueryString( context, request, params, targets );

    if ( query == null )
    {
      setErrorWithString( request, m_rb.getString( "CHART_MISSING_SQL" ), "info" );

      return false;
    }

    return true;
  }

  protected Connection getConnection( ServletContext context, HttpServletRequest request )
    throws SQLException
  {
    Connection conn = null;
    ConnectionService connSrv = null;

    connSrv = (ConnectionService) ServiceUtil.getService( context, ConnectionService.class.getName() );
    conn = connSrv.getConnection( request );

    return conn;
  }

  protected PreparedStatement getStatement( Connection conn, HashMap params,
                                            IPTarget[] targets, String query ) throws SQLException
  {
    PreparedStatement stmt = ElemUtil.getStatementWithTargetBinding( m_locale, m_dlfLocale,
                                                                     conn, params, targets, query );
    return stmt;
  }

  protected ResultSet getResultSet( Connection conn, PreparedStatement stmt ) throws SQLException
  {
    ResultSet rs = null;

    if ( stmt instanceof OracleCallableStatement )
    {
      stmt.execute();
      rs = ( (OracleCallableStatement) stmt ).getCursor( 1 );
    }
    else
    {
      rs = stmt.executeQuery();
    }

    return rs;
  }

  protected IPTarget[] getTargets()
  {
    return m_targets;
  }

  protected ArrayList processResultSet( HttpServletRequest request, ResultSet result,
                                        ArrayList columnData, HashMap params ) throws SQLException
  {
    ArrayList chartData = new ArrayList();

    // Now iterate through the result set rows and populate the chartData array.
    long numRows = 0;
    while ( result.next() && numRows < getMaxNumberOfRowsAllowed() )
    {
      // The number of rows is limited to the maximum number of rows allowed
      // (10,000 by default).
      numRows++;

      // Iterate over each column of the current row.
      Object[] objects = new Object[columnData.size()];
      chartData.add( objects );
      for ( int col = 0; col < columnData.size(); col++ )
      {
        Object obj = null;

        HashMap colMap = (HashMap) columnData.get( col );
        String type = (String) colMap.get( ChartRenderBean.TYPE_KEY );

        if ( ! type.equals( "DATE" ) && ! type.startsWith( "TIMESTAMP" ) )
        {
          // If this column is not a date type, then just get the string value.
          obj = result.getString( col + 1 );
        }
        else
        {
          // If this column is a date type, then get a timestamp value, since
          // that's the only way I can find to get the milliseconds value,
          // then construct a java Date object.
          Timestamp ts = result.getTimestamp( col + 1 );
          if ( ts != null )
          {
            Date dt = new Date( ts.getTime() );
            obj = dt;

            if ( m_targets != null && m_targets.length == 1 && isAdjustTZ() )
            {
              // If we're allowed to adjust timezones, then we have one target
              // and this is the EM timeTagUnit element on the dashboard page,
              // so update the date object to be adjusted to the target timezone.
              String targetTZ = m_targets[0].getTZ();
              String elementTZ = ElemUtil.getElementTimeZone( params );
              obj = IPUtils.adjustDateToTimezone( (Date) obj, targetTZ, elementTZ );
            }
          }
        }

        // Now set the current column value in the array of column values
        // of the current row.
        objects[col] = obj;
      }
    }

    return chartData;
  }

  protected ArrayList processColumnData( ResultSetMetaData rsmd ) throws SQLException
  {
    return processColumnData( null, rsmd );
  }

  protected ArrayList processColumnData( Connection conn, ResultSetMetaData rsmd ) throws SQLException
  {
    // Now, enumerate the column metadata and populate the columnData array.
    ArrayList columnData = new ArrayList();
    for ( int i = 0; i < rsmd.getColumnCount(); i++ )
    {
      HashMap col = new HashMap();
      String colType = rsmd.getColumnTypeName( i + 1 );
      String colLabel = rsmd.getColumnLabel( i + 1 );
      col.put( ChartRenderBean.TYPE_KEY, colType );
      col.put( ChartRenderBean.COLUMN_LABEL_KEY, colLabel );
      if ( i == 0 )
      {
        col.put( ChartRenderBean.IS_KEY_KEY, "true" );
      }
      else
      {
        col.put( ChartRenderBean.IS_KEY_KEY, "false" );
      }

      if ( i == 1 && ( getChartType().equals( "timeSeriesChart" ) ||
                       getChartType().equals( "timeSeriesBarChart" ) ) )
      {
        // For time series charts, the second value (index 1) is a date, which
        // needs to be displayed in different time zones, so mark it as the time
        // column.
        col.put( ChartRenderBean.IS_TIME_COLUMN_KEY, "true" );
      }
      else
      {
        col.put( ChartRenderBean.IS_TIME_COLUMN_KEY, "false" );
      }

      col.put( ChartRenderBean.SOURCE_INDEX_KEY, "" + i );

      // Mark the column as a subchart column if its index matches the
      // subchart column index.
      col.put( ChartRenderBean.IS_SUBCHART_KEY, "false" );
      {
        if ( getSubchartColumnIndex() != null )
        {
          try
          {
            int colIndex = Integer.parseInt( getSubchartColumnIndex() );
            if ( colIndex == i )
            {
              col.put( ChartRenderBean.IS_SUBCHART_KEY, "true" );
            }
          }
          catch ( Exception e )
          {
            // ignore;
          }
        }
      }
      
      // Only bar and line charts get a display label.
      if ( getChartType().equals( "barChart" ) ||
           getChartType().equals( "lineChart" ) )
      {
        // For bar and line charts, use the column name as the display label.
        String colName = rsmd.getColumnName( i + 1 );
        col.put( ChartRenderBean.DISPLAY_LABEL_KEY, colName );
      }
      else
      {
        col.put( ChartRenderBean.DISPLAY_LABEL_KEY, "" );
      }

      columnData.add( col );
    }

    return columnData;
  }

  /**
   * Prepare the render bean data using the specified inputs. This method needs to be
   * called before any of the get* methods of this class are called to get
   * the render bean field values.
   *
   * @param context  The servlet context.
   * @param request  The JSP page request.
   * @param targets  The IP targets to render data on.
   * @param params   A HashMap of name-value pairs that identify the chart parameters.
   */
  public void prepareData( ServletContext context, HttpServletRequest request,
                           IPTarget[] targets, HashMap params )
  {
    m_locale = NLSUtil.getClientLocale( request );
    m_dlfLocale = NLSUtil.getClientLocale( request, 1 );
    if ( m_elemData != null )
    {
      // Data already initialized
      initFields( context, request, params, m_elemData );

      return;
    }

    m_targets = targets;

    // Validate the parameters passed in (here, validation means to get
    // the sql statement and ensure that it's not null).
    if ( ! validateParameters( context, request, params, targets ) )
    {
      return;
    }

    String query = getQueryString( context, request, params, targets );                                 
    if ( query == null )
    {
      ResourceBundle rb = NLSUtil.getBundle( IPMsg.class.getName(), request );
      setErrorWithString( request, rb.getString( "CHART_MISSING_SQL" ), "info" );

      return;
    }

    if ( params.get( "oracle.sysman.eml.ip.render.elem.adjustTimes" ) != null )
    {
      // If we're allowed to adjust timezones, then we have one target
      // and this is the EM timeTagUnit element on the dashboard page,
      // so update the date object to be adjusted to the target timezone.
      setIsAdjustTZ();
    }

    // The subchart column index is needed when processing the column data.
    m_subchartColumnIndex = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.subchartColumnIndex" );

    ConnectionService connSrv = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;

    ArrayList chartData = null;
    ArrayList columnData = null;

    // Try to get a database connection and execute a query.
    try
    {
      conn = getConnection( context, request );
      stmt = getStatement( conn, params, targets, query );
      result = getResultSet( conn, stmt );

      // Get result set metadata
      ResultSetMetaData rsmd = result.getMetaData();

      // Now, enumerate the column metadata and populate the columnData array.
      // This must be done before processing the result set.
      columnData = processColumnData( conn, rsmd );

      // Now iterate through the result set rows and populate the chartData array.
      chartData = processResultSet( request, result, columnData, params );

      m_elemData = new HashMap( 2 );
      m_elemData.put( ChartRenderBean.CHART_DATA, chartData );
      m_elemData.put( ChartRenderBean.COLUMNS, columnData );
    }
    catch ( SQLException e )
    {
      // An error occurred while executing the SQL. Set an error in the
      // local bean so the JSP can produce an error to display to the user.
      setErrorWithException( request, e, "error" );
    }
    catch ( Exception e )
    {
      // If we got an exception, we can't display the chart; log it and
      // set an error for the JSP to display.
      s_log.error( e );
      setErrorWithString( request, e.toString(), "error" );
    }
    finally
    {
      // Always close the connection, statement result so we don't leak connections.
      closeConnection( conn, stmt, result );
    }

    if ( m_elemData != null )
    {
      // Data initialized
      initFields( context, request, params, m_elemData );
    }
  }

  protected void closeConnection( Connection conn, PreparedStatement stmt, ResultSet result )
  {
    JDBCUtil.close( conn, stmt, result );
  }

  protected String getAnnotationMessage( HttpServletRequest request, HashMap params )
  {
    // get the value of the messageId param to see if we have a display message
    String msgid =  (String) params.get(
      "oracle.sysman.eml.ip.render.elem.ChartParamController.annotationMessageMsgid");
    return ElemUtil.getStringFromBundle( m_paramResourceBundle, msgid, null );
  }
  
  /**
   * Initialize various fields needed for the chart, such as timezone, ranges,
   * and other miscellaneous parameters.
   */
  private void initFields( ServletContext context, HttpServletRequest request,
                           HashMap params, Object data )
  {
    HashMap elemData = (HashMap) data;

    if ( data != null )
    {
      m_chartData = (ArrayList) elemData.get( ChartRenderBean.CHART_DATA );
      m_columnData = (ArrayList) elemData.get( ChartRenderBean.COLUMNS );
    }

    if ( m_initted == false )
    {
      m_initted = true;

      // See if we are setting the m_xAxisMax and m_xAxisMin fields, that are
      // needed for certain charts (timeseriesbarchart).
      if ( "timeSeriesBarChart".equals( m_chartType ) &&
           m_chartData != null && m_chartData.size() > 0 )
      {
        if ( m_chartData.size() <= ChartRenderBean.ALIGN_WHOLE_AXIS_MIN_POINTS )
        {
          Object[] firstRow = (Object[]) m_chartData.get( 0 );
          Object[] lastRow = (Object[]) m_chartData.get( m_chartData.size() - 1 );

          // Date values are in the second column (index 1)
          int dateColumn = 1;

          if ( firstRow[dateColumn] instanceof Date )
          {
            m_xAxisMin = (Date) firstRow[dateColumn];
          }
  
          if ( lastRow[dateColumn] instanceof Date )
          {
            m_xAxisMax = (Date) lastRow[dateColumn];
          }
  
          if ( null != m_xAxisMin && null != m_xAxisMax )
          {
            m_timeLabelAlignment = "wholeXAxis";
            int numKeys = 1;
            // Count the number of subcharts (based on key value)
            HashSet hashSet = new HashSet();
            for ( int i = 0; i < m_chartData.size(); i++ )
            {
              Object[] curRow = (Object[]) m_chartData.get( i );
              hashSet.add( curRow[0] );
            }

            numKeys = hashSet.size();

            if ( numKeys > 1 )
            {
              m_xAxisMax = new Date( m_xAxisMax.getTime() + 60000 * numKeys );
            }
            else if ( m_xAxisMin.getTime() == m_xAxisMax.getTime() )
            {
              // move xAxis min back by one minute
              m_xAxisMin =  new Date( m_xAxisMin.getTime() - 60000 );
            }
          }
        }
      }

      // Get the resource bundle param. This, as well as the name of the Y
      // axis label, may be specified in the parameters.
      String rbName = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.resourceBundle" );

      // Get the X axis range, if specified in the parameters.
      try
      {
        Object obj = params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.xAxisMinDate" );
        if ( obj != null )
        {
          if ( obj instanceof Date )
          {
            m_xAxisMin = (Date) obj;
          }
          else if ( obj instanceof String )
          {
            // assume the date has a long representation
            long l = Long.parseLong( (String) obj );
            m_xAxisMin = new Date( l );
          }
        }

        obj = params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.xAxisMaxDate" );
        if ( obj != null )
        {
          if ( obj instanceof Date )
          {
            m_xAxisMax = (Date) obj;
          }
          else if ( obj instanceof String )
          {
            // assume the date has a long representation
            long l = Long.parseLong( (String) obj );
            m_xAxisMax = new Date( l );
          }
        }
      }
      catch ( Exception e )
      {
        s_log.error( e );
      }

      // Get the index of the column that is used as the subchart key.
      m_subchartColumnIndex = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.subchartColumnIndex" );

      // If ths chart is a pie chart and we are asked to show the percent (and label)
      // on each pie slice, get that value.
      if ( params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.pieShowSlicePercentLabels" ) != null )
      {
        m_showSlicePercentLabels = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.pieShowSlicePercentLabels" );
      }

      // If ths chart is a pie chart and we are asked to show the value in the legend
      if ( params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.pieValuesInLegend" ) != null )
      {
        m_pieValuesInLegend = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.pieValuesInLegend" );
      }

      // If this chart has the translateKeyValues parameter set to true, then
      // we will use the chart key column values to lookup translated text strings
      // in the associated resource bundle file.
      if ( params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.translateKeyValues" ) != null &&
           params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.translateKeyValues" ).equals( "true" ) )
      {
        m_translateKeyValues = true;
      }

      // See if a date format pattern is given for formatting the date keys
      // of bar charts.
      if ( params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.barChartConvertDateStringLocale" ) != null )
      {
        m_barChartConvertDateStringLocale = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.barChartConvertDateStringLocale" );
      }
      else
      {
        m_barChartConvertDateStringLocale = null;
      }

      // Get the Y axis label, if specified in the parameters. If a resource
      // bundle is specified, the label is used as a lookup key in it.
      m_yAxisLabel = (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.yAxisLabel" );

      // Load the resource bundle, if specified, and translate the Y axis label
      if ( rbName != null )
      {
        try
        {
          m_paramResourceBundle = NLSUtil.getBundle( rbName, request );
          if ( m_yAxisLabel != null && m_paramResourceBundle != null )
          {
            String s = m_paramResourceBundle.getString( m_yAxisLabel );

            if ( s != null )
            {
              m_yAxisLabel = s;
            }
          }
        }
        catch ( Exception e )
        {
          // Do nothing.
        }
      }

      m_annotationMessage = getAnnotationMessage(request, params);

      m_annotationStyle =
        (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.annotationMessageStyle" );

      m_visualOrientation =
        (String) params.get( "oracle.sysman.eml.ip.render.elem.ChartParamController.visualOrientation" );
    }
  }

  /**
   * Get the chart element SQL statement.
   */
  public String getSqlStatement()
  {
    // if the sql statement was provided, that is authoritative.
    if ( null != m_sqlStatement )
    {
      return m_sqlStatement;
    }

    // return the cached named sql statement
    return getSqlNamedStatementValue();
  }

  /**
   * Set the chart element SQL statement.
   * @param sqlStatement
   */
  public void setSqlStatement( String sqlStatement )
  {
    m_sqlStatement = sqlStatement;
  }

  /**
   * Get the SQL statement type (sqlStatementTypeSQL or sqlStatementTypePLSQL).
   */
  public String getSqlStatementType()
  {
    return m_sqlStatementType;
  }

  /**
   * Set the SQL statement type (sqlStatementTypeSQL or sqlStatementTypePLSQL).
   */
  public void setSqlStatementType( String sqlStatementType )
  {
    m_sqlStatementType = sqlStatementType;
  }

  /**
   * Set the named sql statement name
   * @param name
   */
  public void setSqlNamedStatementName( String name )
  {
    m_sqlNamedStatementName = name;
  }

  /**
   * Get the named sql statement text
   */
  public String getSqlNamedStatementValue()
  {
    return m_sqlNamedStatementValue;
  }

  /**
   * Get the title of the chart.
   */
  public String getTitle()
  {
    return m_title;
  }

  /**
   * Set the title of the chart.
   */
  public void setTitle( String title )
  {
    m_title = title;
  }

  /**
   * Get the type of the chart (pieChart, barChart, lineChart, timeSeriesChart, timeSeriesBarChart).
   */
  public String getChartType()
  {
    return m_chartType;
  }

  /**
   * Set the type of the chart (pieChart, barChart, lineChart, timeSeriesChart, timeSeriesBarChart).
   */
  public void setChartType( String chartType )
  {
    m_chartType = chartType;
  }

  /**
   * Set the height of the chart.
   */
  public void setHeight( String height )
  {
    m_height = height;
  }

  /**
   * Get the height of the chart.
   */
  public String getHeight()
  {
    return m_height;
  }

  /**
   * Set the width of the chart.
   */
  public void setWidth( String width )
  {
    m_width = width;
  }

  /**
   * Get the width of the chart.
   */
  public String getWidth()
  {
    return m_width;
  }

  /**
   * Set the legend position on the chart.
   */
  public void setLegendPosition( String legendPosition )
  {
    m_legendPosition = legendPosition;
  }

  /**
   * Get the legend position on the chart.
   */
  public String getLegendPosition()
  {
    return m_legendPosition;
  }

  /**
   * Set the fill.
   */
  public void setFill( String fill )
  {
    m_fill = fill;
  }

  /**
   * Get the fill.
   */
  public String getFill()
  {
    return m_fill;
  }

  /**
   * Set the chart stacked option.
   */
  public void setStacked( String stacked )
  {
    m_stacked = stacked;
  }

  /**
   * Get the chart stacked option.
   */
  public String getStacked()
  {
    return m_stacked;
  }

  /**
   * Get the chart data source object (including labels and values for the chart).
   */
  public ChartDataSource getChartDataSource()
  {
    if ( m_chartDisplayData == null )
    {
      // Try to create a SimpleChartDataSource class using the fetched chart data.
      ArrayList rows = null;

      if ( m_paramResourceBundle != null && m_translateKeyValues == true && 
           m_chartData != null )
      {
        // If the key column of the chart data is to be translated, we have to
        // use the resource bundle to construct a new chart data set, since the
        // chart data from the database only contains the untranslated key.
        rows = new ArrayList();
        for ( int i = 0; i < m_chartData.size(); i++ )
        {
          Object[] origRow = (Object[]) m_chartData.get( i );
          String val = null;
          Date valDate = null;
          Object origObj = origRow[0];
          try
          {
            if ( origObj instanceof String )
            {
              val = (String) origObj;
              val = m_paramResourceBundle.getString( val );
            }
            else if ( origObj instanceof Date )
            {
              // use the requested locale and SimpleDateFormat in creating value labels
              valDate = (Date) origObj;
              String dateFmtPattern = m_defLocaleDateFmt;
              
              // use the date format pattern provided for bar charts
              if ( null != m_barChartConvertDateStringLocale && 
                    m_barChartConvertDateStringLocale.trim().length() > 0 &&
                    "barChart".equals( m_chartType ) )
              {
                dateFmtPattern = m_barChartConvertDateStringLocale;
              }
              
              // always translates
              try 
              {
                SimpleDateFormat tempDtFmt = new SimpleDateFormat( dateFmtPattern, 
                                                                   m_locale );
                val = tempDtFmt.format( valDate );
              }
              catch ( Exception exception )
              {
                // just rethrow
                s_log.error( exception );
                throw exception;
              }
            }

            // Create a new row with the first (key) column being translated
            // text and the other columns copied from the original row.

            // Note: we cannot just create a new Object[] array of 2 objects for
            // the translated value and the chart value. This is because the row
            // can also have subchart values in it, so the x-axis keys for different
            // subcharts can be properly aligned. Just index extra columns after
            // the translated key and value (which start at column 0).
            Object[] newRow = new Object[origRow.length];
            for ( int icol = 0; icol < origRow.length; icol++ )
            {
              newRow[icol] = origRow[icol];
            }
            newRow[0] = val;
            rows.add( newRow );
          }
          catch ( Exception e )
          {
            // If we cannot find the key, we'll just use it as-is. This
            // can happen if a key is parameterized, such as <something>=<value>
            rows.add( m_chartData.get( i ) );
          }
        }
      }
      else
      {
        // Key values do not need translation.
        rows = m_chartData;
      }

      // Try to create the chart data source, with possibly translated keys.
      try
      {
        m_chartDisplayData = new SimpleChartDataSource( rows );
      }
      catch ( Exception e )
      {
        s_log.error( e );
      }
    }

    return m_chartDisplayData;
  }

  /**
   * Get the column data to be displayed for the chart.
   */
  public ArrayList getColumnData()
  {
    if ( m_columnDisplayData == null )
    {
      // See if we need to translate the display labels using the
      // specified resource bundle, and return a new column data
      m_columnDisplayData = new ArrayList();
      if ( m_paramResourceBundle != null )
      {
        for ( int i = 0; i < m_columnData.size(); i++ )
        {
          HashMap col = (HashMap) m_columnData.get( i );
          String s = (String) col.get( ChartRenderBean.DISPLAY_LABEL_KEY );

          if ( s != null )
          {
            try
            {
              String sTrans = m_paramResourceBundle.getString( s );
              if ( sTrans != null )
              {
                col = new HashMap( col );
                col.put( ChartRenderBean.DISPLAY_LABEL_KEY, sTrans );
              }
            }
            catch ( Exception e )
            {
              // Do nothing.
            }
          }

          m_columnDisplayData.add( col );
        }
      }
      else
      {
        m_columnDisplayData = m_columnData;
      }
    }

    return m_columnDisplayData;
  }

  /**
   * Get a chart type choice list for UI layer use.
   * @return  Chart type choice list.
   */
  public ArrayList getChartTypeChoiceList()
  {
    ArrayList list = new ArrayList();

    // Now create a return value of any choice labels and choice values in a
    // list of hashmap's.
    String al[] = getChartTypeStrings();
    String[] alv = m_chartTypeValues;

    for ( int i = 0; i < al.length; i++ )
    {
      String str = al[i];
      String val = alv[i];

      HashMap row = new HashMap();
      row.put( ChartRenderBean.TEXT_KEY, str );
      row.put( ChartRenderBean.VAL_KEY, val );

      list.add( row );
    }

    return list;
  }

  /**
   * Helper method to get the chart type choice list values
   */
  private String[] getChartTypeStrings()
  {
    String[] strings = new String[5];
    int i = 0;
    strings[i] = m_rb.getString( "PIE_CHART" );
    ++i;
    strings[i] = m_rb.getString( "BAR_CHART" );
    ++i;
    strings[i] = m_rb.getString( "LINE_CHART" );
    ++i;
    strings[i] = m_rb.getString( "TIMESERIES_CHART" );
    ++i;
    strings[i] = m_rb.getString( "TIMESERIESBAR_CHART" );
    ++i;

    return strings;
  }

  /**
   * Set the maximum number of rows allowed to display.
   * @param l The number of rows to set.
   */
  public void setMaxNumberOfRowsAllowed( long l )
  {
    m_maxRowsAllowed = l;
  }

  /**
   * Get the maximum number of rows allowed to display.
   * @return The maximum number of rows allowed to display.
   */
  public long getMaxNumberOfRowsAllowed()
  {
    return m_maxRowsAllowed;
  }

  /**
   * Return the Y axis label. This could be used for all charts
   * (pieChart, barChart, lineChart, timeseriesBarChart).
   * @return The Y axis label.
   */
  public String getYAxisLabel()
  {
    return getyAxisLabel();
  }

  /**
   * Return the Y axis label, for EL usage.
   * @return The Y axis label.
   */
  public String getyAxisLabel()
  {
    return m_yAxisLabel;
  }

  /**
   * Get the xaxisMin value to use for timeseries charts.
   * @return xaxisMin value for timeseries charts.
   */
  public Date getXaxisMin()
  {
    return m_xAxisMin;
  }

  /**
   * Get the xaxisMax value to use for timeseries charts.
   * @return xaxisMax value for timeseries charts.
   */
  public Date getXaxisMax()
  {
    return m_xAxisMax;
  }

  /**
   * Get whether pie chart slices are to have percent and labels displayed on
   * them.
   * @return "true" or "false".
   */
  public String getShowSlicePercentLabels()
  {
    return m_showSlicePercentLabels;
  }

  /**
   * Get whether pie values to be shown in legend
   * @return the pie legend value option
   */
  public String getPieValuesInLegend()
  {
    return m_pieValuesInLegend;
  }

  /**
   * Get the chart effect. For PIE chart the effect is 3d, and none for other charts
   * @return String (3d or none) for the effect type.
   */
  public String getShadowEffect()
  {
    if ( "pieChart".equals( m_chartType ) )
    {
      return "3d";
    }

    // return none
    return "none";
  }

  /**
   * Get the annotation message
   * @return The message value
   */
  public String getAnnotationMessage()
  {
    return m_annotationMessage;
  }

  /**
   * Retrieve the annotation display (html style).
   * 
   * @return The annotation CSS style or a default value (OraTipText)
   */
  public String getAnnotationStyle()
  {
    if ( m_annotationStyle == null )
    {
      return "OraTipText";
    }

    return m_annotationStyle;
  }

  /**
   * Are we to render the annotation message or not
   * @return Boolean.TRUE or Boolean.FALSE
   */
  public Boolean getRenderAnnotation()
  {
    if ( m_annotationMessage != null )
    {
      return Boolean.TRUE;
    }

    return Boolean.FALSE;
  }

  /**
   * Retrieve the desired orientation of the visual
   * Pie charts are an example of ignoring this setting
   *
   * @return orientation
   */
  public String getVisualOrientation()
  {
    if ( "horizontal".equals( m_visualOrientation ) )
    {
      return "horizontal";
    }

    return "vertical";
  }

  /**
   * Retrieve the desired time axis label alignment
   *
   * @return either wholeXAxis or null
   */
  public String getTimeLabelAlignment()
  {
    return m_timeLabelAlignment;
  }

  /**
   * Whether we're adjusting timezones for the date elements in the elem data
   */
  private boolean isAdjustTZ()
  {
    return m_isAdjustTZ;
  }

  /**
   * Set that we're adjusting timezones for the date elements in the elem data
   */
  private void setIsAdjustTZ()
  {
    m_isAdjustTZ = true;
  }

  /**
   * Since all chart types can have a sub-chart key (a column number
   * used as a key for groups of data), we will use this method to 
   * find the column data that was marked as a subchart.
   * @return the group index
   */
  public String getSubchartColumnIndex()
  {
    return m_subchartColumnIndex;
  }
  
  /**
   * Get the number of rows to use to edit a SQL statement text, for elements
   * such as charts and tables.
   * @return String containing number of rows.
   */
  public String getNumEditRows()
  {
    int numRows = 8;
    String s = getSqlStatement();
    if ( s != null )
    {
      String[] sarray = s.split( "\n" );
      if ( sarray != null )
      {
        numRows = sarray.length;
      }
      if ( numRows < 8 )
      {
        numRows = 8;
      }
      else if ( numRows > 30 )
      {
        numRows = 30;
      }
    }

    return ( "" + numRows );
  }

  private static Category s_log = Category.getInstance( ChartRenderBean.class );

  private HashMap m_elemData = null;            // Element data object (chart and columns).

  /** The IP targets to render. */
  private IPTarget[] m_targets = null;

  private String m_chartType = "pieChart";
  private String m_title = null;
  private String m_width = "400";
  private String m_height = "200";
  private String m_legendPosition = "east";
  private String m_sqlStatement = null;
  private String m_sqlStatementType = "sqlStatementTypeSQL";
  private String m_sqlNamedStatementName = null;
  private String m_sqlNamedStatementValue = null;
  private String m_fill = "none";
  private String m_stacked = "false";

  private ArrayList m_columnData = new ArrayList();
  private ArrayList m_columnDisplayData = null;

  private ArrayList m_chartData = null;
  private boolean m_initted = false;
  private long m_maxRowsAllowed = 10000L;

  private String m_yAxisLabel = null;

  /** The resource bundle retrieved from the parameters and used for translation. */
  private ResourceBundle m_paramResourceBundle = null;
  private Locale m_locale = null;
  private Locale m_dlfLocale = null;
  private Date m_xAxisMin = null;
  private Date m_xAxisMax = null;
  private String m_subchartColumnIndex = null;
  private String m_showSlicePercentLabels = "false";
  private String m_pieValuesInLegend = "value";
  private boolean m_translateKeyValues = false;
  private ChartDataSource m_chartDisplayData = null;
  private boolean m_isAdjustTZ = false;

  // annotation message data
  private String m_annotationMessage = null;
  private String m_annotationStyle = null;


  private String m_visualOrientation = null;

  /** The alignment of the time axis labels. */
  private String m_timeLabelAlignment = null;

  // HashMap object keys
  private static final String TEXT_KEY = "text";
  private static final String VAL_KEY = "val";

  private static final String TYPE_KEY = "type";
  public static final String COLUMN_LABEL_KEY = "columnLabel";
  public static final String IS_KEY_KEY = "isKey";
  public static final String IS_TIME_COLUMN_KEY = "isTimeColumn";
  public static final String SOURCE_INDEX_KEY = "sourceIndex";
  public static final String DISPLAY_LABEL_KEY = "displayLabel";
  private static final String IS_SUBCHART_KEY = "isSubchart";

  private static final String[] m_chartTypeValues =
    new String[] {
      "pieChart",
      "barChart",
      "lineChart",
      "timeSeriesChart",
      "timeSeriesBarChart"
    };

  private ResourceBundle m_rb = null;

  private static final String CHART_DATA = "DATA";
  private static final String COLUMNS = "COLUMNS";

  // If the number of points is less than or equal to this value, then
  // we will want to align to the whole x-Axis
  private static final int ALIGN_WHOLE_AXIS_MIN_POINTS = 5;

  // date format pattern for the bar chart date keys -
  // assume its null
  private String m_barChartConvertDateStringLocale = null;
  private String m_defLocaleDateFmt = "yyyy-MMM-dd HH:mm:ss z";
}
