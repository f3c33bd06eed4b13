<%-- The interactive page segment (InteractiveSegmentHandler): its header, locations and the selected one, and the
     field its events read (locationChoice: one of its locations, the selected one chosen). --%>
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
   Map<?, ?> model = (Map<?, ?>)((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext"))
     .getAttribute("interactiveSegModelBean");
   locationChoice(pageContext, model.get("locations"), model.get("selectedLocation")); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
