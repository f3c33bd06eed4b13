<%-- Page segment: a service's key test chosen on the test performance page (GenSvcKeyTestSegmentHandler) (the segment's values, written where the page includes it; the key test
     chosen among its key tests, the one shown chosen, for its CHANGE_KEY_COMP; its table's navigation). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object psc = request.getAttribute("pageSegmentContext");
   Object kt = psc == null ? null : ((oracle.sysman.emSDK.page.seg.PageSegmentContext)psc).getPageSegmentBean();
   if (kt instanceof oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean && ((oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean)kt).getDisplayedTests() != null) {
     oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean b = (oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean)kt; %>
<label>TESTS_CHOICE_BOX <select form="page" name="TESTS_CHOICE_BOX">
<% for (Object t : b.getDisplayedTests()) { Map<?, ?> m = (Map<?, ?>)t; %>
<option value="<%= show(m.get("value")) %>"<%= String.valueOf(m.get("value")).equals(b.getSelectedTestGuid()) ? " selected" : "" %>><%= show(m.get("text")) %></option>
<% } %>
</select></label><button type="submit" form="page" name="event" value="CHANGE_KEY_COMP">CHANGE_KEY_COMP</button>
<%= nav(request, b.getTable()) %>
<% } %>
