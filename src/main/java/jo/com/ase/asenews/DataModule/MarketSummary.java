/*
 * Snapshot of one trading day's market figures: the date, traded value and share counts,
 * transactions, the general index and its change, counts of companies, advancers and decliners,
 * and the top three sectors' name, indicator and value.
 */
package jo.com.ase.asenews.DataModule;

public class MarketSummary {
    /**
     * These defaults act as placeholders for an instance built with the no-argument constructor:
     * text fields show "-" and numbers are zero.
     */
    public String date_s = "-";
    public int dateYyyyMmDd = 0;
    public double modified_value_traded = 0;
    public double modified_no_of_shares = 0;
    public int no_of_trans = 0;
    public double index = 0;
    public double gen_index_change = 0;
    /**
     * Unlike the other text defaults, this indicator starts as "0.00", not "-".
     */
    public String gen_index_change_indicator = "0.00";
    public int no_of_companies = 0;
    public int no_advancer_companies = 0;
    public int no_decliner_companies = 0;
    public String first_sector_name = "-";
    public String first_sector_indicator = "-";
    public double first_sector_value = 0;
    public String second_sector_name = "-";
    public String second_sector_indicator = "-";
    public double second_sector_value = 0;
    public String third_sector_name = "-";
    public String third_sector_indicator = "-";
    public double third_sector_value = 0;

    /**
     * Leaves every field at its placeholder default, for a summary that has no data yet.
     */
    public MarketSummary() {
    }

    /**
     * Overwrites every field, defaults included, so a null argument replaces "-" with null; the
     * arguments follow the field order one to one.
     */
    public MarketSummary(String date_s, int dateYyyyMmDd, double modified_value_traded, double modified_no_of_shares, int no_of_trans, double index, double gen_index_change, String gen_index_change_indicator,
                         int no_of_companies, int no_advancer_companies, int no_decliner_companies, String first_sector_name, String first_sector_indicator, double first_sector_value,
                         String second_sector_name, String second_sector_indicator, double second_sector_value, String third_sector_name, String third_sector_indicator, double third_sector_value) {
        this.date_s = date_s;
        this.dateYyyyMmDd = dateYyyyMmDd;
        this.modified_value_traded = modified_value_traded;
        this.modified_no_of_shares = modified_no_of_shares;
        this.no_of_trans = no_of_trans;
        this.index = index;
        this.gen_index_change = gen_index_change;
        this.gen_index_change_indicator = gen_index_change_indicator;
        this.no_of_companies = no_of_companies;
        this.no_advancer_companies = no_advancer_companies;
        this.no_decliner_companies = no_decliner_companies;
        this.first_sector_name = first_sector_name;
        this.first_sector_indicator = first_sector_indicator;
        this.first_sector_value = first_sector_value;
        this.second_sector_name = second_sector_name;
        this.second_sector_indicator = second_sector_indicator;
        this.second_sector_value = second_sector_value;
        this.third_sector_name = third_sector_name;
        this.third_sector_indicator = third_sector_indicator;
        this.third_sector_value = third_sector_value;
    }
}
