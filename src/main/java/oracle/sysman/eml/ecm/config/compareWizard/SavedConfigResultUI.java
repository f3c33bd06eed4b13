/*
 * Wraps a SavedConfigResult as a table UI data source, with the view starting at the first row.
 * The config-lookup and selection methods cast the wrapped data source back to SavedConfigResult
 * and forward to it, so selection state lives in that object. The class also holds a servlet
 * context path, which setServletContextPath must supply before getServletContextPath builds file
 * paths from it.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.util.ArrayList;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * SavedConfigResultUI is the SimpleTableUI used to display a snapshot descriptor.
 */
public class SavedConfigResultUI extends SimpleTableUIDataSource
{
       private String S_WARNING = null ;
       private String m_servletContextPath = null;

       /**
        * The constructor sets up the SavedConfigResultUI.
        */
       public SavedConfigResultUI( SavedConfigResult savedConfigResult)
       {
          super( savedConfigResult );
          setIndexOfFirstVisibleRow(0);
       }

       public ConfigurationInfo getConfigInfo( int rowIndex )
       {
           // The cast relies on the data source being the SavedConfigResult given to the
           // constructor.
           SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
           return dt.getConfigInfo(rowIndex);
       }

       public ArrayList getMultiSelectionConfigInfos( )
       {
           SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
           return dt.getMultiSelectionConfigInfos( );
       }
      public Boolean getRowSelection(int rowIndex )
      {
        SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
        return dt.getRowSelection( rowIndex );
      }
      public void setRowSelection(int rowIndex, Boolean isSelected )
     {
       SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
       dt.setRowSelection(rowIndex, isSelected );
     }
      
       /**
         * getServletContextPath
         * @param filename name of the file
         * @return String servlet context path
         */

        public String getServletContextPath( String filename )
        {
          // Adds a "/" only when filename lacks a leading one, e.g. "/em" and "img/a.gif" give
          // "/em/img/a.gif". A null context path makes the StringBuffer constructor throw
          // NullPointerException.
          StringBuffer strBuf = new StringBuffer ( m_servletContextPath );

          if (! filename.startsWith( "/" ))
            strBuf.append ( "/" );

          strBuf.append( filename );
          return strBuf.toString();
        }


       /**
         * setServletContextPath
         * @param servletContextPath servlet context path
         */

        public void setServletContextPath( String servletContextPath )
        {
          m_servletContextPath = servletContextPath;
        }

}
