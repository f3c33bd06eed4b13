/*
 * Serves topology graphs as SVG through the ILOG JViews SVG servlet. A static block sets up one
 * configurator shared by all instances, with a translator for each of five topology graphic
 * classes. doGet wraps the base handling in performance logging and, even on failure, returns the
 * request's pooled connection. handleRequest adds download headers for save-as actions and turns
 * any error into a logged 500. getManager runs an optional command, loads and lays out the graph,
 * and wraps it in a fresh IlvManager. It may also set a view box on the shared configurator.
 * generateSVGDocument clears that view box and runs the build under a lock on the configurator, so
 * requests don't see each other's view box.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvUtil;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;
import ilog.views.svg.servlet.IlvSVGManagerServlet;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.TopoCommandResult;
import oracle.sysman.emSDK.topo.TopoController;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.topo.URLTopoCommandResult;
import oracle.sysman.emSDK.util.perf.ServletPerfLog;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.w3c.dom.Document;

public class SVGServlet extends IlvSVGManagerServlet
{
  public static final Category s_log = Category.getInstance(SVGServlet.class);
  public static final String MAIN_VIEW = "mainView";
  public static final String OVER_VIEW = "overView";
  /**
   * Prefix of the session key that holds a graph's label. For graphID "g1" the key is
   * "graphLabel:g1"; getManager writes it and handleRequest reads it to name a downloaded file.
   */
  private static String GRAPH_LABEL = "graphLabel";

  /**
   * Shared by every request and every instance of this servlet; generateSVGDocument holds it while
   * a request sets and uses its view box.
   */
  private static final SVGDocumentBuilderConfigurator CONFIGURATOR;

  private static final SVGDocumentBuilder svgBuilder;
static
  {
    // library keys are registered before any JViews object is created
    IlvUtil.registerKey("JViews-Graphics-Framework 5.5 LICENSE_KEY_PLACEHOLDER");
    IlvUtil.registerKey("JViews-Graph-Layout 5.5 LICENSE_KEY_PLACEHOLDER");
    CONFIGURATOR = new SVGDocumentBuilderConfigurator();
    svgBuilder = new SVGDocumentBuilder(CONFIGURATOR);
    // Translators are keyed by fully qualified class name. TopoDecorationTranslator in turn
    // fetches the IlvGeneralNode translator from this same configurator.
    CONFIGURATOR.putTranslator("oracle.sysman.eml.topo.TopoDecoration", new TopoDecorationTranslator());
    CONFIGURATOR.putTranslator("oracle.sysman.eml.topo.TopoNode", new TopoNodeTranslator());
    CONFIGURATOR.putTranslator("oracle.sysman.eml.topo.TopoGraph", new TopoGraphTranslator());
    CONFIGURATOR.putTranslator("oracle.sysman.eml.topo.TopoSubgraph", new TopoSubgraphTranslator());
    CONFIGURATOR.putTranslator("oracle.sysman.eml.topo.TopoLink", new TopoLinkTranslator());
    CONFIGURATOR.setEmbeddedImagesOn(true);
    CONFIGURATOR.setFullDocumentOn(true);
  }

  public SVGServlet()
  {
    super(CONFIGURATOR);

    // These settings go onto the static configurator, so each new instance reapplies them for
    // every instance.
    CONFIGURATOR.setCompactMode(26);
    CONFIGURATOR.setRealToStringConverter(new TopoRealToStringConverter());

    setVerbose(true);
  }






  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext ctx = getServletContext();

    // The per-request perf log is set up before isEnabled is checked, so the check reflects this
    // request.
    ServletPerfLog.init(request);
    if (ServletPerfLog.isEnabled())
    {
      // The query string is logged only when present, for example
      // ".../svg?graphID=g1&action=SDK_SAVE_AS".
      if (request.getQueryString() != null)
      {
        ServletPerfLog.begin("TopoPerf: SVGServlet request: " + request.getRequestURL().toString() + "?" + request.getQueryString());
      }
      else
      {
        ServletPerfLog.begin("TopoPerf: SVGServlet request: " + request.getRequestURL().toString());
      }
    }

    // The finally block returns the connection even when the base handling throws, but the perf
    // end and print below run only on a normal return.
    try {
      super.doGet(request, response);
    }
    finally
    {
      ConnectionService connServ = (ConnectionService)ServiceUtil.getService(ctx, ConnectionService.class.getName());
      if (connServ != null)
        connServ.returnConnection(request);
    }
    if (ServletPerfLog.isEnabled()) {
      ServletPerfLog.end();
      ServletPerfLog.print();
    }
  }




  protected boolean handleRequest(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet handleRequest");

    try
    {
      String commandID = request.getParameter("action");
      // Both save actions are handled the same way here and in generateSVGDocument.
      if ((commandID != null) && ((commandID.equals("SDK_SAVE_AS")) || (commandID.equals("SDK_SAVE_AS_VISIO_SVG"))))
      {
        // getSession(false) does not create a session; with no session there is no stored label,
        // and the default file name is used.
        HttpSession session = request.getSession(false);
        String graphID = request.getParameter("graphID");
        String graphName = (session == null) ? null : (String)session.getAttribute(GRAPH_LABEL + ":" + graphID);

        response.setContentType("application/unknown");
        // A stored label "Host Map" gives the header attachment; filename="Host Map.svg"; without
        // a label the fixed default name is sent.
        if ((graphName != null) && (graphName.trim() != null))
          response.setHeader("Content-Disposition", new StringBuilder().append("attachment; filename=\"").append(graphName.trim()).append(".svg").append("\";").toString());
       else
          response.setHeader("Content-Disposition", "attachment; filename=\"yourfilename.svg\";");
      }

      if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: super.handleRequest");
      super.handleRequest(request, response);
      if (ServletPerfLog.isEnabled()) ServletPerfLog.end();
    }
    catch (Throwable eee)
    {
      if (s_log.isEnabledFor(Priority.ERROR)) s_log.error("Error in SVGServlet.handleRequest()", eee);
      if (!response.isCommitted())
        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
    if (ServletPerfLog.isEnabled()) ServletPerfLog.end();

    // Returns true in every case, including after an error.
    return true;
  }

  /**
   * Builds a new manager for each request. The page type stored for graphID selects the controller
   * that runs the command and supplies the graph.
   */
  public IlvManager getManager(HttpServletRequest r)
  {
    if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: getManager");

    IlvManager root = new IlvManager();

    TopoManager topoManager = TopoManager.getInstance(r.getSession().getServletContext());

    String graphID = r.getParameter("graphID");

    Map params = topoManager.getKeyParamFromGraphID(r, graphID);
    String topoPageType = (String)params.get("topoPageType");
    TopoController tc = topoManager.getTopoController(topoPageType);

    String commandID = r.getParameter("action");
    String[] objectIDs = r.getParameterValues("objectID");

    Graph currentGraph = null;
    TopoGraph topoGraph = null;
    TopoCommandResult result = null;


    if (commandID != null)
    {
      if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: dispatchCommand: commandID: " + commandID);
      result = tc.dispatchCommand(r, commandID, graphID, objectIDs);
      if (ServletPerfLog.isEnabled()) ServletPerfLog.end();

      // A result with refresh code 2 ends the request early. The manager gets only an empty
      // TopoGraph, and no graph is loaded or laid out; the end call closes the getManager perf
      // section.
      if ((result != null) && (result.getRefresh() == 2))
      {
        TopoGraph dummyChild = new TopoGraph();
        root.addObject(dummyChild, false);
        if (ServletPerfLog.isEnabled()) ServletPerfLog.end();
        return root;
      }
    }

    if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: getGraph:");
    currentGraph = tc.getGraph(r, graphID, true);
    if (ServletPerfLog.isEnabled()) ServletPerfLog.end();

    if (currentGraph != null)
    {
      // The trimmed label is saved per graphID, so a later save-as download of the same graph can
      // use it as the file name.
      if ((currentGraph.getLabel() != null) && (currentGraph.getLabel().trim() != null))
      {
        HttpSession session = r.getSession(false);
        session.setAttribute(GRAPH_LABEL + ":" + graphID, currentGraph.getLabel().trim());
      }

      // Layout setup and display strings are applied to the model graph before it is converted to
      // graphics.
      currentGraph.setupLayout(r);
      if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: updateDisplayStrings: ");
      currentGraph.updateDisplayStrings(r);
      if (ServletPerfLog.isEnabled()) ServletPerfLog.end();
    }

    if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: createTopoGraph:");

    // Saving selections builds the TopoGraph straight from the model graph. This skips TopoUtil,
    // the command attributes and the view box.
    if ("SDK_SAVE_SELECTIONS".equals(commandID))
    {
      topoGraph = new TopoGraph(currentGraph);
      root.addObject(topoGraph, false);
      if (ServletPerfLog.isEnabled()) ServletPerfLog.end();
      return root;
    }

    // TopoUtil may return null; the manager then stays empty and no view box is set.
    topoGraph = TopoUtil.createTopoGraph(r, currentGraph);
    if (ServletPerfLog.isEnabled()) ServletPerfLog.end();

    // The command outcome travels to the client as business attributes on the graph. A successful
    // result with refresh 1 adds commandStatus "true" and commandRefresh "1"; URL results also add
    // the new-window flag and the URL, and a null URL becomes "null".
    if ((topoGraph != null) && (result != null))
    {
      Attribute attr = new Attribute("topoCommand", commandID);
      attr.setVisibleLevel(1);
      topoGraph.addBusinessAttribute(attr);

      attr = new Attribute("commandStatus", "" + result.isSuccessful());
      attr.setVisibleLevel(1);
      topoGraph.addBusinessAttribute(attr);

      attr = new Attribute("commandRefresh", "" + result.getRefresh());
      attr.setVisibleLevel(1);
      topoGraph.addBusinessAttribute(attr);

      if ((result instanceof URLTopoCommandResult))
      {
        URLTopoCommandResult urlResult = (URLTopoCommandResult)result;

        attr = new Attribute("commandNewWindowFlag", "" + urlResult.isNewWindow());
        attr.setVisibleLevel(1);
        topoGraph.addBusinessAttribute(attr);

        attr = new Attribute("commandReturnUrl", "" + urlResult.getURL());
        attr.setVisibleLevel(1);
        topoGraph.addBusinessAttribute(attr);
      }
    }

    if (topoGraph != null)
    {
      root.addObject(topoGraph, false);


      String widthStr = r.getParameter("width");
      String heightStr = r.getParameter("height");

      // A missing or non-numeric width or height throws NumberFormatException here.
      int width = Integer.parseInt(widthStr);
      int height = Integer.parseInt(heightStr);
      // The view box starts at the floored top-left of the graph's bounding box. A box at (-12.5,
      // 3.2) with width 800 and height 600 gives IlvRect(-13, 3, 800, 600).
      int x = topoGraph.boundingBox().xFloor();
      int y = topoGraph.boundingBox().yFloor();


      String content = r.getParameter("content");


      // Only the main view sets a view box; an overview or absent content leaves the null set by
      // generateSVGDocument.
      if ((content != null) && (content.equals("mainView")))
      {
        CONFIGURATOR.setViewBox(new IlvRect(x, y, width, height));
      }
    }
    if (ServletPerfLog.isEnabled()) ServletPerfLog.end();

    return root;
  }

  public Document generateSVGDocument(HttpServletRequest request, int width, int height, String[] requestedLayers)
    throws ServletException
  {
    if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet generateSVGDoc: ");

    if (ServletPerfLog.isEnabled()) ServletPerfLog.begin("TopoPerf: IN SVGServlet: super.generateSVGDoc");
    Document svgDoc;
    // The shared configurator's view box is set by getManager and read by the build, so each
    // request's build holds it and starts with none, which only a main view then sets.
    synchronized (CONFIGURATOR)
    {
      CONFIGURATOR.setViewBox(null);
      svgDoc = super.generateSVGDocument(request, width, height, requestedLayers);
    }
    if (ServletPerfLog.isEnabled()) ServletPerfLog.end();
    // Save-as post-processing runs on the finished document, after the configurator lock is
    // released.
    String commandID = request.getParameter("action");
    if ((commandID != null) && ((commandID.equals("SDK_SAVE_AS")) || (commandID.equals("SDK_SAVE_AS_VISIO_SVG"))))
    {
      TopoUtil.modifySVGDocForSave(svgDoc);
    }

    if (ServletPerfLog.isEnabled()) ServletPerfLog.end();

    return svgDoc;
  }

  public void init(ServletConfig config)
    throws ServletException
  {
    super.init(config);
  }
}
