/*
 * Mutable holder for one string, open through field and accessors.
 */
package unnamed;

public class StringHolder {
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
