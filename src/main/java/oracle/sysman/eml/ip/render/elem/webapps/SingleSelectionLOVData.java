package oracle.sysman.eml.ip.render.elem.webapps;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;

/**
 * SingleSelectionLOVData is used for returning data for an LOV bean.
 */
public interface SingleSelectionLOVData
{
  /**
   * getLOVPageData() returns a DictionaryData object. DictionaryData as follows <BR>
   * <UL>
   * <LI>headers - This is a list of headers for the columns<BR>
   * <LI>valueKey - String representing the value label to be sent to the caller.
   * <LI>textKey - The name to display as a column value.
   * </UL>
   */
  public DictionaryData getLOVPageData();

  /**
   * Returns the page data after applying the filter from the request; the caller uses this result
   * in place of the earlier data.
   */
  public DictionaryData filter(HttpServletRequest request);

}
