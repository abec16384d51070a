/*
 * Single-choice variant of the catalogue structure mask. It remembers the first element selected
 * in the viewer and tells its observers about every selection change, so they can fetch the choice
 * through holenAuswahl.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.modell.ElementWO;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;

public class KatalogelementAuswahlMaske extends KatalogStrukturMaske {

  private ElementWO m_Auswahl = null;
  
  public KatalogelementAuswahlMaske(Composite parent) {
    super(parent, true, false);

    m_Darsteller.addSelectionChangedListener(
      new ISelectionChangedListener() {
        public void selectionChanged(SelectionChangedEvent event) {
          IStructuredSelection selection = (IStructuredSelection)event.getSelection();
          List liste = selection.toList();
          
          // An empty selection resets the choice to null. When several elements are selected, only
          // the first one is kept.
          if( liste.size() < 1 )
            m_Auswahl = null;
          else 
            m_Auswahl = (ElementWO)liste.get(0);
          
          // Observers are notified even when the selection was cleared, so they must handle a null
          // result from holenAuswahl.
          benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, "KatalogStrukturMaske");
        }
      });
  } // Konstruktor

  public ElementWO holenAuswahl() {
    return m_Auswahl;
  }
}
