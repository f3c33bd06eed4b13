package oracle.sysman.eml.target.filer;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.MethodImageFactory;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;

public class FilerIntegration extends Integration {

    @Override
    public void init(ServletContext context) {
        
        // create a link factory for Filer targets, add it to the link factory manager
        LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
        // All registrations happen once, when the integration is initialised with the servlet
        // context.
        lfm.addLinkFactory(new FilerMntrLinkFactory());

        // create an image factory for Filer targets, add it to the image factory manager
        ImageFactoryManager ifm = ImageFactoryManager.getInstance(context);
        // The key "target/filer" and the method name must match FilerImageFactory.getImage, which
        // is looked up by name at run time. Renaming that method breaks image requests without a
        // compile error.
        ifm.addImageFactory("target/filer", 
                            new MethodImageFactory("target/filer", 
                                                   FilerImageFactory.class.getName(), 
                                                   "getImage"));

        // create a home page handler for Filer targets, add it to the page handler manager
        PageHandlerManager phm = PageHandlerManager.getInstance(context);
        phm.setPageHandler("target/filer/filerGroupHomepage", 
                            new FilerGroupHomePageHandler());

        // create a URL generator for Filer targets, add it to the integration manager
        IntegrationManager im = IntegrationManager.getInstance(context);
        // "netapp_filer" targets link to the overview page. The doLoad event parameter is added to
        // every generated URL.
        URLGenerator ug = URLGenerator.create("target/filer/filerOverview", "PATHINFO");
        
        // the overview page is loaded through the "doLoad" event
        ug.addRequestParam("event", "doLoad");
        
        im.setTargetURLGenerator("netapp_filer", ug);

        // create a URL generator for Filer target folder, add it to the integration manager
        ug = URLGenerator.create("target/filer/filerGroupHomepage");
        im.setTargetURLGenerator("netapp_filer_group", ug);

        // add an icon for Filers in the target folder creation page
        HashMap props;
        Link fDef = new Link();
        props = new HashMap();
        URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
        fDef = new Link();
        fDef.setName("netapp_filer");
        fDef.setProperty("bundleClass", FilerResourceBundle.class.getName());
        fDef.setProperty("textKey", "NetApp Filers");
        props.put("ctxType", "netapp_filer");
        // Props carry only ctxType; passing null for the request means the URL is built from the
        // context alone.
        fDef.setDestination(urlg.getURL(context, null, props));
        im.addFolderDefinition(fDef, new String[] { "netapp_filer" });
    }
}
