package oracle.sysman.eml.swlib.xml.schema;

import java.util.List;

/**
 * A library entity: descriptive string attributes, nested platform, parameter, reference and
 * document lists, and an optional binary payload. Each getter returns whatever was stored by the
 * matching setter or parsed from XML, which may be null when the item is absent. The list holders
 * are live views, so changes made through them show up directly in the enclosing entity.
 */
public interface Entity
{

   /**
    * Sets the value of the name property.
    * 
    * @param value
    *           String
    */
   public void setName(String value);

   /**
    * Gets the value of the name property.
    * 
    * @return String
    */
   public String getName();

   /**
    * Sets the value of the description property.
    * 
    * @param value
    *           String
    */
   public void setDescription(String value);

   /**
    * Gets the value of the description property.
    * 
    * @return String
    */
   public String getDescription();

   /**
    * Sets the value of the type property.
    * 
    * @param value
    *           String
    */
   public void setType(String value);

   /**
    * Gets the value of the type property.
    * 
    * @return String
    */
   public String getType();

   /**
    * Sets the value of the directory property.
    * 
    * @param value
    *           String
    */
   public void setDirectory(String value);

   /**
    * Gets the value of the directory property.
    * 
    * @return String
    */
   public String getDirectory();

   /**
    * Sets the value of the vendor property.
    * 
    * @param value
    *           String
    */
   public void setVendor(String value);

   /**
    * Gets the value of the vendor property.
    * 
    * @return String
    */
   public String getVendor();

   /**
    * Sets the value of the maturity property.
    * 
    * @param value
    *           String
    */
   public void setMaturity(String value);

   /**
    * Gets the value of the maturity property.
    * 
    * @return String
    */
   public String getMaturity();

   /**
    * Sets the value of the product property.
    * 
    * @param value
    *           String
    */
   public void setProduct(String value);

   /**
    * Gets the value of the product property.
    * 
    * @return String
    */
   public String getProduct();

   /**
    * Sets the value of the productVersion property.
    * 
    * @param value
    *           String
    */
   public void setProductVersion(String value);

   /**
    * Gets the value of the productVersion property.
    * 
    * @return String
    */
   public String getProductVersion();

   /**
    * Sets the value of the platforms property.
    * 
    * @param value
    *           {@link oracle.sysman.eml.swlib.xml.schema.Entity.PlatformsType}
    */
   public void setPlatforms(PlatformsType value);

   /**
    * Gets the value of the platforms property.
    * 
    * @return
    *         {@link oracle.sysman.eml.swlib.xml.schema.Entity.PlatformsType}
    */
   public PlatformsType getPlatforms();

   /**
    * Sets the value of the parameters property.
    * 
    * @param value
    *           {@link oracle.sysman.eml.swlib.xml.schema.Entity.ParametersType }
    */
   public void setParameters(ParametersType value);

   /**
    * Gets the value of the parameters property.
    * 
    * @return {@link oracle.sysman.eml.swlib.xml.schema.Entity.ParametersType }
    */
   public ParametersType getParameters();

   /**
    * Sets the value of the references property.
    * 
    * @param value
    *           {@link oracle.sysman.eml.swlib.xml.schema.Entity.ReferencesType}
    */
   public void setReferences(ReferencesType value);

   /**
    * Gets the value of the references property.
    * 
    * @return
    *         {@link oracle.sysman.eml.swlib.xml.schema.Entity.ReferencesType}
    */
   public ReferencesType getReferences();

   /**
    * Sets the value of the documents property.
    * 
    * @param value
    *           {@link oracle.sysman.eml.swlib.xml.schema.Entity.DocumentsType }
    */
   public void setDocuments(DocumentsType value);

   /**
    * Gets the value of the documents property.
    * 
    * @return {@link oracle.sysman.eml.swlib.xml.schema.Entity.DocumentsType }
    */
   public DocumentsType getDocuments();

   /**
    * Sets the value of the binary property.
    * 
    * @param value
    *           {@link oracle.sysman.eml.swlib.xml.schema.Binary }
    */
   public void setBinary(Binary value);

   /**
    * Gets the value of the binary property.
    * 
    * @return {@link oracle.sysman.eml.swlib.xml.schema.Binary }
    */
   public Binary getBinary();

   /**
    * Sets the value of the status property.
    * 
    * @param value
    *           String
    */
   public void setStatus(String value);

   /**
    * Gets the value of the status property.
    * 
    * @return String
    */
   public String getStatus();

   /**
    * Sets the value of the urn property.
    * 
    * @param value
    *           String
    */
   public void setUrn(String value);

   /**
    * Gets the value of the urn property.
    * 
    * @return String
    */
   public String getUrn();

   /**
    * Wrapper for the reference list; its getter gives the live list, not a copy.
    */
   public static interface ReferencesType
   {

      /**
       * Gets the value of the reference property.
       * 
       * This accessor method returns a reference to the live list, not a
       * snapshot. Therefore any modification you make to the returned list
       * will be present inside the JAXB object.
       */
      public List getReference();
   }

   /**
    * Wrapper for the parameter list; items added to the returned list become part of the entity.
    */
   public static interface ParametersType
   {

      /**
       * Gets the value of the parameter property.
       * 
       * This accessor method returns a reference to the live list, not a
       * snapshot. Therefore any modification you make to the returned list
       * will be present inside the JAXB object.
       */
      public List getParameter();
   }

   /**
    * Wrapper for the platform list; the returned list is live and shared with the entity, so edits
    * persist.
    */
   public static interface PlatformsType
   {

      /**
       * Gets the value of the platform property.
       * 
       * This accessor method returns a reference to the live list, not a
       * snapshot. Therefore any modification you make to the returned list
       * will be present inside the JAXB object.
       */
      public List getPlatform();
   }

   /**
    * Wrapper for the document list; each item is expected to be a Document holding a name, a
    * reference and text content.
    */
   public static interface DocumentsType
   {

      /**
       * Gets the value of the document property.
       * 
       * This accessor method returns a reference to the live list, not a
       * snapshot. Therefore any modification you make to the returned list
       * will be present inside the JAXB object.
       */
      public List getDocument();
   }
}
