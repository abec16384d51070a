// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Zerlegter Ausdruck als Baum: Zahl, leerer Ausdruck, Vorzeichen Minus oder + - * / zweier Teilausdruecke. */
public class Expression {

    /** Art des Knotens: 'z' Zahl, 'l' leer, 'n' Vorzeichen Minus, sonst der Operator. */
    private final char m_Art;

    private final double m_Wert;

    private final Expression m_Links;

    private final Expression m_Rechts;

    Expression(char art, double wert, Expression links, Expression rechts) {
        m_Art = art;
        m_Wert = wert;
        m_Links = links;
        m_Rechts = rechts;
    }

    /**
     * Berechnet den Ausdruck.
     *
     * @return Ergebnis
     * @throws ExpressionException NullExpressionException, wenn ein Ausdruck oder Operand leer ist
     */
    public double calculate() throws ExpressionException {
        switch (m_Art) {
        case 'z':
            return m_Wert;
        case 'l':
            throw new NullExpressionException("empty expression");
        case 'n':
            return -m_Rechts.calculate();
        case '+':
            return m_Links.calculate() + m_Rechts.calculate();
        case '-':
            return m_Links.calculate() - m_Rechts.calculate();
        case '*':
            return m_Links.calculate() * m_Rechts.calculate();
        default:
            return m_Links.calculate() / m_Rechts.calculate();
        }
    }
}
