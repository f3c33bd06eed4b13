/*
 * Loads DLF data files into the repository with the TransX loader, either as a configuration step
 * through perform or as a standalone program through main. perform takes connection details from
 * the configuration context and loads every .dlf file found under the Oracle home's
 * sysman/admin/emdrep/rsc tree. main reads the connection details and the file paths from standard
 * input. Both apply the same loader settings after opening and before loading.
 */
package oracle.sysman.emdrep.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emdrep.config.ConfigurationException;
import oracle.sysman.emdrep.config.EMSchemaConfigurable;
import oracle.sysman.emdrep.config.IConfigurationContext;
import oracle.xml.transx.TransX;
import oracle.xml.transx.loader;

public class TransxWrapper implements EMSchemaConfigurable
{

  /**
   * Taken from the context in perform and used for per-file progress and for the error report.
   */
  private Logger logger;

  /**
   * The first failure while opening, scanning or loading is logged and rethrown as a
   * ConfigurationException, so files after it are not loaded; the loader is closed in every case.
   */
  public void perform(IConfigurationContext context)
    throws ConfigurationException
  {
    TransX transx = null;
    try { 

      /* load the DLF files into the repository */
      transx = loader.getLoader();
  
      String repos_user = context.getEMReposUser();
      String repos_pwd = context.getEMReposPassword();
      String conn_str = context.getConnectionDescriptor();

      logger = context.getDefaultLogger() ;

      transx.open (conn_str, repos_user, repos_pwd); 
      transx.setPreserveWhitespace (true);
      transx.setLoadingMode(1);
      transx.setValidationMode(false);

      ArrayList dlfFiles = getDLFFiles(context);

      // Files load in the order they were collected, which follows listFiles and is not sorted.
      for ( int i = 0 ; i < dlfFiles.size() ; i++ ) {
        File f = (File)dlfFiles.get(i);
        logger.log (Level.INFO, "TransX Loading:"+f.getAbsolutePath());
        transx.load (f.getAbsolutePath());
      }

    } catch ( Exception exception ) {
      logger.log (Level.SEVERE, "Error Loading TransX:"+exception.getMessage());
      throw new ConfigurationException (0, 
           "Loading DLF Exception", exception);
    } finally {
      if (transx != null) {
        try {
          transx.close();
        } catch(Exception e) {
        }
      }
    }
  }


  /**
   * A missing directory yields an empty list, so perform opens and closes the loader without
   * loading anything.
   */
  private ArrayList getDLFFiles (IConfigurationContext context) {
    String oh = context.getOracleHome();
    File dir = new File (oh + File.separator + "sysman" + File.separator +
                         "admin" + File.separator + "emdrep" + File.separator + "rsc");

    ArrayList files = new ArrayList();

    if ( dir.exists() && dir.isDirectory() ) {
      getDLFFiles (files, dir);
    }
 
    return files;
  }

  /**
   * Recursive walk: any entry whose name contains "ade_path" is skipped, file or directory alike.
   * A name ending in ".dlf" in any letter case is collected, so rsc/a/X.DLF is included. Other
   * directories are searched in turn.
   */
  private void getDLFFiles (ArrayList list, File dir) {
     File[] files = dir.listFiles ();

     for ( int i = 0 ; i < files.length ; i++ ) {
          String filename = files[i].getName();
          if ( filename.indexOf ("ade_path") == -1 ) {
             if ( filename.toLowerCase().endsWith(".dlf"))
               list.add(files[i]);
             else if ( files[i].isDirectory() )
               getDLFFiles (list, files[i]);
          }
     }
     return;
  }

  /**
   * Exits with status -1 on any error and 0 once every listed path has loaded. Input that ends
   * before "___END___" also counts as complete.
   */
  public static void main(String[] args) {

    /* connection string, user, password, then DLF paths up to ___END___ come from stdin */
    TransX transx = loader.getLoader();

    try {
      BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
      String jdbc_con_str = br.readLine();
      String usr = br.readLine();
      String pwd  = br.readLine();

      transx.open (jdbc_con_str, usr, pwd); 
      transx.setPreserveWhitespace (true);
      transx.setLoadingMode(1);
      transx.setValidationMode(false);

      String line = null;
      while( (line = br.readLine()) != null) {
        if (line.equals("___END___"))
          break;
        System.err.println("Transx: processing "+ line);
        transx.load(line);
      }
    }catch(Exception e) {
      e.printStackTrace();
      System.exit(-1);
    } finally {
      try {
        transx.close();
      } catch(Exception e) {
      }
    }
    // Reached only on success; the error path has already exited inside catch.
    System.err.println("DLF files uploaded successfully");
    System.exit(0);
  }

}
