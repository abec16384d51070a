package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Die Klasse bietet fuer den KatalogView den passenden LabelProvider (Bilder +
 *   Beschriftungen).
 *
 */
public class KatalogBeschriftungAnbieter implements ILabelProvider
{ /**Pfad zu den Icons.
  */
  private static final String BILDPFAD = "icons/obj16/";      //$NON-NLS-1$
  /**
   * Never assigned or read in this class.
   */
  private TreeViewer lnkTreeViewer;
  /**Der Katalog, dessen Elemente beschriftet werden.
  */
  private KatalogWO m_Katalog;
  /**Bild fuer Hauptgruppen.
  */
  private Image m_Hauptgruppe;
  /**Bild fuer Gruppen.
  */
  private Image m_Gruppe;
  /**Bild fuer Kriterien.
  */
  private Image m_Kriterium;

  /**Erzeugt den Anbieter und laedt die Bilder fuer die Elementarten.
  * @param katalog Der anzuzeigende Katalog
  */
  public KatalogBeschriftungAnbieter(final KatalogWO katalog)
  { super();
    // A null catalog fails here, at once; getText uses it for the level shown before each label.
    Assert.isNotNull(katalog, getClass() + ":katalog");  //$NON-NLS-1$
    m_Katalog = katalog;

    // One descriptor variable is reused for all three images; each block handles its own failure.
    ImageDescriptor bildBeschreibung = null;
    try
    { bildBeschreibung = ImageDescriptor.createFromURL(new URL(Einschub.holenURL(), BILDPFAD + "hauptgruppe.gif"));  //$NON-NLS-1$
      // The image is created here and owned by this provider; dispose() has to free it.
      m_Hauptgruppe = bildBeschreibung.createImage();
    } // try
    catch(MalformedURLException exc)
    { Protokollierung.protokollierenFehler(Einschub.holenInstanz(), exc);
      // On a bad URL the error is logged and the image stays null, so the tree shows that kind of
      // entry without an icon and nothing fails.
      m_Hauptgruppe = null;
    } // catch(MalformedURLException exc)

    try
    { bildBeschreibung = ImageDescriptor.createFromURL(new URL(Einschub.holenURL(), BILDPFAD + "gruppe.gif"));  //$NON-NLS-1$
      m_Gruppe = bildBeschreibung.createImage();
    } // try
    catch(MalformedURLException exc)
    { Protokollierung.protokollierenFehler(Einschub.holenInstanz(), exc);
      m_Gruppe = null;
    } // catch(MalformedURLException exc)

    try
    { bildBeschreibung = ImageDescriptor.createFromURL(new URL(Einschub.holenURL(), BILDPFAD + "kriterium.gif"));  //$NON-NLS-1$
      m_Kriterium = bildBeschreibung.createImage();
    } // try
    catch(MalformedURLException exc)
    { Protokollierung.protokollierenFehler(Einschub.holenInstanz(), exc);
      m_Kriterium = null;
    } // catch(MalformedURLException exc)
  } // Konstruktor

  public Image getImage(final Object element)
  { Assert.isTrue(element instanceof ElementWO, getClass() + ":getText:element<>ElementWO:"  //$NON-NLS-1$
                 + element);

    // Checked in the order main group, group, criterion; the first match sets the icon.
    if(((ElementWO)element).istHauptgruppe())
    { return(m_Hauptgruppe);
    } // if
    else if(((ElementWO)element).istGruppe())
    { return(m_Gruppe);
    } // else if
    else if(((ElementWO)element).istKriterium())
    { return(m_Kriterium);
    } // else if

    // Elements of none of the three kinds get no icon.
    return(null);
  } // getImage

  /**
   * Label is the element's level in the catalog, a blank, then its name; for level 2 and name
   * "Kosten" it gives "2 Kosten".
   */
  public String getText(final Object element)
  { Assert.isTrue(element instanceof ElementWO, getClass() + ":getText:element<>ElementWO:"  //$NON-NLS-1$
                 + element);
    return(new StringBuffer(String.valueOf(m_Katalog.holenStufe((ElementWO)element))).append(" ").append(((ElementWO)element).holenBezeichnung()).toString());  //$NON-NLS-1$
  } // getText


  /**
   * Only images that were actually created are freed, because a failed load leaves the field null.
   */
  public void dispose()
  { if(m_Hauptgruppe != null)
    { m_Hauptgruppe.dispose();
    } // if
    if(m_Gruppe != null)
    { m_Gruppe.dispose();
    } // if
    if(m_Kriterium != null)
    { m_Kriterium.dispose();
    } // if
  } // dispose

  /**
   * False: no property change requires a label update.
   */
  public boolean isLabelProperty(final Object element, final String property)
  { return(false);
  } // isLabelProperty

  /**
   * Listeners are ignored, since the labels never change on their own.
   */
  public void addListener(final ILabelProviderListener listener)
  {
  } // addListener

  public void removeListener(final ILabelProviderListener listener)
  {
  } // removeListener
} // class KatalogBeschriftungAnbieter
