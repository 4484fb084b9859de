/*
 * Plain holder for one category row, keeping an id, a numeric code, a type string and English and
 * Arabic names, each set once by the constructor.
 */
package jo.com.ase.asenews.DataModule;

public class CategoryItem {
    public int id;
    public int code;
    public String type;
    public String en_name;
    public String ar_name;

    public CategoryItem(int id, int code, String type, String en_name, String ar_name) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.en_name = en_name;
        this.ar_name = ar_name;
    }
}
