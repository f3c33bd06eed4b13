/*
 * Backs a JSP tag for a chart time selector by building an EmChartTimeSelectorBean and passing
 * each tag attribute onto it. Every attribute except timebandDataSource has a pair of setters: one
 * stores a literal string, the other stores a parsed binding that is evaluated later. createUINode
 * keeps the bean it creates, and doEndTag then uses that same bean. doEndTag resolves the timeband
 * data source binding and gives the resolved object to the bean's own setter before the inherited
 * end-tag processing runs.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartTimeSelectorBean;
import oracle.sysman.emSDK.chart.EmChartTimebandDataSource;

/**
 * Only createUINode and doEndTag carry logic. The attribute setters are thin forwards to the
 * inherited setAttributeValue and setBoundAttributeValue.
 */
public class EmChartTimeSelectorTag extends EmChartTag
{
  

  /**
   * @see oracle.cabo.ui.jsps.tags.UIXTag#createUINode
   */
  protected MutableUINode createUINode()
  {
      // If the bean constructor throws, the stack trace is printed and null is returned in place
      // of a node, so the exception does not reach the caller.
      try
      {
          // The bean field is not declared in this class. Assigning it here as well as returning
          // it is what lets doEndTag reach the same instance later.
          bean = new EmChartTimeSelectorBean();
          return bean;
      }
      catch(Exception e)
      {
         e.printStackTrace();
         return null;
       }
    
  }
  
  
  
  // Start: set methods for tld defined attributes   


public void setInterval( String newValue ) 
{ 
   // A literal setter stores the tag's string as typed, under the matching EmChartConstants key.
   // For example, setInterval("5") stores the String "5" under INTERVAL_ATTR.
   setAttributeValue(EmChartConstants.INTERVAL_ATTR, String.class, newValue) ;
}
public void setIntervalBinding( String newValue ) 
{ 
   // A Binding setter parses the expression with the attribute's tag name and String.class, then
   // stores the parsed binding instead of a fixed string. It is read later against a rendering
   // context, as doEndTag does for the data source.
   setBoundAttributeValue(EmChartConstants.INTERVAL_ATTR, parseBinding("interval", String.class, newValue)) ;
}
public void setIntervalTimeSec( String newValue ) 
{ 
   // Numeric-looking attributes are still stored as strings. For example,
   // setIntervalTimeSec("3600") keeps the text "3600", not a number.
   setAttributeValue(EmChartConstants.INTERVALTIMESEC_ATTR, String.class, newValue) ;
}
public void setIntervalTimeSecBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.INTERVALTIMESEC_ATTR, parseBinding("intervalTimeSec", String.class, newValue)) ;
}
public void setSelectedIndex( String newValue ) 
{ 
   // setSelectedIndex("2") likewise stores the string "2" under SELECTEDINDEX_ATTR.
   setAttributeValue(EmChartConstants.SELECTEDINDEX_ATTR, String.class, newValue) ;
}
public void setSelectedIndexBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTEDINDEX_ATTR, parseBinding("selectedIndex", String.class, newValue)) ;
}
public void setNumBandsSelected( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.NUMBANDSSELECTED_ATTR, String.class, newValue) ;
}
public void setNumBandsSelectedBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.NUMBANDSSELECTED_ATTR, parseBinding("numBandsSelected", String.class, newValue)) ;
}
public void setSelectionDest( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SELECTIONDEST_ATTR, String.class, newValue) ;
}
public void setSelectionDestBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTIONDEST_ATTR, parseBinding("selectionDest", String.class, newValue)) ;
}
public void setSelectionDestType( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SELECTIONDESTTYPE_ATTR, String.class, newValue) ;
}
public void setSelectionDestTypeBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTIONDESTTYPE_ATTR, parseBinding("selectionDestType", String.class, newValue)) ;
}
public void setSelectionAltText( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SELECTIONALTTEXT_ATTR, String.class, newValue) ;
}
public void setSelectionAltTextBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTIONALTTEXT_ATTR, parseBinding("selectionAltText", String.class, newValue)) ;
}
public void setPosition( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.POSITION_ATTR, String.class, newValue) ;
}
public void setPositionBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.POSITION_ATTR, parseBinding("position", String.class, newValue)) ;
}
public void setDynamicTimeSelector( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.DYNAMICTIMESELECTOR_ATTR, String.class, newValue) ;
}
public void setDynamicTimeSelectorBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.DYNAMICTIMESELECTOR_ATTR, parseBinding("dynamicTimeSelector", String.class, newValue)) ;
}
public void setDynamicTimeSelectorColor( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.DYNAMICTIMESELECTORCOLOR_ATTR, String.class, newValue) ;
}
public void setDynamicTimeSelectorColorBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.DYNAMICTIMESELECTORCOLOR_ATTR, parseBinding("dynamicTimeSelectorColor", String.class, newValue)) ;
}
public void setDynamicTimeSelectorEdgeColor( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.DYNAMICTIMESELECTOREDGECOLOR_ATTR, String.class, newValue) ;
}
public void setDynamicTimeSelectorEdgeColorBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.DYNAMICTIMESELECTOREDGECOLOR_ATTR, parseBinding("dynamicTimeSelectorEdgeColor", String.class, newValue)) ;
}
public void setSelectedMinDate( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SELECTEDMINDATE_ATTR, String.class, newValue) ;
}
public void setSelectedMinDateBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTEDMINDATE_ATTR, parseBinding("selectedMinDate", String.class, newValue)) ;
}
public void setSelectedMaxDate( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SELECTEDMAXDATE_ATTR, String.class, newValue) ;
}
public void setSelectedMaxDateBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTEDMAXDATE_ATTR, parseBinding("selectedMaxDate", String.class, newValue)) ;
}
public void setTimebandClass( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.TIMEBANDCLASS_ATTR, String.class, newValue) ;
}
public void setTimebandClassBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.TIMEBANDCLASS_ATTR, parseBinding("timebandClass", String.class, newValue)) ;
}
public void setTimebandMethod( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.TIMEBANDMETHOD_ATTR, String.class, newValue) ;
}
public void setTimebandMethodBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.TIMEBANDMETHOD_ATTR, parseBinding("timebandMethod", String.class, newValue)) ;
}
/**
 * timebandDataSource can only be given as a binding, because no literal setter exists for it.
 * doEndTag depends on this attribute being a binding that resolves to an EmChartTimebandDataSource
 * object.
 */
public void setTimebandDataSourceBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.TIMEBANDDATASOURCE_ATTR, parseBinding("timebandDataSource", String.class, newValue)) ;
}
public void setXAxisScrollDest( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.XAXISSCROLLDEST_ATTR, String.class, newValue) ;
}
public void setXAxisScrollDestBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.XAXISSCROLLDEST_ATTR, parseBinding("xAxisScrollDest", String.class, newValue)) ;
}
public void setXAxisScrollPrev( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.XAXISSCROLLPREV_ATTR, String.class, newValue) ;
}
public void setXAxisScrollPrevBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.XAXISSCROLLPREV_ATTR, parseBinding("xAxisScrollPrev", String.class, newValue)) ;
}
public void setXAxisScrollNext( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.XAXISSCROLLNEXT_ATTR, String.class, newValue) ;
}
public void setXAxisScrollNextBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.XAXISSCROLLNEXT_ATTR, parseBinding("xAxisScrollNext", String.class, newValue)) ;
}
public void setXAxisScrollPrevAltText( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.XAXISSCROLLPREVALTTEXT_ATTR, String.class, newValue) ;
}
public void setXAxisScrollPrevAltTextBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.XAXISSCROLLPREVALTTEXT_ATTR, parseBinding("xAxisScrollPrevAltText", String.class, newValue)) ;
}
public void setXAxisScrollNextAltText( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.XAXISSCROLLNEXTALTTEXT_ATTR, String.class, newValue) ;
}
public void setXAxisScrollNextAltTextBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.XAXISSCROLLNEXTALTTEXT_ATTR, parseBinding("xAxisScrollNextAltText", String.class, newValue)) ;
}
public void setXAxisScrollDestType( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.XAXISSCROLLDESTTYPE_ATTR, String.class, newValue) ;
}
public void setXAxisScrollDestTypeBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.XAXISSCROLLDESTTYPE_ATTR, parseBinding("xAxisScrollDestType", String.class, newValue)) ;
}
public void setSelectionIndicator( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SELECTIONINDICATOR_ATTR, String.class, newValue) ;
}
public void setSelectionIndicatorBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SELECTIONINDICATOR_ATTR, parseBinding("selectionIndicator", String.class, newValue)) ;
}
public void setShowBorder( String newValue ) 
{ 
   setAttributeValue(EmChartConstants.SHOWBORDER_ATTR, String.class, newValue) ;
}
public void setShowBorderBinding( String newValue ) 
{ 
   setBoundAttributeValue(EmChartConstants.SHOWBORDER_ATTR, parseBinding("showBorder", String.class, newValue)) ;
}


   // End: set methods for tld defined attributes 




  
  /**
   * @see oracle.cabo.ui.jsps.tags.UIXTag#doEndTag
   */
  public int doEndTag() throws JspException
  {
      // This context is needed to evaluate the timeband data source binding below.
      RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);

	  // The value read without a context is non-null only when the attribute was set at all, for
	  // example through setTimebandDataSourceBinding. When it was never set, the whole block is
	  // skipped and no binding is evaluated.
	  if (bean.getAttributeValue(EmChartConstants.TIMEBANDDATASOURCE_ATTR) != null)
	  {
		// The binding is resolved against the rendering context and cast. If the binding yields an
		// object of any other type, the cast throws ClassCastException.
		EmChartTimebandDataSource ds = (EmChartTimebandDataSource) bean.getAttributeValue(rContext, EmChartConstants.TIMEBANDDATASOURCE_ATTR);
		// A binding that evaluates to null leaves the bean's data source unchanged.
		if (ds != null)
		{
			// The typed setter is called only when the bean really is the time-selector type;
			// otherwise the resolved source is not used.
			if (bean instanceof EmChartTimeSelectorBean)
			{
			((EmChartTimeSelectorBean) bean).setTimebandDataSource(ds);
			}
		}
      }
      // The data source is placed on the bean before the inherited end-tag handling runs, so that
      // handling works with a bean that already holds it.
      return super.doEndTag();
      
  }

}
