<%-- The page access error page (pageError): where the console sends an administrator who opens a setup page that only
     a super administrator may open (PageAccessCtlEP), and the health pages a user who may not view them; the
     console's messages for a page access error and for who may open the setup pages. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,oracle.cabo.ui.BaseRenderer,oracle.sysman.emSDK.util.jdk.NLSUtil" %>
<% String title = NLSUtil.getBundle("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigResourceBundle", request).getString("PAGE_ACCESS_ERR_MSG");
   String msg = NLSUtil.getBundle("oracle.sysman.eml.admin.rep.AdminResourceBundle", request).getString("EM_CONFIG_TIP_5a"); %>
<html><head><title><%= BaseRenderer.escape(title) %></title></head><body>
<h1><%= BaseRenderer.escape(title) %></h1>
<p id="error"><%= BaseRenderer.escape(msg) %></p>
</body></html>
