/*
 * Builds the project-management actions for a workbench window from a fixed set of factory
 * constants, each an anonymous subclass of this abstract class holding its own action ID. A caller
 * picks a constant and calls erzeugen with the window. The override asserts the window is
 * non-null, constructs its concrete action with that window, stamps it with the constant's ID from
 * holenID, and sets its label from TextePV under a per-action key. Because the constructor is
 * private, only anonymous classes declared in this class body can extend it, so the constants
 * below are the complete set. The two criteria factories also set a tooltip and enabled and
 * disabled icons built from URLs under Einschub.holenURL().
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Enthaelt die Methode zum Erzeugen von Projektverwaltungsaktionen (evt. auch: Fabrikmethode).
 * 
 */
public abstract class ProjektverwaltungAktionenFabrik {
	
	/**
	 * Die ID der Aktion, die von dieser Fabrik erzeugt wird.
	 */
    private String m_AktionenID;

    /**
     * Der Konstruktor erzeugt eine neue Instanz von
     * ProjektverwaltungAktionenFabrik.
     * 
     * @param id Die ID der zu erzeugenden Aktion.
     */
    private ProjektverwaltungAktionenFabrik(String id) {
        // The ID is set only here and never reassigned in this class, so each constant keeps the
        // same ID for its whole life. The constants are shared static instances, and this ID is
        // the only state they hold.
        m_AktionenID = id;
    }
    
    /**
     * Liefert die ID der Aktion, die von dieser Fabrik erzeugt wird.
     * 
     * @return String Die ID der Aktion
     */
    public String holenID() {
        // Each override of erzeugen uses this to stamp the ID given to the constructor of that
        // constant onto the action it builds. For example, PROJEKTNEU always returns "projektneu".
        return m_AktionenID;
    }

    /**
     * Erzeugt eine Aktion und weist ihr eine ID zu. Die Methode muss von jedem
     * KonkretenProdukt ueberschrieben werden.
     * 
     * @param fenster Das Hauptfenster.
     * @return BasisAktion Die erzeugte Aktion.
     * @throws BenutzerNichtAngemeldetAusnahme Der Benutzer ist nicht angemeldet.
     */
    public abstract BasisAktion erzeugen(IWorkbenchWindow fenster)
            throws BenutzerNichtAngemeldetAusnahme;

    // Konkrete Produkte

    /**
     * Die ProjektNeuAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTNEU = new ProjektverwaltungAktionenFabrik(
            "projektneu") {

        // Each call builds a new ProjektNeuAktion, so repeated calls on the shared constant never
        // hand out the same action object twice. A BenutzerNichtAngemeldetAusnahme from the
        // action's constructor passes straight through to the caller.
        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            // JFace Assert.isNotNull throws an AssertionFailedException when the window is null,
            // so no action is built without a window. getClass() here is the anonymous subclass,
            // and it goes into the failure message together with the method and parameter name.
            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // The action receives the window in its constructor, so the window must be checked
            // before this line.
            ProjektNeuAktion aktion = new ProjektNeuAktion(fenster);
            // The action ID comes from the factory constant, not from the action class, so two
            // constants could give the same action class different IDs.
            aktion.setzenID(holenID());
            // The text key ("ProjektNeu") is a separate string from the action ID ("projektneu").
            // Changing one does not change the other.
            aktion.setText(TextePV.holenText("ProjektNeu"));           
            return aktion;
        }
    };
    
    /**
     * Die AttributNeuAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTATTRIBUTNEU = new ProjektverwaltungAktionenFabrik(
            "projektattributneu") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            // Same pattern as PROJEKTNEU: a null window fails here before AttributNeuAktion is
            // constructed.
            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            AttributNeuAktion aktion = new AttributNeuAktion(fenster);
            aktion.setzenID(holenID());
            // The label key is "ProjektattributNeu", while the ID passed to the constructor is
            // "projektattributneu". Both must be edited if this action is renamed.
            aktion.setText(TextePV.holenText("ProjektattributNeu"));           
            return aktion;
        }
    };
    
    /**
     * Die VersionNeuAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik VERSIONNEU = new ProjektverwaltungAktionenFabrik(
            "versionneu") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // Version creation follows the same steps: assert, construct with the window, set the
            // ID, set the label.
            VersionNeuAktion aktion = new VersionNeuAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("VersionNeu"));           
            return aktion;
        }
    };
    
    /**
     * Die AlternativeNeuAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik ALTERNATIVENEU = new ProjektverwaltungAktionenFabrik(
            "alternativeneu") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            AlternativeNeuAktion aktion = new AlternativeNeuAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("AlternativeNeu"));           
            return aktion;
        }
    };
    
    /**
     * Die ProjektOeffnenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTOEFFNEN= new ProjektverwaltungAktionenFabrik(
            "projektoeffnen"){

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // The blank line before return leaves no extra step. This factory sets only the ID and
            // the label, like the others without icons.
            ProjektOeffnenAktion aktion = new ProjektOeffnenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektOeffnen"));           
            
            return aktion;
        }
    };
    
    /**
     * Die ProjektSchliessenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTSCHLIESSEN = new ProjektverwaltungAktionenFabrik(
            "projektschliessen") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            ProjektSchliessenAktion aktion = new ProjektSchliessenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektSchliessen"));           
    
            return aktion;
        }
    };
    
    /**
     * Die ProjektLoeschenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTLOESCHEN = new ProjektverwaltungAktionenFabrik(
            "projektloeschen") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // The same four-step pattern as above: the label key "ProjektLoeschen" is resolved
            // through TextePV at build time, not when the action runs.
            ProjektLoeschenAktion aktion = new ProjektLoeschenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektLoeschen"));           
            return aktion;
        }
    };
    
    /**
     * Die AttributLoeschenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTATTRIBUTLOESCHEN = new ProjektverwaltungAktionenFabrik(
            "projektattributloeschen") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            AttributLoeschenAktion aktion = new AttributLoeschenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektattributLoeschen"));          
            return aktion;
        }
    };
    
    /**
     * Die VersionLoeschenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik VERSIONLOESCHEN = new ProjektverwaltungAktionenFabrik(
            "versionloeschen") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // Builds the VersionLoeschenAktion, whose constructor passes the window on to
            // BasisAktion together with ProjektPerspektive.holenId().
            VersionLoeschenAktion aktion = new VersionLoeschenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("VersionLoeschen"));          
            return aktion;
        }
    };
    
    /**
     * Die AlternativeLoeschenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik ALTERNATIVELOESCHEN = new ProjektverwaltungAktionenFabrik(
            "alternativeloeschen") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            AlternativeLoeschenAktion aktion = new AlternativeLoeschenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("AlternativeLoeschen"));          
            return aktion;
        }
    };
    
    /**
     * Die ProjektSpeichernAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTSPEICHERN = new ProjektverwaltungAktionenFabrik(
            "projektspeichern") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // Saving follows the plain pattern: no tooltip or icon is set, so any image comes only
            // from what ProjektSpeichernAktion sets itself.
            ProjektSpeichernAktion aktion = new ProjektSpeichernAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektSpeichern"));          
            return aktion;
        }
    };
    
    /**
     * Die ProjektKopierenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTSPEICHERNUNTER = new ProjektverwaltungAktionenFabrik(
            "projektspeichernunter") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
            
            // The constant is named PROJEKTSPEICHERNUNTER with ID "projektspeichernunter", but the
            // action built is a ProjektKopierenAktion. Its label key is "ProjektSpeichernUnter".
            ProjektKopierenAktion aktion = new ProjektKopierenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektSpeichernUnter"));           
            return aktion;
        }
    };
    
    /**
     * Die ProjektNotizBearbeitenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTNOTIZBEARBEITEN = new ProjektverwaltungAktionenFabrik(
            "projektnotizbearbeiten") {

        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            ProjektNotizBearbeitenAktion aktion = new ProjektNotizBearbeitenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektnotizBearbeiten"));           
            return aktion;
        }
    };
    
    /**
     * Die ProjektkopfdatenBearbeitenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTKOPFDATENBEARBEITEN= new ProjektverwaltungAktionenFabrik(
            "projektkopfdatenbearbeiten"){         
        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // The action built is ProjektkopfdatenBearbeitenAktion, and its label key is
            // "ProjektkopfdatenBearbeiten".
            ProjektkopfdatenBearbeitenAktion aktion = new ProjektkopfdatenBearbeitenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektkopfdatenBearbeiten"));           
    
            return aktion;
        }
    };
    
    /**
     * Die AttributeBearbeitenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTATTRIBUTEBEARBEITEN= new ProjektverwaltungAktionenFabrik(
            "projektattributebearbeiten"){
        	
        public BasisAktion erzeugen(IWorkbenchWindow fenster)
                throws BenutzerNichtAngemeldetAusnahme {

            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

            // The action class is AttributeBearbeitenAktion, while the ID and the label key use
            // the prefix "projektattribute". Lookups by ID must use the literal string passed to
            // the constructor above.
            AttributeBearbeitenAktion aktion = new AttributeBearbeitenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TextePV.holenText("ProjektattributeBearbeiten"));           

            return aktion;
            }
    };
    
    /**
     * Die KriterienAuswahlBearbeitenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTKRITERIENBEARBEITEN= new ProjektverwaltungAktionenFabrik(
            "projekkriterienbearbeiten"){
    	 // Unlike the plain factories, this one also sets a tooltip and two icons, so the action
    	 // can show up with images where it is placed.
    	 public BasisAktion erzeugen(IWorkbenchWindow fenster)
         throws BenutzerNichtAngemeldetAusnahme {

         Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // The ID used is the literal "projekkriterienbearbeiten" given to the constructor above,
        // exactly as written.
        KriterienAuswahlBearbeitenAktion aktion = new KriterienAuswahlBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("ProjektkriterienBearbeiten"));           
        // The tooltip reuses the same TextePV key as the label, so both show the same text.
        aktion.setToolTipText(TextePV.holenText("ProjektkriterienBearbeiten"));
        
      //IconZeugs
    	URL url = null;
    	// Both URLs start as null. If building the first URL throws, both stay null; if only the
    	// second throws, url is set and durl stays null.
    	URL durl = null;
    	
		// Each URL is the value of Einschub.holenURL() followed by a fixed relative path. The
		// etool16 file goes to the normal image, and the dtool16 file goes to the disabled image.
		try {
			url = new URL(Einschub.holenURL() + "/icons/etool16/auswaehlen.gif");
			durl = new URL(Einschub.holenURL() + "/icons/dtool16/auswaehlen.gif"); 
		} 
		catch (MalformedURLException e) {
			// The MalformedURLException is passed to Protokollierung with the Einschub instance
			// and is not rethrown. The method goes on and still returns the action.
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}
		
		// Whatever url and durl hold after the try block, including null, is passed on to
		// ImageDescriptor.createFromURL.
		ImageDescriptor aktivIcon = ImageDescriptor.createFromURL(url); 
		ImageDescriptor deaktivIcon = ImageDescriptor.createFromURL(durl);
	
		// The first descriptor becomes the normal image, and the second is used while the action
		// is disabled.
		aktion.setImageDescriptor(aktivIcon);
		aktion.setDisabledImageDescriptor(deaktivIcon);
	
		return aktion;
    	        }
    };
    
    /**
     * Die KriterienBewertenAktion wird ueber diese Subklasse erzeugt.
     * 
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTKRITERIENBEWERTEN= new ProjektverwaltungAktionenFabrik(
            "projekkriterienbewerten"){
    	 // This is a copy of the criteria-editing factory, with its own action class, label key
    	 // and icon file name (bewerten.gif instead of auswaehlen.gif).
    	 public BasisAktion erzeugen(IWorkbenchWindow fenster)
         throws BenutzerNichtAngemeldetAusnahme {

         Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        KriterienBewertenAktion aktion = new KriterienBewertenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("ProjektkriterienBewerten"));           
        // The tooltip again comes from the same key as the label, "ProjektkriterienBewerten".
        aktion.setToolTipText(TextePV.holenText("ProjektkriterienBewerten"));
        
        //IconZeugs
    	URL url = null;
    	URL durl = null;
    	
		try {
			// If holenURL plus the path does not form a valid URL, the exception is logged below
			// and the descriptors are built from whatever stayed null.
			url = new URL(Einschub.holenURL() + "/icons/etool16/bewerten.gif");
			durl = new URL(Einschub.holenURL() + "/icons/dtool16/bewerten.gif"); 
		} 
		catch (MalformedURLException e) {
			// The error is logged, and the action is still returned with its ID, label and tooltip
			// already set.
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}
		
		ImageDescriptor aktivIcon = ImageDescriptor.createFromURL(url); 
		ImageDescriptor deaktivIcon = ImageDescriptor.createFromURL(durl);
	
		// Only these two criteria factories set image descriptors. Every other factory in this
		// class leaves the images as the action classes set them.
		aktion.setImageDescriptor(aktivIcon);
		aktion.setDisabledImageDescriptor(deaktivIcon);
	
		return aktion;         
        }
    };
    
    /**
     * Die VersionsNotizBearbeitenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik VERSIONSNOTIZBEARBEITEN= new ProjektverwaltungAktionenFabrik(
            "versionsnotizbearbeiten"){
    	// From here on, the factories return to the plain pattern: assert, construct, set the ID,
    	// set the label, return.
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // Builds VersionsNotizBearbeitenAktion under the ID "versionsnotizbearbeiten".
        VersionsNotizBearbeitenAktion aktion = new VersionsNotizBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        // The label key is "VersionsnotizBearbeiten", which differs in case from the action class
        // name.
        aktion.setText(TextePV.holenText("VersionsnotizBearbeiten"));           

        return aktion;
            }
    };
    
    /**
     * Die VersionUmbenennenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTVERSIONUMBENNEN= new ProjektverwaltungAktionenFabrik(
            "projektversionumbenennen"){
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // The constant is PROJEKTVERSIONUMBENNEN, but its ID is "projektversionumbenennen" and it
        // builds VersionUmbenennenAktion.
        VersionUmbenennenAktion aktion = new VersionUmbenennenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("ProjektversionUmbenennen"));           

        return aktion;
            }
    };
    
    /**
     * Die VersionSperrenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik PROJEKTVERSIONSPERREN= new ProjektverwaltungAktionenFabrik(
            "projektversionsperren"){
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // Builds VersionSperrenAktion with the ID "projektversionsperren" and the label key
        // "ProjektversionSperren".
        VersionSperrenAktion aktion = new VersionSperrenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("ProjektversionSperren"));           

        return aktion;
            }
    };
    
    /**
     * Die AlternativenNotizBearbeitenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik ALTERNATIVENNOTIZBEARBEITEN= new ProjektverwaltungAktionenFabrik(
            "alternativennotizbearbeiten"){
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // Builds AlternativenNotizBearbeitenAktion with the label key
        // "AlternativennotizBearbeiten".
        AlternativenNotizBearbeitenAktion aktion = new AlternativenNotizBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("AlternativennotizBearbeiten"));           

        return aktion;
            }
    };
    
    /**
     * Die AlternativeUmbenennenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik ALTERNATIVEUMBENENNEN= new ProjektverwaltungAktionenFabrik(
            "alternativeumbenennen"){
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // Builds AlternativeUmbenennenAktion with the ID "alternativeumbenennen".
        AlternativeUmbenennenAktion aktion = new AlternativeUmbenennenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("AlternativeUmbenennen"));           

        return aktion;
            }
    };
    
    /**
     * Die AlternativeSperrenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik ALTERNATIVESPERREN= new ProjektverwaltungAktionenFabrik(
            "alternativesperren"){
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        // Builds AlternativeSperrenAktion with the matching ID "alternativesperren" and the label
        // key "AlternativeSperren".
        AlternativeSperrenAktion aktion = new AlternativeSperrenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TextePV.holenText("AlternativeSperren"));           

        return aktion;
            }
    };
    
    /**
     * Die MitarbeiterZuordnenAktion wird ueber diese Subklasse erzeugt.
     */
    public static final ProjektverwaltungAktionenFabrik MITARBEITERZUORDNEN= new ProjektverwaltungAktionenFabrik(
            "mitarbeiterzuordnen"){
    	// Last factory in the set. It asserts the window, builds MitarbeiterZuordnenAktion, and
    	// sets the ID "mitarbeiterzuordnen".
    	public BasisAktion erzeugen(IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {

        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");

        MitarbeiterZuordnenAktion aktion = new MitarbeiterZuordnenAktion(fenster);
        aktion.setzenID(holenID());
        // The label key "MitarbeiterZuordnen" is looked up in TextePV each time erzeugen runs.
        aktion.setText(TextePV.holenText("MitarbeiterZuordnen"));           

        // Each factory returns the concrete action typed as BasisAktion, so callers only see the
        // base type.
        return aktion;
            }
    };
    
}
