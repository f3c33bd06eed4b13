/*
 * Provides a named folder node whose name serves as its tooltip and both labels. Observers attach,
 * detach and are notified through an IdeSubject the folder owns, with each of these calls
 * synchronized on the folder itself.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.DefaultFolder;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;

public abstract class DesignerSubjectFolder extends DefaultFolder implements Subject
{
    private String mName;
    private IdeSubject mSubject;

    private void initSubject()
    {
        mSubject = new IdeSubject();
    }

    /**
     * The subject is created before the name is set, so the observer methods always find it in
     * place once construction finishes.
     */
    public DesignerSubjectFolder(String name)
    {
    	initSubject();
        mName = name;
    }

    public String getToolTipText()
    {
        return getName();
    }

    public String getLongLabel()
    {
        return getName();
    }

    public String getShortLabel()
    {
        return getName();
    }

    public String getName()
    {
        return mName;
    }

	/**
	 * Changing the name alone sends no notification to attached observers.
	 */
	public void setName(String name) {
		mName = name;
    }

    public Attributes getAttributes()
    {
        return DefaultAttributes.EMPTY_ATTRIBUTES;
    }

    public synchronized void attach(Observer observer)
    {
    	mSubject.attach(observer);
    }

    public synchronized void detach(Observer observer)
    {
    	mSubject.detach(observer);
    }

    public synchronized void notifyObservers(Object observed, UpdateMessage change)
    {
    	mSubject.notifyObservers(observed, change);
    }
}
