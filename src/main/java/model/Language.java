/*
 * A plain holder of a display name and a language code, both public and mutable, with a getter for
 * the code only.
 */
package model;

/**
 * One row of the language list: the name shown and its two-letter code.
 */
public class Language {
    public String name;
    public String code;

    public Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
