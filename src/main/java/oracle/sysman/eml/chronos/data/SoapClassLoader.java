/*
 * A URL class loader whose parent is the current thread's context class loader; loadClass
 * delegates as usual and turns a null result into ClassNotFoundException.
 */
package oracle.sysman.eml.chronos.data;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;

import org.apache.log4j.Category;

public class SoapClassLoader extends URLClassLoader {


    private static Category m_logger = Category.getInstance("eml.chronos.data.SoapClassLoader");
    
    HashMap classes = new HashMap(); 
    
    private String versionCategory = null;


    public SoapClassLoader(URL[] urls) {
    	super(urls, Thread.currentThread().getContextClassLoader());
    	m_logger.debug("parent class loader = " + this.getParent().getClass().getName());
    	
    }

    @Override
    public Class loadClass(String name) throws ClassNotFoundException {
    	// The standard lookup already throws when a class is absent; the check below covers a null
    	// result.
    	Class cls = super.loadClass(name);
    	if (cls == null) 
    		throw new ClassNotFoundException("SoapClassLoader is unable to find class: " + name);
    	return cls; 
    }

    
}
