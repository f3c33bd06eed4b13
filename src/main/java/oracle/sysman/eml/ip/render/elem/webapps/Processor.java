package oracle.sysman.eml.ip.render.elem.webapps;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/******* Processor interface. 
 *Implementor object is called to perform additional processing 
 *of the data supplied to this element at request time.
 **/
public interface Processor
{
  /**
   * Called at request time with the element parameters and targets; the returned list takes the
   * place of the data.
   */
  public ArrayList processData(HttpServletRequest req, HashMap params, ArrayList data, ArrayList targets);
}
