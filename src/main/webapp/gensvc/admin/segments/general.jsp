<%-- Page segment: a service's general settings (the gensvc/admin/segments/general segment handler): its name and time
     zone, as the fields its handler reads (serviceName, serviceTimeZone: a time zone region of the bean's, the service's chosen; in view
     mode, a wizard's review, the zone chosen only shown) in the page's form, and its type's properties (serviceProperty_<name>, the
     bean's node). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap(); %>
<p>Time zone: <%= show(values.get("serviceTimeZoneDisplayValue")) %></p>
<%= field("serviceName", "serviceName", values.get("serviceName") == null ? null : values.get("serviceName").toString()) %>
<% if (!Boolean.TRUE.equals(values.get("isViewMode"))) { %>
<%= choice("serviceTimeZone", values.get("serviceTimeZone"), "value", "text", values.get("serviceTimeZoneValue")) %>
<% } %>
<%= inForm(show(values.get("serviceProperty"))) %>
