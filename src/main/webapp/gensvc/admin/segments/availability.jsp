<%-- Page segment: a service's or test's availability settings (the gensvc/admin/segments/availability segment handler; bean: its values) (the segment's values, and the fields its handler reads in the page's form: based on the tests or the system, up if all or any of its key components are). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap(); %>
<%= radios("avail", values.get("avail"), "basedOnTest", "basedOnSystem") %>
<%= radios("upCondition", values.get("upCondition"), "upIfAll", "upIfAny") %>
