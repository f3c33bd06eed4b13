/*
 * Scans the text of an HTML page for tags that point at other resources and collects absolute URLs
 * for them. doParse walks the text tag by tag; analyzeTag picks a case from the first characters
 * of each tag; populateVecs pulls the attribute value with parseSourceTag and resolves it with
 * buildURL against the page URL or a BASE href seen earlier. Image-like references (IMG src, BODY
 * and TD background, TD inline background-image) go to the image lists and FRAME src to the frame
 * list. The getters return empty lists until doParse has run, and m_src is consumed as parsing
 * proceeds while m_body keeps the whole page.
 */
package oracle.sysman.eml.ip.publishJob;

import HTTPClient.ProtocolNotSuppException;
import HTTPClient.http.Handler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class PageParser
{
    public static String OPENTAG = "<";
    public static String CLOSETAG = ">";
    public static String OPENCMTTAG = "<!--";
    public static String CLOSECMTTAG = "-->";
    public static String BASETAG = "BASE";
    public static String BASESRCTAG = "HREF";
    public static String BODYTAG = "BODY";
    public static String BODYSRCTAG = "BACKGROUND";
    public static String IMGTAG = "IMG";
    /**
     * The trailing space makes "<FRAME SRC" match while "<FRAMESET" does not.
     */
    public static String FRAMETAG = "FRAME ";
    public static String SRCTAG = "SRC";
    public static String HTTP_PROTOCOL = "HTTP";
    public static String F_SLASH = "/";
    protected String m_src = null;
    protected String m_body = null;
    protected Vector m_frm;
    /**
     * Holds the attribute text as written, appended together with its resolved form in m_img, so
     * both lists share positions.
     */
    protected Vector m_img;	
    protected Vector m_rawImg;
    protected URL m_base = null;
    protected String m_url = null;
    
    public PageParser (String url, byte [] b)
    {
        m_url = url;
        // The bytes are decoded with the platform default charset.
        m_src = new String(b);
        m_body = new String (b);
        m_frm = new Vector();
        m_img = new Vector();
	m_rawImg = new Vector();
    }
    
    public Vector getImages ()
    {
        return m_img;
    }
    
    public Vector getRawImages ()
    {
        return m_rawImg;
    }
    
    public String getUrl()
    {
        return m_url;
    }
    
    public String getBody()
    {
        return m_body;
    }
    
    public Vector getFrames()
    {
        return m_frm;
    }
    
    public URL getBase()
    {
        return m_base;
    }
    
    public boolean isBaseSet()
    {
        if (m_base == null)
        {
            return (false);
        }
        return (true);
    }
    
    public void setBase(URL u)
    {
        m_base = u;
    }
    
    public void setBase(String u)
    {
        try
        {
            // An unparsable or non-http(s) href leaves the previous base unchanged.
            m_base = PageParser.getURL(u);
        }
        catch (MalformedURLException e)
        {
        } 
        catch (ProtocolNotSuppException pse)
        {
        }
        
    }
    
    public void doParse()
    {
        int begt = m_src.indexOf(OPENTAG);
        while (begt >= 0)
        {
            
            // With a closing "-->" present, the text is cut to start there, so tags inside the
            // comment are skipped and the next "<" search begins after it.
            if (m_src.startsWith(OPENCMTTAG, begt))
            {
                if (m_src.indexOf(CLOSECMTTAG, begt) > 0)
                {
                    m_src = m_src.substring(m_src.indexOf(CLOSECMTTAG, begt));
                }
                else
                {
                    // A comment opener with no closer is handled like an ordinary tag up to the
                    // next ">".
                    int endt = m_src.indexOf(this.CLOSETAG, begt);
                    if (endt == -1)
                    {
                        // An unterminated tag ends parsing; references found before it are kept.
                        return;
                    }
                    analyzeTag(m_src.substring(begt, endt + 1));
                    m_src = m_src.substring(endt + 1);
                }
            }
            else
            {
                int endt = m_src.indexOf(this.CLOSETAG, begt);
                if (endt == -1)
                {
                    return;
                }
                analyzeTag(m_src.substring(begt, endt + 1));
                m_src = m_src.substring(endt + 1);
            }
            // Positions are relative to the shortened m_src, so each pass searches from its start.
            begt = m_src.indexOf(this.OPENTAG);
        }
    }
    
    public void analyzeTag(String tagText)
    {
        int t = tagText.indexOf(OPENTAG);
        if (t >= 0)
        {
            int e = tagText.indexOf(CLOSETAG);
            // Only up to seven characters after "<" are classified, upper-cased; e.g. "<img
            // src=\"a.gif\">" gives "IMG SRC". The branches are tried in order and the first
            // substring match wins.
            if (e > (t + 8))
            {
                e = t + 8;
            }
            String tmpStr = tagText.substring(t + 1, e).toUpperCase();
            
            if (tmpStr.indexOf(BASETAG) >= 0)
            {   
                setBase(parseSourceTag(tagText, BASETAG, BASESRCTAG));
            }
            else if (tmpStr.indexOf(BODYTAG) >= 0)
            {
		
                populateVecs(tagText, BODYTAG, BODYSRCTAG, true);
            }
            else if (tmpStr.indexOf(IMGTAG) >= 0)
            {
                populateVecs(tagText, IMGTAG, SRCTAG, true);
            }
            else if (tmpStr.indexOf("TD") >= 0)
            {
                populateVecs(tagText, "TD", BODYSRCTAG, true);
		// A TD is scanned twice, for a BACKGROUND attribute and for an inline style starting with
		// background-image; both results go to the image lists, with duplicates filtered.
		populateVecs(tagText, "TD", "STYLE=\"BACKGROUND-IMAGE", true);
            }
            else if (tmpStr.indexOf(FRAMETAG) >= 0)
            {
                populateVecs(tagText, FRAMETAG, SRCTAG, false);
            }
        }
    }
    
    /**
     * Linear equality search used to keep each resolved URL once.
     */
    public static boolean isParsed (String url, Vector pVec)
    {
        String vecURL = null;
        for (int i = 0; i < pVec.size(); i++)
        {
            vecURL = (String)pVec.elementAt(i);
            if (vecURL.equals(url))
            {
                return (true);
            }
        }
        return (false);
    }
    
    public void populateVecs(String searchText, String tag, String srcTag, boolean pi)
    {
        try
        {
            // Only a BASE tag that came earlier in the page affects resolution; references before
            // it resolve against the page URL.
            URL tmpU = PageParser.getURL(m_url);
            if (isBaseSet() )
               tmpU = getBase();
            String rawUrl = parseSourceTag (searchText, tag, srcTag);
	    String tURL = buildURL(tmpU,rawUrl);
            if (pi)
            {
                // An empty result means the attribute was not found and nothing is recorded; two
                // raw spellings that resolve to the same URL are recorded once.
                if (!tURL.trim().equals("") && !isParsed(tURL, m_img))
                {
                    m_img.addElement(tURL);
		    m_rawImg.addElement(rawUrl);
                }
            }
            else
            {
                if (!tURL.trim().equals("") && !isParsed(tURL, m_frm))
                {
                    m_frm.addElement(tURL);	
                }
            }
        }
        catch (MalformedURLException me) 
         {
         }
        catch (ProtocolNotSuppException pe)
         {
         }
    }

  public static String parseSourceTagTok(String src, String tag, String srcTag)
  {
      String uSrc = src.toUpperCase();
      String fileName = "";
      // The tag is located case-insensitively, but tokens are cut from the original text, so the
      // returned value keeps its case.
      int tagIdx = uSrc.indexOf(tag);
      if (tagIdx >= 0)
      {
         uSrc = src.substring(tagIdx);
         StringTokenizer imgobj = new StringTokenizer(uSrc);
         String attr = imgobj.nextToken();
         while (!attr.toUpperCase().startsWith(srcTag) && imgobj.hasMoreTokens())
         {
             attr   = imgobj.nextToken();
         }
         if(attr.toUpperCase().startsWith(srcTag))
         {
            // Trace for <IMG SRC = "a.gif">: tokens are <IMG, SRC, =, "a.gif">; SRC has no "=", so
            // the next token "=" is taken, and since "=" is its last character the value token
            // "a.gif"> follows and is trimmed below to a.gif.
            if (attr.indexOf("=") < 0)
            {
               attr   = imgobj.nextToken();
            }
            if(attr.indexOf("=") != attr.length()-1)
            {
               int eqidx = attr.indexOf("=");
               fileName = attr.substring(eqidx+1);             
            }
            else if(attr.indexOf("=") == attr.length()-1)
            {
               fileName = imgobj.nextToken();
               // A quote standing alone, as in SRC= " a.gif", is skipped in favour of the next
               // token.
               if(fileName.trim().equals("\"") || fileName.trim().equals("'"))
               {
                 fileName = imgobj.nextToken();
               }
            }
            // A ">" stuck to the value is dropped.
            if(fileName.indexOf(CLOSETAG) > 0)
            {
              fileName = fileName.substring(0, fileName.indexOf(CLOSETAG));
            }
            if(fileName.indexOf("\"") >= 0)
            {
               // Only the first quoted span is kept; an unclosed quote keeps everything after it.
               int openQ = fileName.indexOf("\"");
               int closeQ = fileName.indexOf("\"", openQ+1);
	       if(closeQ > 0)
	           fileName = fileName.substring(openQ+1, closeQ);
	       else
	           fileName = fileName.substring(openQ+1);
            }
            else if(fileName.indexOf("'") >= 0)
            {
               int openSQ = fileName.indexOf("'");
               int closeSQ = fileName.indexOf("'", openSQ+1);
	       if(closeSQ > 0)
	           fileName = fileName.substring(openSQ+1, closeSQ);
	       else
	           fileName = fileName.substring(openSQ+1);
            }
	    // strip a url(...) wrapper, e.g. from a style background-image
	    if(fileName.indexOf("(") >= 0)
            {
               // E.g. style="background-image:url(x.gif)" leaves background-image:url(x.gif) after
               // quote stripping, and this step reduces it to x.gif.
               int openSQ = fileName.indexOf("(");
               int closeSQ = fileName.indexOf(")", openSQ+1);
	       if(closeSQ > 0)
	           fileName = fileName.substring(openSQ+1, closeSQ);
	       else
	           fileName = fileName.substring(openSQ+1);
            }
         }
      }
      return fileName;
  }

   public static String parseSourceTag(String src, String tag, String srcTag)
   {
      return parseSourceTagTok(src, tag, srcTag);
   }

   /**
    * Index-based variant: it assumes "=" directly follows the attribute name and looks at the next
    * character for a quote, e.g. <IMG SRC="a.gif"> checks the character after SRC=.
    */
   public static String parseSourceTagOld(String src, String tag, String srcTag)
   {
      String uSrc = src.toUpperCase();
      String fileName = "";
      int tagIdx = uSrc.indexOf(tag);
      if (tagIdx >= 0)
      {
         int srcIdx = uSrc.indexOf(srcTag, tagIdx);
         if (srcIdx >= 0)
         {
            int tmpI = srcIdx+srcTag.length()+1;
            if (uSrc.substring(tmpI, tmpI+1).equals("\""))
            {
               int openQ = uSrc.indexOf("\"", srcIdx);
               int closeQ = uSrc.indexOf("\"", openQ+1);
               fileName = src.substring(openQ+1, closeQ);
            }
            else if (uSrc.substring(tmpI, tmpI+1).equals("'"))
            {
               int openSQ = uSrc.indexOf("'", srcIdx);
               int closeSQ = uSrc.indexOf("'", openSQ+1);
               fileName = src.substring(openSQ+1, closeSQ);
            }
            else
            {
               int openSrc = uSrc.indexOf("=", srcIdx);
               int closeSrc = uSrc.indexOf(" ", openSrc+1);
               int closeSrc2 = uSrc.indexOf("\n", openSrc+1);
               // An unquoted value ends at the first space or newline, whichever comes first, or
               // else at ">".
               if (closeSrc2 < closeSrc && closeSrc2 >= 0)
               {
                  closeSrc = closeSrc2;
               }
               if (closeSrc == -1)
               {
                  closeSrc = uSrc.indexOf(">", openSrc+1);
               }
               fileName = src.substring(openSrc+1, closeSrc);
            }
         }
      }
      return (fileName);
   }

   public static String buildURL(URL url, String sourceName)
   {
      if (sourceName.trim().equals("")) return (sourceName);

      String fullURL = sourceName;
      String baseURL = url.getProtocol() + "://" + url.getHost();
      if (url.getPort() != -1)
      {
        baseURL = baseURL + ":" + url.getPort();
      }
      
      if ( sourceName.toUpperCase().startsWith(HTTP_PROTOCOL)
          && sourceName.indexOf("://") > 0)
      {
         fullURL = sourceName;
      }
      else if (sourceName.startsWith(F_SLASH))
      {
         fullURL = baseURL + sourceName;
      }
      else if (url.getFile().endsWith(F_SLASH))
      {
         fullURL = baseURL + url.getFile() + sourceName;
      }
      else 
      {
         String path = url.getPath();
         int lastSlash = path.lastIndexOf(F_SLASH);
         // An empty path yields "/" as the directory.
         String dir = (lastSlash >= 0) ? path.substring(0, lastSlash + 1) : F_SLASH;
         fullURL = baseURL + dir + sourceName;
      }
      
      return fullURL;
   }

    /**
     * Drops references to the parsed data when the object is collected.
     */
    protected void finalize()
        throws Throwable
    {
        m_url = null;
        m_src = null;
        m_img = null;
        m_frm = null;
        m_base = null;
        super.finalize();
    }


	/**
	 * Only the case-sensitive prefixes "http:" and "https:" are accepted, each opened with the
	 * matching HTTPClient handler; any other string throws MalformedURLException naming it.
	 */
	protected static URL getURL(String urlStr) throws  MalformedURLException, ProtocolNotSuppException
	{
		URL retURL = null;
		//first check to see if the request is for http.
		if (urlStr.startsWith("http:"))
		{
			retURL = new URL(null, urlStr, new Handler());		
    }
    else if (urlStr.startsWith("https:"))
    {
      retURL = new URL(null, urlStr, new HTTPClient.https.Handler());
    }
		else
		{
			throw new MalformedURLException("Unsupported protocol in \"" + urlStr + "\"");
		}	
		return retURL;
	}


}
