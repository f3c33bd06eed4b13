<%-- Page segment: a test type's tests and their timings by beacon (GenSvcTestHGridHandler) (the segment's values, written where the
     page includes it), and the fields its handler reads in the page's form: the grid's pivot, tests or beacons (PIVOT_BOX, the one
     shown chosen), with the segment's own pivot change event. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("GenSvcTestHGridViewBean");
   if (b instanceof oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestHGridViewBean) {
     oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestHGridViewBean bean = (oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestHGridViewBean)b; %>
<%= choice("PIVOT_BOX", bean.getPivotChoices(), "value", "text", bean.getSelectedValue()) %><%= buttons(bean.getPivotChangeEvent()) %>
<% } %>
