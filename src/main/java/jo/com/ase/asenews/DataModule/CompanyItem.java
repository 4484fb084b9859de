/*
 * Holds a company's code, symbol and Arabic and English names; the constructor takes code first,
 * then symbol.
 */
package jo.com.ase.asenews.DataModule;

public class CompanyItem {
    public String symbol;
    public String code;
    public String name_ar;
    public String name_en;

    public CompanyItem(String code, String symbol, String name_ar, String name_en) {
        this.symbol = symbol;
        this.code = code;
        this.name_ar = name_ar;
        this.name_en = name_en;
    }
}
