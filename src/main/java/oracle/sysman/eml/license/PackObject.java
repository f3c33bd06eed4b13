/*
 * Holds one pack definition as plain fields that stay null until set; NoLicense matches
 * getPackLabel against the missing labels and shows the display label and description.
 */
package oracle.sysman.eml.license;

/**
 * information about the packs
 */

public class PackObject {
    /**
     * Key compared for equality with each missing-pack label taken from the session.
     */
    private String pack_label = null;
    private String target_type = null;
    private String pack_label_nlsid = null;
    /**
     * Name joined into the missing-packs message and stored under the key pack.
     */
    private String pack_display_label = null;
    /**
     * Text wrapped in a 10pt span for the description list.
     */
    private String pack_description = null;
    private String pack_description_nlsid = null;
    private String pack_abbr = null;
    
    /**
     * Every field starts null; fill them through the setters before the object is used.
     */
    public PackObject(){}
    
    public void setPackLabel(String pack_label){
        this.pack_label = pack_label;
    }
    
    public String getPackLabel(){
        return this.pack_label;
    }
    
    public void setTargetType(String target_type){
        this.target_type = target_type;
    }
    
    public String getTargetType(){
        return this.target_type;
    }
    
    public void setPackDisplayLabel(String pack_display_label){
        this.pack_display_label = pack_display_label;
    }
    
    public String getPackDisplayLabel(){
        return this.pack_display_label;
    }
    
    public void setPackLabelNlsId(String pack_label_nlsid){
        this.pack_label_nlsid = pack_label_nlsid;
    }
    
    public String getPackLabelNlsId(){
        return this.pack_label_nlsid;
    }
    
    public void setPackDescription(String pack_description){
        this.pack_description = pack_description;
    }
    
    public String getPackDescription(){
        return this.pack_description;
    }
    
    public void setPackDescriptionNlsId(String pack_description_nlsid){
        this.pack_description_nlsid = pack_description_nlsid;
    }
    
    public String getPackDescriptionNlsId(){
        return this.pack_description_nlsid;
    }
    
    public void setPackAbbr(String pack_abbr){
        this.pack_abbr = pack_abbr;
    }
    
    public String getPackAbbr(){
        return this.pack_abbr;
    }
    
}
