/*
 * Plain holder for one bulletin: a numeric id, its display name and the address it points to.
 */
package jo.com.ase.asenews.DataModule;

public class BulletinsItem {
    public int id;
    public String bulletin_name;
    public String url;

    public BulletinsItem(int id, String bulletin_name, String url) {
        this.id = id;
        this.bulletin_name = bulletin_name;
        this.url = url;
    }
}
