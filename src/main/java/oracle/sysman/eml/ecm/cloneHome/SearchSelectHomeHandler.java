/*
 * Handles the Go button of the home search window. It copies the search column and value event
 * parameters into page properties, with the keys crossed, and returns a result for the same page,
 * so SearchSelectHomeData.populateResultsTable reads them on the next render.
 */
package oracle.sysman.eml.ecm.cloneHome;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;

public class SearchSelectHomeHandler
{ 

  /**
  *  Handler for Go button click in searchSelectHome window
  */
   public static EventResult doGo(BajaContext context,
       Page page,
       PageEvent event)
  {
     EventResult res = null;
     
     String searchBy = event.getParameter( SearchSelectHomeData.SEARCH_VAL_NAME_KEY);
     String searchVal = event.getParameter( SearchSelectHomeData.SEARCH_COL_NAME_KEY);
     page.setProperty(SearchSelectHomeData.SEARCH_VAL_NAME_KEY, searchVal);
     page.setProperty(SearchSelectHomeData.SEARCH_COL_NAME_KEY, searchBy);
     res = new UIEventResult(page);
         
     return res;
  }

}// End of SearchSelectHomeHandler
