package oracle.sysman.emSDK.topo;

/**
 * This class is used to represent summary information about some model
 * object.
 * <br/>
 * <br/>
 * Each instance of this class holds an element to show in the summary.
 * Generally, the summary display will show name/value pairs where an
 * element is either a name and a value, or a heading which is a name
 * without a value.
 */
public class SummaryElement
{
   private String displayName;
   private String displayValue;
   private String displayValueURL;

   /**
    * Get a new instance of this class for the specified name/value pair
    */
   public static SummaryElement getSummaryElement(String displayName, String displayValue)
   {
      // The single-argument forms leave the URL null, which means the value is shown without a
      // link.
      SummaryElement elem = new SummaryElement();
      elem.setDisplayName(displayName);
      elem.setDisplayValue(displayValue);
      return elem;
   }

   /**
    * Get a new instance of this class for the specified name/value pair with a value link
    */
   public static SummaryElement getSummaryElement(String displayName, String displayValue, String displayValueURL)
   {
      // Builds on the two-argument form so both factories set name and value the same way.
      SummaryElement elem = getSummaryElement(displayName, displayValue);
      elem.setDisplayValueURL(displayValueURL);
      return elem;
   }

   /**
    * Sets the name to display on the summary, this is the left
    * side of a name/value pair.
    * @param displayName The name to show in the summary
    * (this is the left side of a name/value pair).
    */
   public void setDisplayName(String displayName)
   {
      this.displayName = displayName;
   }
   
   /**
    * Get the name that is shown in the summary, this is the left
    * side of a name/value pair.
    * @return Name to show in the summary
    */
   public String getDisplayName()
   {
      return displayName;
   }
   
   /**
    * Set the value that is shown in the summary, this is the right
    * side of a name/value pair.
    * @param displayValue The value to show in the summary
    * (this is the right side of a name/value pair).
    */
   public void setDisplayValue(String displayValue)
   {
      this.displayValue = displayValue;
   }
   
   /**
    * Get the value that is shown in the summary, this is the right
    * side of a name/value pair.
    * @return Value to show in the summary
    */
   public String getDisplayValue()
   {
      return displayValue;
   }

   /**
    * Set a URL that the value (in the right side) of a name/value pair
    * will contain (turning the value into a link).
    * @param displayValueURL A URL that to set in the link
    * (the right side of a name/value pair).
    */
   public void setDisplayValueURL(String displayValueURL)
   {
      this.displayValueURL = displayValueURL;
   }
   
   /**
    * Get the URL that the value (in the right side) of a name/value pair
    * will contain (turning the value into a link).
    * @return A URL that to set in the link
    * (the right side of a name/value pair).
    */
   public String getDisplayValueURL()
   {
      return displayValueURL;
   }


}
