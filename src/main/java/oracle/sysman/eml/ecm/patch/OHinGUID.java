/*
 * Groups the Oracle homes that share one GUID and marks one of them as the master home.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

public class OHinGUID
{
  private String globalUid;
  private ArrayList oraHomes;
  private MasterHome masterOracleHome;

  public OHinGUID()
  {
    oraHomes = new ArrayList();
  }

  public void setGUID(String gUid)
  {
    globalUid = gUid;
  }

  public String getGUID()
  {
    return globalUid;
  }

  /**
   * Replaces the list outright; later addHome calls append to the list passed in, and a null here
   * makes addHome throw.
   */
  public void setHomes(ArrayList hm)
  {
    oraHomes = hm;
  }

  public void addHome(OracleHome oH)
  {
    oraHomes.add(oH);
  }

  public ArrayList getHomes()
  {
    return oraHomes;
  }

  public void setMasterHome(MasterHome mHome)
  {
    masterOracleHome = mHome;
  }

  public MasterHome getMasterHome()
  {
    return masterOracleHome;
  }
}
