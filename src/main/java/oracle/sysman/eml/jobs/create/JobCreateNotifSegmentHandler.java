package oracle.sysman.eml.jobs.create;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.NotifyStates;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * This class is the UE (User Event) handler class for the Notification Tab in Create Job wizard.
 */
public class JobCreateNotifSegmentHandler extends PageSegmentHandler
{
    /**
     * Prepares the Notification tab by rendering it.
     */
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        ParametersViewBean parametersViewBean = null;
        PageForward pageForward = null;

        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        JobCreateNotifSegment jobCreateNotifSegmentBean = (JobCreateNotifSegment) pageSegmentContext
                .getPageSegmentBean();

        // prepareData only renders; every page attribute is set in myRender.
        myRender(pageSegmentContext);

        // Always null, so the caller gets no explicit forward from this handler.
        return pageForward;
    }

    public void updateForm(PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

        // With no event parameter the request is not a form submission, so the bean is left
        // untouched.
        String event = request.getParameter("event");
        if (event == null)
            return; // do nothing

        JobCreateNotifSegment jobCreateNotifSegmentBean = (JobCreateNotifSegment) pageSegmentContext
                .getPageSegmentBean();

        FlagsBean flagsBean = jobCreateNotifSegmentBean.getFlagsBean();

        // if job is running in view mode then dont update bean
        if (flagsBean != null
                && DisplayFlags.getDisplayFlags(flagsBean).getAccessPageMode() == 1)
            return;

        // Get the values submitted by the user interface pane ...
        String[] selectedJobStates = request.getParameterValues("scheduled");
        int notifStates[] = null;
        // A value that does not parse as an integer leaves its slot at 0 rather than being
        // dropped, so the array length always equals the number of submitted values.
        if (selectedJobStates != null && selectedJobStates.length > 0) {
            notifStates = new int[selectedJobStates.length];

            for (int i = 0; i < selectedJobStates.length; ++i) {
                try {
                    notifStates[i] = Integer.parseInt(selectedJobStates[i]);
                } catch (Exception e) {
                    //ignore and continue.
                }
            }
        }

        JobCreateNotifBean jnb = jobCreateNotifSegmentBean.getJobCreateNotifBean();

        // An empty selection is stored as an empty NotifyStates rather than null, so "chose
        // nothing" can be told apart from "never chose"; null is reserved for users who may not
        // modify notifications.
        if (jnb != null && notifStates != null && notifStates.length > 0) {
            jnb.setNotifyStates(new NotifyStates(notifStates));
        } else if (jnb != null) {
            // If user did not make any selection the set NotifyStates to an
            // empty set. The reason for doing so is to be able to differentiate
            // from a case where user has not chosen selection and when user has 
            // selected a selection
            jnb.setNotifyStates(new NotifyStates(new int[0]));
        }

        // This runs after the states are stored, so a user whose type is not "owner" always ends
        // with null notify states, overriding any selection made above.
        if (jnb != null && !isNotificationModifiable(flagsBean)) {
            jnb.setNotifyStates(null);
        }
    }

    /**
     * Helper method that renders the page.
     */
    protected void myRender(PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        String previousAction = request.getParameter("event");

        JobCreateNotifSegment jobCreateNotifSegmentBean = (JobCreateNotifSegment) pageSegmentContext
                .getPageSegmentBean();

        // The job bean representing the currently-being-edited job
        JobCreateNotifBean jnb = jobCreateNotifSegmentBean.getJobCreateNotifBean();

        //
        // Check the job states the user has chosen for notification.
        //
        NotifyStates notifyStates = jnb.getNotifyStates();
        // Each stored state code sets the matching "...Selected" attribute to the code as text;
        // for example -5 sets completedSelected to "-5". Codes other than -1, -2, -4, -5 and -6
        // set nothing.
        if (notifyStates != null && notifyStates.getStatesToNotify() != null) {
            int[] states = notifyStates.getStatesToNotify();
            for (int i = 0; i < states.length; ++i) {
                if (states[i] == -1) {
                    pageSegmentContext.setAttribute("scheduledSelected", Integer
                            .toString(states[i]));
                } else if (states[i] == -2) {
                    pageSegmentContext
                            .setAttribute("runningSelected", Integer.toString(states[i]));
                } else if (states[i] == -6) {
                    pageSegmentContext.setAttribute("suspendedSelected", Integer
                            .toString(states[i]));
                } else if (states[i] == -5) {
                    pageSegmentContext.setAttribute("completedSelected", Integer
                            .toString(states[i]));
                } else if (states[i] == -4) {
                    pageSegmentContext
                            .setAttribute("problemsSelected", Integer.toString(states[i]));
                }
            }
        }

        // Job creator should be allowed to modify the notifications
        FlagsBean flagsBean = jobCreateNotifSegmentBean.getFlagsBean();
        // Notifications are disabled in view mode (access page mode 1) or when the user type is
        // not "owner".
        if ((flagsBean != null && DisplayFlags.getDisplayFlags(flagsBean).getAccessPageMode() == 1)
                || !isNotificationModifiable(flagsBean)) {
            pageSegmentContext.setAttribute("notifDisabled", Boolean.TRUE);
        }

        // Load the jobs resource bundle for the request
        NLSUtil.getBundle(JobsResource.class.getName(), request);
        // A viewer who is not the job owner sees a message and cannot edit notifications, whatever
        // was decided above.
        if (jnb.getJobOwner() != null && !jnb.getJobOwner().equals(jnb.getUsername())) {
            pageSegmentContext.setAttribute("displayNonJobOwnerMessage", java.lang.Boolean.TRUE);
            pageSegmentContext.setAttribute("notifDisabled", java.lang.Boolean.TRUE);
        } else {
            // Set the flag explicitly so the JSP does not see a null value
            pageSegmentContext.setAttribute("displayNonJobOwnerMessage", java.lang.Boolean.FALSE);
        }

        // For the owner, having no e-mail addresses or no schedules disables notifications; the
        // matching "display...Message" attribute is then left unset rather than set to FALSE.
        if (jnb.getJobOwner() != null && jnb.getJobOwner().equals(jnb.getUsername())) {
            if (jnb.getEmailAddressCount() > 0) {
                pageSegmentContext.setAttribute("displayNoEMailMessage", java.lang.Boolean.FALSE);
            } else {
                pageSegmentContext.setAttribute("notifDisabled", java.lang.Boolean.TRUE);
            }
            if (jnb.getScheduleCount() > 0) {
                pageSegmentContext.setAttribute("displayNoScheduleMessage", java.lang.Boolean.FALSE);
            } else {
                pageSegmentContext.setAttribute("notifDisabled", Boolean.TRUE);
            }
        } else {
            pageSegmentContext.setAttribute("displayNoScheduleMessage", java.lang.Boolean.FALSE);
            pageSegmentContext.setAttribute("displayNoEMailMessage", java.lang.Boolean.FALSE);
        }

        // Links to the preference pages where the user can add schedules and e-mail addresses.
        String notifSchedulePage = ServletUtil.getServletContextPath(request, "pref/schedule");
        String notifGeneralPage = ServletUtil.getServletContextPath(request, "pref/userPreferences");

        pageSegmentContext.setAttribute("notifGeneralPagePath", notifGeneralPage);
        pageSegmentContext.setAttribute("notifSchedulePagePath", notifSchedulePage);

        // The JSP reads every attribute set above, so this must remain the last step.
        pageSegmentContext.setFileName("jobs/main/jobCreateNotif.jsp");
    }

    /**
     * Only the user type "owner" may change notifications; any other value, including a different
     * case, returns false.
     */
    private boolean isNotificationModifiable(FlagsBean flagsBean)
    {
        boolean isModifiable = false;
        if (flagsBean != null && "owner".equals(flagsBean.getUserType())) {
            isModifiable = true;
        }
        return isModifiable;
    }
}
