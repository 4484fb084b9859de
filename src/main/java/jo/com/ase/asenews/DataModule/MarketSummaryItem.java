/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package jo.com.ase.asenews.DataModule;

public class MarketSummaryItem {
}
