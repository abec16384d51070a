/*
 * Shows two buttons in one column for choosing cost or benefit, with Kosten preselected; istNutzen
 * reports only the Nutzen button's state, so false means cost.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class MonetaereKriterienartAuswahlMaske extends AbstraktMaske {

  public static final String ID_MASKE =
    "MonetaereKriterienartAuswahlMaske";

  private Button m_Kosten;

  private Button m_Nutzen;

  public MonetaereKriterienartAuswahlMaske(Composite parent) {
    super(ID_MASKE, parent, true);


    holenLayout().numColumns = 1;

    m_Kosten = hinzufuegenSchaltknopf(1, TexteKV
      .holenText("MonetaereKriterienartAuswahlMaske.Kosten"));
    m_Kosten.setSelection(true);

    m_Nutzen = hinzufuegenSchaltknopf(1, TexteKV
      .holenText("MonetaereKriterienartAuswahlMaske.Nutzen"));
    m_Nutzen.setSelection(false);
  }

  public boolean istNutzen() {
    return m_Nutzen.getSelection();
  }
}
