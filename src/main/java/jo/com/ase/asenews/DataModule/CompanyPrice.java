/*
 * Holds one company's price line. The constructor order is symbol, value, sign, variation, name,
 * symbol_name, which differs from the field order, so value and variation are easy to swap.
 */
package jo.com.ase.asenews.DataModule;

public class CompanyPrice {
    public String symbol;
    public double variation;
    public double value;
    public String sign;
    public String name;
    public String symbol_name;

    public CompanyPrice(String symbol, double value, String sign, double variation, String name, String symbol_name) {
        this.symbol = symbol;
        this.variation = variation;
        this.value = value;
        this.sign = sign;
        this.name = name;
        this.symbol_name = symbol_name;
    }
}
