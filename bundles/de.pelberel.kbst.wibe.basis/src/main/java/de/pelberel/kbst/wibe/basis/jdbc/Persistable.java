/*
 * Contract for objects that hand out and accept their state as a Map.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.util.Map;

public interface Persistable
{
    public abstract void setProperties(Map properties);
    public abstract Map getProperties();
}
