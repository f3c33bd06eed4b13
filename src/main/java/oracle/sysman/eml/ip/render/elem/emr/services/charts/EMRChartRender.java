package oracle.sysman.eml.ip.render.elem.emr.services.charts;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.server.UID;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.charts.axischart.AxisChart;
import oracle.charts.codec.GIFEncoder;
import oracle.charts.codec.PNGEncoder;
import oracle.charts.codec.Quantizer;
import oracle.charts.types.ChartException;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;

import org.apache.log4j.Category;

/**
 * The rendering engine that writes charts to image files.
 *
 */
public class EMRChartRender  {
  /** The log category. */
  private static Category m_log = Category.getInstance(EMRChartRender.class);
 
  /**
   * Function to generate a GIF file for specified image
   *
   * @param image An instance of RenderedImage.
   * @param filename full path of the file as a String.
   * @return boolean value.
   */
  private static boolean EncodeGifFile(RenderedImage image, String filename){
    FileOutputStream out = null;
    boolean encodeStatus = true;
    try{
      File file = new File(filename);
      out = new FileOutputStream(file);
    }catch (IOException e){
        // On failure nothing further is done. The stream stays null and the method returns false.
        SLUtil.logDebugMsg(m_log,"Cannot create ./" + filename);
         encodeStatus = false;
    }
    if (out == null)
      return false;
    try{
       GIFEncoder encoder = new GIFEncoder(out);
       encoder.encode(image);
    }catch (IOException e){
        SLUtil.logDebugMsg(m_log, "I/O exception");
        encodeStatus = false;
    }
    try{
      // close() is always attempted after a write error, so the file handle is released even then.
      out.flush();
      out.close();
    }
    catch (IOException e){
      SLUtil.logDebugMsg(m_log, "I/O exception");
      encodeStatus = false;
    }
    return encodeStatus;
  }
   
   
  /**
   * Function to generate a PNG file for specified image
   *
   * @param image An instance of RenderedImage.
   * @param filename full path of the file as a String.
   * @return boolean value.
   */
  private static boolean EncodePngFile(RenderedImage image,
                                       String filename){
    FileOutputStream out = null;
    boolean encodeStatus = true;
    try{
      File file = new File(filename);
      out = new FileOutputStream(file);
    }catch (IOException e){
        SLUtil.logDebugMsg(m_log, "Cannot create ./" + filename);
        encodeStatus = false;
    }
    if (out == null)
      return false;
    try{
      PNGEncoder encoder = new PNGEncoder(out);
      encoder.encode(image);
    }catch (IOException e){
        SLUtil.logDebugMsg(m_log, "I/O exception");
        encodeStatus = false;
    }
    try{
      out.close();
    }
    catch (IOException e){
      SLUtil.logDebugMsg(m_log, "I/O exception");
      encodeStatus = false;
    }
    return encodeStatus;
  }
   
  /**
   * Function to generate a unique name for a chart image file.
   *
   * @return String The name of the new image file.
   */
  private static String generateFileName() {
    // The UID contains ':' characters, which are replaced by '~' before the UID is used as a file
    // name.
    UID userId = new UID();
    return userId.toString();
  }

  /**
   * Function to handle image generation and related functions.
   *
   * @param axisCh An instance of AxisChart.
   * @param fileType describes file format, GIF or PNG as a String
   * @param request An instance of HttpServletRequest
   * @return the relative path for the image or null if fails.
   */
  public static String getImageName(AxisChart axisCh, String fileType,
                                    HttpServletRequest request){

    String fileName = null;
    String absoluteName = null;
    String imageName = null;
    boolean status = false;
    try{
      // Nothing to render without a chart
      if (axisCh != null){

        // Turn off antialiasing for chart lines.
        RenderingHints hints =
          new RenderingHints(RenderingHints.KEY_ANTIALIASING,
           RenderingHints.VALUE_ANTIALIAS_OFF);
        axisCh.setRenderingHintsLine(hints);
		// Draws into a 24-bit buffer first. GIF output gets an 8-bit quantized copy, because GIF
		// allows at most 256 colors. PNG output keeps the full 24-bit image.
		BufferedImage image24 =
		  new BufferedImage(axisCh.getWidth(), axisCh.getHeight(), 
		                    BufferedImage.TYPE_INT_RGB);

        Graphics2D g2 = null;
        g2 = image24.createGraphics();
        axisCh.drawBuffer(g2);
        RenderedImage indexedImage = Quantizer.rgb24to8(image24);
        fileName = replaceAllIn(generateFileName(),":","~");
		absoluteName = new File(request.getSession().getServletContext().
		                             getRealPath("/"), EMRChartConstants.IMAGE_DIR).getPath();

        // check if the dir exists.. if not create it!
		File emrImgDir = new File(absoluteName);
        // If the folder cannot be created, no file is written and null is returned.
        status = emrImgDir.exists();
        if (!status)
        	status =  emrImgDir.mkdirs() ;

		if(status){
			// clean up the old files
			// the files will be deleted only if they are older than 
			// 2 days
            delOldImageFiles(absoluteName) ;
            // now make an image file
            absoluteName += File.separator + fileName;
            // A fileType other than GIF or PNG writes nothing. Status then stays true from the
            // folder check, so a URL is still returned for an image that does not exist.
            if(fileType.toUpperCase().equals("GIF"))
              status = EncodeGifFile(indexedImage, absoluteName + ".gif");
            if(fileType.toUpperCase().equals("PNG"))
              status = EncodePngFile(image24, absoluteName + ".png");
            if(status){
              // The URL uses the same name and the lower-case type as the extension. This must
              // match the extension written to disk.
              imageName = request.getContextPath()+"/"+EMRChartConstants.IMAGE_DIR +"/"+fileName+".";
              imageName = imageName + fileType.toLowerCase();
            }
        }
      }
    } catch(ChartException e) {
        // Only ChartException is caught. Any other runtime failure propagates to the caller.
        SLUtil.logDebugMsg(m_log, e.getMessage());
    }
    return imageName;
  }
  
   /**
    * Function to delete old implicitly generated image files.
    *
    * @param absoluteName The absolute path of the directory.
    * @param numOfDays  delete files only if they are older than 
    *                   so many number of days.
    */
  public static void delOldImageFiles(String absoluteName, double numOfDays){

	ArrayList fileTypeList = null ;
	fileTypeList = new ArrayList() ;
	fileTypeList.add("gif");
	fileTypeList.add("png");

	// Only gif and png files are removed. Other files in the folder are never touched.
	EMRChartImageDeleter.deleteImages(absoluteName, fileTypeList, numOfDays);
  }//end of delOldImages(2).
  
  /**
   * Function to delete old implicitly generated image files.
   *
   * @param absoluteName The absolute path of the directory.
   */
  public static void delOldImageFiles(String absoluteName)
  {
     // it always deletes file older than 2 days.
     delOldImageFiles(absoluteName, 2);
  }//end of delOldImages.
  
  /**
   * Function for replacing a String with another String.
   *
   * @param src The source String.
   * @param strToReplace The String to find.
   * @param strToReplaceWith The String to replace.
   * @return String The result of replacing.
   */
  public static String replaceAllIn(
                         String src,
                         String strToReplace,
                         String strToReplaceWith){

    // The string is scanned piece by piece, from the point just after each match. For example,
    // "a:b:c" with ":" replaced by "~" gives "a~b~c".
    String temp = src;
    int strIndex = 0;
    String toReturn = "";
    while (strIndex != -1) {
      // An empty strToReplace matches at index 0 every time, so the loop never ends.
      strIndex = temp.indexOf(strToReplace);
      if (strIndex >= 0)
        toReturn = toReturn + temp.substring(0, strIndex) +
        strToReplaceWith;
      if (strIndex == -1) {
        toReturn = toReturn + temp.substring(0,temp.length());
        break;
      }
      if (strIndex < temp.length())
        temp =temp.substring(strIndex+strToReplace.length(),temp.length());
    }
    return toReturn;
  }
}
