/*
 * Link keeps all of its string attributes (name, text, destination, image, selected, rendered and
 * any other key) in one Hashtable, so each named accessor is a thin wrapper over getProperty and
 * setProperty. Locale and inline style live in separate fields. getText, toDataObject and toString
 * all read that table, and clone copies it, so a clone can be renamed without changing the
 * original.
 */
package oracle.sysman.emSDK.nav;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

/**
 * Link implementation for Enterprise Manager.
 */
public class Link  implements Cloneable
{
  private Hashtable theData = new Hashtable(7);
  private Locale locale;
  private CSSStyle style;
  /**
   * Shared by every Link; getText stores each bundle it loads under the bundle class and locale,
   * so "Msgs" with Locale en_US is stored as "Msgs_en_US".
   */
  private static Hashtable s_bundletable = new Hashtable();

  public String getName()
  {
	return getProperty("name");
  }
  
  public void setName(String name)
  {
	setProperty("name", name);
  }
  
  public void setLocale(Locale locale)
  {
	this.locale = locale;
  }

  // falls back to the resource bundle text when no explicit text is set
  public String getText()
  {
    String text = getProperty("text");
    if( text == null )
    {
    	String bundleClass = getProperty("bundleClass");
    	String textKey = getProperty("textKey");
    	if( bundleClass != null && textKey != null )
    	{
    		// Without setLocale the JVM default locale is used.
    		Locale l = (locale != null ? locale : Locale.getDefault());
    		ResourceBundle bundle = ResourceBundle.getBundle(bundleClass, l);
    		s_bundletable.put(bundleClass + "_" + l, bundle);
    		// getBundle and getString throw MissingResourceException when the bundle class or the
    		// key cannot be found.
    		text = bundle.getString(textKey);
    	}
    }
    return text;
  }

  public void setText(String text)
  {
    setProperty("text", text);
  }
  
  public String getDestination()
  {
	return getProperty("destination");
  }

  public void setDestination(String destination)
  {
	setProperty("destination", destination);
  }
  
  public String getImage()
  {
  	return getProperty("image");
  }

  public void setImage(String image)
  {
	setProperty("image", image);
  }
  
  public String getShortDesc()
  {
  	return getProperty("shortDesc");
  }
  
  public void setShortDesc(String shortDesc)
  {
  	setProperty("shortDesc", shortDesc);
  }
  
  public boolean isSelected()
  {
    // An absent "selected" property counts as not selected.
    return "true".equalsIgnoreCase(getProperty("selected"));
  }

  public void setSelected(boolean selected)
  {
    if(selected)
    {
    	setProperty("selected", "true");
    }
    else
    {
    	setProperty("selected", "false");
    }
  }

  public boolean isRendered()
  {
	String rendered = getProperty("rendered");
    // An absent "rendered" property counts as rendered; any stored value other than "true",
    // ignoring case, hides the link.
    return rendered == null || "true".equalsIgnoreCase(rendered);
  }

  public void setRendered(boolean rendered)
  {
    if(rendered)
    {
    	setProperty("rendered", "true");
    }
    else
    {
    	setProperty("rendered", "false");
    }
  }

  public CSSStyle getInlineStyle()
  {
    return style;
  }

  public void setInlineStyle(CSSStyle style)
  {
    this.style = style;
  }
  
  public String getProperty(String propertyName)
  {
	  return (String)theData.get(propertyName);
  }

  public void setProperty(String propertyName, String property)
  {
      // Hashtable rejects null values with NullPointerException, so a property is cleared with
      // removeProperty, not by setting null.
      theData.put(propertyName, property);
  }

  public String removeProperty( String propertyName )
  {
    return (String)theData.remove( propertyName );
  }

  public DataObject toDataObject()
  {
    DataObject data = null;
    String rendered = (String)theData.get("rendered");
    if(rendered != null)
    {
    	//making a copy
    	Hashtable newTable = (Hashtable)theData.clone();
    	// Only the copy gets a Boolean, so this link keeps its string; Boolean.valueOf("TRUE")
    	// gives true, and any other text gives false.
    	newTable.put("rendered", Boolean.valueOf(rendered));
        data = new DictionaryData(newTable);
    }
    else
    {
    	data = new DictionaryData((Hashtable)theData.clone());
    }
    ((DictionaryData)data).put("text", getText());

    // The returned data carries the text from getText, so bundle-resolved text appears even when
    // no "text" property was ever set.
    return data;
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer(100);
    Class cls = this.getClass();
    if(cls.equals(Link.class))
      sb.append("Link");
    else
      sb.append(cls.getName());
    sb.append("[name=");
    sb.append(getProperty("name"));
    sb.append(",text=");
    sb.append(getText());
    sb.append(",destination=");
    sb.append(getProperty("destination"));
    sb.append(",image=");
    sb.append(getProperty("image"));
    sb.append(",selected=");
    sb.append(getProperty("selected"));
    sb.append(",rendered=");
    sb.append(getProperty("rendered"));
    for (Enumeration theEnum = theData.keys(); theEnum.hasMoreElements();)
    {
      String key = (String)theEnum.nextElement();
      // Keys are compared ignoring case; "selected" and "rendered" are not excluded here, so when
      // set they are printed again.
      if((!key.equalsIgnoreCase("name")) && (!key.equalsIgnoreCase("text")) && (!key.equalsIgnoreCase("destination")) && (!key.equalsIgnoreCase("image")))
      {
        String value = (String)theData.get(key);
        sb.append(",");
        sb.append(key);
        sb.append("=");
        sb.append(value);
      }
    }
    sb.append("]");
    return sb.toString();
  }
  
  @Override
  public Object clone()
  {
    Link theClone = null;
    try
    {
      // Link implements Cloneable, so super.clone does not throw here.
      theClone = (Link)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      ;
    }
    // super.clone alone would share one table between both links; the copy lets the clone change
    // its properties on its own, while style and locale stay shared.
    theClone.theData  = (Hashtable)theData.clone();
    return theClone;
  }  
}
