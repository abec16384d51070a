/*
 * Creates, reads, reformats and deletes analyses and their elements through a ZugriffAnalyse that
 * shares one database connection, opened when the object is constructed. Creation draws new IDs
 * for the analysis and for each element, and stores them. It then attaches version and project
 * info to each stored element through WiBeFabrik's project information. The membership checks walk
 * from project to versions to alternatives, and ask the access layer how many analyses use each
 * alternative. The writing methods here never call gueltigsetzen or zuruecksetzen themselves;
 * callers finish a unit of work with one of them on the same instance.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.cr.modell.zugriff.ZugriffAnalyse;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import org.eclipse.jface.util.Assert;

/**
 * Package-private, so instances are created only from within this package, and each one holds the
 * connection its constructor opened.
 */
class ModellAnalyse implements IAnalyseModell, IAnalyseInformation {

    /**
     * Shared with m_zugriff, so gueltigsetzen and zuruecksetzen act on the same connection that
     * m_zugriff reads and writes through.
     */
    private Datenbankzugriff m_Datenbankzugriff = null;
    /**
     * Source of new object IDs, drawn per table name in anlegenAnalyse.
     */
    private TechnischeUnterstuetzung m_TechnischeUnterstuetzung = null;
	private ZugriffAnalyse m_zugriff;
	
	/**
	 * Standardkonstruktor
	 */
	ModellAnalyse() throws DatenbanktreiberNichtVorhandenAusnahme,
	DatenbankverbindungNichtHergestelltAusnahme,
	ZugriffVerweigertAusnahme {
	    // The connection is opened before ZugriffAnalyse is built, so the access object receives a
	    // ready connection. Any of the declared exceptions aborts construction.
	    m_Datenbankzugriff = new Datenbankzugriff();
	    m_Datenbankzugriff.oeffnenDatenbankverbindung();
	    m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
		m_zugriff = new ZugriffAnalyse(m_Datenbankzugriff);
	}	
	
	/**
	 * Anlegen der gesamten Analyse mit Elementen in der Datenbank
	 * 
	 * @param pAnalyse 
	 * @return das gespeicherte Analyseobjekt
	 */
	public AnalyseWO anlegenAnalyse(AnalyseWO pAnalyse)
	throws ProjektNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme,
	DatenbanktreiberNichtVorhandenAusnahme,
	DatenbankverbindungNichtHergestelltAusnahme,
	ZugriffVerweigertAusnahme {
	    // Fails at once on a null analysis, before any ID is drawn or anything is stored.
	    Assert.isNotNull(pAnalyse, this.getClass() + "anlegenAnalyse:analyse"); //$NON-NLS-1$
	    // The elements are taken from the input before m_zugriff.anlegenAnalyse replaces pAnalyse
	    // with the object it returns, so the loop still walks the caller's elements.
	    AnalyseelementWOListe elemente = pAnalyse.holenElemente();
	    // Neuen Analyse-ID zuweisen
        Integer neueAnalyseID = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ANALYSEN"); //$NON-NLS-1$
        pAnalyse = m_zugriff.anlegenAnalyse(neueAnalyseID, pAnalyse);
        // Holds the stored copies with their new IDs, which replace the input elements on the
        // returned analysis.
        AnalyseelementWOListe elementeNeu = new AnalyseelementWOListe();
        
        for (int i = 0; i < elemente.holenAnzahl(); i++) {
            // Each element gets its own ID and is stored under the new analysis ID. An empty
            // element list stores only the analysis record.
            Integer eID = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ANALYSEELEMENTE"); //$NON-NLS-1$
            AnalyseelementWO neu = m_zugriff.anlegenAnalyseElement(eID, neueAnalyseID, elemente.holenAnalyseelement(i));
            // The version comes from the element's alternative, and the project from that version,
            // so the returned elements carry both without a further lookup.
            VersionIO version =  WiBeFabrik.holenProjektInformation().holenVersionInfo(neu.holenAlternativeInfo().holenVersionID());
            ProjektIO projekt =  WiBeFabrik.holenProjektInformation().holenProjektInfo(version.holenProjektID());
            neu.setzenVersion(version);
            neu.setzenProjekt(projekt);
            elementeNeu.hinzufuegen(neu);
        }
        pAnalyse.setzenElemente(elementeNeu);
	    return pAnalyse;
	}

	/**
	 * Auslesen einer Analyse aus der Datenbank
	 * 
	 * @param pAnalyseId Schluesel der Analyse
	 * @return Analyse
	 */
	public AnalyseWO holenAnalyse(Integer pAnalyseId)
            throws AlternativeNichtVorhandenAusnahme,
            ProjektNichtVorhandenAusnahme, 
            VersionNichtVorhandenAusnahme,
            AnalyseNichtGefundenAusnahme,
            KatalogNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme {
        Assert.isNotNull(pAnalyseId, this.getClass() + "holenAnalyse:analyseId"); //$NON-NLS-1$
        // The header is read first because lesenAnalyseelemente takes the analysis object just
        // read.
        AnalyseWO analyse  = m_zugriff.lesenAnalyse(pAnalyseId);
        AnalyseelementWOListe elemente = m_zugriff.lesenAnalyseelemente(analyse);
        analyse.setzenElemente(elemente);
        return analyse;
	}
	
	/**
	 * Lesen der Liste von Analyseinformationen
	 * 
	 * @return Liste von Analyseinformationen
	 */
	public AnalysenIOListe holenAnalysenInfoListe() {
	    return m_zugriff.holenAnalysenInfoListe();
	}
	
	/**
	 * Löschen der Analyse
	 * 
	 * @param pAnalyse Analyse
	 */
	public void loeschenAnalyse(AnalyseWO pAnalyse)
	throws DatensatzGeloeschtAusnahme,
	DatensatzGeaendertAusnahme {
	    // The analysis record is deleted before its elements. If the first call throws
	    // DatensatzGeloeschtAusnahme or DatensatzGeaendertAusnahme, the element delete is skipped.
	    m_zugriff.loeschenAnalyse(pAnalyse);
	    m_zugriff.loeschenAnalyseElemente(pAnalyse);
	}
	
	/**
	 * Schreibende Aktionen in der Datenbank vorgenommen
	 */
	public void gueltigsetzen() {
        m_Datenbankzugriff.gueltigsetzenDatenbankverbindung();
	}

	/**
	 * Schreibende Aktionen in der Datenbank nicht vorgenommen
	 */
	public void zuruecksetzen() {
        m_Datenbankzugriff.zuruecksetzenDatenbankverbindung();
	}

	/**
	 * Formatieren der Analyse durch aktualisieren der Projekt- und Versionsobjekte
	 * 
	 * @param pAnalyse zu aktualisierende Analyse
	 * 
	 * @return aktualisierte Analyse
	 */
    public AnalyseWO formatierenAnalyse(AnalyseWO pAnalyse)
    throws DatensatzGeloeschtAusnahme,
    DatensatzGeaendertAusnahme,
    ProjektNichtVorhandenAusnahme,
    VersionNichtVorhandenAusnahme,
    AlternativeNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme {
        // After formatting, the elements are read again from the database and replace whatever
        // pAnalyse held, so the result shows the stored elements.
        pAnalyse = m_zugriff.formatierenAnalyse(pAnalyse);
        AnalyseelementWOListe elemente = m_zugriff.lesenAnalyseelemente(pAnalyse);
        pAnalyse.setzenElemente(elemente);
        return pAnalyse;
    }
    
    /**
     * Ueberpruefung, ob eine Analyse schon vorhanden ist
     * 
     * @param pAnalyseName Name der Analyse
     * 
     * @return true, wenn die Analyse vorhanden ist
     */
    public boolean istAnalysenameVorhanden(String pAnalyseName) {
        // Fetches the full info list on every call and compares names with exact, case-sensitive
        // String.equals, returning at the first match. An empty list gives false.
        AnalysenIOListe analysen = m_zugriff.holenAnalysenInfoListe();
        for (int i = 0; i < analysen.holenAnzahl(); i++) {
            if (analysen.holenAnalyseInfo(i).holenText().equals(pAnalyseName)) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Überprüfung, ob ein Projekt zu einer Analyse gehört.
	 * 
	 * @param pProjektId ProjektID
	 * 
	 * @return true, wenn Analyse vorhanden
	 */
    public boolean istProjektTeilEinerAnalyse(Integer pProjektId) 
    throws DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme {
        Assert.isNotNull(pProjektId, this.getClass() + "istProjektTeilEinerAnalyse:projektID"); //$NON-NLS-1$
        boolean vorhanden = false;
        VersionIO version ;
        AlternativeIO alternative ;
        
        // Every alternative of every version is queried, and the loop does not stop at a hit. The
        // number of count queries therefore equals the total number of alternatives, and the
        // result is true if any count is above zero. A project with no versions gives false.
        VersionIOListe versionen = WiBeFabrik.holenProjektInformation().holenVersionInfoListe(pProjektId);
        for (int i = 0; i < versionen.holenAnzahl(); i++) {
            version = versionen.holenVersionInfo(i);
            AlternativeIOListe alternativen = WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(version.holenID());
            for (int j = 0; j < alternativen.holenAnzahl(); j++) {
                alternative = alternativen.holenAlternativeInfo(j);
                if (m_zugriff.holenAnzahlAlternativenInAnalysen(alternative.holenID()) > 0) {
                    vorhanden = true;
                }
            }
        }
        return vorhanden;
    }

	/**
	 * Überprüfung, ob eine Version Element einer Analyse ist.
	 * 
	 * @param pVersionId VersionID
	 * 
	 * @return true, wenn Analyse vorhanden
	 */
    public boolean istVersionTeilEinerAnalyse(Integer pVersionId)
    throws DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme {
        Assert.isNotNull(pVersionId, this.getClass() + "istVersionTeilEinerAnalyse:versionID"); //$NON-NLS-1$
        boolean vorhanden = false ;
        
        // Unlike the project check, this loop stops at the first alternative that appears in an
        // analysis.
        AlternativeIOListe alternativen = WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(pVersionId);
        for (int j = 0; j < alternativen.holenAnzahl(); j++) {
            if (m_zugriff.holenAnzahlAlternativenInAnalysen(alternativen.holenAlternativeInfo(j).holenID()) > 0) {
                vorhanden = true;
                break;
            }
        }
        return vorhanden;
    }

	/**
	 * Überprüfung, ob eine Alternative Element einer Analyse ist.
	 * 
	 * @param pAlternativeId AlternativeID
	 * 
	 * @return true, wenn Analyse vorhanden
	 */
    public boolean istAlternativeTeilEinerAnalyse(Integer pAlternativeId) {
        Assert.isNotNull(pAlternativeId, this.getClass() + "istAlternativeTeilEinerAnalyse:alternativeID"); //$NON-NLS-1$
        // True exactly when the access layer reports at least one analysis containing this
        // alternative.
        if (m_zugriff.holenAnzahlAlternativenInAnalysen(pAlternativeId) > 0) {
            return true;
        } else {
            return false;
        }
    }
}
