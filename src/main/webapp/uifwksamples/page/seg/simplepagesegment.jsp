<%-- The simple page segment (SimpleSegmentHandler): its header, locations, the selected one, the name entered and
     the inline message, and the fields its SIMPLE_PAGESEGMENT_locationSelected event reads (locationChoice: one of its
     locations, the selected one chosen, simpleSegI1). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<%! // locationChoice: one of the segment's locations (their texts), the one selected chosen
    static void locationChoice(PageContext pc, Object locations, Object selected) throws java.io.IOException
    {
      pc.getOut().write("<label>locationChoice <select name=\"locationChoice\">");
      for (int i = 0; locations instanceof DataObjectList && i < ((DataObjectList)locations).getLength(); i++)
      {
        Object text = ((DataObjectList)locations).getItem(i).selectValue(null, "text");
        pc.getOut().write("<option" + (String.valueOf(text).equals(String.valueOf(selected)) ? " selected" : "") + ">" + esc(text) + "</option>");
      }
      pc.getOut().write("</select></label> ");
      written(pc).add("locationChoice");
    } %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   locationChoice(pageContext, ((Map<?, ?>)psc.getAttribute("simpleSegModelBean")).get("locations"), psc.getAttribute("selectedLocation"));
   fields(pageContext, "simpleSegI1"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
