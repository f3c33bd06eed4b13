<%-- Page segment: pushing a service's changed tests to its beacons (GenSvcBeaconSync) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
