package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * An object used by the <b>EmChartCacheManager</b>
 * to write chart images as well as chart descriptions
 * to the cache.
 */
class EmChartWorkElement 
{
   /**
    * Exactly one of _chartImage and _chartBean is set by each constructor; doWork branches on
    * which one it is.
    */
   protected ByteArrayOutputStream _chartImage;
   protected EmChartBean _chartBean;
   protected EmChartCacheManager _manager;
   protected HttpSession _session;
   protected EMChart _chart;
   protected String _key;
   protected String _format;

   private static final Category s_log = 
      Category.getInstance(EmChartWorkElement.class);

   /**
    * Sets only the key, so the instance is useful for equality lookups but doWork writes nothing.
    */
   EmChartWorkElement(String key) 
   {
      _key = key;
   }

   // Generates an image file for a ByteArrayOutputStream.
   protected EmChartWorkElement(EmChartCacheManager manager, HttpSession session,
         String key, ByteArrayOutputStream chartImage, String format) 
   {
      _manager = manager;
      _key = key;
      _chartImage = chartImage;
      _session = session;
      // File format is used as the extension of the image file.
      _format = format;
   }

   // Creates a file containing the XML description for a chart.
   protected EmChartWorkElement(EmChartCacheManager manager, HttpSession session,
         String key, EmChartBean chartBean, EMChart chart) 
   {
      _manager = manager;
      _key = key;
      _chartBean = chartBean;
      _chart = chart;
      _session = session;
   }

   // Writes the chart image or description file to disk.
   protected void doWork() throws Exception  
   {
      try 
      {
         if (_chartImage != null) 
         {
            // The caller's stream contents are written out whole.
            String imageLocation = _manager.getCacheChartFilename(_key, _format);
            // The stream is closed even if the write fails.
            FileOutputStream imageFile = new FileOutputStream(imageLocation);
            try 
            {
               imageFile.write(_chartImage.toByteArray());
               // Clean up.
               imageFile.flush();
            } 
            finally 
            {
               imageFile.close();
            }
         } 
         else if (_chartBean != null) 
         {
            // The description file uses the "_desc.xml" suffix, which cleanUp rebuilds the same
            // way.
            String descLocation = _manager.getCacheChartFilename(_key, "_desc.xml");
            FileOutputStream descFile = new FileOutputStream(descLocation);
            try 
            {
               _chartBean.getDetailedChartDescription(_chart, descFile);
               // Clean up.
               descFile.flush();
            } 
            finally 
            {
               descFile.close();
            }
         }
      } 
      catch (Exception e) 
      {
         s_log.error(
             "EmChartWorkElement.doWork: " + _key + "\nEXCEPTION: " + 
             e.toString(), e);
         // The failure is logged with the key and then rethrown to the caller.
         throw e;
      } 
      finally 
      {
         // References are dropped whether or not the write succeeded, so doWork writes once; a
         // second call does nothing.
         _chartImage = null;
         _chartBean = null;
         _chart = null;
      }
   }

   // Deletes the work file from the cache.
   protected void cleanUp() 
   {
      String workFileLocation = null;
      if (_format != null) 
      {
         // A non-null format marks an image element; otherwise the description-file name is used.
         workFileLocation = _manager.getCacheChartFilename(_key, _format);
      } 
      else 
      {
         workFileLocation = _manager.getCacheChartFilename(_key, "_desc.xml");
      }
      File workFile = new File(workFileLocation);
      // The result of the delete is ignored, so a missing file is not an error.
      workFile.delete();
   }

   @Override
   public boolean equals(Object obj) 
   {
      // Equality depends only on the key, matching hashCode below.
      if (obj != null && obj instanceof EmChartWorkElement) 
      {
         if (((EmChartWorkElement) obj)._key.equals(_key)) 
         {
            return true;
         }
      } 
      else 
      {
         return false;
      }
      return false;
   }

   @Override
   public int hashCode()
   {
      // _key must not be null, or hashing and equality checks fail.
      return _key.hashCode();
   }
}
