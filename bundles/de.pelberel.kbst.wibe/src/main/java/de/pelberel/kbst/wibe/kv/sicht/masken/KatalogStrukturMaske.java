package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Darstellung in einer Baumstruktur.
 */
public class KatalogStrukturMaske extends AbstraktMaske
{
    public static final String ID_MASKE = "KatalogStrukturMaske";
    
    protected TreeViewer m_Darsteller;
    protected KatalogWO m_Katalog;
    
    /**
     * Erzeugt eine Maske zum Darstellen des uebergebenen Katalogs auf einer
     * Swt-Compositemaske. Der Editierstil ergibt sich aus dem uebergebenen
     * Paramter.
     * 
     * @param elternmaske Der uebergeordnete Body der Swt-Basismaske.
     * @param editierbar true, falls der Baum veraenderbar ist.
     * @param check true, falls der Baum mit Kontrollkaestchen dargestellt
     *            werden soll.
     */
    protected KatalogStrukturMaske(Composite elternmaske, boolean editierbar,
            boolean check)
    {
        // Border style; editability is passed to the base mask and decides the selection mode of
        // the tree below.
        super(ID_MASKE, elternmaske, SWT.BORDER, editierbar);
        
        // Grafische Komponenten anlegen
       this.holenLayout().numColumns = 1;

        if (check)
        {
            // Check trees allow multiple selection only when editable; a plain tree is single
            // selection when editable and plain style otherwise.
            m_Darsteller = new CheckboxTreeViewer(
                    this, SWT.CHECK | (istEditierbar() ? SWT.MULTI : SWT.NONE));
        }
        else
        {
            m_Darsteller = new TreeViewer(this, istEditierbar() ? SWT.SINGLE : SWT.NONE);
        }
        
        if (!istEditierbar())
        {
            // A read-only tree takes the parent background so it looks inactive.
            m_Darsteller.getTree().setBackground(elternmaske.getBackground());
        }
        
        GridData gridData = new GridData(GridData.FILL_BOTH);
        m_Darsteller.getTree().setLayoutData(gridData);
    }
    
    /**
     * Uebernimmt den uebergebenen Katalog als Katalogelemente in die Maske;
     * bei null wird der Baum geleert.
     * 
     * @param katalog der darzustellende Katalog.
     */
    protected void setzenKatalogelemente(KatalogWO katalog)
    {
        // null empties the tree but keeps the old providers and input on the viewer.
        if (katalog == null)
        {
            m_Katalog = null;
            m_Darsteller.getTree().removeAll();
        }
        else
        {  
            m_Katalog = katalog;
            // Label and content providers are rebuilt for each catalogue because they are built
            // from the specific instance.
            m_Darsteller.setLabelProvider(new KatalogBeschriftungAnbieter(m_Katalog));
            m_Darsteller.setContentProvider(new KatalogDatenAnbieter(m_Katalog));
            m_Darsteller.setInput(m_Katalog);
            // Only the first level is expanded after loading.
            m_Darsteller.expandToLevel(1);
        }
    }
}
