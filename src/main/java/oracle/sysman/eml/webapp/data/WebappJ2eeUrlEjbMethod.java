/*
 * A WebappJ2eeUrlComponent whose type is always "ejb". It exposes the node attribute as a long
 * name and the id as a short id.
 */
package oracle.sysman.eml.webapp.data;

public class WebappJ2eeUrlEjbMethod extends WebappJ2eeUrlComponent{

  public WebappJ2eeUrlEjbMethod(String k,
                                String i,
                                String a,
                                WebappJ2eeUrl u) {
    super(k,i,"ejb",a,u);

  }
  
  //ejb:Remote EJB:SBHello(RemoteEJBSBHome.create)#helloWorld
  public String getLongName() {
    return super.getNodeAttribute();
  }
  
  public String getShortId() {
    return super.getId();
  }

}
