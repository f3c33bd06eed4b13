package oracle.sysman.eml.ip.render.elem.emr.services.charts;

import java.io.File;
import java.util.ArrayList;

/**
 * This class is responsible for deleting old image files from 
 * a directory. 
 * 
 * This is a static class, which provides 2 methods (overloaded) to public
 * The first one takes in Arraylist of file-extns to be deleted 
 * and the second one takes only one extension
 * 
 * Nothing is deleted unless the requested path is actually a DIR.
 *
 */
public class EMRChartImageDeleter{

  /**
   * Deletes image files with the given extensions
   * from the directory.
   * 
   * @param absPath    the absolute path, from which the files are to be deleted
   * @param fileExtensions the extensions, which the image files should have, in order to get deleted
   * @param numOfDays  delete files only if they are older than so many number of days.
   */
  public static void deleteImages(String absPath,
                                  ArrayList fileExtensions,
                                  double numOfDays){

    // A path that does not exist, or is a plain file, is silently ignored.
    File dir = new File(absPath);

    if(dir.isDirectory()){

      DelFileFilter filter = new DelFileFilter(absPath, fileExtensions, numOfDays);

      // The filter decides by both extension and age, so only old matching files are listed here.
      String[] fileList = dir.list(filter);
      // list() returns null on an I/O error, so a null result is treated like an empty folder.
      if(fileList==null || fileList.length==0){ return; }

      File fileToDel = null;
      for(int listLen=0; listLen<fileList.length; listLen++){
        fileToDel = new File(absPath+File.separator+fileList[listLen]);
        // The return value of delete() is ignored. A file that cannot be deleted is skipped
        // without notice.
        fileToDel.delete();
      }//end of for..

    }//end of if...

  }//end of deleteImages..

  /**
   * Deletes image files with the given extension
   * from the directory.
   * 
   * @param absPath    the absolute path, from which the files are to be deleted
   * @param fileExtensions the extension, which the image files should have, in order to get deleted
   * @param numOfDays  delete files only if they are older than so many number of days.
   */
  public static void deleteImages(String absPath,
                                  String fileExtensions,
                                  double numOfDays){

    // Wraps the single extension in a list so both overloads share one code path.
    ArrayList fileExtnList = new ArrayList();
    fileExtnList.add(fileExtensions);
    deleteImages(absPath, fileExtnList, numOfDays);

  }//end of deleteImages(2).

}//end of class.
