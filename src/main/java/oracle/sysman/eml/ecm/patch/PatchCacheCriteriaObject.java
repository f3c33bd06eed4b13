package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;

import javax.servlet.http.HttpSession;

import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;

/**
 * Holds the patch criteria 
 */

public class PatchCacheCriteriaObject {
    /**
     * Session-scoped holder for the patch chosen for caching and the target type and product
     * family derived from it.
     */
    private String m_patchTargetType   = null;
    private long   m_productFamilyId   = -1L;
    private String m_patchDisplayTargetType = null;

    private CachePatchData m_ARUpatchtoCache;
    private boolean      m_create_lib_comp = false;

    

    /**
     * Creates a new instance of PatchCacheCriteriaObject
     */
    public PatchCacheCriteriaObject() {
    }
    
    /**
     * create a new patch criteria object 
     * @param httpSess - HTTP Session Object
     * @return a new patch criteria object 
     */
    public static PatchCacheCriteriaObject createNew( HttpSession httpSess ) {
        // Any object already stored under the session key is replaced, so a session holds at most
        // one instance.
        PatchCacheCriteriaObject pco = new PatchCacheCriteriaObject();
        String  sessVal = "PATCH_PatchCriteriaObject";

        cleanup( httpSess );
        httpSess.setAttribute( sessVal, pco );
        return pco;
    }
    
    /**
     * get a handle to the patch criteria object 
     * @param httpSess - HTTP Session Object
     * @return handle to the  patch criteria object 
     */
    public static PatchCacheCriteriaObject getHandle( HttpSession httpSess )
    {
        String  sessVal = "PATCH_PatchCriteriaObject";
        
        // Creates and stores a new object on first access, so this never returns null.
        PatchCacheCriteriaObject pco = (PatchCacheCriteriaObject)httpSess.getAttribute( sessVal );
            if ( pco == null )
                pco = createNew( httpSess );
        
        return pco;
    }
    
    /**
     * @param httpSess - HTTP Session Object
     */
    private static void cleanup( HttpSession httpSess ) {
        String  sessVal = "PATCH_PatchCriteriaObject";
        httpSess.removeAttribute( sessVal );
    }

    /**
     * @return If the component is to be created in EM
     */
    public boolean getComponentCreationRequired() {
        return m_create_lib_comp;
    }

    /**
     * Set if the component is to be created in EM
     * @param component_creation String identifying whether component has to be created
     */
    public void setComponentCreationRequired( String component_creation ) {
        final String ON = "on";
        // Only the exact string "on" turns creation on. Null or any other value turns it off.
        if ( ON.equals(component_creation) ) {
            m_create_lib_comp = true;
        } else {
            m_create_lib_comp = false;
        }
    }

    /**
     * get the ARU Patch Data 
     * @return the ARU Patch Data
     */
    public CachePatchData getARUPatchtoCache() {
        return m_ARUpatchtoCache;
    }

    /**
     * @param conn the repository connection
     * @param cachePatch the patch to cache
     * @param familyId the product family id
     */	
    public void setARUPatchToCache(Connection conn, CachePatchData cachePatch, long familyId) {
        m_ARUpatchtoCache = cachePatch;
        // The cast runs before the null check and only succeeds if cachePatch is an ARUPatchData.
        // With a null patch, the stored patch is cleared but the target type and family id keep
        // their previous values.
        ARUPatchData ad = (ARUPatchData)cachePatch;        
        if(cachePatch != null) {
            String tType = ARUSearchCriteriaSql.getTargetType(conn, ad.getProduct() );
            setPatchTargetType(tType);
            setProductFamilyId(familyId);
        }
    }
	    
    /**
     * get the Patch target Type
     * @return Patch target type
     */	
    public String getPatchTargetType() {
        return m_patchTargetType;
    }

    /**
     * set the Patch Target Type
     */	
    public void setPatchTargetType( String pTType ) {
        m_patchTargetType = pTType;
    }

    /**
     * set the Product Family Id 
     * @param familyId - product family Id
     */	
    public void setProductFamilyId( long familyId ) {
        m_productFamilyId = familyId;
    }

    /**
     * get the Product Family Id 
     * @return Product Family Id
     */	
    public long getProductFamilyId() {
        return m_productFamilyId;
    }
}
