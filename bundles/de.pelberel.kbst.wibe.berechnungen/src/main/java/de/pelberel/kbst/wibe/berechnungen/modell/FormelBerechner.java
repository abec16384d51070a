package de.pelberel.kbst.wibe.berechnungen.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.ArgumentNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.AusdruckIstNullAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.FormelNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.FormelstartFalschAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.LeerzeichenZwischenZiffernAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.OperatorErwartetAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.OperatorenDoppeltAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.UngueltigeKlammernAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.UngueltigeZeichenAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.UngueltigesArgumentAusnahme;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.util.Assert;
import org.ks.cm.parser.Expression;
import org.ks.cm.parser.ExpressionException;
import org.ks.cm.parser.InvalidArgumentsException;
import org.ks.cm.parser.InvalidBracketsException;
import org.ks.cm.parser.InvalidCharacterException;
import org.ks.cm.parser.MissingOperatorException;
import org.ks.cm.parser.NullExpressionException;
import org.ks.cm.parser.ParameterNotDefinedException;
import org.ks.cm.parser.ParseException;
import org.ks.cm.parser.Parser;

/**
 * Formel darstellen, bereinigen, pruefen, berechnen.
 * 
 */
public class FormelBerechner
{
    // Konstanten
    /**
     * Formelstart.
     */
    public static final char FORMELSTART = '=';

    /**
     * Gueltige Klammern
     */
    public static final String GUELTIGEKLAMMERN = "()";

    /**
     * Gueltige Operatoren.
     */
    public static final String GUELTIGEOPERATOREN = "+-\\/\\*";

    /**
     * Gueltige Ziffern.
     */
    public static final String GUELTIGEZIFFERN = "1234567890";

    /**
     * Trennzeichen fuer die Darstellung von Tausendern.
     */
    public static final String TAUSENDERPUNKT = "\\.";

    /**
     * Gueltiges Dezimaltrennzeichen.
     */
    public static final char GUELTIGESTRENNZEICHEN = ',';

    /**
     * Gueltige Zeichen.
     */
    public static final String GUELTIGEZEICHEN = "1234567890()+-\\/\\*,";

    // Felder
    /**
     * Parser fuer die Formel.
     */
    private Parser m_Parser = new Parser();

    /**
     * Die Formel.
     */
    private String m_Formel = "";

    /**
     * Der Ausdruck.
     */
    private Expression m_Ausdruck = null;

    /**
     * Konstruktor.
     */
    public FormelBerechner()
    {
        // nix
    }

    /**
     * Formel setzen.
     * 
     * @param i_Formel Formel.
     */
    public void setzenFormel(String i_Formel)
    {
        // Null is rejected here, while an empty formula is accepted and only rejected later by
        // pruefen.
        Assert.isNotNull(i_Formel, this.getClass() + "setzenFormel:formel");
        m_Formel = i_Formel;
    }

    /**
     * Formel pruefen.
     * 
     * @throws FormelNichtGesetztAusnahme
     */
    private void pruefen() throws FormelNichtGesetztAusnahme, FormelstartFalschAusnahme,
            UngueltigeZeichenAusnahme, OperatorenDoppeltAusnahme, LeerzeichenZwischenZiffernAusnahme,
            UngueltigeKlammernAusnahme, OperatorErwartetAusnahme
    {
        // nichts zu bearbeiten
        if (m_Formel == null || m_Formel.length() == 0)
        {
            throw new FormelNichtGesetztAusnahme();
        }

        // Leerzeichen trennen Zahlen und Operatoren, nicht die Ziffern einer Zahl
        if (Pattern.compile("\\d\\s+\\d").matcher(m_Formel).find())
            throw new LeerzeichenZwischenZiffernAusnahme();

        // Spaces, a leading '=' and thousands dots are removed before the character check, so
        // "= 1.234,5" is checked as "1234,5".
        String formelRest = holenFormelBereinigt();

        // nur gueltige Zeichen
        Pattern muster = Pattern.compile("[" + GUELTIGEZEICHEN + "]*");
        Matcher treffer = muster.matcher(formelRest);
        // matches requires the whole cleaned formula to consist of the listed characters, not just
        // some part of it.
        if (!treffer.matches())
            throw new UngueltigeZeichenAusnahme(GUELTIGEZEICHEN);

        // On success the block is left with break. Each parser failure is turned into the matching
        // domain exception, and any other ParseException becomes a TechnischeAusnahme.
        term: {
            // Parsen der Formel
            formelRest = formelRest.replace(GUELTIGESTRENNZEICHEN, '.');
            try
            {
                // m_Ausdruck changes only on a successful parse. After a failure it still holds
                // the previous expression, but berechnen never reaches it because the exception
                // propagates.
                m_Ausdruck = m_Parser.parse(formelRest);
                break term; // geht
            }
            catch (InvalidBracketsException e)
            {
                throw new UngueltigeKlammernAusnahme();
            }
            catch (InvalidCharacterException e)
            {
                throw new UngueltigeZeichenAusnahme(GUELTIGEZEICHEN);
            }
            catch (MissingOperatorException e)
            {
                throw new OperatorErwartetAusnahme();
            }
            catch (ParseException e)
            {
                throw new TechnischeAusnahme(this.getClass() + ".pruefenFormel", e.toString());
            }
        }
    }

    /**
     * Formel berechnen.
     * 
     * @return BigDecimal Ergebnis
     * @throws FormelNichtGesetztAusnahme
     * @throws FormelstartFalschAusnahme
     * @throws UngueltigeZeichenAusnahme
     * @throws OperatorenDoppeltAusnahme
     * @throws LeerzeichenZwischenZiffernAusnahme
     * @throws UngueltigeKlammernAusnahme
     * @throws OperatorErwartetAusnahme
     * @throws UngueltigesArgumentAusnahme
     * @throws AusdruckIstNullAusnahme
     * @throws ArgumentNichtVorhandenAusnahme
     */
    public BigDecimal berechnen() throws FormelNichtGesetztAusnahme, FormelstartFalschAusnahme,
            UngueltigeZeichenAusnahme, OperatorenDoppeltAusnahme, LeerzeichenZwischenZiffernAusnahme,
            UngueltigeKlammernAusnahme, OperatorErwartetAusnahme, UngueltigesArgumentAusnahme,
            AusdruckIstNullAusnahme, ArgumentNichtVorhandenAusnahme
    {
        // The formula is checked and parsed again on every call, so a formula set with
        // setzenFormel takes effect on the next calculation.
        pruefen();
        double ergebnis;
        try
        {
            ergebnis = m_Ausdruck.calculate();
        }
        catch (InvalidArgumentsException e)
        {
            throw new UngueltigesArgumentAusnahme();
        }
        catch (NullExpressionException e)
        {
            throw new AusdruckIstNullAusnahme();
        }
        catch (ParameterNotDefinedException e)
        {
            throw new ArgumentNichtVorhandenAusnahme();
        }
        catch (ExpressionException e)
        {
            throw new TechnischeAusnahme(this.getClass() + ".berechnen", e.toString());
        }

        // BigDecimal.valueOf uses the shortest decimal form of the double, so 0.1 stays 0.1. A
        // NaN or infinite result has no decimal value and is reported as an invalid argument.
        if (Double.isNaN(ergebnis) || Double.isInfinite(ergebnis))
            throw new UngueltigesArgumentAusnahme();
        return BigDecimal.valueOf(ergebnis);
    }

    /**
     * Formel bereinigen.
     * 
     * @return bereinigt.
     */
    public String holenFormelBereinigt()
    {
        // Every dot is removed, so a dot can never act as a decimal separator: "1.5" is read as
        // 15.
        String formel = m_Formel.replaceAll("\\s", "").replaceAll(TAUSENDERPUNKT, "");
        // ein fuehrendes '=' wird entfernt
        if (formel.length() > 0 && formel.charAt(0) == FORMELSTART)
            formel = formel.substring(1);
        return formel;
    }
}
