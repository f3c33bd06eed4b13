<%-- Page segment: a service's alerts (GenSvcHomeAlertsHandler) (the segment's values, written where the page includes it), and the
     fields its handler reads in the page's form: the tests whose alerts are shown, among its choices (TESTS_CHOICE_BOX, the one shown
     chosen; once on a page of several) with CHANGE_TEST_TYPE_EVENT, and its table's navigation. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("GenSvcHomeAlertsViewBean");
   if (b instanceof oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean) {
     oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean bean = (oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean)b; %>
<% if (request.getAttribute("TESTS_CHOICE_BOX.drawn") == null) { request.setAttribute("TESTS_CHOICE_BOX.drawn", Boolean.TRUE); %>
<%= choice("TESTS_CHOICE_BOX", bean.getChoices(), "value", "text", bean.getSelectedValue()) %><%= buttons("CHANGE_TEST_TYPE_EVENT") %>
<% } %>
<%= nav(request, bean.getTable()) %>
<% } %>
