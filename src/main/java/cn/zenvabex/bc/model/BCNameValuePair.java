/*
 * An immutable pair of name and value strings, stored exactly as given, null included.
 */
package cn.zenvabex.bc.model;

/**
 * One request parameter.
 */
public class BCNameValuePair {
    private final String name;
    private final String value;

    public BCNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
