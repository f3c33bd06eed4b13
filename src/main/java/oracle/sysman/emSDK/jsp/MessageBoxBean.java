package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * Message box that builds a link for each entry in a bound error table, using the mainTextKey and
 * titleTextKey entries for its message and title.
 */
public class MessageBoxBean extends oracle.cabo.ui.beans.message.MessageBoxBean
{
  private String mainTextKey = null;
  private String titleTextKey = null;
  private ResourceBundle bundle = null;
  private Locale locale = null;

  public MessageBoxBean()
  {
  }

  public void setMainTextKey(String value)
  {
    mainTextKey = value;
  }

  public void setTitleTextKey(String value)
  {
    titleTextKey = value;
  }

  // escape characters that can break script calls in a url
  // when called with onClick statement
  private static String encodeURLChars(String value)
  {
  	// A null or empty value is returned as it is.
  	if (value == null || value.length() == 0)
  		return value;

  	// The buffer is created only at the first character that needs escaping; for example, a'b
  	// becomes a%27b, and text with nothing to escape comes back as the same instance.
  	StringBuffer sbuf = null;
  	for (int i = 0; i < value.length(); i++)
  	{
  		char c = value.charAt(i);

  		String escape = null;

  		switch (c)
  		{
  			case '\'':
  			escape = "%27";
  			break;
  			case '\"':
  			escape = "%22";
  			break;
  			case '>':
  			escape = "%3E";
  			break;
  			case '<':
  			escape = "%3C";
  			break;
  		}

  		if (escape != null && sbuf == null)
  		{
  			sbuf = new StringBuffer(value.substring(0, i));
  		}

  		if (sbuf != null)
  		{
  			if (escape != null)
  			{
  				sbuf.append(escape);
  			}
  			else
  			{
  				sbuf.append(c);
  			}
  		}
  	}

  	if (sbuf != null)
  	{
  		return sbuf.toString();
  	}
  	else
  	{
  		return value;
  	}
  }
  
  public void setLocale(Locale l)
  {
    locale = l;
  }


  // error table is a map where the key is the id of the field and
  // the value is the error message to show up in short description hover over of anchor
  // name.
  // The destination table has keys that match the keys of the errorTable, which is
  // the field id. If destTable is null, then #[messageID] is used
  private void setErrorMessages(RenderingContext context,
                                Map errors,
                                Map destTable)
  {
    boolean errorsFound = false;

    clearIndexedChildren();

    // iterate over all the errors and add create links
    Iterator keyIterator = errors.keySet().iterator();
    
    while(keyIterator.hasNext())
    {
      errorsFound = true;
      String item = (String) keyIterator.next();
      
      // do not process mainText and title, but other cases will be processed normally.
      if(item.equals(mainTextKey)) continue;
      if(item.equals(titleTextKey)) continue;

      // get the error message & destination for the item
      String errorMessage = (String) errors.get(item);

      // get the user message
      String text = bundle == null ? item : bundle.getString(item);

      // get the destination we need to set in the anchor
      String destination;
      if(destTable == null)
      {
        destination = "#" + item;
      }
      else
      {
        // With a destination table given, each error key needs an entry, or the startsWith call
        // below throws NullPointerException.
        destination = (String) destTable.get(item);
      }

	  String rawText = "";

	// check whether it has link
 	 if (destination.startsWith("onClick="))
	  {
		  String handler = destination.substring("onClick=".length());
		  char q = handler.length() > 1 ? handler.charAt(0) : ' ';
		  if ((q == '"' || q == '\'') && handler.charAt(handler.length() - 1) == q)
			  destination = "onClick=" + q + encodeURLChars(handler.substring(1, handler.length() - 1)) + q;
		  else
			  destination = encodeURLChars(destination);
		  text = XmlPrintWriter.encodeChars(text);
		  // The greater-than sign is escaped here as well, after encodeChars has run on the text.
		  text = text.replaceAll(">", "&gt;");
		  rawText = "<a href=\"#\" " + destination + ">" + text + "</a>";
	  }
	else
	 {
		destination = encodeURLChars(destination);
		text = XmlPrintWriter.encodeChars(text);
		text = text.replaceAll(">", "&gt;");
		rawText = "<a href=\"" + destination +  "\">" + text + "</a>";
	}

      // create the link bean
      RawLinkBean rawLinkBean =
        new RawLinkBean(rawText, errorMessage);

      addIndexedChild(rawLinkBean);
    }

    if(mainTextKey != null)
    {
      String mainText = (String) errors.get(mainTextKey);
      if(mainText != null)
      {
        setMessage(mainText);
        errorsFound = true;
      }  
    }

    if(titleTextKey != null)
    {
      String titleText = (String) errors.get(titleTextKey);
      if(titleText != null)
      {
        setText(titleText);
        errorsFound = true;
      }
    }     

    setRendered(errorsFound);
  }
 
  
  public void render(RenderingContext context, UINode node)
    throws IOException
  {

    // get the error table
    Object errorTable = null;
    Object errorTableObject = getAttributeValue(Constants.ERROR_TABLE_ATTR);
     
    if(errorTableObject instanceof BoundValue)
    {
        errorTable = ((BoundValue) errorTableObject).getValue(context);
       }
       else
       {
        errorTable = errorTableObject;
       }
       
       // if there are none to process, no children will be rendered
       if(errorTable == null)
       {
         // With no error table the message box, including its children, is not rendered.
         setRendered(false);
       }
       else
       {
      	if (!(errorTable instanceof Map))
	        throw new RuntimeException("errorTable is not an instanceof Map");
           
        // get the base name
        Object baseName = null;
        Object baseNameObject = getAttributeValue(Constants.RESOURCE_BUNDLE_ATTR);
         
        if(baseNameObject instanceof BoundValue)
        {
         baseName = ((BoundValue) baseNameObject).getValue(context);
        }
        else
        {
         baseName = baseNameObject;
        }
         
        // get the resource bundle
        if(baseName != null) {
          // The bundle field keeps its value between renders when no base name is given; a null
          // locale here makes getBundle throw.
          bundle = ResourceBundle.getBundle(baseName.toString(), locale);
        }

       	// get the destination table value
       	Object destTable = null;
       	Object destTableObject = getAttributeValue(Constants.ERROR_TABLE_DESTINATIONS_ATTR);

       	if(destTableObject instanceof BoundValue)
       	{
           destTable = ((BoundValue) destTableObject).getValue(context);
       	}
       	else
       	{
           destTable = destTableObject;
       	}
       	
       	if(destTable != null)
       	{

        	if (!(destTable instanceof Map))
	        	throw new RuntimeException("destTable is not an instanceof Hashtable");
		}

       setErrorMessages(context, (Map) errorTable, (Map) destTable);
       }

       if(isRendered())
       {
        super.render(context, node);
       }
       
     }


    /**
     * Raw HTML link whose error message is set as its long description; an empty message is not
     * set.
     */
    class RawLinkBean extends RawTextBean
    {  
       RawLinkBean(String rawLink, String longDesc)
       {
         super(rawLink);

         if((longDesc != null) && !longDesc.equals(""))
         {
          setAttributeValue(LONG_DESC_ATTR, longDesc);
         }
      }
    }
}
