package de.pelberel.kbst.wibe.basis;

import java.util.Vector;

import org.eclipse.jface.util.Assert;

/**
 * Nachrichtensystem nach dem Observer/Observable Paradigma.
 */
public class Nachrichtenverteiler implements INachrichtenverteiler
    {
    /** Vector der Beobachter. */
    private Vector m_Beobachter = new Vector();

    /**
     * Meldet einen Beobachter an.
     * 
     * @param beobachter Beobachter
     */
    public void anmeldenBeobachter(IBeobachter beobachter)
        {
        Assert.isNotNull(beobachter,  new StringBuffer().append(getClass()).append(":anmeldenBeobachter:beobachter").toString());
        // contains uses equals, so a repeated registration is ignored and each observer is
        // notified once per message.
        if (!m_Beobachter.contains(beobachter)) m_Beobachter.add(beobachter);
        } //anmeldenBeobachter
    
    /**
     * Meldet einen Beobachter ab.
     * 
     * @param beobachter Beobachter
     */
    public void abmeldenBeobachter(IBeobachter beobachter)
        {
        Assert.isNotNull(beobachter, new StringBuffer().append(getClass()).append(":abmeldenBeobachter:beobachter").toString());
        // Removing an observer that was never registered has no effect.
        m_Beobachter.remove(beobachter);
        } //abmeldenBeobachter
    
    /**
     * Benachrichtigt alle Beobachter.
     * 
     * @param nachricht Nachricht
     * @param quelle    Quelle der Nachricht
     */
    public void benachrichtigenBeobachter(int nachricht, String quelle)
        {
        // Only the source is checked. Any int is passed on as the message.
        Assert.isNotNull(quelle, new StringBuffer().append(getClass()).append(":benachrichtigenBeobachter:name").toString());
        // size() is read on every pass, so observers added during notification are reached in the
        // same round. If an observer is removed during the round, the index is corrected so that
        // the following observer is still notified.
        for (int i = 0; i < m_Beobachter.size(); i++)
            {
            IBeobachter beobachter = (IBeobachter)m_Beobachter.get(i);
            beobachter.benachrichtigen(nachricht, quelle);
            if (i < m_Beobachter.size() && m_Beobachter.get(i) != beobachter) i--;
            }
        } //benachrichtigenBeobachter
    } //Nachrichtenverteiler
