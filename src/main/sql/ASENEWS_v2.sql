-- Schema and seed rows of the bundled database ASENEWS_v2.db that DataBaseHandler copies from assets.
-- The build runs this file into the asset; values arrive bound as text, so the column types decide
-- how they are stored, compared and ordered.

CREATE TABLE settings (
    settingkey TEXT PRIMARY KEY,
    valueint INTEGER,
    valuestring TEXT
);

CREATE TABLE news (
    nid INTEGER PRIMARY KEY,
    language TEXT,
    created INTEGER,
    title TEXT,
    notified INTEGER DEFAULT 0
);

CREATE TABLE circular_disclosure (
    id INTEGER PRIMARY KEY,
    document_name TEXT,
    title TEXT,
    symbol TEXT,
    filename TEXT,
    type TEXT,
    object_id INTEGER,
    publish_date INTEGER,
    downloaded_pdf INTEGER DEFAULT 0,
    downloaded_xls INTEGER DEFAULT 0,
    downloaded_zip INTEGER DEFAULT 0,
    notified INTEGER DEFAULT 0,
    category_id INTEGER,
    imported_timestamp INTEGER,
    filename_xls TEXT,
    filename_html TEXT,
    filename_zip TEXT
);

CREATE TABLE ase_publications (
    id INTEGER PRIMARY KEY,
    code INTEGER,
    type TEXT,
    en_name TEXT,
    ar_name TEXT,
    name_short TEXT,
    UNIQUE (type, code)
);

CREATE TABLE ase_companies (
    code INTEGER PRIMARY KEY,
    symbol TEXT,
    market_id INTEGER,
    sector_id INTEGER,
    new_sector_id INTEGER,
    en_name_long TEXT,
    en_name_short TEXT,
    ar_name_long TEXT,
    ar_name_short TEXT,
    type TEXT,
    disabled INTEGER DEFAULT 0,
    capital TEXT,
    fav INTEGER DEFAULT 0
);

CREATE TABLE `group` (
    group_id INTEGER PRIMARY KEY,
    group_num INTEGER,
    group_name_a TEXT,
    group_name_e TEXT
);

CREATE TABLE market_summary (
    text_data TEXT,
    created TEXT,
    notified INTEGER DEFAULT 0
);

CREATE TABLE daily_summary_data (
    date TEXT,
    dateYyyyMmDd INTEGER,
    modified_value_traded REAL,
    modified_no_of_shares REAL,
    no_of_trans INTEGER,
    `index` REAL,
    gen_index_change REAL,
    gen_index_change_indicator TEXT,
    no_of_companies INTEGER,
    no_advancer_companies INTEGER,
    no_decliner_companies INTEGER,
    first_sector_name TEXT,
    first_sector_indicator TEXT,
    first_sector_value REAL,
    second_sector_name TEXT,
    second_sector_indicator TEXT,
    second_sector_value REAL,
    third_sector_name TEXT,
    third_sector_indicator TEXT,
    third_sector_value REAL
);

CREATE TABLE increased_sub_sectors (
    dateYyyyMmDd INTEGER,
    increased_sector_name TEXT,
    increased_change_values REAL
);

CREATE TABLE decreased_sub_sectors (
    dateYyyyMmDd INTEGER,
    decreased_sector_name TEXT,
    decreased_change_values REAL
);

CREATE TABLE top_five_gainers (
    dateYyyyMmDd INTEGER,
    top_gainers_name TEXT,
    top_gainers_values REAL
);

CREATE TABLE top_five_losers (
    dateYyyyMmDd INTEGER,
    top_losers_name TEXT,
    top_losers_values REAL
);

CREATE TABLE Securities_Price (
    symbol TEXT,
    value REAL,
    sign TEXT,
    variation REAL
);

-- refreshtime is in milliseconds (5 minutes)
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('language', NULL, 'en');
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('firstupload', 0, NULL);
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('refreshtime', 300000, NULL);
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('notification', 1, NULL);
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('news_notification', 1, NULL);
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('fav_notification', 1, NULL);
INSERT INTO settings (settingkey, valueint, valuestring) VALUES ('marketsummary_notification', 1, NULL);

INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (1, 1, 'circular', 'Trading', 'التداول', 'TRD');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (2, 2, 'circular', 'Membership', 'العضوية', 'MEM');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (3, 3, 'circular', 'Listing', 'الإدراج', 'LST');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (4, 4, 'circular', 'General', 'عام', 'GEN');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (5, 11, 'disclosure', 'Financial Statements', 'البيانات المالية', 'FIN');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (6, 12, 'disclosure', 'General Assembly', 'الهيئة العامة', 'GA');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (7, 13, 'disclosure', 'Board of Directors', 'مجلس الإدارة', 'BOD');
INSERT INTO ase_publications (id, code, type, en_name, ar_name, name_short) VALUES (8, 14, 'disclosure', 'Dividends', 'توزيع الأرباح', 'DIV');

INSERT INTO `group` (group_id, group_num, group_name_a, group_name_e) VALUES (1, 1, 'السوق الأول', 'First Market');
INSERT INTO `group` (group_id, group_num, group_name_a, group_name_e) VALUES (2, 2, 'السوق الثاني', 'Second Market');
INSERT INTO `group` (group_id, group_num, group_name_a, group_name_e) VALUES (3, 3, 'السوق الثالث', 'Third Market');

INSERT INTO ase_companies (code, symbol, market_id, sector_id, new_sector_id, en_name_long, en_name_short, ar_name_long, ar_name_short, type, disabled, capital, fav) VALUES (101, 'ALCM', 1, 1, 1, 'Alpha Cement Company', 'Alpha Cement', 'شركة إسمنت ألفا', 'إسمنت ألفا', 'Industrial', 0, '20000000', 0);
INSERT INTO ase_companies (code, symbol, market_id, sector_id, new_sector_id, en_name_long, en_name_short, ar_name_long, ar_name_short, type, disabled, capital, fav) VALUES (102, 'BTBK', 1, 2, 2, 'Beta Bank', 'Beta Bank', 'بنك بيتا', 'بنك بيتا', 'Financial', 0, '50000000', 0);
INSERT INTO ase_companies (code, symbol, market_id, sector_id, new_sector_id, en_name_long, en_name_short, ar_name_long, ar_name_short, type, disabled, capital, fav) VALUES (103, 'GMMN', 2, 1, 1, 'Gamma Mining Company', 'Gamma Mining', 'شركة غاما للتعدين', 'غاما للتعدين', 'Industrial', 0, '15000000', 0);
INSERT INTO ase_companies (code, symbol, market_id, sector_id, new_sector_id, en_name_long, en_name_short, ar_name_long, ar_name_short, type, disabled, capital, fav) VALUES (104, 'DLTR', 2, 3, 3, 'Delta Trading Company', 'Delta Trading', 'شركة دلتا للتجارة', 'دلتا للتجارة', 'Services', 0, '5000000', 0);
INSERT INTO ase_companies (code, symbol, market_id, sector_id, new_sector_id, en_name_long, en_name_short, ar_name_long, ar_name_short, type, disabled, capital, fav) VALUES (105, 'EPIN', 3, 2, 2, 'Epsilon Insurance Company', 'Epsilon Insurance', 'شركة إبسيلون للتأمين', 'إبسيلون للتأمين', 'Financial', 0, '8000000', 0);
INSERT INTO ase_companies (code, symbol, market_id, sector_id, new_sector_id, en_name_long, en_name_short, ar_name_long, ar_name_short, type, disabled, capital, fav) VALUES (106, 'ZTPH', 3, 1, 1, 'Zeta Pharmaceuticals', 'Zeta Pharma', 'زيتا للصناعات الدوائية', 'زيتا للأدوية', 'Industrial', 0, '12000000', 0);

PRAGMA user_version = 4;
