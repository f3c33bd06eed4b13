<%-- A report rendered (IPRenderController for reports/render?reportID=..): the render bean's error when it has one (e.g. a report not found), its elements, one page segment each, its table of contents
     (links to its elements) and navigation as its render bean gives them (the console's links but its tabs, global buttons and About link, which every view's prelude draws, return, printable page and saved
     copies), and when it was generated; the fields below choose the report, version and target (printablePage, ticked, the printable page), and the buttons what is done (action: generate it live, generate
     and save a copy, save a copy only, restore the copy of the version given, preview the definition being edited). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<% oracle.sysman.eml.ip.render.PreviewRenderBean prb = (oracle.sysman.eml.ip.render.PreviewRenderBean) request.getAttribute("renderBean");
   if (prb != null && prb.getShowError().booleanValue()) { %><p id="error" class="<%= esc(prb.getMessageType()) %>"><%= esc(prb.getErrorMessage()) %></p>
<% }
   if (prb != null && prb.getReport() != null && prb.getShowTOC()) { %><div id="toc"><h2>Table of Contents</h2><ul>
<%   for (Object e : prb.getReport().getAllElements()) { oracle.sysman.eml.ip.render.reg.IPElement elem = (oracle.sysman.eml.ip.render.reg.IPElement) e; %>
<li><a href="#<%= esc(elem.getID()) %>"><%= esc(oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeaderAndName(elem)) %></a></li>
<%   } %></ul></div>
<% }
   if (prb != null && prb.getReport() != null) {
     List<oracle.sysman.emSDK.nav.Link> nav = new ArrayList<oracle.sysman.emSDK.nav.Link>();
     nav.add((oracle.sysman.emSDK.nav.Link) request.getAttribute("oracle_sysman_emSDK_eml_nav_ProductBranding")); %><ul id="navigation">
<%   for (oracle.sysman.emSDK.nav.Link l : nav) if (l != null && l.isRendered()) { %><li><a href="<%= esc(l.getDestination()) %>"><%= esc(l.getText() != null ? l.getText() : l.getName()) %></a></li>
<%   } if (prb.getShowReturnNavigation()) { %><li><a href="<%= esc(prb.getReturnNavigationDestination()) %>"><%= esc(prb.getReturnNavigationText()) %></a></li>
<%   } if (prb.getShowPrintablePage()) { %><li><a href="<%= esc(prb.getPrintablePageDestination()) %>">Printable Page</a></li>
<%   } if (prb.getShowPreviousCopies()) { %><li><a href="<%= esc(prb.getPreviousCopiesDestination()) %>">Saved Copies: <%= esc(prb.getPreviousCopiesText()) %></a></li>
<%   } %></ul>
<% } %>
<div id="oracle_sysman_eml_ip_render_util_TimestampBean"><h3>oracle_sysman_eml_ip_render_util_TimestampBean</h3><% show(rc, out, request.getAttribute("oracle_sysman_eml_ip_render_util_TimestampBean"), 0); %></div>
<div id="showPackInfo"><h3>showPackInfo</h3><% show(rc, out, request.getAttribute("showPackInfo"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>reportID <input type="text" name="reportID" value="<%= esc(request.getParameter("reportID") == null ? "" : request.getParameter("reportID")) %>"></label>
<label>versionID <input type="text" name="versionID" value="<%= esc(request.getParameter("versionID") == null ? "" : request.getParameter("versionID")) %>"></label>
<label>reportKEY <input type="text" name="reportKEY" value="<%= esc(request.getParameter("reportKEY") == null ? "" : request.getParameter("reportKEY")) %>"></label>
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>title <input type="text" name="title" value="<%= esc(request.getParameter("title") == null ? "" : request.getParameter("title")) %>"></label>
<label>owner <input type="text" name="owner" value="<%= esc(request.getParameter("owner") == null ? "" : request.getParameter("owner")) %>"></label>
<label>printablePage <input type="checkbox" name="printablePage" value="true"<%= "true".equals(request.getParameter("printablePage")) ? " checked" : "" %>></label>
<% for (String a : new String[] { "generate", "genAndSave", "save", "restore", "preview" }) { %><button type="submit" name="action" value="<%= a %>"><%= a %></button>
<% } %></form>
</body></html>
