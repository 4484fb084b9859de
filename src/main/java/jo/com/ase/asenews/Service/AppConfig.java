/*
 * Holds the server endpoint strings the app uses as public static fields, each built by joining a
 * base domain with a fixed path, plus a helper that makes a random query suffix. Endpoints ending
 * in "?id=" or in a slash are prefixes that callers complete with an id or a file name. The update
 * service does this with the news and circulars URLs.
 */
package jo.com.ase.asenews.Service;

import java.util.Random;

public class AppConfig {

    /**
     * Returns "&x=" followed by a number from 0 to 999999, for example "&x=48213", with a new
     * Random made on each call. The leading ampersand only forms a valid query when the URL it is
     * appended to already has one, such as an id-terminated endpoint after its value.
     */
    public static String GetRandForUrl(){
        return "&x=" + new Random().nextInt(1000000);
    }

    /**
     * Every endpoint below is concatenated from this value once, when the class is initialized.
     * Reassigning URL_DOMAIN later leaves them unchanged. The system property asenews.domain,
     * when set, replaces the default domain.
     */
    public static String URL_DOMAIN = System.getProperty("asenews.domain", "https://www.market-portal.example");


    /**
     * Each _AR and _EN pair differs only in its language path segment. The update service picks
     * the _AR market summary URLs when the language is exactly "ar" and the _EN ones for any other
     * value.
     */
    public static String URL_HELP_AR                 = URL_DOMAIN + "/ar/dlyl-astkhdam-ttbyq-ASENEWS";
    public static String URL_HELP_EN                 = URL_DOMAIN + "/en/ASENEWS-HELP";
    public static String URL_MARKET_SUMMARY_AR       = URL_DOMAIN + "/ar/mobile/summary/get_daily_summary";
    public static String URL_MARKET_SUMMARY_EN       = URL_DOMAIN + "/en/mobile/summary/get_daily_summary";
    public static String URL_MARKET_SUMMARY_DETAIL_EN= URL_DOMAIN + "/en/mobile/summary/get_daily_summary_data";
    public static String URL_MARKET_SUMMARY_DETAIL_AR= URL_DOMAIN + "/ar/mobile/summary/get_daily_summary_data";
    public static String URL_ASE_PUBLICATIONS        = URL_DOMAIN + "/en/mobile/circulars_disclosures/get_category?id="; //id
    public static String URL_COMPANY                 = URL_DOMAIN + "/en/mobile/service/get_company";
    /**
     * The update service appends the largest object id it has stored to this prefix, and the
     * largest stored news nid to URL_NEWS below.
     */
    public static String URL_CIRCULARS_DISCLOSURES   = URL_DOMAIN + "/en/mobile/circulars_disclosures/get_data_xbrl?id="; //id
    public static String URL_NEWS                    = URL_DOMAIN + "/en/mobile/news/get_data?id=";

    public static String URL_GET_GROUP               = URL_DOMAIN + "/en/mobile/service/get_group";
    public static String URL_TICKER_DATA             = URL_DOMAIN + "/en/mobile/service/get_ticker_data";
    /**
     * Download prefixes end with a slash so that a file name can be appended directly.
     */
    public static String URL_DOWNLOAD_FILE           = URL_DOMAIN + "/en/download/";
    public static String URL_DOWNLOAD_FILE_DISCLOSURE= URL_DOMAIN + "/en/download/disclosure/"; //filename_disclosuer
    /**
     * Sixteen bulletin pages follow, regular and OTC for daily, weekly, monthly and yearly
     * periods, first in English and then in Arabic.
     */
    public static String URL_REG_BULLETINS_DAILY_EN  = URL_DOMAIN + "/en/bulletins/daily/new";
    public static String URL_REG_BULLETINS_WEEKLY_EN = URL_DOMAIN + "/en/bulletins/weekly/new";
    public static String URL_REG_BULLETINS_MONTHLY_EN= URL_DOMAIN + "/en/bulletins/monthly/new";
    public static String URL_REG_BULLETINS_YEARLY_EN = URL_DOMAIN + "/en/bulletins/yearly/new";
    public static String URL_OTC_BULLETINS_DAILY_EN  = URL_DOMAIN + "/en/OTCbulletins/daily/new";
    public static String URL_OTC_BULLETINS_WEEKLY_EN = URL_DOMAIN + "/en/OTCbulletins/weekly/new";
    public static String URL_OTC_BULLETINS_MONTHLY_EN= URL_DOMAIN + "/en/OTCbulletins/monthly/new";
    public static String URL_OTC_BULLETINS_YEARLY_EN = URL_DOMAIN + "/en/OTCbulletins/yearly/new";
    public static String URL_REG_BULLETINS_DAILY_AR  = URL_DOMAIN + "/ar/bulletins/daily/new";
    public static String URL_REG_BULLETINS_WEEKLY_AR = URL_DOMAIN + "/ar/bulletins/weekly/new";
    public static String URL_REG_BULLETINS_MONTHLY_AR= URL_DOMAIN + "/ar/bulletins/monthly/new";
    public static String URL_REG_BULLETINS_YEARLY_AR = URL_DOMAIN + "/ar/bulletins/yearly/new";
    public static String URL_OTC_BULLETINS_DAILY_AR  = URL_DOMAIN + "/ar/OTCbulletins/daily/new";
    public static String URL_OTC_BULLETINS_WEEKLY_AR = URL_DOMAIN + "/ar/OTCbulletins/weekly/new";
    public static String URL_OTC_BULLETINS_MONTHLY_AR= URL_DOMAIN + "/ar/OTCbulletins/monthly/new";
    public static String URL_OTC_BULLETINS_YEARLY_AR = URL_DOMAIN + "/ar/OTCbulletins/yearly/new";

    public static String URL_DOWNLOAD_FILE_EXL       = URL_DOMAIN + "/ar/excel/disclosure/";
    public static String URL_DOWNLOAD_FILE_ZIP       = URL_DOMAIN + "/en/zip/disclosure/";
    /**
     * This host is separate and is not built from URL_DOMAIN. The system property
     * asenews.html_host, when set, replaces the default host.
     */
    public static String URL_DOWNLOAD_FILE_HTML      = System.getProperty("asenews.html_host", "https://www.reports-portal.example/");

}
