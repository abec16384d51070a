// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/**
 * Zerlegt eine Formel aus Zahlen (Dezimalpunkt), + - * /, Vorzeichen Minus und Klammern;
 * Punkt- vor Strichrechnung, gleichrangige Operatoren von links nach rechts.
 */
public class Parser {

    /** Formel, die gerade zerlegt wird. */
    private String m_Text;

    /** Leseposition in der Formel. */
    private int m_Pos;

    /**
     * Zerlegt die Formel.
     *
     * @param text Formel
     * @return der Ausdruck; ein leerer Ausdruck oder Operand meldet sich erst bei calculate()
     * @throws ParseException InvalidCharacterException, InvalidBracketsException oder MissingOperatorException
     */
    public Expression parse(String text) throws ParseException {
        int tiefe = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ("0123456789.+-*/()".indexOf(c) < 0)
                throw new InvalidCharacterException("invalid character '" + c + "' at " + i);
            tiefe += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (tiefe < 0)
                throw new InvalidBracketsException("unmatched ')' at " + i);
        }
        if (tiefe != 0)
            throw new InvalidBracketsException("unclosed '('");

        m_Text = text;
        m_Pos = 0;
        Expression ausdruck = summe();
        // Klammern sind ausgeglichen, also steht hier nur eine Zahl oder '(' ohne Operator davor.
        if (m_Pos < m_Text.length())
            throw new MissingOperatorException("operator expected at " + m_Pos);
        return ausdruck;
    }

    /** summe := produkt (('+' | '-') produkt)* */
    private Expression summe() throws ParseException {
        Expression links = produkt();
        while (m_Pos < m_Text.length() && "+-".indexOf(m_Text.charAt(m_Pos)) >= 0) {
            char op = m_Text.charAt(m_Pos++);
            links = new Expression(op, 0, links, produkt());
        }
        return links;
    }

    /** produkt := operand (('*' | '/') operand)* */
    private Expression produkt() throws ParseException {
        Expression links = operand();
        while (m_Pos < m_Text.length() && "*/".indexOf(m_Text.charAt(m_Pos)) >= 0) {
            char op = m_Text.charAt(m_Pos++);
            links = new Expression(op, 0, links, operand());
        }
        return links;
    }

    /** operand := '-' operand | '(' summe ')' | zahl | leer */
    private Expression operand() throws ParseException {
        if (m_Pos >= m_Text.length())
            return new Expression('l', 0, null, null);
        char c = m_Text.charAt(m_Pos);
        if (c == '-') {
            m_Pos++;
            return new Expression('n', 0, null, operand());
        }
        if (c == '(') {
            m_Pos++;
            Expression innen = summe();
            if (m_Text.charAt(m_Pos) != ')')
                throw new MissingOperatorException("operator expected at " + m_Pos);
            m_Pos++;
            return innen;
        }
        if (Character.isDigit(c) || c == '.') {
            int start = m_Pos;
            while (m_Pos < m_Text.length() && Character.isDigit(m_Text.charAt(m_Pos)))
                m_Pos++;
            if (m_Pos < m_Text.length() && m_Text.charAt(m_Pos) == '.')
                m_Pos++;
            while (m_Pos < m_Text.length() && Character.isDigit(m_Text.charAt(m_Pos)))
                m_Pos++;
            String zahl = m_Text.substring(start, m_Pos);
            if (zahl.equals("."))
                throw new InvalidCharacterException("'.' without digits at " + start);
            return new Expression('z', Double.parseDouble(zahl), null, null);
        }
        // ')' oder ein Operator, wo ein Operand stehen muesste
        return new Expression('l', 0, null, null);
    }
}
