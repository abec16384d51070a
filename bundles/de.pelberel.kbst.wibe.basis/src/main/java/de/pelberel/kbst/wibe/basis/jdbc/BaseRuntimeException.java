/*
 * Unchecked twin of BaseException: the same id, class, method and info table held in
 * ExceptionInformation, with a report that lists each info entry on its own line.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.util.Enumeration;
import java.util.Hashtable;

abstract class BaseRuntimeException extends RuntimeException
{
 private ExceptionInformation aInformation = null;

 protected void putInformation(String p_strKey, String p_strValue) {
  aInformation.putInformation(p_strKey, p_strValue);
 }
 public BaseRuntimeException(String p_strId, Object p_oSource, String p_strMethod,
  Hashtable p_tbInformations, String p_strMessage)
 {
  super(p_strMessage);
  aInformation = new ExceptionInformation(p_strId, p_oSource.getClass().getName(), p_strMethod, p_tbInformations);
 }
 public String getId() { return(aInformation.getId()); }
 public String getClassName() { return(aInformation.getClassName()); }
 public String getMemberName() { return(aInformation.getMemberName()); }
 public Hashtable getInformations() { return(aInformation.getInformations()); }
 public String toString() {
  String _strReason;
  Hashtable _tbInfos = aInformation.getInformations();
  _strReason = "Exception: " + aInformation.getId() + "\n" +
   "ClassName: " + aInformation.getClassName() + "\n" +
   "Method   : " + aInformation.getMemberName() + "\n" +
   "InfoTable:" + "\n";
  Enumeration _eKeyList = _tbInfos.keys();
  while(_eKeyList.hasMoreElements()) {
   String _strKey = (String)_eKeyList.nextElement();
   // Each key is padded with spaces and cut to 9 characters so its colon lines up with the other
   // labels: "SqlState" becomes "SqlState ", "ErrorCode" stays whole and longer keys are
   // truncated; entries follow Hashtable enumeration order, not insertion order.
   _strReason += (_strKey + "         ").substring(0,9) + ": "
    + _tbInfos.get(_strKey) + "\n";
  }
  _strReason += "Message  : " + this.getMessage();
  return(_strReason);
 }
}
