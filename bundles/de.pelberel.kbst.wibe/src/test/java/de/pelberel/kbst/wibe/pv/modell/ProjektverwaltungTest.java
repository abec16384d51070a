/*
 * Drives the project administration end to end against a test database: creating, saving and
 * discarding projects, the checks of the project creator, header data, attributes, versions and
 * alternatives, criteria ratings, copying and deleting, and staff assignment with the project
 * visibility that follows from it. One database is set up for the whole class, and the model,
 * information and control objects are kept in static fields. Each test creates its own project
 * through Testprojekt under a name no other test uses, since the creator rejects a duplicate name.
 * Writes go through IProjektModell, and the tests read back through IProjektInformation to
 * compare.
 */
package de.pelberel.kbst.wibe.pv.modell;

import static de.pelberel.kbst.wibe.pv.modell.Testprojekt.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.hibernate.persistenz.ProjektPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.pv.IProjektInformation;
import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.BasisjahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.LetzteAlternativeInVersionAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.LetzteVersionInProjektAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.StartdatumNichtVorEndedatumAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.AlternativeAnlegenAssistent;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.AlternativeAnlegenSeite1;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Aufgaben der Projektverwaltung über IProjektModell, IProjektInformation und die ProjektverwaltungSteuerung.
 */
public class ProjektverwaltungTest
{
    private static IProjektModell m;
    private static IProjektInformation info;
    /**
     * Shared entry points: m writes, info reads, and steuerung reports and performs saving of the
     * project.
     */
    private static IProjektVerwaltung steuerung;

    @BeforeClass
    public static void einrichten() throws Exception
    {
        // Also logs in and builds the catalog that every project created here refers to.
        Testprojekt.einrichten("projekte");
        m = ProjektverwaltungModellFabrik.holenProjektModell();
        info = ProjektverwaltungModellFabrik.holenProjektInformation();
        steuerung = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung();
    }

    @Test
    public void anlegenSpeichernVerwerfen() throws Exception
    {
        ProjektWO p = anlegenProjekt("Neubau");
        // Marking the project as changed is what makes saving necessary; speichernProjekt then
        // clears the flag again.
        steuerung.setzenProjektGeaendert();
        assertTrue(steuerung.istSpeichernNotwendig());
        steuerung.speichernProjekt();
        assertFalse(steuerung.istSpeichernNotwendig());
        // Reads the persistent object directly through Hibernate to confirm that the name reached
        // the database.
        assertEquals("Neubau", ((ProjektPO) new HibernateZugriff().holeObjekt(p.holenID(), ProjektPO.class)).getName());

        // The project read back carries the values Testprojekt.anlegenProjekt sets: description,
        // base year, version, alternative and the single attribute V-1.
        ProjektWO gelesen = info.holenProjekt("Neubau");
        assertEquals("Testprojekt", gelesen.holenBezeichnung());
        assertEquals(new Integer(2027), gelesen.holenBasisjahr());
        assertEquals("Planung", gelesen.holenAktuelleVersion().holenName());
        assertEquals("Sanierung", gelesen.holenAktuelleVersion().holenAktuelleAlternative().holenName());
        assertEquals("V-1", gelesen.holenProjektattribute().holenProjektattribut(0).holenWert());

        // Verwerfen: was nicht gespeichert wurde, ist danach nicht mehr da
        ProjektWO verworfen = anlegenProjekt("Verworfen");
        // Only the project created after the last save is expected to vanish, so the Hibernate
        // lookup returns null.
        steuerung.zuruecksetzenProjekt();
        assertNull(new HibernateZugriff().holeObjekt(verworfen.holenID(), ProjektPO.class));
    }

    @Test
    public void pruefungenDesProjekterzeugers() throws Exception
    {
        // This creation succeeds, so a second creator with the same name fails in erzeugenProjekt.
        anlegenProjekt("Doppelt");
        assertThrows(ProjektNameVorhandenAusnahme.class,
                () -> erzeuger("Doppelt", datum(2027, 1, 1), datum(2030, 12, 31), 2027).erzeugenProjekt());
        // The end date lies one day before the start date.
        IProjektErzeuger e = erzeuger("Einmalig", datum(2027, 1, 1), datum(2026, 12, 31), 2027);
        assertThrows(StartdatumNichtVorEndedatumAusnahme.class, e::pruefenStartDatumVorEndeDatum);
        // Restores a valid end, so the base-year checks below test only the year.
        e.setzenProjektende(datum(2030, 12, 31));
        // With start 2027 and end 2030, 2025 lies two years before the start and 2031 after the
        // end; both are rejected.
        for (int jahr : new int[] {2025, 2031})
        {
            e.setzenBasisjahr(new Integer(jahr));
            assertThrows(BasisjahrUngueltigAusnahme.class, e::pruefenBasisjahr);
        }
        // Das Jahr vor dem Projektstart ist als Basisjahr zulässig
        e.setzenBasisjahr(new Integer(2026));
        e.pruefenBasisjahr();
    }

    @Test
    public void kopfdatenSpeichernDieAenderungszeit() throws Exception
    {
        ProjektWO p = anlegenProjekt("Kopfdaten");
        Date vorher = info.holenProjekt(p.holenID()).holenAenderungszeit();
        // The pause makes the change time written by the update strictly later than the one read
        // before it.
        Thread.sleep(50);
        // The creator is loaded with the existing project and changes only two fields;
        // aendernProjekt returns the project to store.
        IProjektErzeuger e = ProjektverwaltungModellFabrik.holenProjektErzeuger();
        e.setzenProjekt(p);
        e.setzenBezeichnung("Geändert");
        e.setzenBasisjahr(new Integer(2026));
        m.aktualisierenProjektkopfdaten(e.aendernProjekt());
        ProjektWO gelesen = info.holenProjekt(p.holenID());
        assertEquals("Geändert", gelesen.holenBezeichnung());
        assertEquals(new Integer(2026), gelesen.holenBasisjahr());
        assertTrue(gelesen.holenAenderungszeit().after(vorher));
    }

    @Test
    public void attributeAnlegenBearbeitenLoeschen() throws Exception
    {
        ProjektWO p = anlegenProjekt("Attribute");
        // A new attribute with a value; the project already has the attribute Vorhabensnummer from
        // anlegenProjekt.
        ProjektattributWO neu = new ProjektattributWO("Ansprechpartner");
        neu.setzenWert("Frau Lange");
        assertFalse(info.istProjektattributVorhanden(p, "Ansprechpartner"));
        // The returned attribute is kept because it is the one passed to loeschenProjektattribut
        // later.
        neu = m.anlegenProjektattribut(p, neu);
        assertTrue(info.istProjektattributVorhanden(p, "Ansprechpartner"));
        ProjektattributWOListe liste = info.holenProjektattributListe(p.holenID());
        // The test expects the list read back to hold the new attribute first, so position 1 is
        // the original Vorhabensnummer; that is why V-2 is the value left after the new attribute
        // is deleted.
        liste.holenProjektattribut(1).setzenWert("V-2");
        m.aktualisierenProjektattribute(liste);
        m.loeschenProjektattribut(neu);
        liste = info.holenProjektattributListe(p.holenID());
        assertEquals(1, liste.holenAnzahl());
        assertEquals("V-2", liste.holenProjektattribut(0).holenWert());
    }

    @Test
    public void versionenUndAlternativen() throws Exception
    {
        ProjektWO p = anlegenProjekt("Versionen");
        VersionWO v1 = p.holenAktuelleVersion();
        IAlternativeErzeuger ae = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
        ae.setzenVersion(v1);
        ae.setzenName("Sanierung");
        ae.setzenSperre(Boolean.FALSE);
        // Sanierung is already the alternative of this version, so the name is refused.
        assertThrows(AlternativeNameVorhandenAusnahme.class, ae::erzeugenAlternative);
        ae.setzenName("Neubau");
        AlternativeWO neubau = m.anlegenAlternative(v1, ae.erzeugenAlternative());
        // Number 2 follows the existing alternative 1.
        assertEquals(new Integer(2), neubau.holenNummer());
        // Umbenennen speichert die Version mit der angezeigten Alternative als aktueller
        v1.setzenAktuelleAlternative(neubau);
        // The version returned by the update replaces v1, so later calls use the stored state.
        v1 = m.aktualisierenVersionsname(v1, "Planung 1");
        m.aktualisierenAlternativenname(neubau, "Neubau Nord");

        // neue Version als Kopie, so wie der Versionsassistent sie anlegt
        IVersionErzeuger ve = ProjektverwaltungModellFabrik.holenVersionsErzeuger();
        ve.setzenProjekt(p);
        // The next version number is the highest so far plus one, here 2.
        ve.setzenNummer(new Integer(info.holenHoechsteVersionsnummer(p.holenID()).intValue() + 1));
        ve.setzenName("Planung 1");
        ve.setzenSperre(Boolean.FALSE);
        // Planung 1 is the name v1 was just given, so the check fails until the name changes.
        assertThrows(VersionsNameVorhandenAusnahme.class, ve::pruefenVersionsNamen);
        ve.setzenName("Bau");
        // The version creator gets an initial alternative, but the assertions below expect the
        // copy to carry the alternatives of v1.
        IAlternativeErzeuger erste = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
        erste.setzenNummer(new Integer(1));
        erste.setzenName("Alternative 1");
        erste.setzenSperre(Boolean.FALSE);
        ve.setzenAktuelleAlternative(erste.erzeugenAlternative());
        // Copies v1, with Sanierung and Neubau Nord and Neubau Nord as its current alternative,
        // into the new version.
        VersionWO v2 = m.kopierenVersion(info.holenVersionInfo(v1.holenID()), p, ve.erzeugenVersion(), false);
        assertEquals(new Integer(2), v2.holenNummer());
        assertEquals("Neubau Nord", v2.holenAktuelleAlternative().holenName());
        AlternativeIOListe kopien = info.holenAlternativenInfoListe(v2.holenID());
        assertEquals(2, kopien.holenAnzahl());
        // The two copied alternatives must keep distinct numbers.
        assertFalse(kopien.holenAlternativeInfo(0).holenNummer().equals(kopien.holenAlternativeInfo(1).holenNummer()));

        // Der Alternativenassistent legt in der gewählten, nicht aktuellen Version an und liefert diese der Aktion
        AlternativeAnlegenAssistent assistent = new AlternativeAnlegenAssistent(p);
        // addPages and createPageControls are the steps a wizard dialog performs; here they are
        // called by hand on a plain shell.
        assistent.addPages();
        Shell shell = new Shell(Display.getDefault());
        assistent.createPageControls(shell);
        // The version table is the first child of the control of the first page.
        Table versionen = (Table) ((Composite) assistent.getPage(AlternativeAnlegenSeite1.ID_SEITE).getControl())
                .getChildren()[0];
        for (TableItem zeile : versionen.getItems())
            if (((VersionIO) zeile.getData()).holenID().equals(v2.holenID())) versionen.setSelection(zeile);
        // Table.setSelection sends no selection event in SWT, so the event is fired by hand for
        // the page to take up the choice.
        versionen.notifyListeners(SWT.Selection, new Event());
        // Finishing is expected to add a third alternative to v2 and to return that version
        // through holenVersion.
        assertTrue(assistent.performFinish());
        assertEquals(v2.holenID(), assistent.holenVersion().holenID());
        assertEquals(3, info.holenAlternativenInfoListe(v2.holenID()).holenAnzahl());
        // Disposing the shell also disposes the table and the page controls created inside it.
        shell.dispose();

        // Sperren sperrt alle Alternativen, Entsperren lässt sie gesperrt
        v2.setzenSperre(Boolean.TRUE);
        v2 = m.aktualisierenVersionssperre(v2);
        // Only v1 is still unlocked, and v2 has no unlocked alternative left.
        assertEquals(1, info.holenVersionOhneSperreInfoListe(p.holenID()).holenAnzahl());
        assertEquals(0, info.holenAlternativenOhneSperreInfoListe(v2.holenID()).holenAnzahl());
        v2.setzenSperre(Boolean.FALSE);
        v2 = m.aktualisierenVersionssperre(v2);
        // Both versions count as unlocked again, while the alternative count of v2 stays 0.
        assertEquals(2, info.holenVersionOhneSperreInfoListe(p.holenID()).holenAnzahl());
        assertEquals(0, info.holenAlternativenOhneSperreInfoListe(v2.holenID()).holenAnzahl());

        // Löschen: die aktuelle Alternative geht an die verbleibende, die letzte bleibt
        Integer v1Id = v1.holenID();
        // neubau was the current alternative of v1, so deleting it is expected to leave Sanierung
        // as the current one.
        m.loeschenAlternative(neubau, v1Id);
        AlternativeWO rest = info.holenVersion(v1Id).holenAktuelleAlternative();
        assertEquals("Sanierung", rest.holenName());
        assertThrows(LetzteAlternativeInVersionAusnahme.class, () -> m.loeschenAlternative(rest, v1Id));
        // Once v2 is gone, v1 is the last version of the project and cannot be deleted.
        m.loeschenVersion(v2, p.holenID());
        assertThrows(LetzteVersionInProjektAusnahme.class, () -> m.loeschenVersion(info.holenVersion(v1Id), p.holenID()));
        assertEquals(1, info.holenVersionInfoListe(p.holenID()).holenAnzahl());
    }

    @Test
    public void kriterienBewertenKopierenUndLoeschen() throws Exception
    {
        ProjektWO p = anlegenProjekt("Bewertung");
        AlternativeWO a = p.holenAktuelleVersion().holenAktuelleAlternative();
        ProjektkriteriumWOListe k = auswaehlen(a);
        // Kosten, Nutzen, Dringlich and Vorgaben, as auswaehlen selects them.
        assertEquals(4, k.holenAnzahl());
        IMonetaereKriterienBewerter kosten = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(p,
                (MonetaeresProjektkriteriumWO) suchen(k, m_Kosten));
        // One entry for each of the three calculation years, 2027 to 2029.
        assertEquals(3, kosten.holenJahreFuerMonetaereBewertung().length);
        // The amount is passed in already negative and is read back as -1000 below.
        kosten.setzenBetragHWFuerJahr(new BigDecimal(-1000), new Integer(2027));
        kosten.setzenRisikoHWFuerJahr(new BigDecimal(10), new Integer(2027));
        // nur eines der qualitativen Kriterien wird bewertet, das andere bleibt ohne Bewertung
        ((QualitativesProjektkriteriumWO) suchen(k, m_Dringlich)).setzenBewertung(new QualitativeBewertungWO());
        ((QualitativesProjektkriteriumWO) suchen(k, m_Dringlich)).holenBewertung().setzenFaktor(new Integer(10));
        // Stores the criteria of the alternative together with both ratings in one call.
        m.aktualisierenProjektkriterien(a, k);

        ProjektkriteriumWOListe gelesen = info.holenProjektkriterienListe(a.holenID());
        MonetaeresProjektkriteriumWO mk = (MonetaeresProjektkriteriumWO) suchen(gelesen, m_Kosten);
        // One rating per calculation year, with 2027 at position 0.
        assertEquals(3, mk.holenBewertungen().holenAnzahl());
        assertEquals(-1000, mk.holenBewertungen().holenMonetaereBewertung(0).holenBetragHW().intValue());
        assertEquals(new Integer(10), ((QualitativesProjektkriteriumWO) suchen(gelesen, m_Dringlich)).holenBewertung().holenFaktor());
        // The criterion that never got a rating object reads back without one.
        assertNull(((QualitativesProjektkriteriumWO) suchen(gelesen, m_Vorgaben)).holenBewertung());

        // mehr Berechnungsjahre in den Kopfdaten: die Bewertungen aller Alternativen folgen
        p.setzenBerechnungsjahre(new Integer(4));
        // The new header data is stored first; aktualisierenBewertungen then adjusts the stored
        // ratings to the fourth year.
        p = m.aktualisierenProjektkopfdaten(p);
        m.aktualisierenBewertungen(p);
        gelesen = info.holenProjektkriterienListe(a.holenID());
        // Nutzen was never rated, yet it is expected to have one rating per year, now four.
        assertEquals(4, ((MonetaeresProjektkriteriumWO) suchen(gelesen, m_Nutzen)).holenBewertungen().holenAnzahl());

        // Speichern unter kopiert Kriterien und Bewertungen, Löschen entfernt alles
        ProjektWO kopie = m.kopierenProjekt(info.holenProjektInfo(p.holenID()), "Bewertung Kopie", false);
        assertEquals("Planung", kopie.holenAktuelleVersion().holenName());
        Integer kopieAlternative = kopie.holenAktuelleVersion().holenAktuelleAlternative().holenID();
        ProjektkriteriumWOListe kopiert = info.holenProjektkriterienListe(kopieAlternative);
        assertEquals(4, kopiert.holenAnzahl());
        assertEquals(-1000, ((MonetaeresProjektkriteriumWO) suchen(kopiert, m_Kosten)).holenBewertungen()
                .holenMonetaereBewertung(0).holenBetragHW().intValue());
        // Deleting the copy is expected to remove its criteria, its versions and the project
        // itself, so that the lookup throws.
        m.loeschenProjekt(kopie);
        assertEquals(0, info.holenProjektkriterienListe(kopieAlternative).holenAnzahl());
        assertEquals(0, info.holenVersionInfoListe(kopie.holenID()).holenAnzahl());
        assertThrows(ProjektNichtVorhandenAusnahme.class, () -> info.holenProjektInfo(kopie.holenID()));
    }

    @Test
    public void mitarbeiterZuordnenUndOeffnen() throws Exception
    {
        // Creates a plain user without the project-lead, controller or catalog-author role.
        IBenutzerErzeuger be = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
        be.setzenAnmeldename("mia");
        be.setzenVorname("Mia");
        be.setzenNachname("Hansen");
        be.setzenKennwort("mia12345");
        be.setzenProjektleiter(Boolean.FALSE);
        be.setzenController(Boolean.FALSE);
        be.setzenKatalogautor(Boolean.FALSE);
        BenutzerWO mia = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().anlegenBenutzer(be.erzeugenBenutzer());
        BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().gueltigsetzen();

        ProjektWO mitMia = anlegenProjekt("Mit Mia");
        ProjektWO ohneMia = anlegenProjekt("Ohne Mia");
        ProjektmitarbeiterIOListe liste = new ProjektmitarbeiterIOListe();
        // An assignment without an ID of its own, dated now, for the new user.
        liste.hinzufuegen(new ProjektmitarbeiterIO(null, new Date(), mia.holenID()));
        m.aktualisierenProjektmitarbeiterListe(mitMia, liste);
        // The staff list shows the name as surname, comma, first name.
        assertEquals("Hansen, Mia", info.holenProjektmitarbeiterListe(mitMia.holenID()).holenProjektmitarbeiterInfo(0).holenName());
        assertTrue(info.istBenutzerProjektMitarbeiter(mitMia, mia.holenID()));
        assertFalse(info.istBenutzerProjektMitarbeiter(ohneMia, mia.holenID()));
        // erneut genannt, ohne die ID der Zuordnung: die gespeicherte Zuordnung bleibt
        liste = new ProjektmitarbeiterIOListe();
        liste.hinzufuegen(new ProjektmitarbeiterIO(null, new Date(), mia.holenID()));
        // The returned project replaces mitMia so that it carries the stored assignment.
        mitMia = m.aktualisierenProjektmitarbeiterListe(mitMia, liste);
        assertEquals(1, info.holenProjektmitarbeiterListe(mitMia.holenID()).holenAnzahl());
        // gespeicherte Kopfdaten behalten die Mitarbeiter des Projekts
        assertEquals(1, m.aktualisierenProjektkopfdaten(mitMia).holenMitarbeiter().holenAnzahl());
        // Saves, so the assignment is in the database before the other user logs in.
        steuerung.setzenProjektGeaendert();
        steuerung.speichernProjekt();

        try
        {
            // Logged in as the new user, only the assigned project is visible.
            anmelden("mia", "mia12345");
            ProjektIOListe sichtbar = info.holenProjektInfoListe(WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer());
            assertEquals(1, sichtbar.holenAnzahl());
            assertEquals("Mit Mia", sichtbar.holenProjektInfo(0).holenName());
        }
        finally
        {
            // Logs back in as the setup user, so the rest of this test and the other tests run
            // under that user.
            anmelden("wibe", "wibe");
        }
        // The setup user is expected to see at least the two projects created in this test.
        assertTrue(info.holenProjektInfoListe(WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer()).holenAnzahl() >= 2);
        // An empty list removes the only assignment.
        mitMia = m.aktualisierenProjektmitarbeiterListe(mitMia, new ProjektmitarbeiterIOListe());
        assertEquals(0, info.holenProjektmitarbeiterListe(mitMia.holenID()).holenAnzahl());
    }
}
