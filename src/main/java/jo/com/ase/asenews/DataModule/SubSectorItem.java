/*
 * Holds one sector line: a date string, a name, a value and an int typeUpDown; the empty
 * constructor leaves them null or zero.
 */
package jo.com.ase.asenews.DataModule;

public class SubSectorItem {
    public String date_s;
    public String name;
    public double value;
    public int typeUpDown;

    public SubSectorItem(String date_s, String name, double value, int typeUpDown) {
        this.date_s = date_s;
        this.name = name;
        this.value = value;
        this.typeUpDown = typeUpDown;
    }
    public SubSectorItem(){

    }
}
