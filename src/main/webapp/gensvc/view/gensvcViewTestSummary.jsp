<%-- Page segment: the states of a service's tests (GenSvcTestSummaryHandler) (the segment's values, written where the page includes
     it), and its table's navigation in the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("GenSvcTestSummaryViewBean");
   if (b instanceof oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestSummaryViewBean) { %>
<%= nav(request, ((oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestSummaryViewBean)b).getTable()) %>
<% } %>
