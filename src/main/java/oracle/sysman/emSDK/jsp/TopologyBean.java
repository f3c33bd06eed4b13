/*
 * Builds a UIX layout tree that shows a topology graph: an embedded SVG view, with an optional 250
 * px control column over its left edge holding an overview with zoom controls and optional search,
 * selection details and summary sections. The tag gives the bean its request, summary data and
 * page type, then calls init. init sizes the bean from the WIDTH and HEIGHT attributes and builds
 * a single row. That row holds either the graph or, for other rendering cases, a message node.
 * Hide flags are read from attributes in constructTagRow before addControls and addSVG use them.
 * addControls enlarges selectionDetailsHeight before the selection section reads it.
 * getSVGImageURL also stores the client locale in TopoManager under the graph ID it puts in the
 * URL.
 */
package oracle.sysman.emSDK.jsp;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.sysman.emSDK.topo.SummaryElement;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;

import org.apache.log4j.Category;

/*
   DESCRIPTION
    Topology bean.
    Integrated JSP solution for Topology.
 */

public class   TopologyBean
  extends      TableLayoutBean
{

  /**
   * Width in pixels of the absolutely positioned control column; it equals
   * OVERVIEW_IMAGE_AREA_WIDTH plus ZOOM_CONTROLS_AREA_WIDTH (230 + 20).
   */
  private static final int     CONTROL_AREA_WIDTH = 250;
  private static final int     CONTROL_AREA_HIDE_WIDTH = 0;
  /**
   * Lower bound in pixels for the bean height; smaller or percentage heights are replaced by this
   * value.
   */
  private static final int     MIN_HEIGHT = 430;
  private static final int     OVERVIEW_AREA_HEIGHT = 150;
  private static final int     SEARCH_AREA_HEIGHT = 24;
  /**
   * Starting height of the selection details area, before the space of hidden sections is added to
   * it in addControls.
   */
  private static final int     SELECTION_DETAILS_AREA_HEIGHT = 118;
  private static final int     SUMMARY_AREA_HEIGHT = 68;
  /**
   * Content height of each section heading; the heading div also draws a 1px top and a 1px bottom
   * border, so it takes 18 px in all.
   */
  private static final int     HEADING_HEIGHT = 16;
  private static final int     OVERVIEW_IMAGE_AREA_WIDTH = 230;
  private static final int     ZOOM_CONTROLS_AREA_WIDTH = 20;

  private static final
    Category         log  =
                       Category.getInstance(TopologyBean.class);

  private static final
    String           STYLE_CLASS                       = "OraDataText";
  private static final
    String           TAG_COLUMN_WIDTH                  = "100%";
  private static final
    String           TAG_COLUMN_HEIGHT                 = TAG_COLUMN_WIDTH;
  private static final
    String           MAINVIEW                          = "mainView";

  /**
   * Section codes passed to addHeading to choose which localized heading text to show.
   */
  private static final
    int              OVERVIEW                          = 0;
  private static final
    int              SEARCH                            = 1;
  private static final
    int              SELECTION_DETAILS                 = 2;
  private static final
    int              SUMMARY                           = 3;
  private static final
    String           HEADING_STYLE_CLASS               = "OraDataText";
  private static final
    String           NAME_STYLE_CLASS                  = "OraInstructionText";
  private static final
    String           VALUE_STYLE_CLASS                 = "OraDataText";
  private static final
    String           ZOOM_CONTROLS_BG_COLOR            = "#DFEAF6";
  private static final
    String           HEADING_TEXT_COLOR                = "#FFFAFA";
  private static final
    String           BORDER_COLOR                      = "#31659C";
  private static final
    String           HEADING_BG_COLOR                  = "#78A4D3";

  /**
   * Image shown for each zoom level step; PLUS_IMAGE and MINUS_IMAGE sit above and below the
   * steps.
   */
  private static final
    String           IMAGE_SOURCE =
                              "/em/images/zoom-off.gif";
  private static final
    String           HEADING_BG_IMAGE =
                              "/em/images/header-bg.gif";
  private static final
    String           PLUS_IMAGE =
                              "/em/images/zoom-in.gif";
  private static final
    String           MINUS_IMAGE =
                              "/em/images/zoom-out.gif";

  /**
   * Fixed element id and onclick expression written into the page, so client script can refer to
   * these elements by exact name.
   */
  private static final
    String            SELECTION_TABLE_ID               = "selection_table";
  private static final
    String            SEARCH_TEXT_ID                   = "search_text";
  private static final
    String            SEARCH_BUTTON_EVENT              = "do_search()";
  private static final int            ZOOM_CELLS_SPACING =  2;
  /**
   * Hide attributes are compared case-sensitively against these exact strings; any other value,
   * including null, leaves the default flag.
   */
  private static final
    String              ATTRIBUTE_VALUE_YES = "yes";
  private static final
    String              ATTRIBUTE_VALUE_NO  = "no";
  /**
   * Query parameter added to the SVG image URL only when the control column is hidden.
   */
  private static final
    String              HIDE_CONTROL_PARAM_NAME = "hideControl";
  private static final
    String              HIDE_CONTROL_YES = "yes";

  /**
   * Set by the tag before init; every builder method that reads parameters, the session or
   * resource bundles dereferences it.
   */
  private HttpServletRequest   request;
  /**
   * Normalized CSS lengths produced by setWidthAndHeight, such as "100%" or "430px", reused in the
   * inline styles.
   */
  private String        widthStr;
  private String        heightStr;
  private boolean       hideControl;
  /**
   * Search and summary start hidden and are shown only when their attribute is exactly "no";
   * control and selection details start shown.
   */
  private boolean       hideSearch = true;
  private boolean       hideSelectionDetails;
  private boolean       hideSummary = true;
  /**
   * Grows in addControls by the space of hidden sections before addSelectionDetailsSection uses it
   * as the div height.
   */
  int                   selectionDetailsHeight
                                = SELECTION_DETAILS_AREA_HEIGHT;
  /**
   * When both summary values are set, summaryUINode wins and this list is ignored in
   * addSummarySection.
   */
  private List          summaryList;
  private UINode        summaryUINode;
  /**
   * May be null from the tag; getSVGImageURL then falls back to the TOPO_PAGE_TYPE attribute.
   */
  private String        topoPageType;


  /**
   * Following method is used by TopologyTag to set the HttpServletRequest
   *
   * @param   request  Actual HttpServletRequest instance
   *
  */
  public void setRequest(HttpServletRequest request)
  {
    // Must be called before init, since constructTagRow and getSVGImageURL call methods on the
    // request.
    this.request = request;
  }


  /**
   * Following method is used by TopologyTag to set the summary List
   * (list of SummaryElement objects)
   *
   * @param   summaryList  List of SummaryElement objects
   *
  */
  public void setSummaryList(List summaryList)
  {
    this.summaryList = summaryList;
  }


  /**
   * Following method is used by TopologyTag to set the summary UINode
   *
   * @param   summaryUINode  Actual summary UINode
   *
  */
  public void setSummaryUINode(UINode summaryUINode)
  {
    this.summaryUINode = summaryUINode;
  }


  /**
   * Following method is used by TopologyTag to set the topo page type
   *
   * @param   topoPageType  Page type
   *
  */
  public void setTopoPageType(String topoPageType)
  {
    this.topoPageType = topoPageType;
  }


  // Function to initialize the contents of the TopologyBean.
  public void init()
  {
    // Must run before constructTagRow, which writes widthStr and heightStr into the cell and div
    // styles.
    setWidthAndHeight();

    // Create the screen and add it to the bean tree.
    RowLayoutBean tagRow = new RowLayoutBean();
    // The bean is a table layout, and this single row holds the whole topology cell.
    addIndexedChild(tagRow);

    constructTagRow(tagRow);
  }

  /**
   * Accepts a percentage, a number with "px", or a bare number, with null or empty defaulting to
   * "100%". Example: width "300" becomes widthStr "300px", and height "200px" is raised to
   * "430px". Text that is not a plain integer before an optional "px" makes Integer.parseInt throw
   * NumberFormatException.
   */
  private void setWidthAndHeight()
  {
    String   tempWidthStr = null;
    String   tempHeightStr = null;
    int      width = 0;
    int      height = 0;

    tempWidthStr = (String)getAttributeValue(Constants.WIDTH);

    if (tempWidthStr == null || tempWidthStr.length() == 0)
    {
      tempWidthStr = TAG_COLUMN_WIDTH;
    }

    // Now get the height of the TagBean.
    tempHeightStr = (String)getAttributeValue(Constants.HEIGHT);
    if (tempHeightStr == null || tempHeightStr.length() == 0)
    {
      tempHeightStr = TAG_COLUMN_HEIGHT;
    }
    // Lowercased so that a unit such as "PX" is found by the "px" search below.
    widthStr = tempWidthStr.toLowerCase();
    heightStr = tempHeightStr.toLowerCase();

    int percentIndex = widthStr.indexOf("%");
    int pxIndex      = widthStr.indexOf("px");

    if (percentIndex < 0 )
    {
      // Don't do anything if % is specified.
      if (pxIndex >= 0)
      {
        // px specified, extract
        width = Integer.parseInt(widthStr.substring(0,
                                  widthStr.indexOf("px")));
      }
      else
      {
        width = Integer.parseInt(widthStr);
        widthStr = widthStr + "px";
      }
    }

    percentIndex = heightStr.indexOf("%");
    pxIndex      = heightStr.indexOf("px");

    if (percentIndex < 0 )
    {
      // Don't do anything if % is specified.
      if (pxIndex >= 0)
      {
        height = Integer.parseInt(heightStr.substring(0,
                                  heightStr.indexOf("px")));
      }
      else
      {
        height = Integer.parseInt(heightStr);
        heightStr = heightStr + "px";

      }
    }
    else
    {
      // In case of percent assing the default value as the
      // min height.
      height = MIN_HEIGHT;
      // A percentage height cannot be checked against the minimum, so a fixed 430px is used
      // instead.
      heightStr = MIN_HEIGHT + "px";
    }

    // Example: a requested height of 200 fails this test and becomes 430, with heightStr "430px".
    if (height < MIN_HEIGHT)
    {
      // If the height is less than the minimum height then set the
      // height to minimum possible height.
      height = MIN_HEIGHT;
      heightStr = MIN_HEIGHT + "px";
    }

    // Only the width is applied to the table itself; the height goes to the cell and the divs
    // through heightStr.
    setWidth(widthStr);
  }

  /**
   * Adds the control column as an absolutely positioned div inside the relatively positioned tag
   * div, so it overlays the left edge of the SVG view at full height.
   */
  private void addControls(HTMLWebBean   tagDivBean)
  {

    // Create the control div.
    //
    HTMLWebBean controlDiv = new HTMLWebBean("div");
    controlDiv.setHTMLAttributeValue("id", "control_div");
    tagDivBean.addIndexedChild(controlDiv);

    // Create the controlStackLayout.
    StackLayoutBean controlStackLayout = new StackLayoutBean();
    controlDiv.addIndexedChild(controlStackLayout);

    controlDiv.setHTMLAttributeValue("style",
                "position:absolute;width:"+CONTROL_AREA_WIDTH+"px;height:"+heightStr + ";" +
                "visibility:visible;" +
                "border-right-color:" + BORDER_COLOR + ";" +
                "border-right-style:solid;" +
                "border-right-width:1px");

    // Add the overview section.
    addOverviewSection(controlStackLayout);

    // Add the optional sections if not being hided

    if(!hideSearch)
      addSearchSection(controlStackLayout);

    // With search and summary both hidden (the defaults), the height becomes 118 + (24+16+2) +
    // (68+16+2) = 246 px, filling the column below the overview.
    if(!hideSelectionDetails)
    {
      // Take over the space of hidden sections, including the
      // 1px top and bottom borders of their headings.
      if (hideSearch)
        selectionDetailsHeight = selectionDetailsHeight + SEARCH_AREA_HEIGHT + HEADING_HEIGHT + 2;
       if (hideSummary)
        selectionDetailsHeight = selectionDetailsHeight + SUMMARY_AREA_HEIGHT + HEADING_HEIGHT + 2;
      addSelectionDetailsSection(controlStackLayout);
    }

    if(!hideSummary)
      addSummarySection(controlStackLayout);

  }


  /**
   * The embed element fills the tag div, and its source comes from getSVGImageURL, which can throw
   * IllegalStateException when a key parameter is missing from the request.
   */
  private void addSVG(HTMLWebBean   tagDivBean)
  {
    // Create the svg embed element and add it to the tag div.
    //
    HTMLWebBean   svgDiv = new HTMLWebBean("embed");

    // The pluginspace attribute tells the browser where an SVG viewer plugin can be installed if
    // none is present.
    svgDiv.setHTMLAttributeValue("pluginspace",
                                    "http://www.adobe.com/svg/viewer/install");
    svgDiv.setHTMLAttributeValue("type", "image/svg+xml");

    svgDiv.setHTMLAttributeValue("style",
                                 "position:relative;width:100%;height:100%;visibility:visible");

    String   str = getSVGImageURL(MAINVIEW);

    svgDiv.setHTMLAttributeValue("src" , str);
    // getElementID returns its argument unchanged, so the embed id is exactly "svg_main".
    svgDiv.setHTMLAttributeValue("id", getElementID("svg_main"));
    svgDiv.setHTMLAttributeValue("wmode", "transparent");

    tagDivBean.addIndexedChild(svgDiv);
  }


  // Construct the tag column of the main layout. Add the rows and
  // columns.
  //
  private void constructTagRow(RowLayoutBean row)
  {
    // Only rendering case 2 builds the graph layout; any other value from TopoUtil gets an
    // alternative message in a centered cell instead.
    int renderingCase = TopoUtil.getRenderingCase(request);

    // Rendering case 2 shows the SVG view; other cases show a message.
    if ( renderingCase == 2 )
    {
    // Basic cell for the tag composition.
    CellFormatBean cellFormat1      = new CellFormatBean();

    row.addIndexedChild(cellFormat1);
    // The cell takes the full row width and the normalized height, with heights under 430 already
    // raised.
    cellFormat1.setWidth(TAG_COLUMN_WIDTH);
    cellFormat1.setHeight(heightStr);

    // Now add a div to the basicTag.
    //
    HTMLWebBean tagDivBean = new HTMLWebBean("div");
    tagDivBean.setHTMLAttributeValue("id", "tag_div");

    // Relative positioning here is what the absolute control div positions itself against.
    tagDivBean.setHTMLAttributeValue("style",
                 "position:relative;width:" + widthStr + ";" +
                 "height:" + heightStr + ";" +
                 "border-color:" + BORDER_COLOR + ";" +
                 "border-style:solid;" +
                 "border-width:1px;" +
                 "visibility:visible");

    // Resizing the div calls htmlResizeGraph in the page's script.
    tagDivBean.setHTMLAttributeValue("onresize", "htmlResizeGraph()");
    cellFormat1.addIndexedChild(tagDivBean);

    // The script library is added before the inline htmlInit() call, so it comes earlier in the
    // rendered page.
    ScriptBean    script = new ScriptBean();
    script.setSource("/em/jsLibs/htmlTopoUtil.es");
    tagDivBean.addIndexedChild(script);

    script = new ScriptBean();
    script.setText("htmlInit()");
    tagDivBean.addIndexedChild(script);

    // Check the tag attributes for hide flags
    String hideControlValue = (String)getAttributeValue(Constants.HIDE_CONTROL);
    String hideSearchValue = (String)getAttributeValue(Constants.HIDE_SEARCH);
    String hideSelectionDetailsValue= (String)getAttributeValue(Constants.HIDE_SELECTION_DETAILS);
    String hideSummaryValue = (String)getAttributeValue(Constants.HIDE_SUMMARY);

    // Only the exact strings change a default: "yes" hides control or selection details, and "no"
    // shows search or summary.
    if (ATTRIBUTE_VALUE_YES.equals(hideControlValue))
      hideControl = true;
    if (ATTRIBUTE_VALUE_NO.equals(hideSearchValue))
      hideSearch = false;
    if (ATTRIBUTE_VALUE_YES.equals(hideSelectionDetailsValue))
      hideSelectionDetails = true;
    if (ATTRIBUTE_VALUE_NO.equals(hideSummaryValue))
      hideSummary = false;

    // addSVG runs after the flags are set, because getSVGImageURL adds hideControl=yes to the
    // image URL when the column is hidden.
    if(!hideControl)
    {
      addControls(tagDivBean);
    }
    addSVG(tagDivBean);
    }

    else // renderingCase != 2
    {
      CellFormatBean cellFormat1      = new CellFormatBean();

      cellFormat1.setHAlign("center");
      row.addIndexedChild(cellFormat1);

      // The message node is chosen by TopoUtil from the request and the rendering case.
      UINode messageNode =
          TopoUtil.getAlternativePageMessageNode(request, renderingCase, null);
      cellFormat1.addIndexedChild(messageNode);
    }
  }

  /**
   * Adds the overview heading, then a 150 px row split into a 230 px image cell and a 20 px zoom
   * column.
   */
  private void addOverviewSection(StackLayoutBean   controlSL)
  {
    addHeading(controlSL, OVERVIEW);

    HTMLWebBean   overviewSpace = new HTMLWebBean("div");
    controlSL.addIndexedChild(overviewSpace);

    // When every optional section is hidden, no heading follows the overview, so the overview
    // draws its own bottom border.
    if (hideSearch && hideSelectionDetails && hideSummary)
      overviewSpace.setHTMLAttributeValue("style",
                                     "width:250;height:" +
                                     OVERVIEW_AREA_HEIGHT +
                                     ";border-bottom-color:"+BORDER_COLOR+";"+
                                     "border-bottom-style:solid;"+
                                     "border-bottom-width:1px");
    else
      overviewSpace.setHTMLAttributeValue("style", "width:250;height:" +
                                        OVERVIEW_AREA_HEIGHT + ";");

    RowLayoutBean rowLayout = new RowLayoutBean();
    overviewSpace.addIndexedChild(rowLayout);
    
    CellFormatBean overviewImageArea = new CellFormatBean();
    rowLayout.addIndexedChild(overviewImageArea);
    overviewImageArea.setWidth(String.valueOf(OVERVIEW_IMAGE_AREA_WIDTH));
    overviewImageArea.setHeight(String.valueOf(OVERVIEW_AREA_HEIGHT));

    CellFormatBean zoomControlsArea = new CellFormatBean();
    rowLayout.addIndexedChild(zoomControlsArea);
    zoomControlsArea.setWidth(String.valueOf(ZOOM_CONTROLS_AREA_WIDTH));
    zoomControlsArea.setHeight(String.valueOf(OVERVIEW_AREA_HEIGHT));

    CSSStyle style = new CSSStyle();
    style.setProperty("background-color",ZOOM_CONTROLS_BG_COLOR);
    zoomControlsArea.setInlineStyle(style);
    zoomControlsArea.setHAlign("center");

    // Fills the narrow right-hand column with the vertical zoom control.
    constructZoomControlsArea(zoomControlsArea);
  }
  
  /**
   * Builds an 11-row table: a plus image, nine clickable level images, and a minus image. The plus
   * and minus images get no click handler here.
   */
  private void constructZoomControlsArea(CellFormatBean zoomControlsArea)
  {
    int   NUM_ROWS                   = 9;
    int   zoom_value                 = 8;
    
    TableLayoutBean table = new TableLayoutBean();
    zoomControlsArea.addIndexedChild(table);
    table.setCellSpacing(ZOOM_CELLS_SPACING);
    
    RowLayoutBean row = null;
    CellFormatBean cell = null;
    
    row = new RowLayoutBean();
    table.addRowLayout(row);
    cell = new CellFormatBean();
    row.addIndexedChild(cell);
    cell.setHAlign("center");

    ImageBean   plusImage = new ImageBean(PLUS_IMAGE);
    cell.addIndexedChild(plusImage);
    plusImage.setHAlign("center");

    // Level images are numbered from the top down: i=0 gives zoom(8) and id "zoom8", and i=8 gives
    // zoom(0) and id "zoom0".
    for (int i =0; i < NUM_ROWS; i++)
    {
      row = new RowLayoutBean();
      table.addRowLayout(row);
      cell = new CellFormatBean();
      row.addIndexedChild(cell);
      
      ImageBean image = new ImageBean(IMAGE_SOURCE);
      cell.addIndexedChild(image);
      image.setHAlign("center");
      image.setOnClick("zoom(" + zoom_value + ")");
      image.setID("zoom" +zoom_value);

      zoom_value--;
    }
    
    row = new RowLayoutBean();
    table.addRowLayout(row);
    cell = new CellFormatBean();
    row.addIndexedChild(cell);
    cell.setHAlign("center");

    ImageBean   minusImage = new ImageBean(MINUS_IMAGE);
    cell.addIndexedChild(minusImage);
    minusImage.setHAlign("center");
  }

  /**
   * Adds a heading and a 24 px row with a text field and a "GO" button whose click runs the
   * do_search() expression.
   */
  private void addSearchSection(StackLayoutBean   controlSL)
  {
    addHeading(controlSL, SEARCH);
    HTMLWebBean   searchSpace = new HTMLWebBean("div");
    controlSL.addIndexedChild(searchSpace);
    searchSpace.setHTMLAttributeValue("style", "width:250;height:" +
                                     SEARCH_AREA_HEIGHT);
    
    RowLayoutBean searchRow = new RowLayoutBean();
    searchSpace.addIndexedChild(searchRow);
    
    TextInputBean textInput = new TextInputBean();
    searchRow.addIndexedChild(textInput);
    // The fixed id lets the page refer to the search field by name.
    textInput.setID(SEARCH_TEXT_ID);
    
    NLSUtil.getBundle(TopoResourceBundle.class.getName(), request);
    
    // Add the "Go" button
    ButtonBean goButton = new ButtonBean();
    searchRow.addIndexedChild(goButton);
    goButton.setText("GO");
    goButton.setOnClick(SEARCH_BUTTON_EVENT);
  }

  /**
   * The section height is read from selectionDetailsHeight, which addControls has already
   * enlarged; overflow:auto adds scrolling when content is taller.
   */
  private void addSelectionDetailsSection(StackLayoutBean   controlSL)
  {
    addHeading(controlSL,SELECTION_DETAILS);
    HTMLWebBean   selectionDetailsSpace = new HTMLWebBean("div");
    controlSL.addIndexedChild(selectionDetailsSpace);
    
    selectionDetailsSpace.setHTMLAttributeValue("style",
                                     "width:250;height:" + selectionDetailsHeight
                                     + ";" + "overflow:auto");

    // The guard skips building the debug message when debug logging is off.
    if (log.isDebugEnabled())
    {
      log.debug("debug:03 selectionDetailsHeight: " + selectionDetailsHeight);
    }

    HTMLWebBean   selectionTable = new HTMLWebBean("table");
    selectionDetailsSpace.addIndexedChild(selectionTable);
    
    // The table is rendered empty and carries only the fixed SELECTION_TABLE_ID.
    selectionTable.setID(SELECTION_TABLE_ID);
  }

  /**
   * Shows a supplied summary node as is, or else lays out name and value pairs from summaryList in
   * a 68 px scrolling div.
   */
  private void addSummarySection(StackLayoutBean   controlSL)
  {
    addHeading(controlSL,SUMMARY);

    HTMLWebBean   summarySpace = new HTMLWebBean("div");
    controlSL.addIndexedChild(summarySpace);

    summarySpace.setHTMLAttributeValue("style",
                                     "width:250;height:" + SUMMARY_AREA_HEIGHT +";overflow:auto");
    // The early return means the list is not rendered when a node was supplied.
    if (summaryUINode != null)
    {
      summarySpace.addIndexedChild(summaryUINode);
      return;
    }
    LabeledFieldLayoutBean   lfLayout = new LabeledFieldLayoutBean();
    summarySpace.addIndexedChild(lfLayout);

    // A null list leaves the labeled layout empty.
    if (summaryList != null)
    {
      int      size = summaryList.size();
      for (int i = 0; i < size; i++)
      {
        // Each list element must be a SummaryElement, or the cast throws ClassCastException.
        SummaryElement   elem = (SummaryElement)summaryList.get(i);          
        String name = elem.getDisplayName();
        String value = elem.getDisplayValue();
        String valueURL = elem.getDisplayValueURL();

        // Add name label 
        StyledTextBean   nameText = new StyledTextBean(name,
                                                            NAME_STYLE_CLASS);
        lfLayout.addIndexedChild(nameText);

        // Add value field
        if (valueURL == null)
        {
          StyledTextBean   valueText = new StyledTextBean(value,
                                                              VALUE_STYLE_CLASS);
          lfLayout.addIndexedChild(valueText);
        }
        else // valueURL != null
        {
          LinkBean valueLink = new LinkBean();
          valueLink.setText(value);
          valueLink.setDestination(valueURL);
          lfLayout.addIndexedChild(valueLink);

        }
      }
    }
  }

  /**
   * Looks up the heading text in the localized topology bundle for the request, using keys named
   * after the sections. A missing key makes ResourceBundle.getString throw
   * MissingResourceException.
   */
  private void addHeading(StackLayoutBean controlSL,int section)
  {
    ResourceBundle localBundle = NLSUtil.getBundle(
                 TopoResourceBundle.class.getName(), request);

    String headingText = null;
    switch (section)
    {
      case OVERVIEW:
        headingText = localBundle.getString("OVERVIEW");
        break;
        
      case SEARCH:
        headingText = localBundle.getString("SEARCH");
        break;
        
      case SELECTION_DETAILS:
        headingText = localBundle.getString("SELECTION_DETAILS");
        break;
        
      case SUMMARY:
        headingText = localBundle.getString("SUMMARY");
        break;
    }

    HTMLWebBean   headingDiv = new HTMLWebBean("div");
    // The 16 px height plus the 1px top and bottom borders give the 18 px counted as
    // HEADING_HEIGHT + 2 in addControls.
    headingDiv.setHTMLAttributeValue("style", "width:250;height:" + HEADING_HEIGHT +
                         ";border-top-color:"+BORDER_COLOR+";"+
                         "border-top-style:solid;"+
                         "border-top-width:1px;"+
                         "border-bottom-color:"+BORDER_COLOR+";"+
                         "border-bottom-style:solid;"+
                         "border-bottom-width:1px;"+
                         "background-color:"+HEADING_BG_COLOR+";" +
	                 "background-repeat: repeat-x;" +
                         "background-image:url("+
                         HEADING_BG_IMAGE + ")");

    controlSL.addIndexedChild(headingDiv);

    StyledTextBean   heading = new StyledTextBean(headingText,
                                                       HEADING_STYLE_CLASS);

    headingDiv.addIndexedChild(heading);
    CSSStyle style = new CSSStyle();
    style.setProperty("color",HEADING_TEXT_COLOR);
    // The inline color sets the heading text color on top of the shared style class.
    heading.setInlineStyle(style);
    
  }

  /**
   * Builds the SVG source URL. Example: KEY_PARAMETERS "host, port" makes the method read the
   * request parameters host and port, turn them into a graph ID, and point at contextPath +
   * "/topology" with request=image, content=mainView, graphID and topoPageType.
   */
  private String getSVGImageURL(String contentParam)
  {

    // Put the value for Key parameters in the map which needs to
    // be passed as request parameters to the TopologyServlet.
    //
    Map      keyParamMap = new HashMap();

    // First get the value for the Key parameters specified in the
    // attribute value list.
    String keyParameters =
                     (String)getAttributeValue(Constants.KEY_PARAMETERS);

    // The KEY_PARAMETERS attribute must be set, since a null string makes the StringTokenizer
    // constructor throw NullPointerException.
    StringTokenizer      st = new StringTokenizer(keyParameters, ",");
    while (st.hasMoreTokens())
    {
      // Names are trimmed, so spaces after commas are allowed.
      String paramName = st.nextToken().trim();

      // Value of the parameter
      String paramValue =
                    request.getParameter(paramName);

      // Every listed key must be present in the request, or no graph ID can be formed and
      // rendering stops with an exception.
      if (paramValue == null)
      {
        throw new IllegalStateException("Value missing for the key parameter: " +
                           paramName);
      }

      keyParamMap.put(paramName, paramValue);
    }
    if (topoPageType == null)
    {
      topoPageType = (String)getAttributeValue(Constants.TOPO_PAGE_TYPE);
    }
    // HashMap accepts a null value, so a missing page type is passed on as null.
    keyParamMap.put("topoPageType", topoPageType);

    // Get the Topology Manager
    ServletContext svltContext =
               request.getSession().getServletContext();
    // TopoManager is obtained per servlet context and turns the key parameter map into a graph ID.
    TopoManager topoManager = TopoManager.getInstance(svltContext);

    // Create a GraphID by using the key parameters just picked up.
    String graphID = topoManager.getGraphIDFromKeyParam(request,
                        keyParamMap);

    // Build the request parameters for the image URL.
    Map      svgImageURLParamMap = new HashMap();
    svgImageURLParamMap.put("request", "image");

    svgImageURLParamMap.put("content", contentParam);
    svgImageURLParamMap.put("graphID", graphID);
    svgImageURLParamMap.put("topoPageType",
                 topoPageType);
    if (hideControl == true)
    {
      svgImageURLParamMap.put(HIDE_CONTROL_PARAM_NAME, HIDE_CONTROL_YES);
    }

    // Add to the request whether "SDK_REFRESH" action is allowed or not.
    String refreshEvent =(String)getAttributeValue(Constants.REFRESH_EVENT);
    // SDK_REFRESH is requested only when the request's "event" parameter equals the configured
    // refresh event.
    if (refreshEvent != null)
    {
      String event = request.getParameter("event");
      if (refreshEvent.equals(event))
      {
        svgImageURLParamMap.put("action",
                  "SDK_REFRESH");
      }
    }
    

    // Add to the request whether "emsdkEnablePerformanceLogging"
    // should be enabled or disabled.
    String perfLogParam =
            request.getParameter("emsdkEnablePerformanceLogging");
    // The performance logging flag from the page request is passed on to the image request, even
    // when it is null.
    svgImageURLParamMap.put("emsdkEnablePerformanceLogging",
                            perfLogParam);

    // Form the absolute url
    String svgImageURL =  request.getContextPath()+"/"+
                                    "topology";
    // URLUtil.getURL combines the base path, such as "/em/topology" for context path "/em", with
    // the parameter map.
    svgImageURL = URLUtil.getURL(svgImageURL, svgImageURLParamMap);

    // Now before returning the URL store the clientLocale in
    // TopoManager
    Locale   clientLocale = NLSUtil.getClientLocale(request);

    // getSession(true) creates a session if none exists; the locale is stored under the same graph
    // ID that the URL carries.
    TopoManager   tm = TopoManager.getInstance(
                                           request.getSession(true).getServletContext());
    tm.setClientLocale(graphID, clientLocale);

    return svgImageURL;
  }
  
  /**
   * Returns the element name unchanged.
   */
  private String getElementID(String elementName)
  {
    String id = elementName;
    
    return id;
  }
  
}
