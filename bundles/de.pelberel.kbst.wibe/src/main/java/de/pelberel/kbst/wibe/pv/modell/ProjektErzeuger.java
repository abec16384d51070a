/*
 * Builds and validates a project. Setters write into one held ProjektWO, which is either fresh or
 * a clone taken by setzenProjekt. erzeugenProjekt and aendernProjekt then run the checks in a
 * fixed order and return the held object. Creation also checks the name against all stored
 * projects. Changing requires an ID and skips the name check. Each check throws at the first
 * violation, so later checks do not run.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.ausnahmen.BasisjahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.StartdatumNichtVorEndedatumAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.jface.util.Assert;

class ProjektErzeuger implements IProjektErzeuger {

	// Das Objekt das aufgebaut bzw. erzeugt werden soll.
	private ProjektWO m_Projekt = new ProjektWO();
	
	
	/*
	 * Prueft ob die Jahresangabe korrekt ist.
	 * @param jahr Das Jahr das zu pruefen ist.
	 */
	private void pruefenJahresZahl(int jahr) throws JahresZahlUngueltigAusnahme{
		// Both bounds are exclusive: 1901 to 2999 pass, while 1900 and 3000 throw.
		if (jahr > 1900 && jahr < 3000) 
			return;
		
		throw new JahresZahlUngueltigAusnahme(jahr);	
	}
	
	
	/*
	 * Prueft ob das uebergebene Datum korrekt ist.
	 * @param datum Das Datum das zu pruefen ist.
	 */
	private void pruefenJahresZahl(Date datum) throws JahresZahlUngueltigAusnahme{
		// A null date passes without a check, and only the calendar year is tested, in the default
		// time zone.
		if (datum != null) {
			int jahr = 0;
			Calendar c = Calendar.getInstance();
			c.setTime(datum);
			jahr = c.get(Calendar.YEAR);
			pruefenJahresZahl(jahr);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenProjekt(de.pelberel.kbst.wibe.pv.modell.ProjektWO)
	 */
	public void setzenProjekt( ProjektWO projekt) {
		// Replaces everything set so far with the result of projekt.clone(). Later setter calls
		// therefore act on that clone, not on the caller's object.
		m_Projekt = (ProjektWO)projekt.clone();		
	}	
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenKriterienkatalog(de.pelberel.kbst.wibe.kv.modell.KatalogIO)
	 */
	public void setzenKriterienkatalog(KatalogIO katalogInfo) {
		// Like the setters below, this stores the value without any check; validation happens only
		// in the pruefen methods.
		m_Projekt.setzenKatalogInfo(katalogInfo);	
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenName(java.lang.String)
	 */
	public void setzenName(String name) {
		m_Projekt.setzenName(name);
		
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenBezeichnung(java.lang.String)
	 */
	public void setzenBezeichnung(String bezeichnung){
		m_Projekt.setzenBezeichnung(bezeichnung);
	}

	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenAnlagedatum(java.util.Date)
	 */
	public void setzenAnlagedatum(Date anlagedatum){
		m_Projekt.setzenAnlagedatum(anlagedatum);	
	}

	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenProjektstart(java.util.Date)
	 */
	public void setzenProjektstart(Date projektstart){
		m_Projekt.setzenProjektstart(projektstart);
	}

	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenProjektende(java.util.Date)
	 */
	public void setzenProjektende(Date projektende){
		m_Projekt.setzenProjektende(projektende);	
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenBasisjahr(java.lang.Integer)
	 */
	public void setzenBasisjahr(Integer basisjahr){
		m_Projekt.setzenBasisjahr(basisjahr);
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenBerechnungsjahre(java.lang.Integer)
	 */
	public void setzenBerechnungsjahre(Integer berechnungsjahre){
		m_Projekt.setzenBerechnungsjahre(berechnungsjahre);
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenNutzungsdauer(java.lang.Integer)
	 */
	public void setzenNutzungsdauer(Integer nutzungsdauer) {
		m_Projekt.setzenNutzungsdauer(nutzungsdauer);	
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenZinssatz(java.math.BigDecimal)
	 */
	public void setzenZinssatz(BigDecimal zinssatz) {
		m_Projekt.setzenZinssatz(zinssatz);	
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenAbzinsung(java.lang.Boolean)
	 */
	public void setzenAbzinsung(Boolean abzinsung) {
		m_Projekt.setzenAbzinsung(abzinsung);
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenBearbeiter(java.lang.String)
	 */
	public void setzenBearbeiter(String bearbeiter){
		m_Projekt.setzenBearbeiter(bearbeiter);
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenProjektleiter(java.lang.String)
	 */
	public void setzenProjektleiter(String projektleiter){
		m_Projekt.setzenProjektleiter(projektleiter);
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenProjektattribute(de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe)
	 */
	public void setzenProjektattribute(ProjektattributWOListe liste) {
		m_Projekt.setzenProjektattribute(liste);
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenNotizId(java.lang.Integer)
	 */
	public void setzenNotizId(Integer notizId) {
		m_Projekt.setzenNotizId(notizId);
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#setzenAktuelleVersion(de.pelberel.kbst.wibe.pv.modell.VersionWO)
	 */
	public void setzenAktuelleVersion(VersionWO version) {
		m_Projekt.setzenAktuelleVersion(version);
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#pruefenProjektNameVorhanden()
	 */
	public void pruefenProjektNameVorhanden()  
	throws 
		ProjektNameVorhandenAusnahme,
		KatalogNichtVorhandenAusnahme,
		BenutzerNichtVorhandenAusnahme,
		DatenbanktreiberNichtVorhandenAusnahme,
		DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme
	{
		// Reads every stored project's info through the model factory, so this check can fail with
		// the database and catalog exceptions declared above.
		ProjektIOListe liste = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektInfoListe();
	
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			ProjektIO projekt = liste.holenProjektInfo(i);
			
			Assert.isNotNull(projekt, getClass() + ":pruefenProjektNameVorhanden:projekt");
			String name = projekt.holenName();
			Assert.isNotNull(name, getClass() + ":pruefenProjektNameVorhanden:name");
			// Exact, case-sensitive comparison; "Plan" and "plan" count as different names. If the
			// held name is null, equals is false and no clash is reported.
			if (name.equals(m_Projekt.holenName()))
				throw new ProjektNameVorhandenAusnahme(m_Projekt.holenName());
		}
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#pruefenJahreszahlen()
	 */
	public void pruefenJahreszahlen() throws JahresZahlUngueltigAusnahme {
		// Each of the three dates is checked independently; null dates are skipped.
		pruefenJahresZahl(m_Projekt.holenAnlagedatum());
		pruefenJahresZahl(m_Projekt.holenProjektstart());
		pruefenJahresZahl(m_Projekt.holenProjektende());
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#pruefenStartDatumVorEndeDatum()
	 */
	public void pruefenStartDatumVorEndeDatum() throws StartdatumNichtVorEndedatumAusnahme {
		// Throws only when both dates are set and the start is strictly later. Equal times are
		// accepted.
		if (	(m_Projekt.holenProjektstart() !=null) 
				&& (m_Projekt.holenProjektende() != null)
		  	    && m_Projekt.holenProjektstart().getTime() > m_Projekt.holenProjektende().getTime()
		)
		{
			DateFormat df = DateFormat.getDateInstance();
			throw new StartdatumNichtVorEndedatumAusnahme(
				df.format( m_Projekt.holenProjektstart()) + " : " + df.format(m_Projekt.holenProjektende())
			);
		}
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#pruefenBasisjahr()
	 */
	public void pruefenBasisjahr() throws BasisjahrUngueltigAusnahme, JahresZahlUngueltigAusnahme {
		int basisjahr = m_Projekt.holenBasisjahr();
		// The year range check runs before the project-window check, so for example 1850 fails
		// with JahresZahlUngueltigAusnahme.
		pruefenJahresZahl(basisjahr);
		Calendar start = new GregorianCalendar();
		// Both start and end dates must be set here, since each goes through Calendar.setTime.
		start.setTime(m_Projekt.holenProjektstart());
		Calendar ende = new GregorianCalendar();
		ende.setTime(m_Projekt.holenProjektende());
		if (start != null && ende != null) {
			// The window reaches one year before the start year. For example, with a start in 2005
			// and an end in 2008, base years 2004 to 2008 pass and 2009 throws.
			int startjahr = start.get(Calendar.YEAR) - 1;
			int endejahr = ende.get(Calendar.YEAR);;
			if (basisjahr < startjahr || basisjahr > endejahr){ 
				DateFormat df = DateFormat.getDateInstance();
				throw new BasisjahrUngueltigAusnahme( 
					 df.format(m_Projekt.holenProjektstart())
					 + "<="
					 + basisjahr
					 + "<="
					 + df.format(m_Projekt.holenProjektende())
				);
			}	
		}
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#pruefenVersionVorhanden()
	 */
	public void pruefenVersionVorhanden() throws VersionNichtGesetztAusnahme {
		// Fails when no current version has been set on the project.
		if (m_Projekt.holenAktuelleVersion() == null)
			throw new VersionNichtGesetztAusnahme(getClass().getName());
		
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#erzeugenProjekt()
	 */
	public ProjektWO erzeugenProjekt() 
	throws 
		StartdatumNichtVorEndedatumAusnahme, 
		BasisjahrUngueltigAusnahme, 
		FeldNichtGefuelltAusnahme,
		VersionNichtGesetztAusnahme,
		JahresZahlUngueltigAusnahme,
		ProjektNameVorhandenAusnahme,
		KatalogNichtVorhandenAusnahme,
		BenutzerNichtVorhandenAusnahme,
		DatenbanktreiberNichtVorhandenAusnahme,
		DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme
	{
		// The name check, which needs database access, runs before the purely local date and
		// version checks.
		pruefenProjektNameVorhanden();
		pruefenJahreszahlen();
		pruefenStartDatumVorEndeDatum();
		pruefenBasisjahr();
		pruefenVersionVorhanden();			
		
		// Returns the held instance, not a copy, so later setter calls on this builder change the
		// returned project.
		return m_Projekt;		
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger#aendernProjekt()
	 */
	public ProjektWO aendernProjekt() 
	throws 
		StartdatumNichtVorEndedatumAusnahme, 
		BasisjahrUngueltigAusnahme,
		JahresZahlUngueltigAusnahme
	{
		// Only valid for a project already stored under an ID. Unlike erzeugenProjekt, no name
		// uniqueness check runs here.
		Assert.isNotNull(
			m_Projekt.holenID(), 
			getClass() + ":aendernProjekt:id==null"
		);
	
		pruefenJahreszahlen();
		pruefenStartDatumVorEndeDatum();
		pruefenBasisjahr();
		pruefenVersionVorhanden();
		return m_Projekt;
	}
}
