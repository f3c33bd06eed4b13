<%-- Execute a host command on a target's host (SingleTargetCommandController, command/target/singleTargetCommand
     $target=..$type=..): the SingleTargetCommandBean's host, shell, output and previous commands; the form posts
     what the events read (newCommand, or cmdHistory's command (one of the previous ones, the last chosen) with cmdChoice PREV, memberHostList, command, cmdOutput) with execute,
     refresh, clearCmdOutput, clearPrevCommands, save, switchUser, abort and cancel, to the page of the target with the
     credentials' message id (ipMsgID) it was given. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.cmd.tgt.SingleTargetCommandBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% SingleTargetCommandBean cmd = (SingleTargetCommandBean) request.getAttribute("singleTgtCmdBean"); %>
<% if (cmd == null) { %><div id="msgBox"><% show(rc, out, request.getAttribute("msgBoxData"), 0); %></div><% } else { %>
<h2><%= esc(cmd.getPageTitle()) %></h2>
<div id="msgBox"><% show(rc, out, cmd.getMsgBoxData(), 0); %></div>
<% if (cmd.getShowSingleTargetCommandPage()) { %>
<dl><dt>Host</dt><dd id="host"><a href="<%= esc(cmd.getHostNameDest()) %>"><%= esc(cmd.getHostName()) %></a></dd>
<dt>Logged in as</dt><dd><%= esc(cmd.getLoggedInAs()) %></dd><dt>Shell</dt><dd><%= esc(cmd.getCmdShell()) %></dd></dl>
<% String cmdAction = "singleTargetCommand?target=" + java.net.URLEncoder.encode(String.valueOf(request.getParameter("target")), "UTF-8")
     + "&type=" + java.net.URLEncoder.encode(String.valueOf(request.getParameter("type")), "UTF-8")
     + (request.getParameter("ipMsgID") == null ? "" : "&ipMsgID=" + java.net.URLEncoder.encode(request.getParameter("ipMsgID"), "UTF-8")); %>
<form method="post" action="<%= esc(cmdAction) %>">
<input type="hidden" name="command" value="<%= esc(cmd.getCmdShell()) %>">
<% if (cmd.getIsGroupTarget()) { %><label>Host <select name="memberHostList"><% show(rc, out, cmd.getMemberHostList(), 0); %></select></label><% } %>
<label><input type="radio" name="cmdChoice" value="NEW"<%= "PREV".equals(cmd.getCmdChoice()) ? "" : " checked" %>> <%= esc(cmd.getNewCommandPrompt()) %> <input type="text" name="newCommand" value="<%= esc(cmd.getNewCommand() == null ? "" : cmd.getNewCommand()) %>"></label>
<% if (cmd.getShowPrevCmds()) { %><label><input type="radio" name="cmdChoice" value="PREV"<%= "PREV".equals(cmd.getCmdChoice()) ? " checked" : "" %>> Previous <select name="cmdHistory"><% for (int i = 0; i < cmd.getPrevCmdList().getLength(); i++) { Object prev = cmd.getPrevCmdList().getItem(i).selectValue(rc, "text"); %><option value="<%= esc(prev) %>"<%= prev.equals(cmd.getPrevCmdSelection()) ? " selected" : "" %>><%= esc(prev) %></option><% } %></select></label><% } %>
<h3><%= esc(cmd.getCmdOpHeader()) %></h3>
<textarea name="cmdOutput"<%= cmd.getIsCmdOutputReadOnly() ? " readonly" : "" %>><%= esc(cmd.getCmdOutput() == null ? "" : cmd.getCmdOutput()) %></textarea>
<% for (String e : new String[] { "execute", "refresh", "clearCmdOutput", "clearPrevCommands", "save", "switchUser", "abort", "cancel" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } } %>
</body></html>
