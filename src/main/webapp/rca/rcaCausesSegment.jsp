<%-- Page segment: the possible causes of a service's outage found by root cause analysis
     (RcaCausesPageSegmentHandler keeps them in the session's cache under the page's target, type,
     severity and update), or why there are none. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.emSDK.svc.cache.CacheManager,oracle.sysman.emSDK.svc.ServiceUtil" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% String sev = request.getParameter("severityGuid"), update = request.getParameter("updateId");
   CacheManager cache = (CacheManager)ServiceUtil.getService(application, CacheManager.class.getName());
   Object causes = cache.getCachedObject(session, "rca/rcaCausesSegment" + request.getParameter("target") + request.getParameter("type")
                                                  + (sev == null ? "" : sev) + (update == null ? "-1" : update)); %>
<%= segment(request) %>
<%= show(causes) %>
