/*
 * Drives post-install configuration of the repository schema. main or another caller passes seven
 * values to perform, which stores them, sets up a file logger, finds configuration.xml files under
 * the Oracle home, parses each one into integration entries, and runs the entries in turn. Each
 * entry gets its own URL class loader built from its classpath entries and runs on a new thread
 * whose context loader is that loader. On that thread it reflectively creates a configuration
 * context, initializes it with the stored values, and calls the integration's perform. Failures
 * are sorted into fatal and non-fatal lists and turned into one ConfigurationException only after
 * every entry has run.
 */
package oracle.sysman.emdrep.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is the driver program to configure the emrep installation
 * NOTE:
 * ====
 * 1. This file should have no dependencies on any other libraries
 * other than java. ie. Can't import oracle.jdbc.driver.OracleDriver
 * since the oracle.jdbc.driver.OracleDriver.jar file might not be
 * loaded/availble, when this is being run. Only java libraries should
 * be used in this class.
 */
public class EMSchemaConfiguration
{
	public static final String MODE_CENTRAL = "CENTRAL";
	public static final String MODE_SYSAUX = "SYSAUX";

	protected String oracleHome;
	protected String dbaName;
	protected String dbaPassword;
	protected String emReposUserName;
	protected String emReposUserPassword;
	protected String connectionDescriptor;
	/**
	 * Replaced by whatever mode string perform receives; no check limits it to the two constants.
	 */
	protected String mode = MODE_CENTRAL;

	protected Logger logger;
	protected Connection dbaConnection;
	protected Connection emReposUserConnection;
	/**
	 * The level and file name apply only if setLoggingInfo runs before the first perform, because
	 * the logger is created once and then cached.
	 */
	private Level loggingLevel    = Level.INFO;
	private String loggingFileName= null;


	// This is the called with the arguments that are required for bootstraping
	// the emrep configurator.
	public static void main(String[] args)
	{
		try
		{
			EMSchemaConfiguration emsc = new EMSchemaConfiguration();
			// Arguments are positional: Oracle home, DBA name, DBA password, repository user,
			// repository password, connect descriptor, mode. Passwords are masked in the echo.
			if (args.length == 7)
			{
				System.out.println("ORACLE_HOME:"+args[0]);
				System.out.println("DBA_NAME:"+args[1]);
				System.out.println("BDA_PASSWORD:"+"********");
				System.out.println("EM_REPOS_NAME:"+args[3]);
				System.out.println("EM_REPOS_PASSWORD:"+"********");
				System.out.println("CONNECTION_DESCRIPTOR:"+args[5]);
				System.out.println("MODE:"+args[6]);
				// Sends FINEST-level logging to sysman/log/testing.log under the resolved home
				// instead of the default emrep_config.log.
				emsc.setLoggingInfo(Level.FINEST,emsc.examineOracleHome(args[0])+File.separator+"sysman"+File.separator+"log"+File.separator+"testing.log");
				emsc.perform(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
			}
			else
			{
				System.out.println("Need ORACLE_HOME, DBA_NAME, DBA_PASSWORD,EM_REPOS_NAME, EM_REPOS_PWD, CONNECT_DESCR,MODE");
			}
		}
		catch (Exception ex)
		{
			System.out.println(ex.getMessage());
			ex.printStackTrace();
		}
	}
        /**
         * This allows you to configure the logging messages
         * @param i_level <code>Level</code> object indicating logging level
         * @param i_file <code>String</code> File to which logging messages will
         *               be logged to
         */
	public void setLoggingInfo(Level i_level, String i_file)
	{
		loggingLevel = i_level;
		File f = new File(i_file);
		// Stored as an absolute path, so a relative name is resolved against the current working
		// directory at call time.
		loggingFileName = f.getAbsolutePath();
	}
	/**
	 * A null or empty argument falls back to the ORACLE_HOME system property, which may itself be
	 * null. A path containing ".." is canonicalized, for example /u01/app/../oh becomes /u01/oh.
	 * Any other path is returned unchanged.
	 */
	protected String examineOracleHome(String i_oracleHome)
	{
		// double check the validity of the ORACLE_HOME parameter...
		String ohENV = System.getProperty("ORACLE_HOME");
		if ((i_oracleHome == null) || (i_oracleHome.length() == 0))
			return ohENV;
		if ( i_oracleHome.indexOf("..") >= 0)
		{
			File f = new File(i_oracleHome);
			try
			{
				String oh = f.getCanonicalPath();
				return oh;
			}
			catch (IOException ex)
			{
				return ohENV;
			}
		}
		return i_oracleHome;

	}
	/**
	 * The home is resolved before anything else, because the log file path, the configuration
	 * directory and every classpath entry are built from it.
	 */
	public void perform(String i_oracleHome, String i_dbaName, String i_dbapassword,
							  String i_emReposName, String i_emRepsoPassword, String i_connectDescr,
							  String m_mode) throws ConfigurationException
	{
		oracleHome = examineOracleHome(i_oracleHome);
		dbaName    = i_dbaName;
		dbaPassword = i_dbapassword;
		emReposUserName = i_emReposName;
		emReposUserPassword = i_emRepsoPassword;
		connectionDescriptor = i_connectDescr;
		mode = m_mode;

		logger = getLogger();

		logger.log(Level.INFO, "OracleHome:"+oracleHome);

		// Step 1... Get a List of ConfigIntegrations to execute
		ArrayList configurations = getConfigIntegrations();

		// Step 2.. Execute An instance of oracle.sysman.emdrep.config.EMSchemaConfigurable
		ArrayList list_fatal_exceptions     = new ArrayList();
		ArrayList list_non_fatal_exceptions = new ArrayList();
		// Each entry runs even after an earlier one fails, so one bad integration does not stop
		// the rest.
		for (int i = 0; i < configurations.size(); i++)
		{
			ConfigInstance ci = (ConfigInstance)configurations.get(i);
			try
			{
				ci.perform(this);
				logger.log(Level.INFO, "Successful Execution of "+ci.getJavaClassName());
			}
			catch (ConfigurationException cfE)
			{
				// Integration code that throws never arrives here as non-fatal. The reflective
				// call wraps its exception, and run records every such failure as FATAL; non-fatal
				// exceptions come only from the surrounding perform steps.
				if ( cfE.isFatal())
				{
					list_fatal_exceptions.add(cfE);
				}
				else
				{
					list_non_fatal_exceptions.add(cfE);
				}

				logger.log(Level.WARNING, "Exception Occured during Execution of "+ci.getJavaClassName());
				continue;
			}
		}
		ConfigurationException exception = null;
		if (list_non_fatal_exceptions.size() > 0 )
		{
			exception = new ConfigurationException(ConfigurationException.NON_FATAL,
                                                   "NON FATAL Configuration Exceptions",
                                                   list_non_fatal_exceptions);
			logger.log(Level.SEVERE,"NON FATAL EXCEPTIONS:\n"+exception.getMessage());
		}

		// When both lists are non-empty, the non-fatal summary is only logged and the fatal one is
		// thrown, replacing it.
		if (list_fatal_exceptions.size() > 0 )
		{
			exception = new ConfigurationException(ConfigurationException.FATAL,
                                                   "FATAL Configuration Exceptions",
                                                   list_fatal_exceptions);
			logger.log(Level.SEVERE, "FATAL EXCEPTIONS:\n"+exception.getMessage());
			throw exception;
		}
		if (list_non_fatal_exceptions.size() > 0 )
		{
			throw exception;
		}
	}
	protected Logger getLogger()
	{
		// Returns the cached logger. Otherwise it configures the shared "emdrep.config" logger,
		// adding a new handler each time it gets this far.
		if ( logger != null)
			return logger;
		Logger s_logger = Logger.getLogger("emdrep.config");
		s_logger.setLevel(loggingLevel);
		try
		{
			// Opens in append mode, so successive runs accumulate in the same file.
			FileHandler fileHandler = new FileHandler(getLoggerFileName(), true);
			fileHandler.setFormatter(new SimpleFormatter());
			s_logger.addHandler(fileHandler);
		}
		catch (IOException ex)
		{
			// File Handler could not be created for logging
			ConsoleHandler consoleHandler = new ConsoleHandler();
			s_logger.addHandler(consoleHandler);
			s_logger.log(Level.SEVERE, "Failed to initialize logfile:"+getLoggerFileName()+
							" with IOException:"+ex.getMessage());
		}
		// Stops messages from also reaching the root logger's console handler.
		s_logger.setUseParentHandlers(false);
		return s_logger;
	}
	private String getLoggerFileName()
	{
		if ( loggingFileName != null)
			return loggingFileName;
		else
		{
			// Default path; for example, home /u01/oh gives /u01/oh/sysman/log/emrep_config.log on
			// Unix.
			return oracleHome+File.separator+"sysman"+File.separator+"log"+
						  File.separator+"emrep_config.log";
		}
	}
	private ArrayList getConfigIntegrations()
	{
		ArrayList configInstances = new ArrayList();
		ArrayList files = getConfigurationXMLs();

		// Entries from all files are combined into one list in file order, and that order is the
		// order in which they execute.
		for (int i = 0; i < files.size(); i++)
		{
			parseConfigurationXML(configInstances, (File)files.get(i));
		}
		logger.log(Level.INFO, "Number of Configuration Instances:"+configInstances.size());
		for (int i = 0; i < configInstances.size(); i++)
		{
			logger.log(Level.INFO, ((ConfigInstance)configInstances.get(i)).toString());
		}
		return configInstances;
	}
	/**
	 * Parses line by line with regular expressions rather than an XML parser, so each tag must sit
	 * on its own line. Lines are trimmed and must match whole. Entries from a file are kept only
	 * if a </configuration> line is reached; otherwise the file contributes nothing.
	 */
	private void parseConfigurationXML(ArrayList i_out_configInstances, File i_file)
	{
		try
		{
			ArrayList parsedOutput = new ArrayList();
			boolean ended           = false;
			boolean begined         = false;
			Pattern begin = Pattern.compile("<configuration>");
			Pattern end   = Pattern.compile("</configuration>");

            // Captures the class name between the quotes. \S* forbids whitespace inside the value,
            // and trailing text after the closing > is allowed.
            Pattern beginInstance = Pattern.compile("<integrate\\s+class\\s*=\\s*\"(\\S*)\"\\s*>.*");
			Pattern endInstance   = Pattern.compile("</integrate>");
			// For example, <classpath name="jlib/x.jar"/> inside an entry adds <home>/jlib/x.jar
			// to that entry's classpath.
			Pattern classPath     = Pattern.compile("<classpath\\s+name\\s*=\\s*\"(\\S*)\"\\s*/>.*");

			BufferedReader br = new BufferedReader(new FileReader(i_file));

			String         line;
			String         className  = null;
			ArrayList      classPaths = null;
			while ((line = br.readLine()) != null)
			{
				// trim the line
				line = line.trim();
				if (!begined && begin.matcher(line).matches())
				{
					begined = true;
				}
				else if (!ended && end.matcher(line).matches())
				{
					ended = true;
					break;
				}
				// check for a match in the begin section
				if ( className != null)
				{
					// we are inside an instance.. collect classpaths until we get the end instance
					if (endInstance.matcher(line).matches())
					{
						// A failure while building an entry's class loader is logged and that
						// entry is dropped. Parsing then continues with the next entry.
						try
						{
							ConfigInstance ci = new ConfigInstance(className, classPaths);
							parsedOutput.add(ci);
						}
						catch (Exception ex)
						{
							logger.log(Level.SEVERE,"Exception occurred while getting configuration instance:"+ex.getMessage());
						}
						// Resetting both values here returns the parser to looking for the next
						// <integrate> line.
						className  = null;
						classPaths = null;
						continue;
					}
					else
					{
						Matcher match = classPath.matcher(line);
						if ( match.matches())
						{
							// we have got a classpath within the scope of the instance
							classPaths.add(oracleHome+File.separator+match.group(1));
						}
					}
				}
				else
				{
					Matcher match = beginInstance.matcher(line);
					if (match.matches())
					{
						className = match.group(1);
						classPaths = new ArrayList();
					}
				}
			}
			br.close();
			// The file only contributes its entries if the closing tag was seen.
			if (ended)
			{
				i_out_configInstances.addAll(parsedOutput);
			}
		}
		catch (Exception ex)
		{
			logger.log(Level.SEVERE, "Exception in Parsing "+
       		                         i_file.getAbsolutePath()+":"+
           	                         ex.getMessage());
		}
	}

	// return a list of all configurations.xml available to use...
	private ArrayList getConfigurationXMLs()
	{
		ArrayList files = new ArrayList();
		// Only the immediate subdirectories of sysman/admin/emdrep/sql are searched, each for a
		// configuration.xml file; deeper directories are not visited.
		File dir = new File(oracleHome+File.separator+"sysman"+File.separator+"admin"+
						              File.separator+"emdrep"+File.separator+"sql");
		if ( dir.exists() && dir.isDirectory())
		{
			File dirs[] = dir.listFiles();
			for (int i = 0; i < dirs.length; i++)
			{
				// Directories whose names contain "ade_path" are skipped. listFiles gives no
				// ordering guarantee, so the execution order follows whatever the file system
				// returns.
				if ( dirs[i].isDirectory() && dirs[i].getName().indexOf("ade_path") == -1)
				{
					File configurationXML  = new File(dirs[i].getAbsolutePath()+File.separator+
									                  "configuration.xml");
					if ( configurationXML.exists() && configurationXML.isFile())
						files.add(configurationXML);
				}
			}
		}
		logger.log(Level.INFO, ""+files);
		return files;
	}
	/**
	 * Has the platform loader as parent, so only the JDK's classes are shared: the integration and
	 * this package's interface and context are loaded fresh from the given URLs, which must
	 * therefore include them.
	 */
	private class MyClassLoader extends URLClassLoader
	{
		public MyClassLoader(URL[] i_urls, ClassLoader i_parent)
		{
			super(new URL[0], ClassLoader.getPlatformClassLoader());
			for (int i = 0; i < i_urls.length; i++)
			{
				addURL(i_urls[i]);
			}
		}
	}
	/**
	 * Holds one integration: its class name, its classpath, and a private loader. perform runs the
	 * integration on a separate thread and rethrows any failure that run recorded.
	 */
	private class ConfigInstance implements Runnable
	{
		private final String em_interface = "oracle.sysman.emdrep.config.EMSchemaConfigurable";
		private final String em_context   = "oracle.sysman.emdrep.config.IConfigurationContext";
		private EMSchemaConfigurable configure;
		private String s_javaclass;
		private ArrayList s_classpaths;
		/**
		 * Built in the constructor and closed after the single run in perform.
		 */
		private MyClassLoader myClassLoader;
		private EMSchemaConfiguration context;
		/**
		 * Set by run on the worker thread and read by perform after join.
		 */
		private ConfigurationException exception;

		public ConfigInstance(String i_javaclass, ArrayList i_classpaths) throws ConfigurationException
		{
			try
			{
				s_javaclass  = i_javaclass;
				s_classpaths = i_classpaths;
				// Only the loader is built here; no class is loaded until run executes.
				loadConfigurableClass(i_javaclass, i_classpaths);
			}
			catch (Exception ex)
			{
				logger.log(Level.SEVERE, ConfigurationException.getStackTrace(ex));
				throw new ConfigurationException(ConfigurationException.NON_FATAL, ex.getMessage(), ex);
			}
		}
		public String getJavaClassName()
		{
			return s_javaclass;
		}
		/**
		 * Everything is looked up through the context class loader. Because that loader defines
		 * its own copies of the interface and context, their classes differ from this package's,
		 * which is why the code calls methods reflectively instead of casting.
		 */
		public void run()
		{
			try
			{
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
				Class loadedClass = cl.loadClass(s_javaclass);
				Class loadedInterface = cl.loadClass(em_interface);
				// Takes the first method named perform. The interface declares only one, so the
				// search cannot pick the wrong one.
				Method methods[] = loadedInterface.getMethods();
				Method perform_method = null;
				for (int i = 0; i < methods.length; i++)
				{
					if (methods[i].getName().equals("perform"))
					{
						perform_method = methods[i];
						break;
					}
				}
				Class loadedContext = cl.loadClass(em_context);
				methods = loadedContext.getMethods();
				Method initMethod = null;
				for (int i = 0; i < methods.length; i++)
				{
					if (methods[i].getName().equals("init"))
					{
						initMethod = methods[i];
						break;
					}
				}
				// Requires public no-argument constructors on both the context and the integration
				// class.
				Object t_context = loadedContext.newInstance();
				initMethod.invoke(t_context, context.oracleHome, context.dbaName, context.dbaPassword,
                                                      context.emReposUserName, context.emReposUserPassword,
                                                      context.connectionDescriptor, context.mode);

				Object t = loadedClass.newInstance();
				perform_method.invoke(t, t_context);
			}
			catch (Exception exp)
			{
				logger.log(Level.SEVERE, ConfigurationException.getStackTrace(exp));
				// Any failure, including one thrown by the integration itself and wrapped by the
				// reflective call, is recorded as FATAL.
				exception = new ConfigurationException(ConfigurationException.FATAL,"Execution Exception",exp);
			}

		}
		public void perform(EMSchemaConfiguration i_context) throws ConfigurationException
		{
			try
			{
				context = i_context;
				// join makes this call block until run finishes, so the entries execute one after
				// another.
				Thread thread = new Thread(this);
				thread.setContextClassLoader(myClassLoader);
				thread.start();
				thread.join();
				// Skipped if start or join throws. In that case the error is only logged, and
				// nothing is thrown unless run recorded an exception.
				myClassLoader.close();
			}
			catch (Exception exp)
			{
				logger.log(Level.SEVERE, ConfigurationException.getStackTrace(exp));
			}
			if (exception != null)
			{
				throw exception;
			}
		}
		private void loadConfigurableClass(String i_className, ArrayList i_classpaths) throws Exception
		{
			Thread.currentThread().getContextClassLoader();

			URL[] urls = new URL[i_classpaths.size()];
			for (int i = 0; i < urls.length; i++)
			{
				// Each path becomes a file URL. A directory entry works only if the resulting URL
				// ends in a slash, which holds when the directory exists.
				urls[i] =  new File((String)i_classpaths.get(i)).toURL();
			}
			myClassLoader = new MyClassLoader(urls, null);
		}
		/**
		 * Produces the class name followed by each classpath entry on its own indented line, for
		 * logging.
		 */
		public String toString()
		{
			String s = s_javaclass;
			if (s_classpaths != null)
			{
				for ( int i = 0; i < s_classpaths.size(); i++)
				{
					s = s + "\n    "+s_classpaths.get(i);
				}
			}
			return s;
		}
	}
}
