<%-- Page segment: the possible causes of a service's outage found by root cause analysis
     (RcaCausesPageSegmentHandler keeps them in the session's cache under the page's target, type,
     severity and update), or why there are none; for a service whose analysis runs on demand (interactiveOnly), the analysis
     run again (interRca, with the outage's severity), posted with the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.emSDK.svc.cache.CacheManager,oracle.sysman.emSDK.svc.ServiceUtil,oracle.sysman.eml.rca.RcaCausesPageSegmentData" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% String sev = request.getParameter("severityGuid"), update = request.getParameter("updateId");
   CacheManager cache = (CacheManager)ServiceUtil.getService(application, CacheManager.class.getName());
   Object causes = cache.getCachedObject(session, "rca/rcaCausesSegment" + request.getParameter("target") + request.getParameter("type")
                                                  + (sev == null ? "" : sev) + (update == null ? "-1" : update)); %>
<%= segment(request) %>
<%= show(causes) %>
<% if (causes instanceof RcaCausesPageSegmentData && Boolean.TRUE.equals(((RcaCausesPageSegmentData)causes).getInteractiveOnly())) { %>
<input type="hidden" form="page" name="severityGuid" value="<%= BaseRenderer.escape(String.valueOf(((RcaCausesPageSegmentData)causes).getSeverityGuid())) %>"><button type="submit" form="page" name="interRca" value="true">interRca</button>
<% } %>
