/*
 * Plain holder for one listed company: its code and symbol, market and sector ids, long and short
 * names in English and Arabic, capital as text, and the int fields disabled and fav, all set by a
 * single constructor.
 */
package jo.com.ase.asenews.DataModule;

public class Company {

    public String type;
    public int code;
    public String symbol;
    public int market_id;
    public int sector_id;
    public int new_sector_id;
    public String en_name_long;
    public String en_name_short;
    public String ar_name_long;
    public String ar_name_short;
    public int disabled;
    public String capital;
    public int fav;
    public String symbol_name;

    /**
     * The parameters run in a different order than the fields: type is the tenth argument, after
     * ar_name_short, not the first, so callers must match this order.
     */
    public Company(int code, String symbol, int market_id, int sector_id, int new_sector_id, String en_name_long, String en_name_short,
                   String ar_name_long, String ar_name_short, String type, int disabled, String capital, int fav, String symbol_name) {
        this.type = type;
        this.code = code;
        this.symbol = symbol;
        this.market_id = market_id;
        this.sector_id = sector_id;
        this.new_sector_id = new_sector_id;
        this.en_name_long = en_name_long;
        this.en_name_short = en_name_short;
        this.ar_name_long = ar_name_long;
        this.ar_name_short = ar_name_short;
        this.disabled = disabled;
        this.capital = capital;
        this.fav = fav;
        this.symbol_name = symbol_name;
    }
}
