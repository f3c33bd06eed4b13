package oracle.sysman.eml.ecm.config.compareWizard;

import java.util.ArrayList;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * LatestConfigResultUI class is used for handling certain portion of display logic for the latest config
 * table
 * It aggregates the DataSource and back it up.
 */
public class LatestConfigResultUI extends SimpleTableUIDataSource
{
   private String S_WARNING = null;
   private String m_servletContextPath = null;

   /**
    * Constructor LatestConfigResultUI
    * 
    * 
    * @param latestConfigResult
    */
   public LatestConfigResultUI(LatestConfigResult latestConfigResult)
   {
      super(latestConfigResult);
      // The table always starts on its first row when built.
      setIndexOfFirstVisibleRow(0);
   }

   /**
    * Method getConfigInfo
    * 
    * 
    * @param rowIndex
    */
   public ConfigurationInfo getConfigInfo(int rowIndex)
   {
       LatestConfigResult dt = (LatestConfigResult) getTwoDDataSource();
       return dt.getConfigInfo(rowIndex);
   }

   public ArrayList getMultiSelectionConfigInfos()
   {
      LatestConfigResult dt = (LatestConfigResult) getTwoDDataSource();
      return dt.getMultiSelectionConfigInfos();
   }
   
  
   /**
    * Method getRowSelection
    * 
    * 
    * @param rowIndex
    */
   public Boolean getRowSelection(int rowIndex)
   {
       LatestConfigResult dt = (LatestConfigResult) getTwoDDataSource();
       return dt.getRowSelection(rowIndex);
   }


   /**
    * Method setRowSelection
    * 
    * @param rowIndex
    * @param isSelected
    */
   public void setRowSelection(int rowIndex, Boolean isSelected)
   {
      LatestConfigResult dt = (LatestConfigResult) getTwoDDataSource();
      // Selection is stored in the data source under the row's GUID, so it follows the row across
      // re-sorting.
      dt.setRowSelection(rowIndex, isSelected);
   }

  
   /**
    * @see SimpleTableUIDataSource:getUrlAt
    * 
    * @param rowIndex
    * @param columnIndex
    */
   @Override
   public String getUrlAt(int rowIndex, int columnIndex)
   {
       // Does not need use redirect URLs
       return null;
   }
   

   /**
    * Method getServletContextPath
    * 
    * 
    * @param filename
    */
   public String getServletContextPath(String filename)
  {
     // Throws if setServletContextPath was not called first; a slash is added only when the file
     // name lacks one, e.g. "/em" and "img.gif" give "/em/img.gif".
     StringBuffer strBuf = new StringBuffer(this.m_servletContextPath);
     if (!filename.startsWith("/"))
         strBuf.append("/");
     strBuf.append(filename);
     return strBuf.toString();
  }

  /**
     * Method setServletContextPath
     * 
     * 
     * @param servletContextPath
    */
  public void setServletContextPath(String servletContextPath)
  {
      m_servletContextPath = servletContextPath;
  }
}
