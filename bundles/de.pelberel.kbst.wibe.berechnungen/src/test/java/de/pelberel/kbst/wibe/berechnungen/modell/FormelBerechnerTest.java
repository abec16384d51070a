/*
 * Tests FormelBerechner in two ways: it sets a formula, computes it, and compares the BigDecimal
 * result with a value worked out by hand, and it checks that malformed formulas throw exactly the
 * expected exception class. rechnen always calls setzenFormel before berechnen. rechnet uses a new
 * calculator for each formula, while weistAb and the error test reuse one calculator to show that
 * an earlier formula leaves no state behind.
 */
package de.pelberel.kbst.wibe.berechnungen.modell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.berechnungen.ausnahmen.AusdruckIstNullAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.FormelNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.LeerzeichenZwischenZiffernAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.OperatorErwartetAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.UngueltigeKlammernAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.UngueltigeZeichenAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.UngueltigesArgumentAusnahme;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Der FormelBerechner auf von Hand ausgerechneten Formeln (Punkt vor Strich, Klammern, Dezimalkomma,
 * Tausenderpunkte) und auf seinen Fehlerwegen.
 */
public class FormelBerechnerTest
{
	private static BigDecimal rechnen(FormelBerechner berechner, String formel) throws Exception
	{
		berechner.setzenFormel(formel);
		return berechner.berechnen();
	}

	private static void rechnet(String formel, String ergebnis) throws Exception
	{
		// compareTo ignores scale, so an expected "14" also matches a result such as 14.00, where
		// equals would fail; the formula is the failure message.
		assertEquals(formel, 0, new BigDecimal(ergebnis).compareTo(rechnen(new FormelBerechner(), formel)));
	}

	private static void weistAb(FormelBerechner berechner, String formel, Class<?> ausnahme) throws Exception
	{
		try
		{
			rechnen(berechner, formel);
			fail(formel + " wurde berechnet");
		}
		catch (Exception e)
		{
			// The class must match exactly, so a subclass of the expected exception fails. The
			// AssertionError from fail is an Error, not an Exception, so it passes through this
			// catch.
			assertEquals(formel, ausnahme, e.getClass());
		}
	}

	@Test
	public void rechnetMitVorrangKlammernDezimalkommaUndTausenderpunkten() throws Exception
	{
		rechnet("2+3*4", "14");
		rechnet("(2+3)*4", "20");
		rechnet("10-4-3", "3");
		rechnet("16/4/2", "2");
		// The minus directly after an operator is a sign: 2*-3 = -6, 10/4 = 2.5, and -6 + 2.5 =
		// -3.5.
		rechnet("2*-3+10/4", "-3.5");
		rechnet("-(1+2)*((3))", "-9");
		// A comma is the decimal separator and a point groups thousands: 1234.5 + 0.5 = 1235.
		rechnet("1.234,5+0,5", "1235");
		// (36+4) = 40, 40*1000.5 = 40020, 20/4 = 5, and 40020 - 5 = 40015.
		rechnet("(12*3+4)*1.000,5-20/4", "40015");
		// wie eingegeben: mit Formelstart und Leerzeichen zwischen Zahlen und Operatoren
		rechnet("= 2 + 3 * 4", "14");

		// gespeichert wird die Formel ohne Tausenderpunkte
		FormelBerechner berechner = new FormelBerechner();
		berechner.setzenFormel("=1.234.567,89 * 2");
		// The leading '=' and the spaces are dropped too, but the decimal comma is kept.
		assertEquals("1234567,89*2", berechner.holenFormelBereinigt());
	}

	@Test
	public void fehlerhafteFormelnWerdenAbgewiesen() throws Exception
	{
		FormelBerechner berechner = new FormelBerechner();
		weistAb(berechner, "", FormelNichtGesetztAusnahme.class);
		weistAb(berechner, "1 2+3", LeerzeichenZwischenZiffernAusnahme.class);
		weistAb(berechner, "2+=3", UngueltigeZeichenAusnahme.class);
		weistAb(berechner, "2x3", UngueltigeZeichenAusnahme.class);
		weistAb(berechner, ",", UngueltigeZeichenAusnahme.class);
		weistAb(berechner, "(2+3", UngueltigeKlammernAusnahme.class);
		weistAb(berechner, "2+3)*(4", UngueltigeKlammernAusnahme.class);
		weistAb(berechner, "2(3+4)", OperatorErwartetAusnahme.class);
		// A trailing operator and an empty pair of brackets both leave an operand with no
		// expression.
		weistAb(berechner, "2+", AusdruckIstNullAusnahme.class);
		weistAb(berechner, "()", AusdruckIstNullAusnahme.class);
		// Division durch null: ein unendliches Ergebnis ist kein gültiges Argument
		weistAb(berechner, "5/0", UngueltigesArgumentAusnahme.class);

		// nach einem Fehler gilt nicht der zuvor zerlegte Ausdruck
		assertEquals(0, new BigDecimal(6).compareTo(rechnen(berechner, "2*3")));
		// The calculator just computed 2*3 successfully, yet an unbalanced formula must still
		// throw rather than return 6 again.
		weistAb(berechner, "(2*3", UngueltigeKlammernAusnahme.class);
	}
}
