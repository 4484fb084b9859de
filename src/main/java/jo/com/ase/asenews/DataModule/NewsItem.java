/*
 * Holds one news entry; the constructor takes title before the int created value, unlike the field
 * order.
 */
package jo.com.ase.asenews.DataModule;

public class NewsItem {
    public int nid;
    public int created;
    public String title;
    public String language;

    public NewsItem(int nid, String title, int created, String language) {
        this.nid = nid;
        this.created = created;
        this.title = title;
        this.language = language;
    }
}
