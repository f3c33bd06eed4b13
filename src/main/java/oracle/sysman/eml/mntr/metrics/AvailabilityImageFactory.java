/*
 * Renders an availability pie chart as a GIF image, served under the name
 * monitoring/availOverview. getImage picks a layout from the targetType property. Host targets get
 * up, blackout and unmonitored slices, and oracle_emd targets get up and down slices. Every other
 * value, including a missing one, gets five slices that add down and error time. Each builder
 * reads its durations from the image properties as strings, turns them into percentage labels,
 * feeds the raw values to an EMPieChart, and wraps the rendered GIF bytes in a DynamicImage. The
 * builders share no state, and each returns null when anything inside its inner try throws an
 * Exception.
 */
package oracle.sysman.eml.mntr.metrics;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMPieChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.TmpFilenameFactory;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Availability Overview Image Class
 *
 */

public class AvailabilityImageFactory implements ImageFactory
{

    // Logging category
    private static final Category m_log =  Category.getInstance(AvailabilityImageFactory.class);

    /**
     * This name is returned by getName and identifies this factory through the ImageFactory
     * interface.
     */
    private static final String name = "monitoring/availOverview";

    public AvailabilityImageFactory()
    {
    }

    /**
     * Returns the name of the image factory
     *
     * @return string the name of the image factory
     */
    public String getName()
    {
       return name;
    }

    /**
     * Creates the dynamic image
     * @param imageContext - The current image context
     * @param imageProperties - the image generation properties
     *
     * @return DynamicImage - The image which will be cached.
     */
    public DynamicImage getImage(DynamicImageContext imageContext, Properties imageProperties)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("AvailabilityImageFactory.getImage IN");
        }
        
        String targetType = imageProperties.getProperty("targetType");
        // A missing targetType becomes empty, so the equals checks below cannot throw and the
        // target falls through to the five-slice default.
        if ( targetType == null ) targetType = "";
        DynamicImage dynamicImage = null;
        
        // The comparison is exact and case-sensitive, so a value such as "Host" gets the
        // five-slice chart.
        if ( targetType.equals("host") )
        {
          dynamicImage = getImageForHostType(imageContext, imageProperties);
        }
        else if ( targetType.equals("oracle_emd") )
        {
          dynamicImage = getImageForAgentType(imageContext, imageProperties);
        }
        else
        {
          dynamicImage = getImageForOtherTypes(imageContext, imageProperties);          
        }
        
    	if (m_log.isDebugEnabled())
        {
            m_log.debug("AvailabilityImageFactory.getImage OUT");
        }
        
        return dynamicImage;

    }

    /**
     * Builds the three-slice chart for host targets. Down time and error time are not read here,
     * so a host chart never shows those slices even if the properties carry them.
     */
    private DynamicImage getImageForHostType(DynamicImageContext imageContext, Properties imageProperties)  
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("AvailabilityImageFactory.getImageForHostType IN");
        }

        String uptime = imageProperties.getProperty("uptime");
        String schDownTime = imageProperties.getProperty("schDownTime");
        String totUnmonTime = imageProperties.getProperty("totUnmonTime");        
        
        DynamicImage dynamicImage = null;
        String basename = null;
        String gifPath = null;
        
        try 
        {
            ResourceBundle bundle;
            HttpServletRequest request = null;

            try
            {
                Object[][] pieData = new Object[3][2];

                request = imageContext.getHttpServletRequest();

                // Construct data source from data sent from front end.
                bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
                // Labels come from the monitoring resource bundle looked up through NLSUtil for
                // the request, and a percentage suffix is appended below.
                pieData[0][0] = bundle.getString("UP_TIME");
                // An absent property defaults to "0", giving an empty slice instead of a null
                // value. A present but non-numeric string makes Double.valueOf throw, which the
                // Exception handler logs, and the result is a null image.
                pieData[0][1] = uptime != null ? uptime : "0";
                pieData[1][0] = bundle.getString("BLACKOUT_TIME");
                pieData[1][1] = schDownTime != null ?  schDownTime : "0";
                pieData[2][0] = bundle.getString("UNMONITORED_TIME");
                pieData[2][1] = totUnmonTime != null ? totUnmonTime : "0";                

                double uptimeVal = Double.valueOf((String)pieData[0][1]).doubleValue();
                double schDownTimeVal = Double.valueOf((String)pieData[1][1]).doubleValue();
                double unmonTimeVal = Double.valueOf((String)pieData[2][1]).doubleValue();

                // Convert uptime and downtime values to percentage. pie chart takes only numbers
                double total = uptimeVal + schDownTimeVal + unmonTimeVal;

                // The percentages are used only in the labels; the slice values in column 1 stay
                // the original strings. Example: uptime 90, blackout 6 and unmonitored 4 give a
                // total of 100 and labels ending in (90%), (6%) and (4%). If all three are 0, the
                // total is 0 and the double divisions yield NaN instead of throwing.
                uptimeVal = ( uptimeVal / total ) * 100;
                schDownTimeVal = ( schDownTimeVal / total ) * 100;
                unmonTimeVal = ( unmonTimeVal / total ) * 100;

                // We need to round the percentage to 2 decimal places
                NumberFormat nf = NumberFormat.getInstance();
                // Formats with at most two fraction digits, using the JVM default locale rather
                // than the request used for the label text. For instance, uptime 2 and blackout 1
                // with nothing unmonitored format as 66.67 and 33.33.
                nf.setMaximumFractionDigits(2);
                
                String uptimeStr = nf.format(uptimeVal);
                pieData[0][0] = pieData[0][0] + " (" + uptimeStr + "%)";
                uptimeStr = nf.format(schDownTimeVal);
                pieData[1][0] = pieData[1][0] + " (" + uptimeStr + "%)";
                uptimeStr= nf.format(unmonTimeVal);
                pieData[2][0] = pieData[2][0] + " (" + uptimeStr + "%)";
                
                basename = TmpFilenameFactory.getInstance().getName("pie_" + System.currentTimeMillis() );
                
                // Column 0 is the string key shown as the label and column 1 is the numeric slice
                // value, matching the two entries in each pieData row.
                SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);
                dataSource.setKey(0,"Label","String"); 
                dataSource.addColumn(1,"","Number");

                EMPieChart emChart = new EMPieChart(dataSource);

                // The image has a fixed size of 400 by 175 and a null title.
                emChart.setSize(400,175);
                emChart.setTitle((String)null);
                emChart.setExternalLabel(false,false);

                //set the colors
                emChart.setSliceColor(0, new Color(0, 204, 0));
                // Slice colours are set by row index, so their order must follow the row order of
                // pieData: up, blackout, unmonitored.
                emChart.setSliceColor(1, new Color(103, 103, 103));
                emChart.setSliceColor(2, new Color(153, 255, 255));
                
                emChart.getData();
                
                // Renders the chart to an in-memory GIF stream. The DynamicImage wraps those bytes
                // and is what getImage returns.
                ChartRenderer renderer = emChart.getRenderer("pie.gif");
                ByteArrayOutputStream os = renderer.getChartGIF();
                dynamicImage = new DynamicImage(os);
            }
            catch (FileNotFoundException fnfe)
            {
               // Every Exception, including number parsing and rendering failures, is only logged
               // here, which leaves dynamicImage null for the caller.
               m_log.error(fnfe.getMessage(), fnfe);
            }
            catch (IOException ioe)
            {
               m_log.error(ioe.getMessage(), ioe);
            }
            catch (Exception ex)
            {
               m_log.error(ex.getMessage(), ex);
            }

            if (m_log.isDebugEnabled())
            {
               m_log.debug("AvailabilityImageFactory.getImageForHostType OUT");
            }
        }
        catch (Throwable e)
        {
            // Throwables that escape the inner handlers, such as Errors or a failure in the debug
            // logging after them, are rethrown unchanged.
            throw e;
        }
        
        return dynamicImage;

    }

    /**
     * Builds the two-slice chart for oracle_emd targets, up time against total down time.
     * Blackout, unmonitored and error time are not read.
     */
    private DynamicImage getImageForAgentType(DynamicImageContext imageContext, Properties imageProperties)  
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("AvailabilityImageFactory.getImageForAgentType IN");
        }
        
        String uptime = imageProperties.getProperty("uptime");
        String totDownTime = imageProperties.getProperty("totDownTime");      
        
        DynamicImage dynamicImage = null;
        String basename = null;        
        String gifPath = null;

        try
        {
            ResourceBundle bundle;
            HttpServletRequest request = null;

            try
            {
                Object[][] pieData = new Object[2][2];
                
                request = imageContext.getHttpServletRequest();
                
                // show down time and up time
                bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
                pieData[0][0] = bundle.getString("UP_TIME");
                pieData[0][1] = uptime != null ? uptime : "0";
                pieData[1][0] = bundle.getString("DOWN_TIME");
                // Missing values default to "0", as in the host chart, and non-numeric values end
                // in a null image.
                pieData[1][1] = totDownTime != null ? totDownTime : "0";

                double uptimeVal = Double.valueOf((String)pieData[0][1]).doubleValue();
                double downTimeVal = Double.valueOf((String)pieData[1][1]).doubleValue();

                // Convert uptime and downtime values to percentage. pie chart takes only numbers
                double total = uptimeVal + downTimeVal;

                // Example: uptime 3 and down time 1 give a total of 4 and labels ending in (75%)
                // and (25%). With both values at 0, the divisions give NaN.
                uptimeVal = ( uptimeVal / total ) * 100;
                downTimeVal = ( downTimeVal / total ) * 100;

                // We need to round the percentage to 2 decimal places
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
                String uptimeStr = nf.format(uptimeVal);
                pieData[0][0] = pieData[0][0] + " (" + uptimeStr + "%)";
                uptimeStr = nf.format(downTimeVal);
                pieData[1][0] = pieData[1][0] + " (" + uptimeStr + "%)";
                
                basename = TmpFilenameFactory.getInstance().getName("pie_" + System.currentTimeMillis() );
                
                SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);
                dataSource.setKey(0,"Label","String"); 
                dataSource.addColumn(1,"","Number");

                EMPieChart emChart = new EMPieChart(dataSource);
                
                emChart.setSize(400,175);
                emChart.setTitle((String)null);
                emChart.setExternalLabel(false,false);             
                
                //set the colors
                emChart.setSliceColor(0, new Color(0, 204, 0));
                // There are two colours for the two rows, in the order up then down.
                emChart.setSliceColor(1, new Color(255, 51, 0));
                emChart.getData();
                
                ChartRenderer renderer = emChart.getRenderer("pie.gif");
                // This uses the same in-memory GIF rendering as the host chart.
                ByteArrayOutputStream os = renderer.getChartGIF();
                dynamicImage = new DynamicImage(os);

            }
            catch (FileNotFoundException fnfe)
            {
               m_log.error(fnfe.getMessage(), fnfe);
            }
            catch (IOException ioe)
            {
               m_log.error(ioe.getMessage(), ioe);
            }
            catch (Exception ex)
            {
               m_log.error(ex.getMessage(), ex);
            }

            if (m_log.isDebugEnabled())
            {
               m_log.debug("AvailabilityImageFactory.getImageForAgentType OUT");
            }
        }
        catch (Throwable e)
        {
            throw e;
        }
        
        return dynamicImage;

    }

    /**
     * Builds the five-slice chart used for every target type other than host and oracle_emd,
     * including an empty one.
     */
    private DynamicImage getImageForOtherTypes(DynamicImageContext imageContext, Properties imageProperties)  
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("AvailabilityImageFactory.getImageForOtherTypes IN");
        }
        
        String uptime = imageProperties.getProperty("uptime");
        String totDownTime = imageProperties.getProperty("totDownTime");
        String schDownTime = imageProperties.getProperty("schDownTime");
        String totUnmonTime = imageProperties.getProperty("totUnmonTime");
        String totErrorTime = imageProperties.getProperty("totErrorTime");
        
        DynamicImage dynamicImage = null;
        String basename = null;        
        String gifPath = null;
        
        try
        {
            ResourceBundle bundle;
            HttpServletRequest request = null;

            try
            {
                Object[][] pieData = new Object[5][2];
                
                request = imageContext.getHttpServletRequest();
                
                // Construct data source from data sent from front end.
                bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
                // All five rows are always present; any duration that is missing becomes "0" and
                // so draws no slice.
                pieData[0][0] = bundle.getString("UP_TIME");
                pieData[0][1] = uptime != null ? uptime : "0";
                pieData[1][0] = bundle.getString("DOWN_TIME");
                pieData[1][1] = totDownTime != null ? totDownTime : "0";
                pieData[2][0] = bundle.getString("BLACKOUT_TIME");
                pieData[2][1] = schDownTime != null ?  schDownTime : "0";
                pieData[3][0] = bundle.getString("UNMONITORED_TIME");
                pieData[3][1] = totUnmonTime != null ? totUnmonTime : "0";
                pieData[4][0] = bundle.getString("ERROR_TIME");
                pieData[4][1] = totErrorTime != null ? totErrorTime : "0";

                double uptimeVal = Double.valueOf((String)pieData[0][1]).doubleValue();
                double downTimeVal = Double.valueOf((String)pieData[1][1]).doubleValue();
                double schDownTimeVal = Double.valueOf((String)pieData[2][1]).doubleValue();
                double unmonTimeVal = Double.valueOf((String)pieData[3][1]).doubleValue();
                double errorTimeVal = Double.valueOf((String)pieData[4][1]).doubleValue();

                // Convert uptime and downtime values to percentage. pie chart takes only numbers
                double total = uptimeVal + downTimeVal + schDownTimeVal + unmonTimeVal + errorTimeVal;

                // All five shares use the same total, so they add up to 100 before rounding. For
                // example, 80, 5, 5, 5 and 5 give 80% and 5% for each of the others. After
                // rounding to two digits, the printed values need not sum exactly to 100: three
                // equal non-zero values with the rest 0 each show 33.33.
                uptimeVal = ( uptimeVal / total ) * 100;
                downTimeVal = ( downTimeVal / total ) * 100;
                schDownTimeVal = ( schDownTimeVal / total ) * 100;
                unmonTimeVal = ( unmonTimeVal / total ) * 100;
                errorTimeVal = ( errorTimeVal / total ) * 100;

                // We need to round the percentage to 2 decimal places
                NumberFormat nf = NumberFormat.getInstance();
                // This is the same two-digit, default-locale formatting as in the other builders.
                nf.setMaximumFractionDigits(2);
                String uptimeStr = nf.format(uptimeVal);
                pieData[0][0] = pieData[0][0] + " (" + uptimeStr + "%)";
                uptimeStr = nf.format(downTimeVal);
                pieData[1][0] = pieData[1][0] + " (" + uptimeStr + "%)";
                uptimeStr= nf.format(schDownTimeVal);
                pieData[2][0] = pieData[2][0] + " (" + uptimeStr + "%)";
                uptimeStr= nf.format(unmonTimeVal);
                pieData[3][0] = pieData[3][0] + " (" + uptimeStr + "%)";
                uptimeStr= nf.format(errorTimeVal);
                pieData[4][0] = pieData[4][0] + " (" + uptimeStr + "%)";
                
                basename = TmpFilenameFactory.getInstance().getName("pie_" + System.currentTimeMillis() );
                
                SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);
                dataSource.setKey(0,"Label","String"); 
                dataSource.addColumn(1,"","Number");

                EMPieChart emChart = new EMPieChart(dataSource);
                
                emChart.setSize(400,175);
                emChart.setTitle((String)null);
                emChart.setExternalLabel(false,false);             
                
                //set the colors
                emChart.setSliceColor(0, new Color(0, 204, 0));
                // Colour index i belongs to pieData row i: up, down, blackout, unmonitored, error.
                emChart.setSliceColor(1, new Color(255, 51, 0));
                emChart.setSliceColor(2, new Color(103, 103, 103));
                emChart.setSliceColor(3, new Color(153, 255, 255));
                emChart.setSliceColor(4, new Color(0, 102, 153));
                emChart.getData();
                
                ChartRenderer renderer = emChart.getRenderer("pie.gif");
                ByteArrayOutputStream os = renderer.getChartGIF();
                dynamicImage = new DynamicImage(os);

            }
            catch (FileNotFoundException fnfe)
            {
               // As in the other builders, any Exception is only logged and the image stays null.
               m_log.error(fnfe.getMessage(), fnfe);
            }
            catch (IOException ioe)
            {
               m_log.error(ioe.getMessage(), ioe);
            }
            catch (Exception ex)
            {
               m_log.error(ex.getMessage(), ex);
            }

            if (m_log.isDebugEnabled())
            {
               m_log.debug("AvailabilityImageFactory.getImageForOtherTypes OUT");
            }
        }
        catch (Throwable e)
        {
            throw e;
        }
        
        // This is null when any step above threw an Exception, and getImage passes that null on
        // unchanged.
        return dynamicImage;

    }
}
