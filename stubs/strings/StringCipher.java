// Stand-in for the app's hidden-string decoder. It decodes nothing: every id gives back its own
// digits (String.valueOf(id)); no hidden text is written here or anywhere else.
package strings;

public class StringCipher {
    public static String decode(long id) {
        return String.valueOf(id);
    }
}
