package oracle.sysman.eml.ecm.cloneHome;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Reads generic clone destination rows into a <code>TableDOL</code>
 * and stores it in the <code>CloneHomeObject</code>.
 * 
 */
class GenericDestReader extends DestinationReader
{
  protected TableDOL tableDOLHomes = new TableDOL();

  /**
   * Generic constructor
   */
  GenericDestReader(ResourceBundle rb)
  {
    super(rb);    
  }

  /**
   * Parse one line in the Clone Dest file. Place the data in the
   * rowData DictionaryData passed in by the caller.
   *
   *      One row of data: 
   * host;directory;home;workingdir
   *
   */
  protected int parseRow(String oneRow, DictionaryData rowData, 
                         CloneHomeObject cho)
  {
    // Separators are returned as tokens so that empty fields still advance the index;
    // "h;;home" puts "home" in home.
    StringTokenizer st2 = new StringTokenizer(oneRow,";",true);
    int index = 0;
    String home = "";
    String loc = "";
    String host = "";
    String workdir = "";
    
    // For clustered clones the shared location and home are defaults, used whenever the row leaves
    // those fields out.
    if(cho.getIsClustered())
    {
      loc = cho.getCloneToLoc();
      home =cho.getCloneToHome();
    }

    while( st2.hasMoreTokens() )
    {
      String value = st2.nextToken().trim();

      if (value.equals(";"))
      {
        index += 1;
        continue;
      }

      if (value.length() == 0)
        continue;

      // normal generic row of dest data is host;loc;home;workdir
      switch( index)
      {
        case 0: // host
          host = value;
          break;
        case 1: // loc
          loc = value;
          break;
        case 2: // home
          home = value;
          break;
        case 3: // workdir
          workdir = value;
          break;
        // A fifth non-empty field rejects the row with 2 before anything is added to the table.
        default:
          return 2;
      }

    } // end of row


    rowData.put("directory",loc.trim());
    rowData.put("home",home.trim());
    rowData.put("host",host);
    rowData.put("workingDir",workdir);
    // Rows are appended to one table owned by this reader, so every parsed row stays in it until
    // saveToCloneObject hands it over.
    tableDOLHomes.addItem(rowData);
  
    return 0;
  }

  /**
   * Sets the cho cloneDestTableDOL to the value in the instance
   * variable
   */
  protected void saveToCloneObject(CloneHomeObject cho)
  {
    cho.setCloneDestTableDOL(tableDOLHomes);
    cho.setCloneDestRowCount(m_count);
    return;
  }

}
