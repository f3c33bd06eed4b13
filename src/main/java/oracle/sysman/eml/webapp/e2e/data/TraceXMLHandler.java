/*
 * Parses trace XML through SAX callbacks into a TraceResults object. Each REQUEST element becomes
 * a URLDataItem, and its EVENT elements build a nested component tree: a PhaseStart pushes a node
 * and a PhaseStop pops it. Instance fields carry state between callbacks. openJ2eeEvent is the
 * current node, isEventExpected records whether RequestBegin was seen, and charDataItem with
 * eventNoun tells the next EVENT or PROPERTY end what to do with the buffered text. SQL text keys
 * and connection details are kept in sqlHash and connHash so later PhaseStart events can attach
 * them to statements and connections. Callers set the host, port and base path, and optionally a
 * results object, before calling parseXML.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * TraceXMLHandler.java
 *
 * This class implements the handler methods of the SAX XML Parser factory.
 * This class also processes the XML Trace Data and populates the data in the
 * corresponsing data objects. At the end of the XML parsing, the client can
 * get the Trace Stats Object to put as a collector into the repository
 * or to update the Response Time page.
 *
 * Trace Results                ->List of URLTime
 * URLTime (Complete Request)
 * J2EEComponent and JDBCCompnent
 *
 */
public class TraceXMLHandler extends DefaultHandler
{
    /**
     * Logger instance.
     **/

    private static final Category m_log =
        Category.getInstance("console.csm.target");
    
    /**
     * Constants
     */
    private static final String TRACE_DATA_SET_TAGNAME = "TraceDataSet";
    /**
     * Element names are compared with String.equals against qName, so matching is case-sensitive:
     * REQUEST, PROPERTY and EVENT must be upper case in the input, and the other names lower case.
     */
    private static final String          TRANS_TRACE_TAGNAME = "transtrace";
    private static final String          TRACE_TAGNAME   = "trace";
    private static final String          REQUEST_TAGNAME = "REQUEST";
    private static final String          PROPERTY_TAGNAME = "PROPERTY";
    private static final String          EVENT_TAGNAME    = "EVENT";
    private static final String          STATISTICS_TAGNAME = "statistics";
    private static final String          NOUN_TAGNAME = "noun";

    /**
     * The name attribute is read from both PROPERTY and trace elements; on a trace element it
     * carries the ECID.
     */
    private static final String          PROPERTY_NAME_ATTR = "name";
    private static final String          PROPERTY_VALUE_ATTR = "value";

    private static final String          ECID_ATTR_VALUE = "ecid";
    /**
     * These values of a PROPERTY name attribute choose what its body text sets: URI sets the
     * request URL, and the trace-context name sets the item's trace context.
     */
    private static final String          URI_ATTR_VALUE = "URI";
    private static final String          TRACE_CONTEXT_ATTR_VALUE =
        "Oracle-TraceContext";

    /**
     * These are the attributes of an EVENT element. action is required for every event, and time
     * must parse as a long. type and noun are only required once an event is past the RequestBegin
     * and RequestEnd handling.
     */
    private static final String          ACTION_ATTR      = "action";
    private static final String          TIME_ATTR        = "time";
    private static final String          SENSOR_ATTR      = "sensor";
    private static final String          NOUN_ATTR        = "noun";
    private static final String          TYPE_ATTR        = "type";

    /**
     * Event Types
     */
    private static final String          PROCESS_REQUEST_BEGIN = "RequestBegin";
    /**
     * These are action values. RequestBegin must open each request's events, RequestEnd closes
     * them, and TraceFull marks the request truncated. PhaseStart and PhaseStop push and pop
     * components.
     */
    private static final String          PROCESS_REQUEST_END  = "RequestEnd";
    private static final String          PHASE_START  = "PhaseStart";
    private static final String          PHASE_STOP  = "PhaseStop";
    private static final String          TRACE_FULL  = "TraceFull";
    /**
     * SQLText is compared against the sensor, not the action. Together with component type 5 it
     * makes a state event's body be read as SQL text.
     */
    private static final String          SQL_TEXT  = "SQLText";
    private static final String          STATE_UPDATE  = "StateUpdate";
    private static final String          STATE_VALUE  = "StateValue";
    private static final String          STATE_CREATE  = "StateCreate";
    /**
     * These are sensor values on type 4 state events that choose which connection detail the event
     * body carries.
     */
    private static final String JDBC_CONN_URL = "JDBC_Connection_Url";
    private static final String JDBC_CONN_USERNAME =
        "JDBC_Connection_Username";

    /**
     * A state event with this sensor copies details stored in connHash onto the open connection.
     */
    private static final String LOGICAL_CONNECTION = "LogicalConnection";
    /**
     * These suffixes are appended to an event noun to form connHash keys. Storing and lookup use
     * the same constants, so for noun c1 the URL key is c1Connection_Url.
     */
    private static final String CONN_URL_SUFFIX = "Connection_Url";
    private static final String CONN_USERNAME_SUFFIX = "Connection_Usename";

    /**
     * These sensor values are compared case-insensitively. They drop a client phase event that
     * sits directly inside a wrapper node with the same type and noun.
     */
    private static final String WRAPPER_SENSOR = "wrapper";
    private static final String CLIENT_SENSOR = "client";

    /**
     * Instance Variables used by the parser variables
     */

    private TraceResults traceResults = null ;
    /**
     * currentUrlItem is the URLDataItem for the REQUEST being parsed. It becomes null when its URL
     * turns out to be a trace page and the item is removed.
     */
    private URLDataItem  currentUrlItem = null;
    /**
     * openJ2eeEvent is the innermost component still awaiting its PhaseStop. Its getParent chain
     * serves as the stack of open components.
     */
    private J2EEComponent  openJ2eeEvent = null;
    /**
     * isEventExpected stays false until RequestBegin. REQUEST, trace and transtrace boundaries and
     * RequestEnd set it back to false.
     */
    private boolean      isEventExpected = false;
    /**
     * eventNoun holds the noun of the state event whose body text is pending. processCharBuffer
     * clears it after each EVENT or PROPERTY end.
     */
    private String       eventNoun = null;
    /**
     * sqlHash maps a statement noun to the key GUIDGen produced for its SQL text. It is dropped at
     * each transtrace end.
     */
    private HashMap      sqlHash = null;
    /**
     * connHash maps noun plus suffix to a connection URL or username. It is dropped at each
     * REQUEST end and each transtrace end.
     */
    private HashMap      connHash = null;

    /**
     * previousTime is the last event time seen in the current request. A value of 0 means none
     * yet, so the first event is never rejected as out of order.
     */
    private long  previousTime = 0;

    /**
     * The following indicate the type of the data expected to be read
     * under the elements of the format
     * <event>data</event>
     */

    private int          charDataItem = 0;
    /**
     * connCreateFlag is true between a type 3 ConnectionCreate PhaseStart and its PhaseStop. While
     * it is set, new type 5 components join the tree but are not registered on the URL item.
     */
    private boolean      connCreateFlag = false;
    /**
     * charDataBuffer collects text across characters() calls. It is reset to null by every
     * processCharBuffer.
     */
    private StringBuffer charDataBuffer = null;
    /**
     * jvmId counts transtrace elements, so the first one is 1. Each REQUEST item is tagged with
     * the current count.
     */
    private int          jvmId = 0;
    
    /**
     * Possible values for different data items
     */

    private static final int READ_NONE            = 0;
    /**
     * These are the values of charDataItem. Every processCharBuffer leaves it at READ_NONE, so the
     * body of an element that selected nothing is discarded.
     */
    private static final int READ_SQL             = 1;
    private static final int READ_URL             = 2;
    private static final int READ_ORA_TRACE_CONTEXT = 3;
    private static final int READ_CONN_URL        = 4;
    private static final int READ_CONN_USERNAME   = 5;
    /**
     * isSelfTraceURL compares these against each request URL. While omsBasePath is null, no URL
     * counts as a trace page.
     */
    private String           omsHostName = null;
    private String           omsPort = null;
    private String           omsBasePath = null;

    public void setOMSHostName(String inHost)
    {
        omsHostName = inHost;
    }

    /**
     * The port is kept as a string. isSelfTraceURL parses it and treats null, 80 and 443 alike as
     * the default port.
     */
    public void setOMSPort(String inPort)
    {
        omsPort = inPort;
    }

    /**
     * The base path is joined to the trace page paths with no separator added. A value of /em/
     * therefore matches the path /em/webapp/e2e/trace/postresults.
     */
    public void setOMSBasePath(String inBasePath)
    {
        omsBasePath = inBasePath;
    }

    /**
     * Returns the object filled by the last parse, or the one passed to setTraceResultsObj. Before
     * either has happened it returns null.
     */
    public TraceResults getTraceResults()
    {
        return traceResults;
    }

    /**
     * Rejects a null object or one without an ECID, leaving the field unchanged. A valid object is
     * filled in place by the next parse, and a trace element still overwrites its ECID.
     */
    public void setTraceResultsObj(TraceResults inResults) throws Exception
    {
        if((inResults == null) || (inResults.getECID() == null))
        {
            throw new Exception("Invalid Arguments: Trace Results Object ");
        }

        traceResults = inResults;
    }

    public void parseXML(String xml)
    {
        // A null or empty string returns without parsing, so traceResults keeps whatever it held
        // before.
        if((xml == null) || (xml.length() == 0))
        {
            return;
        }

        // create a StringReader object with the string data
        StringReader reader = new StringReader(xml);

        // create a new inputSource object. Set the
        // readers to the input source object
        InputSource input = new InputSource(reader);

        // parse the input source
        parse(input);
    }
    /**
     * Opens and parses the file. A failure to open is only logged, and the stream is closed in
     * finally whether or not parsing throws.
     */
    public void parseXML(File file)
    {

        if(file == null)
        {
            return;
        }

        FileInputStream iStream = null;
        try
        {
             iStream = new FileInputStream(file);
        }
        catch(java.io.FileNotFoundException e)
        {
            m_log.error("File not found Exception ", e);
            return;
        }
        catch(java.lang.SecurityException e)
        {
            m_log.error("Security Exception ", e);
            return;
        }

        if(iStream != null)
        {
            InputSource input = new InputSource(iStream);
            try
            {
                parse(input);
            }
            finally
            {
                try
                {
                    iStream.close();
                }
                catch(IOException e)
                {
                    m_log.error("IO Exception ", e);
                }
            }
        }
    }

    /**
     * Parses with this object as both content handler and error handler. No exception leaves this
     * method: each is logged, and every one except a wrapped SelfTraceException marks the data
     * invalid through the finally block.
     */
    public void parse(InputSource input)
    {
        boolean exceptionOccured = false;
        try
        {
            // get the parser
            XMLReader reader = XmlUtil.createrXMLReader();

            // set the content handler and error handler on the parser
            reader.setContentHandler(this);
            reader.setErrorHandler(this);

            // parse the input source
            reader.parse(input);
        }
        catch (org.xml.sax.SAXException e)
        {
            m_log.error("SAX Exception ", e);
            // processCharBuffer wraps its exceptions in SAXException, so the cause decides the
            // outcome. A SelfTraceException means the request was for the trace pages themselves.
            // That item is already removed, so parsing stops without marking the data invalid.
            Exception ae = e.getException();
            if(ae instanceof SelfTraceException)
            {
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("No Error Set for this exception. Exception " +
                                "Causing SAX Exception", ae);
                }
                return;
            }
            else
            {
                exceptionOccured = true;
                m_log.error("Exception Causing SAX Exception", ae);
                return;
            }
        }
        catch (IOException e)
        {
            exceptionOccured = true;
            m_log.error("IO Exception ", e);
            return;
        }
        catch (Throwable e)
        {
            exceptionOccured = true;
            m_log.error("Exception ", e);
            return;
        }
        finally
        {
            if(exceptionOccured)
            {
                setInvalidData();
            }            
        }
    }


    /**
     * startDocument interface method
     **/

    public void startDocument() throws SAXException
    {
       // A results object is created only when none was supplied, so an object set through
       // setTraceResultsObj is filled rather than replaced.
       if(traceResults == null)
       {
           traceResults = new TraceResults();
       }
    }

    /**
     * endDocument interface method
     **/

    public void endDocument() throws SAXException
    {

    }


    /**
     * startElement interface method
     */

    public void startElement(String uri, String localName,
                             String qName, Attributes attributes)
        throws SAXException
    {
        // Dispatch looks only at qName; uri and localName are not used. Any element name not
        // listed here is logged and otherwise ignored.
        if(qName.equals(EVENT_TAGNAME))
        {
            handleEventTag(uri, localName, qName, attributes);
        }
        else if(qName.equals(TRACE_DATA_SET_TAGNAME))
        {
            return;
        }
        else if(qName.equals(TRANS_TRACE_TAGNAME))
        {
            // Each transtrace element starts a new JVM number. Requests inside it carry that
            // number through setJVMID.
            jvmId++;
            return;
        }
        else if(qName.equals(TRACE_TAGNAME))
        {
            isEventExpected = false;
            connCreateFlag = false;
            // The trace element's name attribute becomes the ECID, replacing any ECID already on
            // the results.
            String ecid = attributes.getValue(PROPERTY_NAME_ATTR);
            traceResults.setECID(ecid);
        }
        else if(qName.equals(REQUEST_TAGNAME))
        {
            // The item is appended before its URL is known. The URI property read later either
            // fills the URL in or removes the item again. Clearing openJ2eeEvent makes the
            // component created at RequestBegin the root.
            currentUrlItem = new URLDataItem();
            currentUrlItem.setJVMID(jvmId);
            traceResults.addURLItem(currentUrlItem);
            openJ2eeEvent = null;
            isEventExpected = false;
            connCreateFlag = false;
        }
        else if(qName.equals(PROPERTY_TAGNAME))
        {
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Procssing PROPERTY tag. Value = ");
            }

            // Only the URI and trace-context names select a text target. Other properties leave
            // charDataItem unchanged, so their text is dropped when the element ends.
            String name = attributes.getValue(PROPERTY_NAME_ATTR);

            if(m_log.isDebugEnabled())
            {
                m_log.debug("Name = " + name);
            }

            if(URI_ATTR_VALUE.equals(name))
            {
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("READ URL ");
                }
                charDataItem = READ_URL;
            }
            else if(TRACE_CONTEXT_ATTR_VALUE.equals(name))
            {
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("READ TraceContext ");
                }
                charDataItem = READ_ORA_TRACE_CONTEXT;
            }
        }
        else
        if(qName.equals(NOUN_TAGNAME))
        {
            return;
        }
        else if(qName.equals(STATISTICS_TAGNAME))
        {
            return;
        }
        else
        {
            m_log.error("Invalid element: " + qName);
        }

    }

    /**
     * endElement interface method
     */

    public void endElement(String uri, String localName,
                           String qName) throws SAXException
    {
        // EVENT and PROPERTY ends hand the buffered text to processCharBuffer. The other element
        // ends reset the state that belongs to their scope.
        if (qName.equals(EVENT_TAGNAME))
        {
            processCharBuffer();
        }
        else if(qName.equals(TRACE_DATA_SET_TAGNAME))
        {
            return;
        }
        else if(qName.equals(TRANS_TRACE_TAGNAME))
        {
            // Clearing here limits SQL keys to one transtrace. A noun under the next transtrace
            // finds no key until its own SQLText state event is read.
            sqlHash = null;
            connHash = null;
            connCreateFlag = false;
            isEventExpected = false;
        }
        else if(qName.equals(TRACE_TAGNAME))
        {
            connCreateFlag = false;
            isEventExpected = false;
        }
        else if(qName.equals(REQUEST_TAGNAME))
        {
            // previousTime returns to 0 so the next request's first event is not compared with
            // this request's times. connHash is per request, while sqlHash lives until the
            // transtrace end.
            previousTime = 0;
            connCreateFlag = false;
            connHash = null;
            isEventExpected = false;
        }
        else if(qName.equals(PROPERTY_TAGNAME))
        {
            processCharBuffer();
        }
        else
        if(qName.equals(NOUN_TAGNAME))
        {
            return;
        }
        else if(qName.equals(STATISTICS_TAGNAME))
        {
            return;
        }
        else
        {
            m_log.error("Invalid element: " + qName);
        }
    }

    /**
     * characters interface method
     **/

     public void characters(char[] ch, int start, int length)
         throws SAXException
     {
         // SAX may deliver one element's text in several calls, so the pieces are appended.
         // Whitespace between elements also lands here and stays until the next processCharBuffer,
         // which is why getCharData trims.
         if(length == 0)
         {
             return;
         }
         if(charDataBuffer == null)
         {
             charDataBuffer = new StringBuffer(length);
         }

         charDataBuffer.append(ch, start, length);
     }

     /**
      * Returns the buffered text trimmed, or an empty string when nothing was buffered. It never
      * returns null.
      */
     private String getCharData()
     {
         String charData = "";
         if(charDataBuffer != null)
         {
             charData = charDataBuffer.toString();
             charData = charData.trim();
         }

         return charData;
     }

     /**
      * Runs at each EVENT or PROPERTY end and stores the text according to charDataItem, which the
      * PROPERTY start or handleStateEvent set. Every exception leaves wrapped in a SAXException.
      * The finally block always resets charDataItem, the buffer and eventNoun, so one selection
      * applies to one element only.
      */
     private void processCharBuffer() throws SAXException
     {
        String charData = null;
        try
        {
            switch(charDataItem)
            {
            case READ_SQL:
                charData = getCharData();
                if((charData != null) && (eventNoun != null))
                {
                    // The SQL text is stored in the results under noun;key, and the key is
                    // remembered by noun. With noun s1 and key K, this stores s1;K and sqlHash
                    // maps s1 to K, so a later PhaseStart for s1 builds the same s1;K name.
                    String md5Hash = GUIDGen.generateGUID(charData);
                    traceResults.addSQLStmt(eventNoun + ";" + md5Hash,
                                            charData);
                    if(sqlHash == null)
                    {
                        sqlHash = new HashMap();
                    }

                    sqlHash.put(eventNoun, md5Hash);
                }
                break;
            // A URL for one of the trace pages removes the item just added and aborts the parse
            // with SelfTraceException. Any other URL is set on the current item.
            case READ_URL:
                 charData = getCharData();
                 if((charData != null) && (currentUrlItem != null))
                 {
                     if(currentUrlItem == null)
                     {
                         m_log.error("Invalid URL Object: No URL Object " +
                                     "available for this request ");
                         throw new SAXException(new Exception("Invalid URL " +
                                     "Object: No URL Object available for " +
                                     "this request "));
                     }
                     else
                         if(isSelfTraceURL(charData))
                         {
                            traceResults.removeLastURLItem();
                            currentUrlItem = null;
                            if(m_log.isDebugEnabled())
                            {
                               m_log.debug("Trace data collected for the " +
                                           "URLs which are not part of the " +
                                           "transaction");
                            }
                            throw new SelfTraceException("Trace data collected " +
                                   "for the URLs which are not part of the " +
                                   "transaction");
                         }
                         else
                         {
                             currentUrlItem.setURL(charData);
                         }
                 }
                 else
                 {
                     m_log.error("Invalid URL: No URL available for this " +
                                "request ");
                     throw new SAXException(new Exception("Invalid URL: " +
                               "No URL available for this request "));
                 }
                 break;
            case READ_ORA_TRACE_CONTEXT:
                charData = getCharData();

                // A trace-context property outside any REQUEST, or after its item was removed,
                // aborts the parse.
                if(currentUrlItem == null)
                {
                    m_log.error("Invalid URL Object: No URL Object " +
                                "available for this request ");
                    throw new SAXException(new Exception("Invalid URL Object: " +
                                           "No URL Object available for " +
                                           "this request "));
                }

                currentUrlItem.setTraceContext(charData);
                break;
            // The connection URL is kept under noun plus Connection_Url for connections created
            // later. If the open component is already a connection, it also gets the URL at once.
            case READ_CONN_URL:
                charData = getCharData();
                if((charData != null) && (eventNoun != null))
                {
                    if(connHash == null)
                    {
                        connHash = new HashMap();
                    }
                    String name = eventNoun + CONN_URL_SUFFIX;
                    connHash.put(name, charData);

                    if(openJ2eeEvent instanceof JDBCConnection)
                    {
                        ((JDBCConnection)openJ2eeEvent).setDataSource(charData);
                    }
                }
                break;
            // The username follows the same pattern as the URL, stored under the username suffix
            // and set as the open connection's schema.
            case READ_CONN_USERNAME:
                charData = getCharData();
                if((charData != null) && (eventNoun != null))
                {
                    if(connHash == null)
                    {
                        connHash = new HashMap();
                    }

                    String name = eventNoun + CONN_USERNAME_SUFFIX;
                    connHash.put(name, charData);
                    if(openJ2eeEvent instanceof JDBCConnection)
                    {
                        ((JDBCConnection)openJ2eeEvent).setConnSchema(charData);
                    }
                }
                break;
            }
        }
        catch(Exception e)
        {
            throw new SAXException(e);
        }
        finally
        {
            charDataItem = READ_NONE;
            charDataBuffer = null;
            eventNoun = null;
        }
    }

     /**
     * Designated Handler for Event tag
     **/

    public void handleEventTag(String uri, String localName,
                               String qName, Attributes attributes)
        throws SAXException
    {

        // Handles one EVENT element at its start tag. After validating the action and time, it
        // starts the request, ends it, pushes or pops a component, or passes a state event to
        // handleStateEvent. Any body text is consumed later, at the EVENT end.
        String action = attributes.getValue(ACTION_ATTR);
        // A missing or non-numeric time throws SAXException before the action is even checked.
        long time = parseTimeString(attributes.getValue(TIME_ATTR));
        String sensor = attributes.getValue(SENSOR_ATTR);
        String noun = attributes.getValue(NOUN_ATTR);
        String type = attributes.getValue(TYPE_ATTR);

        if(action == null)
        {
            m_log.error("Invalid Event Format: Event action should never " +
                        "be null");
            return;
        }

        // An event outside a REQUEST, or after its item was removed as a trace page, aborts the
        // parse.
        if((traceResults == null) ||
           (currentUrlItem == null))
        {
            m_log.error("Invalid URL Object: No URL Object available " +
                        "for this request ");
            throw new SAXException(new Exception("Invalid URL Object: No URL " +
                "Object available for this request "));
        }


        // TraceFull is handled before the time check, so it does not update previousTime and is
        // accepted in any state.
        if(action.equals(TRACE_FULL))
        {
            traceResults.setTraceTruncated(true);
            currentUrlItem.setTraceTruncated(true);
            traceResults.addToIncompleteURLList(currentUrlItem);
            return;
        }

        // Times must not decrease within a request. Events at 100 then 90 throw, while 100 then
        // 100 pass. The check is skipped while previousTime is still 0.
        if((previousTime > 0) && (time < previousTime))
        {
            throw new SAXException(new Exception("INVALID TIME: PARELLELISM"));
        }

        previousTime = time;

        // The first ordered event of a request must be RequestBegin. It records the start time and
        // creates the root component named after the current URL, which becomes the open node and
        // is registered on the item.
        if(!isEventExpected)
        {
            if(!action.equals(PROCESS_REQUEST_BEGIN))
            {
                m_log.error("Invalid Format: The RequestBegin Event " +
                       "should be the first event  ");
                throw new SAXException(new Exception("Invalid Format: The " +
                        "RequestBegin Event should be the first event"));
            }
            isEventExpected = true;
            currentUrlItem.setStartTime(time);

            J2EEComponent newJ2eeEvent = null;
            try
            {
                newJ2eeEvent = new J2EEComponent(currentUrlItem.getURL(),
                                                 time, true);
            }
            catch(Exception e)
            {
                throw new SAXException(e);
            }
            // setParent links the root to whatever node is open. Directly after a REQUEST start
            // that is null.
            newJ2eeEvent.setParent(openJ2eeEvent);
            openJ2eeEvent = newJ2eeEvent;
            currentUrlItem.addJ2EEComponent(openJ2eeEvent);
            return;
        }

        // RequestEnd sets the stop time on the item and on its root component, then expects
        // RequestBegin again. It leaves openJ2eeEvent unchanged.
        if(action.equals(PROCESS_REQUEST_END))
        {
            isEventExpected = false;
            try
            {
                currentUrlItem.setStopTime(time);
                currentUrlItem.getRootJ2EEComponent().setStopTime(time);
            }
            catch(Exception e)
            {
                throw new SAXException(e);
            }
            return;
      }

        //
        // check whether type and noun are null. They should not be null
        //
        if((type == null) || (noun == null))
        {
            m_log.error("Invalid Event Format: type, noun should never " +
                        "be null");
            return;
        }

       if(action.equals(PHASE_START))
       {
           // The type number from J2EEComponent.getType drives the cases below.
           // createJ2EEComponent builds type 5 as a JDBCStatement, and types 4 and 3 as a
           // JDBCConnection.
           int j2eeType = J2EEComponent.getType(type);
           //
           // If the sensor is a client and the notion is the same as the
           // parent, and the parent sensor type is wrapper, then continue
           //
           if((j2eeType == 2) &&
              (openJ2eeEvent.getName().equals(noun)) &&
              (openJ2eeEvent.getTypeString().equals(type)) &&
              (!openJ2eeEvent.getSensor().equals(sensor)) &&
              (openJ2eeEvent.getSensor().equalsIgnoreCase(WRAPPER_SENSOR)) &&
              (sensor.equalsIgnoreCase(CLIENT_SENSOR)))
           {
               // No node is pushed for a client start inside a wrapper node of the same type and
               // noun. The same test ignores the matching PhaseStop, so the pair stays balanced.
               return;
           }

           //
           // if it is a JSP Servlet event, continue
           //
           if(J2EEComponent.isJSPServlet(type, noun))
           {
               // JSP servlet events are skipped at both start and stop, so they never enter the
               // tree.
               return;
           }

           //
           // If j2ee type is connection and the sensor is create
           //
           if((j2eeType == 3) &&
              (sensor.equalsIgnoreCase("ConnectionCreate")))
           {
               // connCreateFlag stays set until the matching type 3 ConnectionCreate PhaseStop
               // clears it.
               connCreateFlag = true;
           }
           J2EEComponent j2eeParentComp = openJ2eeEvent;
           J2EEComponent newJ2eeEvent = null;
           boolean isNew = false;

           // A PhaseStart with no open node, for example after RequestEnd, aborts the parse.
           if(j2eeParentComp == null)
           {
               m_log.error("J2EE Parent Copmonent object not found for the Event " +
                           type + ", " + noun + ", " + sensor +
                           "action " +  action);

               throw new SAXException("J2EE Parent Copmonent object not found " +
                                      "for the Event " + type + ", " +
                                      noun + ", " + sensor + "action " +
                                      action);
           }
           // For type 5, the lookup name is the original statement noun followed by ;key when a
           // SQL key is known. This matches the name createJ2EEComponent gives the node, so a
           // repeated statement finds its existing child.
           if(j2eeType == 5)
           {
               String origStmtNoun = JDBCStatement.getOriginalSQLStmtNoun(noun,
                                                                     j2eeType,
                                                                     sensor);

               String sqlNoun = getSQLStmtNoun(origStmtNoun);

               newJ2eeEvent = j2eeParentComp.getChildNode(type, sqlNoun);
           }
           else
           {
               newJ2eeEvent = j2eeParentComp.getChildNode(type, noun);
           }

           // A repeated start of an existing child reuses it and restarts its timing through
           // resetStartTime, so no duplicate node is created.
           if(newJ2eeEvent == null)
           {
               try
               {
                   newJ2eeEvent = createJ2EEComponent(type, noun,
                                                     sensor, time, j2eeType);
               }
               catch(Exception e)
               {
                   throw new SAXException(e);
               }
               j2eeParentComp.addChild(newJ2eeEvent);
               isNew = true;
           }
           else
           {
               newJ2eeEvent.resetStartTime(sensor, time);
           }

           // The new or reused node becomes the open node, and its PhaseStop must name it.
           openJ2eeEvent = newJ2eeEvent;

           // Only newly created nodes are registered on the URL item. Statements created while a
           // connection is being created stay in the tree only.
           if(isNew)
           {
               if((j2eeType != 5) ||
                   (connCreateFlag == false))
               {
                   currentUrlItem.addJ2EEComponent(openJ2eeEvent);
               }
           }

           return;
       }

       // PhaseStop pops the open node after checking that type, noun and sensor all match it. The
       // noun goes through the same SQL mapping as at start, and any mismatch aborts the parse.
       if(action.equals(PHASE_STOP))
       {

           if(openJ2eeEvent == null)
           {
               m_log.error("J2EE Copmonent object not found for the " +
                           "Event " + type + ", " + noun + ", " +
                           sensor);

               throw new SAXException(new Exception("Invalid Format: No " +
                       "corresponding PhaseStart event for this " +
                       "PhaseStop Event, " + type + ", " + noun + ", " + sensor));
           }

           //
           // If the sensor is a client and the notion is the same as the
           // parent, and the parent sensor type is wrapper, then continue
           //
           if((J2EEComponent.getType(type) == 2) &&
              (openJ2eeEvent.getName().equals(noun)) &&
              (openJ2eeEvent.getTypeString().equals(type)) &&
              (!openJ2eeEvent.getSensor().equals(sensor)) &&
              (openJ2eeEvent.getSensor().equalsIgnoreCase(WRAPPER_SENSOR)) &&
              (sensor.equalsIgnoreCase(CLIENT_SENSOR)))
           {
               return;
           }

           //
           // if it is a JSP Servlet event, continue
           //
           if(J2EEComponent.isJSPServlet(type, noun))
           {
               return;
           }

           int j2eeType = J2EEComponent.getType(type);
           String currEventNoun = noun;

           if(j2eeType == 5)
           {
               String origStmtNoun = JDBCStatement.getOriginalSQLStmtNoun(noun,
                                                                     j2eeType,
                                                                     sensor);

               currEventNoun = getSQLStmtNoun(origStmtNoun);
           }

           if((!(openJ2eeEvent.getTypeString().equals(type))) ||
              (!(openJ2eeEvent.getName().equals(currEventNoun))) ||
              (!(openJ2eeEvent.getSensor().equals(sensor))))
           {
               m_log.error("OpenEvent type, noun, sensor does not match this " +
                             "phaseStop event.\nPhaseStop Event type = " +
                             type + ", noun = " + noun + ", sensor = "
                             + sensor + "\nOpen Event type = " +
                             openJ2eeEvent.getTypeString() + ", " +
                         "noun = " + openJ2eeEvent.getName() +
                         ", sensor = " + openJ2eeEvent.getSensor());

               throw new SAXException(new Exception("Invalid Format: PhaseStop " +
                  "Event does not match the openevent type, noun, and sensor\n" +
                  "PhaseStopEvent type = " + type + ", noun = " + noun +
                  ", sensor = " + sensor + "\nOpenEven type= " +
                  openJ2eeEvent.getTypeString() + ", noun= " +
                  openJ2eeEvent.getName() + ", sensor = " +
                  openJ2eeEvent.getSensor()));
           }

           //
           // set the stop time for the openEvent
           //
           long totalTime = openJ2eeEvent.getTotalTime();
           // Pure node time is read before and after setStopTime, and only the difference goes to
           // the URL item. For example, 120 minus 90 adds 30, so a reused node's earlier intervals
           // are not counted twice.
           long pureNodeTime = openJ2eeEvent.getPureNodeTime();
           try
           {
               openJ2eeEvent.setStopTime(time);
               if(openJ2eeEvent.getCount() > 1)
               {
                   totalTime = openJ2eeEvent.getTotalTime() - totalTime;
               }
               else
               {
                   totalTime = openJ2eeEvent.getTotalTime();
               }
           }
           catch(Exception e)
           {
               throw new SAXException(e);
           }

           pureNodeTime = openJ2eeEvent.getPureNodeTime() - pureNodeTime;

           // Clearing the flag at the ConnectionCreate stop means statements created after it are
           // registered on the URL item again.
           if((j2eeType == 3) &&
              (sensor.equalsIgnoreCase("ConnectionCreate")))
           {
               connCreateFlag = false;
           }
           //
           // else get the parent and set it to be the openEvent
           //
           currentUrlItem.updateTotalTime(j2eeType, sensor, pureNodeTime);
           // The parent becomes the open node. Popping the root yields the root's own parent.
           openJ2eeEvent = (J2EEComponent)openJ2eeEvent.getParent();
       }
       else
       {
           //
           // state events such as StateUpdate and StateValue
           //
           handleStateEvent(type, noun, sensor, action);
       }

        return;
    }

    /**
     * Prepares state events. A StateUpdate or StateValue with type 5 and the SQLText sensor
     * selects SQL reading, and type 4 with the URL or username sensor selects connection reading.
     * LogicalConnection copies stored details onto the open connection. Any other action only
     * returns, and the text itself is read at the EVENT end.
     */
    private void handleStateEvent(String type, String noun,
                                  String sensor, String action)
    {
        // Any missing field is logged and the event is ignored.
        if((type == null) || (noun == null) || (sensor == null) ||
           (action == null))
        {
             m_log.error(type + ", " + noun + ", " + sensor + ", " + action);
             return;
        }

        if((action.equals(STATE_UPDATE)) ||
           (action.equals(STATE_VALUE)))
        {
            if((J2EEComponent.getType(type) == 5) &&
               (sensor.equals(SQL_TEXT)))
            {
                //
                // populate the SQL Statement
                //
                charDataItem = READ_SQL;
                eventNoun = noun;
            }
            else
                if(J2EEComponent.getType(type) == 4)
                {
                    if(sensor.equals(JDBC_CONN_URL))
                    {
                        charDataItem = READ_CONN_URL;
                        eventNoun = noun;
                    }
                    else if(sensor.equals(JDBC_CONN_USERNAME))
                    {
                        charDataItem = READ_CONN_USERNAME;
                        eventNoun = noun;
                    }
                    else if(sensor.equals(LOGICAL_CONNECTION) &&
                            (openJ2eeEvent instanceof JDBCConnection))
                    {
                        JDBCConnection conn = (JDBCConnection)openJ2eeEvent;

                        // Values already on the connection are kept. connHash only fills fields
                        // that are still null.
                        if(conn.getDataSource() == null)
                        {
                            String connUrl = getConnInfoFromConnHash(noun,
                                                                  CONN_URL_SUFFIX);

                            if(connUrl != null)
                            {
                                conn.setDataSource(connUrl);
                            }
                        }

                        if(conn.getConnSchema() == null)
                        {
                            String connUsername =
                                getConnInfoFromConnHash(noun,
                                                        CONN_USERNAME_SUFFIX);

                            if(connUsername != null)
                            {
                                conn.setConnSchema(connUsername);
                            }
                        }
                    }
                }
        }
    }




    /**
     * This is a utility method to create the J2EEComponent matching
     * the given j2ee type.
     **/

    private J2EEComponent createJ2EEComponent(String type,
                                              String noun,
                                              String sensor,
                                              long   time,
                                              int    j2eeType)
        throws Exception
    {
        // Builds the component for j2eeType. Type 5 gives a JDBCStatement named through
        // getSQLStmtNoun, 4 gives a JDBCConnection filled from connHash, 3 gives a JDBCConnection
        // with no details, and any other type gives a plain J2EEComponent.
        J2EEComponent j2eeComp = null;
        //
        // JDBCStatement if type is j2eeType
        //
        String sqlNoun = null;
        if(j2eeType == 5)
        {
            sqlNoun = getSQLStmtNoun(noun);
            j2eeComp = new JDBCStatement(type, sqlNoun,
                                         sensor, time);

            //
            // Get the md5 key and pass it
            ((JDBCStatement)j2eeComp).setSQLMD5(getSQLMD5FromSQLHash(noun));
            //
            // Get the attached connection information
            //
            int endIndex = noun.lastIndexOf("/");
            // The connection noun is the statement noun up to its last slash, so c1/s2 gives c1. A
            // noun with no slash makes lastIndexOf return -1 and substring throw, which
            // handleEventTag wraps in a SAXException.
            String connNoun = noun.substring(0, endIndex);
            // The statement takes its data source and schema from a connection already recorded on
            // the URL item under that noun.
            JDBCConnection conn = currentUrlItem.getConnectionItem(connNoun);

            if(conn != null)
            {
                ((JDBCStatement)j2eeComp).setConnDataSource(conn.getDataSource());
                ((JDBCStatement)j2eeComp).setConnSchema(conn.getConnSchema());
            }
        }
        else if(j2eeType == 4)
        {
            j2eeComp = new JDBCConnection(type, noun, sensor, time);
            //
            // Set URL and UserName if available
            //
            String connUrl = getConnInfoFromConnHash(noun, CONN_URL_SUFFIX);
            String connUsername = getConnInfoFromConnHash(noun,
                                                          CONN_USERNAME_SUFFIX);
            if(connUrl != null)
            {
                ((JDBCConnection)j2eeComp).setDataSource(connUrl);
            }

            if(connUsername != null)
            {
                ((JDBCConnection)j2eeComp).setConnSchema(connUsername);
            }
        }
        else if(j2eeType == 3)
        {
            j2eeComp = new JDBCConnection(type, noun, sensor, time);
        }
        else
        {
            j2eeComp = new J2EEComponent(type, noun,
                                         sensor, time);
        }

        return j2eeComp;
    }

    /**
     * Returns the MD5 recorded for the SQL text of the given noun, or the
     * noun itself when none is known.
     */

    private String getSQLMD5FromSQLHash(String inNoun)
    {
        if(inNoun == null)
        {
            return null;
        }
        String sqlMd5 = null;

        if(sqlHash != null)
        {
            sqlMd5 = (String)sqlHash.get(inNoun);
        }

        // Returning the noun itself when no key is stored is the signal getSQLStmtNoun checks for.
        if(sqlMd5 == null)
        {
            m_log.error("SQL MD5 is not available for this SQL " + inNoun);
            return inNoun;
        }

        return sqlMd5;
    }

    /**
     * Returns noun;key when a key is known, otherwise the bare noun. Noun s1 with key K gives
     * s1;K, and a noun with no key gives just that noun.
     */
    private String getSQLStmtNoun(String inNoun)
    {
        if(inNoun == null)
        {
            return null;
        }
        String sqlMd5 = getSQLMD5FromSQLHash(inNoun);
        String sqlStmtNoun = null;

        if(!(sqlMd5.equals(inNoun)))
        {
            sqlStmtNoun = inNoun + ";" + sqlMd5;
        }
        else
        {
            sqlStmtNoun = inNoun;
        }

        return sqlStmtNoun;
    }

    /**
     * Looks up noun plus suffix in connHash. A missing map or entry is logged and gives null, so
     * callers leave the field unset.
     */
    private String getConnInfoFromConnHash(String inNoun, String suffix)
    {
        if((inNoun == null) || (suffix == null))
        {
            return null;
        }

        String name = inNoun + suffix;
        String connInfo = null;
        if(connHash != null)
        {
            connInfo = (String)connHash.get(name);
            if(connInfo == null)
            {
                m_log.error("Connection URL is not available for " +
                            "this connection " + name);
                return null;
            }
        }
        else
        {
            m_log.error("Connection Hash is null");
            return null;
        }

        return connInfo;
    }

    /**
     * Reports whether the URL is one of the two trace pages at the configured host, port and base
     * path. A null or malformed URL, or an unset base path, gives false.
     */
    private boolean isSelfTraceURL(String inUrl)
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("URL " + inUrl);
        }
        if(inUrl == null)
        {
            m_log.error("Invalid URL " + inUrl);
            return false;
        }

        URL urlObj = null;

        try
        {
            urlObj = new URL(inUrl);
        }
        catch(java.net.MalformedURLException e)
        {
            m_log.error("Invalid URL " + inUrl);
            return false;
        }

        if(omsBasePath == null)
        {
            return false;
        }

        if(m_log.isDebugEnabled())
        {
            m_log.debug("OMS Host  " + omsHostName + ", " +
                        "OMS Port" + omsPort);
        }
        int port = urlObj.getPort();
        if((port == 80) || (port == 443))
        {
            port = -1;
        }
        int omsPortInt = -1;
        // An unparsable or null port leaves -1, and 80 and 443 are forced to -1, so they match
        // URLs that carry no explicit port.
        try
        {
            omsPortInt = Integer.parseInt(omsPort);
        }
        catch(Exception e)
        {

        }

        if((omsPort == null) ||
           (omsPort.equals("80")) ||
           (omsPort.equals("443")))
        {
            omsPortInt = -1;
        }

        // The host is compared with equals, so case must match exactly, and the path must equal
        // one of the two pages exactly.
        if (urlObj.getHost().equals(omsHostName) &&
            (port == omsPortInt))
        {
            String path = urlObj.getPath();
            if(m_log.isDebugEnabled())
            {
                m_log.debug("path " + path);
            }
            if(path.equals(omsBasePath + "webapp/e2e/trace/iasdmsloginpage") ||
               path.equals(omsBasePath + "webapp/e2e/trace/postresults"))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the time attribute as a decimal long. Null or non-numeric input throws SAXException,
     * which stops the parse.
     */
    private long parseTimeString(String timeStr) throws SAXException
    {
        long time = 0;
        try
        {
            time = Long.parseLong(timeStr);
        }
        catch(Exception e)
        {
            m_log.error("Invalid time " + timeStr, e);
            throw new SAXException("Invalid Time format ", e);
        }

        return time;
    }

    /**
     * Methods to handle Fatal/Error/Warning conditions
     */
    public void error(SAXParseException e) throws SAXException
    {
        // Rethrowing makes recoverable parser errors stop the parse just as fatal ones do. parse
        // then logs the error and marks the data invalid.
        m_log.error("Parsing Error Occured at " + e.getLineNumber() + ", " +
                e.getColumnNumber() + "\n Stop parsing.", e);
        m_log.error("Exception ", e.getException());

        throw e;
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
        // The exception is rethrown, so parse logs it and marks the data invalid.
        m_log.error("Fatal Error Occured at " + e.getLineNumber() + ", " +
                e.getColumnNumber() + "Stop parsing.", e);
        m_log.error("Exception ", e.getException());

        throw e;
    }

    /**
     * Marks the results invalid. When a request was open, it also marks that item invalid and
     * lists it among the incomplete URLs.
     */
    private void setInvalidData()
    {
        if(traceResults != null)
        {
            traceResults.setIsInvalidData(true);
        }
        
        if(currentUrlItem != null)
        {
            currentUrlItem.setIsInvalidData(true);
            traceResults.addToIncompleteURLList(currentUrlItem);
        }
    }
    /**
     * Warnings are only logged and parsing continues.
     */
    public void warning(SAXParseException e) throws SAXException
    {
        m_log.error("Fatal Error Occured at " + e.getLineNumber() + ", " +
                e.getColumnNumber() + "\n Continue parsing ...", e);
        m_log.error("Exception ", e.getException());

    }


    /**
     * private class to differentiate between exception
     * causing invalid data and the data which is not direct
     * result of this transaction.
     */
    private class SelfTraceException extends Exception
    {
        /**
         * Thrown from processCharBuffer and wrapped in a SAXException. parse recognises it by the
         * wrapped cause and then skips setInvalidData.
         */
        SelfTraceException(String msg)
        {
            super(msg);
        }
    }

    /**
     * Logs each noun with its SQL key at debug level. Once every transtrace has closed, sqlHash is
     * null and nothing is printed.
     */
    private void dumpSQL()
    {
        if(sqlHash != null)
        {
            Iterator keys = sqlHash.keySet().iterator();
            String key = null;
            while(keys.hasNext())
            {
                key = (String)keys.next();
                if(m_log.isDebugEnabled())
                {
                    m_log.debug(key + " = " + (String)sqlHash.get(key));
                }
            }
        }
    }

    /**
     * Logs any remaining SQL keys, then asks the results object to dump itself.
     */
    public void dump()
    {
        dumpSQL();
        if(traceResults != null)
        {
            traceResults.dump(null);
        }
    }

    /**
     * Testing method
     */
    public static void main(String[] args)
    {
        // Test driver: args[0] is the trace XML file and args[1] the log output file. Lines are
        // joined without line breaks before parsing.
        String fileName = args[0];
        String outFile = args[1];
        Category log =
            Category.getInstance("csm.target.e2e.test");

        File file = null;

        try
        {
            FileAppender appender = new FileAppender(new PatternLayout("%m \n"),
                                                     outFile);
            log.addAppender(appender);
            file = new File(fileName);
            TraceXMLHandler xmlHandler = new TraceXMLHandler();
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuffer strBuf = new StringBuffer();

            String line = reader.readLine();
            while(line != null)
            {
                strBuf.append(line);
                line = reader.readLine();
            }
            //
            // Take the start time
            //
            long startTime = System.currentTimeMillis();
            // Parsing, aggregation and dumping are timed separately, and the timings are logged
            // only at debug level.
            xmlHandler.parseXML(strBuf.toString());
            //
            // Take the end time
            //
            long endTime = System.currentTimeMillis();
            long parseTime = endTime - startTime;
            TraceResults traceResults = xmlHandler.getTraceResults();
            ArrayList brList = new ArrayList();
            String modeStr = Integer.toString(1);
            String trcCtxStr = Integer.toString(0);
            String reqStatusStr = Integer.toString(0);
            String errDesc = null;

            // These are fixed browser-side records with back-to-back times (0 to 300, 300 to 580,
            // and so on) that computeResponseAgg combines with the parsed trace.
            BrowserResults br = new BrowserResults("http://shop-host.example:7777/onlineorders/main.jsp",
                                                   0, 300, modeStr, trcCtxStr,
                                                   reqStatusStr,
                                                   errDesc, "", "");
            brList.add(br);

            br = new BrowserResults("http://shop-host.example:7777/" +
                                    "onlineorders/navigate.jsp",
                                    300, 580, modeStr, trcCtxStr,
                                    reqStatusStr, errDesc, "", "");

            brList.add(br);

            br = new BrowserResults("http://shop-host.example:7777/" +
                                    "onlineorders/contents.jsp",
                                    580, 785, modeStr, trcCtxStr,
                                    reqStatusStr, errDesc, "", "");

            brList.add(br);

            br = new BrowserResults("http://shop-host.example:7777/" +
                                    "onlineorders/category.jsp",
                                    785, 3085, modeStr, trcCtxStr,
                                    reqStatusStr, errDesc, "", "");

            brList.add(br);

            br = new BrowserResults("http://shop-host.example:7777/" +
                                    "onlineorders/srch_results.jsp?cid=2",
                                    3085, 4674, modeStr, trcCtxStr,
                                    reqStatusStr, errDesc, "", "");

            brList.add(br);

            br = new BrowserResults("http://shop-host.example:7777/" +
                                    "onlineorders/srch_results.jsp?cid=3",
                                    4674, 6348, "1", "0",reqStatusStr,
                                    errDesc, "", "");

            brList.add(br);

            // The browser data must be set before computeResponseAgg, which runs next.
            traceResults.setBrowserData(brList);

            startTime = System.currentTimeMillis();
            traceResults.computeResponseAgg();
            endTime = System.currentTimeMillis();
            long computeAggTime = endTime - startTime;

            startTime = System.currentTimeMillis();
            traceResults.dump(log);
            endTime = System.currentTimeMillis();
            long dumpTime = endTime - startTime;
            if(log.isDebugEnabled())
            {
                log.debug("***************** Trace Performance *******");
                log.debug("XML Parse = " + parseTime + " milliseconds");
                log.debug("Computing Aggregates = " + computeAggTime +
                          " milliseconds");
                log.debug("Dumping Results = " + dumpTime +
                          " milliseconds");
                log.debug("***************** Trace Performance *******");
            }
        }
        catch(Throwable th)
        {
            // The message is logged only when debug is enabled, but the stack trace is always
            // printed.
            if(log.isDebugEnabled())
            {
                log.error("Exception " + th.getMessage());
            }
            th.printStackTrace();
        }
    }
}
