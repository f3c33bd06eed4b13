<%-- The mobile console home page (ConsoleHomeController forwards a handheld's home here): the counts that
     ConsoleHomeEm2go read from the repository, each linked to its mobile page where it gives one (the folders, the
     targets up, down, unknown and blacked out and the alerts to em2go/events, the metric errors, the monitored targets
     to em2go/targets), and the target type chosen on typeChoice (viewType) that they count. --%>
<%@ include file="/jobs/inc/util.jspf" %>
<%@ page import="oracle.sysman.eml.home.em2go.ConsoleHomeEm2go,oracle.sysman.emSDK.nav.Link" %>
<%! // a count, linked to its page where it has one
    static void count(PageContext pc, String name, Object url, Object count) throws java.io.IOException
    {
      pc.getOut().write("<dt>" + esc(name) + "</dt><dd>");
      if (url != null)
        link(pc, url, count);
      else
        pc.getOut().write(esc(count));
      pc.getOut().write("</dd>\n");
    } %>
<% ConsoleHomeEm2go home = (ConsoleHomeEm2go) request.getAttribute("consoleHome");
   Link[] folders = home.getGlobalFolders(); %>
<html><head><title><%= esc(home.getHeader()) %></title></head><body>
<h1><%= esc(home.getHeader()) %></h1>
<% if (Boolean.TRUE.equals(home.getShowInlineMessage())) { %><p class="messages"><%= esc(home.getInlineMessage()) %></p><% } %>
<% if ("errNode".equals(home.getNodeValue())) { %><p class="errors"><%= esc(home.getErrorMessage()) %></p><% } %>
<ul id="folders">
<% for (int i = 0; folders != null && i < folders.length; i++)
     if (folders[i] != null && folders[i].isRendered()) { %><li><% link(pageContext, folders[i].getDestination(), folders[i].getText()); %></li><% } %>
</ul>
<dl id="counts">
<% count(pageContext, "up", home.getTargetsUpDest(), home.getTargetsUp());
   count(pageContext, "down", home.getTargetsDownDest(), home.getTargetsDown());
   if (home.getShowTargetsUnknown())
     count(pageContext, "unknown", home.getTargetsUnknownDest(), home.getTargetsUnknown());
   if (home.getShowTargetsBlackedOut())
     count(pageContext, "blackedOut", home.getTargetsBlackedOutDest(), home.getTargetsBlackedOut());
   count(pageContext, "critical", home.getCriticalDest(), home.getCritical());
   count(pageContext, "warning", home.getWarningDest(), home.getWarning());
   count(pageContext, "metricErrors", home.getMetricErrorDest(), home.getMetricError());
   count(pageContext, home.getTotalMonitoredTargetsString(), home.getTotalMonitoredTargetsDest(), home.getTotalMonitoredTargets()); %>
</dl>
<% open(pageContext, "viewType", "typeChoice");
   choice(pageContext, "typeChoice", home.getTargetTypes(), home.getSelectedTargetType(), false);
   buttons(pageContext, "viewType"); %></form>
</body></html>
