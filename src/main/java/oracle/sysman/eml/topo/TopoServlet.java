/*
 * Serves topology page requests, with GET and POST handled alike, by dispatching on the content
 * parameter to either an XML context menu or an SVG wrapper page. doGet surrounds the work with
 * optional performance logging and, in a finally block, gives any pooled connection back to the
 * ConnectionService. The menu path asks the TopoManager for the controller of the graph's page
 * type and writes its Menu tree as nested XML. The main-view path writes an SVG shell that loads
 * client scripts and embeds the main view, fetched from SVGServlet with the same query string,
 * plus an overview panel unless hiding is requested.
 */
package oracle.sysman.eml.topo;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.topo.Menu;
import oracle.sysman.emSDK.topo.MenuItem;
import oracle.sysman.emSDK.topo.MenuObject;
import oracle.sysman.emSDK.topo.MenuSeparator;
import oracle.sysman.emSDK.topo.TopoController;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.perf.ServletPerfLog;

import org.apache.log4j.Category;

public class TopoServlet extends HttpServlet {
    private static final Category log = Category.getInstance(TopoServlet.class);
    //there are two kinds of content in Topo servlet: Main view content & menu content
    private static final String TOPO_CONTENT_NAME = "content";
    private static final String MENU_CONTENT = "menu";
    private static final String MAINVIEW_CONTENT = "mainView";
    private static final String REQUEST_NAME = "request";
    private static final String ACTION_NAME = "action";
    
    //control area information
    public static final int CONTROL_AREA_WIDTH = 250;
    public static final int CONTROL_AREA_HIDE_WIDTH = 0;
    public static final int CONTROL_AREA_HEIGHT = 430;
    public static final int OVERVIEW_IMAGE_AREA_WIDTH = CONTROL_AREA_WIDTH - 20;
    public static final int OVERVIEW_AREA_HEIGHT = 150;
    /**
     * Width to allocate for the zoom controls.
     */
    public static final int ZOOM_CONTROLS_AREA_WIDTH = 20;

    /**
     * The main view starts to the right of the control panel at 250 + 10 = 260; when the panel is
     * hidden it starts at 10 instead.
     */
    private static final int MAIN_VIEW_X = CONTROL_AREA_WIDTH + 10;
    private static final int MAIN_VIEW_Y = 0;
    private static final int MAIN_VIEW_WIDTH = 800;
    private static final int MAIN_VIEW_HEIGHT = 800;
    private static final int MAIN_VIEW_HIDE_X = 10;
   
    
    /**
     * The overview panel is 250 - 24 = 226 wide and 150 - 5 = 145 high, placed at 2, 20.
     */
    private static final int OVER_VIEW_X = 2;
    private static final int OVER_VIEW_Y = 20;
    private static final int OVER_VIEW_WIDTH = CONTROL_AREA_WIDTH - 24;
    private static final int OVER_VIEW_HEIGHT = OVERVIEW_AREA_HEIGHT -5 ;
    
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
        ServletContext context = getServletContext();

        ServletPerfLog.init(request);
        // begin records the full request URL, with the query string added after a question mark
        // only when one exists.
        if (ServletPerfLog.isEnabled()) {
            // register the current request details
            if (request.getQueryString()!=null) {
                ServletPerfLog.begin("TopoPerf: TopoServlet: request: "+request.getRequestURL().toString()+"?"+request.getQueryString());
            } else {
                ServletPerfLog.begin("TopoPerf: TopoServlet: request: "+request.getRequestURL().toString());
            }
        }

        // The finally block gives the connection back even when processRequest throws; if no
        // ConnectionService is registered the lookup yields null and nothing is returned.
        try {
            processRequest(request, response);
        } finally {
            ConnectionService connServ=(ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
            if(connServ!=null)
                connServ.returnConnection(request);
        }

        // end and print follow the try block, so they run only after processRequest returns
        // normally.
        if (ServletPerfLog.isEnabled()) {
            ServletPerfLog.end();
            ServletPerfLog.print();
        }
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException,ServletException{
        // POST goes through the same path as GET, so parameters are read the same way for both.
        doGet(request,response);
    }

    private void processRequest(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
        String content = request.getParameter(TOPO_CONTENT_NAME);
        // The null check comes before equals so a request without a content parameter falls
        // through both branches.
        if (content != null && content.equals(MENU_CONTENT)) {//generate menu request
            generateMenu(request, response);
        } else if (content != null && content.equals(MAINVIEW_CONTENT)) {//generate SVG
            generateSVGMainView(request, response);
             
        }
    }

    private void generateMenu(HttpServletRequest request, HttpServletResponse response) throws IOException{
        // The content type is set before getWriter so that the UTF-8 charset applies to the
        // writer.
        response.setContentType("text/xml; charset=UTF-8");
        String graphID = request.getParameter("graphID");
        // objectID may repeat, so all of its values are collected; the result is null when none
        // are sent.
        String[] objectIDs = request.getParameterValues("objectID");
        TopoManager topoManager = TopoManager.getInstance(request.getSession().getServletContext());
        // The page type is recovered from the graph ID, and the controller for that page type
        // builds the menu for the given objects.
        Map params = topoManager.getKeyParamFromGraphID(request,graphID);
        String topoPageType = (String)params.get("topoPageType");
        TopoController tc = topoManager.getTopoController(topoPageType);
        Menu menu = tc.handleGenerateMenu(request,graphID,objectIDs);
        generateXmlMenu(request, response,menu);
    }
    //generate Right Click up context menu
    private void generateXmlMenu(HttpServletRequest request, HttpServletResponse response,Menu menu) throws IOException{
        PrintWriter out = response.getWriter();
        // Every Menu, nested ones included, opens its own menu element with a header, so submenus
        // appear as menu elements inside their parent.
        out.println("<menu> <header> "+menu.getLabel()+" </header>");
        MenuObject[] menuObjects = menu.getMenuObjects();
        for(int i=0; i < menuObjects.length; i++){
            if(menuObjects[i] instanceof MenuItem){
                MenuItem oneItem = (MenuItem)menuObjects[i];
                // Type 0 server commands map to fixed client actions, and an ID not listed writes
                // no item; items of a type other than 0 or 1 also write nothing.
                if(oneItem.getCommandType()== 0) {//server command
                    String menuCommand = oneItem.getCommandID();
                    // The three zoom commands use an action attribute, while every other item uses
                    // an onactivate script call.
                    if(menuCommand.equals("SDK_ZOOM_IN")) {//Zoom In
                        out.println("<item action='ZoomIn'>"+oneItem.getLabel()+"</item>");
                    } else if(menuCommand.equals("SDK_ZOOM_OUT")) {//Zoom Out
                        out.println("<item action='ZoomOut'>"+oneItem.getLabel()+"</item>");
                    } else if (menuCommand.equals("SDK_ORIGIN_VIEW")) {//Zoom original
                        out.println("<item action='OriginalView'>"+oneItem.getLabel()+"</item>");
                    } else if (menuCommand.equals("SDK_FIT_IN_VIEW")) {//Fit in Zoom
                        out.println("<item onactivate='fitInView()'>"+oneItem.getLabel()+"</item>");
                    } else if (menuCommand.equals("SDK_SAVE_AS")) { //Save As,  Implemented in Client
                        out.println("<item onactivate='getSaveAsData()'>"+oneItem.getLabel()+"</item>");
                    } else if (menuCommand.equals("SDK_SAVE_AS_VISIO_SVG")) { //Visio SVG, Implemented in Client
                        out.println("<item onactivate='getSaveAsVisioSVGData()'>"+oneItem.getLabel()+"</item>");
                    }
               
                } else if (oneItem.getCommandType()== 1) { //client command
                    String menuCommand = oneItem.getCommandID();
                    // The two layout commands get their own handlers; any other client command ID
                    // is passed by name to doClientOperation.
                    if(menuCommand.equals("SDK_CHANGE_TO_HIERARCHY_LAYOUT")) { 
                        out.println("<item onactivate='changeToHierarchicalLayout(0)'>"+oneItem.getLabel()+"</item>");
                    } else if(menuCommand.equals("SDK_CHANGE_TO_GRID_LAYOUT")) {
                        out.println("<item onactivate='changeToGridLayout()'>"+oneItem.getLabel()+"</item>");
                    } else {
                        out.println("<item onactivate=\"doClientOperation('"+menuCommand+"')\">"+oneItem.getLabel()+"</item>");
                    }
                }
            } else if (menuObjects[i] instanceof MenuSeparator){ 
                out.println("<separator />");
            } else if (menuObjects[i] instanceof Menu) {
                Menu oneMenu = (Menu)menuObjects[i];           
                // The recursion writes to the same writer, so the submenu is nested inside the
                // current menu element before its closing tag.
                generateXmlMenu(request, response, (Menu)menuObjects[i]);
            }
        }
        out.println("</menu>");
    }

    private void generateSVGMainView(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("image/svg+xml");
        request.getParameter(TopoServlet.REQUEST_NAME);
        request.getParameter("graphID");
        request.getParameter("topoPageType");
        // The raw query string is later reused so that the embedded main view asks SVGServlet for
        // the same parameters.
        String queryString = request.getQueryString();
        
        /**
         * Check if the overview area needs to be hidden or not. "yes" means hide
         * it; anything else means do not hide.
         */
        String hideControl = request.getParameter("hideControl");
        boolean hideFlag = false;
        // Only the exact, case-sensitive value yes hides the panels; a missing or other value
        // keeps them.
        if ("yes".equals(hideControl)) {
            hideFlag = true;
        }
        
        // get dynamic values of screen resolution and control area
        String widthStr = request.getParameter("topoWidth");
        String heightStr = request.getParameter("topoHeight");
                // SET DEFAULT values
        int main_view_width = MAIN_VIEW_WIDTH;
        int main_view_height = MAIN_VIEW_HEIGHT;
        // With topoWidth=1000 and hideControl=yes the width is 1000 - 10 = 990, otherwise 1000; a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (widthStr != null)
        {
            // modify width accordingly
            int width = Integer.parseInt(widthStr);
            if (hideFlag)
                main_view_width = width - MAIN_VIEW_HIDE_X;
            else
                main_view_width = width;
        }
        if (heightStr != null)
        {
            // modify height accordingly
            int height = Integer.parseInt(heightStr);            
            // Height is taken as given, whether or not the panels are hidden.
            main_view_height = height;
        }
        
        PrintWriter out = response.getWriter();
        
        // The full view is written only when both sizes are supplied; otherwise a bootstrap page
        // is written that loads only topoInit.es and runs initLoadGraph on load.
        if ((widthStr != null) && (heightStr != null)){
            out.println("<?xml-stylesheet title=\"default JViews style sheet\" " +
                        "href=\"/em/jsLibs/default.css\" type=\"text/css\"?>");
            
            out.println(" <svg width=\"100%\" height=\"100%\" style=\"overflow:visible;\" ");
            out.println(" xmlns:ilv=\"http://xmlns.ilog.com/JViews/SVGToolkit\"");
            out.println(" xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
            out.println(" xmlns:a3=\"http://ns.adobe.com/AdobeSVGViewerExtensions/3.0/\"");
            out.println(" a3:scriptImplementation=\"browser\"");
            out.println(" onload=\"init(evt)\"");
            out.println(" onzoom=\"updateZoomControls()\"");
            out.println(">");
            out.println(" <defs>");
            out.println(" <script xlink:href=\"/em/jsLibs/SVGLayer.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" <script xlink:href=\"/em/jsLibs/SVGAbstractView.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" <script xlink:href=\"/em/jsLibs/SVGOverView.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" <script xlink:href=\"/em/jsLibs/SVGView.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" <script xlink:href=\"/em/jsLibs/SVGUtil.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" <script xlink:href=\"/em/jsLibs/SVGTooltipManager.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" <script xlink:href=\"/em/jsLibs/topologyUtil.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" </defs>");
            // Encoded before it is placed inside the double-quoted xlink:href attribute built
            // below.
            queryString = EMEncodeUtil.encodeXMLAttribute(queryString);
    
            // The string ends with /> and so closes the ilv:view element itself; it must come last
            // in each view element that uses it.
            String mainSVGString = "xlink:href=\"SVGServlet?"+queryString+"\"/>";
            
    
            if(! hideFlag)
            {
                // Panels shown: the main view sits at x=260 with the sizes worked out above, and
                // an overview panel follows.
                out.println(" <svg id=\"mainview\" x=\"" + MAIN_VIEW_X +
                        "\" y=\""+MAIN_VIEW_Y+"\" width=\""+ main_view_width + "\""
                        + " height=\"" + main_view_height + "\"");
                out.println(">");
                out.println(" <ilv:view type=\"manager\" enableBackground=\"false\" enableTooltips=\"true\" "
                        +mainSVGString);
                
                out.println(" </svg>");
                
                out.println(" <svg id=\"overview\" x=\"" +OVER_VIEW_X+"\" y=\"" +OVER_VIEW_Y+ 
                        "\" width=\""+OVER_VIEW_WIDTH+"\" height=\"" +OVER_VIEW_HEIGHT+ "\" zoomAndPan=\"disable\" opacity=\"0.8\">");
                // The overview refers to the main view by the id mainview, so that id has to match
                // the element written above.
                out.println(" <ilv:view type=\"over\" disableZoom=\"true\" disablePan=\"true\" enableTooltips=\"false\" enableBackground=\"true\" xlink:href=\"#mainview\"/>");
                out.println(" </svg>");
                
            }
            else  //hideFlag == true 
            {
                // Panels hidden: the main view moves to x=10 and no overview is written.
                out.println(" <svg id=\"mainview\" x=\"" + MAIN_VIEW_HIDE_X +
                        "\" y=\""+MAIN_VIEW_Y+"\" width=\""+ main_view_width + "\""
                        + " height=\"" + main_view_height + "\"");
                out.println(">");
                out.println(" <ilv:view type=\"manager\" enableBackground=\"false\" enableTooltips=\"true\" "
                        +mainSVGString);
                
                out.println(" </svg>");
            }
            
            // Closes the outer svg element opened in this branch.
            out.println(" </svg>");
        }
        else {
            out.println("<?xml-stylesheet title=\"default JViews style sheet\" href=\"/em/jsLibs/default.css\" type=\"text/css\"?>");
            out.println(" <svg width=\"100%\" height=\"100%\" style=\"overflow:visible;\"");
            out.println(" xmlns:ilv=\"http://xmlns.ilog.com/JViews/SVGToolkit\"");
            out.println(" xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
            out.println(" xmlns:a3=\"http://ns.adobe.com/AdobeSVGViewerExtensions/3.0/\"");
            out.println(" a3:scriptImplementation=\"browser\"");
            out.println(" onload=\"initLoadGraph()\"");
            out.println(">");
            out.println(" <defs>");
            out.println(" <script xlink:href=\"/em/jsLibs/topoInit.es\" language=\"text/ecmascript\" a3:scriptImplementation=\"browser\"/>");
            out.println(" </defs>");
            out.println(" </svg>");
        }
    }
    
    /**
     * Replaces every occurrence of old by copying the text between matches and appending newString
     * after each; for "a-b-c" with "-" and "+", matches at 1 and 3 give "a+", then "b+", and the
     * tail "c" makes "a+b+c".
     */
    private String replaceString(String origin, String old, String newString) {
      StringBuffer sb = new StringBuffer();
      int oldIndex = 0;
      int newIndex = -1;
      while(true){
          newIndex = origin.indexOf(old,oldIndex);
          if(newIndex < 0 ) {
              // The tail after the last match is copied only when at least one match moved
              // oldIndex past zero.
              if(oldIndex>0 && newIndex<origin.length() )
                  sb.append(origin.substring(oldIndex,origin.length()));
              // An empty buffer is taken to mean nothing was replaced, and the input string is
              // returned as it was.
              if(sb.length()==0)
                  return origin;
              else
                  return sb.toString();
          }
          // Each search starts at oldIndex, just past the previous match, so replaced text is
          // never searched again.
          if(newIndex >= 0 && newIndex >= oldIndex) {
              sb.append(origin.substring(oldIndex,newIndex));
              sb.append(newString);
              oldIndex = newIndex+old.length();
          } 
      }
    }
}
