-- Databases, tables, sample rows and accounts for the SQL mapper's programs and tests (MariaDB).
-- Load as root over the unix socket: mysql < 002_org/src/main/resources/setup.sql
-- It may be loaded again: tables and sample rows are made anew, accounts are set anew.
SET NAMES utf8mb4;

CREATE DATABASE IF NOT EXISTS games CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS world CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS testdb CHARACTER SET utf8mb4;

-- 009 org/galnelia/nuda/sormap/sample/query.xml (TestSchemeBean). id 0 stays free: TestMain inserts and deletes it.
DROP TABLE IF EXISTS testdb.test_scheme;
CREATE TABLE testdb.test_scheme (
	id INT NOT NULL PRIMARY KEY,
	name VARCHAR(64)
);
INSERT INTO testdb.test_scheme (id, name) VALUES (1, 'first'), (2, 'second'), (3, NULL);

-- 002 selmeria/v2/query.xml (Common_k_kanri_file).
DROP TABLE IF EXISTS testdb.common_k_kanri_file;
CREATE TABLE testdb.common_k_kanri_file (
	kanri_file_kino_no VARCHAR(16) NOT NULL,
	column_id VARCHAR(16) NOT NULL,
	column_nm VARCHAR(64),
	column_value VARCHAR(256),
	column_biko VARCHAR(256),
	ins_datetime DATETIME,
	upd_datetime DATETIME,
	PRIMARY KEY (kanri_file_kino_no, column_id)
);
INSERT INTO testdb.common_k_kanri_file VALUES
	('K001', 'C01', '管理番号', '0001', '先頭の項目', '2012-04-01 09:00:00', '2012-04-01 09:00:00'),
	('K001', 'C02', '名称', 'サンプル', NULL, '2012-04-01 09:00:00', '2012-04-02 10:30:00'),
	('K002', 'C01', '管理番号', '0002', NULL, '2012-04-03 12:00:00', NULL);

-- 002 tests org/galnelia/nuda/mapper/item-table-query.xml (ItemTableInterface). The tests write ids from 100 only and delete them again.
DROP TABLE IF EXISTS testdb.item;
CREATE TABLE testdb.item (
	id INT NOT NULL PRIMARY KEY,
	name VARCHAR(64)
);
INSERT INTO testdb.item (id, name) VALUES (1, 'one'), (2, 'two');

-- 008 org/galnelia/nuda/mapper/query.xml (TestQueryBean.count).
DROP TABLE IF EXISTS games.game;
CREATE TABLE games.game (
	id INT NOT NULL PRIMARY KEY,
	title VARCHAR(64) NOT NULL
);
INSERT INTO games.game (id, title) VALUES (1, 'chess'), (2, 'go'), (3, 'shogi');

-- root: the 008 tests' two passwords over TCP, and the unix socket for the system's root.
ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('<db-password>')
	OR mysql_native_password USING PASSWORD('YOUR_DB_PASSWORD') OR unix_socket;

-- The sample query files' user.
CREATE OR REPLACE USER '[ユーザID]'@localhost IDENTIFIED BY '[パスワード]';
GRANT SELECT, INSERT, UPDATE, DELETE, CREATE ON testdb.* TO '[ユーザID]'@localhost;

-- No user name (TestMainV030 connects without one): testdb only.
CREATE OR REPLACE USER ''@localhost;
GRANT SELECT, INSERT, UPDATE, DELETE, CREATE ON testdb.* TO ''@localhost;
