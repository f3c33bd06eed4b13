package oracle.sysman.emx;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <code>MPFile</code> is a class that represents a file
 * that is being published into an OMS by some {@link ManagementPlugin}.
 */
public class MPFile implements MPEntry
{
   /**
    * <code>String</code>  stores the MPEntry Type.
    */
   private String m_type;
    
   /**
    * <code>Comparable</code>  stores the unique identifier of the File.
    */
   private Comparable m_fileID;

   /**
    * <code>Map</code> map of the attributes of the teFile.
    */
   private Map m_attributes;

   /**
    * <code>InputSource</code> stores the InputSource of the teFile.
    */
   private InputSource m_contents;

   /**
    * Stores the <code>ManagementPluginKey</code> of the enclosing <code>ManagementPlugin</code>
    */
   private ManagementPluginKey m_mpKey;

    //--------------------------------------------------------------------------
    // CONSTRUCTORS
    //--------------------------------------------------------------------------

   public MPFile()
   {
      m_type = null;
      m_fileID = null;
      // The attribute map starts empty rather than null, so getAttributes is never null even
      // before init.
      m_attributes = new HashMap();
      m_contents = null;
      m_mpKey = null;
   }

    //--------------------------------------------------------------------------
    // PUBLIC METHODS
    //--------------------------------------------------------------------------

   /**
    * Initialize the ManagementPluginKey, TYPE and the unique identifier
    * and the set of optional attributes of the File
    * @param mpKey key to the enclosing <code>ManagementPlugin</code>
    * @param type   the TYPE that identifies the content of the File
    * @param fileID  the unique identifier of the File     
    * @param attribs the attributes of the File
    */
   public void init(ManagementPluginKey mpKey, String type, Comparable fileID, Map attribs)
   {
      // All arguments are required and an empty type is rejected, so a successfully initialised
      // file always has a usable type and id.
      if ((mpKey == null) || (type == null) || (type.length() == 0) || (fileID == null) || (attribs == null))
         throw new IllegalArgumentException();
      
      m_mpKey = mpKey;
      m_fileID = fileID;
      m_type = type;
      // Attributes are added to any already held, so a second init call merges into them rather
      // than replacing them.
      m_attributes.putAll(attribs);
   }
    
    /**
     * Returns back the unique identifier for the structure represented by the File.
     *
     * @return The unique identifier for the File.
     */
    public Comparable getFileID()
    {
       return m_fileID;
    }

   /**
    * Returns the key to the <code>ManagementPlugIn</code> to which these file belongs.
    * @return key to the <code>ManagementPlugIn</code>
    */
   public ManagementPluginKey getMPKey()
   {
      return m_mpKey;
   }

   /**
    * Returns back the map of attributes hosted by the File.
    *
    * @return Map containing the attributes.
    */
    public Map getAttributes()
    {
       // Returns the internal map itself, so changes made by the caller change this file's
       // attributes.
       return m_attributes;
    }

   /**
    * Returns back the tagged type defining what the content of the File represents.
    *
    * @return The MPEntry type.
    */
    public String getType()
    {
       return m_type;
    }
   
   /**
    * Sets the file contents.
    * @param in inputsource holding the contents
    * @throws IOException
    */
   public void setContents(InputSource in) throws IOException
   {
      // Stores the reference only and never reads it; a null value clears the contents.
      m_contents = in;           
   }

   /**
    * Returns the file contents.
    * @return the contents associated to the File
    */
   public InputSource getContents()
   {
      return m_contents;
   }
}
