/*
 * Holds one snapshot of a target (its type, target names, timing, and per-component exporters with
 * their collection statuses and messages) and writes it as an XML document to a caller's writer or
 * to a file. Setters fill the state, and the status array is created lazily from the type or from
 * the component array. An export runs printXML, which prints a header, one element per component,
 * then the closing tag. Components are buffered in memory so a failing one can be reported as
 * COLLECTION_FAILED, except non-string components bound for a file, which are written straight out
 * and trigger a full rewrite of the file if they fail. Status and message changes made during
 * export go to local copies, so the snapshot's own arrays are left unchanged.
 */
package oracle.sysman.comm.ecm.trk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

// Base snapshot: holds the snapshot data and writes it out as XML.
public class BaseSnapshot implements BaseSnapshotInterface, 
                                     ObjectDescriptionBuilderInterface 
{
    /**
     * Shared logger; every error this class logs is prefixed with "ECM: ".
     */
    private static final Category s_log =
        Category.getInstance(BaseSnapshot.class.getName());

    // Snapshot stable representation tags and special values.
    public static final String TAG                         = "SNAPSHOT";

    /**
     * Element and attribute names used by printSnapshotHeader; TYPE names the element that carries
     * the snapshot type's internal name and a fixed VERSION of 1.
     */
    public static final String TYPE                        = "SNAPSHOT_TYPE";
    public static final String DISPLAY_TYPE                = "DISPLAY_TYPE";
    public static final String TARGET_NAME                 = "TARGET_NAME";
    public static final String TARGET_TYPE                 = "TARGET_TYPE";

    /**
     * Header attributes filled from the VersionUtil title and version; the version is written only
     * when a title was found.
     */
    public static final String GENERATED_BY_PRODUCT        = "GENERATED_BY_PRODUCT";
    public static final String GENERATED_BY_VERSION        = "GENERATED_BY_VERSION";

    public static final String DISPLAY_TARGET_NAME         = "SNAPSHOT_DISPLAY_TARGET_NAME";
    public static final String DISPLAY_TARGET_TYPE         = "SNAPSHOT_DISPLAY_TARGET_TYPE";
    /**
     * Element holding the collection error stream text; it is printed only when that text is
     * non-null.
     */
    public static final String ERROR_STREAM_MSG            = "SNAPSHOT_COLLECTION_ERROR_STREAM";
    public static final String START_TIMESTAMP             = "SNAPSHOT_TIMESTAMP";
    public static final String ELAPSED_TIME                = "ELAPSED_TIME";
    public static final String DESCRIPTION                 = "SNAPSHOT_DESCRIPTION";
    
    /**
     * Names for the per-component element, its TYPE and STATUS attributes, the optional message
     * child, and the CONTENTS child whose CONTENTS_AS_STRING attribute is Y or N.
     */
    public static final String COMPONENT                   = "SNAPSHOT_COMPONENT";
    public static final String COMPONENT_COLLECTION_STATUS = "STATUS";
    public static final String COMPONENT_TYPE              = "TYPE";
    public static final String COMPONENT_AS_STRING         = "CONTENTS_AS_STRING";
    public static final String MESSAGE                     = "SNAPSHOT_COMP_MESSAGE";
    public static final String CONTENTS                    = "SNAPSHOT_COMP_CONTENTS";

    /**
     * Initial value of m_elapsedTime, written as-is into the ELAPSED_TIME attribute when no
     * elapsed time was set.
     */
    public static final long   UNKNOWN_ELAPSED_TIME        = -1;

    // Initial capacity of the in-memory buffer a component is printed to
    // before it is copied to the real output.
    private static final int EXPECTED_COMPONENT_SIZE       = 64 * 1024;
    
    // These are the possible kinds of snapshot sources 
    public static final int UNKNOWN_SOURCE                    = 0;
    public static final int FILE_IN_REPOSITORY_SOURCE         = 1;
    public static final int RECORDED_SOURCE                   = 2;

    // Data members
    protected int                                 m_source               = UNKNOWN_SOURCE;
    protected String                              m_description          = null;
    protected SnapshotTypeInterface               m_type                 = null;
    protected String                              m_targetName           = null;
    protected String                              m_targetType           = null;
    protected String                              m_timestamp            = null;
    protected long                                m_elapsedTime          = UNKNOWN_ELAPSED_TIME;
    protected String                              m_displayTargetName    = null;
    protected String                              m_displayTargetType    = null;
    /**
     * Exporters in component order: index i here pairs with componentTypes[i] from the type
     * registry and with entry i of the status and message arrays.
     */
    private   SnapshotComponentExporterInterface[]      m_components           = null;
    /**
     * One of COLLECTED, NOT_FOUND or COLLECTION_FAILED per component; printXML clones this array
     * without a null check, so it must exist before export.
     */
    private   String[]                            m_componentStatuses    = null;    
    public    static final String                 COLLECTED              = "COLLECTED";
    public    static final String                 NOT_FOUND              = "NOT_FOUND";
    public    static final String                 COLLECTION_FAILED      = "COLLECTION_FAILED";
    /**
     * Optional per-component messages; this stays null until a non-null message is set.
     */
    private   String[]                            m_collectionMessages   = null;    
    protected String                              m_collectionErrorStreamMsg = null;   
    protected String                              m_generatedByProductName = null;
    protected String                              m_generatedByVersion     = null;

    private static final int                      BUFFER_SIZE            = 64*1024;
    
    /**
     * Leaves type, target and statuses unset; setType then creates the status array when it is
     * given a type.
     */
    protected BaseSnapshot()
    {
    }

    /**
     * Requires a type and both target strings, else it throws IllegalArgumentException. The status
     * array is sized by the type's component types, for example 4 component types give 4 entries,
     * each NOT_FOUND.
     */
    public BaseSnapshot(SnapshotTypeInterface type,
                        String        targetName,
                        String        targetType)
    {
        m_type          = type;
        m_targetName    = targetName;
        m_targetType    = targetType;
        if (m_type != null && m_targetName != null && m_targetType != null)
        {
            String[] componentTypes = m_type.getComponentTypes();
            if (componentTypes != null)
            {
                initializeComponentStatuses(componentTypes.length);       
            }
        }
        else
        {
            throw new IllegalArgumentException("Internal Error: Tried to initialize a snapshot with null type or target");
        }
    }

    //-------------------------------------------------------------------------
    // Snapshot feature: generated by product information.
    //-------------------------------------------------------------------------
    public String getGeneratedByProductName()
    {
       return  m_generatedByProductName;
    }

    public String getGeneratedByVersion()
    {
       return  m_generatedByVersion;
    }

    /**
     * Stores the product name and version; the XML header does not read these fields and takes its
     * product attributes from VersionUtil instead.
     */
    public void setGeneratedByProduct(String generatedByProductName, String generatedByVersion)
    {
       m_generatedByProductName = generatedByProductName;
       m_generatedByVersion = generatedByVersion;
    }

    //-------------------------------------------------------------------------

    public int getSource()
    {
        return m_source;
    }
    
    /**
     * Expected to be one of the *_SOURCE constants; the value is not checked.
     */
    public void setSource(int source)              
    {
        m_source                                         = source;
    }

    public String getDescription()
    {
        return m_description;
    }
    
    public void setDescription(String description) 
    {
        m_description                                    = description;
    }

    public SnapshotTypeInterface getType()
    {
        return m_type;
    }
    
    public void setType(SnapshotTypeInterface type)
    {
        m_type                                           = type;
        // Only the first type that arrives creates the status array; a later type change keeps the
        // existing array and its length.
        if (m_componentStatuses == null && m_type != null)
        {
            String[] componentTypes                      = m_type.getComponentTypes();
            if (componentTypes != null)
            {
               initializeComponentStatuses(componentTypes.length);            
            }
        }
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName(String targetName)
    {
        m_targetName                                     = targetName;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setTargetType(String targetType)
    {
        m_targetType                                     = targetType;
    }
    
    public String getDisplayTargetName()
    {
        return m_displayTargetName;
    }

    public void setDisplayTargetName(String displayTargetName)
    {
        m_displayTargetName                              = displayTargetName;
    }

    public String getDisplayTargetType()
    {
        return m_displayTargetType;
    }

    public void setDisplayTargetType(String displayTargetType)
    {
        m_displayTargetType                              = displayTargetType;
    }

    public String getCollectionErrorStreamMsg()
    {
        return m_collectionErrorStreamMsg;
    }

    public void setCollectionErrorStreamMsg(String collectionErrorStreamMsg)
    {
        m_collectionErrorStreamMsg                       = collectionErrorStreamMsg;
    }

    public SnapshotComponentExporterInterface[] getBaseComponents()
    {
        return m_components;
    }

    /**
     * A null array and an out-of-range index both raise the same IndexOutOfBoundsException.
     */
    public SnapshotComponentExporterInterface getBaseComponent(int index)
    {
        if (m_components == null || index < 0 || index >= m_components.length)
        {
            throw new IndexOutOfBoundsException("Internal Error: requested snapshot component does not exist.");
        }
        return m_components[index];
    }
    
    /**
     * Stores the array as given, without resizing the statuses or messages; its length bounds the
     * indices that setComponentStatus and setCollectionMessage accept.
     */
    public void setComponents(SnapshotComponentExporterInterface[] components)
    {
        m_components                                     = components;
    }

    public String getComponentStatus(int index)
    {
        if (m_componentStatuses == null || index < 0 || index >= m_componentStatuses.length)
        {
            throw new IndexOutOfBoundsException("Internal Error: requested snapshot component status that does not exist.");
        }
        return m_componentStatuses[index];
    }

    /**
     * Requires components to be set and the index to fall within them. Any status other than the
     * three constants is stored as NOT_FOUND, so "DONE" becomes NOT_FOUND, and a null status
     * throws NullPointerException at equals.
     */
    public void setComponentStatus(int index, String status)
    {
        // m_components is checked for null before it is dereferenced, so a null array raises
        // the IllegalArgumentException.
        if (m_components != null && (index < 0 || index > m_components.length - 1))
        {
            throw new IndexOutOfBoundsException("Internal Error: invalid component index encountered when trying to set collection status for a snapshot component");
        } 
        else
        {
           if (m_components == null)
           {
              throw new IllegalArgumentException("Internal Error: tried to set collection status of a snapshot component before components are added to the snapshot.");            
           }
        }
        if (!status.equals(COLLECTED) && 
            !status.equals(NOT_FOUND) && 
            !status.equals(COLLECTION_FAILED))
        {
           status = NOT_FOUND;
        }
        if (m_componentStatuses == null)
        {
           // Creates the status array, sized to the component count, when neither the constructor
           // nor setType made one.
           initializeComponentStatuses(m_components.length);
        }
        m_componentStatuses[index]                       = status;
    } 

    /**
     * Replaces any existing array; each entry starts as NOT_FOUND, so components never reported
     * skip the COLLECTED path during export.
     */
    private void initializeComponentStatuses(int numberOfComponents)
    {
        m_componentStatuses                              = new String[numberOfComponents];
        for (int i = 0; i < numberOfComponents; i++)
        {
            m_componentStatuses[i]                       = NOT_FOUND;       
        }
    }   

    /**
     * With no messages stored, this returns null for any index without a range check; otherwise an
     * index outside the message array throws.
     */
    public String getCollectionMessage(int index)
    {
        if (m_collectionMessages == null)
        {
            return null;
        }
        else
        {
            if (index >= 0 && index < m_collectionMessages.length)
            {
                return m_collectionMessages[index];
            }
            else
            {
                throw new IndexOutOfBoundsException("Internal Error: requested collection message for a non-existing snapshot component.");
            }
        }
    }

    /**
     * Uses the same index and null-component checks as setComponentStatus. The message array,
     * sized to the component count, is created only by the first non-null message, so clearing a
     * message on a snapshot that has none allocates nothing.
     */
    public void setCollectionMessage(int index, String message)
    {
        if (m_components != null && (index < 0 || index > m_components.length - 1))
        {
            throw new IndexOutOfBoundsException("Internal Error: invalid component index encountered when trying to set collection message for a snapshot component.");
        } 
        else
        {
           if (m_components == null)
           {
              throw new IllegalArgumentException("Internal Error: tried to set collection status of a snapshot component before components are added to the snapshot.");            
           }
        }
        if (m_collectionMessages == null)
        {
           if (message == null)
           {
              return;
           }
           else
           {
              m_collectionMessages                       = new String[m_components.length];
           }
        }
        m_collectionMessages[index]                      = message;
    } 

    public String getTimestamp()
    {
        return m_timestamp;
    }
    
    public void setTimestamp(String timestamp)     
    {
        m_timestamp                                      = timestamp;
    }

    public long getElapsedTime()
    {
        return m_elapsedTime;
    }
    
    public void setElapsedTime(long elapsedTime)   
    {
        m_elapsedTime                                    = elapsedTime;
    }

    /**
     * Same as exportTo(writer, false), which uses the non-forEmd product lookup for the header.
     */
    public void exportTo(PrintWriter writer) throws IOException
    {
       exportTo(writer,false);
    }
    /**
     * Wraps the writer and leaves it open. With no filename, printXML never opens a file, so a
     * FileNotFoundException is not expected here and is turned into an IllegalStateException.
     */
    public void exportTo(PrintWriter writer,boolean forEmd) throws IOException
    {
        try
        {
            printXML(new XmlPrintWriter(writer), null,forEmd);
        }
        catch (FileNotFoundException e)
        {
            throw new IllegalStateException("Internal Error: export to PrintWriter has thrown FileNotFoundException: " + e);
        }
    }

    /**
     * A null filename fails with FileNotFoundException before anything is written; otherwise this
     * is identical to exportTo(filename, false).
     */
    public void exportTo(String filename) throws FileNotFoundException, IOException
    {
        if (filename == null)
        {
            throw new FileNotFoundException("no filename found");
        }
        printXML(null, filename,false);
    }
    public void exportTo(String filename,boolean forEmd) throws FileNotFoundException, IOException
    {
        if (filename == null)
        {
            throw new FileNotFoundException("no filename found");
        }
        printXML(null, filename,forEmd);
    }

    /**
     * Writes the whole document to pw, or to a new writer on filename when one is given, and does
     * nothing if both are null. It requires m_components, the status array and a registry from
     * getTypeRegistry. It indexes the registry's component types and the status array by each
     * position of m_components.
     */
    private void printXML(XmlPrintWriter pw, String filename, boolean forEmd)
                                  throws FileNotFoundException, IOException
    {
        if (filename == null && pw == null)
        {
            return;
        }
        
        // Make local copies of component statuses and collection messages,
        // to be used and possibly modified later.

        String[] componentStatuses = (String[]) m_componentStatuses.clone();
        String[] collectionMessages = null;
        if (m_collectionMessages != null)
        {
            collectionMessages = (String[])m_collectionMessages.clone();
        }
        else
        {
            // No collection messages were set: start with an empty
            // message for every component.
            int length = componentStatuses.length;
            collectionMessages = new String[length];
            int i;
            for (i= 0; i <length; i++)
            {
                collectionMessages[i] = null;
            }   
        }
        String errorMessage = null;
        try
        {
            // Set when a component written straight to the file fails; the do-while then reopens
            // the file and writes everything again from the header. Each rewrite follows a
            // component whose local status has become COLLECTION_FAILED, so that component is
            // never written directly again, which bounds the passes at one per component plus one.
            boolean rewriteIsNeeded = false;
            do 
            {
                if (filename != null) 
                {
                    // Opening a FileOutputStream truncates the file, so each pass starts from an
                    // empty file.
                    pw = getXmlPrintWriterForFile (filename);
                }
                rewriteIsNeeded = false;
                printSnapshotHeader(pw,forEmd);
    
                int numOfComponents = m_components.length;
                // Component types come from the registry for this snapshot's type;
                // componentTypes[i] names the element for m_components[i].
                TypeInterface[] componentTypes = getTypeRegistry().getSnapshotComponentExporterTypes(m_type);
                // componentAsString keeps its value from an earlier iteration for components that
                // are not COLLECTED, but printComponent reads it only when contents is non-null,
                // and that requires this iteration's buffer.
                boolean componentAsString = false;
                boolean optimisticWriteOut = false;
                String componentContents = null;
                String componentMessage = null;
                for (int i = 0 ; i < numOfComponents ; i++)
                {
                    optimisticWriteOut = false;
                    // Only COLLECTED components are asked to print; NOT_FOUND and
                    // COLLECTION_FAILED ones are written from their message alone.
                    if (componentStatuses[i].equals(COLLECTED))
                    {
                        componentAsString = m_components[i].printAsString() ;
                        // Direct writing is chosen only for a non-string component going to a
                        // file, where a failure can be undone by rewriting. For example, a set
                        // filename with printAsString false gives true, while a caller's writer or
                        // a string component is buffered instead.
                        optimisticWriteOut = !componentAsString && filename != null;
                        if (optimisticWriteOut)
                        {
                            pw.printIndent();
                            pw.print("<" + COMPONENT);
                            pw.printAttr(COMPONENT_TYPE,             componentTypes[i].getInternalName());
                            pw.printAttr(COMPONENT_COLLECTION_STATUS,componentStatuses[i]);
                            pw.println(">");
                            try 
                            { 
                                pw.indentIn();
                                printMessageForComponent(pw, collectionMessages[i]);
                                pw.printIndent();
                                pw.print("<" + CONTENTS);
                                pw.printAttr(COMPONENT_AS_STRING, "N");
                                pw.println(">");
                                pw.indentIn();
                                m_components[i].printSnapshotComponent(pw);
                                pw.indentOut();
                                pw.printIndent();
                                pw.println("</" + CONTENTS + ">");
                                pw.indentOut();
                                pw.printIndent();
                                pw.println("</" + COMPONENT + ">");
                            }
                            catch (Throwable t)
                            {
                                componentContents = null;
                                // Marks the component failed in the local copies so the next pass
                                // writes it with its failure message instead of printing it again.
                                componentMessage = changeComponentStatusToFail(i, componentTypes, componentStatuses, collectionMessages, t);
                                try 
                                {
                                    pw.close(); // To force writing out failure at the end.  Will rewrite file.
                                    rewriteIsNeeded = true;
                                }
                                catch (Throwable t1)
                                {
                                    // The file cannot be rewritten: give up.
                                    errorMessage = "IO problem: Failed to close a stream in order to rewrite it for [ " + 
                                                   shortObjectDescription() + " ]: " + 
                                                   t1.getMessage() + BaseTrackUtilities.getLineSeparator() + 
                                                   "Original problem for attempted rewrite: " + collectionMessages[i];
                                    s_log.error("ECM: " + errorMessage + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(t1));
                                    throw new IllegalStateException(errorMessage);
                                }
                            }
                        }
                        else
                        {
                            // Buffered path: the component prints into memory first, so a failure
                            // leaves no partial XML in the real output.
                            StringWriter stringWriter = null;
                            XmlPrintWriter xmlStringWriter = null;
                            try 
                            {
                                stringWriter = new StringWriter(EXPECTED_COMPONENT_SIZE);
                                xmlStringWriter = new XmlPrintWriter(stringWriter);
                                if (!componentAsString)
                                {
                                    // required indent levels: SNAPSHOT_COMPONENT->CONTENTS->CONTENT-AS-STRINGS
                                    xmlStringWriter.indentIn();
                                    xmlStringWriter.indentIn();
                                    xmlStringWriter.indentIn();
                                }
                                m_components[i].printSnapshotComponent(xmlStringWriter);
                                // checkError catches a write failure during the component's
                                // printing that did not throw; it is treated as a failure without
                                // exception text.
                                if(xmlStringWriter.checkError())
                                {
                                    componentContents = null;
                                    componentMessage = changeComponentStatusToFail(i, componentTypes, componentStatuses, collectionMessages, null);
                                }
                                else
                                {
                                    // The buffered text is kept for printComponent together with
                                    // the stored message, which may be null.
                                    componentContents = stringWriter.toString();
                                    componentMessage = collectionMessages[i];
                                }
                            } 
                            catch (Throwable t)
                            {
                                componentContents = null;
                                componentMessage = changeComponentStatusToFail(i, componentTypes, componentStatuses, collectionMessages, t);
                            }
                            finally 
                            {
                                // Closing a StringWriter has no effect, and errors while closing
                                // either writer are ignored so they cannot replace the component's
                                // result.
                                if (stringWriter != null)
                                {
                                    try 
                                    {
                                        stringWriter.close();
                                    }
                                    catch (Throwable ignore){}
                                }
                                if (xmlStringWriter != null)
                                {
                                    try 
                                    {
                                        xmlStringWriter.close();
                                    }
                                    catch (Throwable ignore){}
                                }
                            }
                        }
                    }
                    else
                    {
                        componentContents = null;
                        componentMessage = collectionMessages[i];
                    }
                    if (!optimisticWriteOut)
                    { // Components not written out directly are printed here from
                      // their in-memory contents and/or message.
                        printComponent(pw, i, componentTypes, componentStatuses[i], componentAsString, componentMessage, componentContents);
                    }
                }
            } 
            while (rewriteIsNeeded);
            // Closes the indent opened by printSnapshotHeader before the closing SNAPSHOT tag.
            pw.indentOut();
            pw.printIndent();
            pw.println("</" + TAG + ">");
            pw.flush();
            // Write errors show up only through checkError on the last pass's writer, and they
            // become an IOException naming the snapshot.
            if (pw.checkError())
            {
                errorMessage = "IO problems occurred during writing out [" + shortObjectDescription() + "]";
                s_log.error("ECM: " + errorMessage);
                throw new IOException(errorMessage);
            }
        }
        finally
        {
            // Only a writer opened here for a file is closed; a writer
            // passed in by the caller is left open.
            if (filename != null && pw != null)
            {
                try 
                {
                    pw.close();
                }
                catch (Throwable ignore)
                {
                    // A close failure is logged but not thrown, so any exception already leaving
                    // the try block is not replaced.
                    errorMessage = "IO problem: Failed to close a stream for [ " + 
                                   shortObjectDescription() + " ]: " + 
                                   ignore.getMessage();
                    s_log.error("ECM: " + errorMessage + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(ignore));
                }
            }
        }
    }

    /**
     * Wraps the file in a buffered stream of BUFFER_SIZE bytes; any IOException while opening is
     * rethrown as FileNotFoundException with the same message.
     */
    public static XmlPrintWriter getXmlPrintWriterForFile(String filename)
                     throws FileNotFoundException, SecurityException
    {
        try 
        {
            return new XmlPrintWriter(new BufferedOutputStream (new FileOutputStream (new File(filename)), BUFFER_SIZE));
        }
        catch (IOException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
    }


    /**
     * Writes the message element only for a non-null message, at the current indent.
     */
    private void printMessageForComponent(XmlPrintWriter pw, String message)
    {
        if (message != null)
        {
            pw.printIndent();
            pw.print("<" + MESSAGE + ">");
            pw.printPCData(message);
            pw.println("</" + MESSAGE + ">");
        }
    }

 
    /**
     * Prints one component element from its status, message and buffered contents. With neither
     * message nor contents it is self-closing. String contents go through printPCData on the
     * CONTENTS line, while XML contents, already indented during buffering, are copied verbatim
     * and the closing tag is indented separately.
     */
    private void printComponent(XmlPrintWriter pw,
                                int index,
                                TypeInterface[] componentTypes,
                                String componentStatus,
                                boolean asString,
                                String message,
                                String contents)
    {
        pw.printIndent();
        pw.print("<" + COMPONENT);
        pw.printAttr(COMPONENT_TYPE,             componentTypes[index].getInternalName());
        pw.printAttr(COMPONENT_COLLECTION_STATUS,componentStatus);
        if (message == null && contents == null)
        {
            pw.println("/>");
        }
        else
        {
            pw.println(">");
            pw.indentIn();
            printMessageForComponent(pw, message);
            if (contents != null)
            {
                pw.printIndent();
                pw.print("<" + CONTENTS);
                if (asString)
                {
                    pw.printAttr(COMPONENT_AS_STRING, "Y");
                    pw.print(">");
                    pw.printPCData(contents);
                }
                else
                {
                    pw.printAttr(COMPONENT_AS_STRING, "N");
                    pw.println(">");
                    pw.print(contents);
                    pw.printIndent();
                }
                pw.println("</" + CONTENTS + ">");
            }
            pw.indentOut();
            pw.printIndent();
            pw.println("</" + COMPONENT + ">");
        }       
    }
   /**
    * Records the failure in the arrays passed in (the local copies in printXML), logs it with the
    * stack trace, and returns the message. Example: a throwable with message m on a component with
    * external name X gives "Encountered problems during writing out component X of snapshot
    * [description]: m"; with a null throwable the ": m" part is left off.
    */
   private String changeComponentStatusToFail(int index, 
                             			     	  TypeInterface[] componentTypes,
                                              String[] componentStatuses,
                                              String[] collectionMessages,
                                              Throwable t)
    {
        componentStatuses[index]  = COLLECTION_FAILED;
        collectionMessages[index] = "Encountered problems during writing out component " + 
                                componentTypes[index].getExternalName() +
                                " of snapshot [" + 
                                shortObjectDescription() +
                                "]" +
                                (t == null ? "" : ": " + t.getMessage());

        s_log.error("ECM: " + collectionMessages[index] + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(t));
        return collectionMessages[index];
    }

    /**
     * Opens the SNAPSHOT element and leaves indentation one level in; printXML closes both. forEmd
     * selects which package VersionUtil is asked for the product title and version. The display
     * name, display type and description elements are always written, empty when their field is
     * null; the error stream element is written only when a message is set.
     */
    private void printSnapshotHeader(XmlPrintWriter pw, boolean forEmd)
    {
        pw.printIndent();
        pw.print("<" + TAG);
        pw.printAttr(TARGET_NAME,               m_targetName);
        pw.printAttr(TARGET_TYPE,               m_targetType);
        String generatedByProduct = null;
        String generatedByVersion = null;
        if(forEmd)
        {
           generatedByProduct = VersionUtil.getTitle("oracle.sysman.emd.main");
           generatedByVersion = VersionUtil.getVersion("oracle.sysman.emd.main");
        }
        else
        {
           generatedByProduct = VersionUtil.getTitle("oracle.sysman.eml.app");
           generatedByVersion = VersionUtil.getVersion("oracle.sysman.eml.app");
        }
        if(generatedByProduct != null)
        {
          pw.printAttr(GENERATED_BY_PRODUCT,      generatedByProduct);
          if(generatedByVersion != null)
          {
            pw.printAttr(GENERATED_BY_VERSION,      generatedByVersion);
          }
        }
        pw.printAttr(START_TIMESTAMP,           m_timestamp);
        // Written as a number, so an unset elapsed time appears as -1.
        pw.printAttr(ELAPSED_TIME,              m_elapsedTime);
        pw.println(">");
        pw.indentIn();
        pw.printIndent();
        pw.print("<" + DISPLAY_TARGET_NAME + ">");
        if (m_displayTargetName != null)
        {
            pw.printPCData(m_displayTargetName);
        }
        pw.println("</" + DISPLAY_TARGET_NAME + ">");
        pw.printIndent();
        pw.print("<" + DISPLAY_TARGET_TYPE + ">");
        if (m_displayTargetType != null)
        {
            pw.printPCData(m_displayTargetType);
        }
        pw.println("</" + DISPLAY_TARGET_TYPE + ">");
        pw.printIndent();
        pw.print("<" + DESCRIPTION + ">");
        if (m_description != null)
        {
            pw.printPCData(m_description);
        }
        pw.println("</" + DESCRIPTION + ">");
        pw.printIndent();
        pw.print("<" + TYPE);
        pw.printAttr("INTERNAL_NAME",m_type.getInternalName());
        pw.printAttr("VERSION",      "1");
        pw.println("/>");
        if (m_collectionErrorStreamMsg != null)
        {
            pw.printIndent();
            pw.print("<" + ERROR_STREAM_MSG + ">");
            pw.printPCData(m_collectionErrorStreamMsg);
            pw.println("</" + ERROR_STREAM_MSG + ">");
        }
    } 
    
	public String shortObjectDescription()
	{
		return shortObjectDescription(true);
	}

	/**
	 * Builds a one-line label for log and error messages. The display target name wins over the
	 * internal name, and without either the label says unknown target. Example: external type name
	 * T, display type H, no display name, target name h1 and timestamp s give "Information of type
	 * T for H h1 (internal name) at s".
	 */
	public String shortObjectDescription(boolean includeTimestamp)
	{
		StringBuffer  			result				= new StringBuffer("Information of");
	
		if (m_type != null && m_type.getExternalName() != null)
		{
			result.append(" type " + m_type.getExternalName());
		}
		else
		{
			result.append(" (unknown type)");
		}
	
		result.append(" for");

		if (m_displayTargetType != null)
		{
			result.append(" " + m_displayTargetType);
		}
		
		if (m_displayTargetName != null)
		{
			result.append(" " + m_displayTargetName );
		}
		else
		{
			if (m_targetName != null)
			{
				result.append(" " + m_targetName + " (internal name)");
			}
			else
			{
				result.append(" (unknown target)");
			}
		}
		if (m_timestamp != null && includeTimestamp)
		{
			result.append(" at " + m_timestamp);
		}

		return result.toString();
	}

	public ArrayList objectDescriptionLists()
	{
		return null;
	}
	
	/**
	 * Returns null in this class, while printXML calls getSnapshotComponentExporterTypes on the
	 * result, so exporting needs an override that returns a registry.
	 */
	protected BaseTypeRegistry getTypeRegistry()
	{
		return null;
	}

}
