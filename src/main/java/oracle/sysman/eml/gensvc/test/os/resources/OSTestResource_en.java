package oracle.sysman.eml.gensvc.test.os.resources;

/**
 * English locale (en) version of the resource bundle.
 */

public class OSTestResource_en extends OSTestResource
{   
    /**
     * Default Constructor for <code>OSTestResource_en</code> class.
     */
    public OSTestResource_en()
    {
        // Inherits the base contents unchanged, so an explicit English locale resolves to the same
        // strings as the default.
        super();
    }    
}
