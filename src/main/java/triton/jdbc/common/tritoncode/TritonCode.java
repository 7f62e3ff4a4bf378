/*
 * Lists the driver's status and error codes, each pairing a numeric code with a message template.
 * In each template, "###" marks a positional slot. replaceParamString fills those slots from left
 * to right. forAPINameOf fills the first slot with the runtime class of a given object and the
 * name of the calling method, read from the current stack. toSQLStateCode formats a numeric code
 * as text at least five characters wide.
 */
package triton.jdbc.common.tritoncode;

import java.util.regex.Matcher;

public enum TritonCode {
	SUCCESS(10000,"Success"),
	SUCCESS_WITH_ANNOTATION(10001,"###"),
	UNDER_IMPLEMENTATION(10002,"Not yet Implemented"),
	TO_BE_DETERMINED(10003,"TBD"),
	NOT_SUPPORTED(10004,"[###] is not supported"),
	/*1XXXX: Transport Errors*/
	INTERNAL_SERVER_ERROR(11000,"Internal Server Error:###"),
	SERVER_NOT_CONNECTED(11001,"Server is not connected"),
	CONNECTION_CLOSED(11002,"Connection is closed"),
	/*2XXXX: Query Structure Errors*/
	SYNTAX_ERROR(20001,"Syntax Error:\n###"),
	EMPTY_QUERY_STRING(20003,"Empty or Null query string"),
	METADATA_NOT_FOUND(20004,"metadata not found"),
	
	/*ResultSet Error*/
	INVALID_COLUMN_LABEL(20005,"Invalid column label"),
	INVALID_RECORD_INDEX(20006,"Invalid record index"),
	INVALID_COLUMN_INDEX(20007,"Invalid column index ###"),
	COLUMN_TYPE_INCONSISTENT_WITH_VALUE(20008,"Column type of [###] is inconsistent with value [###]"),
	RESULTSET_CONCUR_READ_ONLY(20009,"ResultSet is CONCUR_READ_ONLY"),
	RESULTSET_TYPE_FORWARD_ONLY(20010,"ResultSet is TYPE_FORWARD_ONLY"),

	/*3XXXX: Data ManipulateSQL Errors*/
	DATABASE_NOT_EXISTS(30001,"Database [###] does not exist"),
	TABLE_NOT_EXISTS(30002,"Table [###] does not exist"),
	COLUMN_NOT_EXISTS(30003,"Column [###] does not exist"),
	INDEX_NOT_EXISTS(30004,"Index on table [###]:column [###] does not exist"),
	TYPE_INCONSISTENCY(30005,"operand types do not match"),
	DATABASE_ALREADY_EXISTS(30006,"Database [###] already exists"),
	TABLE_ALREADY_EXISTS(30007,"Table [###] already exists"),
	COLUMN_ALREADY_EXISTS(30008,"Column [###] already exists"),
	INDEX_ALREADY_EXISTS(30009,"Index on table [###]:column [###] already exists"),
	DATABASE_NOT_FOUND(30010,"[###] is not found"),
	NOT_AVAVILABLE_METADATA_ENTRY(30011,"Metadata entry not available"),

	/*4XXXX: Select Statement Semantic Errors*/
	TABLE_NAME_NOT_UNIQUE(40001,"Table [###] is not unique"),
	NON_NUMERIC_AGGREGATION(40002,"Aggregation argument [###] is not numeric type"),
	COLUMN_NAME_AMBIGUOUS(40003,"Column name [###] is ambiguous"),
	OPERAND_TYPE_MISMATCH(40004,"Column [###] and column [###] have different types"),
	NON_NUMERIC_GROUPING(40005,"Grouping key [###] is not numeric type"),
	WILDCARD_COLUMN_AMBIGUOUS(40006,"Wildcard Column is ambiguous"),
	ALIAS_DUPLICATED(40007,"Alias name [###] is duplicated"),
	ALIAS_CONFLICT_WITH_COLUMN(40008,"Alias name [###] conflicts with column name"),
	ALIAS_CONFLICT_WITH_TABLE(40009,"Alias name [###] conflicts with table name"),
	LIKE_OPERATOR_WITH_NONSTRING_TYPE(40010,"LIKE operator cannot applied to non-string type"),
	HAVING_WITHOUT_GROUPBY(40011,"HAVING clause without GROUPBY clause"),
	COLUMN_NOT_GROUPING_KEY(40012,"Column [###] must appear in the GROUP BY clause or be used in an aggregate function"),
	NON_NUMERIC_EXPRESSION(40013,"[###] is non-numeric expression"),
	EXCEED_MAX_NUM_TABLE(40014,"Number of table ### exceeds maximum value ###"),
	COLUMN_AND_AGGREGATION_MIXED(40015,"Column(s) and Aggregation function(s) cannot be appear together in SELECT clause with no GROUP BY clause"),
	ABSENSE_OF_AGGREGATION(40016,"Aggregation function(s) required when grouping key exists in GROUP BY clause"),

	NON_GEOMETRY_AGGREGATION(40017,"Spatial aggregation argument [###] is not geometry type"),
	NON_GEOMETRY_COLUMN(40018,"Column [###] is not geometry type"),
	
	/*EPGS Parsing Error*/
	NON_COMPLIANT_EPGS_CODE(40019,"[###] is non-compliant EPSG code"),
	UNKNOWN_OR_MISSING_EPGS_CODE(40020,"Unknown or missing EPSG code"),
	NEGATIVE_REDUCE_FACTOR(40021,"Reduce factor must be 0 or positive integer"),

	NEITHER_GROUP_KEY_NOR_AGGREGATION_IN_HAVING_CLAUSE(40022,"Only group key or aggregation function are supported in HAVING clause"),
	NEITHER_GROUP_KEY_NOR_AGGREGATION_IN_SELECT_CLAUSE(40023,"Only group key or aggregation function are supported in SELECT clause"),	
	COLUMN_NAME_TOGETHER_WITH_WILDCARD(40024,"Column name cannot be used with wildcard in SELECT caluse"),
	
	/*Insert Error*/
	COLUMN_NAME_REQUIRED(40025,"Column name required in INSERT clause of INSERT..VALUES statement"),
	LITERAL_REQUIRED(40026,"Literal required in VALUES clause of INSERT..VALUES statement"),
	COLUMN_COUNT_AND_VALUE_COUNT_MISMATCH(40027,"Column count(###) and value count(###) mismatch"),
	COLUMN_NAME_DUPLICATED(40028,"Column name [###] duplicated"),
	
	/*5XXXX: SQL3 API Structure Errors*/
	FUNCTION_NOT_SUPPORTED(50001,"Function [###] is not supported"),
	FUNCTION_NOT_IMPLEMENTED(50002,"Function [###] is not implemented"),
	TOO_LESS_ARGUMENTS(50003,"Function [###] requires ### arguments instead of ### arguments"),
	TOO_MUCH_ARGUMENTS(50004,"Function [###] requires ### arguments instead of ### arguments"),
	ARGUMENT_TYPE_NOT_COMPATIBLE(50005,"Argument ### of Function [###] should be ### type"),
	ARGUMENT_NOT_SUPPORTED(50006,"[###] is only column name and * "),
	GEOMETRY_COLUMN_NOT_SPECIFIED(50007,"geometry column name not specified"),
	
	NULL_PAYLOAD(60001,"Query data is empty"),
	SOCKET_ERROR(60002,"tcp socket error");

	/**
	 * Every constant above uses the two-argument constructor, so m_description is set for all of
	 * them.
	 */
	private int m_value;
	private String m_description;
	
	/**
	 * Also used as a regex in replaceFirst; "###" has no regex metacharacters, so it matches
	 * literally.
	 */
	public final static String PARAM_PREFIX = "###";
	
	private TritonCode(int v) {
		m_value = v;	
	}
	private TritonCode(int v, String desc) {
		m_value = v;
		m_description = desc;
	}
	
	public int code() {
		return m_value;
	}
	
	public String description() {
		return m_description; 
	}
	
	/**
	 * Each parameter replaces the next remaining "###". Extra parameters change nothing, and
	 * missing ones leave "###" in place. Example: COLUMN_COUNT_AND_VALUE_COUNT_MISMATCH with
	 * "3","2" gives "Column count(3) and value count(2) mismatch".
	 */
	private String replaceParamString(String... params) {
		String s = m_description;
		// A template without a slot comes back unchanged and all parameters are ignored.
		if (s.contains(PARAM_PREFIX)) {
			for (int i = 0; i < params.length; i++)
				s = s.replaceFirst(PARAM_PREFIX, Matcher.quoteReplacement(String.valueOf(params[i])));
		}
		return s;
	}
	
	public String forAPINameOf(Object obj) {
		// In a usual stack trace, index 0 is getStackTrace, 1 is forAPINameOf and 2 is its caller.
		// So NOT_SUPPORTED.forAPINameOf(this) inside method foo of class Bar gives "[Bar.foo] is
		// not supported".
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		String methodName = elements[2].getMethodName();		
		String className = obj.getClass().getSimpleName();
		return replaceParamString(className+"."+methodName);
	}
	
	/**
	 * %5s left-pads with spaces to width 5. The five-digit codes here pass unchanged, as 20007
	 * gives "20007", while 42 would give "   42".
	 */
	public static String toSQLStateCode(int value) { 
		return String.format("%5s", String.valueOf(value));
	}
	
}
