package oracle.sysman.emSDK.chart;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.text.BreakIterator;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.axischart.AxisChart;
import oracle.charts.codec.GIFDecoder;
import oracle.charts.codec.GIFEncoder;
import oracle.charts.codec.PNGEncoder;
import oracle.charts.codec.Quantizer;
import oracle.charts.codec.WBMPEncoder;
import oracle.charts.piechart.PieChart;
import oracle.viz.util.svg.SVGGraphics;

import org.apache.log4j.Category;

/** Renders the data of an <i>EMChart</i> object
 *  onto a chart buffer.
 */
public class ChartRenderer implements EmChartConstants
{
    /**
     * Shared by every renderer instance; only debug and error messages go through it.
     */
    private   static final Category s_log = Category.getInstance(ChartRenderer.class);

    protected static final String IMAGE_MAP_PREFIX = "#";
    protected static final String IMAGE_MAP_SUFFIX = "#";

    /**
     * Side length in pixels of the square color chips written by getColorChip.
     */
    private static final int CHIP_SIZE = 4;

    /**
     * Constructs a chart renderer for a supplied chart object
     * @param chart The chart object to render
     * @param imageReference URL string for image
     */
    protected ChartRenderer(EMChart chart, String imageReference)
    {
         // The rendered image is cached per renderer, so one renderer serves one chart object.
         m_chart = chart;
         m_imageReference = imageReference;
    }

    /**
     * Loads the chart data if it has not been loaded yet.
     */
    private void initChartContents(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
    {
        // A null last sample time is taken to mean no data has been fetched yet, so data is loaded
        // at most once while that value stays set.
        if (m_chart.getLastSampleTime() == null)
        {
                m_chart.getData(servletContext, servletRequest);
        }
    }
    /**
     * Invokes the <i>generateImage</i> member function to
     * render the chart values into an image buffer in the chart's format
     * and returns the image buffer as ByteArrayOutputStream.
     * <p>
     * The chart image that will be created in the specified format
     * should be one of the formats supported the chart component.
     * </p><p>
     * If requested, this function
     * queries the chart settings to decide upon the nature of the data and
     * then initializes and renders the chart. Hence there is no
     * need to do it explicitly.
     * </p>
     *
     * @return ByteArrayOutputStream containing the chart image.
     */
    protected ByteArrayOutputStream getChartImage(ServletContext servletContext, HttpServletRequest servletRequest, boolean bInitChartContents) throws Exception
    {
        if (bInitChartContents) initChartContents(servletContext, servletRequest);
        // The cached bytes are reused only while the chart's format matches the one they were
        // encoded in; any format change re-renders. The check short-circuits, so m_format is never
        // read while m_imageStream is still null.
        if(m_imageStream == null || m_format.compareTo(m_chart.getChartFormat()) != 0)
        {
            m_format = m_chart.getChartFormat();
            m_imageStream = generateImage (m_format);
        }
        return(m_imageStream);
    }

    protected ByteArrayOutputStream getChartImage(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
    {
    	// Always loads chart data first, if it has not been loaded yet.
    	return getChartImage(servletContext, servletRequest, true);
    }

    /**
     * Invokes the <i>generateImage</i> member function to
     * render the chart values into an image buffer in the chart's format
     * and writes the image buffer into the specified file.
     * <p>
     * This function queries the chart settings to decide upon the nature of the data and
     * then initializes and renders the chart. Hence there is no
     * need to do it explicitly.
     * </p>
     * @param filename The path of the image file
     */
    public void getChartImagetoFile(String filename) throws Exception
    {
        // Passes null servlet context and request, so this path suits only charts whose data
        // loading accepts nulls.
        FileOutputStream gifFile = new FileOutputStream(filename);
        try
        {
            gifFile.write(getChartImage(null, null).toByteArray());
            gifFile.flush();
        }
        finally
        {
            gifFile.close();
        }
    }

    /**
     * Invokes the <i>generateImage</i> member function to
     * render the chart values into a GIF image buffer and returns the image
     * buffer as ByteArrayOutputStream.<P>
     * <p>
     * This function
     * queries the chart settings to decide upon the nature of the data and
     * then initializes and renders the chart. Hence there is no
     * need to do it explicitly.
     * </p>
     *
     * @return ByteArrayOutputStream containing the chart image.
     */
    public ByteArrayOutputStream getChartGIF() throws Exception
    {
    	return getChartGIF(null, null);
    }

    protected ByteArrayOutputStream getChartGIF(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
    {
        // The gif and png getters share the one cache slot with getChartImage, so switching
        // between formats re-encodes each time.
        initChartContents(servletContext, servletRequest);

        if(m_imageStream == null || m_format.compareTo("gif") != 0)
        {
            m_format = "gif";
            m_imageStream = generateImage ("gif");
        }
        return(m_imageStream);
    }
    /**
     * Invokes the <i>generateImage</i> member function to
     * render the chart values into a GIF image buffer and writes the image buffer
     * into the specified file in GIF format.
     * <p>
     * This function queries the chart settings to decide upon the nature of the data and
     * then initializes and renders the chart. Hence there is no
     * need to do it explicitly.
     * </p>
     * @param filename The path of the GIF file
     */
    public void getChartGIFtoFile(String filename) throws Exception
    {
        FileOutputStream gifFile = new FileOutputStream(filename);
        try
        {
            gifFile.write(getChartGIF().toByteArray());
            gifFile.flush();
        }
        finally
        {
            gifFile.close();
        }
    }


    /**
     * Invokes the <i>generateImage</i> member function to
     * render the chart values into a PNG image buffer and returns the image
     * buffer as ByteArrayOutputStream.<P>
     * <p>
     * This function
     * queries the chart settings to decide upon the nature of the data and
     * then initializes and renders the chart. Hence there is no
     * need to do it explicitly.
     * </p>
     *
     * @return ByteArrayOutputStream containing the chart image.
     */
    public ByteArrayOutputStream getChartPNG() throws Exception
    {
    	return getChartPNG(null, null);
    }

    protected ByteArrayOutputStream getChartPNG(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
    {
        initChartContents(servletContext, servletRequest);

        if(m_imageStream == null || m_format.compareTo("png") != 0)
        {
            m_format = "png";
            m_imageStream = generateImage ("png");
        }
        return(m_imageStream);
    }
    /**
     * Invokes the <i>generateImage</i> member function to
     * render the chart values into a PNG image buffer and writes the image buffer
     * into the specified file in PNG format.
     * <p>
     * This function queries the chart settings to decide upon the nature of the data and
     * then initializes and renders the chart. Hence there is no
     * need to do it explicitly.
     * </p>
     * @param filename The path of the PNG file
     */
    public void getChartPNGtoFile(String filename) throws Exception
    {
        FileOutputStream pngFile = new FileOutputStream(filename);
        try
        {
            pngFile.write(getChartPNG().toByteArray());
            pngFile.flush();
        }
        finally
        {
            pngFile.close();
        }
    }

    /**
     * Renders the chart into a new buffer in the named format. Accepts "gif", "png", "jpg", "wbmp"
     * and "svg"; any other value throws. Only AxisChart and PieChart are drawn; any other chart
     * type leaves the buffer blank.
     */
    private ByteArrayOutputStream generateImage (String format) throws Exception
    {
        if (s_log.isDebugEnabled())
    	{
    		s_log.debug("ChartRenderer.generateImage");
    	}
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if(format.equals("gif"))
        {
            RenderedImage bi;
            // On a white background the chart is drawn straight into an indexed image. Other
            // backgrounds are drawn in full RGB and reduced to 8 bits afterwards.
            if(m_chart.getBackgroundColor().equals(Color.white))
            {
                bi = new BufferedImage(m_chart.getSize().width, m_chart.getSize().height,
                                       BufferedImage.TYPE_BYTE_INDEXED);
            }
            else
            {
                bi = new BufferedImage(m_chart.getSize().width, m_chart.getSize().height,
                                       BufferedImage.TYPE_INT_RGB);
            }
            Graphics2D g2 = ((BufferedImage) bi).createGraphics();

            if(m_chart.getChart() instanceof AxisChart)
                ((AxisChart) m_chart.getChart()).drawBuffer(g2);
            else if(m_chart.getChart() instanceof PieChart)
                ((PieChart) m_chart.getChart()).drawBuffer(g2);

            if(!m_chart.getBackgroundColor().equals(Color.white))
            {
                // Runs after drawing, so the palette is built from the finished picture and keeps
                // the background color.
                bi = Quantizer.rgb24to8(bi, m_chart.getBackgroundColor());
            }
            GIFEncoder encoder = new GIFEncoder(out);
            encoder.encode(bi);
        }
        else if(format.equals("png"))
        {
            BufferedImage bi = new BufferedImage(m_chart.getSize().width,
                                                 m_chart.getSize().height,
                                                 BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = bi.createGraphics();

            if(m_chart.getChart() instanceof AxisChart)
                ((AxisChart) m_chart.getChart()).drawBuffer(g2);
            else if(m_chart.getChart() instanceof PieChart)
                ((PieChart) m_chart.getChart()).drawBuffer(g2);

            PNGEncoder encoder = new PNGEncoder(out);
            encoder.encode(bi);
        }
        else if(format.equals("jpg"))
        {
            BufferedImage bi = new BufferedImage(m_chart.getSize().width,
                                                 m_chart.getSize().height,
                                                 BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = bi.createGraphics();
            if(m_chart.getChart() instanceof AxisChart)
                ((AxisChart) m_chart.getChart()).drawBuffer(g2);
            else if(m_chart.getChart() instanceof PieChart)
                ((PieChart) m_chart.getChart()).drawBuffer(g2);

            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bi);
            // Quality 1.0 asks for the least lossy output the JPEG encoder offers.
            param.setQuality(1.0f, false);
            encoder.setJPEGEncodeParam(param);
            encoder.encode(bi);
       }
       else if(format.equals("wbmp"))
       {
            // Binary image: every pixel becomes one of two colors, since WBMP holds only black and
            // white.
            BufferedImage bi = new BufferedImage(m_chart.getSize().width,
                                                m_chart.getSize().height,
                                                BufferedImage.TYPE_BYTE_BINARY);
           Graphics2D g2 = bi.createGraphics();

           if(m_chart.getChart() instanceof AxisChart)
               ((AxisChart) m_chart.getChart()).drawBuffer(g2);
           else if(m_chart.getChart() instanceof PieChart)
               ((PieChart) m_chart.getChart()).drawBuffer(g2);

           WBMPEncoder encoder = new WBMPEncoder(out);
           encoder.encode(bi);
       } else if(format.equals("svg")) {

            // The same charset is given to the SVG document's XML declaration and to the writer
            // below, so the declared encoding matches the bytes.
            String charEncoding = "UTF-8";

            BufferedImage bi;
            // The raster only backs the Graphics2D passed to drawBuffer; the output is read from
            // the SVG document afterwards.
            bi = new BufferedImage(m_chart.getSize().width, m_chart.getSize().height,
                                   BufferedImage.TYPE_BYTE_INDEXED);
            Graphics2D g2 = bi.createGraphics();
            // SVG recording has to be switched on before drawBuffer runs, or nothing is captured.
            m_chart.getChart().getSVGChartDocument().setEnableSVG(true);
            m_chart.getChart().getSVGChartDocument().setXMLEncoding(charEncoding);
            if(m_chart.getChart() instanceof AxisChart)
                ((AxisChart) m_chart.getChart()).drawBuffer(g2);
            else if(m_chart.getChart() instanceof PieChart)
                ((PieChart) m_chart.getChart()).drawBuffer(g2);

            String svgOldDocType = null;
            String svgXMLDocument = null;
            // Static mode builds a complete standalone document. Dynamic mode yields only the
            // graphics group, for merging into a document already on the page.
            if(m_chart.getSvgDynamicUpdate() == false){

               StringBuffer sb =
                    new StringBuffer(SVG_HEADER_PREFIX.length() + 150);
                sb.append(SVG_HEADER_PREFIX);
                // With both SVG width and height set, the chart keeps its pixel coordinates
                // through viewBox and is stretched to the given size without keeping its aspect
                // ratio. Example: a 300x200 chart with width "100%" gets viewBox="0 0 300 200".
                if ( ( m_chart.getSvgWidth() != null ) && (m_chart.getSvgHeight() != null ) ){

                    sb.append(" width=\"");
                    sb.append(m_chart.getSvgWidth());
                    sb.append("\"");
                    sb.append(" height=\"");
                    sb.append(m_chart.getSvgHeight());
                    sb.append("\"");
                    sb.append(" viewBox=\"0 0 ");
                    sb.append(m_chart.getSize().width);
                    sb.append(" ");
                    sb.append(m_chart.getSize().height);
                    sb.append("\"");
                    sb.append(" zoomAndPan=\"disable\" preserveAspectRatio=\"none\"");
                } else {
                    sb.append(" width=\"");
                    sb.append(m_chart.getSize().width);
                    sb.append("\"");
                    sb.append(" height=\"");
                    sb.append(m_chart.getSize().height);
                    sb.append("\"");
                }

                String svgScriptText = m_chart.getSvgScriptText();
                if(svgScriptText != null) {
                    // The onload handler name is built from the chart id, so the script text must
                    // define a matching init_<id> function.
                    sb.append(" onload=\"init_" + m_chart.getSvgChartId() + "(evt);\" ");
                    m_chart.getChart().getSVGChartDocument().setSVGDefinitions(svgScriptText);
                }
                sb.append(">");
                m_chart.getChart().getSVGChartDocument().setSVGHeader(sb.toString());

                if(m_chart.getAdditionalSvgElements() != null) {

                    // Drop the closing "</g>" of the elements so the additional ones go inside the group
                    char[] elts = m_chart.getChart().getSVGChartDocument().getSVGElements();
                    // The extra 500 characters are spare room for the additional elements and the
                    // closing tags.
                    StringBuffer strBuff = new StringBuffer(m_chart.getChart().getSVGChartDocument().getSVGHeader().length +
                                                            m_chart.getChart().getSVGChartDocument().getSVGDefinitions().length +
                                                            elts.length + 500);
                    strBuff.append(m_chart.getChart().getSVGChartDocument().getSVGHeader());
                    strBuff.append(m_chart.getChart().getSVGChartDocument().getSVGDefinitions());
                    // Cuts the last 5 characters, taken to be the closing "</g>" and its newline,
                    // then closes the group again after the extra elements. The cut depends on the
                    // element buffer ending in exactly those 5 characters.
                    strBuff.append(elts, 0, elts.length-5);
                    strBuff.append(m_chart.getAdditionalSvgElements());
                    strBuff.append("\n</g>\n");
                    strBuff.append(m_chart.getChart().getSVGChartDocument().getSVGTrailer());
                    svgXMLDocument = strBuff.toString();
                } else {
                    svgXMLDocument =
                                new String(m_chart.getChart().getSVGChartDocument().getXMLDocument());
                }
            } else {
                // Header and definitions are cleared so the fragment carries neither an svg
                // element nor script definitions.
                m_chart.getChart().getSVGChartDocument().setSVGHeader("");
                m_chart.getChart().getSVGChartDocument().setSVGDefinitions("");
                String stmp = new String(m_chart.getChart().getSVGChartDocument().getDocumentFragment());
                StringBuffer buff = new StringBuffer(stmp.length() + 20);

                String strGraphics = "<g >";
                // Relies on the fragment holding "<g >" spelled exactly so and a closing "</svg>".
                // If either is absent, indexOf returns -1 and substring throws.
                int pstart = stmp.indexOf(strGraphics);
                int pend = stmp.indexOf("</svg>");
                buff.append(stmp.substring(pstart, pstart + strGraphics.length()));
                // The update method key goes right after the opening group tag, ahead of the drawn
                // elements.
                if ( m_chart.getSvgDynamicUpdateMethodKey() != null ) {
                    buff.append(m_chart.getSvgDynamicUpdateMethodKey());
                }
                buff.append(stmp.substring(pstart + strGraphics.length(), pend));
                if(m_chart.getAdditionalSvgElements() != null) {
                    // As in the static case, the last 5 characters are assumed to be the group's
                    // closing tag.
                    buff.delete(buff.length()-5, buff.length());
                    buff.append(m_chart.getAdditionalSvgElements());
                    buff.append("</g>\n");
                }
                svgXMLDocument = buff.toString();
            }
            OutputStreamWriter prtOut = new OutputStreamWriter(out, charEncoding);
            prtOut.write(svgXMLDocument, 0, svgXMLDocument.length());
            // Flushes without closing, so the encoded text reaches the byte buffer while the
            // buffer stays usable for the caller.
            prtOut.flush();

        } else {
            throw new Exception("Unsupported chart format for rendering: " + format);
        }
        return(out);
    }

    /**
     * Enables image map areas on the chart, renders the chart image and
     * hands it to the supplied image map bean. If the chart format is svg,
     * the chart data is loaded first and the series descriptions of the
     * image map bean are substituted.
     *
     * @return always null
     */
    protected String getImageMap(EmChartImageMapBean imageMapBean,  ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
    {
        // Holds true unless the svg branch below has already loaded the data.
        boolean bInitChartContents = true;

        // Any chart that is not a PieChart is cast to AxisChart, so other chart types throw
        // ClassCastException here.
        if(m_chart.getChart() instanceof PieChart)
            ((PieChart)m_chart.getChart()).setEnableImageMapArea();
        else
            ((AxisChart)m_chart.getChart()).setEnableImageMapArea();

        // For svg, the data must be loaded before substituting series descriptions, which appear
        // to need it. A failed substitution is logged, and the image is still rendered.
        if( m_chart.getChartFormat().equals("svg") ){

                initChartContents(servletContext, servletRequest);
                bInitChartContents = false;
                try {
                    imageMapBean.substituteSeriesDesc(servletContext, servletRequest);
                } catch (Exception e) {
                    s_log.error("Exception generating Svg Series Links", e);
                }
        }

        ByteArrayOutputStream chartBytes = this.getChartImage(servletContext, servletRequest, bInitChartContents);
        // The null check comes after imageMapBean was already used in the svg branch above.
        if (imageMapBean != null) imageMapBean.setChartImage(chartBytes);
        return null;
    }

    /**
     * Returns the URL path to a chip the same size as the default marker icon
     * of the specified color
     * @param chipColor the color desired for the color chip
     * @return String containing the URL path fot the color chip
     */
    public static String getColorChip (Color chipColor) throws Exception
    {
        // The file name comes from Color.toString, so each distinct color maps to one cached file,
        // and calling again for the same color overwrites that file.
        String name = "chip_" + chipColor.toString() + ".gif";

        String absFilename = EmChartCacheManager.chartCacheManager.getCacheDirectory() + File.separator + name;
        String relURLPath = EmChartCacheManager.chartCacheManager.getCacheURLPath() + "/" + name;

        FileOutputStream out = new FileOutputStream(absFilename);

        BufferedImage bi = new BufferedImage(CHIP_SIZE, CHIP_SIZE,
                                             BufferedImage.TYPE_BYTE_INDEXED);
        Graphics2D g2 = bi.createGraphics();
        g2.setColor(chipColor);
        g2.fillRect(0, 0, CHIP_SIZE, CHIP_SIZE);

        GIFEncoder encoder = new GIFEncoder(out);
        encoder.encode(bi);
        out.flush();
        out.close();

        return relURLPath;
    }


    protected static String getColorChip (Color outerColor, Color innerColor) throws Exception
    {
        String name = "chip_" + outerColor.toString() + "_" + innerColor.toString() + ".gif";

        String absFilename = EmChartCacheManager.chartCacheManager.getCacheDirectory() + File.separator + name;
        String relURLPath = EmChartCacheManager.chartCacheManager.getCacheURLPath() + "/" + name;

        FileOutputStream out = new FileOutputStream(absFilename);

        BufferedImage bi = new BufferedImage(CHIP_SIZE, CHIP_SIZE,
                                             BufferedImage.TYPE_BYTE_INDEXED);
        Graphics2D g2 = bi.createGraphics();
        g2.setColor(outerColor);
        g2.fillRect(0, 0, CHIP_SIZE, CHIP_SIZE);
        g2.setColor(innerColor);
        // Fills the middle rows 1 and 2 with the inner color, leaving rows 0 and 3 in the outer
        // color: with CHIP_SIZE 4 that is a height of 4-2=2. Width 4 exceeds nothing.
        g2.fillRect(0, 1, CHIP_SIZE, CHIP_SIZE-2);

        GIFEncoder encoder = new GIFEncoder(out);
        encoder.encode(bi);
        out.flush();
        out.close();

        return relURLPath;
    }


    private static BufferedImage upMarkerImage = null;
    private static BufferedImage downMarkerImage = null;

    /**
     * A lock distinct from every interned literal, because new String builds a separate object.
     */
    private static String markerLock = new String("markerLock");

    protected static BufferedImage getMarkerImage(boolean up)
    {

        // Fast path without locking. Until both images load, concurrent callers may each decode
        // the files; the last write wins.
        if (up && upMarkerImage != null)
            return upMarkerImage;
        if (!up && downMarkerImage != null)
            return downMarkerImage;

        try
        {
             String upAbsFilename = EmChartCacheManager.chartCacheManager.getImagesDirectory()
                                         + File.separator + "selectUp.gif";
            String downAbsFilename = EmChartCacheManager.chartCacheManager.getImagesDirectory()
                                         + File.separator + "selectDown.gif";


             BufferedImage downIm = getImageFromFile(downAbsFilename);
             BufferedImage upIm = getImageFromFile(upAbsFilename);


             // Both markers are published together, so a reader holding the lock sees a matching
             // pair.
             synchronized(markerLock)
             {
                 downMarkerImage = downIm;
                 upMarkerImage = upIm;
             }

        }
        catch(Exception e)
        {
            // On failure the cached fields stay as they were, so null may be returned and the next
            // call tries again.
            s_log.error("Exception decoding marker image.", e);
        }

        if (up)
            return upMarkerImage;
        return downMarkerImage;
    }


    protected static BufferedImage getImageFromFile(String absFilename) throws FileNotFoundException, IOException
    {
        FileInputStream in = new FileInputStream(absFilename);
        BufferedImage im = GIFDecoder.decodeGIFStream(in);
        // The stream is not closed if decoding throws.
        in.close();
        return im;
    }


    /**
     * Splits on word boundaries, keeping spaces and punctuation as their own pieces, so joining
     * the pieces back gives the original string. An empty string yields an empty list.
     */
    private static ArrayList getWords(String s)
    {
        ArrayList words = new ArrayList();
        BreakIterator boundary = BreakIterator.getWordInstance();
        boundary.setText(s);
        int start = boundary.first();
        for (int end = boundary.next(); end != BreakIterator.DONE; start = end, end = boundary.next())
        {
            words.add(s.substring(start,end));
        }

        return words;
    }


    /**
     * This overload duplicates the Graphics2D version below, for the SVGGraphics type. Each must
     * be changed along with the other.
     */
    private static void drawMessageImage(SVGGraphics g2, String fontName, int width, int height, ArrayList messages, boolean isError)
    {
        g2.setColor(Color.white);
        g2.fillRect(0, 0, width, height);
        if(isError)
            g2.setColor(Color.red);
        else
            g2.setColor(Color.black);

        Font font = new Font(fontName, Font.PLAIN, 10);
        g2.setFont(font);
        FontMetrics fm = g2.getFontMetrics();
        // Line spacing is a quarter more than the font height. Example: a 12-pixel font height
        // gives 15-pixel lines.
        int h = (int)(fm.getHeight() * 1.25);

        int xOffset = 0;
        int yOffset = h;
        for(int i = 0; i < messages.size(); i ++)
        {
            String msg = (String)messages.get(i);
            ArrayList words = getWords(msg);
            xOffset = 0;
            for(int j = 0; j < words.size(); j ++)
            {
                String word = (String)words.get(j);
                int w = fm.stringWidth(word);
                // Wraps before a word that would pass the right edge. A single word wider than the
                // whole width is still drawn, overflowing. Nothing clips at the bottom.
                if(xOffset + w > width)
                {
                    yOffset += h;
                    xOffset = 0;

                }
                g2.drawString(word, xOffset,  yOffset);
                xOffset += w;
            }
            // Each message starts on a new line.
            yOffset += h;

        }
    }

    private static void drawMessageImage(Graphics2D g2, String fontName, int width, int height, ArrayList messages, boolean isError)
    {
        g2.setColor(Color.white);
        g2.fillRect(0, 0, width, height);
        if(isError)
            g2.setColor(Color.red);
        else
            g2.setColor(Color.black);

        Font font = new Font(fontName, Font.PLAIN, 10);
        g2.setFont(font);
        FontMetrics fm = g2.getFontMetrics();
        int h = (int)(fm.getHeight() * 1.25);

        int xOffset = 0;
        int yOffset = h;
        for(int i = 0; i < messages.size(); i ++)
        {
            String msg = (String)messages.get(i);
            ArrayList words = getWords(msg);
            xOffset = 0;
            for(int j = 0; j < words.size(); j ++)
            {
                String word = (String)words.get(j);
                int w = fm.stringWidth(word);
                if(xOffset + w > width)
                {
                    yOffset += h;
                    xOffset = 0;

                }
                g2.drawString(word, xOffset,  yOffset);
                xOffset += w;
            }
            yOffset += h;

        }
    }

    protected static ByteArrayOutputStream generateMessageImage(
    		                               EmChartBean chartBean,
                                           ArrayList messages, boolean isError)
    			                                      throws Exception
    {
        // The return value is discarded; only the call's side effects matter here.
        chartBean.getChart();

        int width = chartBean.getWidth();
        int height = chartBean.getHeight();
        String format = chartBean.getChartFormat();
        String fontName = chartBean.getFontName();
        ByteArrayOutputStream out = new ByteArrayOutputStream(512);

        if (format.equals("gif"))
        {
        	BufferedImage bi = new BufferedImage(width, height,
                    BufferedImage.TYPE_BYTE_INDEXED);
			Graphics2D g2 = bi.createGraphics();

			drawMessageImage(g2, fontName, width, height, messages, isError);

			GIFEncoder encoder = new GIFEncoder(out);
			encoder.encode(bi);

        }
        else if (format.equals("png"))
        {
        	BufferedImage bi = new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = bi.createGraphics();

			drawMessageImage(g2, fontName, width, height, messages, isError);

			PNGEncoder encoder = new PNGEncoder(out);
			encoder.encode(bi);
        }

        else if (format.equals("jpg"))
        {
        	BufferedImage bi = new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = bi.createGraphics();
			drawMessageImage(g2, fontName, width, height, messages, isError);

			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bi);
			param.setQuality(1.0f, false);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(bi);
       }
       else if (format.equals("wbmp"))
       {
           BufferedImage bi = new BufferedImage(width, height,
                  BufferedImage.TYPE_BYTE_BINARY);
           Graphics2D g2 = bi.createGraphics();
           drawMessageImage(g2, fontName, width, height, messages, isError);

           WBMPEncoder encoder = new WBMPEncoder(out);
           encoder.encode(bi);
       }
       else if (format.equals("svg"))
       {
           BufferedImage bi = new BufferedImage(width, height,
                   BufferedImage.TYPE_BYTE_INDEXED);
           Graphics2D g2 = bi.createGraphics();
           SVGGraphics svgG = new SVGGraphics();
           svgG.setGraphicsBuffer(g2);

           drawMessageImage(svgG, fontName, width, height, messages, isError);
           String svgXMLDocument = new String(svgG.getXMLDocument());
           // Uses the platform default charset, unlike the UTF-8 writer in generateImage.
           PrintStream prtOut = new PrintStream(out);
           prtOut.println(svgXMLDocument);

       }
       else
           throw new Exception("Unsupported chart format for rendering: "+ format);

        return out;

    }



    private String m_format=null;
    private ByteArrayOutputStream m_imageStream;
    private String m_imageReference;
    private EMChart m_chart;
    private String m_html;

    private static final String SVG_HEADER_PREFIX =
    "<svg xmlns=\"http://www.w3.org/2000/svg\"\n" +
    "     xmlns:xlink=\"http://www.w3.org/1999/xlink\"\n" ;

}
