/*
 * Registers the em2go pages when the web application starts: it adds a monitoring link factory and
 * then maps three page paths to their controllers, all through managers obtained from the servlet
 * context. Nothing is released on shutdown, since destroy is empty.
 */
package oracle.sysman.eml.em2go.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.app.about.AboutApplicationController;
import oracle.sysman.eml.jobs.em2go.JobsControllerEm2go;
import oracle.sysman.eml.jobs.em2go.ResultsControllerEm2go;
import oracle.sysman.eml.mntr.em2go.MntrLinkFactoryEm2go;

public class Em2GoIntegration extends Integration 
{
	public void init(ServletContext svltCxt) 
	{
		// Init the link factory
		LinkFactoryManager lfm = LinkFactoryManager.getInstance(svltCxt);
		lfm.addLinkFactory(new MntrLinkFactoryEm2go());
		
		// Every handler below is keyed by a page path, so the paths must match the pages that
		// request them exactly.
		PageHandlerManager phm = PageHandlerManager.getInstance(svltCxt);
		phm.setPageHandler("em2go/aboutApplication", new AboutApplicationController());
		
		phm.setPageHandler("jobs/em2go/jobsTable", new JobsControllerEm2go());
		phm.setPageHandler("jobs/em2go/results", new ResultsControllerEm2go());
	}

	public void destroy(ServletContext svltCxt) {
	}
}
