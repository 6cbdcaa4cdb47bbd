/*
 * Upper-cases text and turns a null input into an empty string.
 */
package dummy.test;

public class Decoder {
    public String decode(String input){
        return input != null ? input.toUpperCase() : "";
    }
}
