package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Die Klasse bietet fuer den KatalogView den passenden ContentProvider.
 *
 */
public class KatalogDatenAnbieter implements ITreeContentProvider
{ /**Der Katalog der beschrieben werden muss
   */
  private KatalogWO m_Katalog;
  /**
   * Never assigned or read in this class.
   */
  private TreeViewer lnkTreeViewer;

  /**Erzeugt den Anbieter fuer den uebergebenen Katalog.
   * @param katalog Der anzuzeigende Katalog
   */
  public KatalogDatenAnbieter(final KatalogWO katalog)
  { super();
    Assert.isNotNull(katalog, getClass() + ":katalog");   //$NON-NLS-1$
    m_Katalog = katalog;
  } // Konstruktor

  /**
   * Children are only given for groups. Every other element gets an empty array, never null, as
   * the tree viewer expects.
   */
  public Object[] getChildren(final Object eltern)
  { Assert.isTrue(eltern instanceof ElementWO, getClass() + ":getChildren:element<>ElementWO:" + eltern);    //$NON-NLS-1$
    Object[] elemente;
    if(((ElementWO)eltern).istGruppe())
    { ElementWOListe kinder = ((GruppeWO)eltern).holenElemente();
      // The array is typed ElementWO[] although the method returns Object[].
      elemente = new ElementWO[kinder.holenAnzahl()];
      for(int i = 0; i < kinder.holenAnzahl(); i++)
      { elemente[i] = kinder.holenElement(i);
      } // for
    } // if
    else
    { elemente = new ElementWO[0];
    } // else

    return(elemente);
  } // getChildren

  /**Liefert die Obergruppe des uebergebenen Elementes im Katalog.
  */
  public Object getParent(final Object element)
  {
    // The parent is looked up in the catalog, because an element is not asked for its own parent
    // here.
    Assert.isTrue(element instanceof ElementWO, getClass() + ":getParent:element<>ElementWO:" + element);  //$NON-NLS-1$
    return(m_Katalog.holenObergruppe((ElementWO)element));
  } // getParent

  public boolean hasChildren(final Object element)
  { Assert.isTrue(element instanceof ElementWO, getClass() + ":hasChildren:element<>ElementWO:" + element);  //$NON-NLS-1$
    ElementWO wo = (ElementWO)element;
    // A group with no elements counts as having no children, so the tree shows no expander for it.
    if(wo != null && wo.istGruppe() && ((GruppeWO)wo).holenElemente().holenAnzahl() > 0)
    {  return(true);
    } // if

    return(false);
  } // hasChildren

  /**
   * The root input must be the catalog itself. It is treated as a group, so its direct children
   * form the top level.
   */
  public Object[] getElements(final Object element)
  { Assert.isTrue(element instanceof KatalogWO, getClass() + ":getElements:element<>KatalogWO:" + element);    //$NON-NLS-1$
    return(getChildren((KatalogWO)element));
  } // getElements

  public void dispose()
  {
  }

  public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
  {
  }
} // class KatalogDatenAnbieter
