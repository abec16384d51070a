package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.KennwertIO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Maske zum Darstellen und Bearbeiten der Projektkennwerte.
 */
public class KennwerteMaske extends AbstraktMaske
{
   /** Identifiziert die Maske */
   public static final String ID_MASKE = "KennwerteMaske"; //$NON-NLS-1$

   /** Bezeichnung des Kapitalwerts */
   private Label m_BezeichnungKapitalwert;
   /** Bezeichnung des Kapitalwerts (Haushaltswirksam)*/
   private Label m_BezeichnungKapitalwertHW;
   /** Bezeichnung des Kapitalwerts (Nicht haushaltswirksam)*/
   private Label m_BezeichnungKapitalwertNH;
   /** Bezeichnung des Risiko-Kapitalwert */
   private Label m_BezeichnungRisikoKapitalwert;
   /** Bezeichnung des Stablitätswerts */
   private Label m_BezeichnungStabilitaetswert;

   /** Enthält den Kapitalwert */
   private FliessZahlEingabeFeld m_Kapitalwert;
   /** Enthält den Kapitalwert (Haushaltswirksam) */
   private FliessZahlEingabeFeld m_KapitalwertHW;
   /** Enthält den Kapitalwert (Nicht haushaltswirksam) */
   private FliessZahlEingabeFeld m_KapitalwertNH;
   /** Enthält den Risiko-Kapitalwert */
   private FliessZahlEingabeFeld m_RisikoKapitalwert;
   /** Enthält die Auswahl der qualitativen Kennzahlen */
   private QualitativerKennwertAuswahlMaske m_QualitativeKennwerte;
   /** Enthält die haushaltswirksamen Beträge */
   private HaushaltswirksameBetraegeMaske m_HaushaltswirksameBetraege;

   /**
    * Erzeugt eine Maske zur Bearbeitung eines Kennwerts.
    * 
    * @param elternKomposite Das Eltern-Komposite
    */
   public KennwerteMaske(Composite elternKomposite)
   {
      // Passes false as the third argument, so this mask is built read-only; the amount fields
      // below are created the same way regardless of the caller.
      super(ID_MASKE, elternKomposite, false);
      holenLayout().numColumns = 2;

      hinzufuegenUeberschrift(2, TextePV.holenText("KennwerteMaske.MonetaereKennwerte")); //$NON-NLS-1$
      // Labels start empty because the names of the monetary values come from the data;
      // setzenKennwerte fills them in, one label per amount field.
      m_BezeichnungKapitalwert = hinzufuegenBeschriftung(1,""); //$NON-NLS-1$
      m_Kapitalwert = hinzufuegenBetragsfeld(1, true);

      m_BezeichnungKapitalwertHW = hinzufuegenBeschriftung(1,""); //$NON-NLS-1$
      m_KapitalwertHW = hinzufuegenBetragsfeld(1, true);

      m_BezeichnungKapitalwertNH = hinzufuegenBeschriftung(1,""); //$NON-NLS-1$
      m_KapitalwertNH = hinzufuegenBetragsfeld(1, true);
      
      m_BezeichnungRisikoKapitalwert = hinzufuegenBeschriftung(1, ""); //$NON-NLS-1$
      m_RisikoKapitalwert = hinzufuegenBetragsfeld(1, true);

      hinzufuegenUeberschrift(2, TextePV.holenText("KennwerteMaske.QualitativeKennwerte")); //$NON-NLS-1$
      m_QualitativeKennwerte = new QualitativerKennwertAuswahlMaske(this);
      hinzufuegenKomposite(2, m_QualitativeKennwerte);

      hinzufuegenUeberschrift(2, TextePV.holenText("KennwerteMaske.HaushaltswirksameBetraege")); //$NON-NLS-1$
      m_HaushaltswirksameBetraege = new HaushaltswirksameBetraegeMaske(this);
      hinzufuegenKomposite(2, m_HaushaltswirksameBetraege);
   }

   /**
    * Setzt die dargestellten Kennzahlen.
    * 
    * @param kennwerte Die darzustellenden Kennzahlen. Mögliches <code>null</code>-Argument
    *           setzt die Eingabefelder zurück.
    * @param projekt Das zugrunde liegende Projekt
    * @param kriterien Die Projektkriterien
    * @param katalog Der Kriterienkatalog
    */
   public void setzenKennwerte(KatalogWO katalog, ProjektWO projekt,
      ProjektkriteriumWOListe kriterien, KennwertIOListe kennwerte)
   {
      // A null list clears every label, every amount field and both sub-masks, so nothing from an
      // earlier project stays on screen.
      if(kennwerte==null)
      {
         m_BezeichnungKapitalwert.setText(""); //$NON-NLS-1$
         m_BezeichnungKapitalwertHW.setText(""); //$NON-NLS-1$
         m_BezeichnungKapitalwertNH.setText(""); //$NON-NLS-1$
         m_BezeichnungRisikoKapitalwert.setText(""); //$NON-NLS-1$

         m_Kapitalwert.setzenText(""); //$NON-NLS-1$
         m_KapitalwertHW.setzenText(""); //$NON-NLS-1$
         m_KapitalwertNH.setzenText(""); //$NON-NLS-1$
         m_RisikoKapitalwert.setzenText(""); //$NON-NLS-1$

         m_QualitativeKennwerte.setzenKennwerte(null);
         m_HaushaltswirksameBetraege.setzenDaten(null, null, null);
      }
      else
      {
         KennwertIO kennwert =
            kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERT);
         // A value missing from the list leaves its label and field unchanged, so old content can
         // remain if a second list lacks an entry the first one had.
         if(kennwert!=null)
         {
            m_BezeichnungKapitalwert.setText(kennwert.holenBezeichnung());
            m_Kapitalwert.setzenZahl(kennwert.holenWert());
         }
         kennwert = kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERTHW);
         if(kennwert!=null)
         {
            m_BezeichnungKapitalwertHW.setText(kennwert.holenBezeichnung());
            m_KapitalwertHW.setzenZahl(kennwert.holenWert());
         }
         kennwert = kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERTNH);
         if(kennwert!=null)
         {
            m_BezeichnungKapitalwertNH.setText(kennwert.holenBezeichnung());
            m_KapitalwertNH.setzenZahl(kennwert.holenWert());
         }
         kennwert =
            kennwerte.holenMonetaerenKennwert(KennwertIO.RISIKOKAPITALWERT);
         if(kennwert!=null)
         {
            m_BezeichnungRisikoKapitalwert.setText(kennwert.holenBezeichnung());
            m_RisikoKapitalwert.setzenZahl(kennwert.holenWert());
         }

         m_QualitativeKennwerte.setzenKennwerte(
            kennwerte.holenQualitativeKennwerte());
         // The sub-mask takes catalogue, project and criteria rather than the list of values; in
         // the null branch all three are passed as null.
         m_HaushaltswirksameBetraege.setzenDaten(katalog, projekt, kriterien);
         // The labels and sub-masks may now hold text of a different length, so the layout is
         // recalculated. The null branch does not do this.
         layout();
      }
   }
}
