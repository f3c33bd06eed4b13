/*
 * Static helpers for the chart beans that fetch the servlet context, request and response from a
 * rendering context, and decide from a session attribute whether the client has a supported Adobe
 * SVG viewer. They also hash strings with MD5 and copy or resolve the attributes of UIX nodes. The
 * servlet getters take two paths: they ask a BajaContext when the rendering context is a
 * BajaRenderingContext, and otherwise read properties under the UIX namespace. A single
 * MessageDigest is created lazily and shared by digestMessage under a lock. The SVG check result
 * is cached in the HTTP session, so the version string is parsed once per session.
 */
package oracle.sysman.emSDK.chart;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.sysman.util.jdk.StringUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * EMChartUtils is a repository for general-use static
 * routines used throughout the chart API.
 */

public class EmChartUtils implements EmChartConstants
{
   // Chart logger.
   private static final Category m_log = Category.getInstance("emSDK.chart");

   // Message digest instance.
   private static MessageDigest s_md = null;

   /**
    * Creates the MD5 instance on first use; if the algorithm is unavailable, the failure is only
    * logged at debug level and null is returned.
    */
   private static MessageDigest s_getDigest()  
   {
      if (s_md == null) 
      {
         try 
         {
            s_md = MessageDigest.getInstance("MD5");
         } 
         catch (NoSuchAlgorithmException nsae) 
         {
            if (m_log.isDebugEnabled()) 
            {
               m_log.debug(nsae, nsae);
            }
         }
      }
      return s_md;
   }
   
   protected static ServletContext getServletContext(RenderingContext context) 
   {
      // Baja contexts expose the servlet context as a service keyed by its class; other contexts
      // carry it as a property in the UIX namespace.
      if (context instanceof BajaRenderingContext)
      {
         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         return (ServletContext)
                   bajaContext.getService(ServletContext.class, null);
      }
      
      return (ServletContext)
         context.getProperty("http://xmlns.oracle.com/uix/ui",
         "ServletContext");
   }

   protected static HttpServletRequest 
   getServletRequest(RenderingContext context)
   {
      if (context instanceof BajaRenderingContext)
      {
         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         return bajaContext.getServletRequest();
      }
      
      ServletRequest sr = (ServletRequest)
         context.getProperty("http://xmlns.oracle.com/uix/ui",
                             "ServletRequest");
      // A request that is not an HTTP request, or a missing property, yields null.
      if (sr instanceof HttpServletRequest)
         return (HttpServletRequest)sr;
      
      return null;
   }

   protected static HttpServletResponse
   getServletResponse(RenderingContext context)
   {
      if (context instanceof BajaRenderingContext)
      {
         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         return bajaContext.getServletResponse();
      }
      
      ServletResponse sr = (ServletResponse)
         context.getProperty("http://xmlns.oracle.com/uix/ui",
         "ServletResponse");
      if (sr instanceof HttpServletResponse)
         return (HttpServletResponse)sr;
      
      return null;
   }

   /** 
    * Convenience routine which takes the value stored in
    * "svgVersion" and determines if it is a version supported by the EmChartBean.
    * @param svgViewerVersion the SVG viewer version string of the user's browser.
    * @return true if the version is 3.0 or later of the Adobe plugin.
    */
   public static boolean isSupportedVersion(String svgViewerVersion) 
   {
      boolean isSupported = false;
      
      // A null string or one without "Adobe" is reported as unsupported without any parsing.
      if (svgViewerVersion == null || svgViewerVersion.indexOf("Adobe") == -1) 
      {
         return isSupported;
      }
      
      /*
       * Tokens are separated by ';' or ' '; the second token is the
       * version number.
       */
      StringTokenizer tokenizer = new StringTokenizer(svgViewerVersion, "; ");
      int tokenIdx = 0;
      
      while (tokenizer.hasMoreTokens()) 
      {
         String token = tokenizer.nextToken();
         // Only the second token is compared. For "Adobe;3.03" the tokens are "Adobe" and "3.03",
         // and comparing 3.03 with 3.0 gives a non-negative result, so true is returned. A string
         // with a single token leaves the flag false.
         if (tokenIdx == 1) 
         {
            // Version 3.0 or later of the Adobe SVG viewer plugin is supported.
            if (VersionUtil.compareVersion(token, "3.0") >= 0) 
            {
               isSupported = true;
            }
            break;
         }
         tokenIdx++;
      }
      return isSupported;
   }
   
   /**
    * Returns <b>true</b> if the current session registers the Adobe SVG plug-in.
    */
   public static boolean hasSvgPlugin(HttpSession sess)
   {
      Boolean hasPlugin = (Boolean) sess.getAttribute(_sHAS_PLUGIN_KEY);
      // The result is computed once and stored in the session as a Boolean, so later calls skip
      // parsing the svgVersion attribute.
      if (hasPlugin == null)
      {
         hasPlugin = isSupportedVersion((String) sess.getAttribute("svgVersion")) ?
            Boolean.TRUE : Boolean.FALSE;
         sess.setAttribute(_sHAS_PLUGIN_KEY, hasPlugin);
      }
      return hasPlugin;
   }
   
   /**
    * Generates a MD5 hash on the provided string.
    * @param message String on which to generate a MD5 hash.
    * @return an upper-case string representing the 128-bit hash
    *         of the provided message.
    */
   protected static String digestMessage(String message) 
   {
      // Null input returns null rather than a hash.
      if (message == null) {
         return null;
      }
      MessageDigest md = s_getDigest();
      byte[] byteArray = null;
      String retVal = null;
      
      synchronized (md) 
      {
         // The shared digest instance is not thread-safe.
         byteArray = md.digest(message.getBytes());
      }
      // The 16 digest bytes are turned into text by StringUtil and upper-cased.
      if (byteArray != null) 
      {
         retVal = StringUtil.byteArrayToAsciiString(byteArray).toUpperCase();
      }
      return retVal;
   }

   // Shallow copy of a node into a new bean of the given type.
   protected static UINode copyUINodeToBean(String type, UINode src, RenderingContext context) throws Exception 
   {
      // Delegates with resolveAttr set to true.
      return copyUINodeToBean(type, src, context, true);
   }
   
   protected static UINode copyUINodeToBean(String type, UINode src, RenderingContext context, boolean resolveAttr) throws Exception 
   {
      // type must name a BaseMutableUINode subclass with a public no-argument constructor;
      // otherwise the reflective call or the cast throws.
      BaseMutableUINode out = (BaseMutableUINode) Class.forName(type).newInstance();
      if (src instanceof BaseMutableUINode) 
      {
         BaseMutableUINode in = (BaseMutableUINode) src;
         // Mutable sources hand over their child map, child list and attribute map directly,
         // without resolving anything against the context.
         out.setNamedChildMap(in.getNamedChildMap());
         out.setIndexedNodeList(in.getIndexedNodeList());
         out.setAttributeMap(in.getAttributeMap());
         out.setNodeID(in.getNodeID());
      } 
      else 
      {
         // Child names.
         Enumeration names = src.getChildNames(context);
         // Other nodes are read through the context-aware accessors, so named children, indexed
         // children and attribute values are copied as they resolve for this rendering context.
         if (names != null) 
         {
            while (names.hasMoreElements()) 
            {
               String childName = (String) names.nextElement();
               out.setNamedChild(childName, src.getNamedChild(context, childName));
            }
         }
         // Indexed children.
         int count = src.getIndexedChildCount(context);
         for (int i = 0; i < count; i++) 
         {
            out.addIndexedChild(i, src.getIndexedChild(context, i));
         }
         // Attributes.
         Enumeration attributes = src.getAttributeNames(context);
         if (attributes != null) 
         {
            while (attributes.hasMoreElements()) 
            {
               AttributeKey attributeKey = (AttributeKey) attributes.nextElement();
               out.setAttributeValue(attributeKey, src.getAttributeValue(context, attributeKey));
            }
         }
         // Node ID.
         out.setNodeID(src.getNodeID());
      }
      
      return out;
   }

   protected static UINode resolveAttributeValues(UINode in, RenderingContext context) throws Exception 
   {
      // The node must be a BaseMutableUINode. Each attribute is read through the context and
      // stored back as that value, changing the node in place and returning the same instance.
      BaseMutableUINode node = (BaseMutableUINode) in;
      if (node.getAttributeNames(context) != null) 
      {
         Enumeration e = node.getAttributeNames(context);
         while (e.hasMoreElements()) 
         {
            AttributeKey key = (AttributeKey) e.nextElement();
            Object value = node.getAttributeValue(context, key);
            node.setAttributeValue(key, value);
         }
      }
      return node;
   }

   protected static HashMap getResolvedAttributeValues(UINode in, RenderingContext context) throws Exception 
   {
      HashMap resolvedAttributes = null;
      BaseMutableUINode node = (BaseMutableUINode) in;
      
      // Returns null, not an empty map, when the node reports no attribute names; the node itself
      // is left unchanged.
      if (node.getAttributeNames(context) != null) 
      {
         resolvedAttributes = new HashMap(); 
         Enumeration e = node.getAttributeNames(context);
         while (e.hasMoreElements()) 
         {
            AttributeKey key = (AttributeKey) e.nextElement();
            Object value = node.getAttributeValue(context, key);
            resolvedAttributes.put(key, value);
         }
      }
      return resolvedAttributes;
   }
   
   // SVG plug-in cache key.
   private static String _sHAS_PLUGIN_KEY = "EmChartUtil.hasSvgPlugin";
}
