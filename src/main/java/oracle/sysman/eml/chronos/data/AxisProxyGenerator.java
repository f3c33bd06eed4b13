/*
 * Generates and loads Apache Axis client proxies for one WSDL so its ports can be called by
 * reflection. The constructor runs WSDL2Java in a child JVM to write sources into a per-thread
 * temp directory, then hands that directory to ProxyCompiler for the compiled classes and package
 * names. start() then walks those classes and fills maps keyed by port name: accessor method,
 * operations, locator instance and address. getPortStub and getEndPoint read those maps, and
 * cleanup() removes the shared temp directory.
 */
package oracle.sysman.eml.chronos.data;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.xml.namespace.QName;

import org.apache.log4j.Category;

public class AxisProxyGenerator 
{
  private static final Category  m_log          = Category.getInstance(AxisProxyGenerator.class);

  public static final int WSDL2JAVA_FAILED = 1;
  public static final int JAVA_COMPILATION_FAILED = 2;
	public static final int BINDING_NOT_SUPPORTED = 3;
	

  /**
   * Zero means success; otherwise it holds one of the constants above, and the constructor only
   * overwrites it while it is still zero, so the first failure recorded wins.
   */
  private int error_code = 0; // no error
  public int getErrorCode() { return error_code; }

	//only one directory for sharing, therefore only one set of classes
	private static String fileSeparator = System.getProperty("file.separator");
	/**
	 * Static and reassigned by every constructor, so cleanup() deletes whichever directory the
	 * most recently constructed instance set.
	 */
	private static String tmpDir;

	private String wsdlURL;
	private ProxyCompiler proxyCompiler;
	private HashMap packageNames;
	private ArrayList portNames;
	private ArrayList proxyClasses; //contains only proxy classes
	//HashMap for obtaining various Class Objects.
	private HashMap portAccessorMap; //mapping Port name to accessor method

	private HashMap portNameURLMap; //mapping Port name to port URL
	private HashMap portOperationMap; //a HashMap where keys are port names and values are lists of ways to invoke web services
	private HashMap portAccessorLocatorInstanceMap; //mapping accessor mehtod to service locator instance

	static
	{
		m_log.debug("------- loading AxisProxyGenerator ....");
	}

	//constructor
	public AxisProxyGenerator(ServletContext sc, String  wsdl) 
	{
		wsdlURL = wsdl;
		try 
		{
	    m_log.debug("new AxisProxyGenerator()");
  		// Must be set before run(), which passes it to WSDL2Java as the output directory; a thread
  		// hash of 12345 gives <java.io.tmpdir>/12345.
  		tmpDir = System.getProperty("java.io.tmpdir") + fileSeparator + Thread.currentThread().hashCode();
  		run(wsdl);
  		
  		// Compiles what WSDL2Java wrote into the same directory.
  		proxyCompiler = new ProxyCompiler(tmpDir);

			//check error code
			if (error_code == 0) error_code = proxyCompiler.getErrorCode();
			if (error_code == 0) {
				proxyClasses = proxyCompiler.getClasses();
				packageNames = proxyCompiler.getPackageNames();
				start(); 	
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			// Any exception, including one from start(), is reported as BINDING_NOT_SUPPORTED
			// unless an earlier step already set a code.
			if (error_code == 0) error_code = this.BINDING_NOT_SUPPORTED;
		}
    
		
	}

  /**
   * Rebuilds every map on each call, and only classes whose direct superclass is the Axis Service
   * are treated as locators. Each port gets an entry in all four maps. If no port is found at all,
   * the binding is flagged as unsupported.
   */
  public void start() throws Exception
  { 		

	  //initialize port and operation containers
	  portOperationMap = new HashMap();
		portAccessorMap = new HashMap();
		portNames = new ArrayList();

		portNameURLMap = new HashMap();
		portAccessorLocatorInstanceMap = new HashMap();

		for (int i = 0; i < proxyClasses.size(); i++)
		{
			Class serviceLocator = (Class)proxyClasses.get(i);
			//a proxy class is the one that extends Service
			if (serviceLocator.getSuperclass() != null && "org.apache.axis.client.Service".equals(serviceLocator.getSuperclass().getName())) {
				Object locator = serviceLocator.newInstance();
				Method getPorts = serviceLocator.getDeclaredMethod("getPorts", new Class[]{});
				if (locator != null && getPorts != null) {
					Iterator list = (Iterator)getPorts.invoke(locator, new Class[]{});
					if (list != null) {
						while (list.hasNext()) {
							String portName = ((QName)list.next()).getLocalPart();
							portNames.add(portName);

							Class[] cls = new Class[1];
							cls[0] = Class.forName("java.net.URL");
							// For a port named FooPort this looks up getFooPort(URL), whose return
							// type is the port interface, and below getFooPortAddress().
							Method tempMethod = serviceLocator.getDeclaredMethod(("get" + portName), cls);
							portAccessorMap.put(portName, tempMethod);


							Class portInterfaceClass = tempMethod.getReturnType();
							Method[] methods = portInterfaceClass.getDeclaredMethods();
							ArrayList portMethods = new ArrayList();
							for (int j = 0; j < methods.length; j++) {
								portMethods.add(methods[j]);
							}
							portOperationMap.put(portName, portMethods);
							portAccessorLocatorInstanceMap.put(tempMethod, locator);
						  //port URL 
							tempMethod = serviceLocator.getDeclaredMethod(("get" + portName + "Address"), new Class[]{});
							String portURL = (String)tempMethod.invoke(locator, new Class[]{});
							portNameURLMap.put(portName, portURL);
						}
					}

				} //if locator && getPorts != null
			}
		}
		
		if (portOperationMap.size() == 0) error_code = this.BINDING_NOT_SUPPORTED;
  
  }
  

	public Object getPortStub(String portName, String localEndPoint, String sessionid) 
	{
		Object portStub = null;
		try {
    m_log.debug("getPortStub localEndPoint"+ localEndPoint);
			//add ;jsessionid=${sessionid} to the sessionEndPoint
			Method getStubMethod = (Method)portAccessorMap.get(portName);
			Object locator = (Object)portAccessorLocatorInstanceMap.get(getStubMethod);
			portStub = getStubMethod.invoke(locator, new Object[]{ new URL (localEndPoint+"console/"+"gensvc/admin/soapPayload"+";jsessionid=" + sessionid)});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (portStub);
	}


	public HashMap getPortOperationMap() 
	{   
		return portOperationMap; 
	}

	public void setPackageNames(HashMap map)
	{
		packageNames = map;	
	}
	
	public HashMap getPackageNames()
	{
		return packageNames;
	}

	/**
	 * Matches any name containing the text anywhere, e.g. "Stub" accepts "FooStub.java".
	 */
	public static FilenameFilter filter(final String fileName) {
		return new FilenameFilter() {
			String fn = fileName;
			public boolean accept(File dir, String n) {
				String f = new File(n).getName();
				return f.indexOf(fn) != -1;
			}
		};
	}

	public void run(String wsdl) 
	{
		// The child runs the current JVM's java binary with the same classpath, forwarding the
		// proxy settings as empty values when they are unset.
		String[] args = new String[9]; 
		args[0] = System.getProperty("java.home") + fileSeparator + "bin" + fileSeparator + "java"; 
		args[1] = "-Dhttp.proxyHost=" + System.getProperty("http.proxyHost", "");
		args[2] = "-Dhttp.proxyPort=" + System.getProperty("http.proxyPort", "");
		args[3] = "-cp";
		args[4] = System.getProperty("java.class.path");
		args[5] = "org.apache.axis.wsdl.WSDL2Java";
		args[6] = "-o";
		args[7] = tmpDir;
		args[8] = wsdl;

		Process wsdl2java = null;
		try 
		{
			// each argument is passed separately so the WSDL location cannot add options
			wsdl2java = Runtime.getRuntime().exec(args);
			// Both output streams are drained on their own threads before waitFor, so the child
			// cannot stall on a full pipe.
			drain(wsdl2java.getInputStream());
			drain(wsdl2java.getErrorStream());
			wsdl2java.getOutputStream().close();
			if (wsdl2java.waitFor() != 0) error_code = this.WSDL2JAVA_FAILED;
		} 
		catch (Exception ie)
		{
			if (wsdl2java != null && wsdl2java.exitValue() != 0) 
			{
				error_code = this.WSDL2JAVA_FAILED;
			}

		}

	}

  public String getWsdlURL() 
  {   
    return wsdlURL; 
  }
	
	/**
	 * Keyed by port name, as filled in start(); returns null for an unknown name.
	 */
	public String getEndPoint(String className) 
	{
		return (String)portNameURLMap.get(className);
	}

	/**
	 * Reads and discards everything on a background thread until end of stream, then closes the
	 * stream.
	 */
	private static void drain(final InputStream in)
	{
		new Thread() {
			public void run() {
				try {
					byte[] buf = new byte[1024];
					while (in.read(buf) != -1) { }
				} catch (IOException e) {
				} finally {
					try { in.close(); } catch (IOException e) { }
				}
			}
		}.start();
	}

	public static void cleanup()
	{
		cleanup(new File(tmpDir));
	}
		
	/**
	 * Deletes depth-first, children before the directory itself. Returns whether the path itself
	 * was deleted, which is false when it did not exist.
	 */
	public static boolean cleanup(File path) 
	{
		if (path.exists()) 
		{
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) 
			{
				if (files[i].isDirectory()) 
				{
					cleanup(files[i]);
				}
				else 
				{
					files[i].delete();
				}
			}
  	} 
		return(path.delete());
	}
}
