package oracle.sysman.eml.ecm.config;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 ** This class is used when displaying tables
 **/
public class DeleteSavedConfigsResultUI
 extends SimpleTableUIDataSource
{
  private String S_WARNING = null;

  /**
   ** Constructor
   **/
  DeleteSavedConfigsResultUI( DeleteSavedConfigsResult deleteSavedConfigsResult)
  {
    super( deleteSavedConfigsResult);


    setIndexOfFirstVisibleRow(0);
  }

  public String getConfigGuid(int rowIndex)
  {
    DeleteSavedConfigsResult dt = (DeleteSavedConfigsResult)getTwoDDataSource();
    return dt.getConfigGuid(rowIndex);
  }

  public String getTargetType(int rowIndex)
  {
    DeleteSavedConfigsResult dt = (DeleteSavedConfigsResult)getTwoDDataSource();
    return dt.getTargetType(rowIndex);
  }

  public Boolean getRowSelection(int rowIndex)
  {
    DeleteSavedConfigsResult dt = (DeleteSavedConfigsResult)getTwoDDataSource();
    return dt.getRowSelection(rowIndex);
  }

  public void setRowSelection(int rowIndex, Boolean isSelected)
  {
    DeleteSavedConfigsResult dt = (DeleteSavedConfigsResult)getTwoDDataSource();
    dt.setRowSelection(rowIndex, isSelected);
  }

  /**
   * This method returns URL at (rowIndex, columnIndex)
   *
   * @param   rowIndex     row index starting from zero
   * @param   columnIndex  column index starting from zero
   * @return  URL at (rowIndex, columnIndex)
   */
  @Override
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  }
