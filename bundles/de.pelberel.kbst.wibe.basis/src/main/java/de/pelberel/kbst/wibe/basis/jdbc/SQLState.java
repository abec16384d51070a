/*
 * Five-character SQLSTATE codes as string constants, for comparison with the state an SQLException
 * reports.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

public class SQLState
{
    public static final String SUCCESSFUL_COMPLETION = "00000";
    /**
     * Class 00 means success, class 02 means no row was found.
     */
    public static final String NO_DATA               = "02000";

    public static final String UNABLE_TO_ESTABLISH_CONNECTION = "08001";

    public static final String CARDINALITY_VIOLATION = "21000";

    /**
     * Class 22 codes are data exceptions: null value without indicator, numeric value out of
     * range, datetime overflow, invalid escape character.
     */
    public static final String NULL_VALUE            = "22002";
    public static final String NUMERIC_VALUE_OUT_OF_RANGE = "22003";
    public static final String DATE_TIME_OVERFLOW    = "22008";
    public static final String INVALID_ESCAPE_CHR    = "22019";

    public static final String INTEGRITY_CONSTRAINT_VIOLATION = "23000";

    public static final String ACCESS_DENIED                 = "28000";
    public static final String SYNTAX_ERROR_OR_RULE_VIOLATION = "42000";
    public static final String CHECK_OPTION_VIOLATION        = "44000";

    public static final String SQL_EXECUTE__PHASE_ERRORS   = "72000";

    public static final String GENERAL_ERROR               = "S1000";
}
